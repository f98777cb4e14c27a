/*
 * Hosts the monitoring screen as a ViewPager whose pages depend on the "currency" argument given
 * to newInstance. "uzs", "usd" and "humo" each give one page with the tabs hidden, and "all" gives
 * two pages under UZCARD and HUMO tabs. The host activity calls response and update on this
 * fragment, and both are passed on to whichever page is current, so that page must implement the
 * matching interface. When a card number filter is set while only one page is shown, update
 * instead reopens the screen as a new instance whose currency comes from the card prefix.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PageAdapter;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class BaseMonitoringFragment extends Fragment implements ResponseMessage, UpdateFragmentInterface {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnMode)
    MyButton btnMode;

    /**
     * Built in setUpViewPager; response and update read pages from it by the pager's current
     * index.
     */
    private PageAdapter adapter;

    /**
     * Read once from the arguments in onCreateView; one of "uzs", "usd", "humo" or "all" selects
     * the pages.
     */
    private String currency;

    /**
     * The currency travels in the argument Bundle, which the fragment manager keeps when it
     * recreates the fragment.
     */
    public static BaseMonitoringFragment newInstance(String currency) {

        Bundle args = new Bundle();

        args.putString("currency", currency);

        BaseMonitoringFragment fragment = new BaseMonitoringFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_monitoring, container, false);
        ButterKnife.bind(this, view);

        // getArguments() is non-null only when the fragment was made through newInstance; a
        // fragment built with the plain constructor would throw here.
        currency = getArguments().getString("currency");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setUpViewPager runs here, after onCreateView has bound the views and read currency,
        // because it needs both.
        setUpViewPager();
        ((HomeActivity)getActivity()).setTitle(getString(R.string.monitoring), R.drawable.ic_filter);
    }

    private void setUpViewPager(){
        // The child fragment manager ties the pages to this fragment's lifecycle. A currency that
        // matches none of the four cases leaves the adapter empty and the tabs as the layout sets
        // them.
        adapter = new PageAdapter(getChildFragmentManager());

        if (currency.equals("uzs")){
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(new UzsMonitoringFragment());
        }

        if (currency.equals("usd")){
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(new CurrencyMonitoringFragment());
        }

        if (currency.equals("humo")){
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(new HumoMonitoringFragment());
        }

        if (currency.equals("all")){
            tabLayout.setVisibility(View.VISIBLE);
            // Page order matters: index 0 is the UZCARD page and index 1 the HUMO page, matching
            // the tab titles set below.
            adapter.addFragment(new UzsMonitoringFragment());
            adapter.addFragment(new HumoMonitoringFragment());
        }

        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so it must come after setAdapter
        // and before getTabAt, which would otherwise find no tabs.
        tabLayout.setupWithViewPager(viewPager);

        if (currency.equals("all")){
            tabLayout.getTabAt(0).setText("UZCARD");
            tabLayout.getTabAt(1).setText("HUMO");
        }

        if (currency.equals("all")){
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Hands the reply to the visible page; a page that does not implement ResponseMessage makes
     * this cast throw ClassCastException.
     */
    @Override
    public void response(PipeLineResponse response) {
        ((ResponseMessage) adapter.getItem(viewPager.getCurrentItem())).response(response);
    }

    @Override
    public void update() {
        // getActivity() is null once the fragment is detached, and then the update is dropped.
        if (getActivity() != null) {

            // A chosen card reopens the screen only in single-page mode (getCount() == 1); in
            // "all" mode the update goes to the current page below.
            if (((HomeActivity) getActivity()).selectedCardNumberFilter != null
                    && adapter.getCount() == 1) {
                String filter = ((HomeActivity) getActivity()).selectedCardNumberFilter;
                ((HomeActivity) getActivity()).setMonitoringCards(new String[]{((HomeActivity) getActivity()).selectedCardNumberFilter});
                // The card number prefix decides which monitoring screen to show
                String currency = "all";
                // For example, "8600…" and "9000…" give "uzs" and "9860…" gives "humo". Any other
                // prefix leaves currency as "all", which shows both pages.
                if (filter.startsWith("8600") || filter.startsWith("9000")) {
                    currency = "uzs";
                } else if (filter.startsWith("9860")) {
                    currency = "humo";
                }

                // Detaching and reattaching rebuilds this fragment's view before the new instance,
                // with the currency picked above, is pushed onto the back stack as
                // "main_fragment".
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .detach(this)
                        .attach(this)
                        .commit();
                ((HomeActivity) getActivity()).switchFragmentAddToBackStack(newInstance(currency), "main_fragment");
            }else{
                ((UpdateFragmentInterface) adapter.getItem(viewPager.getCurrentItem())).update();
            }

        }
    }
}
