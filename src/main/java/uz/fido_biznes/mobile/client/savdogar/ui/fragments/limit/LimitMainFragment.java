/*
 * Shows the host activity's card list in a swipeable pager and, for the card on the selected page,
 * asks the activity for that card's limit status. Every answer comes back asynchronously through
 * response(), which switches on the request type. Status "1" leads, after a short delay, to a
 * request for the cards linked to the selected card, and those fill the list below the pager.
 * Status "3" shows the make-main button instead; pressing it sends a set-main request, whose
 * answer triggers a fresh status check. The field position always holds the current page index and
 * picks the card for every request.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.CardsAdapter;
import uz.fido_biznes.mobile.client.savdogar.adapters.MainCardChildrenAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.CardsByMain;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class LimitMainFragment extends Fragment implements ResponseMessage, OpenFragmentInterface {
    /**
     * Captured in onCreateView and cast to HomeActivity for every request, so this fragment works
     * only inside that activity.
     */
    private Activity activity;
    @BindView(R.id.btnMakeMain)
    MyButton btnMakeMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardPager)
    ViewPager cardPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    private CardsAdapter adapter;
    /**
     * Card list taken from the activity and shared with the pager adapter; position indexes into
     * it.
     */
    private ArrayList<Account> list;
    private Unbinder unbinder;
    /**
     * Starts at 0 so the first status check targets the first page; it is updated only when a new
     * page is selected.
     */
    private int position = 0;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.progress_bar)
    LottieAnimationView animationView;

    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limit_main, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }
        // The Unbinder is kept so onDestroyView can clear the bound views and the button listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbinding keeps a second call from reaching unbind again, which would
        // throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Lottie asset is the loading indicator that showProgress starts and each response
        // branch stops.
        animationView.setAnimation("progress.json");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider follows the layout manager's orientation, vertical by default, so lines are
        // drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                linearLayoutManager.getOrientation()
        );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Must run before the adapter and checkLimit, since both read this list.
        list = ((HomeActivity) activity).getUzcardCardList();
        adapter = new CardsAdapter(this, list);
        cardPager.setAdapter(adapter);
        indicator.setViewPager(cardPager);
        // Only page selection matters: swiping to card 2 sets position to 2 and rechecks the limit
        // for that card.
        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                position = pos;
                checkLimit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ((HomeActivity) activity).setTitle(getString(R.string.limit), 0);

        // The initial page gets no onPageSelected callback, so the first card is checked
        // explicitly here.
        checkLimit();
    }

    /**
     * Shows the spinner, then asks the activity for the status of the card at position; the answer
     * arrives in response as GET_CARD_LIMIT_STATUS.
     */
    private void checkLimit() {
        showProgress();
        ((HomeActivity) activity).sendRequest(list.get(position).getCard_number(), DB_TYPES.GET_CARD_LIMIT_STATUS, false);
    }

    /**
     * Sends a set-main request for the card currently shown; the reply is handled in the
     * SET_SV_GATE_MAIN_CARD branch of response.
     */
    @OnClick(R.id.btnMakeMain)
    void onClick() {
        showProgress();
        ((HomeActivity) activity).sendRequest(list.get(position).getCard_number(), DB_TYPES.SET_SV_GATE_MAIN_CARD, false);
    }

    /**
     * Hides the linked-card list while a request is pending; each response branch hides the
     * animation again.
     */
    private void showProgress() {
        recyclerView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        animationView.loop(true);
    }

    /**
     * Dispatches on the request type carried by the response; the three ifs are independent checks
     * on the same value.
     */
    @SuppressLint("SyntheticAccessor")
    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.GET_CARD_LIMIT_STATUS) {
            String status = ((String) response.result);
            // Status "1": the button is hidden and the spinner keeps running until the linked-card
            // list arrives.
            if (status.equals("1")) {
                btnMakeMain.setVisibility(View.GONE);
                // The follow-up request runs 300 ms later and reads position at that moment, so it
                // targets whichever card is selected then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) activity).sendRequest(list.get(position).getCard_number(), DB_TYPES.GET_CARD_LISS_BY_MAIN_CARD, false);
                    }
                }, 300L);

            }
            // Status "3": the spinner stops and the button appears; the list stays hidden from
            // showProgress.
            if (status.equals("3")) {
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
                btnMakeMain.setVisibility(View.VISIBLE);
            }
        }
        if (response.dbTypes == DB_TYPES.GET_CARD_LISS_BY_MAIN_CARD) {
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // This local list holds the server's linked cards and shadows the field holding the
            // pager cards.
            ArrayList<CardsByMain> list = (ArrayList<CardsByMain>) response.result;
            MainCardChildrenAdapter adapter = new MainCardChildrenAdapter(this, list);
            recyclerView.setAdapter(adapter);
        }
        // After a successful set-main, a snackbar confirms it and the status is checked again 300
        // ms later, which takes the status "1" path if the card is now main.
        if (response.dbTypes == DB_TYPES.SET_SV_GATE_MAIN_CARD) {
            ((BaseActivity) activity).snackBar(getString(R.string.operation_success), false);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLimit();
                }
            }, 300L);
        }
    }

    /**
     * Expects a CardsByMain item; it stores the selected pager card's number on the activity,
     * where MyLimitInfoFragment reads it, then opens that item's limits on the back stack.
     */
    @Override
    public void openFragment(Object object) {
        CardsByMain item = (CardsByMain) object;
        ((HomeActivity) activity).limitMainCardNumber = list.get(position).getCard_number();
        ((HomeActivity) activity).switchFragmentAddToBackStack(CardLimitsFragment.newInstance(item.getCard_number()),
                "limit_main_fragment");
    }
}
