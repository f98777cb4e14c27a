/*
 * Hosts the signed-in client's screens in one container, R.id.homeContainer, and switches them
 * from the navigation drawer, the toolbar buttons and back presses, keeping the toolbars, title
 * and drawer lock in step with whichever fragment is on top. Screens send server requests through
 * sendRequest, which runs one DbApi call per DB_TYPES value inside a CustomAsyncTask and routes
 * the reply through a main-looper handler to the fragment on top, which must implement
 * ResponseMessage. Some replies are cached in public lists and in clientAccount for fragments to
 * read. Some request types read values that fragments or earlier requests left in fields, such as
 * the card map kept from CHECK_CARD for ADD_CARD or the limit card numbers. Replacing a screen or
 * pressing back cancels the pending request, and a reply is delivered only if no newer request was
 * sent after it; the activity also opens a session through a StartAppHandler, INIT_PIN and SIGN_IN
 * chain and offers a flexible Play in-app update.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.AppSignatureHelper;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask;
import uz.fido_biznes.mobile.client.savdogar.actions.StartAppHandler;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositGroupType;
import uz.fido_biznes.mobile.client.savdogar.beans.Filter;
import uz.fido_biznes.mobile.client.savdogar.beans.KeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.MyDeposit;
import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplateKeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.beans.client.ClientAccount;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.dialogs.ChangeLanguageDialog;
import uz.fido_biznes.mobile.client.savdogar.dialogs.FilterDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.BaseInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnCancelRequestListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.StartAppHandlerListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.DbApi;
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.FeedbackFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MIBFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SettingsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches.BranchFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion.ConversionFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.BaseDepositFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositCalculateFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositOperationsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.NewDepositInfoFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.OfferFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.AddLimitFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.CardLimitsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.LimitMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.LocalMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.AddCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ManageCardsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.MoneyTransferMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.ReceiveMoneyTransferFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring.BaseMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.news.NewsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PHistory;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PHistoryInterface;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PReceiversFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.TemplateFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates.RateCurrencyFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.qr.QRscannerFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;

/**
 * Implements the picker callbacks (ChooseCardInterface, PinInterface, P2PHistoryInterface) by
 * closing the picker and forwarding the picked value to the screen beneath it, and the start-app
 * callbacks that open a session.
 */
public class HomeActivity extends BaseActivity implements OnCancelRequestListener, ChooseCardInterface, StartAppHandlerListener,
        P2PHistoryInterface, PinInterface {

    /**
     * Version id read from MobileDBHelper in onCreate, or "0" if reading it throws; sent with
     * every SIGN_IN request.
     */
    private String version;
    /**
     * Request map shared across sendRequest calls: most map-based cases overwrite it, and ADD_CARD
     * reads exp_date, card_number, is_main and card_name from whatever map was stored last, so the
     * CHECK_CARD map must also carry is_main and card_name and no other map request may run
     * between the two.
     */
    private HashMap<String, String> hashMapString;
    /**
     * Last reply taken by the handler; it is handed whole to the fragment on top.
     */
    private PipeLineResponse response;
    /**
     * Scratch slot for the fragment currently in homeContainer, read again before each check
     * because the container changes after every transaction.
     */
    private Fragment fragment;
    private MobileDBHelper mobileDBHelper;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.toolBAR)
    Toolbar toolBAR;
    @BindView(R.id.toolBAR2)
    Toolbar toolBAR2;
    @BindView(R.id.tvMainTitle)
    MyTextView tvMainTitle;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.imageQr)
    ImageView imageQr;
    @BindView(R.id.ivAdditional)
    ImageView ivAdditional;
    /**
     * Bar holding both toolbars and the title row; bothToolbarVisibility hides or shows it as one,
     * and setTitle always makes it visible.
     */
    @BindView(R.id.relativeLayoutMain)
    RelativeLayout relativeLayoutMain;

    @BindView(R.id.imageLanguage)
    ImageView imageLanguage;

    @BindView(R.id.textViewLanguage)
    MyTextView textViewLanguage;
    /**
     * Language chooser in the toolbar; switchFragment sets its visibility after each swap, and
     * among the drawer items only Settings shows it.
     */
    @BindView(R.id.linearLayoutLanguage)
    LinearLayout linearLayoutLanguage;

    @BindView(R.id.imageView)
    ImageView imageView;

    private boolean isDarkTheme=false;

    /**
     * Handler created on the main thread, used in onCreate to wire the drawer after a delay.
     */
    private Handler navDrawerRunnable = new Handler();

    /**
     * Signed-in client with its accounts, passed in as JSON under "client_info"; null when the
     * activity is started without extras, and every card-list getter and every request type that
     * sends the client id needs it set.
     */
    public ClientAccount clientAccount;

    /**
     * Task of the most recent sendRequest; switchFragment, onCancelRequest and back navigation
     * cancel it, and the reply handler drops every reply while it is cancelled. The handler reads
     * it without a null check, so replies are expected only after sendRequest has set it.
     */
    private TopLevelAsyncTask.CustomAsyncTask customStaticAsyncTask;
    /**
     * Counts sendRequest calls; a reply is passed on only if its own number still equals this one,
     * so only the newest request reaches a fragment.
     */
    private int requestSeq;


    /**
     * Replaced by a successful GET_PAYMENT_TEMPLATE reply before that reply reaches the fragment,
     * so the fragment can read it inside response().
     */
    public ArrayList<TemplateKeyValue> templatePaymentParams = new ArrayList<TemplateKeyValue>();
    /**
     * Replaced, together with personalAccountArrayList, by a successful GET_PAYMENT_TEMPLATE_LIST
     * reply: this one from its result, the other from its additionalObject.
     */
    public ArrayList<TemplatePaymentList> templatePaymentLists = new ArrayList<TemplatePaymentList>();
    /**
     * Time in milliseconds at which the last request that showed progress was sent.
     */
    private long pausedMillis;
    /**
     * Stored login data: its phone number is sent with INIT_PIN and SIGN_IN, and its PIN is
     * digested into the session key after INIT_PIN succeeds.
     */
    private LoginPasswordDBHelper dbHelper;
    public ArrayList<PersonalAccount> personalAccountArrayList = new ArrayList<PersonalAccount>();
    /**
     * Replaced by each successful GET_DEPOSIT_TYPES reply.
     */
    public ArrayList<DepositGroupType> depositGroupTypeArrayList = new ArrayList<DepositGroupType>();
    /**
     * Replaced by each successful GET_DEPOSITS_LIST reply.
     */
    public ArrayList<MyDeposit> myDepositList = new ArrayList<MyDeposit>();

    public Filter filter;
    /**
     * Card numbers for monitoring, set by setMonitoringCards; GET_SV_GATE_HISTORIES sends all of
     * them and Get_Humo_Monitoring picks one, so it must be set before either request type is
     * sent.
     */
    private String[] monitoringCards;
    public String selectedCardNumberFilter;

    public Integer selectedDateIdFilter;

    public String monitoringBeginDate;

    public String monitoringEndDate;


    /**
     * Card numbers that fragments set before SET_SV_GATE_LIMIT and DELETE_CARD_LIMIT, which read
     * them from here rather than from the request map; both start empty.
     */
    public String limitMainCardNumber="";
    public String limitCardNumber="";

    /**
     * Result code of the last reply: "0" is success, "-10" and "-13" lead to the session snackbar,
     * and null is treated as "1".
     */
    String resultCode;

    /**
     * Created in onCreate; checkForUpdate, the snackbar action, onActivityResult and onDestroy all
     * use it, so it must exist before any of them run.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Set back to false when a GET_CARD_LIST reply succeeds.
     */
    public boolean needUpdate=false;

    /**
     * Request code for the Play update flow; onActivityResult matches it to know the result
     * belongs to that flow.
     */
    public static final int UPDATE_CODE=3;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both puts use the key "client_info", and a Bundle keeps one value per key, so the JSON
        // string written second is what onCreate and onRestoreInstanceState read back.
        outState.putSerializable("client_info",clientAccount);
        outState.putString("client_info", new Gson().toJson(clientAccount));
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same JSON that onCreate already read from the saved state, so clientAccount is
        // rebuilt a second time after onStart. A missing key gives a null string, which Gson turns
        // into a null clientAccount.
        clientAccount = new Gson().fromJson(savedInstanceState.getString("client_info"), ClientAccount.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binds the @BindView fields; every view access below, including the drawer call inside
        // switchFragment, needs this first.
        ButterKnife.bind(this);

        // Must be created before checkForUpdate at the end of onCreate uses it.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        nav_view.inflateHeaderView(R.layout.nav_header);

        // Shows the home screen; the swap itself runs 200 ms later inside switchFragment, by which
        // time the rest of onCreate, including the clientAccount setup, has run.
        switchFragment(new MainFragment(), View.GONE);

        // Drawer listeners and icons are set 700 ms later, after the 200 ms fragment swap, so
        // drawer item taps are not handled until then.
        navDrawerRunnable.postDelayed(() -> {
            setupDrawerContent(nav_view);
            setupNavigationIcons(nav_view);
        }, 700);

        // A fresh start reads the client from the launching intent's extras; a recreated activity
        // reads the JSON saved by onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                clientAccount = null;
            } else {
                clientAccount = new Gson().fromJson(extras.getString("client_info"), ClientAccount.class);;
            }
        } else {
            clientAccount = new Gson().fromJson(savedInstanceState.getString("client_info"), ClientAccount.class);
        }

        dbHelper = new LoginPasswordDBHelper(getApplicationContext());
        mobileDBHelper = new MobileDBHelper(getApplicationContext());
        // Any failure reading the version falls back to "0", which SIGN_IN then sends.
        try {
            version = String.valueOf(mobileDBHelper.getVersionId());
        } catch (Exception ex) {
            version = "0";
        }
        initLanguage();

        // Asks Play for update info each time the activity is created; the update flow starts only
        // if an update is available.
        checkForUpdate();

    }

    /**
     * Shown once a flexible update has downloaded; the snackbar stays until acted on, and its
     * action calls completeUpdate, which installs the update and restarts the app.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "Обновление скачано",
                        Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Перезагрузить", view -> {
            appUpdateManager.completeUpdate();
        } );

        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.show();
    }


    /**
     * Registered in onActivityResult after the user accepts the update and removed in onDestroy;
     * it reacts only to the DOWNLOADED status and ignores every other install state.
     */
    private InstallStateUpdatedListener updateListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED){
            popupSnackbarForCompleteUpdate();
        }
    };

    /**
     * Queries Play for update info on the UI thread; if an update is available it starts the
     * FLEXIBLE flow with UPDATE_CODE, whose result comes back in onActivityResult. A failed query
     * is ignored, and a SendIntentException is only logged.
     */
    public void checkForUpdate() {
        runOnUiThread(() -> {
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, UPDATE_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        Log.d("=========", String.valueOf(e.getLocalizedMessage()));
                    }
            });

            appUpdateInfoTask.addOnFailureListener(e -> {
            });
        });
    }

    /**
     * Code 1 keeps the layout's default flag and label, as does any code other than 2, 3 or 4.
     */
    private void initLanguage() {
        switch (LocaleHelper.getSelectedLang(getApplicationContext())) {
            case 1:
                break;
            // Codes 2 and 4 show the same flag and label.
            case 2:
                imageLanguage.setImageResource(R.drawable.ic_uzbekistan);
                textViewLanguage.setText(getString(R.string.uzbekc));
                break;
            case 3:
                imageLanguage.setImageResource(R.drawable.ic_united_states);
                textViewLanguage.setText(getString(R.string.english));
                break;
            case 4:
                imageLanguage.setImageResource(R.drawable.ic_uzbekistan);
                textViewLanguage.setText(getString(R.string.uzbekc));
                break;
        }
    }


    /**
     * Each drawer item replaces the whole stack with its screen through switchFragment, and only
     * Settings shows the language chooser. Returning true marks the tapped item as selected; ids
     * not listed are still marked but switch nothing.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_home:
                        switchFragment(new MainFragment(), View.GONE);
                        break;
                    case R.id.nav_news:
                        switchFragment(new NewsFragment(), View.GONE);
                        break;
                    case R.id.nav_rates:
                        switchFragment(new RateCurrencyFragment(), View.GONE);
                        break;
                    case R.id.nav_branches:
                        switchFragment(new BranchFragment(), View.GONE);
                        break;
                    case R.id.nav_templates:
                        switchFragment(new TemplateFragment(), View.GONE);
                        break;
                    case R.id.nav_services:
                        switchFragment(new FeedbackFragment(), View.GONE);
                        break;
                    case R.id.nav_mib:
                        switchFragment(new MIBFragment(), View.GONE);
                        break;
                    case R.id.nav_settings:
                        switchFragment(new SettingsFragment(), View.VISIBLE);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Icons are set only while isDarkTheme is false; otherwise the menu keeps the icons from its
     * menu resource.
     */
    private void setupNavigationIcons(NavigationView navigationView) {
        if (!isDarkTheme) {
            navigationView.getMenu().findItem(R.id.nav_home).setIcon(R.drawable.ic_menu_home_svg);
            navigationView.getMenu().findItem(R.id.nav_news).setIcon(R.drawable.ic_menu_news);
            navigationView.getMenu().findItem(R.id.nav_rates).setIcon(R.drawable.ic_menu_rate);
            navigationView.getMenu().findItem(R.id.nav_branches).setIcon(R.drawable.ic_menu_filiali);
            navigationView.getMenu().findItem(R.id.nav_mib).setIcon(R.drawable.ic_menu_mib);
            navigationView.getMenu().findItem(R.id.nav_services).setIcon(R.drawable.ic_menu_advise);
            navigationView.getMenu().findItem(R.id.nav_templates).setIcon(R.drawable.ic_menu_template);
            navigationView.getMenu().findItem(R.id.nav_settings).setIcon(R.drawable.ic_menu_settings);
        }

    }

    /**
     * Stores the array reference as given; read by the Get_Humo_Monitoring and
     * GET_SV_GATE_HISTORIES requests.
     */
    public void setMonitoringCards(String[] cards) {this.monitoringCards=cards;
    }

    public String[] getMonitoringCards() {
        return this.monitoringCards;
    }

    /**
     * Collects accounts whose card type is "SV" or "GL", in list order; e.g. types [SV, XX, GL]
     * give the first and third. Needs clientAccount set, and each account needs a non-null card
     * type since equals is called on it.
     */
    public ArrayList<Account> getUzsCardList() {
        ArrayList<Account> accountArrayList = new ArrayList<>();
        for (Account account : clientAccount.getAccountArrayList()) {
            if (account.getCard_type().equals("SV") || account.getCard_type().equals("GL"))
                accountArrayList.add(account);
        }
        return accountArrayList;
    }

    /**
     * Keeps only card type "GL", with the same preconditions as getUzsCardList.
     */
    public ArrayList<Account> getHumoCardList() {
        ArrayList<Account> accountArrayList = new ArrayList<>();
        for (Account account : clientAccount.getAccountArrayList()) {
            if (account.getCard_type().equals("GL"))
                accountArrayList.add(account);
        }
        return accountArrayList;
    }

    /**
     * Keeps only card type "SV", with the same preconditions as getUzsCardList.
     */
    public ArrayList<Account> getUzcardCardList() {
        ArrayList<Account> accountArrayList = new ArrayList<>();
        for (Account account : clientAccount.getAccountArrayList()) {
            if (account.getCard_type().equals("SV"))
                accountArrayList.add(account);
        }
        return accountArrayList;
    }


    /**
     * Keeps every account whose currency code is not "000"; e.g. codes [000, 123] keep only the
     * second. Each account needs a non-null currency code.
     */
    public ArrayList<Account> getCurrencyCardList() {
        ArrayList<Account> accountArrayList = new ArrayList<>();
        for (Account account : clientAccount.getAccountArrayList()) {
            if (!account.getCurrency_code().equals("000"))
                accountArrayList.add(account);
        }
        return accountArrayList;
    }

    /**
     * Returns the list that clientAccount gives back, with no filtering.
     */
    public ArrayList<Account> getCardList() {
        ArrayList<Account> accountArrayList = clientAccount.getAccountArrayList();
        return accountArrayList;
    }

    public ClientAccount getClientAccount() {
        return clientAccount;
    }

    /**
     * Color.parseColor needs a string such as "#26995f" and throws IllegalArgumentException on
     * anything it cannot parse; below API 21 the call does nothing.
     */
    public void updateStatusBarColor(String color) {// Color must be in hexadecimal fromat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * First argument sets toolBAR, second toolBAR2; screens pushed with
     * switchFragmentAddToBackStack show toolBAR2, and top-level screens get toolBAR back.
     */
    public void toolBarVisibility(int toolBAR1,int toolBAR2) {

        this.toolBAR.setVisibility(toolBAR1);
        this.toolBAR2.setVisibility(toolBAR2);
    }

    public void bothToolbarVisibility(int isVisible) {
        this.relativeLayoutMain.setVisibility(isVisible);
    }

    /**
     * Adds fragment on top of the current one without animation, after closing the drawer and
     * cancelling the pending request; back pops it, and backStackName lets onBackToTaggedFragment
     * pop to it. Unlike switchFragment the transaction is committed at once.
     */
    public void switchFragmentAddToBackStackReplace(Fragment fragment,String backStackName) {
        drawer_layout.closeDrawers();
        if(customStaticAsyncTask!=null){
            customStaticAsyncTask.cancel(true);
        }
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.homeContainer, fragment).addToBackStack(backStackName).commit();
    }

    /**
     * Adds fragment with slide animations and locks the drawer closed. The pending request is not
     * cancelled, so its reply goes to the new top fragment if it is still the newest request.
     */
    public void switchFragmentAddToBackStack(Fragment fragment,String backStackName) {
        disabledDrawerGesture();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay,R.anim.stay, R.anim.exit_animation)
                .add(R.id.homeContainer, fragment).addToBackStack(backStackName).commit();
        // After 100 ms, once the transaction has run, switches to the second toolbar; ConfirmSms
        // keeps the current toolbar.
        if(!(fragment instanceof ConfirmSms)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    toolBarVisibility(View.GONE, View.VISIBLE);
                }
            }, 100);
        }

    }



    /**
     * Clears the back stack and makes fragment the only screen in the container, after closing the
     * drawer and cancelling the pending request. The swap runs 200 ms later, so anything a caller
     * changes right after the call happens before the new screen appears.
     */
    public void switchFragment(Fragment fragment, int linearLanguageVisibility) {
        drawer_layout.closeDrawers();
        if(customStaticAsyncTask!=null){
            customStaticAsyncTask.cancel(true);
        }
        // Drops any message or callback still queued on the reply handler.
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pops every back stack entry, so back from the new screen cannot return to a
                // pushed one.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment).commit();
                linearLayoutLanguage.setVisibility(linearLanguageVisibility);
            }
        }, 200);

    }

    /**
     * Returns to a named point after a flow ends and resets the status bar colour. The top-level
     * tags rebuild their screen with switchFragment; the card tags pop back to the list screen and
     * refresh it. Any other tag changes only the status bar colour.
     */
    public void onBackToTaggedFragment(String tag) {
        updateStatusBarColor("#26995f");
        switch (tag) {
            // Nothing is switched for "home_fragment".
            case "home_fragment":
                break;
            case "main_fragment":
                switchFragment(new MainFragment(), View.GONE);
                // Posted after switchFragment's own 200 ms runnable with the same delay, so it
                // runs after the swap and resets toolbars and drawer around the new MainFragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bothToolbarVisibility(View.VISIBLE);
                        toolBarVisibility(View.VISIBLE, View.GONE);
                        enableDrawerGesture();
                        nav_view.getMenu().findItem(R.id.nav_home).setCheckable(true);
                        nav_view.getMenu().findItem(R.id.nav_home).setChecked(true);
                    }
                }, 200);

                break;
            // Here the toolbars and drawer are changed at once, before the delayed swap.
            case "template_fragment":
                switchFragment(new TemplateFragment(), View.GONE);
                bothToolbarVisibility(View.VISIBLE);
                toolBarVisibility(View.VISIBLE, View.GONE);
                enableDrawerGesture();
                nav_view.getMenu().findItem(R.id.nav_templates).setCheckable(true);
                nav_view.getMenu().findItem(R.id.nav_templates).setChecked(true);
                break;
            case "mib_fragment":
                switchFragment(new MIBFragment(), View.GONE);
                bothToolbarVisibility(View.VISIBLE);
                toolBarVisibility(View.VISIBLE, View.GONE);
                enableDrawerGesture();
                nav_view.getMenu().findItem(R.id.nav_mib).setCheckable(true);
                nav_view.getMenu().findItem(R.id.nav_mib).setChecked(true);
                break;
            case "manage_cards":
                // Pops the "manage_cards" entry and everything above it; AddCardFragment is pushed
                // under that name from the ManageCardsFragment toolbar button, so the card list
                // comes back on top.
                getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 100 ms the pop has run; the list is refreshed through
                        // UpdateFragmentInterface only if ManageCardsFragment is indeed on top.
                        fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
                        if(fragment instanceof ManageCardsFragment) {
                            bothToolbarVisibility(View.VISIBLE);
                            setTitle(getString(R.string.my_cards), R.drawable.ic_plus);
                            ((UpdateFragmentInterface)fragment).update();
                        }
                    }
                }, 100);

                break;
            case "card_limits_fragment":
                // Same pattern for limits: AddLimitFragment is pushed under "card_limits_fragment"
                // from CardLimitsFragment, so popping that entry shows CardLimitsFragment again,
                // which is then refreshed.
                getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
                        if(fragment instanceof CardLimitsFragment) {
                            bothToolbarVisibility(View.VISIBLE);
                            setTitle(getString(R.string.control_limits), R.drawable.ic_plus);
                            ((UpdateFragmentInterface)fragment).update();
                        }
                    }
                }, 100);

                break;
        }

    }

    /**
     * Locks the drawer closed so a swipe cannot open it over a pushed screen; enableDrawerGesture
     * undoes this when a top-level screen returns.
     */
    public void disabledDrawerGesture() {
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void enableDrawerGesture() {
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    /**
     * Shows the title bar with the given text. Resource 0 sets the side button image to
     * transparent, any other value is used as a drawable id; what the button does is chosen per
     * screen in onClick.
     */
    public void setTitle(String title, int resource) {
        relativeLayoutMain.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        if (resource != 0) {
            ivAdditional.setImageResource(resource);
        } else
            ivAdditional.setImageResource(android.R.color.transparent);
    }

    /**
     * Home mode shows the logo and QR button with empty title text; otherwise both are hidden and
     * the title is shown.
     */
    public void setMainTitle(boolean isMain, String title) {
        if (isMain) {
            tvMainTitle.setText("");
            ivLogo.setVisibility(View.VISIBLE);
            imageQr.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
            imageQr.setVisibility(View.GONE);

            tvMainTitle.setText(title);
        }

    }


    /**
     * Runs one server call chosen by db_type, with requestBody as its input; the body's type
     * depends on db_type and is a String, a HashMap<String,String>, a HashMap<String,Object> or a
     * JsonObject, and a wrong type throws ClassCastException inside the task. With isProgress true
     * the progress view is shown; hiding it is left to the reply handler.
     */
    public void sendRequest(final Object requestBody, final DB_TYPES db_type, boolean isProgress) {
        if (isProgress) {
            pausedMillis = Calendar.getInstance().getTimeInMillis();
            this.showProgress();
        }
        // Numbers this request; e.g. if request 5 is followed by request 6 before 5 answers, 5's
        // reply sees requestSeq 6 and is dropped, while 6's reply is passed on.
        final int sentRequestSeq = ++requestSeq;
        // DbApi posts its replies here; because this handler is bound to the main looper, the
        // reply handler and the fragments it calls run on the UI thread.
        final Handler replyHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (sentRequestSeq == requestSeq)
                    handler.handleMessage(msg);
            }
        };
        // Replaces the previous task in the field, so later cancel calls and the handler's
        // isCancelled check concern only this newest request.
        customStaticAsyncTask = new TopLevelAsyncTask.CustomAsyncTask(() -> {
            final DbApi dbApi = new DbApi(getBaseContext(), replyHandler);
            switch (db_type) {
                // The body is a single String, sent as addCard's third argument next to the fixed
                // value "card1".
                case ADD_CARD:
                    // reuses the card data stored by the preceding CHECK_CARD request
                    dbApi.addCard(hashMapString.get("exp_date"), hashMapString.get("card_number"), (String) requestBody, "card1", hashMapString.get("is_main"), hashMapString.get("card_name"));
                    break;
                case BLOCK_CARD:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.blockCard(hashMapString.get("card_number"),hashMapString.get("reason"));
                    break;
                case CHECK_CARD:
                    // Keeps the map in hashMapString for a following ADD_CARD; getAppHashKey gives
                    // the first app signature or an empty string.
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.checkCard(hashMapString.get("exp_date"), hashMapString.get("card_number"), getAppHashKey());
                    break;
                case DELETE_CARD:
                    dbApi.deleteCard((String) requestBody);
                    break;
                case DOWNLOAD_PAYMENTS:
                    dbApi.downloadPayments();
                    break;
                case GET_CARD_LIST:
                    dbApi.getCardList();
                    break;
                case PREPARE_PAYMENT:
                    // Here contract_id must be a String, parsed to int; CREAT_PAYMENT expects it
                    // already as an Integer and SAVE_PAYMENT_TEMPLATE as a String.
                    HashMap<String, Object> hashMapObjectRequest = (HashMap<String, Object>) requestBody;
                    dbApi.preparePayment((String) hashMapObjectRequest.get("level_position"),
                            Integer.parseInt((String) hashMapObjectRequest.get("contract_id")),
                            (String) hashMapObjectRequest.get("detail_code"),
                            (ArrayList<KeyValue>) hashMapObjectRequest.get("keyValueList")
                    );
                    break;
                case CREAT_PAYMENT:
                    hashMapObjectRequest = (HashMap<String, Object>) requestBody;
                    String amount = "";
                    // Takes the value of the last key_value entry whose key is "AMOUNT", or "" if
                    // there is none; e.g. [PHONE=..., AMOUNT=5000] sends amount "5000" along with
                    // the full list.
                    ArrayList<KeyValue> keyValueList = (ArrayList<KeyValue>) hashMapObjectRequest.get("key_value");
                    for (int i = 0; i < keyValueList.size(); i++)
                        if (keyValueList.get(i).getKey().equals("AMOUNT"))
                            amount = keyValueList.get(i).getValue();
                    dbApi.createPayment((Integer) hashMapObjectRequest.get("contract_id"), (ArrayList<KeyValue>) hashMapObjectRequest.get("key_value"), amount);
                    break;
                case GET_OPERATION_INFO:
                    // Sends the fixed operation name "CARD_TO_CARD", with the receiver card before
                    // the sender card.
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.getOperationInfo("CARD_TO_CARD", hashMapString.get("card_receiver"), hashMapString.get("card_sender"));
                    break;
                case Print_monitoring:
                    dbApi.printMonitoring((String) requestBody);
                    break;
                case Get_P2p_Available_Banks:
                    dbApi.getAvailableBanksList();
                    break;
                case Get_Humo_Monitoring:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    String humoCard = "";
                    // Picks the last monitoring card starting with "9860", or "" if none matches;
                    // monitoringCards must already be set.
                    for (String card : this.monitoringCards) {
                        if (card.startsWith("9860"))
                            humoCard=card;
                    }
                    dbApi.getHumoMonitoring(humoCard, hashMapString.get("start_date"), hashMapString.get("end_date"));
                    break;
                case GET_NEWS_LIST:
                    dbApi.getNews_List("1");
                    break;
                case GET_COURSE_LIST:
                    dbApi.getCourseList();
                    break;
                case CREATE_ONLINE_APPLICATION:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.createOnlineApplication(hashMapString.get("fio"), hashMapString.get("theme"), hashMapString.get("mobile_phone"), hashMapString.get("email"), hashMapString.get("text"));
                    break;
                case GET_DEPOSIT_TYPES:
                    // This case and the other client-id cases below read clientAccount, so they
                    // need it set.
                    dbApi.getDepositTypes(clientAccount.getClient_id());
                    break;
                case CREATE_DEPOSIT:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.createDeposit(clientAccount.getClient_id(), hashMapString.get("deposit_type"), hashMapString.get("card_number"), hashMapString.get("sum"));
                    break;
                case GET_DEPOSITS_LIST:
                    dbApi.getDepositList(clientAccount.getClient_id());
                    break;
                case GET_DEPOSIT_OPERATIONS:
                    dbApi.getDepositOperations(clientAccount.getClient_id(), (String) requestBody);
                    break;
                case GET_DEPOSIT_OPER_HISTORIES:
                    dbApi.getDepositOperHistories(clientAccount.getClient_id(), (String) requestBody);
                    break;
                case GET_DEPOSIT_PERCENT_OPER_HIS:
                    dbApi.getDepositPercentOperHistories(clientAccount.getClient_id(), (String) requestBody);
                    break;
                case EXECUTE_DEPOSIT_OPERATION:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.executeDepositOperation(
                            hashMapString.get("dep_id"),
                            hashMapString.get("oper_id"),
                            hashMapString.get("amount"),
                            hashMapString.get("card_number"),
                            clientAccount.getClient_id()
                    );
                    break;
                case CALC_DEPOSITE:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.calculateDeposite(clientAccount.getClient_id(), hashMapString.get("deposit_type"), hashMapString.get("amount"));
                    break;
                case CALC_DEPOSITE_MANUAL:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.calculateDepositeManual(clientAccount.getClient_id(), hashMapString.get("term"), hashMapString.get("percent"), hashMapString.get("amount"), "");
                    break;
                case GET_CONVERSION_RATES:
                    dbApi.get_conversion_rates();
                    break;
                case EXECUTE_CONVERSION:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    // amount must parse as a double: "12.5" works, while an empty string or a
                    // missing key throws inside the task.
                    dbApi.execute_conversion(
                            hashMapString.get("from_card"),
                            hashMapString.get("to_card"),
                            hashMapString.get("currency_code"),
                            Double.parseDouble(hashMapString.get("amount"))
                    );
                    break;
                case GET_FILIAL_LIST:
                    dbApi.getFilial_List((String) requestBody);
                    break;
                case EDIT_CARD_INFO:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.editCardInfo(
                            hashMapString.get("is_default"),
                            hashMapString.get("card_number"),
                            hashMapString.get("card_name"),
                            hashMapString.get("image_name")
                    );
                    break;
                case CREATE_BANK_TRANSFER:
                    dbApi.createBankTransfer(requestBody);
                    break;
                case GET_BANK_TRANSFER_LIST:
                    dbApi.getBackTransferList();
                    break;
                case GET_TRANSFER_PARAMS:
                    dbApi.getTransferParams();
                    break;
                case GET_DEPOSIT_OPER_AMOUNT:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.getDepositOperAmount(hashMapString.get("dep_id"),hashMapString.get("oper_id"));
                    break;
                case GET_CARD_LIMIT_STATUS:
                    dbApi.getCardLimitStatus((String) requestBody);
                    break;
                case GET_CARD_SV_GATE_LIMITS:
                    dbApi.getCardSvGateLimits((String) requestBody);
                    break;
                case SET_SV_GATE_MAIN_CARD:
                    dbApi.setSvGateMainCard((String) requestBody);
                    break;
                case SET_SV_GATE_LIMIT:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    // Card numbers come from limitCardNumber and limitMainCardNumber, not from the
                    // map, which supplies only the limit values.
                    dbApi.setSvGateLimit(limitCardNumber, limitMainCardNumber, hashMapString.get("limit_id"), hashMapString.get("limit_amount"),
                            hashMapString.get("cycle_type"), hashMapString.get("cycle_length"), hashMapString.get("end_date"));
                    break;
                case GET_SV_GATE_LIMIT_PARAMS:
                    dbApi.getSvGateLimitParams();
                    break;
                case DELETE_CARD_LIMIT:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    // The main card comes from limitMainCardNumber, the limited card from the map.
                    dbApi.deleteCardLimit(limitMainCardNumber, hashMapString.get("card_number"), hashMapString.get("limit_id"));
                    break;
                case GET_CARD_LISS_BY_MAIN_CARD:
                    dbApi.getCardLissByMainCard((String) requestBody);
                    break;
                case SAVE_PAYMENT_TEMPLATE:
                    hashMapObjectRequest = (HashMap<String, Object>) requestBody;
                    dbApi.savePaymentTemplate(clientAccount.getClient_id(), (String) hashMapObjectRequest.get("contract_id"), (String) hashMapObjectRequest.get("detail_code"),
                            (String) hashMapObjectRequest.get("name"), (ArrayList<TemplateKeyValue>) hashMapObjectRequest.get("keyValues"), (String) hashMapObjectRequest.get("template_type"));
                    break;
                case GET_PAYMENT_TEMPLATE_LIST:
                    dbApi.getPaymentTemplateList(clientAccount.getClient_id());
                    break;
                case GET_PAYMENT_TEMPLATE:
                    dbApi.getPaymentTemplate((String) requestBody);
                    break;
                case DELETE_PAYMENT_TEMPLATE:
                    dbApi.deletePaymentTemplate((String) requestBody);
                    break;
                case GET_SV_GATE_HISTORIES:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    // Sends all monitoringCards at once; page_number must be an integer string,
                    // while page_item_size is passed on as a string.
                    dbApi.getSvGateHistories(monitoringCards,
                            Integer.parseInt(hashMapString.get("page_number")),
                            hashMapString.get("page_item_size"),
                            hashMapString.get("start_date"),
                            hashMapString.get("end_date")
                    );
                    break;
                case INIT_PIN:
                    // Reads the stored phone number; part of the session chain started in
                    // startAppResult.
                    dbApi.initPin(dbHelper.getLoginData().getPhoneNumber());
                    break;
                case CHANGE_PIN:
                    dbApi.changePin((String) requestBody);
                    break;
                case SIGN_IN:
                    // Sends the selected language code as a string and the version read in
                    // onCreate.
                    dbApi.signIn(dbHelper.getLoginData().getPhoneNumber(), String.valueOf(LocaleHelper.getSelectedLang(getApplicationContext())), version);
                    break;
                case GET_P2P_HISTORY:
                    dbApi.getP2PHistory(clientAccount.getClient_id());
                    break;
                case CHANGE_PASSWORD:
                    dbApi.changePassword(clientAccount.getClient_id(), (String) requestBody);
                    break;
                case SUB_PROTOCOL:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    // sub_protocol_id is compared with the Sub_protocol constant names; an id
                    // matching none of the three calls nothing on dbApi.
                    if (hashMapString.get("sub_protocol_id").equals(Sub_protocol.Unblock_Card.toString())) {
                        dbApi.unblockCard(hashMapString.get("card_number").toString());
                    } else if (hashMapString.get("sub_protocol_id").equals(Sub_protocol.Reset_Pin_Unsuccess_Count.toString())) {
                        dbApi.resetPinCount(hashMapString.get("card_number"), hashMapString.get("send_sms"), hashMapString.get("sms_code"));
                    } else if (hashMapString.get("sub_protocol_id").equals(Sub_protocol.Connect_Sms_Notification_To_Card.toString())) {
                        dbApi.connectSmsNotificationToCard(hashMapString.get("card_number"), hashMapString.get("exp_date"), hashMapString.get("phone_number"));
                    }
                    break;
                case GET_CARD_DEBIT_HISTORIES:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.getLocalMonitoring(
                            hashMapString.get("date_begin"),
                            hashMapString.get("date_end"),
                            hashMapString.get("card_number")
                    );
                    break;
                case GET_MOBILE_CREDIT_TYPES:
                    dbApi.getMobileCreditTypes();
                    break;
                case GET_MOBILE_CREDIT_LIST:
                    dbApi.getMobileCreditList();
                    break;
                case GET_MOBILE_CREDIT_AVAILABLE_AMOUNT:
                    hashMapString = ((HashMap<String, String>) requestBody);
                    dbApi.getMobileCreditAvailableAmount(
                            hashMapString.get("product_id"),
                            hashMapString.get("card_number")
                    );
                    break;
                case CALC_MOBILE_CREDIT:
                    // The credit cases pass the JsonObject body through unchanged.
                    dbApi.calculateMobileCredit((JsonObject) requestBody);
                    break;
                case CREATE_MOBILE_CREDIT_APPLICATION:
                    dbApi.createMobileCreditApplication((JsonObject) requestBody);
                    break;
                case GET_MOBILE_CREDIT_GRAPH:
                    dbApi.getMobileCreditGraph((JsonObject) requestBody);
                    break;
                case CALC_MOBILE_CREDIT_MANUAL:
                    dbApi.calculateMobileCreditManual((JsonObject) requestBody);
                    break;
                case GET_MOBILE_CREDIT_OPER_HISTORIES:
                    dbApi.getMobileCreditOperHistories((JsonObject) requestBody);
                    break;
                case GET_MOBILE_CREDIT_OPERATIONS:
                    dbApi.getMobileCreditOpeations((JsonObject) requestBody);
                    break;
                case EXECUTE_MOBILE_CREDIT_OPERATION:
                    dbApi.executeMobileCreditOperation((JsonObject) requestBody);
                    break;
                case GET_ONLINE_CREDIT_ID:
                    dbApi.getOnlineCreditId((JsonObject)requestBody);
                    break;
                case TAKE_MOBILE_CREDIT:
                    dbApi.takeMobileCredit((String) requestBody);
                    break;
            }
        });
        // Starts the task; the switch above runs inside it, not in sendRequest itself.
        customStaticAsyncTask.execute();
    }

    /**
     * Returns the first signature from AppSignatureHelper, or "" when the list is empty; sent with
     * CHECK_CARD.
     */
    private String getAppHashKey() {
        AppSignatureHelper appSignature = new AppSignatureHelper(this);
        ArrayList<String> list = appSignature.getAppSignatures();
        if (list.size() > 0)
            return list.get(0);
        return "";
    }


    private String getUUID() {
        return android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    private String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Receives replies from replyHandler, which calls handleMessage directly rather than queueing,
     * and acts on msg.what 1 only. Session errors show the session snackbar, successes update
     * cached state and mostly go to the fragment on top, and failures become a snackbar except for
     * payments and conversions, which go to the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // If the newest task was cancelled, the reply is dropped here and this handler does
            // not hide the progress view.
            if (!customStaticAsyncTask.isCancelled()) {
                switch (msg.what) {
                    case 1:
                        response = (PipeLineResponse) msg.obj;
                        resultCode = response.resultCode;

                        // Codes "-10" and "-13" both go to the session snackbar instead of the
                        // screen.
                        if (resultCode != null && resultCode.equals("-10")
                                || (resultCode != null && resultCode.equals("-13"))) {

                            hideProgress();
                            snackBarForSession();
                        } else {
                            // A reply with no code is turned into a failure carrying the
                            // please_try_later text, so it takes the error branch below.
                            if (resultCode == null) {
                                resultCode = "1";
                                response.message = getString(R.string.please_try_later);
                            }
                            if (resultCode.equals("0")) {
                                long l = Calendar.getInstance().getTimeInMillis();
                                // Successful card lists replace the accounts held by clientAccount
                                // and are not forwarded to the screen.
                                if (response.dbTypes == DB_TYPES.GET_CARD_LIST) {
                                    clientAccount.setAccountArrayList((ArrayList<Account>) response.result);
                                    hideProgress();
                                    needUpdate=false;
                                } else if (response.dbTypes == DB_TYPES.SIGN_IN) {
                                    hideProgress();
                                    snackBar("Сессия успешно восстановлена!", false);
                                } else if (response.dbTypes == DB_TYPES.INIT_PIN) {
                                    // Sets the session key to the digest of the stored PIN; a
                                    // failure is only printed, and SIGN_IN is still sent.
                                    try {
                                        AppSettings.getSession();
                                        MobileSession.setKey(Digest.getDigest(dbHelper.getPin().getBytes()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    hideProgress();
                                    // Continues the chain with SIGN_IN, whose success shows the
                                    // restored-session snackbar.
                                    sendRequest("", DB_TYPES.SIGN_IN, true);
                                } else {
                                    // Caches are filled before the fragment is called, so it can
                                    // read them inside response().
                                    if (response.dbTypes == DB_TYPES.GET_PAYMENT_TEMPLATE)
                                        templatePaymentParams = (ArrayList<TemplateKeyValue>) response.result;
                                    if (response.dbTypes == DB_TYPES.GET_PAYMENT_TEMPLATE_LIST) {
                                        templatePaymentLists = (ArrayList<TemplatePaymentList>) response.result;
                                        personalAccountArrayList = (ArrayList<PersonalAccount>) response.additionalObject;

                                    }
                                    if (response.dbTypes == DB_TYPES.GET_DEPOSIT_TYPES)
                                        depositGroupTypeArrayList = (ArrayList<DepositGroupType>) response.result;
                                    if (response.dbTypes == DB_TYPES.GET_DEPOSITS_LIST)
                                        myDepositList = (ArrayList<MyDeposit>) response.result;

                                    // The fragment on top must be present and implement
                                    // ResponseMessage, or the call throws.
                                    hideProgress();
                                    ((ResponseMessage) getSupportFragmentManager().findFragmentById(R.id.homeContainer)).response(response);
                                }
                            } else {
                                // Payment and conversion failures go to the fragment so it handles
                                // them itself; every other failure becomes a snackbar with the
                                // server message.
                                if (response.dbTypes == DB_TYPES.CREAT_PAYMENT ||
                                        response.dbTypes == DB_TYPES.EXECUTE_CONVERSION) {
                                    ((ResponseMessage) getSupportFragmentManager().findFragmentById(R.id.homeContainer)).response(response);
                                } else snackBar(response.message, true);
                                hideProgress();
                            }

                        }
                        break;
                }

            }

        }


    };


    /**
     * Three cases: a top-level drawer screen returns to home, a payment success screen returns to
     * home with toolbars reset, and any other screen pops one back stack entry and has the title
     * restored for the screen below.
     */
    @Override
    public void onBackPressed() {

        fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        // Back from a drawer screen does not pop; it rebuilds home with switchFragment, so home is
        // what these screens return to.
        if (fragment instanceof NewsFragment || fragment instanceof RateCurrencyFragment ||
                fragment instanceof BranchFragment || fragment instanceof TemplateFragment ||
                fragment instanceof FeedbackFragment || fragment instanceof MIBFragment
                || fragment instanceof SettingsFragment) {
            toolBarVisibility(View.VISIBLE, View.GONE);
            switchFragment(new MainFragment(), View.GONE);
            nav_view.getMenu().findItem(R.id.nav_home).setCheckable(true);
            nav_view.getMenu().findItem(R.id.nav_home).setChecked(true);
        }
        else {

            // Returning from a payment success screen resets colour, toolbars and drawer 200 ms
            // later, after the swap.
            if(fragment instanceof SuccessPaymentFragment) {
                updateStatusBarColor("#26995f");
                switchFragment(new MainFragment(), View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bothToolbarVisibility(View.VISIBLE);
                        toolBarVisibility(View.VISIBLE, View.GONE);
                        enableDrawerGesture();
                        nav_view.getMenu().findItem(R.id.nav_home).setCheckable(true);
                        nav_view.getMenu().findItem(R.id.nav_home).setChecked(true);
                    }
                }, 200);
            }
            else {
                // As on every other way out of a screen, its pending request is dropped, so the
                // reply does not reach the screen below.
                onCancelRequest();
                // Pops the top back stack entry; with an empty stack, as on home, the default
                // behaviour closes the activity.
                super.onBackPressed();

                // After 50 ms the pop has run, so the fragment below can be read to set toolbars
                // and title.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);

                        // Top-level screens get the main toolbar back and the drawer unlocked.
                        if (fragment instanceof MainFragment || fragment instanceof NewsFragment || fragment instanceof RateCurrencyFragment ||
                                fragment instanceof BranchFragment || fragment instanceof TemplateFragment ||
                                fragment instanceof FeedbackFragment || fragment instanceof MIBFragment
                                || fragment instanceof SettingsFragment) {
                            bothToolbarVisibility(View.VISIBLE);
                            toolBarVisibility(View.VISIBLE, View.GONE);
                            enableDrawerGesture();
                        }

                        // Pushed card and deposit screens keep toolBAR2; only the bar and title
                        // are restored below.
                        if (fragment instanceof AddCardFragment) {
                            bothToolbarVisibility(View.VISIBLE);
                        }
                        if (fragment instanceof ManageCardsFragment) {

                            bothToolbarVisibility(View.VISIBLE);
                            setTitle(getString(R.string.my_cards), R.drawable.ic_plus);
                        }

                        // This title is set again by the later P2PFirstFragment check, whose icon
                        // is the one that stays.
                        if (fragment instanceof P2PFirstFragment) {
                            setTitle(getString(R.string.transfer_to_card), 0);
                        }

                        if (fragment instanceof ConversionFragment) {
                            setTitle(getString(R.string.conversion), 0);
                        }

                        if (fragment instanceof BaseDepositFragment) {
                            setTitle(getString(R.string.tab_deposit_label), R.drawable.ic_calculating);

                        }

                        if (fragment instanceof NewDepositInfoFragment) {
                            setTitle(getString(R.string.tab_deposit_label), 0);
                        }

                        if (fragment instanceof DepositOperationsFragment) {
                            setTitle(getString(R.string.my_deposits), 0);
                        }

                        if (fragment instanceof OfferFragment) {
                            setTitle(getString(R.string.offert), 0);
                        }

                        if (fragment instanceof DepositCalculateFragment) {
                            setTitle(getString(R.string.deposit_calculator), 0);
                        }

                        if (fragment instanceof LimitMainFragment) {
                            setTitle(getString(R.string.limit), 0);
                        }

                        if (fragment instanceof CardLimitsFragment) {
                            setTitle(getString(R.string.control_limits), R.drawable.ic_plus);
                        }

                        if (fragment instanceof P2PFirstFragment) {
                            setTitle(getString(R.string.transfer_to_card), R.drawable.ic_supervisor_account_black_24dp);
                        }

                        if (fragment instanceof MoneyTransferMainFragment) {
                            setTitle(getString(R.string.money_transfers), 0);
                        }

                        if (fragment instanceof ReceiveMoneyTransferFragment) {
                            setTitle(getString(R.string.get_money_transf), 0);
                        }

                        // Every screen reached by back gets the same status bar colour.
                        updateStatusBarColor("#26995f");
                    }
                }, 50);
            }
        }
    }

    /**
     * Toolbar buttons; the ivAdditional button's action depends on the screen on top.
     */
    @OnClick({R.id.imageView, R.id.nav_view_menu, R.id.ivAdditional, R.id.linearLayoutLanguage, R.id.imageQr})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayoutLanguage:
                // Picking a language saves it and restarts through MainActivity, finishing this
                // activity so the new locale applies to a fresh screen stack.
                new ChangeLanguageDialog(HomeActivity.this, new BaseInterface() {
                    @Override
                    public void selectedLanguage(String language) {
                        LocaleHelper.setLocale(getApplicationContext(), language);
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        finish();
                    }
                }).show();
                break;
            case R.id.imageView:
                drawer_layout.openDrawer(Gravity.START);
                break;
            // The toolbar back arrow behaves exactly like the system back key.
            case R.id.nav_view_menu:
                onBackPressed();
                break;
            case R.id.ivAdditional:
                // Each check below is independent: the card list opens AddCard, the deposit screen
                // the calculator, the limits screen add-limit, the monitoring screens the filter
                // dialog, and the P2P screen the receivers list.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
                if (currentFragment instanceof ManageCardsFragment) {
                    switchFragmentAddToBackStack(new AddCardFragment(), "manage_cards");
                }
                if (currentFragment instanceof BaseDepositFragment)
                    switchFragmentAddToBackStack(new DepositCalculateFragment(), "basic_deposit_fragment");
                if (currentFragment instanceof CardLimitsFragment)
                    switchFragmentAddToBackStack(AddLimitFragment.newInstance("add",null), "card_limits_fragment");
                // The filter dialog's dismiss callback refreshes the screen through
                // UpdateFragmentInterface, so the monitoring screens must implement it.
                if (currentFragment instanceof BaseMonitoringFragment) {
                    FilterDialog filterDialog = new FilterDialog(this);
                    filterDialog.setOnDismissDialog(value -> {
                        ((UpdateFragmentInterface)currentFragment).update();
                    });
                    filterDialog.show();
                }
                if (currentFragment instanceof LocalMonitoringFragment) {
                    FilterDialog filterDialog = new FilterDialog(this);
                    filterDialog.setOnDismissDialog(value -> {
                        ((UpdateFragmentInterface)currentFragment).update();
                    });
                    filterDialog.show();
                }

                if(currentFragment instanceof P2PFirstFragment)
                    switchFragmentAddToBackStack(new P2PReceiversFragment(), "p2p_fragment");
                break;
            case R.id.imageQr:
                // The QR scanner is pushed under "home_fragment", a tag for which
                // onBackToTaggedFragment switches nothing.
                switchFragmentAddToBackStack(new QRscannerFragment(), "home_fragment");
                break;
        }

    }

    /**
     * Cancels the newest request; its reply is then dropped by the handler's isCancelled check.
     */
    @Override
    public void onCancelRequest() {
        if (customStaticAsyncTask != null)
            customStaticAsyncTask.cancel(true);
    }

    /**
     * Called by the card picker: back closes the picker, then after 50 ms the chosen card goes to
     * the screen now on top, which must implement ChooseCardInterface.
     */
    @Override
    public void chosenCard(final String card_number, final String balance) {
        onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
                if (fragment!=null)
                    ((ChooseCardInterface) fragment).chosenCard(card_number, balance);
            }
        }, 50);

    }

    /**
     * Same pattern for PIN entry: the value goes to the revealed screen, which must implement
     * PinInterface.
     */
    @Override
    public void setPin(final String pin) {
        onBackPressed();
        new Handler(getMainLooper()).postDelayed(() -> {
            fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
            if (fragment != null)
                ((PinInterface) fragment).setPin(pin);
        }, 50);
    }

    /**
     * Same pattern for P2P history: the object must be a P2PHistory, and the revealed screen must
     * implement P2PHistoryInterface.
     */
    @Override
    public void cardSelected(final Object p2PHistory) {
        onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
                if (fragment != null)
                    ((P2PHistoryInterface) fragment).cardSelected((P2PHistory) p2PHistory);
            }
        }, 50);
    }

    /**
     * Result 0 from StartAppHandler starts the session chain, INIT_PIN and then SIGN_IN on
     * success; any other result does nothing.
     */
    @Override
    public void startAppResult(int startCode, StartAppHandler.Results result) {
        if (result.result == 0) {
            String android_id = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            sendRequest(android_id, DB_TYPES.INIT_PIN, true);
        }

    }

    /**
     * Builds the start-app value as the current time in milliseconds followed by a device id, e.g.
     * time "T" and id "abc" give "Tabc", then runs StartAppHandler, which reports back through
     * startAppResult.
     */
    @Override
    public void executeStartApp(int startCode) {
        String result;
        String imei = null;

        java.util.Date now = new Date();
        result = String.valueOf(now.getTime());


        // getDeviceId can throw, for example a SecurityException without phone permission; any
        // exception leaves imei null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
                imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }

        // A missing or empty IMEI falls back to ANDROID_ID.
        if (imei == null || imei.length() == 0)
            imei = android.provider.Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        result += imei;
        new StartAppHandler(startCode, result, this).execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Registers the download listener only when the user accepted the flexible update; a
       // declined or cancelled flow registers nothing.
       if (requestCode==UPDATE_CODE) {
           if (resultCode==RESULT_OK)
               appUpdateManager.registerListener(updateListener);
           }

    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in onActivityResult so it no longer calls into this
        // activity.
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }
}
