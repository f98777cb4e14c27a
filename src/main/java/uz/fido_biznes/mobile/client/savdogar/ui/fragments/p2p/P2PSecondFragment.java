/*
 * Collects the amount for a card-to-card transfer and submits it as a payment request. A
 * three-column grid keypad calls putValue or clearAll, which edit the raw digit string amount and
 * write its formatted form into etAmount. A text watcher on etAmount checks the value against a
 * floor of 1000 and the ceiling from P2PInfo, and enables btnNext only when the value lies in that
 * range. onClick builds keyValueArrayList and sends it through HomeActivity; response later reuses
 * that same list to build the success screen, so it depends on onClick having run first.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PinLockAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.KeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.P2PInfo;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentDetails;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinLockInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class P2PSecondFragment extends Fragment implements PinLockInterface, ResponseMessage {

    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.textInputAmount)
    TextInputLayout textInputAmount;
    @BindView(R.id.btnNext)
    MyButton btnNext;
    @BindView(R.id.tvOwner)
    MyTextView tvOwner;
    @BindView(R.id.tvLimit)
    MyTextView tvLimit;
    @BindView(R.id.tvCommission)
    MyTextView tvCommission;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Unformatted keypad input and the source for the AMOUNT value sent in onClick; etAmount only
     * shows the formatted copy.
     */
    private String amount = "";
    private P2PInfo p2PInfo;
    /**
     * Upper bound parsed from P2PInfo in onViewCreated and read by the text watcher on every
     * change.
     */
    private double limit;
    /**
     * Cached host, later cast to HomeActivity for sending the request and switching fragments.
     */
    private Activity activity;


    /**
     * Filled in onClick and read again in response to list the sender card, receiver card and
     * amount on the success screen.
     */
    private ArrayList<KeyValue> keyValueArrayList;
    private ArrayList<PaymentDetails> paymentDetailsArrayList;

    public P2PSecondFragment() {
    }

    /**
     * The P2PInfo is stored under "p2p_info", the key onCreateView reads back, so the fragment
     * must be created through this method.
     */
    public static P2PSecondFragment newInstance(P2PInfo p2PInfo) {
        Bundle args = new Bundle();
        args.putSerializable("p2p_info", p2PInfo);
        P2PSecondFragment fragment = new P2PSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_p2p_second, container, false);
        ButterKnife.bind(this, view);
        p2PInfo = (P2PInfo) getArguments().getSerializable("p2p_info");
        if (getActivity() != null)
            activity = getActivity();
        ButterKnife.bind(this, view);
        recyclerView.setHasFixedSize(true);
        // Three columns lay out the twelve keypad values in four rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvOwner.setText(p2PInfo.getHolder());
        tvLimit.setText(DecimalFormatString.getDecimalFormattedString(p2PInfo.getLimit()));
        tvCommission.setText(p2PInfo.getPercent() + "%");

        // The limit string must be numeric, or Double.parseDouble throws here before the keypad is
        // set up.
        limit = Double.parseDouble(p2PInfo.getLimit());

        // Key order fills the grid as 1-9, a blank cell, 0 and a backspace key, which putValue
        // recognises by the text "back".
        String[] values = {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "back"};

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // Screen height is passed to the adapter, and the fragment itself is the PinLockInterface
        // that receives key presses.
        PinLockAdapter adapter = new PinLockAdapter(values, this, height);
        recyclerView.setAdapter(adapter);

        // The button starts disabled and only the text watcher enables it, once the amount is in
        // range.
        btnNext.setEnabled(false);

        // The input type is briefly set to TYPE_NULL while the EditText handles the touch, so the
        // cursor still reacts but the system keyboard does not open. Digits then come only from
        // the keypad.
        etAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Disable keyboard for this EditText only
                int inType = etAmount.getInputType(); // Backup the input type
                etAmount.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                etAmount.onTouchEvent(event); // Call native handler
                etAmount.setInputType(inType); // Restore input type
                return true; // Consume touch event
            }
        });


        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // putValue's setText calls also land here, so every keypad press is checked again.
                // The cursor is moved to the end so the next formatted text shows from its last
                // digit.
                if (etAmount.getText().toString().length() > 0) {
                    etAmount.setSelection(etAmount.getText().toString().length());
                    String amount = etAmount.getText().toString();
                    // Spaces are removed before parsing, so a shown value such as "15 000" becomes
                    // 15000.
                    if (amount.contains(" "))
                        amount = amount.replaceAll(" ", "");
                    if (amount.isEmpty()) {
                        btnNext.setEnabled(false);
                        return;
                    }
                    double myAmount = Double.parseDouble(amount);
                    // The ceiling is checked first and both bounds are inclusive. With a limit of
                    // 5000000, 999 is refused with the minimum message, while 1000 and 5000000
                    // enable the button.
                    if (myAmount > limit) {
                        btnNext.setEnabled(false);
                        textInputAmount.setErrorEnabled(true);
                        textInputAmount.setError(getString(R.string.max_sum) + " " + DecimalFormatString.getDecimalFormattedString(p2PInfo.getLimit()));
                    } else if (myAmount < 1000) {
                        btnNext.setEnabled(false);
                        textInputAmount.setErrorEnabled(true);
                        textInputAmount.setError(getString(R.string.min_sum) + " 1 000");
                    } else {
                        btnNext.setEnabled(true);
                        textInputAmount.setError(null);
                        textInputAmount.setErrorEnabled(false);
                    }
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * Keypad callback. A digit is appended, so "12" plus "3" gives "123"; "back" drops the last
     * character and trims, so "123" becomes "12". The result is then formatted into etAmount.
     */
    @Override
    public void putValue(String value) {
        if (value.equals("back")) {
            if (amount.length() > 0) {
                amount = amount.substring(0, amount.length() - 1).trim();
            }
        } else {
            amount += value;
        }

        if (amount.length() == 0) {
            amount = "";
            etAmount.setText("");
        } else {
            etAmount.setText(DecimalFormatString.getDecimalFormattedString(amount));
        }
    }

    /**
     * Emptying etAmount also triggers the watcher's empty branch, which disables btnNext.
     */
    @Override
    public void clearAll() {
        amount = "";
        etAmount.setText("");
    }

    /**
     * Builds the three request fields in a fixed order, which response keeps when it builds
     * PaymentDetails, and sends them with contract_id -1 as a CREAT_PAYMENT request.
     */
    @OnClick(R.id.btnNext)
    void onClick() {

        HashMap<String, Object> params = new HashMap<>();
        keyValueArrayList = new ArrayList<>();

        KeyValue senderNumber = new KeyValue();
        senderNumber.key = "CARD_NUMBER";
        senderNumber.value = p2PInfo.getCardSenderNumber();
        senderNumber.name = getString(R.string.card_sender);
        keyValueArrayList.add(senderNumber);

        KeyValue receiverValue = new KeyValue();
        receiverValue.key = "CARD_RECEIVER";
        receiverValue.value = p2PInfo.getCardReceiverNumber();
        receiverValue.name = getString(R.string.card_receiver);
        keyValueArrayList.add(receiverValue);

        KeyValue amountKey = new KeyValue();
        amountKey.key = "AMOUNT";
        // Any spaces are stripped so only digits are sent as the amount.
        amountKey.value = amount.replaceAll(" ", "");
        amountKey.name = getString(R.string.amount);
        keyValueArrayList.add(amountKey);

        params.put("contract_id", -1);
        params.put("key_value", keyValueArrayList);

        ((HomeActivity) activity).sendRequest(params, DB_TYPES.CREAT_PAYMENT, true);
    }

    /**
     * Copies each request field's name and value into PaymentDetails, attaches them as the
     * response result, and opens the success screen on the back stack under the tag "p2p_second".
     */
    @Override
    public void response(PipeLineResponse response) {
        paymentDetailsArrayList = new ArrayList<>();
        for (KeyValue keyValue : keyValueArrayList) {
            PaymentDetails paymentDetails = new PaymentDetails();
            paymentDetails.value = keyValue.value;
            paymentDetails.name = keyValue.name;
            paymentDetailsArrayList.add(paymentDetails);
        }
        response.result = paymentDetailsArrayList;
        ((HomeActivity) activity).switchFragmentAddToBackStack(SuccessPaymentFragment.newInstance(response, "p2p"), "p2p_second");
    }
}
