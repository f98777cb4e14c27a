/*
 * Drives the credits screens of the signed-in app under Robolectric against the stub bank, then
 * checks both the screen and the bank's state. Each test signs in through a helper that sets
 * `home`, walks the screens by tapping views and waiting on the main looper, and asserts texts,
 * table cells or enabled states. Money-moving tests then read `AppRun.server` through `book()`,
 * `card()` and `last()` to confirm the stored debt, card balance and newest operation. The helpers
 * at the end chain into one another: `products` and `myCredits` build on `credits`,
 * `applicationForm` builds on `products`, and `creditLine` builds on `myCredits`.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bankstub.BankState;
import bankstub.CreditHandlers;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreateCreditFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditCalculatedFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditCalculatorFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditDetailFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditFindFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditIdResultFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditOperationFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditOperationHistoryFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditTypeDetailFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditTypesFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.MyCreditFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.row;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.tapRow;

/**
 * Credits (home tile "Credits"): products, the product and manual calculators, applying for and
 * taking a credit, my credits, a credit's schedule and account history, repaying and drawing, and
 * finding credits by passport. Client 998901234567 (PIN 1234, passport AA1234567) has an online
 * credit line 5001 (10 000 000, 4 000 000 drawn, 85 000 interest due), an online microloan 5004
 * with nothing left to draw, an offline car loan 5002 and a declined application
 * (stubs/resources/bankstub/credits.json); his Uzcard holds 2 450 000.00, his Humo 815 300.50.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    /**
     * The client's phone, used both to sign in and to look up his credits in the stub bank.
     */
    private static final String PHONE = "998901234567";
    /**
     * Full card numbers as the bank state keys them; `chooseCard` turns them into the masked form
     * the picker lists.
     */
    private static final String UZCARD = "8600312912345678";
    private static final String HUMO = "9860100123456789";

    /**
     * Set only by `credits()`, so every test and helper that reads it must reach the screens
     * through that call first; until then it is null.
     */
    private HomeActivity home;

    @Before
    public void server() throws Exception {
        // Runs before each test. Sign-in is left to the helpers, so tests that need a different
        // route can pick it.
        AppRun.startServer();
    }

    @Test
    public void theProductsOfAGroupShowWithTheirTerms() {
        CreditTypeDetailFragment products = products("Онлайн кредиты");

        RecyclerView list = AppRun.view(products, R.id.recycler_view);
        // `row` finds the list row holding this text, and `texts` gathers every text in that row,
        // so the checks below only need each formatted term to appear somewhere in it.
        List<String> first = texts(row(list, "Микрозайм онлайн"));
        assertTrue(first.toString(), first.contains(home.getString(R.string.credit_yearly_percent, "28%")));
        assertTrue(first.toString(), first.contains(home.getString(R.string.form_credit, "Зачисление на карту")));
        assertTrue(first.toString(), first.contains(home.getString(R.string.max_amount_credit,
                "20 000 000.00 " + home.getString(R.string.som))));
        assertTrue(first.toString(), first.contains(home.getString(R.string.period_credit, "24 " + home.getString(R.string.month))));
        List<String> second = texts(row(list, "Потребительский кредит"));
        assertTrue(second.toString(), second.contains(home.getString(R.string.period_credit, "3 " + home.getString(R.string.year))));
    }

    @Test
    public void aProductsCalculatorShowsItsAnnuitySchedule() {
        CreditTypeDetailFragment products = products("Онлайн кредиты");
        // `tapIn` clicks the calculate button inside the row and idles the looper, so the create
        // form is already being opened when the wait below starts.
        tapIn(row(AppRun.view(products, R.id.recycler_view), "Микрозайм онлайн"), R.id.calculate_button);
        CreateCreditFragment form = AppRun.waitForScreen(home, R.id.homeContainer, CreateCreditFragment.class);
        // The same create form is reused as a calculator, and here its main button is expected to
        // carry the calculate label rather than the create one.
        assertEquals(home.getString(R.string.calculate_title), ((TextView) AppRun.view(form, R.id.create_button)).getText().toString());
        AppRun.type(form, R.id.et_amount, "1200000");
        AppRun.click(form, R.id.create_button);

        CreditCalculatedFragment table = AppRun.waitForScreen(home, R.id.homeContainer, CreditCalculatedFragment.class);
        // The month grid holds 24 month rows plus a totals row, which sits at index 24.
        assertEquals(25, table(table, R.id.tlGridTable).size()); // 24 months and the totals row
        assertEquals(home.getString(R.string.total_title), table(table, R.id.tlGridTable).get(24).get(0));
        // The principal total in the totals row must equal the borrowed 1 200 000, so the whole
        // loan is repaid over the term.
        assertEquals("1 200 000.00", table(table, R.id.tab2).get(24).get(0));
        // balance, interest (28% a year on 1 200 000), payment of the first month; nothing left at the end
        List<String> firstMonth = table(table, R.id.tab3).get(0);
        // First-month interest: 1 200 000 × 28% / 12 = 28 000.
        assertEquals("28 000.00", firstMonth.get(1));
        // Index 23 is the last month. Its remaining balance must be zero.
        assertEquals("0.00", table(table, R.id.tab3).get(23).get(0));
        assertTrue(AppRun.view(table, R.id.saldo_textView).isShown());
    }

    @Test
    public void theManualCalculatorTakesTheDownPaymentAndGraceMonths() {
        CreditMainFragment credits = credits();
        // The `ivAdditional` icon on the credits screen opens the manual calculator.
        AppRun.click(credits, R.id.ivAdditional);
        CreditCalculatorFragment calculator = AppRun.waitForScreen(home, R.id.homeContainer, CreditCalculatorFragment.class);
        fillCalculator(calculator, "12", "3");
        AppRun.click(calculator, R.id.calculate_button);

        CreditCalculatedFragment table = AppRun.waitForScreen(home, R.id.homeContainer, CreditCalculatedFragment.class);
        List<List<String>> months = table(table, R.id.tlGridTable);
        // Twelve months plus the totals row.
        assertEquals(13, months.size());
        // The first payment falls one month after the start date that `fillCalculator` sets in the
        // picker.
        assertEquals("15.02.2025", months.get(0).get(1));
        // 20% down on 10 000 000: 8 000 000 borrowed; the 3 grace months carry interest only
        assertEquals("0.00", table(table, R.id.tab2).get(2).get(0));
        // 10 000 000 less 20% down gives 8 000 000 borrowed, and 8 000 000 × 24% / 12 = 160 000
        // interest a month.
        assertEquals("160 000.00", table(table, R.id.tab3).get(2).get(1));
        // The principal total repays the whole 8 000 000 borrowed, not the 10 000 000 price.
        assertEquals("8 000 000.00", table(table, R.id.tab2).get(12).get(0));
    }

    @Test
    public void aGracePeriodAsLongAsTheTermIsRefused() {
        CreditMainFragment credits = credits();
        AppRun.click(credits, R.id.ivAdditional);
        CreditCalculatorFragment calculator = AppRun.waitForScreen(home, R.id.homeContainer, CreditCalculatorFragment.class);
        // A grace of 13 months against a 12-month term is caught by the form itself, so the button
        // is disabled and the field shows an error.
        fillCalculator(calculator, "12", "13");
        assertFalse(AppRun.view(calculator, R.id.calculate_button).isEnabled());
        assertEquals(home.getString(R.string.question_calculator),
                String.valueOf(((TextInputLayout) AppRun.view(calculator, R.id.textInputLgot)).getError()));

        // Grace equal to the term passes the screen's check, which refuses only values above the
        // term. The bank's refusal text is then awaited as visible text.
        AppRun.type(calculator, R.id.editTextLgot, "12"); // the screen lets it pass, the bank does not
        AppRun.click(calculator, R.id.calculate_button);
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Льготный период должен быть меньше срока кредита"));
        // After the refusal the calculator stays on top, with no result screen pushed.
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof CreditCalculatorFragment);
    }

    @Test
    public void aCreditIsAppliedForTakenAndShownUnderMyCredits() {
        CreateCreditFragment form = applicationForm(UZCARD);
        // The expected ceiling equals four times the Uzcard's 2 450 000.00 balance, the same rule
        // that the Humo test spells out.
        assertEquals("9 800 000.00 " + home.getString(R.string.som),
                ((TextView) AppRun.view(form, R.id.available_amount)).getText().toString());
        pick(form, R.id.editTextPurpose, "Покупка бытовой техники");
        pick(form, R.id.editTextProvider, "OOO Texnomart");
        pick(form, R.id.editTextInsurance, "Kafolat");
        AppRun.type(form, R.id.et_amount, "2500000");
        AppRun.click(form, R.id.create_button);

        // The offer appears as a child fragment tagged "credit" inside the form, not in the home
        // container. Its checkbox must be ticked before continue is clicked.
        Fragment offer = form.getChildFragmentManager().findFragmentByTag("credit");
        AppRun.click(offer, R.id.check_box);
        AppRun.click(offer, R.id.btn_continue);
        SuccessPaymentFragment success = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertTrue(((TextView) AppRun.view(success, R.id.tvOperation)).getText().toString().startsWith("Кредит успешно создан"));

        CreditHandlers.ClientCredits mine = book();
        // The new application is taken as the last one in the client's list, after the seeded
        // declined one.
        CreditHandlers.Application application = mine.applications.get(mine.applications.size() - 1);
        assertTrue(application.taken);
        // The picked purpose, provider and insurance names must reach the bank as these ids.
        assertEquals("1", application.purposeId);
        assertEquals("201", application.providerId);
        assertEquals("31", application.insuranceId);
        // The issued credit is looked up through the application's loan id, which links the two
        // records.
        CreditHandlers.Credit credit = mine.credit(application.loanId);
        assertEquals("2500000.00", BankState.money(credit.deptCurr));
        // The card is credited with the loan: 2 450 000 + 2 500 000 = 4 950 000.
        assertEquals("4950000.00", BankState.money(card(UZCARD).balance));
        BankState.Operation op = last();
        assertEquals(UZCARD, op.cardNumber);
        // The newest operation is marked as credit-side because money went onto the card.
        assertTrue(op.credit);

        AppRun.click(success, R.id.btnHome);
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        // The app flags `needUpdate` after the payment. The credits screen is opened only after
        // the card list has reloaded.
        AppRun.waitFor("the card list reloaded", () -> !home.needUpdate);
        MyCreditFragment my = myCredits(openCredits(main));
        RecyclerView list = AppRun.view(my, R.id.recycler_view);
        // The count becomes three: the two seeded online credits plus the new one.
        AppRun.waitFor("three online credits", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, "2 500 000.00 " + home.getString(R.string.som))).contains("Микрозайм онлайн"));
        // The same `RecyclerView` is reused for the applications tab, so `list` now shows
        // applications and the same amount row must carry the issued status.
        AppRun.click(my, R.id.application);
        assertTrue(texts(row(list, "2 500 000.00 " + home.getString(R.string.som))).contains("Кредит выдан"));
    }

    @Test
    public void anAmountAboveTheAvailableOneIsRefusedOnScreen() {
        // 4 × 815 300.50 = 3 261 202, and rounding down to whole thousands gives the expected 3
        // 261 000.
        CreateCreditFragment form = applicationForm(HUMO); // 4 × 815 300.50, to whole thousands
        assertEquals("3 261 000.00 " + home.getString(R.string.som),
                ((TextView) AppRun.view(form, R.id.available_amount)).getText().toString());
        pick(form, R.id.editTextPurpose, "Покупка мебели");
        pick(form, R.id.editTextProvider, "OOO Mebel Lux");
        pick(form, R.id.editTextInsurance, "Gross Insurance");
        AppRun.type(form, R.id.et_amount, "3500000");

        // The screen blocks 3 500 000 before anything is sent.
        assertFalse(AppRun.view(form, R.id.create_button).isEnabled());
        assertEquals(home.getString(R.string.max_amount_credit, "3 261 000.00"),
                String.valueOf(((TextInputLayout) AppRun.view(form, R.id.text_input_amount)).getError()));
        // Exactly the ceiling is accepted, so the bound is inclusive.
        AppRun.type(form, R.id.et_amount, "3261000");
        assertTrue(AppRun.view(form, R.id.create_button).isEnabled());
        // Only the seeded application exists, so the refused amount never reached the bank.
        assertEquals(1, book().applications.size());
    }

    @Test
    public void myCreditsListEachKindAndTheDetailOffersWhatTheBankAllows() {
        MyCreditFragment my = myCredits(credits());
        RecyclerView list = AppRun.view(my, R.id.recycler_view);
        // The adapter can be null until the first load, so it is checked before counting the two
        // online credits.
        AppRun.waitFor("the online credits", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Each tab button swaps the contents of the same list: offline credits show the car loan
        // as overdue, and applications show the declined one.
        AppRun.click(my, R.id.offline_credit);
        assertTrue(texts(row(list, "Автокредит")).contains("Просрочен"));
        AppRun.click(my, R.id.application);
        assertTrue(texts(row(list, "Потребительский кредит")).contains("Отклонена"));
        AppRun.click(my, R.id.online_credit);

        tapRow(list, "Микрозайм онлайн"); // 5004: debt left, nothing left to draw
        CreditDetailFragment detail = AppRun.waitForScreen(home, R.id.homeContainer, CreditDetailFragment.class);
        // The view with id `father` is clicked, and the test then waits for the operation buttons
        // before reading the detail fields.
        AppRun.click(detail, R.id.father);
        AppRun.waitFor("the repayment button", () -> shown(detail, R.id.repayment_button));
        assertEquals("MK-5004", text(detail, R.id.contract_code));
        assertEquals("3 000 000.00", text(detail, R.id.summ_loan));
        assertEquals("2 100 000.00", text(detail, R.id.dept_curr));
        // Credit 5004 has nothing left to draw, so only repayment is offered and the issue button
        // stays hidden.
        assertFalse(shown(detail, R.id.issue_button));
    }

    @Test
    public void aCreditsScheduleRunsOverItsTerm() {
        CreditDetailFragment detail = creditLine();
        AppRun.click(detail, R.id.graph_button);

        CreditCalculatedFragment table = AppRun.waitForScreen(home, R.id.homeContainer, CreditCalculatedFragment.class);
        // The schedule loads from the bank after the screen opens, so the test waits for its 25
        // rows (24 months plus totals).
        AppRun.waitFor("the schedule", () -> table(table, R.id.tlGridTable).size() == 25);
        assertEquals("15.04.2025", table(table, R.id.tlGridTable).get(0).get(1));
        // 10 000 000 × 24% / 12 = 200 000.
        assertEquals("200 000.00", table(table, R.id.tab3).get(0).get(0)); // interest: 24% a year on 10 000 000
        assertEquals("10 000 000.00", table(table, R.id.tab2).get(24).get(0));
        // Unlike a calculator result, the schedule of a real credit hides the balance label.
        assertFalse(shown(table, R.id.saldo_textView));
    }

    @Test
    public void anAccountOfTheCreditShowsItsHistory() {
        CreditDetailFragment detail = creditLine();
        // The debt account is shown split into space-separated groups. Tapping that text opens its
        // history.
        assertEquals("12401 000 9 00100201 001", text(detail, R.id.acc_dept_curr));
        AppRun.click(detail, R.id.acc_dept_curr);

        CreditOperationHistoryFragment history = AppRun.waitForScreen(home, R.id.homeContainer, CreditOperationHistoryFragment.class);
        List<List<String>> rows = table(history, R.id.tlGridTable);
        assertEquals(1, rows.size());
        // One row: the label, the date and the amount of the single 4 000 000 drawing.
        assertEquals(List.of("Выдача кредита", "15.03.2025", "4 000 000.00"), rows.get(0));
    }

    @Test
    public void aRepaymentFromTheCardPaysTheInterestFirst() {
        CreditDetailFragment detail = creditLine();
        AppRun.click(detail, R.id.repayment_button);
        CreditOperationFragment repay = AppRun.waitForScreen(home, R.id.homeContainer, CreditOperationFragment.class);
        // The repayment ceiling is the whole debt: 4 000 000 drawn + 85 000 interest due.
        assertEquals("4 085 000.00 " + home.getString(R.string.som), text(repay, R.id.max_amount));
        assertEquals(home.getString(R.string.make_title), text(repay, R.id.pay_button));
        chooseCard(repay, UZCARD);
        AppRun.type(repay, R.id.et_amount, "500000");
        AppRun.click(repay, R.id.pay_button);

        SuccessPaymentFragment success = AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        assertEquals(home.getString(R.string.successfully_completed), text(success, R.id.tvOperation));
        CreditHandlers.Credit line = book().credit("5001");
        // The 500 000 first clears the 85 000 interest, and the remaining 415 000 reduces the
        // principal from 4 000 000 to 3 585 000.
        assertEquals("0.00", BankState.money(line.percCurr));
        assertEquals("3585000.00", BankState.money(line.deptCurr));
        // Card: 2 450 000 − 500 000 = 1 950 000, booked as a debit (`credit` false).
        assertEquals("1950000.00", BankState.money(card(UZCARD).balance));
        assertEquals(UZCARD, last().cardNumber);
        assertFalse(last().credit);
    }

    @Test
    public void aRepaymentAboveTheCardsBalanceIsRefusedOnScreen() {
        CreditDetailFragment detail = creditLine();
        AppRun.click(detail, R.id.repayment_button);
        CreditOperationFragment repay = AppRun.waitForScreen(home, R.id.homeContainer, CreditOperationFragment.class);
        // The amount is typed before the card is chosen, so the balance check must rerun when the
        // card changes.
        AppRun.type(repay, R.id.et_amount, "900000");
        chooseCard(repay, HUMO);

        assertFalse(AppRun.view(repay, R.id.pay_button).isEnabled());
        // 900 000 exceeds the Humo's 815 300.50, which shows `not_enough_money` on the amount
        // field.
        assertEquals(home.getString(R.string.not_enough_money),
                String.valueOf(((TextInputLayout) AppRun.view(repay, R.id.text_input_amount)).getError()));
        // The debt stays the full 4 085 000, so nothing was sent.
        assertEquals("4085000.00", BankState.money(book().credit("5001").debt()));
    }

    @Test
    public void aDrawOnTheCreditLineGoesToTheCard() {
        CreditDetailFragment detail = creditLine();
        AppRun.click(detail, R.id.issue_button);
        CreditOperationFragment draw = AppRun.waitForScreen(home, R.id.homeContainer, CreditOperationFragment.class);
        // The draw ceiling is the line's unused part: 10 000 000 − 4 000 000 = 6 000 000.
        assertEquals("6 000 000.00 " + home.getString(R.string.som), text(draw, R.id.max_amount));
        assertEquals(home.getString(R.string.issue_title), text(draw, R.id.pay_button));
        chooseCard(draw, UZCARD);
        AppRun.type(draw, R.id.et_amount, "1000000");
        AppRun.click(draw, R.id.pay_button);

        AppRun.waitForScreen(home, R.id.homeContainer, SuccessPaymentFragment.class);
        CreditHandlers.Credit line = book().credit("5001");
        // Available falls to 6 000 000 − 1 000 000 and debt rises to 4 000 000 + 1 000 000, both 5
        // 000 000. The card gets 2 450 000 + 1 000 000 = 3 450 000.
        assertEquals("5000000.00", BankState.money(line.lineAvailable));
        assertEquals("5000000.00", BankState.money(line.deptCurr));
        assertEquals("3450000.00", BankState.money(card(UZCARD).balance));
        assertTrue(last().credit);
    }

    @Test
    public void aPassportFindsItsOnlineCreditsAndATapCopiesTheId() {
        // The series is typed in lower case and still finds the client's credits.
        CreditFindFragment find = findForm("aa", "1234567");
        AppRun.click(find, R.id.next_button);

        CreditIdResultFragment result = AppRun.waitForScreen(home, R.id.homeContainer, CreditIdResultFragment.class);
        RecyclerView list = AppRun.view(result, R.id.recycler_view);
        AppRun.waitFor("both online credits", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, "0045000005001");
        assertTrue(texts(first).contains("Aliyev Aziz Karimovich"));
        assertTrue(texts(first).contains("10 000 000.00"));
        // Clicking the id view in the row puts the id on the system clipboard, which the next
        // lines read back.
        first.findViewById(R.id.credit_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0045000005001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnknownPassportFindsNothing() {
        // A passport with no credits must lead to the result screen showing its empty text, not
        // stay on the search form.
        CreditFindFragment find = findForm("AB", "0000000");
        AppRun.click(find, R.id.next_button);

        CreditIdResultFragment result = AppRun.waitForScreen(home, R.id.homeContainer, CreditIdResultFragment.class);
        assertEquals(home.getString(R.string.credit_nothing_found), text(result, R.id.textEmpty));
    }

    // ---- helpers

    private static BankState.Card card(String number) {
        // Reads the stub bank's live card record, so balances reflect every operation the app has
        // made so far.
        return AppRun.server.state().card(number);
    }

    private static BankState.Operation last() {
        // The newest operation is the last entry; this throws if the list is empty.
        List<BankState.Operation> operations = AppRun.server.state().operations;
        return operations.get(operations.size() - 1);
    }

    private static CreditHandlers.ClientCredits book() {
        // All credits and applications the stub bank keeps for the test client.
        return CreditHandlers.book(AppRun.server).client(PHONE);
    }

    /** Signs in with the PIN and taps the "Credits" tile. */
    private CreditMainFragment credits() {
        // Sets the shared `home` field that every other helper uses.
        home = AppRun.signInWithPin(PHONE, "1234");
        return openCredits(AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class));
    }

    /** Taps the "Credits" tile; returns once the product groups have arrived. */
    private CreditMainFragment openCredits(MainFragment main) {
        tapRow(AppRun.view(main, R.id.recyclerView), home.getString(R.string.credits));
        CreditMainFragment credits = AppRun.waitForScreen(home, R.id.homeContainer, CreditMainFragment.class);
        RecyclerView groups = AppRun.view(page(credits, CreditTypesFragment.class), R.id.credit_type_list);
        // Returns only after both product groups are listed, so callers can tap a group row at
        // once.
        AppRun.waitFor("the product groups", () -> groups.getAdapter().getItemCount() == 2);
        return credits;
    }

    /** The "My credits" tab, once the client's credits have arrived. */
    private MyCreditFragment myCredits(CreditMainFragment credits) {
        TabLayout tabs = AppRun.view(credits, R.id.tabLayout);
        // Tab index 1 is "My credits". The tab's own view is clicked, as a user would.
        tabs.getTabAt(1).view.performClick();
        MyCreditFragment my = page(credits, MyCreditFragment.class);
        // The adapter is set only once the bank has answered, so a non-null adapter means the list
        // is filled.
        AppRun.waitFor("my credits", () -> ((RecyclerView) my.requireView().findViewById(R.id.recycler_view)).getAdapter() != null);
        return my;
    }

    /** The products of the group with this name. */
    private CreditTypeDetailFragment products(String group) {
        CreditMainFragment credits = credits();
        tapRow(AppRun.view(page(credits, CreditTypesFragment.class), R.id.credit_type_list), group);
        return AppRun.waitForScreen(home, R.id.homeContainer, CreditTypeDetailFragment.class);
    }

    /** The microloan's "Apply" form with this card chosen and its available amount shown. */
    private CreateCreditFragment applicationForm(String cardNumber) {
        CreditTypeDetailFragment products = products("Онлайн кредиты");
        // The row's create button opens the application form, while the calculate button opens the
        // same form as a calculator.
        tapIn(row(AppRun.view(products, R.id.recycler_view), "Микрозайм онлайн"), R.id.create_button);
        CreateCreditFragment form = AppRun.waitForScreen(home, R.id.homeContainer, CreateCreditFragment.class);
        chooseCard(form, cardNumber);
        // The available amount appears only after a card is chosen and the bank answers. An empty
        // text means it has not arrived yet.
        AppRun.waitFor("the available amount", () -> shown(form, R.id.available_amount)
                && text(form, R.id.available_amount).length() > 0);
        return form;
    }

    /** The detail of the credit line 5001, opened under my credits, with its operations known. */
    private CreditDetailFragment creditLine() {
        MyCreditFragment my = myCredits(credits());
        RecyclerView list = AppRun.view(my, R.id.recycler_view);
        // The two online credits must be listed before the row is tapped, otherwise `tapRow` could
        // miss it.
        AppRun.waitFor("the online credits", () -> list.getAdapter().getItemCount() == 2);
        tapRow(list, "Кредитная линия на карту");
        CreditDetailFragment detail = AppRun.waitForScreen(home, R.id.homeContainer, CreditDetailFragment.class);
        AppRun.click(detail, R.id.father);
        AppRun.waitFor("the operation buttons", () -> shown(detail, R.id.repayment_button) && shown(detail, R.id.issue_button));
        return detail;
    }

    /** Amount 10 000 000, rate 24, 20% down, this term and grace, start date 15.01.2025 from the picker. */
    private void fillCalculator(CreditCalculatorFragment calculator, String term, String grace) {
        AppRun.type(calculator, R.id.et_amount, "10000000");
        AppRun.type(calculator, R.id.editTextPercent, "24");
        // `editTextDate` takes the term in months, and `editTextType` below takes the start date
        // through a picker.
        AppRun.type(calculator, R.id.editTextDate, term);
        AppRun.type(calculator, R.id.editTextInitialPerc, "20");
        AppRun.type(calculator, R.id.editTextLgot, grace);
        AppRun.click(calculator, R.id.editTextType);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog.updateDate` takes a zero-based month, so 0 is the first month.
        picker.updateDate(2025, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the positive button's callback writes the date into the
        // field before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15.01.2025", text(calculator, R.id.editTextType));
    }

    private CreditFindFragment findForm(String series, String number) {
        CreditMainFragment credits = credits();
        // `ivAdditional2` opens the passport search, while `ivAdditional` opens the calculator.
        AppRun.click(credits, R.id.ivAdditional2);
        CreditFindFragment find = AppRun.waitForScreen(home, R.id.homeContainer, CreditFindFragment.class);
        AppRun.type(find, R.id.editTextPassportSeria, series);
        AppRun.type(find, R.id.editTextPassportNumber, number);
        return find;
    }

    /** Taps the card field, then the card in the picker; waits until the screen shows it. */
    private void chooseCard(Fragment screen, String number) {
        AppRun.click(screen, R.id.et_card_sender);
        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        // Builds the picker's masked label: the first four digits, a space, the next two, "** ****
        // ", then the last four; for example 1234567890123456 becomes "1234 56** **** 3456".
        String shown = number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12);
        tapRow(AppRun.view(picker, R.id.recyclerView), shown);
        // The picker pops itself after the tap. The wait ends only when the original screen is
        // back on top and shows the same masked label.
        AppRun.waitFor("the chosen card", () -> AppRun.shownFragment(home, R.id.homeContainer) == screen
                && shown.equals(text(screen, R.id.et_card_sender)));
    }

    /** Taps the field, then the entry with this name in the bottom sheet it opens. */
    private static void pick(Fragment form, int field, String name) {
        AppRun.click(form, field);
        // The sheet is added asynchronously under the tag "credit_list", so the test waits for
        // both the fragment and its view.
        AppRun.waitFor("the list", () -> form.getChildFragmentManager().findFragmentByTag("credit_list") != null
                && form.getChildFragmentManager().findFragmentByTag("credit_list").getView() != null);
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag("credit_list");
        tapRow(sheet.requireView().findViewById(R.id.recyclerView), name);
        // Picking an entry dismisses the sheet. Waiting for the tag to vanish keeps a later `pick`
        // from finding the old sheet.
        AppRun.waitFor("the list closed", () -> form.getChildFragmentManager().findFragmentByTag("credit_list") == null);
        assertEquals(name, text(form, field));
    }

    private static <T extends Fragment> T page(CreditMainFragment credits, Class<T> type) {
        // Searches the credit screen's child fragments, which hold its tab pages, by type rather
        // than by position.
        for (Fragment f : credits.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static boolean shown(Fragment screen, int id) {
        // Returns false instead of failing when the id is missing from this screen's layout.
        View view = screen.requireView().findViewById(id);
        return view != null && view.isShown();
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) AppRun.view(screen, id)).getText().toString();
    }

    /** The cell texts of a table on the screen, row by row (shown cells only). */
    private static List<List<String>> table(Fragment screen, int id) {
        TableLayout table = screen.requireView().findViewById(id);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Hidden cells are skipped, so indexes count only visible cells; for example a row
                // with a hidden first cell reports its second cell at index 0. A child that is not
                // a `TableRow` or `TextView` fails the cast.
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) cells.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            rows.add(cells);
        }
        return rows;
    }

    /** Taps the view with this id inside a list row. */
    private static void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // Lets work that the click posted to the main looper, such as a fragment transaction, run
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
