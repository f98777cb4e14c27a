/*
 * Shows read-only details of one card taken from the host HomeActivity's card list. newInstance
 * stores the list index as the position argument. onCreateView resolves that index to an Account,
 * and onViewCreated fills the six text views from that Account and from the client's account.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class CardInfoFragment extends Fragment {

    private Account account;

    @BindView(R.id.tvCardType)
    MyTextView tvCardType;
    @BindView(R.id.tvCardNumber)
    MyTextView tvCardNumber;
    @BindView(R.id.tvCardName)
    MyTextView tvCardName;
    @BindView(R.id.tvState)
    MyTextView tvState;
    @BindView(R.id.tvOwner)
    MyTextView tvOwner;
    @BindView(R.id.tvExpireDate)
    MyTextView tvExpireDate;

    /**
     * The position is an index into HomeActivity.getCardList(). The card is looked up again each
     * time the view is created rather than stored in the arguments.
     */
    public static CardInfoFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);

        CardInfoFragment fragment = new CardInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_info, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, account stays unset, and onViewCreated reads it without a check, so
        // the fragment must be created through newInstance.
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            account = ((HomeActivity) requireActivity()).getCardList().get(position);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCardType.setText(account.getCurrency_char_code());
        tvCardNumber.setText(account.getCard_number());
        tvCardName.setText(account.getAccount_name());
        // Only state code 000 shows the state name sent with the card; any other code is shown
        // with the blocked-card text.
        if(account.getSv_state().equals("000")){
            tvState.setText(account.getSv_state_name());
        }else {
            tvState.setText(getString(R.string.card_is_blocked));
        }
        // The owner name comes from the client account rather than from the card.
        tvOwner.setText(((HomeActivity)requireActivity()).getClientAccount().getFio());
        tvExpireDate.setText(account.getDate_expiry());

        ((HomeActivity)requireActivity()).setTitle(getString(R.string.detailed_info), 0);
    }
}
