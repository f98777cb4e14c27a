/*
 * Drives the app's HUMO Pay wallet end to end under Robolectric. Each test signs in, opens the
 * wallet screen and adds, deletes or pays with the client's Humo card, then checks both the
 * screens and the bank server's wallets, cards and operations. The helpers run in a fixed order:
 * humoPay signs in and waits for the wallet to be registered, setPinAndChooseTheHumoCard sets the
 * Humo Pay PIN and picks the card, waitUntilActive waits until the card is active on screen and in
 * FidoApplication.HCE, and readyToPay makes the app the default payment service before a terminal
 * tap. The field home is set only by humoPay, and every later helper reads it, so humoPay must run
 * first.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d8corporation.hce.HCEService;
import com.d8corporation.hce.dao.CardStatus;
import com.d8corporation.hce.dao.HCECard;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCardEmulation;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.math.BigDecimal;
import java.util.List;

import bankstub.BankState;
import bankstub.NfcHandlers;
import io.paperdb.Paper;
import uz.fido_biznes.mobile.client.savdogar.services.NotificationService;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.MakeNfcPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.NfcControllerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HUMO Pay (home tile "HUMO Pay"): the device wallet's cards, paying by phone at a terminal and
 * the wallet's push messages, on a phone with NFC. The payment SDK is its stand-in
 * (com.d8corporation.hce); its calls reach the stand-in bank through the app's relay (255).
 * Client 998901234567 (PIN 1234) holds one Humo card, 9860100123456789, with 815 300.50 sum.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NfcTest.PhoneWithNfc.class)
public class NfcTest {
    private static final String PHONE = "998901234567";
    private static final String HUMO = "9860100123456789";
    /**
     * HUMO as the wallet list prints it; the tests look for this exact text among the visible
     * texts.
     */
    private static final String SHOWN_AS = "9860 10** **** 6789";
    /**
     * Separate from the sign-in PIN "1234": it is set twice when the first card is added and is
     * typed again before each payment.
     */
    private static final String HUMO_PAY_PIN = "2580";

    /**
     * The activity from the latest sign-in; it is null until humoPay runs.
     */
    private HomeActivity home;

    /** The app on a phone with an NFC controller that can emulate a card, as FidoApplication checks at start. */
    public static class PhoneWithNfc extends FidoApplication {
        @Override
        public void onCreate() {
            // The features are set before super.onCreate so that the application's start-up check
            // already sees a phone that can emulate a card.
            ShadowPackageManager device = shadowOf(getPackageManager());
            device.setSystemFeature(PackageManager.FEATURE_NFC, true);
            device.setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
            super.onCreate();
        }
    }

    @Before
    public void server() throws Exception {
        AppRun.startServer();
        // Paper's book outlives the test's application: no Humo Pay PIN from an earlier test.
        Paper.book().delete(Constant.PAPER_HUMO_PAY_PIN);
    }

    @Test
    public void aHumoCardIsAddedToTheWalletAndActivated() {
        NfcControllerFragment screen = humoPay();
        // Opening HUMO Pay registers one wallet at the bank before any card is added.
        assertEquals(1, wallets().size());
        addHumoCard(screen);

        // The bank's record and the SDK's card must carry the same cardId; the only card added
        // also becomes the default one.
        NfcHandlers.WalletCard atBank = wallets().get(0).cards.get(0);
        assertEquals(HUMO, atBank.cardNumber);
        assertEquals(NfcHandlers.ACTIVATED, atBank.status);
        HCECard onPhone = FidoApplication.HCE.getCards().get(0);
        assertEquals(atBank.cardId, onPhone.getCardId());
        assertTrue(onPhone.isDefault());
        // The Humo Pay PIN typed during the add is what the app stored in Paper.
        assertEquals(HUMO_PAY_PIN, Paper.book().read("nfc_humo_pin"));
        // The phrase "Карта не активна" is the label the wallet shows for an inactive card, as the
        // push test waits for it; its absence means the row shows the card as usable.
        assertFalse(AppRun.visibleTexts(home).contains("Карта не активна"));
    }

    @Test
    public void aCardTheBankBlockedMeanwhileIsNotAdded() {
        NfcControllerFragment screen = humoPay();
        // The card is blocked at the bank before the add, so activation must fail.
        card(HUMO).svState = "017";
        setPinAndChooseTheHumoCard(screen);

        // After the refusal neither the bank's wallet nor the SDK holds a card, so a failed add
        // leaves nothing half-registered.
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Карта заблокирована"));
        assertTrue(wallets().get(0).cards.isEmpty());
        assertTrue(FidoApplication.HCE.getCards().isEmpty());
    }

    @Test
    public void theDeleteButtonTakesTheCardOutOfTheWalletAndTheBank() {
        NfcControllerFragment screen = humoPay();
        addHumoCard(screen);
        row(screen).findViewById(R.id.buttonDelete).performClick();

        // Both the SDK card and the masked number on screen must disappear; either one alone could
        // mean the delete is still in flight.
        AppRun.waitFor("the card gone", () -> FidoApplication.HCE.getCards().isEmpty()
                && !AppRun.visibleTexts(home).contains(SHOWN_AS));
        assertTrue(wallets().get(0).cards.isEmpty());

        // Added again on the same visit (the PIN is set now), it is activated again.
        AppRun.click(screen, R.id.layout_add);
        chooseTheHumoCard();
        waitUntilActive(screen);
        assertFalse(AppRun.visibleTexts(home).contains("Карта не активна"));
    }

    @Test
    public void aTapAtTheTerminalPaysFromTheCard() {
        NfcControllerFragment screen = humoPay();
        addHumoCard(screen);
        // Operations are appended, so the payment's record is expected at index before.
        int before = operations().size();
        readyToPay(screen);

        // The amount is in minor units: 150050 is shown as "1 500.5 UZS" and recorded as 1500.50.
        // The call returns true only when a card is armed for payment.
        assertTrue(FidoApplication.HCE.simulateTerminalTap(150050));
        SuccessPaymentFragment done = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.success_pay)));
        assertEquals("1 500.5 UZS", ((TextView) AppRun.view(done, R.id.tvMessage)).getText().toString());

        // 815 300.50 − 1 500.50 = 813 800.00; setScale(2) is needed because BigDecimal.equals also
        // compares scale.
        assertEquals(new BigDecimal("813800.00"), card(HUMO).balance.setScale(2));
        assertEquals(before + 1, operations().size());
        BankState.Operation paid = operations().get(before);
        assertEquals(HUMO, paid.cardNumber);
        assertEquals(new BigDecimal("1500.50"), paid.amount);
        // credit false marks the record as a debit from the card.
        assertFalse(paid.credit);
    }

    @Test
    public void aTapTheBankDeclinesShowsTheErrorAndTakesNothing() {
        NfcControllerFragment screen = humoPay();
        addHumoCard(screen);
        // 1 000.00 is less than the 1 500.50 tap, so the bank declines it.
        card(HUMO).balance = new BigDecimal("1000.00");
        int before = operations().size();
        readyToPay(screen);

        assertTrue(FidoApplication.HCE.simulateTerminalTap(150050));
        AppRun.waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.error_data), shadowOf(dialog).getTitle().toString());
        // The bank's decline code reaches the dialog text unchanged.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("DECLINE_BY_TERMINAL"));
        assertEquals(new BigDecimal("1000.00"), card(HUMO).balance);
        assertEquals(before, operations().size());

        // The dialog's OK button leads back to the wallet screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitForScreen(home, R.id.homeContainer, NfcControllerFragment.class);
    }

    @Test
    public void aWrongHumoPayPinStartsNoPayment() {
        NfcControllerFragment screen = humoPay();
        addHumoCard(screen);
        row(screen).findViewById(R.id.buttonPay).performClick();
        PinLockFragment pin = AppRun.waitForScreen(home, R.id.homeContainer, PinLockFragment.class);
        // "1111" is not HUMO_PAY_PIN.
        AppRun.pressKeys(pin, R.id.rv_left_menu, "1111");

        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains(home.getString(R.string.validation_error_pin_code)));
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof PinLockFragment);
        // With the PIN refused no card is armed, so the tap is not taken.
        assertFalse(FidoApplication.HCE.simulateTerminalTap(150050));
    }

    @Test
    public void aWalletPushAppliesTheCardStatusTheBankHolds() {
        NfcControllerFragment screen = humoPay();
        addHumoCard(screen);
        card(HUMO).svState = "017"; // the bank blocked the card: its wallet card is suspended
        // The service is created directly and the message is handed to onMessageReceived, as
        // Firebase delivery would do it.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // The data entry "rnsMsg" carries the bank's wallet id after the prefix; the app then asks
        // the bank for the card's status.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com")
                .addData("rnsMsg", "D8WLT:" + wallets().get(0).walletId).build());

        AppRun.waitFor("the card shown suspended", () -> AppRun.visibleTexts(home).contains("Карта не активна"));
        // The bank's blocked state shows on the phone as CardStatus.SUSPENDED.
        assertEquals(CardStatus.SUSPENDED, FidoApplication.HCE.getCards().get(0).getCardStatus());
    }

    /** Signs in and opens HUMO Pay from its home tile; the first visit registers the phone's wallet. */
    private NfcControllerFragment humoPay() {
        home = AppRun.signInWithPin(PHONE, "1234");
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        RecyclerView tiles = AppRun.view(main, R.id.recyclerView);
        // The HUMO Pay tile is found by its position in the home grid, so reordering the tiles
        // breaks this line.
        tiles.getChildAt(9).performClick();
        NfcControllerFragment screen = AppRun.waitForScreen(home, R.id.homeContainer, NfcControllerFragment.class);
        // All three conditions are waited for: the SDK has created its wallet, the bank lists it,
        // and any progress dialog is closed so that later taps reach the screen.
        AppRun.waitFor("the wallet registered", () -> FidoApplication.HCE.isWalletCreated() && !wallets().isEmpty()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return screen;
    }

    /** Add: the Humo Pay PIN is set (typed twice), then the client's Humo card is chosen. */
    private void setPinAndChooseTheHumoCard(NfcControllerFragment screen) {
        AppRun.click(screen, R.id.layout_add);
        PinLockFragment pin = AppRun.waitForScreen(home, R.id.homeContainer, PinLockFragment.class);
        AppRun.pressKeys(pin, R.id.rv_left_menu, HUMO_PAY_PIN);
        // After the first entry the PIN screen changes its prompt to repeat_pin_humo. Waiting for
        // that prompt keeps the second entry from running into the first.
        String repeat = home.getString(R.string.repeat_pin_humo);
        AppRun.waitFor("the PIN screen asking to repeat", () ->
                repeat.contentEquals(((TextView) AppRun.view(pin, R.id.tv_pin_text)).getText()));
        AppRun.pressKeys(pin, R.id.rv_left_menu, HUMO_PAY_PIN);
        chooseTheHumoCard();
    }

    private void chooseTheHumoCard() {
        ChooseCardFragment choose = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        RecyclerView cards = AppRun.view(choose, R.id.recyclerView);
        // The list loads asynchronously; one row is expected because the client holds one Humo
        // card.
        AppRun.waitFor("the Humo card to choose", () -> cards.getChildCount() == 1);
        cards.getChildAt(0).performClick();
        // Runs the work the click posted to the main looper, so that the add request starts before
        // the next wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addHumoCard(NfcControllerFragment screen) {
        setPinAndChooseTheHumoCard(screen);
        waitUntilActive(screen);
    }

    private void waitUntilActive(NfcControllerFragment screen) {
        // The wait requires the same screen instance on top, the masked number listed and an SDK
        // card in ACTIVATED state; the SDK card can lag behind the screen or the other way round.
        AppRun.waitFor("the card active in the wallet", () -> AppRun.shownFragment(home, R.id.homeContainer) == screen
                && AppRun.visibleTexts(home).contains(SHOWN_AS)
                && !FidoApplication.HCE.getCards().isEmpty()
                && FidoApplication.HCE.getCards().get(0).getCardStatus() == CardStatus.ACTIVATED);
    }

    /**
     * Pay on the card's row, the Humo Pay PIN, and the app made the default payment service when it
     * asks: the card then waits for the terminal.
     */
    private void readyToPay(NfcControllerFragment screen) {
        row(screen).findViewById(R.id.buttonPay).performClick();
        PinLockFragment pin = AppRun.waitForScreen(home, R.id.homeContainer, PinLockFragment.class);
        AppRun.pressKeys(pin, R.id.rv_left_menu, HUMO_PAY_PIN);
        AppRun.waitForScreen(home, R.id.homeContainer, MakeNfcPaymentFragment.class);

        // Before paying, the app asks to become the default payment service with
        // ACTION_CHANGE_DEFAULT, naming HCEService.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, ask.getAction());
        ComponentName service = ask.getParcelableExtra(CardEmulation.EXTRA_SERVICE_COMPONENT);
        assertEquals(HCEService.class.getName(), service.getClassName());
        // Here the test plays the user who agrees: it records the default in ShadowCardEmulation
        // and returns RESULT_OK to the activity, which then arms the card.
        ShadowCardEmulation.setDefaultServiceForCategory(service, CardEmulation.CATEGORY_PAYMENT);
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View row(NfcControllerFragment screen) {
        RecyclerView cards = AppRun.view(screen, R.id.recycler_view);
        // Waits for exactly one row, since each test adds only one card.
        AppRun.waitFor("the card's row", () -> cards.getChildCount() == 1);
        return cards.getChildAt(0);
    }

    private static BankState.Card card(String number) {
        // The bank server's state is read directly, so assertions see what the app's requests
        // changed.
        return AppRun.server.state().card(number);
    }

    private static List<NfcHandlers.Wallet> wallets() {
        return AppRun.server.state().nfcWallets;
    }

    private static List<BankState.Operation> operations() {
        return AppRun.server.state().operations;
    }
}
