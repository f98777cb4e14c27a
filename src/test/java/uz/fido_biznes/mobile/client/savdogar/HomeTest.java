/*
 * Robolectric tests that drive the signed-in home shell through the AppRun helper and check both
 * what the user sees and what the test server recorded. The @Before method calls
 * AppRun.startServer, and each test then signs in, mostly with the fixed phone, password and PIN
 * below, and reaches a screen by tapping a home tile, a drawer item or a toolbar button. The
 * private helpers share one rule: tap idles the main looper after every click, and drawer, back
 * and the other navigation helpers are built on tap. Assertions read the fragment in
 * homeContainer, the latest dialog, intents started by the activity, the local
 * LoginPasswordDBHelper, Paper, and AppRun.server.state(). Tests that change a password, PIN or
 * language then start MainActivity again to prove the change holds on the next sign-in.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.dialogs.AboutBankDialog;
import uz.fido_biznes.mobile.client.savdogar.dialogs.ChangeLanguageDialog;
import uz.fido_biznes.mobile.client.savdogar.services.NotificationService;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChangePasswordFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SignIn;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.AddCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.news.NewsInDetail;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.FeedbackFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MIBFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SettingsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches.BranchFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion.ConversionFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.BaseDepositFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.NfcControllerFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.LimitMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.LocalMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ManageCardsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.MoneyTransferMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.news.NewsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PSecondFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentCategoryFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.TemplateFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates.RateCurrencyFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.qr.QRscannerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home shell: tiles, drawer and toolbar; settings; language; news; feedback; push; update and rating prompts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Test credentials; the server state is looked up by PHONE, and the refusal tests assert
     * PASSWORD and PIN are still stored afterwards, so both must equal what the server holds for
     * this client at the start.
     */
    private static final String PHONE = "998901234567";
    private static final String PASSWORD = "Qwerty12";
    private static final String PIN = "2580";

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Full sign-in with password and PIN through AppRun; some tests use AppRun.signInWithPin with
     * PIN 1234 instead.
     */
    private static HomeActivity signIn() {
        return AppRun.signIn(PHONE, PASSWORD, PIN);
    }

    /** Opens the drawer with the toolbar's menu button and taps the item. */
    private static void drawer(HomeActivity home, int itemId) {
        // The drawer's listener is attached 700 ms after HomeActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The toolbar's imageView is the menu button: toolbarButtonsDoWhatTheScreenShownNeeds
        // shows the same tap opening the drawer.
        tap(home.findViewById(R.id.imageView));
        // Only rows the navigation list has already laid out exist as views, so a row further down
        // may not be found yet and item is then null.
        View item = menuItemView(home.findViewById(R.id.nav_view), itemId);
        if (item == null) {
            // Rows below the screen's edge are laid out once the list scrolls to them.
            RecyclerView menu = (RecyclerView) ((ViewGroup) home.findViewById(R.id.nav_view)).getChildAt(0);
            // Scrolling to the last adapter position and idling makes the RecyclerView lay out the
            // bottom rows, so the second search can find them.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            item = menuItemView(menu, itemId);
        }
        // getResourceEntryName turns the int id into its resource name, so a failure names the
        // missing item, e.g. nav_mib, instead of a number.
        if (item == null) throw new AssertionError("no drawer item " + home.getResources().getResourceEntryName(itemId));
        tap(item);
    }

    /**
     * Depth-first search through the view tree; returns the first NavigationMenuItemView whose
     * menu item has the given id, or null when no such view exists yet.
     */
    private static View menuItemView(View view, int itemId) {
        if (view instanceof NavigationMenuItemView
                && ((NavigationMenuItemView) view).getItemData().getItemId() == itemId) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = menuItemView(group.getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the screen's request is answered: the modal progress dialog is gone. */
    private static void loaded() {
        // Passes when no dialog has been shown at all (null) or the latest one is closed; only the
        // most recent dialog is checked.
        AppRun.waitFor("the progress dialog to close", () ->
                ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The toolbar's back arrow, the view with id 2131296670. */
    private static void back(HomeActivity home) {
        // isShown is true only when the view and all its ancestors are visible, so the wait holds
        // until the current screen has made the arrow appear.
        AppRun.waitFor("the back arrow", () -> home.findViewById(2131296670).isShown());
        tap(home.findViewById(2131296670));
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click listeners ignore every click
     * until the looper has run once after the last one.
     */
    private static void tap(View view) {
        // performClick calls the click listener directly; no touch event passes through the
        // window, so a view covering this one does not stop the click.
        view.performClick();
        // idle runs only tasks due now; work posted with a delay needs idleFor, as the drawer and
        // tile loops use.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment currently placed in homeContainer, as AppRun.shownFragment reports it; tests
     * compare it by class or by instance.
     */
    private static Fragment shown(HomeActivity home) {
        return AppRun.shownFragment(home, R.id.homeContainer);
    }

    @Test
    public void eachTileOpensItsScreenAndTheBackArrowReturnsHome() {
        HomeActivity home = signIn();
        // Ordered by tile position: child i of the tile list must open screens[i], so reordering
        // the tiles means reordering this array.
        Class<?>[] screens = {ManageCardsFragment.class, LocalMonitoringFragment.class, P2PFirstFragment.class,
                ConversionFragment.class, PaymentCategoryFragment.class, CreditMainFragment.class,
                LimitMainFragment.class, BaseDepositFragment.class, MoneyTransferMainFragment.class,
                NfcControllerFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Waited for on every pass because the previous pass left the home screen through a
            // back navigation.
            MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
            RecyclerView tiles = AppRun.view(main, R.id.recyclerView);
            // Ten tiles, one per entry in screens; getChildAt(i) only works if all ten are laid
            // out on screen.
            assertEquals(10, tiles.getAdapter().getItemCount());
            tap(tiles.getChildAt(i));
            Class<?> screen = screens[i];
            // screen is copied into a local so the lambda can capture it.
            AppRun.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown(home)));
            // A screen is left once its reply is in (the modal progress dialog, or the screen's own
            // spinner, is gone): HomeActivity hands a reply to whatever screen is shown by then.
            loaded();
            // progress_bar is looked up in the shown screen's own view; a screen without that id
            // yields null and passes the wait at once.
            AppRun.waitFor("the screen's own spinner to stop", () -> {
                View spinner = shown(home).requireView().findViewById(R.id.progress_bar);
                return spinner == null || !spinner.isShown();
            });
            // A further 200 ms lets work the screen posts after its reply run before the test
            // navigates away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A screen with its own app bar (credits) hides the toolbar: the system back then.
            if (home.findViewById(2131296670).isShown()) back(home);
            else home.onBackPressed();
        }
        // After the tenth back navigation the home tiles must be shown again.
        AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
    }

    @Test
    public void aScreenOpenedFromATileTakesTheTapsOnItsBlankArea() {
        HomeActivity home = AppRun.signInWithPin(PHONE, "1234");
        RecyclerView tiles = AppRun.view(AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class), R.id.recyclerView);
        // Taken while the home tiles are still laid out: index 3 is the Conversion tile, matching
        // screens[3] in the first test.
        View conversionTile = tiles.getChildAt(3);
        // Index 8 opens Money transfers, matching screens[8] in the first test.
        tap(tiles.getChildAt(8));
        MoneyTransferMainFragment transfers = AppRun.waitForScreen(home, R.id.homeContainer, MoneyTransferMainFragment.class);

        // A finger on the blank lower part of Money transfers, where the Conversion tile lies underneath.
        int[] at = new int[2];
        // getLocationInWindow fills at with the tile's left and top in window pixels; the tap
        // point is the tile's centre, e.g. a tile at (180, 400) sized 160 by 120 gives (260, 460).
        conversionTile.getLocationInWindow(at);
        float x = at[0] + conversionTile.getWidth() / 2f;
        float y = at[1] + conversionTile.getHeight() / 2f;
        // Unlike tap, this touch is aimed at a point of the decor view, so whichever view lies on
        // top at that point handles it.
        AppRun.tapAt(home.getWindow().getDecorView(), x, y);
        // 500 ms is given for any screen change the touch might post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Compared by identity: a new MoneyTransferMainFragment, or the Conversion screen, would
        // both fail, and the message prints what is shown.
        assertTrue(String.valueOf(shown(home)), shown(home) == transfers);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        HomeActivity home = signIn();
        // items and screens pair by index; nav_home comes last and must bring MainFragment back.
        int[] items = {R.id.nav_news, R.id.nav_rates, R.id.nav_branches, R.id.nav_templates, R.id.nav_services,
                R.id.nav_mib, R.id.nav_settings, R.id.nav_home};
        Class<?>[] screens = {NewsFragment.class, RateCurrencyFragment.class, BranchFragment.class,
                TemplateFragment.class, FeedbackFragment.class, MIBFragment.class, SettingsFragment.class,
                MainFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Each call reopens the drawer from the toolbar and first idles 800 ms, so every
            // iteration waits for the drawer listener again.
            drawer(home, items[i]);
            Class<?> screen = screens[i];
            AppRun.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown(home)));
        }
    }

    @Test
    public void toolbarButtonsDoWhatTheScreenShownNeeds() {
        HomeActivity home = signIn();
        // Used to read the drawer's open state directly, since the slide-in is driven frame by
        // frame below.
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        tap(home.findViewById(R.id.imageView));
        // The drawer slides in as frames are drawn; each frame runs computeScroll.
        for (int frame = 0; frame < 60 && !drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        // Fails if 60 frames were not enough for the drawer to reach its open state.
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        // Closed so the rest of the test runs with the drawer shut.
        drawerLayout.closeDrawers();

        // The toolbar's QR button opens the scanner in homeContainer; back must return to the home
        // tiles.
        tap(home.findViewById(R.id.imageQr));
        AppRun.waitForScreen(home, R.id.homeContainer, QRscannerFragment.class);
        back(home);
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        // Tile 0 is the card list, matching screens[0] in the first test.
        tap(((RecyclerView) AppRun.view(main, R.id.recyclerView)).getChildAt(0));
        AppRun.waitForScreen(home, R.id.homeContainer, ManageCardsFragment.class);
        // The add button is waited for only after the card list's request has finished.
        loaded();
        AppRun.waitFor("the add button", () -> home.findViewById(R.id.ivAdditional).isShown());
        // ivAdditional on the card list opens AddCardFragment, and the back arrow returns to the
        // list.
        tap(home.findViewById(R.id.ivAdditional));
        AppRun.waitForScreen(home, R.id.homeContainer, AddCardFragment.class);
        back(home);
        AppRun.waitForScreen(home, R.id.homeContainer, ManageCardsFragment.class);
    }

    /**
     * Opens Settings from the drawer and returns its fragment once shown; used by each settings
     * test.
     */
    private static SettingsFragment settings(HomeActivity home) {
        drawer(home, R.id.nav_settings);
        return AppRun.waitForScreen(home, R.id.homeContainer, SettingsFragment.class);
    }

    @Test
    public void changedPasswordSignsIn() {
        HomeActivity home = signIn();
        AppRun.click(settings(home), R.id.linearLayoutChangePassword);
        ChangePasswordFragment screen = AppRun.waitForScreen(home, R.id.homeContainer, ChangePasswordFragment.class);
        // Only the new password field is filled; the button then sends it.
        AppRun.type(screen, R.id.et_password, "Yangi2025");
        AppRun.click(screen, R.id.btnChangePassword);

        AppRun.waitForScreen(home, R.id.homeContainer, SettingsFragment.class);
        // The server must now hold the new password for this client.
        assertEquals("Yangi2025", AppRun.server.state().client(PHONE).password);
        // On a phone without the PIN the new password signs in.
        new LoginPasswordDBHelper(RuntimeEnvironment.getApplication()).deletePin();
        // The client name returned after signing in with the new password proves the server
        // accepted it.
        assertEquals("Aliyev Aziz Karimovich", AppRun.signIn(PHONE, "Yangi2025", PIN).getClientAccount().getFio());
    }

    @Test
    public void emptyPasswordShowsItsErrorAndSendsNothing() {
        HomeActivity home = signIn();
        AppRun.click(settings(home), R.id.linearLayoutChangePassword);
        ChangePasswordFragment screen = AppRun.waitForScreen(home, R.id.homeContainer, ChangePasswordFragment.class);
        AppRun.click(screen, R.id.btnChangePassword);

        // String.valueOf turns a missing error (null) into "null", so the assert fails cleanly
        // instead of throwing.
        assertEquals(home.getString(R.string.necc_fill),
                String.valueOf(((TextInputLayout) AppRun.view(screen, R.id.text_input_password)).getError()));
        // The stored password is unchanged, so no change request reached the server.
        assertEquals(PASSWORD, AppRun.server.state().client(PHONE).password);
    }

    @Test
    public void changedPinUnlocksTheNextStart() {
        HomeActivity home = signIn();
        AppRun.click(settings(home), R.id.linearLayoutPinCode);
        PinLockFragment pinScreen = AppRun.waitForScreen(home, R.id.homeContainer, PinLockFragment.class);
        // The old PIN is typed first on the keypad list rv_left_menu; the prompt then asks for the
        // new one.
        AppRun.pressKeys(pinScreen, R.id.rv_left_menu, PIN);
        assertEquals(home.getString(R.string.enter_new_pin), pinText(pinScreen));
        AppRun.pressKeys(pinScreen, R.id.rv_left_menu, "1357");
        // After one entry of the new PIN the prompt asks for it again; the matching repeat
        // completes the change.
        assertEquals(home.getString(R.string.repeat_pin), pinText(pinScreen));
        AppRun.pressKeys(pinScreen, R.id.rv_left_menu, "1357");

        AppRun.waitForScreen(home, R.id.homeContainer, SettingsFragment.class);
        // The server now holds the new PIN for this client.
        assertEquals("1357", AppRun.server.state().client(PHONE).pin);
        // A fresh MainActivity opens on its lock screen, and the new PIN 1357, not PIN, is typed
        // there.
        MainActivity next = AppRun.launchMain();
        AppRun.pressKeys(AppRun.waitForScreen(next, R.id.frameContainer, PinLockFragment.class), R.id.rv_left_menu, "1357");
        AppRun.home(next);
    }

    /**
     * The lock screen's prompt text, compared with string resources to follow its steps.
     */
    private static String pinText(PinLockFragment pinScreen) {
        return String.valueOf(((TextView) AppRun.view(pinScreen, R.id.tv_pin_text)).getText());
    }

    @Test
    public void wrongOldPinIsRefusedAndSendsNothing() {
        HomeActivity home = signIn();
        AppRun.click(settings(home), R.id.linearLayoutPinCode);
        PinLockFragment pinScreen = AppRun.waitForScreen(home, R.id.homeContainer, PinLockFragment.class);
        // 1111 is not this client's PIN, so the old-PIN step must refuse it.
        AppRun.pressKeys(pinScreen, R.id.rv_left_menu, "1111");

        // The refusal shows validation_error_pin_code, the prompt goes back to its first step, and
        // the server PIN is unchanged.
        assertTrue(AppRun.visibleTexts(home).contains(home.getString(R.string.validation_error_pin_code)));
        assertEquals(home.getString(R.string.pin_to_continue), pinText(pinScreen));
        assertEquals(PIN, AppRun.server.state().client(PHONE).pin);
    }

    /** A device with a fingerprint sensor and one enrolled finger. */
    private static void fingerprintSensor() {
        // All three settings are made so the package feature flag, hardware detection and
        // enrolled-finger count all report a usable sensor; the test below calls this before
        // signIn and then finds the stored state on.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /**
     * Reads whether the fingerprint icon on the lock screen keypad is visible.
     */
    private static boolean fingerprintKeyShown(PinLockFragment pinScreen) {
        RecyclerView keypad = AppRun.view(pinScreen, R.id.rv_left_menu);
        // Waits for all 12 keys to be laid out so getChildAt(9) exists; key 9 is the one this test
        // reads for the fingerprint icon.
        AppRun.waitFor("the keypad", () -> keypad.getChildCount() == 12);
        return keypad.getChildAt(9).findViewById(R.id.imageView2).isShown();
    }

    @Test
    public void fingerprintSwitchedOffLeavesTheNextPinScreenWithoutIt() {
        fingerprintSensor();
        HomeActivity home = signIn();
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(RuntimeEnvironment.getApplication());
        // Signing in on a device with the sensor stored the fingerprint state as on, and the
        // Settings switch reflects it.
        assertEquals("on", db.getFingerPrintState());
        Switch fingerprint = AppRun.view(settings(home), R.id.switchButton);
        assertTrue(fingerprint.isChecked());
        // Toggling the switch stores off, and the next start's lock screen must hide the
        // fingerprint key.
        tap(fingerprint);

        assertEquals("off", db.getFingerPrintState());
        MainActivity next = AppRun.launchMain();
        assertFalse(fingerprintKeyShown(AppRun.waitForScreen(next, R.id.frameContainer, PinLockFragment.class)));
    }

    @Test
    public void fingerprintCannotBeSwitchedOnWithoutASensor() {
        HomeActivity home = signIn();
        Switch fingerprint = AppRun.view(settings(home), R.id.switchButton);
        // Without fingerprintSensor the device reports no sensor, so the switch starts unchecked.
        assertFalse(fingerprint.isChecked());
        tap(fingerprint);

        // The tap is refused: the switch stays unchecked, the state stays off, and
        // do_not_support_finger is shown.
        assertFalse(fingerprint.isChecked());
        assertEquals("off", new LoginPasswordDBHelper(RuntimeEnvironment.getApplication()).getFingerPrintState());
        assertTrue(AppRun.visibleTexts(home).contains(home.getString(R.string.do_not_support_finger)));
    }

    @Test
    public void callCentreEmailAndAboutTheBankOpenTheirApps() {
        HomeActivity home = signIn();
        SettingsFragment screen = settings(home);
        // The number as shown; spaces are stripped to build the expected tel: URI, e.g. "71 123 45
        // 67" must arrive as tel:711234567.
        String number = String.valueOf(((TextView) AppRun.view(screen, R.id.tvNumber)).getText());
        AppRun.click(screen, R.id.linearLayoutCallCenter);
        // getNextStartedActivity removes and returns the oldest started intent, so dial, mail and
        // share must be read in this order.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number.replace(" ", ""), dial.getDataString());

        AppRun.click(screen, R.id.linearLayoutEmail);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + home.getString(R.string.bank_email), mail.getDataString());

        AppRun.click(screen, R.id.linearLayoutInfoBank);
        // The latest dialog after the click must be the About the bank dialog, and it must be
        // showing.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutBankDialog && about.isShowing());
        // Share must start ACTION_SEND whose EXTRA_TEXT is the app's store page link.
        tap(about.findViewById(R.id.ivShare));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=uz.fido_biznes.mobile.client.savdogar",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // ivBack closes the dialog.
        tap(about.findViewById(R.id.ivBack));
        assertFalse(about.isShowing());
    }

    @Test
    public void exitReturnsToTheStartScreen() {
        HomeActivity home = signIn();
        AppRun.click(settings(home), R.id.linearLayoutExit);
        // The exit confirmation dialog; btn2 confirms it.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        tap(exit.findViewById(R.id.btn2));

        // Confirming finishes HomeActivity and starts MainActivity.
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChosenAtHomeGoesOutWithSignIn() {
        HomeActivity home = signIn();
        settings(home);
        // tap is used here, not AppRun.click, since the row is looked up through the activity.
        tap(home.findViewById(R.id.linearLayoutLanguage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeLanguageDialog);
        // The device's language (English here) is the one in force, and it is ticked.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rad_english)).isChecked());
        // Picks Uzbek and confirms with btn_choose.
        tap(dialog.findViewById(R.id.rad_uzbek));
        tap(dialog.findViewById(R.id.btn_choose));

        // LocaleHelper now stores uzl for this choice.
        assertEquals("uzl", LocaleHelper.getLanguage(home));
        // The activity finishes and starts a restart intent, which is then built into a real
        // MainActivity.
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        // buildActivity(...).setup() runs create, start and resume with the restart intent, as the
        // system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted app opens on its lock screen, unlocked with PIN.
        AppRun.pressKeys(AppRun.waitForScreen(main, R.id.frameContainer, PinLockFragment.class), R.id.rv_left_menu, PIN);
        HomeActivity again = AppRun.home(main);
        // The sign-in after the restart sends language 4 for this choice, and Settings labels it
        // with the uzbekc string.
        assertEquals("4", AppRun.server.state().client(PHONE).language);
        assertEquals(again.getString(R.string.uzbekc),
                String.valueOf(((TextView) again.findViewById(R.id.textViewLanguage)).getText()));
    }

    @Test
    public void languageChosenAtSignInIsTickedAndGoesOutWithSignIn() {
        MainActivity main = AppRun.launchMain();
        SignIn signIn = AppRun.waitForScreen(main, R.id.frameContainer, SignIn.class);
        // imgLayout on the sign-in screen opens the language dialog; here rad_uzb is chosen, a
        // different button from the rad_uzbek used above.
        AppRun.click(signIn, R.id.imgLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.rad_uzb));
        tap(dialog.findViewById(R.id.btn_choose));
        // Confirming finishes MainActivity.
        assertTrue(main.isFinishing());

        HomeActivity home = AppRun.signIn(PHONE, PASSWORD, PIN);
        // This choice goes out with sign-in as language 2.
        assertEquals("2", AppRun.server.state().client(PHONE).language);
        settings(home);
        tap(home.findViewById(R.id.linearLayoutLanguage));
        // The Settings dialog ticks the button chosen at sign-in.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rad_uzb)).isChecked());
    }

    @Test
    public void newsListOpensEachItem() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_news);
        NewsFragment news = AppRun.waitForScreen(home, R.id.homeContainer, NewsFragment.class);
        RecyclerView list = AppRun.view(news, R.id.recyclerView);
        // The adapter is set only after the news arrive; three items are expected.
        AppRun.waitFor("the news", () -> list.getAdapter() != null && list.getChildCount() == 3);
        assertTrue(AppRun.visibleTexts(home).contains("Кэшбэк за оплату услуг"));
        // Child 1 is the second news item, the one whose title was just found on screen.
        tap(list.getChildAt(1));

        NewsInDetail detail = AppRun.waitForScreen(home, R.id.homeContainer, NewsInDetail.class);
        // The detail screen shows the same item's title, date and description.
        assertEquals("Кэшбэк за оплату услуг", text(detail, R.id.tvName));
        assertEquals("15.11.2024", text(detail, R.id.tvDate));
        assertTrue(text(detail, R.id.tvDescription).startsWith("До конца года"));
        // Back returns to the news list.
        back(home);
        AppRun.waitForScreen(home, R.id.homeContainer, NewsFragment.class);
    }

    /**
     * String.valueOf of a TextView's text; also used on an EditText after sending feedback.
     */
    private static String text(Fragment screen, int id) {
        return String.valueOf(((TextView) AppRun.view(screen, id)).getText());
    }

    /**
     * Fills every field but email; theme is a parameter so one test can leave it blank.
     */
    private static FeedbackFragment feedbackForm(HomeActivity home, String theme) {
        drawer(home, R.id.nav_services);
        FeedbackFragment form = AppRun.waitForScreen(home, R.id.homeContainer, FeedbackFragment.class);
        AppRun.type(form, R.id.et_name, "Aliyev Aziz");
        AppRun.type(form, R.id.et_theme, theme);
        AppRun.type(form, R.id.et_phone_number, "998901234567");
        AppRun.type(form, R.id.et_textArea, "Прошу увеличить лимит по карте");
        return form;
    }

    @Test
    public void feedbackIsStoredByTheBank() {
        HomeActivity home = signIn();
        FeedbackFragment form = feedbackForm(home, "Лимит");
        // Email is filled only in this test, as a field the server stores.
        AppRun.type(form, R.id.et_email, "aziz@example.uz");
        AppRun.click(form, R.id.btnSend);

        // The success message shows once the server has answered.
        AppRun.waitFor("the confirmation", () ->
                AppRun.visibleTexts(home).contains(home.getString(R.string.operation_success)));
        // Exactly one application is stored, and each form field arrives under its key: fio,
        // theme, mobile_phone, email and text.
        assertEquals(1, AppRun.server.state().applications.size());
        Map<String, String> application = AppRun.server.state().applications.get(0);
        assertEquals("Aliyev Aziz", application.get("fio"));
        assertEquals("Лимит", application.get("theme"));
        assertEquals("998901234567", application.get("mobile_phone"));
        assertEquals("aziz@example.uz", application.get("email"));
        assertEquals("Прошу увеличить лимит по карте", application.get("text"));
        // After a successful send the name field is cleared.
        assertEquals("", text(form, R.id.et_name));
    }

    @Test
    public void feedbackWithAnEmptyRequiredFieldShowsItsErrorAndSendsNothing() {
        HomeActivity home = signIn();
        FeedbackFragment form = feedbackForm(home, "");
        AppRun.click(form, R.id.btnSend);

        // The blank theme gets necc_fill as its error.
        assertEquals(home.getString(R.string.necc_fill),
                String.valueOf(((TextInputLayout) AppRun.view(form, R.id.text_input_theme)).getError()));
        // The filled name field has no error, so only empty fields are flagged.
        assertEquals(null, ((TextInputLayout) AppRun.view(form, R.id.fio_id)).getError());
        // Two seconds let any delayed request run before checking that nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.server.state().applications.isEmpty());
    }

    @Test
    public void pushNotificationShowsOnItsChannelAndOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setupService builds the service and runs onCreate; onMessageReceived is then called
        // directly with a payload built from a Bundle.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Savdogar Bank");
        push.putString("gcm.n.body", "Зачисление 150 000 UZS");
        // The gcm.n.body value is the text the test expects to see in the shown notification.
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification must be posted.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // Its channel must be registered with NotificationManager, and its text must be the push
        // body.
        assertTrue(manager.getNotificationChannel(notification.getChannelId()) != null);
        assertEquals("Зачисление 150 000 UZS", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content PendingIntent starts an activity from the application, which must be
        // MainActivity.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void newPushTokenIsStored() {
        // onNewToken is called directly on a fresh service.
        Robolectric.setupService(NotificationService.class).onNewToken("fcm-token-1");

        // The token is written to Paper under fcm_token and also copied to the clipboard as its
        // first item.
        assertEquals("fcm-token-1", Paper.book().read("fcm_token"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("fcm-token-1", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void failedUpdateCheckLeavesHomeWorking() throws Exception {
        HomeActivity home = signIn();
        // The check HomeActivity started in onCreate: Play's servers and store are not here.
        Field field = HomeActivity.class.getDeclaredField("appUpdateManager");
        field.setAccessible(true);
        // getAppUpdateInfo is asked again through the same manager; the test waits for it to
        // complete and expects it to fail.
        Task<AppUpdateInfo> check = ((AppUpdateManager) field.get(home)).getAppUpdateInfo();
        AppRun.waitFor("the update check", check::isComplete);
        assertFalse(check.isSuccessful());

        // After the failed check, HomeActivity is still running and the home tiles are still
        // shown.
        assertFalse(home.isFinishing());
        assertTrue(shown(home) instanceof MainFragment);
    }

    /** A transfer of 150 000 UZS from the Uzcard to Karimova's Humo card (TransfersTest tells the data). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void ratingPromptAfterASuccessfulOperationOpensTheStore() {
        // Signs in with PIN 1234 and opens tile 2, the first card-to-card transfer screen.
        HomeActivity home = AppRun.signInWithPin(PHONE, "1234");
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        tap(((RecyclerView) AppRun.view(main, R.id.recyclerView)).getChildAt(2));
        P2PFirstFragment first = AppRun.waitForScreen(home, R.id.homeContainer, P2PFirstFragment.class);
        // The recipient card number is typed on the screen's own keypad list.
        AppRun.pressKeys(first, R.id.recyclerView, "9860350011223344");
        // The sender field opens the card picker; the first card listed is chosen.
        AppRun.click(first, R.id.et_card_sender);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        RecyclerView cards = AppRun.view(picker, R.id.recyclerView);
        AppRun.waitFor("the cards", () -> cards.getChildCount() > 0);
        tap(cards.getChildAt(0));
        // Back on the first screen, the sender field must be filled before the details are
        // requested.
        AppRun.waitFor("the transfer screen", () -> shown(home) == first && !text(first, R.id.et_card_sender).isEmpty());
        AppRun.click(first, R.id.btnP2PGetInfo);
        P2PSecondFragment second = AppRun.waitForScreen(home, R.id.homeContainer, P2PSecondFragment.class);
        // The amount 150000 is typed on the second screen's keypad, and Next sends the transfer.
        AppRun.pressKeys(second, R.id.recyclerView, "150000");
        AppRun.click(second, R.id.btnNext);
        AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);

        // After the success screen, the rating prompt is the latest AlertDialog.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate != null && rate.isShowing());
        tap(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=uz.fido_biznes.mobile.client.savdogar", store.getDataString());
        assertFalse(rate.isShowing());
    }
}
