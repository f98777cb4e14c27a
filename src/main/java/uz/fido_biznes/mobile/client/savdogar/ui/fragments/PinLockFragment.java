/*
 * Shows a four-digit PIN keypad and, depending on the "operation" argument, sets a new PIN that
 * must be typed twice, checks the entry against the PIN stored by LoginPasswordDBHelper, or sets
 * or checks a PIN kept in Paper under "nfc_humo_pin". Key presses arrive through putValue from
 * PinLockAdapter, extend password and fill one of four CircleView dots tagged 1 to 4. When the
 * fourth digit lands, filDots branches on operation. Later results arrive by callback: fingerprint
 * outcomes through send, and replies to the host's sendRequest through response, which saves the
 * new PIN or opens HomeActivity. The host activity is cast to BaseActivity and, on some paths, to
 * MainActivity, HomeActivity or PinInterface.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.paperdb.Paper;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PinLockAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.beans.client.ClientAccount;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.FingerPrintInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinLockInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.FingerPrintClass;
import uz.fido_biznes.mobile.client.savdogar.utils.FingerprintHandler;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;

public class PinLockFragment extends BaseFragment implements PinLockInterface, FingerPrintInterface, ResponseMessage {

    @BindView(R.id.tv_pin_text)
    MyTextView tv_pin_text;
    @BindView(R.id.rv_left_menu)
    RecyclerView recyclerView;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;

    private View view;

    /**
     * Digits typed so far. putValue appends only while the length is below four, so the length
     * always equals the number of filled dots.
     */
    private String password = "";
    /**
     * First entry of a two-step set flow, kept while the user repeats it and compared with
     * password on the second pass.
     */
    private String pinCode = "";
    /**
     * Read from the arguments. Values not matched by any branch in filDots, such as "pin_sign_in",
     * fall to the stored-PIN sign-in branch.
     */
    private String operation;
    /**
     * Twelve key labels laid out by the three-column grid. Only the bottom-left slot varies, to
     * show the fingerprint state.
     */
    private String[] mThumbIds;

    /**
     * True only once the fingerprint scan has been started, so onStop knows fingerprintHandler
     * exists.
     */
    private boolean fingerprintState = false;
    /**
     * putValue ignores every key while this is false.
     */
    private boolean click = true;
    /**
     * True until the first of the two entries has been captured.
     */
    private boolean first = true;
    /**
     * In change_pin this turns true after the old PIN matches, so later four-digit entries are
     * treated as the new PIN.
     */
    private boolean newPin = false;

    private FingerprintHandler fingerprintHandler;
    private PinLockAdapter adapter;
    private LoginPasswordDBHelper loginPasswordDBHelper;
    private CircleView circleView;
    /**
     * Screen height in pixels, passed to every PinLockAdapter created here.
     */
    private int height;

    /**
     * Stores the operation in the arguments; onCreateView reads it back from them.
     */
    public static PinLockFragment newInstance(String operation) {
        Bundle args = new Bundle();
        args.putString("operation", operation);
        PinLockFragment fragment = new PinLockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the handler was created and on API 23 or later.
        if (fingerprintState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerprintHandler.cancel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pin_lock, container, false);
        ButterKnife.bind(this, view);

        operation = getArguments().getString("operation");

        recyclerView.setHasFixedSize(true);
        // Three columns lay the twelve labels out as a four-row keypad.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fingerprint key appears only when the host's fingerprint flag is "on" and the
        // operation does not set or change a PIN. For example, "pin_sign_in" with "on" shows
        // "finger" and starts a scan.
        if (((BaseActivity) getActivity()).fingerprint.equals("on") && (!operation.equals("registration") && !operation.equals("sign_in") && !operation.equals("change_pin") && !operation.equals("set_nfc_pin"))) {
            mThumbIds = new String[]{
                    "1", "2", "3",
                    "4", "5", "6",
                    "7", "8", "9",
                    "finger", "0", "back"
            };
            fingerprintState = true;

            fingerprintHandler = new FingerprintHandler(this);
            // The handler is given this fragment as its FingerPrintInterface, whose callback is
            // send.
            new FingerPrintClass(getActivity(), fingerprintHandler).runFingerPrint();
        } else {
            mThumbIds = new String[]{
                    "1", "2", "3",
                    "4", "5", "6",
                    "7", "8", "9",
                    " ", "0", "back"
            };
        }

        if (operation.equals("pin_sign_in") || operation.equals("change_pin")) {
            tv_pin_text.setText(getString(R.string.pin_to_continue));
            tvTitle.setText(getString(R.string.pin_to_continue));
        }
        if (operation.equals("set_nfc_pin")) {
            tv_pin_text.setText(getString(R.string.set_humo_pin_code));
            tvTitle.setVisibility(View.GONE);
        }
        if (operation.equals("nfc_pin_confirm")) {
            tv_pin_text.setText(getString(R.string.enter_humo_pin_code));
            tvTitle.setVisibility(View.GONE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        height = metrics.heightPixels;
        int width = metrics.widthPixels;

        adapter = new PinLockAdapter(mThumbIds, this, height);
        recyclerView.setAdapter(adapter);

        // Each dot's tag equals the password length that fills it, so
        // findViewWithTag(password.length()) finds the dot for the newest digit.
        for (int i = 1; i <= 4; i++) {

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dpToPx(30), dpToPx(30));
            ll.setMargins(dpToPx(4), 0, dpToPx(4), 0);

            circleView = new CircleView(getContext());
            circleView.setLayoutParams(ll);
            circleView.setTag(i);

            mainLayout.addView(circleView);

        }
        loginPasswordDBHelper = new LoginPasswordDBHelper(getContext());

    }

    private int dpToPx(int dp) {
        // For example, at density 2.75, 30 dp gives round(82.5), which is 83 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Counts fingerprint failures reported through send.
     */
    int error = 0;

    private void deleteValue() {
        // Pressing "back" with nothing typed does nothing.
        if (password.length() > 0) {
            // The dot is greyed before shortening. For example, "123" greys dot 3 and leaves "12".
            deleteDots(password.length());
            password = password.substring(0, password.length() - 1).trim();
        }
    }

    private void deleteDots(int tag) {
        CircleView loginDot = (CircleView) mainLayout.findViewWithTag(tag);
        loginDot.changeBackgroundColor(getResources().getColor(R.color.greyMain));
    }

    /**
     * Resets the entry and all four dots; used between the first and repeated entry and after any
     * error.
     */
    private void clearData() {
        password = "";
        for (int i = 1; i <= 4; i++) {
            CircleView loginDot = (CircleView) view.findViewWithTag(i);
            loginDot.changeBackgroundColor(getResources().getColor(R.color.greyMain));
        }
    }

    /**
     * Shows the error snackbar and wipes the entry, so the user starts the four digits again.
     */
    private void error() {
        ((BaseActivity) getActivity()).snackBar(getString(R.string.validation_error_pin_code), true);
        clearData();
    }

    /**
     * Sends the typed PIN as a CHANGE_PIN request through whichever host is showing the fragment;
     * the reply arrives at response.
     */
    private void changePin() {
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).sendRequest(password, DB_TYPES.CHANGE_PIN, true);
        else
            ((HomeActivity) getActivity()).sendRequest(password, DB_TYPES.CHANGE_PIN, true);
    }

    private void filDots(int tag) {
        ((CircleView) mainLayout.findViewWithTag(tag))
                .changeBackgroundColor(getResources().getColor(R.color.mainColor));

        // Acts only on the fourth digit. Both checks hold together because putValue passes
        // password.length() as the tag.
        if (tag == 4 && password.length() == 4) {
            if (operation.equals("registration") || operation.equals("sign_in")) {
                // The 250 ms delay leaves the fourth dot drawn filled for a moment before
                // clearData greys it or the request goes out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 1234 then 1243 calls error. That clears the dots but leaves
                        // first false and pinCode at 1234, so the next entry is again compared
                        // with 1234.
                        if (first) {
                            pinCode = password;
                            tv_pin_text.setText(getString(R.string.repeat_pin));
                            clearData();
                            first = false;
                        } else {
                            if (pinCode.equals(password)) {
                                changePin();
                            } else {
                                error();
                            }
                        }
                    }
                }, 250);
            } else if (operation.equals("change_pin")) {
                // This branch runs without the delay. The old PIN is checked first, and a match
                // sets newPin so the next entries follow the same enter-and-repeat steps.
                if (newPin) {
                    if (first) {
                        pinCode = password;
                        tv_pin_text.setText(getString(R.string.repeat_pin));
                        clearData();
                        first = false;
                    } else {
                        if (pinCode.equals(password)) {
                            changePin();
                        } else {
                            error();
                        }
                    }
                } else if (password.equals(loginPasswordDBHelper.getPin())) {
                    tv_pin_text.setText(getString(R.string.enter_new_pin));
                    tvTitle.setText(getString(R.string.enter_new_pin));
                    clearData();
                    newPin = true;
                } else {
                    error();
                }
            } else if (operation.equals("set_nfc_pin")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (first) {
                        pinCode = password;
                        tv_pin_text.setText(getString(R.string.repeat_pin_humo));
                        clearData();
                        first = false;
                    } else {
                        // On a match the PIN goes to the host through PinInterface.setPin. On a
                        // mismatch the prompt switches to the confirm text and first stays false.
                        if (pinCode.equals(password)) {
                            ((PinInterface) getActivity()).setPin(pinCode);
                        } else {
                            error();
                            tv_pin_text.setText(getString(R.string.confirm_humo_pin));
                        }
                    }
                }, 250);
            } else if (operation.equals("nfc_pin_confirm")) {
                // The expected PIN comes from Paper; a null value never equals the entry, so every
                // attempt then fails.
                String nfc_pin = Paper.book().read("nfc_humo_pin");
                if (password.equals(nfc_pin)) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        ((PinInterface) getActivity()).setPin(password);
                    }, 250);
                } else {
                    error();
                }
            } else {
                // Covers every remaining operation: the entry must match the stored PIN, then a
                // SIGN_IN request is sent with an empty payload.
                if (password.equals(loginPasswordDBHelper.getPin())) {
                    ((MainActivity) getActivity()).sendRequest("", DB_TYPES.SIGN_IN, true);
                } else {
                    error();
                }
            }
        }
    }

    @Override
    public void putValue(String value) {
        // Called by PinLockAdapter for each key; labels other than "back" are appended as typed.
        if (click) {
            if (value.equals("back")) {
                deleteValue();
            } else {
                // Digits beyond the fourth are ignored.
                if (password.length() < 4) {
                    password += value;
                    filDots(password.length());
                }
            }
        }
    }

    @Override
    public void clearAll() {
    }

    @Override
    public void send(boolean ok, String message) {
        // An accepted fingerprint shows "success", fills all four dots and continues as if the PIN
        // were right.
        if (ok) {
            mThumbIds = new String[]{
                    "1", "2", "3",
                    "4", "5", "6",
                    "7", "8", "9",
                    "success", "0", "back"
            };
            adapter = new PinLockAdapter(mThumbIds, this, height);
            recyclerView.setAdapter(adapter);

            for (int i = 1; i <= 4; i++)
                ((CircleView) mainLayout.findViewWithTag(i)).changeBackgroundColor(getResources().getColor(R.color.mainColor));

            if (operation.equals("nfc_pin_confirm"))
                ((PinInterface) getActivity()).setPin(Paper.book().read("nfc_humo_pin"));
            else
                ((MainActivity) getActivity()).sendRequest("", DB_TYPES.SIGN_IN, true);

        } else if (message.equals("cancel")) {
            // A cancelled scan only swaps the key to "disable" and leaves stored state alone.
            mThumbIds = new String[]{
                    "1", "2", "3",
                    "4", "5", "6",
                    "7", "8", "9",
                    "disable", "0", "back"
            };
            adapter = new PinLockAdapter(mThumbIds, this, height);
            recyclerView.setAdapter(adapter);

        } else {
            // on the 5th and 6th failed fingerprint attempt fingerprint login is switched off
            error++;
            if (error == 5 || error == 6) {
                loginPasswordDBHelper.changeFingerprintState("off");
                mThumbIds = new String[]{
                        "1", "2", "3",
                        "4", "5", "6",
                        "7", "8", "9",
                        "disable", "0", "back"
                };
            } else {
                // Failures one to four, and seven onward, show "error" instead.
                mThumbIds = new String[]{
                        "1", "2", "3",
                        "4", "5", "6",
                        "7", "8", "9",
                        "error", "0", "back"
                };
            }


            // Labels are fixed when an adapter is built, so a new adapter is set to redraw the
            // keypad.
            adapter = new PinLockAdapter(mThumbIds, this, height);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // Skips replies that arrive after the fragment has lost its context.
        if (getContext() != null) {
            if (response.dbTypes == DB_TYPES.CHANGE_PIN) {
                // In change_pin the session key becomes the digest of the new PIN, the PIN is
                // stored locally and the screen closes. In the set flows the reply leads on to
                // SIGN_IN.
                if (operation.equals("change_pin")) {
                    // A failure here is only printed; insertPin and the back navigation still run.
                    try {
                        AppSettings.getSession();
                        MobileSession.setKey(Digest.getDigest(password.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loginPasswordDBHelper.insertPin(password);
                    ((BaseActivity) getActivity()).snackBar(getString(R.string.operation_success), false);
                    getActivity().onBackPressed();
                } else
                    ((MainActivity) getActivity()).sendRequest("", DB_TYPES.SIGN_IN, true);
            } else if (response.dbTypes == DB_TYPES.SIGN_IN) {
                // The account is passed to HomeActivity as JSON in "client_info". finishAffinity
                // then closes this task's activities.
                ClientAccount clientAccount = (ClientAccount) response.result;

                Gson gson = new Gson();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("client_info", gson.toJson(clientAccount));
                getActivity().startActivity(intent);
                getActivity().finishAffinity();
            } else if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).sendRequest("", DB_TYPES.SIGN_IN, true);
            }
        }
    }

    /**
     * Requests DOWNLOAD_PAYMENTS with an empty payload through MainActivity.
     */
    private void updatePayment() {
        ((MainActivity) getActivity()).sendRequest("", DB_TYPES.DOWNLOAD_PAYMENTS, true);
    }

    /**
     * Inner, not static, because it calls the fragment's dpToPx and getActivity. It draws a filled
     * circle on a transparent 30 dp bitmap.
     */
    public class CircleView extends androidx.appcompat.widget.AppCompatImageView {

        private Paint paint;

        public CircleView(Context context) {
            super(context);
            Bitmap bitmap = Bitmap.createBitmap(dpToPx(30), dpToPx(30), Bitmap.Config.ARGB_8888);
            paint = new Paint();
            paint.setColor(getActivity().getResources().getColor(R.color.greyMain));
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);

            // A radius of half the width fills the square edge to edge; for an 83 px bitmap the
            // centre and radius are both 41.
            int cx = bitmap.getWidth() / 2, cy = bitmap.getHeight() / 2, radius = bitmap.getWidth() / 2;
            canvas.drawCircle(cx, cy, radius, paint);

            setImageBitmap(bitmap);
        }

        /**
         * Repaints a fresh bitmap in the given colour: greyMain marks an empty dot, mainColor a
         * filled one.
         */
        public void changeBackgroundColor(int color) {
            Bitmap bitmap = Bitmap.createBitmap(dpToPx(30), dpToPx(30), Bitmap.Config.ARGB_8888);
            paint = new Paint();

            paint.setColor(color);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);

            int cx = bitmap.getWidth() / 2, cy = bitmap.getHeight() / 2, radius = bitmap.getWidth() / 2;
            canvas.drawCircle(cx, cy, radius, paint);

            setImageBitmap(bitmap);
        }
    }
}
