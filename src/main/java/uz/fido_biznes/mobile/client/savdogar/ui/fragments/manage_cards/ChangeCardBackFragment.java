/*
 * Lets the user pick one of six background images for a stored card and saves the choice. The
 * position argument selects the card in HomeActivity's card list. A ViewPager with a page
 * indicator shows the images and records the selected page in pos. The change button sends an
 * EDIT_CARD_INFO request with the chosen image name. response() then writes the same name into the
 * local card entry and returns to the screen tagged manage_cards.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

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
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.CardsBackgroundAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class ChangeCardBackFragment extends Fragment implements ResponseMessage {
    @BindView(R.id.cardPager)
    ViewPager cardPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    /**
     * Holds the image names in pager order; the page index pos picks the one that is sent.
     */
    private ArrayList<String> cards;
    /**
     * Cached in onCreateView; response() goes through this field rather than calling getActivity()
     * again.
     */
    private Activity activity;
    private Account account;

    /**
     * pos is the selected pager page and position is the card's index in the card list. The two
     * are separate and must not be swapped.
     */
    private int pos = 0;
    private int position = 0;

    public static ChangeCardBackFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        ChangeCardBackFragment fragment = new ChangeCardBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_card_back, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            activity = getActivity();
            // Requires the arguments set by newInstance, because getArguments() is dereferenced
            // without a check.
            position = getArguments().getInt("position");
            account = ((HomeActivity) activity).getCardList().get(position);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cards = new ArrayList<>();
        cards.add("card1");
        cards.add("card2");
        cards.add("card3");
        cards.add("card4");
        cards.add("card5");
        cards.add("card6");

        // The list and adapter are rebuilt each time the view is created, so the pager starts
        // again on the first image.
        CardsBackgroundAdapter adapter = new CardsBackgroundAdapter(this, cards);
        cardPager.setAdapter(adapter);

        indicator.setViewPager(cardPager);

        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The parameter shadows the field position. The page index goes into pos and leaves
            // the card index unchanged.
            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * If the user never swipes, pos is still 0 and card1 is sent. The default flag, number and
     * name are copied from the stored Account, so the request repeats them alongside the new image
     * name.
     */
    @OnClick(R.id.btnChange)
    void onClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_default", account.getDefault_is());
        params.put("card_number", account.getCard_number());
        params.put("card_name", account.getAccount_name());
        params.put("image_name", cards.get(pos));
        ((HomeActivity) getActivity()).sendRequest(params, DB_TYPES.EDIT_CARD_INFO, true);
    }

    /**
     * Does not read the reply's content. It returns to the screen tagged manage_cards, sets the
     * in-memory card's background to the same image name that was sent, and shows a success
     * snackbar.
     */
    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        ((HomeActivity) activity).onBackToTaggedFragment("manage_cards");
        ((HomeActivity) activity).getCardList().get(position).setBackground(cards.get(pos));
        ((BaseActivity)activity).snackBar(getString(R.string.success_changed),false);
    }


}
