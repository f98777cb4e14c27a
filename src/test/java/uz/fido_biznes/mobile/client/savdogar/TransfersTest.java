/*
 * Robolectric end-to-end tests of the app's transfer screens, run against the bank server started
 * by AppRun. The tests read the server's state back to check balances, operations and stored
 * requests. Each test signs in and keeps the resulting HomeActivity in home. It then reaches a
 * screen through a home tile or the drawer, drives it with AppRun's click, type and keypad
 * helpers, and waits for the next fragment in R.id.homeContainer. The helpers all read home, so a
 * sign-in has to happen before any of them is called.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import bankstub.BankState;
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.BottomSheetListDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PaymentDetailsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion.ConversionFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.MoneyTransferMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.MoneyTransfersListFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.ReceiveMoneyTransferFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PAvailableBanksFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PReceiversFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PSecondFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates.CurrenciesCalculatorFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates.RateCurrencyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;

/**
 * Transfers: card to card with past receivers and the banks' fees, conversion, receiving and
 * tracking money transfers, exchange rates and the currency calculator. Client 998901234567 (PIN
 * 1234) has an Uzcard 8600 3129 1234 5678 (2 450 000 UZS) and sent money to Karimova's Uzcard
 * before; Karimova (998935550011) holds an Uzcard with 1 200 000 UZS and a Visa USD card with
 * 350 USD; her Humo card 9860 3500 1122 3344 is not in the app. Yusupova, no client of the app,
 * holds the Uzcard 8600 4590 1234 0001 with 320 000 UZS. Fees, rates and transfer systems are in
 * stubs/resources/bankstub/transfers.json (USD sells at 12 850 UZS, Humo fee 1 %). The
 * screen is a common phone's (360 x 740 dp), on which the transfer keypads fit under their fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TransfersTest {
    /**
     * Card numbers are kept as plain digits, as the server stores them; the screens show them
     * grouped or masked, for example "8600 31** **** 5678" for the sender card.
     */
    private static final String PHONE = "998901234567";
    private static final String UZCARD = "8600312912345678";
    private static final String KARIMOVA_UZCARD = "8600492087654321";
    private static final String KARIMOVA_HUMO = "9860350011223344";
    private static final String KARIMOVA_USD = "4278350022334455";
    private static final String YUSUPOVA = "8600459012340001";

    /**
     * Set by each test's sign-in and read by every helper that waits for a screen; it is null
     * until then.
     */
    private HomeActivity home;

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test talks to a running server from its first step.
        AppRun.startServer();
    }

    @Test
    public void cardToCardMovesTheAmountAndTheFeeAndShowsTheReceipt() {
        // The receiver's number is typed before the sender card is chosen; transferTo then asks
        // the server for the terms.
        P2PSecondFragment second = transferTo(YUSUPOVA);
        assertEquals("Yusupova Madina Akmalovna", text(second, R.id.tvOwner));
        assertEquals("1%", text(second, R.id.tvCommission));
        // The limit is the balance divided by one plus the fee, rounded down: 2 450 000 / 1.01 = 2
        // 425 742.57, so 2 425 742 is the largest whole amount whose 1 % fee still fits the
        // balance.
        assertEquals("2 425 742", text(second, R.id.tvLimit));

        AppRun.pressKeys(second, R.id.recyclerView, "150000");
        AppRun.click(second, R.id.btnNext);
        SuccessPaymentFragment success = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertEquals(home.getString(R.string.fund_sended), text(success, R.id.tvOperation));
        assertEquals("150 000 UZS", text(success, R.id.tvMessage));

        // 150 000 plus the 1 % fee of 1 500 is 151 500, and 2 450 000 − 151 500 = 2 298 500. The
        // receiver gets only the amount: 320 000 + 150 000 = 470 000.
        assertMoney("2298500.00", card(UZCARD).balance);
        assertMoney("470000.00", card(YUSUPOVA).balance);
        List<BankState.Operation> operations = AppRun.server.state().operations;
        // The transfer appends two operations, the sender's debit and then the receiver's credit,
        // so the debit is second to last.
        BankState.Operation debit = operations.get(operations.size() - 2);
        assertEquals(UZCARD, debit.cardNumber);
        assertMoney("151500.00", debit.amount);
        assertFalse(debit.credit);
        assertEquals("Yusupova Madina Akmalovna", debit.details.get("Получатель"));
        assertEquals(YUSUPOVA, operations.get(operations.size() - 1).cardNumber);
        // The receiver is remembered under client id 100201, the signed-in client, which is what
        // the past-receivers screen lists later.
        assertTrue(AppRun.server.state().p2pReceivers.get("100201").contains(YUSUPOVA));

        AppRun.click(success, R.id.linearPaymentInfo);
        PaymentDetailsFragment receipt = AppRun.waitForScreen(home, R.id.homeContainer, PaymentDetailsFragment.class);
        List<String> rows = texts(receipt.requireView());
        // indexOfSubList demands the six rows side by side and in this order, so each label is
        // checked against the value that follows it.
        assertTrue(rows.toString(), Collections.indexOfSubList(rows, List.of(home.getString(R.string.card_sender), UZCARD,
                home.getString(R.string.card_receiver), YUSUPOVA, home.getString(R.string.amount), "150000")) >= 0);
    }

    @Test
    public void anUnknownCardAndAnAmountOutsideTheLimitsAreRefused() {
        home = AppRun.signInWithPin(PHONE, "1234");
        P2PFirstFragment first = openTransfer();
        chooseSender(first);
        AppRun.pressKeys(first, R.id.recyclerView, "8600111122223333");
        AppRun.click(first, R.id.btnP2PGetInfo);
        // The refusal comes back as text on the same screen; the next assertion checks that no
        // navigation happened.
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Карта получателя не найдена"));
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof P2PFirstFragment);

        // A long press on the delete key is expected to empty the number field, so the next card
        // number is typed from scratch.
        keypadBack(first).performLongClick();
        AppRun.pressKeys(first, R.id.recyclerView, KARIMOVA_HUMO);
        AppRun.click(first, R.id.btnP2PGetInfo);
        P2PSecondFragment second = AppRun.waitForScreen(home, R.id.homeContainer, P2PSecondFragment.class);
        AppRun.pressKeys(second, R.id.recyclerView, "500");
        assertFalse(AppRun.view(second, R.id.btnNext).isEnabled());
        // 500 is below the 1 000 minimum, so the button stays disabled and the field shows the
        // minimum.
        assertEquals(home.getString(R.string.min_sum) + " 1 000", error(second, R.id.textInputAmount));
        // The keys are appended to the 500 already typed, which gives 5 000 000, above the 2 425
        // 742 maximum.
        AppRun.pressKeys(second, R.id.recyclerView, "0000");
        assertFalse(AppRun.view(second, R.id.btnNext).isEnabled());
        assertEquals(home.getString(R.string.max_sum) + " 2 425 742", error(second, R.id.textInputAmount));
        // Neither refused attempt reached the server, so the balance is still the starting 2 450
        // 000.
        assertMoney("2450000.00", card(UZCARD).balance);
    }

    @Test
    public void aPastReceiverFillsTheReceiverCard() {
        home = AppRun.signInWithPin(PHONE, "1234");
        P2PFirstFragment first = openTransfer();
        // The extra icon in the home toolbar opens the list of past receivers.
        home.findViewById(R.id.ivAdditional).performClick();
        P2PReceiversFragment receivers = AppRun.waitForScreen(home, R.id.homeContainer, P2PReceiversFragment.class);
        RecyclerView list = AppRun.view(receivers, R.id.recyclerView);
        // Exactly one row is expected: the only receiver this client has sent money to before.
        AppRun.waitFor("the past receivers", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("Karimova Dilnoza Rustamovna"));

        tapRow(list, "Karimova Dilnoza Rustamovna");
        // Picking a row pops back to the same P2PFirstFragment instance and fills in the
        // receiver's number, grouped in fours.
        AppRun.waitFor("the receiver on the transfer screen", () -> AppRun.shownFragment(home, R.id.homeContainer) == first
                && "8600 4920 8765 4321".equals(text(first, R.id.et_card_number)));
    }

    @Test
    public void availableBanksShowTheirFees() {
        home = AppRun.signInWithPin(PHONE, "1234");
        AppRun.click(openTransfer(), R.id.availablebanks);
        P2PAvailableBanksFragment banks = AppRun.waitForScreen(home, R.id.homeContainer, P2PAvailableBanksFragment.class);
        RecyclerView list = AppRun.view(banks, R.id.recyclerView);
        // Waiting for all seven items makes sure the list has loaded before the rows are searched.
        AppRun.waitFor("the banks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // Each bank's row shows its fee as a bare number: 0.5 here and 1 for the next bank.
        assertTrue(texts(row(list, "Aloqabank")).contains("0.5"));
        assertTrue(texts(row(list, "Kapitalbank")).contains("1"));
    }

    @Test
    public void conversionBuysDollarsAtTheRateShownAndRefusesMoreThanTheBalance() {
        ConversionFragment conversion = conversionWithBothCards();
        // A lone decimal point is not an amount, so the button stays disabled.
        AppRun.type(conversion, R.id.etAmount, ".");
        assertFalse(AppRun.view(conversion, R.id.btnConvert).isEnabled());
        AppRun.type(conversion, R.id.etAmount, "100");
        // 100 USD at the selling rate of 12 850 costs 1 285 000 UZS, which is more than the card's
        // 1 200 000. The total is shown anyway, but the button stays disabled and the funds error
        // appears.
        assertEquals("1 285 000.00", text(conversion, R.id.tvTotalAmount));
        assertFalse(AppRun.view(conversion, R.id.btnConvert).isEnabled());
        assertEquals(home.getString(R.string.validation_funds), error(conversion, R.id.text_input_amount));

        // The total of 642 500 = 50 × 12 850 shows that the field now holds 50 alone rather than
        // text appended to 100.
        AppRun.type(conversion, R.id.etAmount, "50");
        assertEquals("642 500.00", text(conversion, R.id.tvTotalAmount));
        AppRun.click(conversion, R.id.btnConvert);
        SuccessPaymentFragment success = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertEquals(home.getString(R.string.success_conversion), text(success, R.id.tvOperation));
        // 1 200 000 − 642 500 = 557 500 UZS left, and 350 + 50 = 400 USD on the dollar card.
        assertMoney("557500.00", card(KARIMOVA_UZCARD).balance);
        assertMoney("400.00", card(KARIMOVA_USD).balance);
    }

    @Test
    public void aConversionTheBankNeverGotShowsAsAFailure() throws Exception {
        ConversionFragment conversion = conversionWithBothCards();
        AppRun.type(conversion, R.id.etAmount, "50");
        // Stopping the server after the form is filled means only the convert request itself goes
        // unanswered.
        AppRun.server.stop();
        AppRun.click(conversion, R.id.btnConvert);
        // The same result fragment is used for a failure; only its texts change.
        SuccessPaymentFragment failure = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertEquals(home.getString(R.string.error_data), text(failure, R.id.tvOperation));
        assertEquals(home.getString(R.string.please_try_later), text(failure, R.id.tvMessage));
        // The server state is still readable after stop, and the balance is untouched at 1 200
        // 000.
        assertMoney("1200000.00", card(KARIMOVA_UZCARD).balance);
    }

    @Test
    public void aMoneyTransferRequestIsStoredInMinorUnits() {
        home = AppRun.signInWithPin(PHONE, "1234");
        MoneyTransferMainFragment main = openMoneyTransfers();
        AppRun.click(main, R.id.linearLayoutGetMoneyTransfers);
        ReceiveMoneyTransferFragment form = AppRun.waitForScreen(home, R.id.homeContainer, ReceiveMoneyTransferFragment.class);
        // The form's data loads behind a progress dialog; once the latest dialog is no longer
        // showing, the choices are in place.
        AppRun.waitFor("the transfer systems and countries", () -> !progressShown());
        // A sheet that the system re-creates (class and arguments, no listener) closes instead of
        // crashing at a pick.
        AppRun.click(form, R.id.editText_transfer_type);
        // The sheet opens as the form's only child fragment, so index 0 is the sheet that was just
        // shown.
        BottomSheetListDialog shown = (BottomSheetListDialog) form.getChildFragmentManager().getFragments().get(0);
        shown.dismiss();
        BottomSheetListDialog recreated = new BottomSheetListDialog();
        recreated.setArguments(shown.requireArguments());
        recreated.show(form.getChildFragmentManager(), null);
        AppRun.waitFor("the re-created sheet closed", () -> form.getChildFragmentManager().getFragments().isEmpty());
        pick(form, R.id.editText_transfer_type, "Western Union");
        pick(form, R.id.editText_country, "Турция");
        AppRun.click(form, R.id.et_card_sender);
        tapRow(AppRun.view(AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class), R.id.recyclerView),
                "8600 31** **** 5678");
        AppRun.waitFor("the chosen card", () -> "8600 31** **** 5678".equals(text(form, R.id.et_card_sender)));
        AppRun.type(form, R.id.editText_id_number, "5510283746");
        AppRun.type(form, R.id.editText_second_name, "Aliyev");
        AppRun.type(form, R.id.editText_name, "Aziz");
        AppRun.type(form, R.id.editText_patronymic, "Karimovich");
        AppRun.type(form, R.id.editText_phone, "+998901234567");
        // A decimal amount is typed so that the stored value shows the conversion to minor units:
        // 12.50 becomes 1250.
        AppRun.type(form, R.id.editText_amount, "12.50");
        AppRun.click(form, R.id.button_send);

        SuccessPaymentFragment success = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertEquals(home.getString(R.string.successfully_completed), text(success, R.id.tvOperation));
        List<Map<String, String>> requests = AppRun.server.state().moneyTransfers;
        // The new request is the last one the server stored.
        Map<String, String> stored = requests.get(requests.size() - 1);
        assertEquals("100201", stored.get("client_id"));
        assertEquals("1250", stored.get("remittance_amount"));
        // The country picked in the form is stored as its code, not as its name.
        assertEquals("792", stored.get("country_code"));
        assertEquals("+998901234567", stored.get("client_phone"));
        assertEquals(UZCARD, stored.get("card_number"));
        assertEquals("1", stored.get("state_id"));
    }

    @Test
    public void theListShowsTheStoredRequestsWithTheirState() {
        home = AppRun.signInWithPin(PHONE, "1234");
        AppRun.click(openMoneyTransfers(), R.id.linearLayoutList);
        MoneyTransfersListFragment screen = AppRun.waitForScreen(home, R.id.homeContainer, MoneyTransfersListFragment.class);
        RecyclerView list = AppRun.view(screen, R.id.recyclerView);
        // Two requests are expected; the rows are then found by the name of their transfer system.
        AppRun.waitFor("the requests", () -> list.getAdapter().getItemCount() == 2);
        List<String> rejected = texts(row(list, "Western Union"));
        assertTrue(rejected.toString(), rejected.containsAll(List.of("Aliyev Aziz Karimovich", "Турция",
                "8600 31** **** 5678", "Отклонена", "Контрольный номер перевода не найден")));
        List<String> review = texts(row(list, "Золотая Корона"));
        // The amount is shown with two decimals and its currency, not in minor units.
        assertTrue(review.toString(), review.containsAll(List.of("Россия", "На рассмотрении", "15000.00 RUB")));
    }

    @Test
    public void theRatesShowBuyingSellingAndCentralBankRates() {
        RecyclerView list = AppRun.view(openRates(), R.id.recyclerView);
        // Seven currencies are listed, and USD is the first row.
        assertEquals(7, list.getAdapter().getItemCount());
        List<String> usd = texts(list.getChildAt(0));
        // The USD row shows the buying rate 12 750, the selling rate 12 850 and the central bank
        // rate 12 806.44, in that order.
        assertTrue(usd.toString(), usd.containsAll(List.of("USD", "12750.00", "12850.00", "12806.44")));
        assertTrue(texts(row(list, "EUR")).containsAll(List.of("13350.00", "13600.00", "13512.70")));
    }

    @Test
    public void theCalculatorConvertsAtTheChosenRateAndShowsItsDate() {
        RateCurrencyFragment rates = openRates();
        AppRun.click(rates, R.id.fab);
        CurrenciesCalculatorFragment calculator = AppRun.waitForScreen(home, R.id.homeContainer, CurrenciesCalculatorFragment.class);
        // The keys build the amount 100, which the first tab converts from USD at the buying rate:
        // 100 × 12 750 = 1 275 000.
        AppRun.click(calculator, R.id.btnOne);
        AppRun.click(calculator, R.id.btnZero);
        AppRun.click(calculator, R.id.btnZero);
        assertEquals("1 275 000.00 UZS", text(calculator, R.id.tvTotalPrice));
        assertEquals(home.getString(R.string.rate) + " 1 USD = 12 750.00 UZS", text(calculator, R.id.tvRate));
        assertEquals("02.12.2024", text(calculator, R.id.tvDate));

        AppRun.click(calculator, R.id.linearCurrency2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView currencies = dialog.findViewById(R.id.recyclerView);
        tapRow(currencies, "EUR");
        dialog.findViewById(R.id.btnChoose).performClick();
        // Idling the main looper runs the work posted by the choose button, such as closing the
        // dialog and updating the calculator.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("EUR", text(calculator, R.id.tvCurrency2));
        // 1 275 000 UZS at the EUR buying rate of 13 350 is 95.505…, shown rounded as 95.51.
        assertEquals("95.51 EUR", text(calculator, R.id.tvTotalPrice));

        TabLayout tabs = AppRun.view(calculator, R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab prices with selling rates: 100 × 12 850 = 1 285 000 UZS, and 1 285 000 /
        // 13 600 = 94.485…, shown as 94.49.
        assertEquals("94.49 EUR", text(calculator, R.id.tvTotalPrice));
    }

    // ---- helpers

    /** Signs in as 998901234567, opens "Transfer", types the receiver, picks the Uzcard, and asks for the transfer's terms. */
    private P2PSecondFragment transferTo(String receiver) {
        // Each call signs in again and replaces home, so transferTo has to be the first step of
        // its test.
        home = AppRun.signInWithPin(PHONE, "1234");
        P2PFirstFragment first = openTransfer();
        AppRun.pressKeys(first, R.id.recyclerView, receiver);
        chooseSender(first);
        AppRun.click(first, R.id.btnP2PGetInfo);
        return AppRun.waitForScreen(home, R.id.homeContainer, P2PSecondFragment.class);
    }

    private P2PFirstFragment openTransfer() {
        // The home tile is found by its localized title.
        tile(home.getString(R.string.transfer));
        return AppRun.waitForScreen(home, R.id.homeContainer, P2PFirstFragment.class);
    }

    /** The sender field opens the card picker; the Uzcard is picked and the picker closes. */
    private void chooseSender(P2PFirstFragment first) {
        AppRun.click(first, R.id.et_card_sender);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        tapRow(AppRun.view(picker, R.id.recyclerView), "8600 31** **** 5678");
        // Waiting for the same fragment instance makes sure the picker was popped and did not push
        // a new transfer screen.
        AppRun.waitFor("the sender card", () -> AppRun.shownFragment(home, R.id.homeContainer) == first
                && "8600 31** **** 5678".equals(text(first, R.id.et_card_sender)));
    }

    /** The keypad's delete key (the cell showing an image, not a digit). */
    private static View keypadBack(P2PFirstFragment first) {
        RecyclerView keypad = AppRun.view(first, R.id.recyclerView);
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View cell = keypad.getChildAt(i);
            // Digit cells hide their image view; the delete cell is the one child whose image is
            // visible.
            if (cell.findViewById(R.id.imageView).getVisibility() == View.VISIBLE) return cell;
        }
        // The delete cell is only found if it is laid out on screen; the screen size in the class
        // annotation keeps it there.
        throw new AssertionError("no delete key");
    }

    /** Signs in as Karimova (first sign-in), opens "Conversion" and picks her Uzcard and her USD card. */
    private ConversionFragment conversionWithBothCards() {
        // This client has no PIN yet, so the sign-in takes the password and then sets the PIN
        // 2580.
        home = AppRun.signIn("998935550011", "Parol2024", "2580");
        tile(home.getString(R.string.conversion));
        ConversionFragment conversion = AppRun.waitForScreen(home, R.id.homeContainer, ConversionFragment.class);
        // Waiting for the rate text makes sure the rates have loaded before any amount is typed;
        // the totals asserted later depend on it.
        AppRun.waitFor("the rate", () -> "1 USD - 12850.0 UZS".equals(text(conversion, R.id.tvRate)));
        pickCard(conversion, R.id.et_card1, "8600 49** **** 4321");
        pickCard(conversion, R.id.et_card2, "4278 35** **** 4455");
        return conversion;
    }

    /**
     * The field opens the card picker. The card is picked by its masked number, and the wait ends
     * only when the screen is back and the field shows that number.
     */
    private void pickCard(Fragment screen, int field, String shown) {
        AppRun.click(screen, field);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        tapRow(AppRun.view(picker, R.id.recyclerView), shown);
        AppRun.waitFor("the chosen card " + shown, () -> AppRun.shownFragment(home, R.id.homeContainer) == screen
                && shown.equals(text(screen, field)));
    }

    private MoneyTransferMainFragment openMoneyTransfers() {
        tile(home.getString(R.string.money_transfers));
        return AppRun.waitForScreen(home, R.id.homeContainer, MoneyTransferMainFragment.class);
    }

    /** The field opens the bottom sheet of choices; the one with this text is tapped. */
    private void pick(ReceiveMoneyTransferFragment form, int field, String choice) {
        AppRun.click(form, field);
        BottomSheetListDialog sheet = (BottomSheetListDialog) form.getChildFragmentManager().getFragments().get(0);
        tapRow(sheet.requireView().findViewById(R.id.recyclerView), choice);
        // Both conditions are needed: the field's text can change before the sheet has finished
        // closing, and the next pick reads the sheet at index 0 of the child fragments.
        AppRun.waitFor(choice + " in the form", () -> choice.equals(text(form, field))
                && form.getChildFragmentManager().getFragments().isEmpty());
    }

    /** Signs in as 998901234567 and opens the drawer's exchange rates, once they have arrived. */
    private RateCurrencyFragment openRates() {
        home = AppRun.signInWithPin(PHONE, "1234");
        // The drawer's listener is attached 700 ms after HomeActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The image view in the home toolbar opens the navigation drawer.
        home.findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menuItem(home.findViewById(R.id.nav_view), R.id.nav_rates).performClick();
        RateCurrencyFragment rates = AppRun.waitForScreen(home, R.id.homeContainer, RateCurrencyFragment.class);
        RecyclerView list = AppRun.view(rates, R.id.recyclerView);
        // The floating button is checked as well, because the calculator test taps it right after
        // this returns.
        AppRun.waitFor("the rates", () -> list.getChildCount() > 0 && rates.requireView().findViewById(R.id.fab).isShown());
        return rates;
    }

    /**
     * Depth-first search of the view tree for the drawer's item view with this menu id; it returns
     * null when no laid-out item matches.
     */
    private static View menuItem(View view, int itemId) {
        if (view instanceof NavigationMenuItemView && ((NavigationMenuItemView) view).getItemData().getItemId() == itemId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the home tile with this title. */
    private void tile(String title) {
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        RecyclerView tiles = AppRun.view(main, R.id.recyclerView);
        // The wait is for all ten tiles to be laid out, so a tile lower in the grid is present as
        // a child before it is searched.
        AppRun.waitFor("the home tiles", () -> tiles.getChildCount() == 10);
        tapRow(tiles, title);
    }

    private static boolean progressShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an earlier dialog that is still showing does not
        // count.
        return latest != null && latest.isShowing();
    }

    private static BankState.Card card(String number) {
        return AppRun.server.state().card(number);
    }

    private static void assertMoney(String expected, BigDecimal amount) {
        // compareTo ignores scale, so "2298500.00" also matches 2298500 or 2298500.0000 from the
        // server.
        assertEquals(0, new BigDecimal(expected).compareTo(amount));
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) AppRun.view(screen, id)).getText().toString();
    }

    private static String error(Fragment screen, int id) {
        CharSequence error = ((TextInputLayout) AppRun.view(screen, id)).getError();
        // TextInputLayout returns null when no error is set, and that null is passed on as is.
        return error == null ? null : error.toString();
    }

    /** Taps the list's row showing this text. */
    private static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        // The row's click usually posts its navigation or update to the main looper; idling runs
        // it before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row (a laid-out child) showing this text. */
    private static View row(RecyclerView list, String text) {
        // waitFor does not hand back the row it found, so the row is looked up again once it is
        // known to be shown.
        AppRun.waitFor("a row showing " + text, () -> AppRun.shownRow(list, text) != null);
        return AppRun.shownRow(list, text);
    }
}
