/*
 * Shows the user's cards for a currency code passed as an argument and forwards the user's pick to
 * the host activity. newInstance stores the code, and onCreateView reads it along with the host.
 * onViewCreated asks HomeActivity for the matching card list, fills the RecyclerView and sets the
 * screen title. When the adapter reports a choice through chosenCard, the fragment passes it
 * straight to the activity, which must implement ChooseCardInterface.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.ChooseCardsAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class ChooseCardFragment extends Fragment implements ChooseCardInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept from onCreateView so that onViewCreated and chosenCard can reach the host. Both cast
     * it, so the host must be a HomeActivity that also implements ChooseCardInterface.
     */
    private Activity activity;
    private String currency;

    public static ChooseCardFragment newInstance(String currency) {
        Bundle args = new Bundle();
        args.putString("currency",currency);
        ChooseCardFragment fragment = new ChooseCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_card, container, false);
        if (getActivity() != null) {
            this.activity = getActivity();
            // getArguments() is assumed to be present, which holds when the fragment was built
            // through newInstance.
            this.currency = getArguments().getString("currency");
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Account> accountArrayList = new ArrayList<>();
        // The codes GL, SV and UZS each pick their own list from HomeActivity; any other code
        // falls through to getCurrencyCardList().
        switch (currency) {
            case "GL":
                accountArrayList = ((HomeActivity) activity).getHumoCardList();
                break;
            case "SV":
                accountArrayList = ((HomeActivity) activity).getUzcardCardList();
                break;
            case "UZS":
                accountArrayList = ((HomeActivity) activity).getUzsCardList();
                break;
            default:
                accountArrayList = ((HomeActivity) activity).getCurrencyCardList();
                break;
        }
        currency.equals("UZS");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ChooseCardsAdapter adapter = new ChooseCardsAdapter(accountArrayList, this, "");
        recyclerView.setAdapter(adapter);
        ((HomeActivity) activity).setTitle(getString(R.string.choose_card), 0);
    }

    /**
     * The adapter calls this when a row is picked, and the card number and its currency are
     * forwarded unchanged.
     */
    @Override
    public void chosenCard(String card_number, String cardCurrency) {
        ((ChooseCardInterface) activity).chosenCard(card_number, cardCurrency);
    }
}
