/*
 * Form for opening a deposit of the type passed to newInstance: the user enters an amount and
 * picks a card through ChooseCardFragment, which returns the card number and balance through
 * chosenCard. The create button is enabled only while both fields have text. On click, the amount
 * is checked first against the card balance and then against the minimum sum before a
 * CREATE_DEPOSIT request is sent through HomeActivity. When the response arrives, HomeActivity's
 * deposit list is reset and flagged for update, a snackbar confirms, and a delayed step returns to
 * the "main_fragment" back-stack entry.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class CreateNewDeposit extends Fragment implements TextWatcher, ResponseMessage, ChooseCardInterface {
    @BindView(R.id.etAmount)
    MyEditText etAmount;
    @BindView(R.id.etCardNumber)
    MyEditText etCardNumber;
    @BindView(R.id.btnCreateDeposit)
    MyButton btnCreateDeposit;
    @BindView(R.id.textInputCard)
    TextInputLayout textInputCard;
    @BindView(R.id.textInputAmount)
    TextInputLayout textInputAmount;
    /**
     * Fields that must all be non-empty for the create button to be enabled; filled in
     * onViewCreated.
     */
    private ArrayList<MyEditText> myEditTextArrayList = new ArrayList<>();

    /**
     * Set only by chosenCard; cardNumber is sent unformatted while the field shows the formatted
     * version, and cardBalance is parsed as a double in onClick.
     */
    private String cardNumber, cardBalance;
    private Activity activity;
    /**
     * Minimum deposit amount parsed from the "min_sum" argument with spaces removed, e.g. "1 000
     * 000" becomes 1000000.0.
     */
    private Double min_sum;


    public CreateNewDeposit() {
        // Required empty public constructor
    }

    /**
     * Both values are stored as strings in the arguments bundle; min_sum may contain grouping
     * spaces, which onCreateView strips before parsing.
     */
    public static CreateNewDeposit newInstance(String deposit_type, String min_sum) {
        Bundle bundle = new Bundle();
        bundle.putString("deposit_type", deposit_type);
        bundle.putString("min_sum", min_sum);
        CreateNewDeposit createNewDeposit = new CreateNewDeposit();
        createNewDeposit.setArguments(bundle);
        return createNewDeposit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_new_deposit, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            activity = getActivity();
            String min = getArguments().getString("min_sum");
            // replaceAll with a plain space removes every space, so grouped text like "500 000"
            // parses; any other separator would make parseDouble throw NumberFormatException.
            if (min.contains(" "))
                min = min.replaceAll(" ", "");
            min_sum = Double.parseDouble(min);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myEditTextArrayList.add(etAmount);
        myEditTextArrayList.add(etCardNumber);


        // Starts disabled because both fields begin empty; afterTextChanged re-evaluates it after
        // every edit to either field.
        btnCreateDeposit.setEnabled(false);

        etAmount.addTextChangedListener(this);
        etCardNumber.addTextChangedListener(this);

        ((HomeActivity) activity).setTitle(getString(uz.fido_biznes.mobile.client.savdogar.R.string.create_deposit_button), 0);

    }


    /**
     * Returns false at the first empty field and true when all fields have text; it checks only
     * emptiness, not whether the amount parses.
     */
    private boolean checkForButton() {
        for (MyEditText myEditText : myEditTextArrayList) {
            String text = myEditText.getText().toString();
            if (text.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        btnCreateDeposit.setEnabled(checkForButton());
    }

    @OnClick({R.id.etCardNumber, R.id.btnCreateDeposit})
    void onClick(View view) {
        switch (view.getId()) {
            // Tapping the card field opens the chooser for UZS cards and adds this form to the
            // back stack under "create_new_deposit_fragment", so the user can come back to it.
            case R.id.etCardNumber:
                ((HomeActivity) activity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance("UZS"), "create_new_deposit_fragment");
                break;
            case R.id.btnCreateDeposit:
                String money = etAmount.getText().toString();
                if (money.contains(" "))
                    money = money.replaceAll(" ", "");
                Double amount = Double.parseDouble(money);
                // The balance check runs before the minimum check, so an amount of 100 with a
                // balance of 50 and a minimum of 500 shows only the funds error on the card field;
                // each check that passes clears its own error.
                if (amount > Double.parseDouble(cardBalance)) {
                    textInputCard.setErrorEnabled(true);
                    textInputCard.setError(getString(uz.fido_biznes.mobile.client.savdogar.R.string.validation_funds));
                    return;
                } else {
                    textInputCard.setError(null);
                    textInputCard.setErrorEnabled(false);
                }
                if (amount < min_sum) {
                    textInputAmount.setErrorEnabled(true);
                    textInputAmount.setError(getString(uz.fido_biznes.mobile.client.savdogar.R.string.min_sum) + " " + min_sum);
                    return;
                } else {
                    textInputAmount.setError(null);
                    textInputAmount.setErrorEnabled(false);
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("card_number", cardNumber);
                params.put("deposit_type", getArguments().getString("deposit_type"));
                // The request carries the space-stripped amount text rather than the parsed
                // Double, so "500 000" is sent as "500000", not "500000.0".
                params.put("sum", money);

                ((HomeActivity) activity).sendRequest(params, DB_TYPES.CREATE_DEPOSIT, true);
                break;
        }
    }

    /**
     * Replaces HomeActivity's deposit list with an empty one and sets needUpdate, then shows the
     * success snackbar before navigating back.
     */
    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        ((HomeActivity) activity).needUpdate = true;
        ((HomeActivity) activity).myDepositList = new ArrayList<>();
        ((BaseActivity) activity).snackBar(getString(uz.fido_biznes.mobile.client.savdogar.R.string.success_created_deposit), false);
        // Navigation back to "main_fragment" is posted to this thread's looper to run 300 ms
        // later, not done inside this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((HomeActivity) activity).onBackToTaggedFragment("main_fragment");
            }
        }, 300);
    }

    /**
     * Stores the raw number and balance for the later validation and request, and shows the number
     * formatted by DecimalFormatString. Setting the text also triggers afterTextChanged, which can
     * enable the button.
     */
    @Override
    public void chosenCard(String card_number, String amount) {
        cardNumber = card_number;
        cardBalance = amount;
        etCardNumber.setText(DecimalFormatString.format(card_number));
    }
}
