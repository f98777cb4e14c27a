/*
 * Drives the deposit screens of the signed-in app under Robolectric against the stub bank,
 * checking both what the screens show and how the bank's deposits and card balances change. Before
 * each test the server starts and the client signs in with his PIN, so `home` is set. The helpers
 * walk one route: home tile, deposits screen, then the products or "my deposit" tab, a product or
 * a deposit, and its form. Card picking, drawer choices and history dialogs each wait on the
 * screen before returning. Money checks read `AppRun.server.state()` and compare sums through
 * `BankState.money` as two-decimal strings.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import bankstub.BankState;
import bankstub.DepositHandlers;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.dialogs.DepositCalculationResultFragment;
import uz.fido_biznes.mobile.client.savdogar.dialogs.DepositOperationsHistoryDialog;
import uz.fido_biznes.mobile.client.savdogar.dialogs.OperationsDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.BaseDepositFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.CreateNewDeposit;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositCalculateFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositCategoriesFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositMyFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.DepositOperationsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.MyDepositInfoFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.NewDepositInfoFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.OfferFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.shownRow;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;

/**
 * Deposits: products, opening a deposit, calculators, my deposits, account histories, deposit
 * operations. The seeded client (stubs/resources/bankstub/seed.json) signs in with the PIN; the
 * products and the client's two deposits (Samara, open; Bahor, closed) are in bankstub/deposits.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositsTest {
    /**
     * Phone and PIN of the seeded client, used for the PIN sign-in before every test.
     */
    private static final String PHONE = "998901234567";
    private static final String PIN = "1234";
    /**
     * The Uzcard as the bank state keys it. The forms instead pick it by its masked label.
     */
    private static final String UZCARD = "8600312912345678";

    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        AppRun.startServer();
        // Signs in before each test, so every helper can rely on `home` and on reaching the main
        // screen.
        home = AppRun.signInWithPin(PHONE, PIN);
    }

    @Test
    public void productsShowTheirMinimumSumRatesAndInformation() {
        DepositCategoriesFragment categories = productsTab();
        RecyclerView list = AppRun.view(categories, R.id.recyclerView);
        View samara = shownRow(list, "Samara");
        assertTrue(texts(samara).contains("1 000 000.00 UZS"));
        // The rate text must match exactly, including its leading space.
        assertTrue(texts(samara).contains(" 22% 23%"));

        tap(list, "Samara");
        NewDepositInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, NewDepositInfoFragment.class);
        assertEquals("Samara", text(info, R.id.tvName));
        assertEquals("Срок 18 месяцев, 22% годовых, от 1 000 000 сум. Пополнение и частичное снятие в любой день.",
                text(info, R.id.tvInfo));
    }

    @Test
    public void openingADepositTakesTheSumFromTheCardAndListsTheDeposit() {
        CreateNewDeposit form = createForm("Bahor");
        // The user types the sum with grouping spaces, as the calculator shows sums.
        AppRun.type(form, R.id.etAmount, "1 000 000");
        chooseCard(form, "8600 31** **** 5678");
        AppRun.click(form, R.id.btnCreateDeposit);
        waitForText(home.getString(R.string.success_created_deposit));
        AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);

        // The newly opened deposit is taken as the last one in the bank's list.
        DepositHandlers.Deposit opened = last(AppRun.server.state().deposits);
        assertEquals("987", opened.depositType);
        assertMoney("1000000.00", opened.balance);
        // Card: 2 450 000 − 1 000 000 = 1 450 000.
        assertMoney("1450000.00", AppRun.server.state().card(UZCARD).balance);
        // The app keeps its own card list. The test waits until that list also carries the new
        // balance.
        AppRun.waitFor("the card list with the new balance", () -> "1450000.00".equals(cardBalance(UZCARD)));

        RecyclerView mine = AppRun.view(myDepositsTab(), R.id.recyclerView);
        // The new deposit may sit below the visible rows, so the test scrolls the list until its
        // amount shows.
        View row = scrollTo(mine, "1000000.00 UZS");
        assertTrue(texts(row).contains("Bahor"));
        assertTrue(texts(row).contains(opened.endDate));
    }

    @Test
    public void aSumAboveTheCardBalanceOrBelowTheMinimumIsRefusedOnScreen() {
        CreateNewDeposit form = createForm("Bahor");
        // The Humo holds 815 300.50, so 900 000 trips the funds check on the card field.
        chooseCard(form, "9860 10** **** 6789");
        AppRun.type(form, R.id.etAmount, "900000");
        AppRun.click(form, R.id.btnCreateDeposit);
        assertEquals(home.getString(R.string.validation_funds), error(form, R.id.textInputCard));

        AppRun.type(form, R.id.etAmount, "100000");
        AppRun.click(form, R.id.btnCreateDeposit);
        // 100 000 is below the product minimum, which appears after the label as "500000.0". The
        // card error is gone because 100 000 fits the balance.
        assertEquals(home.getString(R.string.min_sum) + " 500000.0", error(form, R.id.textInputAmount));
        assertEquals(null, error(form, R.id.textInputCard));

        // Still the two seeded deposits, and the card is untouched, so neither refusal reached the
        // bank.
        assertEquals(2, AppRun.server.state().deposits.size());
        assertMoney("815300.50", AppRun.server.state().card("9860100123456789").balance);
    }

    @Test
    public void theProductCalculatorShowsTheIncomeOverTheProductsTerm() {
        DepositCalculateFragment calculator = productCalculator("Samara");
        AppRun.type(calculator, R.id.etAmount, "2000000");
        // The amount field regroups digits as they are typed.
        assertEquals("2 000 000", text(calculator, R.id.etAmount));
        AppRun.click(calculator, R.id.btnCalculate);

        // 2 000 000 at 22% a year for 18 months.
        String result = calculationResult();
        assertTrue(result, result.contains("Вклад: Samara<br>Сумма вклада: 2000000.00 UZS<br>Ставка: 22% годовых"
                + "<br>Срок: 18 мес.<br>Доход: 660000.00 UZS<br>Итого: 2660000.00 UZS"));
    }

    @Test
    public void theManualCalculatorUsesTheTermInTheChosenUnit() {
        DepositCalculateFragment calculator = manualCalculator();
        AppRun.type(calculator, R.id.etAmount, "1000000");
        AppRun.type(calculator, R.id.etExpireDate, "6");
        AppRun.type(calculator, R.id.etPercentage, "20");
        AppRun.click(calculator, R.id.etDate);
        // Tapping the unit field opens an `OperationsDialog`. Choosing months closes it and writes
        // the unit into the field.
        Dialog units = ShadowDialog.getLatestDialog();
        assertTrue(units instanceof OperationsDialog);
        units.findViewById(R.id.radioMonths).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(units.isShowing());
        assertEquals(home.getString(R.string.month), text(calculator, R.id.etDate));
        assertTrue(calculator.requireView().findViewById(R.id.btnCalculate).isEnabled());

        AppRun.click(calculator, R.id.btnCalculate);
        String result = calculationResult();
        // 1 000 000 × 20% × 6 / 12 = 100 000 income.
        assertTrue(result, result.contains("Срок: 6 мес.<br>Доход: 100000.00 UZS<br>Итого: 1100000.00 UZS"));
    }

    @Test
    public void theProductCalculatorRefusesASumBelowTheProductsMinimum() {
        DepositCalculateFragment calculator = productCalculator("Samara");
        AppRun.type(calculator, R.id.etAmount, "900000");
        AppRun.click(calculator, R.id.btnCalculate);

        // 900 000 is below Samara's 1 000 000 minimum. The refusal arrives as visible text while
        // the calculator stays on top.
        waitForText("Минимальная сумма вклада: 1000000.00 UZS");
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof DepositCalculateFragment);
    }

    @Test
    public void aClosedDepositShowsItsDetailsWithItsClosingDayAndNoOperations() {
        RecyclerView mine = AppRun.view(myDepositsTab(), R.id.recyclerView);
        assertTrue(texts(shownRow(mine, "Samara")).contains("2000000.00 UZS"));
        tap(mine, "Bahor");

        MyDepositInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, MyDepositInfoFragment.class);
        // The info screen loads its details after it opens, so the name text signals that they
        // have arrived.
        AppRun.waitFor("the deposit's details", () -> "Bahor".equals(text(info, R.id.tvName)));
        assertEquals("Закрыт", text(info, R.id.stateChangedTXT));
        assertEquals("12.01.2025", text(info, R.id.creatDateChangedTXT));
        assertEquals("1000000.00", text(info, R.id.startAmountChangedTXT));
        assertEquals("0.00 UZS", text(info, R.id.currentAmountDChangedTXT));
        assertEquals("12.02.2026", text(info, R.id.until_dep_closed));
        assertEquals("12.02.2026", text(info, R.id.closedDateDChangedTXT));
        // A closed deposit leaves this end-date field empty, while the closing day appears in the
        // two fields above.
        assertEquals("", text(info, R.id.endDateDChangedTXT));
        // A closed deposit offers no operations button.
        assertFalse(info.requireView().findViewById(R.id.btnOperations).isShown());
    }

    @Test
    public void myDepositsOpenAgainWhenTheClientHasNone() {
        // With the bank's deposit list cleared, the tab must still open and show an empty list.
        // The loop repeats the visit to check that it also reopens after going back.
        AppRun.server.state().deposits.clear();
        for (int visit = 1; visit <= 2; visit++) {
            DepositMyFragment mine = myDepositsTab(depositsScreen());
            RecyclerView list = AppRun.view(mine, R.id.recyclerView);
            AppRun.waitFor("the empty list of deposits, visit " + visit, () -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getItemCount());
            // The view is found by a raw numeric id that the wait message calls the back arrow.
            // Clicking it and idling the looper returns from the deposits screen before the next
            // visit.
            AppRun.waitFor("the back arrow", () -> home.findViewById(2131296670).isShown());
            home.findViewById(2131296670).performClick();
            shadowOf(getMainLooper()).idle();
        }
        AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
    }

    @Test
    public void theAccountTextsShowTheMainAndInterestAccountHistories() {
        MyDepositInfoFragment info = samaraDetails();
        // Accrued interest: 27 500 + 36 666.67 = 64 166.67.
        assertEquals("64166.67 UZS", text(info, R.id.percentAmountDChangedTXT));
        assertEquals("22%", text(info, R.id.percentChangedTXT));

        List<String> main = history(info, R.id.mainAccountDChangedTXT);
        // Main account: 1 500 000 placed, then 500 000 from the Humo, giving 2 000 000.
        assertTrue(main.toString(), main.containsAll(List.of("Пополнение с карты 9860 10** **** 6789",
                "20.09.2026 14:02", "+ 500000.00", "2000000.00 UZS", "+ 1500000.00", "1500000.00 UZS")));
        // The first history dialog is closed so the next lookup does not find it as the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivCancel).performClick();

        List<String> interest = history(info, R.id.percentAccountDChangedTXT);
        assertTrue(interest.toString(), interest.containsAll(List.of("Начисление процентов",
                "+ 36666.67", "64166.67 UZS", "+ 27500.00", "27500.00 UZS")));
    }

    @Test
    public void replenishingADepositFromACardMovesTheMoneyAndShowsInTheHistory() {
        DepositOperationsFragment form = operationsForm();
        chooseOperation(form, "Пополнение с карты");
        AppRun.type(form, R.id.etAmount, "250000");
        chooseCard(form, "8600 31** **** 5678");
        AppRun.click(form, R.id.btnPay);
        waitForText(home.getString(R.string.operation_success));
        AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);

        // Deposit 2 000 000 + 250 000 = 2 250 000, and card 2 450 000 − 250 000 = 2 200 000.
        assertMoney("2250000.00", samara().balance);
        assertMoney("2200000.00", AppRun.server.state().card(UZCARD).balance);
        List<String> main = history(samaraDetails(), R.id.mainAccountDChangedTXT);
        assertTrue(main.toString(), main.containsAll(List.of("Пополнение с карты 8600 31** **** 5678",
                "+ 250000.00", "2250000.00 UZS")));
    }

    @Test
    public void aWithdrawalLeavingLessThanTheMinimumIsRefusedByTheBank() {
        DepositOperationsFragment form = operationsForm();
        chooseOperation(form, "Частичное снятие на карту");
        AppRun.type(form, R.id.etAmount, "1500000");
        chooseCard(form, "8600 31** **** 5678");
        AppRun.click(form, R.id.btnPay);

        // Taking 1 500 000 from 2 000 000 would leave 500 000, under the 1 000 000 minimum. The
        // bank refuses, the form stays on top and both balances are unchanged.
        waitForText("На вкладе должно остаться не меньше 1000000.00 UZS");
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof DepositOperationsFragment);
        assertMoney("2000000.00", samara().balance);
        assertMoney("2450000.00", AppRun.server.state().card(UZCARD).balance);
    }

    // ---- the screens on the way ----

    /** Home → the "Deposits" tile → BaseDepositFragment. */
    private BaseDepositFragment depositsScreen() {
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        tap(AppRun.view(main, R.id.recyclerView), home.getString(R.string.deposit));
        return AppRun.waitForScreen(home, R.id.homeContainer, BaseDepositFragment.class);
    }

    /** The "deposit info" tab, once the products are listed. */
    private DepositCategoriesFragment productsTab() {
        BaseDepositFragment deposits = depositsScreen();
        // The products tab is taken as the first child fragment of the deposits screen. It counts
        // as loaded once the Yuksalish row shows.
        DepositCategoriesFragment categories = (DepositCategoriesFragment) deposits.getChildFragmentManager().getFragments().get(0);
        AppRun.waitFor("the products", () -> shownRow(AppRun.view(categories, R.id.recyclerView), "Yuksalish") != null);
        return categories;
    }

    /** The "my deposit" tab, tapped, once the deposits are listed. */
    private DepositMyFragment myDepositsTab() {
        DepositMyFragment mine = myDepositsTab(depositsScreen());
        // The Samara row is the sign that the client's deposits have loaded.
        AppRun.waitFor("the client's deposits", () -> shownRow(AppRun.view(mine, R.id.recyclerView), "Samara") != null);
        return mine;
    }

    /** Taps the "my deposit" tab of the deposits screen. */
    private DepositMyFragment myDepositsTab(BaseDepositFragment deposits) {
        TabLayout tabs = AppRun.view(deposits, R.id.tabLayout);
        // The tab label is checked first so that index 1 really is the "my deposit" tab before it
        // is clicked.
        assertEquals(home.getString(R.string.my_deposit), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).view.performClick();
        shadowOf(getMainLooper()).idle();
        // The page is taken as the second child fragment, matching the tab index clicked above.
        return (DepositMyFragment) deposits.getChildFragmentManager().getFragments().get(1);
    }

    /** A product → its offer → the form to open it. */
    private CreateNewDeposit createForm(String product) {
        tap(AppRun.view(productsTab(), R.id.recyclerView), product);
        AppRun.click(AppRun.waitForScreen(home, R.id.homeContainer, NewDepositInfoFragment.class), R.id.btnNext);
        OfferFragment offer = AppRun.waitForScreen(home, R.id.homeContainer, OfferFragment.class);
        // The offer page must load the URL for this product before the user can go on.
        assertEquals("https://m.bank.example/yz/oferta_baxor/", shadowOf((WebView) AppRun.view(offer, R.id.webView)).getLastLoadedUrl());
        AppRun.click(offer, R.id.btnNext);
        return AppRun.waitForScreen(home, R.id.homeContainer, CreateNewDeposit.class);
    }

    /** A product → its calculator, which asks only for the amount. */
    private DepositCalculateFragment productCalculator(String product) {
        tap(AppRun.view(productsTab(), R.id.recyclerView), product);
        AppRun.click(AppRun.waitForScreen(home, R.id.homeContainer, NewDepositInfoFragment.class), R.id.btnCalculate);
        DepositCalculateFragment calculator = AppRun.waitForScreen(home, R.id.homeContainer, DepositCalculateFragment.class);
        // Opened from a product, the calculator hides the rate field because the product fixes the
        // rate. The manual calculator below shows it.
        assertFalse(calculator.requireView().findViewById(R.id.etPercentage).isShown());
        return calculator;
    }

    /** The toolbar's calculator on the deposits screen → the manual calculator. */
    private DepositCalculateFragment manualCalculator() {
        depositsScreen();
        // The toolbar icon is looked up in the activity, not in a fragment.
        home.findViewById(R.id.ivAdditional).performClick();
        DepositCalculateFragment calculator = AppRun.waitForScreen(home, R.id.homeContainer, DepositCalculateFragment.class);
        assertTrue(calculator.requireView().findViewById(R.id.etPercentage).isShown());
        return calculator;
    }

    /** My deposits → the open Samara deposit, once its details show. */
    private MyDepositInfoFragment samaraDetails() {
        tap(AppRun.view(myDepositsTab(), R.id.recyclerView), "Samara");
        MyDepositInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, MyDepositInfoFragment.class);
        AppRun.waitFor("the deposit's details", () -> "Samara".equals(text(info, R.id.tvName)));
        return info;
    }

    /** Samara's details → btnOperations → the operations form. */
    private DepositOperationsFragment operationsForm() {
        MyDepositInfoFragment info = samaraDetails();
        AppRun.click(info, R.id.btnOperations);
        return AppRun.waitForScreen(home, R.id.homeContainer, DepositOperationsFragment.class);
    }

    /**
     * Taps the operation field, lets the side drawer slide in, taps the operation there and waits
     * until the amount field opens. The drawer moves only while the screen draws frames, so the
     * test draws the window, as a display would.
     */
    private void chooseOperation(DepositOperationsFragment form, String name) {
        AppRun.click(form, R.id.etOperations);
        DrawerLayout drawers = AppRun.view(form, R.id.drawer_layout);
        NavigationView drawer = form.requireView().findViewById(R.id.navigation_view);
        // An off-screen canvas stands in for a display. Drawing the decor view into it on each
        // poll lets the drawer animation advance until it reports open.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        AppRun.waitFor("the operations drawer to open", () -> {
            home.getWindow().getDecorView().draw(screen);
            return drawers.isDrawerOpen(drawer);
        });
        // The operation list sits in the navigation view's first header, not in its menu.
        RecyclerView operations = drawer.getHeaderView(0).findViewById(R.id.recyclerViewServices);
        tap(operations, name);
        // The amount field is enabled only once an operation has been chosen.
        AppRun.waitFor("the operation's amount", () -> form.requireView().findViewById(R.id.etAmount).isEnabled());
        assertEquals(name, text(form, R.id.etOperations));
    }

    /** Taps the card field, picks the card in ChooseCardFragment and waits until the form shows it. */
    private void chooseCard(Fragment form, String maskedNumber) {
        AppRun.click(form, R.id.etCardNumber);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        tap(AppRun.view(picker, R.id.recyclerView), maskedNumber);
        // The picker pops itself after the tap. The wait ends when the form is on top again and
        // shows the masked label.
        AppRun.waitFor("the chosen card in the form", () -> AppRun.shownFragment(home, R.id.homeContainer) == form
                && maskedNumber.equals(text(form, R.id.etCardNumber)));
    }

    /** Taps the account text and returns the texts of the history dialog it opens. */
    private List<String> history(MyDepositInfoFragment info, int accountId) {
        // The previous latest dialog is remembered so the wait below can tell a newly opened
        // history dialog from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.click(info, accountId);
        AppRun.waitFor("the history dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof DepositOperationsHistoryDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The entries arrive after the dialog opens. At least one child row means they are shown.
        AppRun.waitFor("the history entries", () -> ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // Returns every text in the dialog's window, entries and headings alike, which is why the
        // callers only check containment.
        return texts(dialog.getWindow().getDecorView());
    }

    /** The calculator's result screen, once it shows: the HTML its WebView got. */
    private String calculationResult() {
        DepositCalculationResultFragment result = AppRun.waitForScreen(home, R.id.homeContainer, DepositCalculationResultFragment.class);
        // The result screen fills its `WebView` through `loadDataWithBaseURL`. The HTML passed
        // there is returned for the text checks.
        return shadowOf((WebView) AppRun.view(result, R.id.deposit_web)).getLastLoadDataWithBaseURL().data;
    }

    // ---- small helpers ----

    private DepositHandlers.Deposit samara() {
        for (DepositHandlers.Deposit deposit : AppRun.server.state().deposits) {
            // Samara is the seeded deposit with id 5001. This fails if it is missing.
            if (deposit.depId.equals("5001")) return deposit;
        }
        throw new AssertionError("no deposit 5001");
    }

    private static void assertMoney(String expected, BigDecimal amount) {
        assertEquals(expected, BankState.money(amount));
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private String cardBalance(String number) {
        // Reads the app's cached card list, not the bank. Returns null while the card is not
        // listed, so the caller's wait keeps polling.
        for (Account card : home.getCardList()) if (card.getCard_number().equals(number)) return card.getSaldo();
        return null;
    }

    private void waitForText(String text) {
        AppRun.waitFor("\"" + text + "\" on the screen", () -> AppRun.visibleTexts(home).contains(text));
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    private static CharSequence error(Fragment screen, int id) {
        CharSequence error = ((TextInputLayout) screen.requireView().findViewById(id)).getError();
        // Converts the error to a `String` so it compares equal to expected strings, and keeps a
        // missing error as null.
        return error == null ? null : error.toString();
    }

    /** Waits for a shown row of the list with this text, taps it and lets the main looper run. */
    private static void tap(RecyclerView list, String text) {
        // Waits until the row is laid out and visible, then clicks it and runs the main looper so
        // the resulting screen change takes effect.
        AppRun.waitFor("a row showing " + text, () -> shownRow(list, text) != null);
        shownRow(list, text).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls the list, as the user does, until a row with this text shows, and returns it. */
    private static View scrollTo(RecyclerView list, String text) {
        // Tries one position at a time up to the adapter's item count. It stops as soon as the row
        // shows and fails with the list's texts if it never does.
        for (int i = 0; i < list.getAdapter().getItemCount() && shownRow(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
        }
        View row = shownRow(list, text);
        if (row == null) throw new AssertionError("no row showing " + text + " in " + texts(list));
        return row;
    }
}
