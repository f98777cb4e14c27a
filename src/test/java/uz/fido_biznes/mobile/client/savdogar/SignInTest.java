/*
 * Drives the app's start, version check, sign-in, registration, password recovery, PIN,
 * fingerprint and session-restore flows under Robolectric, against a bank server stub that AppRun
 * starts before each test. Each test launches MainActivity and moves through the fragments shown
 * in R.id.frameContainer by typing, clicking and pressing keypad keys. It then checks the screen,
 * the stub's client record read through BankState, and the locally stored data read through
 * LoginPasswordDBHelper. The nested DeviceKeyStore provider is added only by the fingerprint test
 * and is taken off the JVM-wide Security list after every test.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import bankstub.BankState;
import bankstub.Handler;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.db.DatabaseHelper;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChangePasswordFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ForgotPasswordFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.RegistrationFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SignIn;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.click;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.pressKeys;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.type;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.waitFor;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.waitForScreen;

/** Sign-in, registration, password recovery, PIN and fingerprint unlock, session restore. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The first sign-in tests use these credentials without registering first, so the stub's state
     * must already hold this client with this password.
     */
    private static final String PHONE = "998901234567";
    private static final String PASSWORD = "Qwerty12";

    /**
     * The Robolectric application, used to build database helpers, reach system services and
     * delete the app's database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    @After
    public void noDeviceKeyStore() {
        // Security providers are process-wide, so without this the fake "AndroidKeyStore" would
        // stay installed for later tests in the same JVM; removing a provider that was never added
        // does nothing.
        Security.removeProvider(DeviceKeyStore.NAME);
    }

    // ---- Job 1: start and version gate ----------------------------------------------------------

    @Test
    public void forcedUpdateStopsAtTheUpdateDialog() {
        AppRun.server.setCommandCode(1);
        MainActivity main = AppRun.launchMain();
        AlertDialog dialog = updateDialog();
        assertEquals("Доступна новая версия, пожалуйста, обновите приложение", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper for 2 s lets any delayed navigation run, so the Splash check
        // shows the app stayed there rather than not having moved yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.shownFragment(main, R.id.frameContainer) instanceof Splash);
    }

    @Test
    public void handshakeErrorShowsItsTextWithExitAndRetry() {
        // The dialog's message must be the stub's own error text, passed through unchanged, and
        // both buttons must be offered while Splash stays underneath.
        AppRun.server.setHandshakeError(3, "Технические работы");
        MainActivity main = AppRun.launchMain();
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Технические работы", shadowOf(dialog).getMessage().toString());
        assertEquals("Выйти", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Повторить", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(AppRun.shownFragment(main, R.id.frameContainer) instanceof Splash);
    }

    @Test
    public void optionalUpdateGoesOnToSignIn() {
        // Same dialog as with code 1, but here the negative button must carry the app on to
        // SignIn.
        AppRun.server.setCommandCode(2);
        MainActivity main = AppRun.launchMain();
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "Продолжить"
        waitForScreen(main, R.id.frameContainer, SignIn.class);
    }

    private static AlertDialog updateDialog() {
        // getLatestAlertDialog is null until some dialog has been built, hence the null check
        // before isShowing.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Both update tests expect this title, so the check lives here and the dialog is returned
        // for the caller's button press.
        assertEquals("Обновите приложение", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    // ---- Job 2: first sign-in -------------------------------------------------------------------

    @Test
    public void firstSignInSetsThePinAndShowsTheClientsCards() {
        // One call covers launch, password, SMS and PIN entry; the checks below compare the home
        // screen and local data with the stub's record.
        HomeActivity home = AppRun.signIn(PHONE, PASSWORD, "2580");

        BankState.Client client = AppRun.server.state().client(PHONE);
        assertEquals("Aliyev Aziz Karimovich", home.getClientAccount().getFio());
        // cardNumbers keeps the home list's order, so this passes only if the app shows the cards
        // in the server's order.
        assertEquals(client.cards, cardNumbers(home));
        assertEquals("2580", client.pin);
        // The chosen PIN must end up both on the server and in the local LoginPasswordDBHelper
        // store.
        assertEquals("2580", new LoginPasswordDBHelper(app).getPin());
    }

    @Test
    public void wrongPasswordShowsTheBanksMessageAndStaysOnSignIn() {
        MainActivity main = AppRun.launchMain();
        SignIn signIn = waitForScreen(main, R.id.frameContainer, SignIn.class);
        type(signIn, R.id.et_phone, PHONE);
        type(signIn, R.id.et_password, "Qwerty13");
        click(signIn, R.id.btnSignIN);

        // shows waits until this exact text is among the activity's visible texts.
        shows(main, "Неверный логин или пароль");
        assertTrue(AppRun.shownFragment(main, R.id.frameContainer) instanceof SignIn);
        // A null last SMS code proves the stub sent no code for this phone after the refused
        // password.
        assertNull(AppRun.server.getLastSmsCode(PHONE));
    }

    @Test
    public void wrongSmsCodeShowsItsMessageAndStaysOnConfirmSms() {
        MainActivity main = AppRun.launchMain();
        SignIn signIn = waitForScreen(main, R.id.frameContainer, SignIn.class);
        type(signIn, R.id.et_phone, PHONE);
        type(signIn, R.id.et_password, PASSWORD);
        click(signIn, R.id.btnSignIN);
        ConfirmSms confirm = waitForScreen(main, R.id.frameContainer, ConfirmSms.class);
        String code = AppRun.server.getLastSmsCode(PHONE);
        // Changing only the first digit always gives a wrong code of the same length: "1234"
        // becomes "2234", and "5678" becomes "1678".
        pressKeys(confirm, R.id.recyclerView, code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1));
        click(confirm, R.id.btn_confirm);

        shows(main, "Смс неправильно введен!");
        assertTrue(AppRun.shownFragment(main, R.id.frameContainer) instanceof ConfirmSms);
    }

    // ---- Job 3: registration --------------------------------------------------------------------

    @Test
    public void registrationWithAnIssuedCardCreatesTheClient() {
        MainActivity main = AppRun.launchMain();
        RegistrationFragment registration = openRegistration(main);
        fillRegistration(registration, "0430");
        click(registration, R.id.btn_register);

        ConfirmSms confirm = waitForScreen(main, R.id.frameContainer, ConfirmSms.class);
        pressKeys(confirm, R.id.recyclerView, AppRun.server.getLastSmsCode("998946667788"));
        click(confirm, R.id.btn_confirm);
        // Registration ends with the same double PIN entry as a first sign-in.
        HomeActivity home = setPinTwice(main, "7410");

        BankState.Client client = AppRun.server.state().client("998946667788");
        // The stub must hold the password typed on the registration form.
        assertEquals("Yangi2024", client.password);
        assertEquals("7410", client.pin);
        assertEquals("Yusupova Madina Akmalovna", home.getClientAccount().getFio());
        assertEquals(Collections.singletonList("8600459012340001"), cardNumbers(home));
    }

    @Test
    public void registrationWithAnotherExpiryIsRefused() {
        MainActivity main = AppRun.launchMain();
        RegistrationFragment registration = openRegistration(main);
        // The expiry differs from the accepted "0430" in one digit only, so the refusal rests on
        // the expiry alone.
        fillRegistration(registration, "0431");
        click(registration, R.id.btn_register);

        shows(main, "Неверный срок действия карты");
        assertTrue(AppRun.shownFragment(main, R.id.frameContainer) instanceof RegistrationFragment);
        // No client record may exist for the phone after a refused registration.
        assertNull(AppRun.server.state().client("998946667788"));
    }

    private static RegistrationFragment openRegistration(MainActivity main) {
        SignIn signIn = waitForScreen(main, R.id.frameContainer, SignIn.class);
        click(signIn, R.id.btnRegister);
        return waitForScreen(main, R.id.frameContainer, RegistrationFragment.class);
    }

    /**
     * Phone, card and password are fixed, so the two registration tests differ only in the expiry
     * passed in.
     */
    private static void fillRegistration(RegistrationFragment registration, String expiry) {
        type(registration, R.id.etPhoneNumber, "998946667788");
        type(registration, R.id.etCardNumber, "8600459012340001");
        type(registration, R.id.etCardExpire, expiry);
        type(registration, R.id.et_pass, "Yangi2024");
        type(registration, R.id.et_repeat_pass, "Yangi2024");
    }

    // ---- Job 4: forgotten password --------------------------------------------------------------

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneSignsIn() {
        // A client other than PHONE; per the later checks, the stub holds "Parol2024" as this
        // client's password before recovery.
        String phone = "998935550011";
        MainActivity main = AppRun.launchMain();
        SignIn signIn = waitForScreen(main, R.id.frameContainer, SignIn.class);
        click(signIn, R.id.tvForgotPass);
        ForgotPasswordFragment forgot = waitForScreen(main, R.id.frameContainer, ForgotPasswordFragment.class);
        type(forgot, R.id.et_phone_number, phone);
        type(forgot, R.id.et_card_number, "8600492087654321");
        click(forgot, R.id.btnSend);

        ConfirmSms confirm = waitForScreen(main, R.id.frameContainer, ConfirmSms.class);
        pressKeys(confirm, R.id.recyclerView, AppRun.server.getLastSmsCode(phone));
        click(confirm, R.id.btn_confirm);
        ChangePasswordFragment change = waitForScreen(main, R.id.frameContainer, ChangePasswordFragment.class);
        type(change, R.id.et_password, "Yangi2025");
        click(change, R.id.btnChangePassword);
        HomeActivity home = setPinTwice(main, "3690");
        assertEquals("Karimova Dilnoza Rustamovna", home.getClientAccount().getFio());

        // The app is installed anew: its data is gone, so it asks for the password again.
        app.deleteDatabase("LoginData");
        MainActivity again = AppRun.launchMain();
        SignIn secondSignIn = waitForScreen(again, R.id.frameContainer, SignIn.class);
        type(secondSignIn, R.id.et_phone, phone);
        // The old password must now be refused.
        type(secondSignIn, R.id.et_password, "Parol2024");
        click(secondSignIn, R.id.btnSignIN);
        shows(again, "Неверный логин или пароль");
        // Retyping into the same SignIn fragment; reaching ConfirmSms shows the server accepted
        // the new password.
        type(secondSignIn, R.id.et_password, "Yangi2025");
        click(secondSignIn, R.id.btnSignIN);
        waitForScreen(again, R.id.frameContainer, ConfirmSms.class);
    }

    /** PinLockFragment("sign_in"/"registration"): the PIN twice → CHANGE_PIN → SIGN_IN → Home. */
    private static HomeActivity setPinTwice(MainActivity main, String pin) {
        PinLockFragment pinScreen = waitForScreen(main, R.id.frameContainer, PinLockFragment.class);
        // The PIN keypad is the RecyclerView with id rv_left_menu; pressKeys taps one cell per
        // character.
        pressKeys(pinScreen, R.id.rv_left_menu, pin);
        String repeat = main.getString(R.string.repeat_pin);
        // Waiting for the repeat prompt keeps the second entry from being taken as part of the
        // first.
        waitFor("the PIN asked again", () -> AppRun.visibleTexts(main).contains(repeat));
        pressKeys(pinScreen, R.id.rv_left_menu, pin);
        return AppRun.home(main);
    }

    // ---- Job 5: returning user ------------------------------------------------------------------

    @Test
    public void returningUserSignsInWithThePinAndAWrongPinSendsNothing() {
        AtomicInteger signIns = new AtomicInteger();
        Handler[] real = new Handler[1];
        // register returns the handler previously bound to 102; the one-element array lets the
        // wrapper call it, although it is only assigned after the lambda is built.
        real[0] = AppRun.server.register(102, (session, request) -> {
            // Each call to handler 102 is counted before being passed on, so the test can see how
            // many requests reached it.
            signIns.incrementAndGet();
            return real[0].handle(session, request);
        });
        // Seeding a saved phone and PIN makes the launch open the PIN screen instead of SignIn.
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(app);
        db.insertLoginData(PHONE);
        db.insertPin("1234");
        // With fingerprint off, only the PIN path is offered.
        db.changeFingerprintState("off");

        MainActivity main = AppRun.launchMain();
        PinLockFragment pinScreen = waitForScreen(main, R.id.frameContainer, PinLockFragment.class);
        assertTrue(AppRun.visibleTexts(main).contains(main.getString(R.string.pin_to_continue)));
        pressKeys(pinScreen, R.id.rv_left_menu, "4321");
        shows(main, main.getString(R.string.validation_error_pin_code));
        // A wrong PIN must be refused locally: the stub's handler 102 has not been called.
        assertEquals(0, signIns.get());

        pressKeys(pinScreen, R.id.rv_left_menu, "1234");
        HomeActivity home = AppRun.home(main);
        // The right PIN leads to exactly one call to handler 102.
        assertEquals(1, signIns.get());
        assertEquals("Aliyev Aziz Karimovich", home.getClientAccount().getFio());
    }

    // ---- Job 6: fingerprint ---------------------------------------------------------------------

    @Test
    public void fingerprintOnThePinScreenSignsIn() {
        // The device: a sensor with an enrolled finger, a secure lock screen, a key store.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract gives the Robolectric shadow behind the real FingerprintManager service,
        // so the test can set its hardware state and later fire a successful scan.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint, alongside the detected hardware, the secure keyguard and the
        // granted permission set next.
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Installed before sign-in so that any key-store or AES key-generator lookup the app makes
        // during sign-in finds this provider.
        Security.addProvider(new DeviceKeyStore());

        // The first sign-in finds the sensor and keeps fingerprint sign-in on.
        AppRun.signIn(PHONE, PASSWORD, "2580");
        // The local store reads "on" after sign-in, so the launch below offers the finger cell.
        assertEquals("on", new LoginPasswordDBHelper(app).getFingerPrintState());

        MainActivity main = AppRun.launchMain();
        PinLockFragment pinScreen = waitForScreen(main, R.id.frameContainer, PinLockFragment.class);
        RecyclerView keypad = AppRun.view(pinScreen, R.id.rv_left_menu);
        waitFor("the finger cell left of 0", () -> {
            // Child index 9 is the tenth keypad cell, the one just before 0; the wait lasts until
            // its finger icon is shown.
            View cell = keypad.getChildAt(9);
            return cell != null && cell.findViewById(R.id.imageView2).isShown();
        });
        // Fires the success callback of the authentication the PIN screen started; no digits are
        // pressed.
        sensor.authenticationSucceeds();
        HomeActivity home = AppRun.home(main);
        assertEquals("Aliyev Aziz Karimovich", home.getClientAccount().getFio());
    }

    // ---- Job 7: session restore -----------------------------------------------------------------

    @Test
    public void expiredSessionIsRestoredFromHome() throws Exception {
        HomeActivity home = AppRun.signInWithPin(PHONE, "1234");
        // After this the stub no longer accepts the session opened by the sign-in above.
        AppRun.server.expireSessions();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the drawer is ready after 700 ms
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Triggers the news menu item as if chosen, so its request meets the expired session.
        drawer.getMenu().performIdentifierAction(R.id.nav_news, 0);
        shows(home, home.getString(R.string.error_session));
        // snackbar_action is the Material Snackbar's action button; clicking it starts the
        // restore.
        home.findViewById(R.id.snackbar_action).performClick(); // "Restore"

        shows(home, "Сессия успешно восстановлена!");
    }

    // ---- Rules the jobs rest on -----------------------------------------------------------------

    @Test
    public void databaseUpgradeDropsPhoneAndPinButKeepsTheTablesUsable() {
        // Builds the database by hand with the older schema and data, so that opening it through
        // the helper runs the upgrade path.
        SQLiteDatabase old = app.openOrCreateDatabase("LoginData", 0, null);
        old.execSQL("create table fingerprint(" + DatabaseHelper.FINGERPRINT + " varchar(255));");
        old.execSQL("create table app_pin(" + DatabaseHelper.PIN + " varchar2(255));");
        old.execSQL("create table app_password(" + DatabaseHelper.PASSWORD + " varchar2(255));");
        old.execSQL("create table app_login_data(" + DatabaseHelper.TEL_NUMBER + " varchar2(255),"
                + DatabaseHelper.SMS + " varchar2(255)," + DatabaseHelper.IS_CARD + " varchar2(255));");
        old.execSQL("insert into fingerprint values('on')");
        old.execSQL("insert into app_pin values('1234')");
        // Only the phone column is filled; SMS and card flags stay null.
        old.execSQL("insert into app_login_data(" + DatabaseHelper.TEL_NUMBER + ") values('" + PHONE + "')");
        // One below the current version, so LoginPasswordDBHelper sees an older database on open.
        old.setVersion(DatabaseHelper.DB_VERSION - 1);
        old.close();

        LoginPasswordDBHelper db = new LoginPasswordDBHelper(app);
        // After the upgrade, PIN and phone read as empty strings, not null, while the fingerprint
        // setting keeps its old value "on".
        assertEquals("", db.getPin());
        assertEquals("", db.getLoginData().getPhoneNumber());
        assertEquals("on", db.getFingerPrintState());
        // Writing and reading back a phone and PIN proves their tables exist and work after the
        // upgrade.
        db.insertLoginData(PHONE);
        db.insertPin("5678");
        assertEquals(PHONE, db.getLoginData().getPhoneNumber());
        assertEquals("5678", db.getPin());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static List<String> cardNumbers(HomeActivity home) {
        // Card numbers are collected in the order getCardList returns them.
        List<String> numbers = new ArrayList<>();
        for (Account card : home.getCardList()) numbers.add(card.getCard_number());
        return numbers;
    }

    private static void shows(android.app.Activity activity, String text) {
        // The text goes into the wait's description in quotes, so a timeout names the missing
        // text.
        waitFor("\"" + text + "\" on the screen", () -> AppRun.visibleTexts(activity).contains(text));
    }

    /**
     * The phone's key store ("AndroidKeyStore") as FingerPrintClass uses it: AES keys generated
     * under an alias and read back. Robolectric has no key store; the cipher comes from Conscrypt.
     */
    public static final class DeviceKeyStore extends Provider {
        /**
         * JCA looks providers up by this name, matching the name passed as the provider for
         * key-store lookups.
         */
        static final String NAME = "AndroidKeyStore";
        /**
         * Static because JCA builds a new Generator or Store for each getInstance call; this
         * shared map is how a key generated by one is read by another.
         */
        static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

        public DeviceKeyStore() {
            super(NAME, "1.0", "the device's key store");
            // The engines are given by class name and built by reflection, so both nested classes
            // are public, static and keep a public no-argument constructor.
            put("KeyStore." + NAME, Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        /**
         * Generates random AES keys and files each one under the alias taken from the
         * KeyGenParameterSpec.
         */
        public static final class Generator extends KeyGeneratorSpi {
            private String alias;
            private SecureRandom random = new SecureRandom();

            @Override
            protected void engineInit(SecureRandom random) {
                // Init without a spec is refused, because keys are stored under the spec's alias.
                throw new IllegalStateException("the key store needs a KeyGenParameterSpec");
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Any spec type other than KeyGenParameterSpec fails this cast with
                // ClassCastException.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
                // A null random keeps the default SecureRandom.
                if (random != null) this.random = random;
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
                // A key size alone also carries no alias, so it is refused as well.
                throw new IllegalStateException("the key store needs a KeyGenParameterSpec");
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 32 random bytes give a 256-bit AES key.
                byte[] bytes = new byte[32];
                random.nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // A second key under the same alias replaces the first; ConcurrentHashMap rejects
                // a null key, so generating before a spec init throws NullPointerException.
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Keys live only in KEYS, in memory; certificates are never kept, so the certificate
         * queries answer null or false.
         */
        public static final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                // The password is ignored; an unknown alias gives null.
                return KEYS.get(alias);
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                // Only secret keys can be stored; any other Key fails this cast.
                KEYS.put(alias, (SecretKey) key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                // Encoded key bytes are not accepted; only Key objects can be stored.
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineDeleteEntry(String alias) {
                // Removing an alias that is not present does nothing.
                KEYS.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                // Enumerates a live view of the shared map, so aliases added or removed meanwhile
                // may or may not appear.
                return Collections.enumeration(KEYS.keySet());
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                // Every entry is a key, so this gives the same answer as engineContainsAlias.
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            /**
             * Does nothing: no data is written to the stream.
             */
            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }

            /**
             * Does nothing, so KeyStore.load succeeds with any stream or null and leaves the keys
             * already in KEYS in place.
             */
            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }
        }
    }
}
