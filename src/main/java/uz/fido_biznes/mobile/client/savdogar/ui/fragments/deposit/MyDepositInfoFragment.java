/*
 * Shows the details of one deposit passed in through the arguments, but fills its text fields only
 * after a reply to a request for that deposit's operations reaches response(). onViewCreated sends
 * GET_DEPOSIT_OPERATIONS through HomeActivity. When that reply is handled, the list is stored, the
 * operations button is hidden if the list is empty, and init() copies the deposit's fields into
 * the views. Tapping the main or percent account text sends one of two history requests, and each
 * reply opens a DepositOperationsHistoryDialog. The operations button opens
 * DepositOperationsFragment with the stored list. The host must be a HomeActivity, because every
 * request and navigation goes through a cast to it.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositOper;
import uz.fido_biznes.mobile.client.savdogar.beans.MyDeposit;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.dialogs.DepositOperationsHistoryDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class MyDepositInfoFragment extends Fragment implements ResponseMessage {

    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.creatDateChangedTXT)
    MyTextView creatDateChangedTXT;
    @BindView(R.id.startAmountChangedTXT)
    MyTextView startAmountChangedTXT;
    @BindView(R.id.currentAmountDChangedTXT)
    MyTextView currentAmountDChangedTXT;
    @BindView(R.id.percentChangedTXT)
    MyTextView percentChangedTXT;
    @BindView(R.id.percentAmountDChangedTXT)
    MyTextView percentAmountDChangedTXT;
    @BindView(R.id.endDateDChangedTXT)
    MyTextView endDateDChangedTXT;
    @BindView(R.id.closedDateDChangedTXT)
    MyTextView closedDateDChangedTXT;
    @BindView(R.id.stateChangedTXT)
    MyTextView stateChangedTXT;
    @BindView(R.id.until_dep_closed)
    MyTextView until_dep_closed;
    @BindView(R.id.percentAccountDChangedTXT)
    MyTextView percentAccountDChangedTXT;
    @BindView(R.id.mainAccountDChangedTXT)
    MyTextView mainAccountDChangedTXT;
    @BindView(R.id.btnOperations)
    MyButton btnOperations;

    /**
     * Captured in onCreateView only when getActivity() is non-null; every later use casts it to
     * HomeActivity.
     */
    private Activity activity;
    private MyDeposit myDeposit;
    /**
     * Holds the result of the last GET_DEPOSIT_OPERATIONS reply and is handed to
     * DepositOperationsFragment on click; it stays unset until that reply arrives.
     */
    private ArrayList<DepositOper> depositOperList;
    /**
     * Replaced by a new dialog on each history reply; the previous instance is not referenced
     * again.
     */
    private DepositOperationsHistoryDialog dialog;
    private Unbinder unbinder;

    /**
     * Stores the deposit under the key "myDeposit", which onCreateView reads back, so both places
     * must use the same key.
     */
    public static MyDepositInfoFragment newInstance(MyDeposit myDeposit) {
        Bundle args = new Bundle();
        args.putSerializable("myDeposit", myDeposit);
        MyDepositInfoFragment fragment = new MyDepositInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_deposit_info, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            // Reads the arguments set by newInstance; a fragment built another way has no deposit
            // here.
            myDeposit = (MyDeposit) getArguments().getSerializable("myDeposit");
        }
        // Binds the annotated view fields to this layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) activity).sendRequest(myDeposit.getDep_id(), DB_TYPES.GET_DEPOSIT_OPERATIONS, true);
        ((HomeActivity) activity).setTitle(getString(R.string.my_deposits), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // After this call the bound view fields are null, so response() and init() rely on
            // replies arriving while the view exists.
            unbinder.unbind();
        }
    }

    /**
     * Copies the deposit into the views; amounts get the currency name after a space, so a current
     * amount of 1500 with currency "UZS" shows "1500 UZS", and a percent of 12 shows "12%".
     */
    private void init() {
        tvName.setText(myDeposit.getName());
        creatDateChangedTXT.setText(myDeposit.getCrated_date());
        startAmountChangedTXT.setText(myDeposit.getStart_sum());
        currentAmountDChangedTXT.setText(myDeposit.getCurrent_amount() + " " + myDeposit.getCurrency_name());
        percentChangedTXT.setText(myDeposit.getPercent() + "%");
        percentAmountDChangedTXT.setText(myDeposit.getPercent_amount() + " " + myDeposit.getCurrency_name());
        endDateDChangedTXT.setText(myDeposit.getClosed_date());
        closedDateDChangedTXT.setText(myDeposit.getClosed_day());
        stateChangedTXT.setText(myDeposit.getState_name());
        until_dep_closed.setText(myDeposit.getEnd_date());

        percentAccountDChangedTXT.setText(myDeposit.getPercent_account());
        mainAccountDChangedTXT.setText(myDeposit.getMain_account());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void response(PipeLineResponse dataFile) {
        // Dispatches on the request type carried by the reply; any type other than the three
        // handled here is ignored.
        if (dataFile.dbTypes == DB_TYPES.GET_DEPOSIT_OPERATIONS) {
            depositOperList = (ArrayList<DepositOper>) dataFile.result;
            // An empty list hides the button, so the operations screen is never opened without
            // entries; a non-empty list leaves the button as laid out.
            if (depositOperList.size() == 0) {
                btnOperations.setVisibility(View.GONE);
            }
            init();
        } else if (dataFile.dbTypes == DB_TYPES.GET_DEPOSIT_OPER_HISTORIES ||
                dataFile.dbTypes == DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS) {
            // Both history request types open the same dialog class; only the request sent in
            // onClick decides which history it shows.
            dialog = new DepositOperationsHistoryDialog(getContext(), (ArrayList) dataFile.result,
                    myDeposit.getCurrency_name());
            dialog.show();
        }
    }

    // -----------------
    //  action listener
    // -----------------

    @OnClick({R.id.btnOperations, R.id.mainAccountDChangedTXT, R.id.percentAccountDChangedTXT})
    void onClick(View view) {
        // The three ids here are exactly the ones listed in the @OnClick annotation, so every
        // bound click reaches one case.
        switch (view.getId()) {
            // Pushes the operations screen on the back stack under the tag
            // "deposit_info_fragment", passing the stored list and the deposit id.
            case R.id.btnOperations:
                ((HomeActivity) activity).switchFragmentAddToBackStack(
                        DepositOperationsFragment.newInstance(depositOperList, myDeposit.getDep_id()),
                        "deposit_info_fragment");
                break;
            // The main account text asks for GET_DEPOSIT_OPER_HISTORIES, and the reply is handled
            // in response().
            case R.id.mainAccountDChangedTXT:
                ((HomeActivity) activity).sendRequest(myDeposit.getDep_id(), DB_TYPES.GET_DEPOSIT_OPER_HISTORIES, true);
                break;
            // The percent account text asks for GET_DEPOSIT_PERCENT_OPER_HIS, and the reply opens
            // the same dialog as the main account history.
            case R.id.percentAccountDChangedTXT:
                ((HomeActivity) activity).sendRequest(myDeposit.getDep_id(), DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS, true);
                break;
        }
    }
}
