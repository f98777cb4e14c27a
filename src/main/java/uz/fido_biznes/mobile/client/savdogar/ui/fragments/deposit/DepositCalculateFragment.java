/*
 * Deposit calculator with two modes, chosen by whether a deposit_type argument was given. With a
 * type, only the amount is shown, and a CALC_DEPOSITE request sends the amount and the type.
 * Without a type, the user also picks a term unit from OperationsDialog and enters the term length
 * and a percentage, and a CALC_DEPOSITE_MANUAL request sends term, percent and amount. The
 * calculate button is enabled only while every visible field has text, and the amount field
 * regroups its digits as the user types. The response message is passed to
 * DepositCalculationResultFragment, which is pushed onto the back stack.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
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
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.dialogs.DepositCalculationResultFragment;
import uz.fido_biznes.mobile.client.savdogar.dialogs.OperationsDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnDismissDialogListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.FormatUtil;

public class DepositCalculateFragment extends Fragment implements TextWatcher, ResponseMessage {
    @BindView(R.id.textInputDate)
    TextInputLayout textInputDate;
    @BindView(R.id.etDate)
    MyEditText etDate;
    @BindView(R.id.etExpireDate)
    MyEditText etExpireDate;
    @BindView(R.id.etPercentage)
    MyEditText etPercentage;
    @BindView(R.id.etAmount)
    MyEditText etAmount;
    @BindView(R.id.btnCalculate)
    MyButton btnCalculate;
    /**
     * Candidate required fields; checkForButton skips any that are hidden, so in the typed mode
     * only the amount counts.
     */
    private ArrayList<MyEditText> myEditTextArrayList = new ArrayList<>();

    /**
     * Null selects the manual mode; any non-null value, even an empty one, selects the typed mode
     * and hides the term and percentage inputs.
     */
    private String deposit_type;
    private Activity activity;
    /**
     * Term unit suffix set by the date dialog to "D", "M" or "Y"; if the user never picks one, it
     * stays empty and the term is sent without a unit.
     */
    String type = "";

    public DepositCalculateFragment() {
        // Required empty public constructor
    }


    public static DepositCalculateFragment newInstance(String deposit_type) {
        Bundle args = new Bundle();
        args.putString("deposit_type", deposit_type);
        DepositCalculateFragment fragment = new DepositCalculateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit_calculate, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            if (getArguments() != null) {
                deposit_type = getArguments().getString("deposit_type");
            }
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first stops the list from holding stale or duplicate entries when the view is
        // recreated for the same fragment instance, e.g. after returning from the back stack.
        myEditTextArrayList.clear();
        myEditTextArrayList.add(etDate);
        myEditTextArrayList.add(etExpireDate);
        myEditTextArrayList.add(etPercentage);
        myEditTextArrayList.add(etAmount);


        btnCalculate.setEnabled(false);
        etDate.addTextChangedListener(this);
        etExpireDate.addTextChangedListener(this);
        etPercentage.addTextChangedListener(this);
        // The amount field gets its own watcher because, besides updating the button, it rewrites
        // its own text with digit grouping.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    btnCalculate.setEnabled(false);
                } else {
                    btnCalculate.setEnabled(checkForButton());
                    // Reformatting starts only when the text is longer than two characters: e.g.
                    // "1000" has its spaces stripped, is parsed as a long, is replaced by
                    // FormatUtil.toString's text for that number, and the cursor is moved to the
                    // end.
                    if (s.toString().length() > 2) {
                        // The watcher detaches itself before setText, because otherwise setting
                        // the text would re-enter afterTextChanged and recurse; it reattaches
                        // afterwards, even when parsing fails.
                        etAmount.removeTextChangedListener(this);

                        try {

                            String amount = s.toString();
                            if (amount.contains(" ")) amount = amount.replaceAll(" ", "");
                            String originalString = FormatUtil.toString(Long.parseLong(amount));
                            etAmount.setText(originalString);
                            if (etAmount.getText() != null) {
                                etAmount.setSelection(etAmount.getText().length());
                            }
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                        etAmount.addTextChangedListener(this);
                    }
                }

            }
        });
        // Hiding the term and percentage views, along with textInputDate, makes checkForButton
        // ignore them in the typed mode.
        if (deposit_type != null) {
            textInputDate.setVisibility(View.GONE);
            etDate.setVisibility(View.GONE);
            etExpireDate.setVisibility(View.GONE);
            etPercentage.setVisibility(View.GONE);
        }
        ((HomeActivity) activity).setTitle(getString(uz.fido_biznes.mobile.client.savdogar.R.string.deposit_calculator), 0);

    }

    private boolean checkForButton() {
        for (MyEditText myEditText : myEditTextArrayList) {
            // Hidden fields are skipped, so the same list serves both modes.
            if (myEditText.getVisibility() == View.VISIBLE) {
                String thisText = myEditText.getText().toString();
                if (thisText.isEmpty()) {
                    return false;
                }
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
        btnCalculate.setEnabled(checkForButton());
    }

    @OnClick({R.id.etDate, R.id.btnCalculate})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.etDate:

                OperationsDialog operationsDialog = new OperationsDialog(getContext());
                operationsDialog.onDismissDialogOperation(new OnDismissDialogListener() {
                    @Override
                    public void onDismissListener(Object object) {

                        HashMap<String, String> params = (HashMap<String, String>) object;
                        String value = params.get("msg");
                        // The dialog returns a map whose "msg" is shown in the date field and
                        // whose "position" picks the unit: 0 gives "D", 1 gives "M", any other
                        // value gives "Y"; Integer.valueOf throws if "position" is missing or not
                        // numeric.
                        int position = Integer.valueOf(params.get("position"));
                        if (position == 0) {
                            type = "D";
                        } else if (position == 1) {
                            type = "M";
                        } else {
                            type = "Y";
                        }
                        etDate.setText(value);
                    }


                });
                operationsDialog.show();

                break;
            case R.id.btnCalculate:
                HashMap<String, String> params = new HashMap<>();
                if (deposit_type != null) {
                    // Grouping spaces are removed so the server receives plain digits, e.g. "1 000
                    // 000" is sent as "1000000".
                    params.put("amount", etAmount.getText().toString().replaceAll(" ", ""));
                    params.put("deposit_type", deposit_type);
                    ((HomeActivity) activity).sendRequest(params, DB_TYPES.CALC_DEPOSITE, true);
                } else {
                    // The term is the entered count followed by the unit letter, e.g. "12" with
                    // "M" chosen is sent as "12M".
                    params.put("term", etExpireDate.getText().toString() + type);
                    params.put("percent", etPercentage.getText().toString());
                    params.put("amount", etAmount.getText().toString().replaceAll(" ", ""));
                    ((HomeActivity) activity).sendRequest(params, DB_TYPES.CALC_DEPOSITE_MANUAL, true);
                }


                break;
        }
    }


    /**
     * Opens the result screen with the response message and adds this calculator to the back stack
     * under "deposit_calculate_fragment", so going back returns to the filled-in form.
     */
    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        ((HomeActivity) activity).switchFragmentAddToBackStack(DepositCalculationResultFragment.newInstance(pipeLineResponse.message), "deposit_calculate_fragment");
    }
}
