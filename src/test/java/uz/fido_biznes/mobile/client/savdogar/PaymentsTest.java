/*
 * Drives the payment flows under Robolectric with the app in Russian. The path is catalogue, form,
 * confirmation, card choice and outcome screen, with variants for templates, saved personal
 * accounts, QR payment and receipt sharing. The checks cover the screen texts and the bank
 * server's cards, operations and templates. Helpers find views by visible text or hint, walking
 * the view tree recursively, rather than by id. The field home is set by whichever entry step
 * signs in (catalogue, templates, personalAccounts or the QR test itself), and every wait reads
 * it; form reuses it to stay in the open catalogue.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import bankstub.BankState;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MIBFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PaymentDetailsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentCategoryFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentConfirmFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.TemplateFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.qr.QrCode;
import uz.fido_biznes.mobile.client.savdogar.ui.qr.QrCodeFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.row;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.tapRow;

/**
 * Payments: the catalogue (home tile "Payments"), the payment form, confirmation and receipt;
 * templates and personal accounts (drawer); QR payment (home toolbar). Client 998901234567 (PIN
 * 1234, language Russian) pays from his Uzcard 8600 31** **** 5678 (2 450 000.00) or Humo
 * 9860 10** **** 6789 (815 300.50). The stand-in's catalogue, accounts, QR codes and his two
 * seeded templates (Beeline, gas account 55001234) are in stubs/resources/bankstub/payments.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private static final String PHONE = "998901234567";
    private static final String UZCARD = "8600312912345678";
    private static final String HUMO = "9860100123456789";

    private HomeActivity home;
    /**
     * The JVM default locale at the start of each test, restored in restoreLocale so that a
     * language switch does not carry over to later tests.
     */
    private Locale locale;

    @Before
    public void server() throws Exception {
        AppRun.startServer();
        locale = Locale.getDefault();
        // As the language dialog does when the user chooses Russian.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "ru");
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    // ---- job 1: pay a service from the catalogue

    @Test
    public void aTwoLevelServiceIsPaidFromTheCatalogueWithConfirmationAndReceipt() {
        PaymentCategoryFragment catalogue = catalogue();
        List<String> shown = texts(catalogue.requireView());
        assertTrue(shown.toString(), shown.contains("Коммунальные услуги") && shown.contains("Мобильная связь"));
        // The catalogue must not show a group that has no services.
        assertFalse("a group without services is hidden", shown.contains("Интернет"));

        tapService(catalogue, "Электроэнергия");
        PaymentFragment form = AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
        // The region is a list field filled from a side drawer, not by typing.
        chooseInDrawer(form, "Регион", "г. Ташкент");
        setField(form, "Лицевой счёт", "1002003001");
        // The first level sends the region and account; the bank answers with a second level that
        // shows the holder and the debt.
        AppRun.click(form, R.id.btnNext);

        // Level 2: the account's holder and debt, and the amount to pay.
        AppRun.waitFor("the second level", () -> field(form.requireView(), "Сумма") != null);
        shown = texts(form.requireView());
        assertTrue(shown.toString(), shown.contains("Aliyev Aziz Karimovich") && shown.contains("84500.00"));
        // 50 000 is paid from a debt of 84 500.00.
        setField(form, "Сумма", "50000");
        AppRun.click(form, R.id.btnNext);

        PaymentConfirmFragment confirm = AppRun.waitForScreen(home, R.id.homeContainer, PaymentConfirmFragment.class);
        shown = texts(confirm.requireView());
        assertTrue(shown.toString(), shown.contains("г. Ташкент") && shown.contains("1002003001")
                && shown.contains("Aliyev Aziz Karimovich"));
        SuccessPaymentFragment success = pay(confirm, "8600 31** **** 5678");
        assertEquals(home.getString(R.string.success_pay), text(success, R.id.tvOperation));
        // 2 450 000.00 − 50 000 = 2 400 000.00.
        assertMoney("2400000.00", card(UZCARD).balance);
        BankState.Operation op = lastOperation();
        assertEquals("Электроэнергия", op.title);
        assertMoney("50000.00", op.amount);
        assertEquals(UZCARD, op.cardNumber);

        // The outcome screen's payment info opens the receipt, which repeats the account and the
        // masked card.
        AppRun.click(success, R.id.linearPaymentInfo);
        PaymentDetailsFragment receipt = AppRun.waitForScreen(home, R.id.homeContainer, PaymentDetailsFragment.class);
        shown = texts(receipt.requireView());
        assertTrue(shown.toString(), shown.contains("1002003001") && shown.contains("8600 31** **** 5678"));
    }

    @Test
    public void anAmountOutsideTheLimitsOrAnEmptyFieldIsRefusedOnScreen() {
        PaymentFragment form = form("Природный газ");
        // Continue stays disabled while the required fields are empty.
        assertFalse("nothing entered yet", nextEnabled(form));

        setField(form, "Лицевой счёт", "55001234");
        setField(form, "Сумма", "500"); // the service takes 1 000 .. 10 000 000
        assertFalse(nextEnabled(form));
        // The limit error is shown on the amount's TextInputLayout, not on the EditText.
        assertNotNull(layout(form.requireView(), "Сумма").getError());

        setField(form, "Сумма", "31200");
        assertTrue(nextEnabled(form));
        // A valid amount clears the error and enables Continue.
        assertEquals(null, layout(form.requireView(), "Сумма").getError());

        // Clearing one required field disables Continue again, even with a valid amount.
        setField(form, "Лицевой счёт", "");
        assertFalse("an empty account", nextEnabled(form));
    }

    @Test
    public void theBankRefusesAnAccountItDoesNotKnow() {
        PaymentFragment form = form("Природный газ");
        // Recorded before the request, so any payment made by mistake would change the count.
        int operations = AppRun.server.state().operations.size();
        setField(form, "Лицевой счёт", "55000000");
        setField(form, "Сумма", "20000");
        AppRun.click(form, R.id.btnNext);

        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Лицевой счёт не найден"));
        // The refused form stays on top, as the same instance.
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) == form);
        assertEquals(operations, AppRun.server.state().operations.size());
    }

    @Test
    public void aPaymentTheCardCannotCoverShowsTheBanksRefusal() {
        // 1 000 000 is more than the Humo card's 815 300.50, so the bank refuses.
        PaymentConfirmFragment confirm = beelineConfirmation("1000000");
        int operations = AppRun.server.state().operations.size();
        SuccessPaymentFragment failure = pay(confirm, "9860 10** **** 6789");

        // The outcome screen is the same class for failure; its title switches to error_data and
        // the message carries the bank's text.
        assertEquals(home.getString(R.string.error_data), text(failure, R.id.tvOperation));
        assertEquals("Недостаточно средств на карте", text(failure, R.id.tvMessage));
        assertMoney("815300.50", card(HUMO).balance);
        // The refused payment leaves no operation behind.
        assertEquals(operations, AppRun.server.state().operations.size());
    }

    @Test
    public void theContactIconAsksForTheContactsAndThenOpensThePicker() {
        PaymentFragment form = form("Beeline");
        EditText phone = field(form.requireView(), "Номер телефона");
        typeKeys(phone, "12"); // not an operator code: the field shows its error, then the user mends it
        AppRun.waitFor("the operator code error", () -> layout(form.requireView(), "Номер телефона").getError() != null);
        // setField replaces the whole text with a valid operator prefix, which clears the error.
        setField(form, "Номер телефона", "+99890");
        // The tap point below comes from the field's width, so the field must be laid out first.
        AppRun.waitFor("the form laid out", () -> phone.getWidth() > 0 && layout(form.requireView(), "Номер телефона").getError() == null);
        // The tap lands one pixel left of the right padding, halfway down, where the contacts icon
        // is taken to be.
        AppRun.tapAt(phone, phone.getWidth() - phone.getPaddingRight() - 1, phone.getHeight() / 2f); // the contacts icon

        // The icon first asks for READ_CONTACTS rather than opening the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("the contacts permission is asked for", request);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The user allows it; Android hands the result to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Robolectric shows no permission dialog, so the test grants the permission and hands the
        // result to the activity itself.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = started(Intent.ACTION_PICK);
        // Once granted, the app opens ACTION_PICK on the contacts list.
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, picker.getData());
    }

    @Test
    public void theCatalogueShowsTheNamesOfTheChosenLanguage() {
        // The language is switched before the catalogue loads, so the group and service names come
        // in Uzbek and the Russian ones are absent.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "uz");
        PaymentCategoryFragment catalogue = catalogue();
        List<String> shown = texts(catalogue.requireView());
        assertTrue(shown.toString(), shown.contains("Коммунал хизматлар") && shown.contains("Электр энергияси"));
        assertFalse(shown.toString(), shown.contains("Коммунальные услуги"));
    }

    // ---- job 2: templates

    @Test
    public void aSavedTemplateOpensPrefilledAndPays() {
        TemplateFragment templates = templates();
        tapRow(AppRun.view(templates, R.id.recycler_view), "Beeline");

        PaymentFragment form = AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
        // The seeded Beeline template fills the phone and the amount.
        assertEquals("+99890 555 12 34", field(form.requireView(), "Номер телефона").getText().toString());
        assertEquals("15000", field(form.requireView(), "Сумма").getText().toString());
        AppRun.click(form, R.id.btnNext);
        PaymentConfirmFragment confirm = AppRun.waitForScreen(home, R.id.homeContainer, PaymentConfirmFragment.class);
        pay(confirm, "8600 31** **** 5678");

        // 2 450 000.00 − 15 000 = 2 435 000.00.
        assertMoney("2435000.00", card(UZCARD).balance);
        assertEquals("Beeline", lastOperation().title);
        // The operation's details keep the phone number as the form formatted it.
        assertTrue(lastOperation().details.toString(), lastOperation().details.containsValue("+99890 555 12 34"));
    }

    @Test
    public void aTemplateIsAddedFromTheCatalogueAndDeleted() {
        TemplateFragment templates = templates();
        // The add button opens the catalogue for making a template: Continue on the last level
        // saves a template instead of going to confirmation.
        templates.requireView().findViewById(R.id.fab).performClick();
        PaymentCategoryFragment catalogue = AppRun.waitForScreen(home, R.id.homeContainer, PaymentCategoryFragment.class);
        tapService(catalogue, "Электроэнергия");
        PaymentFragment form = AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
        chooseInDrawer(form, "Регион", "г. Ташкент");
        setField(form, "Лицевой счёт", "1002003001");
        AppRun.click(form, R.id.btnNext);
        AppRun.waitFor("the second level", () -> field(form.requireView(), "Сумма") != null);
        setField(form, "Сумма", "40000");
        AppRun.click(form, R.id.btnNext);

        TemplateFragment list = AppRun.waitForScreen(home, R.id.homeContainer, TemplateFragment.class);
        AppRun.waitFor("the new template in the list", () -> rowTexts(AppRun.view(list, R.id.recycler_view)).contains("Электроэнергия"));
        BankState.Template saved = template("Электроэнергия");
        // Type "D" sets templates apart from saved accounts, which carry "A" (see
        // accountTemplates).
        assertEquals("D", saved.type);
        List<String> codes = new ArrayList<>();
        for (Map<String, String> d : saved.details) codes.add(d.get("code"));
        // Each field code appears once in the saved details: the set size equals the list size
        // only when no code repeats.
        assertEquals("each value once: " + codes, new HashSet<>(codes).size(), codes.size());
        assertTrue(codes.toString(), codes.contains("REGIONS") && codes.contains("ABONENT_ID") && codes.contains("AMOUNT"));

        RecyclerView rows = AppRun.view(list, R.id.recycler_view);
        View beeline = row(rows, "Beeline");
        // The trash button is reached through the row's more button.
        beeline.findViewById(R.id.ivMore).performClick();
        beeline.findViewById(R.id.trash).performClick();
        AppRun.waitFor("the template removed", () -> !rowTexts(rows).contains("Beeline"));
        // Deleting also removes the template at the bank, not just the row.
        assertEquals(null, template("Beeline"));
    }

    // ---- job 3: saved personal accounts

    @Test
    public void aPersonalAccountIsAddedOnlyOnceAndDeleted() {
        MIBFragment accounts = personalAccounts();
        accounts.requireView().findViewById(R.id.fab).performClick();
        PaymentCategoryFragment utilities = AppRun.waitForScreen(home, R.id.homeContainer, PaymentCategoryFragment.class);
        tapService(utilities, "Электроэнергия");
        // Opened from the accounts screen, the catalogue shows only utilities, so the mobile group
        // is absent.
        assertEquals("only utilities", null, textView(utilities.requireView(), "Мобильная связь"));
        PaymentFragment form = AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
        chooseInDrawer(form, "Регион", "г. Ташкент");
        setField(form, "Лицевой счёт", "1002003001");
        AppRun.click(form, R.id.btnNext);
        AppRun.waitFor("the second level", () -> texts(form.requireView()).contains("Aliyev Aziz Karimovich"));
        // Continue on the second level, with no amount, saves the account.
        AppRun.click(form, R.id.btnNext);

        MIBFragment list = AppRun.waitForScreen(home, R.id.homeContainer, MIBFragment.class);
        RecyclerView rows = AppRun.view(list, R.id.recyclerView);
        AppRun.waitFor("the new account in the list", () -> rowTexts(rows).contains("1002003001"));
        // The new account is saved at the bank as a template of type "A", named by its account
        // number.
        assertEquals("A", template("1002003001").type);

        // The gas account 55001234 is already saved.
        list.requireView().findViewById(R.id.fab).performClick();
        // The add button shows the catalogue again, so form reuses home and the open catalogue
        // instead of signing in.
        PaymentFragment gas = form("Природный газ");
        setField(gas, "Лицевой счёт", "55001234");
        AppRun.click(gas, R.id.btnNext);
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("55001234 лицевой уже добавлен!"));
        // Still two accounts, the seeded gas one and the new one, so the duplicate was not stored.
        assertEquals(2, accountTemplates());

        // After the refusal the app returns to the accounts list, as a new screen instance.
        MIBFragment again = AppRun.waitForScreen(home, R.id.homeContainer, MIBFragment.class);
        RecyclerView shownRows = AppRun.view(again, R.id.recyclerView);
        AppRun.waitFor("the accounts", () -> rowTexts(shownRows).contains("1002003001"));
        row(shownRows, "1002003001").findViewById(R.id.trash).performClick();
        AppRun.waitFor("the account removed", () -> !rowTexts(shownRows).contains("1002003001"));
        assertEquals(null, template("1002003001"));
    }

    @Test
    public void aPersonalAccountOpensPrefilledAndPays() {
        MIBFragment accounts = personalAccounts();
        tapRow(AppRun.view(accounts, R.id.recyclerView), "55001234");

        PaymentFragment form = AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
        assertEquals("55001234", field(form.requireView(), "Лицевой счёт").getText().toString());
        setField(form, "Сумма", "31200");
        AppRun.click(form, R.id.btnNext);
        PaymentConfirmFragment confirm = AppRun.waitForScreen(home, R.id.homeContainer, PaymentConfirmFragment.class);
        // The second level fills in the account's debt, 31 200.00, for the confirmation.
        assertTrue(texts(confirm.requireView()).contains("31200.00")); // the debt
        pay(confirm, "9860 10** **** 6789");

        // 815 300.50 − 31 200 = 784 100.50.
        assertMoney("784100.50", card(HUMO).balance);
        assertEquals("Природный газ", lastOperation().title);
    }

    // ---- job 4: pay by QR

    @Test
    @Config(shadows = ShadowBarcodeDetector.class)
    public void aScannedQrCodeIsPaid() {
        home = AppRun.signInWithPin(PHONE, "1234");
        // The camera permission is granted in advance, so the scanner opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both shadow fields are static and outlive a test, so the detector is cleared before it
        // is captured anew.
        ShadowBarcodeDetector.detector = null;
        home.findViewById(R.id.imageQr).performClick();
        // isOperational is where the shadow captures the detector, so its presence shows that the
        // scanner has started.
        AppRun.waitFor("the camera's detector", () -> ShadowBarcodeDetector.detector != null);

        // The camera sees the shop's payment QR code (EMV: QR id QR00000001, 125 000 UZS, provider
        // group 80 with the payment system and a phone number).
        ShadowBarcodeDetector.scanned = "000201" + "010212" + "4028" + "0005MUNIS" + "0110QR00000001"
                + "52044900" + "5303860" + "5406125000" + "5802UZ" + "5918Korzinka Chilonzor"
                + "8024" + "0004HUMO" + "0312998901234567" + "6304A1B2";
        // 640 × 480 × 3 / 2 is the byte size of an NV21 frame of that size (full luma plus half as
        // much chroma); the content is irrelevant because detect returns scanned anyway.
        ShadowBarcodeDetector.detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.allocate(640 * 480 * 3 / 2), 640, 480, ImageFormat.NV21).build());

        QrCodeFragment qr = AppRun.waitForScreen(home, R.id.homeContainer, QrCodeFragment.class);
        List<String> scannedValues = new ArrayList<>();
        // The scanner hands the parsed fields to QrCodeFragment as the "list" argument; the check
        // looks for the provider group's payment system and phone among them.
        for (QrCode field : qr.requireArguments().<QrCode>getParcelableArrayList("list")) scannedValues.add(field.value);
        assertTrue(scannedValues.containsAll(Arrays.asList("HUMO", "998901234567")));
        AppRun.waitFor("the merchant", () -> texts(qr.requireView()).contains("Korzinka Chilonzor"));
        setField(qr, "Сумма", "125000");
        AppRun.click(qr, R.id.btnPayment);

        PaymentConfirmFragment confirm = AppRun.waitForScreen(home, R.id.homeContainer, PaymentConfirmFragment.class);
        assertTrue(texts(confirm.requireView()).contains("Korzinka Chilonzor"));
        SuccessPaymentFragment success = pay(confirm, "8600 31** **** 5678");
        assertEquals(home.getString(R.string.success_pay), text(success, R.id.tvOperation));
        // 2 450 000.00 − 125 000 = 2 325 000.00.
        assertMoney("2325000.00", card(UZCARD).balance);
        assertEquals("Korzinka Chilonzor", lastOperation().title);
    }

    // ---- job 5: share the receipt

    @Test
    public void theReceiptIsShared() {
        SuccessPaymentFragment success = pay(beelineConfirmation("25000"), "8600 31** **** 5678");
        AppRun.click(success, R.id.linearShare);

        // Sharing wraps an ACTION_SEND intent in a system chooser.
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.success_pay)));
        // The receipt text formats the amount with a space as thousands separator.
        assertTrue(text, text.contains("25 000 UZS"));
        assertTrue(text, text.contains("Номер телефона: "));
        assertTrue(text, text.contains("8600 31** **** 5678"));
        // The keys "901234567" are stored in the operation as "+99890 123 45 67".
        assertTrue(lastOperation().details.toString(), lastOperation().details.containsValue("+99890 123 45 67"));
    }

    // ---- the camera's QR decoder

    /**
     * The barcode decoder of the camera (a native Play services module that is not here): it is
     * operational and reads {@link #scanned} from each frame the camera hands to the detector.
     */
    @Implements(BarcodeDetector.class)
    public static class ShadowBarcodeDetector {
        /**
         * The text every frame yields; when null, detect finds nothing.
         */
        static String scanned;
        /**
         * The detector the app created, captured so that the test can push frames into it.
         */
        static BarcodeDetector detector;

        @RealObject
        private BarcodeDetector real;

        @Implementation
        protected boolean isOperational() {
            // The real instance is kept here because the app checks isOperational before it starts
            // sending frames.
            detector = real;
            return true;
        }

        @Implementation
        protected SparseArray<Barcode> detect(Frame frame) {
            // When scanned is set, it returns one QR barcode under key 0, with raw and display
            // value both equal to scanned.
            SparseArray<Barcode> found = new SparseArray<>();
            if (scanned != null) {
                Barcode barcode = new Barcode();
                barcode.format = Barcode.QR_CODE;
                barcode.rawValue = scanned;
                barcode.displayValue = scanned;
                found.put(0, barcode);
            }
            return found;
        }

        @Implementation
        protected void release() {
        }
    }

    // ---- helpers

    /** Signs in with the PIN and taps the home tile "Payments"; waits for the groups. */
    private PaymentCategoryFragment catalogue() {
        home = AppRun.signInWithPin(PHONE, "1234");
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        // The Payments tile is found by its label, not by its position.
        tapRow(AppRun.view(main, R.id.recyclerView), home.getString(R.string.tab_payment_label));
        PaymentCategoryFragment catalogue = AppRun.waitForScreen(home, R.id.homeContainer, PaymentCategoryFragment.class);
        // The groups are added to mainLayout after loading, so an empty layout means the catalogue
        // is not ready.
        AppRun.waitFor("the payment groups", () ->
                ((ViewGroup) catalogue.requireView().findViewById(R.id.mainLayout)).getChildCount() > 0);
        return catalogue;
    }

    /** The payment form of this service, from the catalogue (signing in first when needed). */
    private PaymentFragment form(String service) {
        // With home null nobody has signed in yet, so the catalogue is opened from the start.
        // Otherwise the catalogue is expected to be on screen already, for example after an add
        // button.
        tapService(home == null ? catalogue() : AppRun.waitForScreen(home, R.id.homeContainer, PaymentCategoryFragment.class), service);
        return AppRun.waitForScreen(home, R.id.homeContainer, PaymentFragment.class);
    }

    /** Taps the service in its group's row of the catalogue (scrolling the row to it). */
    private static void tapService(PaymentCategoryFragment catalogue, String service) {
        ViewGroup groups = catalogue.requireView().findViewById(R.id.mainLayout);
        AppRun.waitFor("the payment groups", () -> groups.getChildCount() > 0);
        // Every horizontal list of tiles is searched in order, and the first tile whose texts
        // include the service is tapped.
        for (RecyclerView list : lists(groups)) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // A copy of i that is effectively final, for use in the lambda.
                int position = i;
                // A RecyclerView binds views only for visible positions, so each position is
                // scrolled to and its view holder awaited before its texts can be read.
                list.scrollToPosition(position);
                AppRun.waitFor("tile " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
                View tile = list.findViewHolderForAdapterPosition(position).itemView;
                if (texts(tile).contains(service)) {
                    tile.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached only after every tile of every list has been checked.
        throw new AssertionError("no service " + service + " in the catalogue");
    }

    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> lists = new ArrayList<>();
        // A RecyclerView is collected whole and its children are not searched, so each tile list
        // appears once.
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
        }
        return lists;
    }

    /** Beeline from the catalogue, phone 90 123 45 67 and the amount, up to the confirmation. */
    private PaymentConfirmFragment beelineConfirmation(String amount) {
        PaymentFragment form = form("Beeline");
        // Typed key by key so that the field's input filters and formatting act as on a phone.
        typeKeys(field(form.requireView(), "Номер телефона"), "901234567");
        setField(form, "Сумма", amount);
        AppRun.click(form, R.id.btnNext);
        return AppRun.waitForScreen(home, R.id.homeContainer, PaymentConfirmFragment.class);
    }

    /** Chooses the card on the confirmation, taps "Pay" and waits for the outcome screen. */
    private SuccessPaymentFragment pay(PaymentConfirmFragment confirm, String maskedCard) {
        // The card field opens the card picker, which returns to this confirmation.
        AppRun.click(confirm, R.id.etCard);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        tapRow(AppRun.view(picker, R.id.recyclerView), maskedCard);
        // Pay is tapped only when the same confirmation instance is back on top and shows the
        // chosen masked card; tapping earlier would pay without a card or on a stale screen.
        AppRun.waitFor("the chosen card", () -> AppRun.shownFragment(home, R.id.homeContainer) == confirm
                && maskedCard.equals(text(confirm, R.id.etCard)));
        AppRun.click(confirm, R.id.btnPay);
        return AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
    }

    private TemplateFragment templates() {
        home = AppRun.signInWithPin(PHONE, "1234");
        drawer(R.id.nav_templates);
        TemplateFragment templates = AppRun.waitForScreen(home, R.id.homeContainer, TemplateFragment.class);
        // The seeded Beeline row is the sign that the list has loaded.
        AppRun.waitFor("the templates", () -> rowTexts(AppRun.view(templates, R.id.recycler_view)).contains("Beeline"));
        return templates;
    }

    private MIBFragment personalAccounts() {
        home = AppRun.signInWithPin(PHONE, "1234");
        drawer(R.id.nav_mib);
        MIBFragment accounts = AppRun.waitForScreen(home, R.id.homeContainer, MIBFragment.class);
        // The seeded gas account's row must carry both the number and the service name.
        AppRun.waitFor("the personal accounts", () -> rowTexts(AppRun.view(accounts, R.id.recyclerView)).contains("55001234"));
        assertTrue(rowTexts(AppRun.view(accounts, R.id.recyclerView)).contains("Природный газ"));
        return accounts;
    }

    /** Opens the drawer with the toolbar's menu button and taps the item. */
    private void drawer(int itemId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // the drawer's listener comes after 700 ms
        // The toolbar's menu button opens the navigation drawer.
        home.findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer builds its items as NavigationMenuItemView views, which are looked up by menu
        // id.
        View item = menuItemView(home.findViewById(R.id.nav_view), itemId);
        if (item == null) throw new AssertionError("no drawer item " + home.getResources().getResourceEntryName(itemId));
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View menuItemView(View view, int itemId) {
        // Depth-first: the first item view with this menu id is returned, or null.
        if (view instanceof NavigationMenuItemView
                && ((NavigationMenuItemView) view).getItemData().getItemId() == itemId) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuItemView(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the list field with this hint, lets the side drawer slide in and taps the entry in its
     * list. The drawer moves only while the screen draws frames, so the test draws the window, as
     * a display would.
     */
    private void chooseInDrawer(PaymentFragment form, String hint, String entry) {
        field(form.requireView(), hint).performClick();
        DrawerLayout drawers = form.requireView().findViewById(R.id.drawer_layout);
        NavigationView drawer = form.requireView().findViewById(R.id.navigation_view);
        RecyclerView list = drawer.getHeaderView(0).findViewById(R.id.recyclerViewServices);
        // An off-screen 320 × 480 canvas; drawing the window into it on each poll advances the
        // drawer's slide.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        AppRun.waitFor("the drawer open with its list", () -> {
            home.getWindow().getDecorView().draw(screen);
            return drawers.isDrawerOpen(drawer) && list.getChildCount() > 0;
        });
        tapRow(list, entry);
        // The choice shows as the list field's text, which confirms that the tap reached the form.
        AppRun.waitFor(entry + " chosen", () -> entry.equals(field(form.requireView(), hint).getText().toString()));
    }

    /** Types into the form's field with this hint (replacing what it held), as the keyboard would. */
    private static void setField(Fragment screen, String hint, String text) {
        EditText field = field(screen.requireView(), hint);
        // Fails with the hint and the screen's class when no shown field carries this hint.
        if (field == null) throw new AssertionError("no field " + hint + " on " + screen.getClass().getSimpleName());
        // Focus first, as a user's tap would give it before typing.
        field.requestFocus();
        field.setText(text);
        // Runs the work the change posted, so that validation has updated Continue and the errors
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the keys one by one at the end of the field, as a keyboard does (through the field's input filters). */
    private static void typeKeys(EditText field, String keys) {
        field.requestFocus();
        // The caret goes to the end, so each key appends.
        field.setSelection(field.length());
        // The same InputConnection a soft keyboard would use, so each key goes through the field's
        // own input handling.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
            // Idling after each key lets the watchers react to every character, as in real typing.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown text field whose hint (its own, or its TextInputLayout's) is this, or null. */
    private static EditText field(View root, String hint) {
        TextInputLayout layout = layout(root, hint);
        // A matching TextInputLayout wins, and its inner EditText is returned even when the
        // EditText itself has no hint.
        if (layout != null) return layout.getEditText();
        // Only shown fields count, so a hidden field of another level with the same hint is
        // skipped; String.valueOf turns a missing hint into "null" instead of failing.
        if (root instanceof EditText && root.isShown() && hint.contentEquals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextInputLayout layout(View root, String hint) {
        // Depth-first, returning the first shown layout whose hint equals the text.
        if (root instanceof TextInputLayout && root.isShown() && hint.contentEquals(String.valueOf(((TextInputLayout) root).getHint()))) {
            return (TextInputLayout) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextInputLayout found = layout(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only the attached child views count, so rows scrolled out of view are not seen.
        for (int i = 0; i < list.getChildCount(); i++) texts.addAll(texts(list.getChildAt(i)));
        return texts;
    }

    private static View textView(View root, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so texts under hidden
        // groups are not found.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** Whether the form's "Continue" button can be tapped. */
    private static boolean nextEnabled(Fragment form) {
        return form.requireView().findViewById(R.id.btnNext).isEnabled();
    }

    /** The next activity the app started with this action (earlier ones are passed over). */
    private Intent started(String action) {
        // Drains the queue of started activities, so intents passed over here are gone for later
        // calls.
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            if (action.equals(next.getAction())) return next;
        }
        throw new AssertionError("nothing started with " + action);
    }

    private static BankState.Card card(String number) {
        return AppRun.server.state().card(number);
    }

    private static BankState.Operation lastOperation() {
        List<BankState.Operation> operations = AppRun.server.state().operations;
        // Fails at once with a message instead of an index error when nothing has been recorded.
        assertFalse("no operation recorded", operations.isEmpty());
        return operations.get(operations.size() - 1);
    }

    private static BankState.Template template(String name) {
        // The first template with this exact name, or null when the bank holds none.
        for (BankState.Template t : AppRun.server.state().templates) if (t.name.equals(name)) return t;
        return null;
    }

    private static int accountTemplates() {
        int count = 0;
        for (BankState.Template t : AppRun.server.state().templates) if ("A".equals(t.type)) count++;
        return count;
    }

    private static void assertMoney(String expected, BigDecimal amount) {
        // compareTo ignores scale, so "2400000.00" matches an amount of 2400000.0 or 2400000.
        assertEquals(0, new BigDecimal(expected).compareTo(amount));
    }
}
