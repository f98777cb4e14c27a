/*
 * Drives the card-limits screens under Robolectric against the in-process bank server that AppRun
 * starts. Each test checks both what the screens show and the server's per-client limit record,
 * which gate() reads. Every test but the first reaches its screen through one chain of helpers.
 * limitsScreen opens the limits screen, linkedCards waits for the main card's linked cards,
 * cardLimits opens that card's limits, and addForm opens the add form once its data has loaded.
 * pick and endDate fill the form's drawer and date-picker fields, and rowAction shows a row's edit
 * or delete action.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import bankstub.LimitHandlers;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.AddLimitFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.CardLimitsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.LimitMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.MyLimitInfoFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.shownRow;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;

/**
 * Card limits (home tile "Limits"): the limits main card, its linked cards, and each linked card's
 * limits (view, add, edit, delete). The seeded client 100201 (stubs/resources/bankstub/seed.json)
 * has 8600 31** **** 5678 as main card with 8600 31** **** 1111 linked to it, and two limits on the
 * main card (bankstub/limits.json); client 100202 has no main card yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitsTest {
    private static final String PHONE = "998901234567";
    private static final String PIN = "1234";
    private static final String MAIN_CARD = "8600312912345678";
    /**
     * Computed once when the class loads, as the year after the current one, so end dates picked
     * with it lie in the future for the tests that expect the bank to accept a limit.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /**
     * Activity of the current test, set by the sign-in in the first test or in linkedCards; every
     * later helper reads it, so sign-in must come before them.
     */
    private HomeActivity home;

    @Test
    public void aCardMadeTheMainCardShowsItsLinkedCards() throws Exception {
        AppRun.startServer();
        // Signs in with a password and code instead of the PIN, as a client for whom the server
        // holds no limit record yet, as the null gate below confirms.
        home = AppRun.signIn("998935550011", "Parol2024", "2580");
        LimitMainFragment limits = limitsScreen();
        AppRun.waitFor("the make-main button", () -> limits.requireView().findViewById(R.id.btnMakeMain).isShown());
        // No record exists for this client before the tap; afterwards one exists with mainCard
        // set, so the make-main request is what creates it.
        assertNull(gate("100202"));

        AppRun.click(limits, R.id.btnMakeMain);
        RecyclerView linked = limits.requireView().findViewById(R.id.recyclerView);
        AppRun.waitFor("the linked cards", () -> shownRow(linked, "8600 49** **** 4321") != null);
        assertTrue(texts(shownRow(linked, "8600 49** **** 4321")).contains("DILNOZA KARIMOVA"));
        // Once a main card is set, the make-main button is no longer shown.
        assertFalse(limits.requireView().findViewById(R.id.btnMakeMain).isShown());
        assertEquals("8600492087654321", gate("100202").mainCard);
    }

    @Test
    public void theMainCardListsItsLinkedCardsWithTheirNames() throws Exception {
        RecyclerView linked = linkedCards();
        // getChildCount counts laid-out rows, so 2 means the main card's own row plus its one
        // linked card, both under the same owner name.
        assertEquals(2, linked.getChildCount());
        assertTrue(texts(shownRow(linked, "8600 31** **** 5678")).contains("AZIZ ALIYEV"));
        assertTrue(texts(shownRow(linked, "8600 31** **** 1111")).contains("AZIZ ALIYEV"));
    }

    @Test
    public void aLimitOfALinkedCardShowsItsDetails() throws Exception {
        // cardLimits signs in and walks to the main card's limits; tapping a limit row opens its
        // details screen.
        tap(AppRun.view(cardLimits(), R.id.recyclerView), "Снятие наличных, в день");
        MyLimitInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, MyLimitInfoFragment.class);
        assertEquals("Снятие наличных, в день", text(info, R.id.tvName));
        assertEquals("1 000 000 сум", text(info, R.id.tvAmount));
        assertEquals("8600 31** **** 5678", text(info, R.id.tvCardNO));
        // The details screen shows the end date with a 'T' between date and time, while the edit
        // form shows the same value with a space.
        assertEquals("2035-12-31T23:59:59", text(info, R.id.tvDate));
        assertEquals("8600 31** **** 5678", text(info, R.id.tvMainCard));
    }

    @Test
    public void anAddedLimitIsListed() throws Exception {
        AddLimitFragment form = addForm();
        pick(form, R.id.etLimitType, "Покупки в торговых точках");
        pick(form, R.id.etLimitDateType, "В неделю");
        AppRun.type(form, R.id.etAmount, "2000000");
        // Months are counted from 0, so 2 selects the third month; the server then stores an end
        // date that starts with NEXT_YEAR followed by "-03-01 ".
        endDate(form, NEXT_YEAR, 2, 1);
        AppRun.click(form, R.id.btnAddLimit);

        RecyclerView list = AppRun.view(AppRun.waitForScreen(home, R.id.homeContainer, CardLimitsFragment.class), R.id.recyclerView);
        AppRun.waitFor("the new limit in the list", () -> shownRow(list, "Покупки в торговых точках, в неделю") != null);
        // The new limit is read from the record for the main card with 1 as the second argument;
        // the edit and delete tests use 2 for the seeded cash-withdrawal limit.
        LimitHandlers.Limit added = gate("100201").limit(MAIN_CARD, 1);
        assertEquals(2000000, added.amount);
        // Choosing the weekly period in the form yields cycleType 2 on the server.
        assertEquals(2, added.cycleType);
        // The stored end date is passed as the failure message, so a mismatch shows the actual
        // value.
        assertTrue(added.endDate, added.endDate.startsWith(NEXT_YEAR + "-03-01 "));
    }

    @Test
    public void anEmptyAmountIsRefusedOnScreen() throws Exception {
        AddLimitFragment form = addForm();
        pick(form, R.id.etLimitType, "Покупки в торговых точках");
        pick(form, R.id.etLimitDateType, "В день");
        endDate(form, NEXT_YEAR, 2, 1);
        // With type, period and end date set but no amount, the add button stays disabled.
        assertFalse(form.requireView().findViewById(R.id.btnAddLimit).isEnabled());

        AppRun.type(form, R.id.etAmount, "300000");
        assertTrue(form.requireView().findViewById(R.id.btnAddLimit).isEnabled());
        AppRun.type(form, R.id.etAmount, "");
        // Clearing the amount disables the button again, and the record still holds only the two
        // seeded limits, so nothing was sent.
        assertFalse(form.requireView().findViewById(R.id.btnAddLimit).isEnabled());
        assertEquals(2, gate("100201").limits.size());
    }

    @Test
    public void theBankRefusesALimitThatEndsInThePast() throws Exception {
        AddLimitFragment form = addForm();
        pick(form, R.id.etLimitType, "Покупки в торговых точках");
        pick(form, R.id.etLimitDateType, "В день");
        AppRun.type(form, R.id.etAmount, "300000");
        // The form accepts a past end date; the refusal comes from the bank's reply, not from the
        // form.
        endDate(form, 2025, 0, 15);
        AppRun.click(form, R.id.btnAddLimit);

        AppRun.waitFor("the bank's refusal", () -> AppRun.visibleTexts(home).contains("Дата окончания лимита уже прошла"));
        // After the refusal the add form stays on screen and no limit is added.
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof AddLimitFragment);
        assertEquals(2, gate("100201").limits.size());
    }

    @Test
    public void anEditedLimitShowsItsNewPeriodAndAmount() throws Exception {
        View edit = rowAction(cardLimits(), "Снятие наличных, в день", R.id.edit);
        edit.performClick();
        AddLimitFragment form = AppRun.waitForScreen(home, R.id.homeContainer, AddLimitFragment.class);
        // The form loads the limit from the server behind a progress dialog; its fields fill only
        // after that reply, hence the wait before reading them.
        waitForReply();
        AppRun.waitFor("the limit in the form", () -> "Снятие наличных".equals(text(form, R.id.etLimitType)));
        assertEquals("1000000", text(form, R.id.etAmount));
        assertEquals("2035-12-31 23:59:59", text(form, R.id.etDate));

        // Only the period and the amount change; the stored end date must stay as it was, which
        // the assertions below check.
        pick(form, R.id.etLimitDateType, "В неделю");
        AppRun.type(form, R.id.etAmount, "1500000");
        AppRun.click(form, R.id.btnAddLimit);

        RecyclerView list = AppRun.view(AppRun.waitForScreen(home, R.id.homeContainer, CardLimitsFragment.class), R.id.recyclerView);
        AppRun.waitFor("the changed limit in the list", () -> shownRow(list, "Снятие наличных, в неделю") != null);
        // The row with the old period is gone and the count stays at 2, so the edit replaced the
        // limit instead of adding one.
        assertNull(shownRow(list, "Снятие наличных, в день"));
        LimitHandlers.Limit changed = gate("100201").limit(MAIN_CARD, 2);
        assertEquals(1500000, changed.amount);
        assertEquals("2035-12-31 23:59:59", changed.endDate);
        assertEquals(2, gate("100201").limits.size());
    }

    @Test
    public void aDeletedLimitLeavesTheList() throws Exception {
        CardLimitsFragment limits = cardLimits();
        RecyclerView list = AppRun.view(limits, R.id.recyclerView);
        rowAction(limits, "Снятие наличных, в день", R.id.trash).performClick();

        AppRun.waitFor("the row to go", () -> shownRow(list, "Снятие наличных, в день") == null);
        assertTrue(shownRow(list, "Платежи и переводы в интернете, в месяц") != null);
        // Deleting the cash-withdrawal limit leaves only the other seeded limit, both in the list
        // and on the server.
        assertNull(gate("100201").limit(MAIN_CARD, 2));
        assertEquals(1, gate("100201").limits.size());
        // The deletion's success message must be visible on screen.
        assertTrue(AppRun.visibleTexts(home).contains(home.getString(R.string.success_limit_deleted)));
    }

    // ---- the way there ----

    /** Taps the home tile "Limits". */
    private LimitMainFragment limitsScreen() {
        // Waits for the home screen, then finds the tile by its label string.
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        tap(AppRun.view(main, R.id.recyclerView), home.getString(R.string.limits));
        return AppRun.waitForScreen(home, R.id.homeContainer, LimitMainFragment.class);
    }

    /** The seeded client signs in with the PIN → Limits → the main card's linked cards. */
    private RecyclerView linkedCards() throws Exception {
        // Starts the server and signs in on its own, so every test that reaches the limits through
        // this helper begins here.
        AppRun.startServer();
        home = AppRun.signInWithPin(PHONE, PIN);
        LimitMainFragment limits = limitsScreen();
        RecyclerView linked = limits.requireView().findViewById(R.id.recyclerView);
        AppRun.waitFor("the linked cards", () -> shownRow(linked, "8600 31** **** 1111") != null);
        // The seeded client already has a main card, so the make-main button must not be shown.
        assertFalse(limits.requireView().findViewById(R.id.btnMakeMain).isShown());
        return linked;
    }

    /** Linked cards → the main card's limits, once listed. */
    private CardLimitsFragment cardLimits() throws Exception {
        // The main card's own row in the linked-card list opens that card's limits.
        tap(linkedCards(), "8600 31** **** 5678");
        CardLimitsFragment limits = AppRun.waitForScreen(home, R.id.homeContainer, CardLimitsFragment.class);
        // Waits for a seeded limit row, so callers may assume the list has loaded.
        AppRun.waitFor("the card's limits", () -> shownRow(AppRun.view(limits, R.id.recyclerView), "Снятие наличных, в день") != null);
        return limits;
    }

    /** The main card's limits → the toolbar's "+" → the form, once it has the limit types. */
    private AddLimitFragment addForm() throws Exception {
        cardLimits();
        // The "+" sits in the activity's toolbar, not in the fragment, so it is looked up on home.
        home.findViewById(R.id.ivAdditional).performClick();
        AddLimitFragment form = AppRun.waitForScreen(home, R.id.homeContainer, AddLimitFragment.class);
        // The form fetches the limit types behind a progress dialog; waiting for the dialog to
        // close makes sure the drawer lists have their data.
        waitForReply();
        return form;
    }

    /** Waits until the progress the request showed is gone (the reply has come). */
    private static void waitForReply() {
        // Reads the latest dialog Robolectric recorded, which is the progress dialog shown by the
        // last request.
        AppRun.waitFor("the bank's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Taps the picker field, lets the side drawer slide in and taps the choice in its list. The
     * drawer moves only while the screen draws frames, so the test draws the window, as a display
     * would.
     */
    private void pick(AddLimitFragment form, int field, String choice) {
        AppRun.click(form, field);
        DrawerLayout drawers = form.requireView().findViewById(R.id.drawer_layout);
        NavigationView drawer = form.requireView().findViewById(R.id.navigation_view);
        RecyclerView list = drawer.getHeaderView(0).findViewById(R.id.recyclerViewServices);
        // Off-screen canvas that the window is drawn into; its size only has to give the drawer
        // room to lay out.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        AppRun.waitFor("the drawer open with its list", () -> {
            // Drawing on every poll advances the drawer's slide animation, which moves only as
            // frames are drawn.
            home.getWindow().getDecorView().draw(screen);
            return drawers.isDrawerOpen(drawer) && shownRow(list, choice) != null;
        });
        tap(list, choice);
        // Waits for the chosen text to appear in the field, confirming the choice was applied.
        AppRun.waitFor(choice + " in the form", () -> choice.equals(text(form, field)));
    }

    /** Taps the date field and sets the day in the date picker (month from 0). */
    private void endDate(AddLimitFragment form, int year, int month, int day) {
        // Remembered so that an earlier dialog still recorded is not taken for the new date
        // picker.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.click(form, R.id.etDate);
        AppRun.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the picker's callback posted, so the field holds the new date before it is
        // read.
        shadowOf(getMainLooper()).idle();
        // Worked example: (NEXT_YEAR, 2, 1) gives NEXT_YEAR followed by "-03-01 "; the trailing
        // space is there because the field goes on with a time.
        String date = String.format("%04d-%02d-%02d ", year, month + 1, day);
        assertTrue(text(form, R.id.etDate), text(form, R.id.etDate).startsWith(date));
    }

    /** Opens the row's actions with its "more" button, and returns the action, once shown. */
    private View rowAction(CardLimitsFragment limits, String name, int action) {
        // The row must already be laid out; cardLimits waits for it before this is called.
        View row = shownRow(AppRun.view(limits, R.id.recyclerView), name);
        row.findViewById(R.id.ivMore).performClick();
        // A row's actions stay hidden until its "more" button is tapped.
        AppRun.waitFor("the row's actions", () -> row.findViewById(action).isShown());
        return row.findViewById(action);
    }

    // ---- small helpers ----

    private static LimitHandlers.Gate gate(String clientId) {
        // Linear search over the server's limit records by client id; returns null when the client
        // has none, which the first test relies on.
        for (LimitHandlers.Gate gate : AppRun.server.state().limitGates) {
            if (gate.clientId.equals(clientId)) return gate;
        }
        return null;
    }

    private static String text(Fragment screen, int id) {
        // The id must refer to a TextView or a subclass such as an EditText, or the cast fails.
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** Waits for a shown row of the list with this text, taps it and lets the main looper run. */
    private static void tap(RecyclerView list, String text) {
        AppRun.waitFor("a row showing " + text, () -> shownRow(list, text) != null);
        shownRow(list, text).performClick();
        // Runs the main looper so the screen change the tap posted takes place before the caller
        // waits for the next screen.
        shadowOf(getMainLooper()).idle();
    }
}
