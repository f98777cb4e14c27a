/*
 * Confirms an operation with a five-digit SMS code. The user types it on an on-screen keypad, or
 * it arrives automatically through the SMS Retriever. Key presses from PinLockAdapter land in
 * putValue and clearAll, which keep smsCode and the five boxes in step. The confirm button or an
 * auto-filled code calls gotoNext, which picks the request and the host activity from the
 * operation argument. The host later calls response(), which unregisters the SMS receiver and
 * routes by response type.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PinLockAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.client.ClientAccount;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinLockInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol;
import uz.fido_biznes.mobile.client.savdogar.services.SMSBroadcastReceiver;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;

public class ConfirmSms extends Fragment implements PinLockInterface, ResponseMessage {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    MyButton btnConfirm;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    @BindView(R.id.et_4)
    EditText et_4;
    @BindView(R.id.et_5)
    EditText et_5;

    /**
     * Holds the digits entered so far. Its length is both the digit count and the index of the
     * next box to fill, capped at 5.
     */
    private String smsCode = "";
    private String operation;
    /**
     * Keypad labels in grid order, three per row: 1 to 9, a blank key, 0 and a back key. putValue
     * treats "back" as delete and any other label as input.
     */
    private String[] mThumbIds = {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "back"};
    private boolean click = true;

    public static ConfirmSms newInstance(String operation) {
        Bundle args = new Bundle();
        args.putString("operation", operation);
        ConfirmSms fragment = new ConfirmSms();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_sms, container, false);
        ButterKnife.bind(this, view);
        // Called from onCreateView so the retriever is already listening when the code arrives;
        // response() unregisters the receiver later.
        registerSMSReceiver();
        return view;
    }

    private void registerSMSReceiver() {
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(requireActivity());
        // The receiver is registered only after the retriever starts. A failure (no Play services)
        // is only logged, and the code must then be typed. The app's own log: Firebase is never
        // set up in this project, so FirebaseCrashlytics.getInstance() would throw here.
        Task<Void> smsRetrieverTask = smsRetrieverClient.startSmsRetriever();
        smsRetrieverTask.addOnSuccessListener(aVoid -> {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            requireActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
        });
        smsRetrieverTask.addOnFailureListener(e -> Logger.writeErrorLog("message " + e.getMessage()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        PinLockAdapter adapter = new PinLockAdapter(mThumbIds, this, height);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // operation is read here, once the view exists. gotoNext needs it, and so does response()
        // when it builds PinLockFragment.
        operation = getArguments().getString("operation");
    }

    private void deleteValue() {
        // An empty code has nothing to delete. After the last character is dropped, the new length
        // is the index of the box to clear: "123" becomes "12", and et_3 (index 2) is emptied.
        if (smsCode.length() > 0 && smsCode.length() <= 5) {
            smsCode = smsCode.substring(0, smsCode.length() - 1);
            smsCode = smsCode.trim();
            deleteFromEdit(smsCode.length());
        }
    }

    private void deleteFromEdit(int index) {
        switch (index) {
            case 0:
                et_1.setText("");
                break;
            case 1:
                et_2.setText("");
                break;
            case 2:
                et_3.setText("");
                break;
            case 3:
                et_4.setText("");
                break;
            case 4:
                et_5.setText("");
                break;
            default:
        }
    }

    /**
     * Indexes 0 to 4 map to et_1 to et_5. Index 5 or higher matches no case, so the boxes stop
     * changing once five digits are in.
     */
    private void fillValues(int index, String value) {
        switch (index) {
            case 0:
                et_1.setText(value);
                break;
            case 1:
                et_2.setText(value);
                break;
            case 2:
                et_3.setText(value);
                break;
            case 3:
                et_4.setText(value);
                break;
            case 4:
                et_5.setText(value);
                break;
            default:
        }
    }

    @Override
    public void putValue(String value) {
        if (click) {
            if (value.equals("back")) {
                deleteValue();
            } else {
                // The box is written before the append, with the current length as its index. A
                // sixth press on "12345" hits index 5, which fillValues ignores, and the length
                // check drops the value.
                fillValues(smsCode.length(), value);
                if (smsCode.length() < 5) {
                    smsCode = smsCode + value;
                }
            }
        }
    }

    /**
     * Resets the boxes and smsCode together, so the length-as-index rule in putValue still holds.
     */
    @Override
    public void clearAll() {
        et_1.setText("");
        et_2.setText("");
        et_3.setText("");
        et_4.setText("");
        et_5.setText("");
        smsCode = "";
    }

    @OnClick(R.id.btn_confirm)
    void onClick() {
        // Only a five-character code is submitted; a shorter one shows a fixed error message
        // through the host's snackBar.
        if (smsCode.length() == 5) {
            gotoNext();
        } else {
            ((BaseActivity) getActivity()).snackBar("Введите правильный код!", true);
        }
    }

    private void gotoNext() {
        // The add_card and forgot_password operations send the code itself and return early,
        // before the session key below is touched.
        if (operation.equals("add_card")) {
            ((HomeActivity) getActivity()).sendRequest(smsCode, DB_TYPES.ADD_CARD, true);
            return;
        }
        if (operation.equals("forgot_password")) {
            ((MainActivity) getActivity()).sendRequest(smsCode, DB_TYPES.START_WHITH_FORGOT_PASSWORD, true);
            return;
        }
        // Resetting a card's PIN counter goes through a sub-protocol request. The map carries the
        // code, the card number selected in HomeActivity and the sub-protocol id, with send_sms
        // left empty.
        if (operation.equals("reset_pin_count")) {
            HashMap map = new HashMap<>();
            map.put("send_sms", "");
            map.put("sms_code", smsCode);
            map.put("card_number", ((HomeActivity) getActivity()).selectedCardNumberFilter);
            map.put("sub_protocol_id", Sub_protocol.Reset_Pin_Unsuccess_Count.toString());
            ((HomeActivity) getActivity()).sendRequest(map, DB_TYPES.SUB_PROTOCOL, true);
            return;
        }
        // For the remaining operations, the session key is set from Digest.getDigest of the code's
        // bytes before any request is sent. A failure is only printed, and the request below is
        // still sent.
        try {
            AppSettings.getSession();
            MobileSession.setKey(Digest.getDigest(smsCode.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An operation that matches none of the names sends nothing.
        if (operation.equals("sign_in")) {
            ((MainActivity) getActivity()).sendRequest("", DB_TYPES.SIGN_IN, true);
        }
        if (operation.equals("registration")) {
            ((MainActivity) getActivity()).sendRequest(smsCode, DB_TYPES.FINISH_REGISTRATION, true);
        }
    }

    /**
     * Handles each SMS broadcast with a non-empty "otp" extra. On the main thread, the first five
     * characters fill et_1 to et_5, smsCode takes the whole message, and gotoNext submits it
     * without a button press.
     */
    private SMSBroadcastReceiver smsBroadcastReceiver = new SMSBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("otp");
            if (message != null && !message.isEmpty()) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        et_1.setText(Character.toString(message.charAt(0)));
                        et_2.setText(Character.toString(message.charAt(1)));
                        et_3.setText(Character.toString(message.charAt(2)));
                        et_4.setText(Character.toString(message.charAt(3)));
                        et_5.setText(Character.toString(message.charAt(4)));
                        smsCode = message;
                        gotoNext();
                    });
                }
            }
        }
    };

    @Override
    public void response(PipeLineResponse response) {
        if (getContext() == null) {
            return;
        }
        try {
            // The receiver is unregistered on every response before dispatch, so a late SMS can no
            // longer resubmit the code.
            if ((smsBroadcastReceiver != null) && (getActivity() != null)) {
                getActivity().unregisterReceiver(smsBroadcastReceiver);
            }
        } catch (Exception exception) {
            // the receiver may not have been registered
        }
        if (response.dbTypes == DB_TYPES.SIGN_IN || response.dbTypes == DB_TYPES.FINISH_REGISTRATION) {
            ((MainActivity) getActivity()).switchFragment(PinLockFragment.newInstance(operation));
        }
        // New cards from the result are appended to the activity's card list before the fragment
        // returns to the manage_cards screen.
        if (response.dbTypes == DB_TYPES.ADD_CARD) {
            ((HomeActivity) getActivity()).getCardList().addAll((ArrayList<Account>) response.result);
            ((HomeActivity) getActivity()).onBackToTaggedFragment("manage_cards");
            ((BaseActivity) getActivity()).snackBar(getString(R.string.successful_deleted_added), false);
        }
        // The client id from the result is saved under client_id with Paper before
        // ChangePasswordFragment is pushed onto the back stack.
        if (response.dbTypes == DB_TYPES.START_WHITH_FORGOT_PASSWORD) {
            ClientAccount clientAccount = (ClientAccount) response.result;
            Paper.book().write("client_id", clientAccount.getClient_id());
            ((MainActivity) getActivity()).switchFragmentAddToBackStack(new ChangePasswordFragment(), "");
        }
        // The selected card's pincnt is reset to "0" locally by matching card numbers, and the
        // updated list is written back to the client account.
        if (response.dbTypes == DB_TYPES.SUB_PROTOCOL && response.subProtocol == Sub_protocol.Reset_Pin_Unsuccess_Count) {
            ArrayList<Account> accounts = ((HomeActivity) getActivity()).getCardList();
            String card_number = ((HomeActivity) getActivity()).selectedCardNumberFilter;
            for (Account account : accounts) {
                if (card_number.equals(account.getCard_number())) {
                    account.pincnt = "0";
                }
            }
            ((HomeActivity) getActivity()).getClientAccount().setAccountArrayList(accounts);
            ((HomeActivity) getActivity()).onBackToTaggedFragment("manage_cards");
            ((BaseActivity) getActivity()).snackBar(getString(R.string.successfully_reset), false);
        }
    }
}
