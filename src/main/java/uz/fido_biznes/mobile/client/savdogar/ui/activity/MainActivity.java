/*
 * Runs the app's start: it shows a splash, requires the phone-state permission, and runs a startup
 * check. It then either opens sign-in or asks the server to initialise the PIN session.
 * sendRequest and startApp run DbApi calls on background tasks that report back through handler.
 * handler chooses between session-expired handling, an error snackbar, opening the PIN screen, and
 * passing the response to whatever fragment is in frameContainer. Some request types read values
 * saved by an earlier request, so the registration and forgot-password steps must run in order.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.AppSignatureHelper;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask;
import uz.fido_biznes.mobile.client.savdogar.actions.StartAppHandler;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.FlexibleUpdateDialog;
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.MustUpdateDialog;
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.OpenAppSettingsDialog;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnCancelRequestListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.StartAppHandlerListener;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.DbApi;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SignIn;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.Splash;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;

public class MainActivity extends BaseActivity implements StartAppHandlerListener, OnCancelRequestListener {

    /**
     * This is the request code for the phone-state permission request, not the permission itself.
     */
    public static int READ_PHONE_STATE = 1;
    String resultCode;
    private LoginPasswordDBHelper dbHelper;
    private String version;
    private TopLevelAsyncTask.CustomAsyncTask customStaticAsyncTask;

    private String phone_number;
    private String card_number;
    private String date_expire;

    private MobileDBHelper mobileDBHelper;

    /**
     * Time at which sendRequest last showed progress. handler compares against it to decide
     * whether to delay delivering a response.
     */
    private long pausedMillis;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checks only the latest task, because each sendRequest or startApp call replaces
            // customStaticAsyncTask. After onBackPressed or onCancelRequest, this drops the
            // result.
            if (customStaticAsyncTask.isCancelled()) {
                return;
            }
            if (msg.what == 1) {
                response = (PipeLineResponse) msg.obj;
                resultCode = response.resultCode;

                // "-10" means the session has expired
                if (resultCode != null && resultCode.equals("-10")) {
                    hideProgress();
                    snackBarForSession();
                } else {
                    // A missing result code is treated as failure "1" with a generic retry
                    // message, which the error branch below shows in a snackbar.
                    if (resultCode == null) {
                        resultCode = "1";
                        response.message = getString(R.string.please_try_later);
                    }

                    if (resultCode.equals("0")) {

                        // For INIT_PIN, the session key is the digest of the locally stored PIN's
                        // bytes. An exception here is only printed, and the PIN screen still
                        // opens.
                        if (response.dbTypes == DB_TYPES.INIT_PIN) {
                            try {
                                AppSettings.getSession();
                                MobileSession.setKey(Digest.getDigest(dbHelper.getPin().getBytes()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            switchFragment(PinLockFragment.newInstance("pin_sign_in"));

                        } else {


                            // Example: progress shown at 10000 ms and a response at 11500 ms give
                            // 1500, so delivery waits another 1000 ms; a response at 15000 ms
                            // gives 5000, which exceeds 4000, so delivery is immediate.
                            // pausedMillis changes only for requests with isProgress true. The
                            // fragment in frameContainer must implement ResponseMessage, because
                            // it is cast without a check.
                            long diffMillis = Calendar.getInstance().getTimeInMillis() - pausedMillis;

                            if (diffMillis > 4000) {
                                ((ResponseMessage) getSupportFragmentManager().findFragmentById(R.id.frameContainer)).response(response);
                                hideProgress();
                            } else {
                                postDelayed(() -> {
                                    ((ResponseMessage) getSupportFragmentManager().findFragmentById(R.id.frameContainer)).response(response);
                                    hideProgress();
                                }, 1000L);
                            }

                        }


                    } else {
                        hideProgress();
                        snackBar(response.message, true);
                    }

                }

            }
        }
    };

    private PipeLineResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paper storage is read by CHANGE_PASSWORD below and written by NotificationService, and
        // it needs this init first.
        Paper.init(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameContainer, new Splash())
                .commit();


        dbHelper = new LoginPasswordDBHelper(getApplicationContext());
        // init runs only after dbHelper exists, because checkForFingerPrint and the startup flow
        // both read it.
        init();
    }



    private void init() {
        // Without the permission, checkPermission has already asked for it, and
        // onRequestPermissionsResult calls init again once it is granted.
        if(checkPermission()) {
            checkForFingerPrint();
            mobileDBHelper = new MobileDBHelper(getApplicationContext());
            try {
                // A version that cannot be read becomes "0", and that value is sent with SIGN_IN.
                version = String.valueOf(mobileDBHelper.getVersionId());
            } catch (Exception e) {
                version = "0";
            }
            executeStartApp(80);
        }
    }


    @Override
    public void onRequestPermissionsResult(int REQUEST_CODE, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(REQUEST_CODE, permissions, grantResults);


        // permissions and grantResults are parallel arrays, and only the phone-state entry is
        // acted on. A denial opens the dialog that leads to app settings, because init will not
        // get past the permission check without it.
        for(int i=0;i<grantResults.length;i++){

            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)){

                if(grantResults[i]== PackageManager.PERMISSION_DENIED){

                    new OpenAppSettingsDialog(this).launch();
                }else {
                    init();
                }


            }
        }
    }

    public boolean checkPermission(){

        // Returns true only when the permission is already granted. Otherwise it starts the system
        // request and returns false, and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},READ_PHONE_STATE);
            return false;

        }else{
            return true;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the task and clearing queued handler messages stops a late response from
        // being processed after the user goes back.
        if (customStaticAsyncTask != null) {
            customStaticAsyncTask.cancel(true);
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void checkForFingerPrint() {
        new Thread(() -> {
            // Runs off the main thread because it reads and writes the local databases. An empty
            // stored state is treated as a first start: cached reference data, the version ID and
            // the stored PIN are wiped. The state then becomes "on" only when the API level is at
            // least 23, a sensor is detected and a fingerprint is enrolled; otherwise it is "off".
            String fingerprintState = dbHelper.getFingerPrintState();

            if (fingerprintState.isEmpty()) {
                MobileDBHelper mobileDBHelper = new MobileDBHelper(getApplicationContext());
                mobileDBHelper.clearRefParamTable();
                mobileDBHelper.clearServiceListTable();
                mobileDBHelper.clearGroupListTable();
                mobileDBHelper.clearpaymentDetailTable();
                mobileDBHelper.clearVersionID();

                dbHelper.deletePin();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FingerprintManagerCompat fingerPrintManager = FingerprintManagerCompat.from(getApplicationContext());
                    if (fingerPrintManager.isHardwareDetected()) {
                        if (!fingerPrintManager.hasEnrolledFingerprints()) {
                            fingerprintState = "off";
                        } else {
                            fingerprintState = "on";
                        }
                    } else {
                        fingerprintState = "off";
                    }
                } else {
                    fingerprintState = "off";
                }

                dbHelper.changeFingerprintState(fingerprintState);
            }

            // Sets the inherited fingerprint field from this background thread. A stored value
            // that was not empty is used as it is.
            fingerprint = fingerprintState;
        }).start();
    }

    public void switchFragment(androidx.fragment.app.Fragment fragment) {

        // Replaces the current fragment without a back stack entry, so pressing Back does not
        // return to it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit();
    }

    public void switchFragmentAddToBackStack(androidx.fragment.app.Fragment fragment, String backStackName) {

        // Adds the fragment over the current one and records the transaction under backStackName,
        // so pressing Back pops only this fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .add(R.id.frameContainer, fragment)
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * The type of object depends on requestType. It is a HashMap for GET_SIGN_IN_SMS,
     * START_REGISTRATION and CHECK_FORGOT_PASSWORD, and a String for FINISH_REGISTRATION,
     * START_WHITH_FORGOT_PASSWORD, CHANGE_PASSWORD and CHANGE_PIN. It is ignored for SIGN_IN, and
     * types without a case send nothing.
     */
    public void sendRequest(Object object, DB_TYPES requestType, boolean isProgress) {
        if(isProgress){
            pausedMillis = Calendar.getInstance().getTimeInMillis();
            showProgress();
        }


        // The call runs on a background task, and DbApi reports back through handler, which was
        // created on the main thread.
        customStaticAsyncTask = new TopLevelAsyncTask.CustomAsyncTask(() -> {
            DbApi dbApi = new DbApi(getBaseContext(), handler);

            HashMap<String, String> hashMap;
            switch (requestType) {
                case SIGN_IN:
                    dbApi.signIn(dbHelper.getLoginData().getPhoneNumber(), String.valueOf(LocaleHelper.getSelectedLang(getApplicationContext())), version);
                    break;
                case GET_SIGN_IN_SMS:
                    hashMap = (HashMap<String, String>) object;
                    String phone = hashMap.get("login");
                    // The phone number is saved locally so that SIGN_IN, FINISH_REGISTRATION and
                    // INIT_PIN can read it later.
                    dbHelper.insertLoginData(phone);
                    String password = hashMap.get("password");
                    dbApi.getSignInSms(phone, password, getAppHashKey());
                    break;
                case START_REGISTRATION:
                    hashMap = (HashMap<String, String>) object;
                    String phone2 = hashMap.get("login");
                    dbHelper.insertLoginData(phone2);
                    String password2 = hashMap.get("password");
                    dbHelper.insertPassword(password2);
                    // card_number and date_expire are kept in fields for FINISH_REGISTRATION, so
                    // registration must finish in this same activity instance.
                    card_number = hashMap.get("card_number");
                    date_expire = hashMap.get("date");
                    dbApi.startRegistr(phone2, card_number, date_expire, getAppHashKey());
                    break;
                case FINISH_REGISTRATION:
                    // Reads the phone number and password saved by START_REGISTRATION and passes
                    // object as a String.
                    dbApi.finishRegistr(dbHelper.getLoginData().getPhoneNumber(), card_number, date_expire, dbHelper.getPassword(), String.valueOf(LocaleHelper.getSelectedLang(getApplicationContext())), (String) object, "0");
                    break;

                case CHECK_FORGOT_PASSWORD:
                    hashMap = (HashMap<String, String>) object;

                    phone_number = hashMap.get("phone");
                    card_number = hashMap.get("card_number");
                    // SIGN_IN and INIT_PIN read the phone from here, as after GET_SIGN_IN_SMS.
                    dbHelper.insertLoginData(phone_number);

                    dbApi.checkForgotPass(phone_number, card_number, getAppHashKey());
                    break;
                case START_WHITH_FORGOT_PASSWORD:
                    // Uses phone_number and card_number kept by CHECK_FORGOT_PASSWORD, so that
                    // request must run first.
                    dbApi.startWithForgotPass(phone_number, card_number,
                            String.valueOf(LocaleHelper.getSelectedLang(getApplicationContext())),
                            (String) object, "0");
                    break;
                case CHANGE_PASSWORD:
                    // The client ID is read from Paper under "client_id" at the time of sending.
                    dbApi.changePassword((String) Paper.book().read("client_id"), (String) object);
                    break;
                case CHANGE_PIN:
                    // The PIN is saved locally before sending, and INIT_PIN later derives the
                    // session key from this stored value.
                    dbHelper.insertPin((String) object);
                    dbApi.changePin((String) object);

                    break;

            }
        });
        customStaticAsyncTask.execute();
    }

    /**
     * Returns the first signature hash from AppSignatureHelper, or an empty string if there is
     * none. The result is sent with the SMS and registration requests.
     */
    private String getAppHashKey() {
        String appHashKey = "";
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        ArrayList<String> appSignature = appSignatureHelper.getAppSignatures();

        if (appSignature.size() > 0) {
            appHashKey = appSignature.get(0);
        }

        return appHashKey;
    }

    private void showDialogMessage(String msg) {
        // Skipped when the activity is already destroyed. The dialog cannot be cancelled: one
        // button finishes the activity, and the other starts a fresh MainActivity and finishes
        // this one, which reruns the whole startup.
        if (getApplicationContext() != null && !isDestroyed()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogTheme);
            alertDialog.setTitle(getString(R.string.error_data));
            alertDialog.setMessage(msg);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Выйти", (dialog, which) -> MainActivity.this.finish());
            alertDialog.setNegativeButton("Повторить", (dialog, which) -> {
                dialog.dismiss();

                startActivity(new Intent(this, MainActivity.class));
                MainActivity.this.finish();
            });
            alertDialog.create().show();
        }
    }

    /**
     * An empty stored PIN sends the user to SignIn. Otherwise INIT_PIN is requested with the
     * stored phone number, and handler opens the PIN screen on success.
     */
    private void startApp() {
        if(dbHelper.getPin().isEmpty()) {
            switchFragment(new SignIn());
        }else {
            customStaticAsyncTask = new TopLevelAsyncTask.CustomAsyncTask(() -> {
                DbApi dbApi = new DbApi(MainActivity.this, handler);
                dbApi.initPin(dbHelper.getLoginData().getPhoneNumber());
            });

            customStaticAsyncTask.execute();
        }
    }

    @Override
    public void startAppResult(int requestCode, StartAppHandler.Results results) {
        // A result of 0 continues unless error_code is positive, 1 forces an update, and 2 offers
        // an optional update whose continue action calls startApp. Any other value shows the
        // string resource held in msg.
        if (results.result == 0) {
            if (results.error_code > 0) {
                showDialogMessage(results.error_message);
            } else {
                startApp();
            }
        } else if (results.result == 1) {
            new MustUpdateDialog(this).launch();
        } else if (results.result == 2) {
            new FlexibleUpdateDialog(this, new FlexibleUpdateDialog.ContinueAppInterface() {
                @Override
                public void continueApp() {
                    startApp();
                }
            }).launch();
        } else {
            showDialogMessage(MainActivity.this.getString(results.msg));
        }
    }

    @Override
    public void executeStartApp(int requestcode) {
        // The session token is the current time in milliseconds followed by a device ID; for
        // example, 1000 and "x1" give "1000x1". The telephony ID is tried first, and ANDROID_ID is
        // used instead if it is null, empty or throws.
        String sessionToken = String.valueOf(new Date().getTime());
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {

        }
        if (deviceId == null || (deviceId.length() == 0))
            deviceId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        sessionToken = sessionToken + deviceId;
        StartAppHandler startAppHandler = new StartAppHandler(requestcode, sessionToken, this);
        startAppHandler.execute();
    }

    @Override
    public void onCancelRequest() {
        // Only the latest task can be cancelled, and handler then ignores its results.
        if (customStaticAsyncTask != null) {
            customStaticAsyncTask.cancel(true);
        }
    }


}
