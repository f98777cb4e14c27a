/*
 * Runs a step-by-step QR payment form. onViewCreated reads the QR entries passed as arguments,
 * picks out the QR id, and sends a level "1" PREPARE_PAYMENT request through the hosting
 * HomeActivity. Each successful reply reaching response either rebuilds the form from the returned
 * parameters with drawViews, or, when the level is "-1", opens the confirmation screen. Field
 * values collect in paymentHashMap, and a press of the payment button turns them into the level
 * "2" request. The button stays disabled until the amount field's watcher, which exists only after
 * drawViews has run, enables it through checkForAmount and checkForButton.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask;
import uz.fido_biznes.mobile.client.savdogar.beans.KeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentParams;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplateKeyValue;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentConfirmFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

/**
 * Implements ResponseMessage; its response method is where each step's parameter list is taken in.
 */
public class QrCodeFragment extends Fragment implements ResponseMessage {
    @BindView(R.id.btnPayment)
    MyButton btnPayment;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    private TopLevelAsyncTask.CustomAsyncTask customAsyncTask;
    private ArrayList<KeyValue> params;
    private String qrId;
    /**
     * Last level returned in additionalData, where "-1" ends the form steps.
     */
    private String level_position;
    /**
     * Maps a parameter code to its current value. Default values from drawViews and the amount
     * watcher write here, and onClick reads it back.
     */
    private HashMap<String, String> paymentHashMap = new HashMap<>();
    /**
     * Only the amount field is ever added, so checkForButton effectively checks that one field.
     */
    private List<MaskEditText> editTextList = new ArrayList<MaskEditText>();
    /**
     * Latest parameter list from response. onClick iterates it, so a reply must arrive before the
     * button can do anything.
     */
    private ArrayList<PaymentParams> paymentParamsArrayList;
    private ArrayList<KeyValue> keyValueList = new ArrayList<>();
    private ArrayList<TemplateKeyValue> templateKeyValues = new ArrayList<>();
    private ArrayList<QrCode> list;
    /**
     * Both set in drawViews when a parameter's code is "AMOUNT" and null until then;
     * checkForAmount dereferences the layout.
     */
    private TextInputLayout amountTextInputLayout;
    private MaskEditText amountEditText;
    /**
     * The bounds are held twice: the strings feed the error text and PaymentService, and the
     * doubles below feed the comparison, so both pairs must change together.
     */
    private String min_amount_string = "0";
    private String max_amount_string = "10000000";
    private double min_amount = 0.00;
    private double max_amount = 10000000.00;


    /**
     * Stores the list under "list", the key onViewCreated reads back.
     */
    public static QrCodeFragment newInstance(ArrayList<QrCode> list){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);

        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from response once the level is "-1". It adds fixed entries to paymentHashMap, builds
     * a PaymentService from the fixed contract 662, its detail code and the string bounds, and
     * pushes PaymentConfirmFragment onto the back stack with the final parameter list.
     */
    private void openConfirmPayment() {
        paymentHashMap.put("contract_id", String.valueOf(662));
        paymentHashMap.put("icon_name", "logo.png");
        paymentHashMap.put("name_index", "");
        PaymentService paymentService = new PaymentService("logo.png", 662, "MUNIS_9998", "", "", "", min_amount_string, max_amount_string);
        ((HomeActivity) getActivity()).switchFragmentAddToBackStack(PaymentConfirmFragment.newInstance(paymentParamsArrayList, paymentService), "payment_fragment");
    }


    /**
     * The system recreates fragments through this constructor, so data must travel in the
     * arguments set by newInstance.
     */
    public QrCodeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qr_code, container, false);
        // Binding here sets btnPayment and mainLayout before onViewCreated touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled; only the amount watcher or checkForAmount can enable it, and both need
        // drawViews to have run.
        btnPayment.setEnabled(false);
        // Without newInstance, getArguments() returns null and this line throws.
        list = getArguments().getParcelableArrayList("list");

        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams params10per = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params10per.weight=0.1f;

        // Only entries with a non-empty value and the exact fixed label count, and the last match
        // wins. With no match, qrId stays null and QR_ID is sent with a null value.
        for(QrCode qrCode:list) {
            if (qrCode.value != null && !qrCode.value.isEmpty()) {
                if (qrCode.name.equals("Уникальный идентификатор QR кода в платежной системе")) {
                    qrId = qrCode.value;
                }
            }
        }

        // The first request carries two pairs: SETTLEMENT "01" and QR_ID.
        params = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.key = "SETTLEMENT";
        keyValue.value = "01";
        params.add(keyValue);
        keyValue = new KeyValue();
        keyValue.key = "QR_ID";
        keyValue.value = qrId;
        params.add(keyValue);

        // A level "1" request with the fixed contract and detail code; its reply comes back
        // through response.
        HashMap<String, Object> secondRequest = new HashMap<>();
        secondRequest.put("level_position", "1");
        secondRequest.put("contract_id", String.valueOf(662));
        secondRequest.put("detail_code", "MUNIS_9998");
        secondRequest.put("keyValueList", params);

        ((HomeActivity) getActivity()).sendRequest(secondRequest, DB_TYPES.PREPARE_PAYMENT, true);
    }

    @SuppressLint("ResourceAsColor")
    private void drawViews(List<PaymentParams> list) {
        // Clears the previous step's rows so that each non-final reply replaces the form rather
        // than appending to it.
        mainLayout.removeAllViewsInLayout();
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params10per = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every row, giving each an 8dp top and bottom margin.
        parentParams.setMargins(0, dpToPx(8), 0, dpToPx(8));

        for (PaymentParams paymentParams : list) {
            LinearLayout parentLayout = new LinearLayout(getActivity());
            parentLayout.setLayoutParams(parentParams);
            // This test ignores case, but the branches below match exact case, so a lowercase
            // letter gets a field with its default input type.
            if (paymentParams.getParam_type().equalsIgnoreCase("T") || paymentParams.getParam_type().equalsIgnoreCase("N") || paymentParams.getParam_type().equalsIgnoreCase("F") || paymentParams.getParam_type().equalsIgnoreCase("I")) {
                TextInputLayout textInputLayout = new TextInputLayout(getActivity());
                textInputLayout.setLayoutParams(childParams);
                MaskEditText editText = new MaskEditText(getActivity());
                if (paymentParams.getParam_type().equals("T")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                if (paymentParams.getParam_type().equals("N")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (paymentParams.getParam_type().equals("F")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                if (paymentParams.getParam_type().equals("I")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // Read-only fields get a single space and are disabled; a default value set below
                // overwrites that space.
                if (paymentParams.getIs_read_only().equals("Y")) {
                    editText.setText(" ");
                    editText.setEnabled(false);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
                // Uses the hint if present, otherwise the name; if both are empty, the field has
                // no hint.
                if (!paymentParams.getHint().isEmpty()) {
                    editText.setHint(paymentParams.getHint());
                } else {
                    if (!paymentParams.getName().isEmpty()) {
                        editText.setHint(paymentParams.getName());
                    }
                }
                // Storing the default means onClick sends it even if the user never edits the
                // field.
                if ((paymentParams.getDef_value() != null) && (!paymentParams.getDef_value().isEmpty())) {
                    editText.setText(paymentParams.getDef_value());
                    paymentHashMap.put(paymentParams.getCode(), paymentParams.getDef_value());
                }
                // The length is parsed as an int, so a non-numeric value throws
                // NumberFormatException.
                if ((paymentParams.getParam_lenght() != null) && (!paymentParams.getParam_lenght().isEmpty())) {
                    editText.setMaxLength(Integer.parseInt(paymentParams.getParam_lenght()));
                }
                editText.setTextColor(Color.BLACK);
                editText.setLayoutParams(childParams);
                // Sizes are given in pixels, so 16dp is converted first: at density 2.0 it becomes
                // 32px.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16));
                textInputLayout.addView(editText);
                if (paymentParams.getCode().equals("AMOUNT")) {
                    amountTextInputLayout = textInputLayout;
                    amountEditText = editText;
                    if ((paymentParams.getDef_value() != null) && (!paymentParams.getDef_value().isEmpty())) {
                        String value = paymentParams.getDef_value();
                        // Only the shown text changes: "1500,50" becomes "1500.50", while
                        // paymentHashMap keeps the comma form from above until the watcher stores
                        // new text.
                        if (value.contains(",")) {
                            value = value.replaceAll(",", ".");
                        }
                        amountEditText.setText(value);
                    }
                    // Set after any default text, and without the decimal flag, so the keyboard
                    // offers whole numbers only.
                    amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    amountEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty field leaves the previous value in paymentHashMap. Because
                            // editTextList holds the amount field, checkForButton returns false
                            // and the button is disabled.
                            if (s.toString().isEmpty()) {
                                btnPayment.setEnabled(checkForButton());
                            } else {
                                // Text that is not numeric throws NumberFormatException here.
                                // Values of zero or below are stored too, so the map matches the
                                // field.
                                if (Double.parseDouble(s.toString()) <= 0) {
                                    paymentHashMap.put(paymentParams.getCode(), s.toString());
                                    checkForAmount(Double.parseDouble(s.toString()));
                                    btnPayment.setEnabled(checkForButton());
                                } else {
                                    checkForAmount(Double.parseDouble(s.toString()));
                                    paymentHashMap.put(paymentParams.getCode(), s.toString());
                                }
                            }
                        }
                    });
                    parentLayout.addView(textInputLayout);
                    // Registers the amount field as the field that checkForButton inspects.
                    editTextList.add(amountEditText);
                } else {
                    // The hidden row still keeps its view, and the stored default is still sent by
                    // onClick.
                    if (paymentParams.getDef_value() == null || paymentParams.getDef_value().isEmpty()) {
                        parentLayout.setVisibility(View.GONE);
                    }
                    parentLayout.addView(textInputLayout);
                }
            }
            // Every parameter adds a row, including types that got no field.
            mainLayout.addView(parentLayout);
        }
    }

    /**
     * Bounds are inclusive. With 0 and 10000000, an amount of 10000000 passes and enables the
     * button if checkForButton agrees, while 10000000.5 disables it and shows the range built from
     * the two string bounds. Typing "0" also passes, since min_amount is 0.
     */
    private void checkForAmount(Double amount) {
        if (min_amount > amount || amount > max_amount) {
            btnPayment.setEnabled(false);
            amountTextInputLayout.setErrorEnabled(true);
            amountTextInputLayout.setError("От " + DecimalFormatString.getDecimalFormattedString(min_amount_string) + " до " + DecimalFormatString.getDecimalFormattedString(max_amount_string) + " UZS");
        } else {
            btnPayment.setEnabled(checkForButton());
            amountTextInputLayout.setError(null);
            amountTextInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Returns false at the first visible field whose raw text is empty. An empty list yields true.
     */
    private boolean checkForButton() {
        for (MaskEditText editText : editTextList) {
            if (editText.getVisibility() == View.VISIBLE) {
                String text = editText.getRawText();
                if (text.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 gives 22.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().density));
    }

    /**
     * Builds keyValueList from the latest parameters, hides the keyboard, and sends the next
     * request. The button is first enabled by the watcher, after response has set
     * paymentParamsArrayList.
     */
    @OnClick(R.id.btnPayment)
    void onClick(View view) {
        if (view.getId() == R.id.btnPayment) {
            keyValueList = new ArrayList<>();
            for (PaymentParams paymentParams : paymentParamsArrayList) {
                KeyValue keyValue = new KeyValue();
                TemplateKeyValue templateKeyValue = new TemplateKeyValue();
                // Any value other than "N", including null-free "Y", adds the parameter. A code
                // never written to paymentHashMap is sent with a null value.
                if (!paymentParams.getIs_required().equals("N")) {
                    keyValue.key = paymentParams.getCode();
                    keyValue.value = paymentHashMap.get(paymentParams.getCode());
                    keyValue.level_position = paymentParams.getLevel_position();
                    keyValueList.add(keyValue);
                }
                // Only parameters that are both visible ("Y") and editable ("N") go into the
                // template list.
                if (paymentParams.getIs_visible().equals("Y") && paymentParams.getIs_read_only().equals("N")) {
                    templateKeyValue.code = paymentParams.getCode();
                    templateKeyValue.value = paymentHashMap.get(paymentParams.getCode());
                    templateKeyValue.level_position = paymentParams.getLevel_position();
                    templateKeyValues.add(templateKeyValue);
                }
            }
            if (!paymentParamsArrayList.get(0).getLevel_position().equals("-1")) {
                String name_index = paymentParamsArrayList.get(0).getLevel_position();
            }

            InputMethodManager inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Nothing may have focus; a fresh View gives the hide call a non-null view to take a
            // token from.
            View view1 = this.getActivity().getCurrentFocus();

            if (view1 == null)
                view1 = new View(this.getActivity());

            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);

            // Every press sends level "2", whatever level the last reply returned.
            HashMap<String, Object> secondRequest = new HashMap<>();
            secondRequest.put("level_position", "2");
            secondRequest.put("contract_id", String.valueOf(662));
            secondRequest.put("detail_code", "MUNIS_9998");
            secondRequest.put("keyValueList", keyValueList);

            ((HomeActivity) getActivity()).sendRequest(secondRequest, DB_TYPES.PREPARE_PAYMENT, true);
        }
    }

    /**
     * Only resultCode "0" reaches this fragment; after a failure the form stays as it was.
     * additionalData carries the next level, where "-1" means the parameters are final and the
     * form is hidden behind the confirmation screen.
     */
    @Override
    public void response(PipeLineResponse message) {
        // Only a "0" result code changes state.
        if(message.resultCode.equals("0")){
            level_position = message.additionalData;
            // An unchecked cast: the result is taken to be a list of PaymentParams. Replacing the
            // field changes what the next press of the button sends.
            paymentParamsArrayList = (ArrayList<PaymentParams>) message.result;
            if(level_position.equals("-1")){
                mainLayout.setVisibility(View.GONE);
                openConfirmPayment();
            }else{
                drawViews(paymentParamsArrayList);
            }
        }
    }
}
