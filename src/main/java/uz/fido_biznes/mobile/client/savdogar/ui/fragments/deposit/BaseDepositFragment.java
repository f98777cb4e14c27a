/*
 * Hosts a two-page tabbed screen: a ViewPager filled through PageAdapter with
 * DepositCategoriesFragment at index 0 and DepositMyFragment at index 1, linked to a TabLayout
 * whose captions are set after linking. The first time the user moves to page 1, that page's
 * update() is called once, and the download flag stops later visits from repeating it. Responses
 * delivered to this fragment as a ResponseMessage are forwarded to the child fragment at the
 * current pager position. The host HomeActivity's title is set once the view is ready.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PageAdapter;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class BaseDepositFragment extends Fragment implements ResponseMessage {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * One-shot flag: true until page 1 has been selected and asked to update, then false for the
     * rest of this fragment instance's life.
     */
    private boolean download = true;
    /**
     * Captured in onCreateView and later cast to HomeActivity, so this fragment must be hosted by
     * HomeActivity.
     */
    private Activity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_deposit, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages; getTabAt(0) and getTabAt(1) then rely on both pages existing.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText(R.string.deposit_info);
        tabLayout.getTabAt(1).setText(R.string.my_deposit);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (download) {
                    if (position == 1) {
                        // The child is found by indexing the child FragmentManager's list with the
                        // pager position, which relies on that list's order matching the order the
                        // pages were added in setupViewPager.
                        UpdateFragmentInterface updateFragmentInterface = (UpdateFragmentInterface) getChildFragmentManager().getFragments().get(viewPager.getCurrentItem());
                        updateFragmentInterface.update();
                        download = false;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ((HomeActivity) activity).setTitle(getString(R.string.tab_deposit_label), R.drawable.ic_calculating);

    }


    private void setupViewPager(ViewPager viewPager) {
        PageAdapter adapter = new PageAdapter(getChildFragmentManager());
        adapter.addFragment(new DepositCategoriesFragment());
        adapter.addFragment(new DepositMyFragment());
        viewPager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both pages alive once created, so each page keeps
        // its state across tab switches.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Forwards the response to whichever child page is showing, found the same way as in
     * onPageSelected; that child must implement ResponseMessage or the cast throws
     * ClassCastException.
     */
    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        ((ResponseMessage) getChildFragmentManager().getFragments().get(viewPager.getCurrentItem())).response(pipeLineResponse);
    }
}
