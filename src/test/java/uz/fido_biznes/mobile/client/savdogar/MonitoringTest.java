/*
 * Drives the card histories, their filter, the receipts with their PDF and image export, and the
 * payment history under Robolectric, against AppRun's bank server. Tests edit the server's
 * BankState directly, mostly before signing in. The @Before method starts the server, grants
 * storage permissions and clears FileProvider's static root cache. Navigation runs through tile,
 * then cardHistory, then page, which finds the visible child page of BaseMonitoringFragment. rows
 * and shownRows turn laid-out rows into text joined by " | ", which the assertions match by prefix
 * or substring. record adds operations a given number of days back at noon, and secondUzcard gives
 * the client a second card.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import bankstub.BankState;
import uz.fido_biznes.mobile.client.savdogar.dialogs.FilterDialog;
import uz.fido_biznes.mobile.client.savdogar.dialogs.MonitoringInfoDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.LocalMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.LocalMonitoringInfoActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ManageCardsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring.BaseMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring.HumoMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring.UzsMonitoringFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Monitoring: the Uzcard and Humo histories of a card, their filter, the Uzcard receipt and its
 * PDF, the payment history and its receipt, all served by the stand-in from its record of
 * operations (seeded past ones in bankstub/monitoring.json, plus what the test records the way the
 * other areas' handlers do).
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    private static final String PHONE = "998901234567";
    private static final String PIN = "1234";
    private static final String UZCARD = "8600312912345678";
    private static final String SECOND_UZCARD = "8600312955554444";

    @Before
    public void server() throws Exception {
        AppRun.startServer();
        // Grants storage permissions so the receipt tests can write their files under external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider caches each authority's roots in a static map, while every Robolectric test
        // gets its own external storage directory: start each test with the roots of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it is reached by reflection and
        // cleared before each test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static HomeActivity signIn() {
        return AppRun.signInWithPin(PHONE, PIN);
    }

    private static String today(String pattern) {
        // Locale.US keeps the formatted digits ASCII, so they match what the screens and the
        // server's time strings contain.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home tile at this index (0 My cards, 1 Monitoring). */
    private static void tile(HomeActivity home, int index) {
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        RecyclerView tiles = AppRun.view(main, R.id.recyclerView);
        // getChildAt returns only laid-out children, so the wait needs more than index children
        // before the tile can be tapped.
        AppRun.waitFor("the home tiles", () -> tiles.getChildCount() > index);
        tiles.getChildAt(index).performClick();
        idle();
    }

    /** My cards → swipe to the card at this index → operation "Monitoring" → the page of its history. */
    private static <T extends Fragment> T cardHistory(HomeActivity home, int cardIndex, Class<T> page) {
        tile(home, 0);
        ManageCardsFragment cards = AppRun.waitForScreen(home, R.id.homeContainer, ManageCardsFragment.class);
        ((ViewPager) AppRun.view(cards, R.id.cardPager)).setCurrentItem(cardIndex);
        idle();
        RecyclerView operations = AppRun.view(cards, R.id.recyclerView);
        // Operations are found by the label string; tap scrolls the list until that row is laid
        // out.
        tap(operations, home.getString(R.string.monitoring));
        return page(AppRun.waitForScreen(home, R.id.homeContainer, BaseMonitoringFragment.class), page);
    }

    private static <T extends Fragment> T page(BaseMonitoringFragment base, Class<T> type) {
        AppRun.waitFor(type.getSimpleName() + " page", () -> pageOf(base, type) != null);
        return pageOf(base, type);
    }

    /**
     * The child manager can hold pages the pager keeps but does not show; only a page of the type
     * whose view is shown counts, and null means none yet.
     */
    private static <T extends Fragment> T pageOf(BaseMonitoringFragment base, Class<T> type) {
        for (Fragment f : base.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return type.cast(f);
        }
        return null;
    }

    /** The list once it shows at least this many rows (laid out). */
    private static RecyclerView rows(Fragment screen, int listId, int count) {
        RecyclerView list = AppRun.view(screen, listId);
        // The adapter's count can run ahead of layout, so the wait also needs at least one
        // laid-out row before callers read shown rows.
        AppRun.waitFor(count + " rows", () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() >= count && list.getChildCount() > 0);
        return list;
    }

    /** Texts of the rows the list shows, one string per row ("name | amount | ..."). */
    private static List<String> shownRows(RecyclerView list) {
        // Covers only laid-out rows, in their child order, so off-screen rows are absent.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> out) {
        // Subtrees that are not visible are skipped and empty texts are dropped, so hidden fields
        // add nothing and no empty parts appear between separators.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the row (or cell) of the list that shows this text, scrolling the list to it as a user would. */
    private static void tap(RecyclerView list, String text) {
        // Held in an array so the lambda can move it forward; each poll without the row scrolls
        // one position further until the adapter's end, and after that it only keeps checking.
        int[] next = {0};
        AppRun.waitFor("a row showing " + text, () -> {
            if (rowWith(list, text) != null) return true;
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return false;
        });
        rowWith(list, text).performClick();
        idle();
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            // Matches by substring, so a part of a row's text, such as a masked card ending, is
            // enough.
            for (String t : texts) if (t.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static <D extends Dialog> D shownDialog(Class<D> type) {
        AppRun.waitFor(type.getSimpleName(), () -> dialogOf(type) != null);
        return dialogOf(type);
    }

    private static <D extends Dialog> D dialogOf(Class<D> type) {
        // getShownDialogs also holds dialogs that have since closed, so only one still showing is
        // returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** The sticky day header the list's decoration draws for the row at this position. */
    private static String stickyHeader(RecyclerView list, int position) {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof StickyRecyclerHeadersDecoration) {
                // Asks the decoration for the header view of that position and reads its tvDate
                // text; the first sticky decoration found is the one used.
                View header = ((StickyRecyclerHeadersDecoration) list.getItemDecorationAt(i)).getHeaderView(list, position);
                return ((TextView) header.findViewById(R.id.tvDate)).getText().toString();
            }
        }
        throw new AssertionError("the list has no sticky headers");
    }

    /** A second Uzcard the bank issued to the client, in the client's cards (as My cards' "add card" leaves it). */
    private static void secondUzcard() {
        // Adds the card to the bank's card records and its number to the client's card list, so
        // both the card data and its ownership are present.
        BankState state = AppRun.server.state();
        BankState.Card card = new BankState.Card();
        card.number = SECOND_UZCARD;
        card.expiry = "0130";
        card.ownerPhone = PHONE;
        card.type = "SV";
        card.balance = new BigDecimal("300000.00");
        card.account = "22618000900100201003";
        card.accountId = "7006";
        card.filialCode = "00450";
        card.name = "Kundalik";
        state.cards.add(card);
        state.client(PHONE).cards.add(SECOND_UZCARD);
    }

    /**
     * Records an operation the way the other areas' handlers do, moved daysAgo days back, at noon:
     * after the seeded operations of the day, whatever the time of the run.
     */
    private static BankState.Operation record(String card, String amount, boolean credit, String title, int daysAgo) {
        // The server records the operation with its own time, which is then overwritten with a
        // date plus "120000"; for example, daysAgo 1 gives yesterday's yyyyMMdd followed by
        // 120000.
        BankState.Operation op = AppRun.server.state().record(card, new BigDecimal(amount), credit, title);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        op.time = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()) + "120000";
        return op;
    }

    /** Job 1: the Uzcard history, newest first under day headers, 20 rows a page, more on scroll. */
    @Test
    public void uzcardHistoryShowsDaysAndLoadsMoreOnScroll() {
        // Records 22 debits today, for 1 000 to 22 000, on top of the seeded operations, so the
        // history has more than one page of 20.
        for (int i = 1; i <= 22; i++) record(UZCARD, String.valueOf(1000 * i), false, "Payment " + i, 0);
        String year = today("yyyy");
        String day = today("yyyyMMdd");
        // Counts this card's operations dated this year and not after today, comparing the
        // yyyyMMdd prefix of each time; that is the total the list should reach once paging ends.
        long thisYear = AppRun.server.state().operations.stream().filter(op -> op.cardNumber.equals(UZCARD)
                && op.time.startsWith(year) && op.time.substring(0, 8).compareTo(day) <= 0).count();
        HomeActivity home = signIn();

        UzsMonitoringFragment history = cardHistory(home, 0, UzsMonitoringFragment.class);
        RecyclerView list = rows(history, R.id.recyclerViewDocuments, 20);
        // The first page holds exactly 20 rows even though more operations exist.
        assertEquals(20, list.getAdapter().getItemCount());
        // A debit shows as "- " followed by the amount in space-grouped thousands, so the 22 000
        // payment reads "- 22 000".
        assertTrue(shownRows(list).toString(), String.join("\n", shownRows(list)).contains("Payment 22 | - 22 000"));
        // The first row's day header is today's date in dd.MM.yyyy.
        assertEquals(today("dd.MM.yyyy"), stickyHeader(list, 0));

        // Scrolling to the last row of the first page makes the list request the next page.
        list.scrollToPosition(19);
        AppRun.waitFor("the next page", () -> list.getAdapter().getItemCount() == thisYear);
        // The page after the last one comes back empty with last "true", and paging stops.
        View progress = history.requireView().findViewById(R.id.progressBar);
        // Scrolls to the last loaded row again to trigger the request for the page after the last
        // one.
        list.scrollToPosition((int) thisYear - 1);
        AppRun.waitFor("the empty last page", () -> progress.getVisibility() == View.GONE);
        assertEquals(thisYear, list.getAdapter().getItemCount());
    }

    /** Job 2: the filter's period reloads the history; its card then shows that card for the period. */
    @Test
    public void filterShowsThePeriodAndTheChosenCard() {
        secondUzcard();
        // Two debits dated yesterday on different cards, plus a credit today on the second card,
        // let each filter step show a single, known row.
        record(UZCARD, "9000", false, "Yandex Go", 1);
        record(SECOND_UZCARD, "40000", true, "Transfer from Zarplata", 0);
        record(SECOND_UZCARD, "15000", false, "Yandex Go", 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String yesterdayShown = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(yesterday.getTime());
        HomeActivity home = signIn();
        UzsMonitoringFragment history = cardHistory(home, 0, UzsMonitoringFragment.class);
        RecyclerView list = rows(history, R.id.recyclerViewDocuments, 2);
        // Kept so the test can tell when choosing a card in the filter replaces this screen.
        BaseMonitoringFragment first = (BaseMonitoringFragment) AppRun.shownFragment(home, R.id.homeContainer);

        home.findViewById(R.id.ivAdditional).performClick();
        FilterDialog filter = shownDialog(FilterDialog.class);
        // The period is chosen by its label string in the filter's list of periods.
        tap(filter.findViewById(R.id.recyclerViewDates), home.getString(R.string.for_yesterday));
        filter.findViewById(R.id.btnApplyFilter).performClick();
        // Only the first card's debit from yesterday is left; the second card's debit from
        // yesterday must not appear.
        AppRun.waitFor("yesterday's operations of the card", () -> list.getAdapter().getItemCount() == 1
                && shownRows(list).size() == 1 && shownRows(list).get(0).startsWith("Yandex Go | - 9 000"));
        assertEquals(yesterdayShown, stickyHeader(list, 0));

        home.findViewById(R.id.ivAdditional).performClick();
        filter = shownDialog(FilterDialog.class);
        // The second card is chosen by its masked ending.
        tap(filter.findViewById(R.id.recyclerViewCards), "**** 4444");
        filter.findViewById(R.id.btnApplyFilter).performClick();
        idle();
        // Choosing a card opens a new monitoring screen instead of reloading this one, so the wait
        // is for a different BaseMonitoringFragment.
        AppRun.waitFor("the chosen card's history", () -> AppRun.shownFragment(home, R.id.homeContainer) != first
                && AppRun.shownFragment(home, R.id.homeContainer) instanceof BaseMonitoringFragment);
        UzsMonitoringFragment chosen = page((BaseMonitoringFragment) AppRun.shownFragment(home, R.id.homeContainer),
                UzsMonitoringFragment.class);
        RecyclerView cardList = rows(chosen, R.id.recyclerViewDocuments, 1);
        assertEquals(1, cardList.getAdapter().getItemCount());
        // The chosen card shows only its debit from yesterday and not its credit from today, so
        // the yesterday period carries over to the new card.
        assertTrue(shownRows(cardList).get(0), shownRows(cardList).get(0).startsWith("Yandex Go | - 15 000"));
    }

    /** Job 3: the Humo history of this month, amounts in sums, under day headers. */
    @Test
    public void humoHistoryShowsTheCardsOperations() {
        HomeActivity home = signIn();
        // Card index 1 is the second card in the pager, whose history opens on the Humo page.
        HumoMonitoringFragment history = cardHistory(home, 1, HumoMonitoringFragment.class);
        RecyclerView list = rows(history, R.id.recyclerViewDocuments, 2);
        String rows = String.join("\n", shownRows(list));
        assertTrue(rows, rows.contains("Перевод с карты 8600 49** **** 4321 | + 150 000 | UZS"));
        // Humo rows carry the currency and the full date and time after the amount.
        assertTrue(rows, rows.contains("Korzinka Yunusobod | - 23 500 | UZS | " + today("dd.MM.yyyy") + " 07:45:00"));
        assertEquals(today("dd.MM.yyyy"), stickyHeader(list, 0));
    }

    /** Job 4: a history row opens its receipt; "save" writes the PDF and hands it to a viewer. */
    @Test
    public void uzcardReceiptIsSavedAsPdf() throws Exception {
        HomeActivity home = signIn();
        UzsMonitoringFragment history = cardHistory(home, 0, UzsMonitoringFragment.class);
        // Tapping a history row opens its receipt as a dialog.
        tap(rows(history, R.id.recyclerViewDocuments, 1), "Korzinka Chilonzor");

        MonitoringInfoDialog receipt = shownDialog(MonitoringInfoDialog.class);
        List<String> shown = new ArrayList<>();
        // Collects every visible text in the dialog's window, including the formatted amount, the
        // time and the status.
        texts(receipt.getWindow().getDecorView(), shown);
        String time = today("dd.MM.yyyy") + " 07:30";
        assertTrue(shown.toString(), shown.contains("- 87 500 UZS") && shown.contains(time)
                && shown.contains("Торговая точка") && shown.contains("Успешно"));

        receipt.findViewById(R.id.lin_save).performClick();
        // Runs the posted work so the PDF is written and the viewer intent is started before it is
        // read.
        idle();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        Uri uri = viewer.getData();
        // The content URI's authority is the package name followed by a fixed suffix, the one
        // FileProvider serves.
        assertEquals(home.getPackageName() + ".my.package.name.provider", uri.getAuthority());
        // The file is located from the URI's last path segment inside a folder under external
        // storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "SavdogarBank/Cheques/" + uri.getLastPathSegment());
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("87 500 UZS") && text.contains(time));
        // 8750000 is 87 500 times 100; the PDF must carry only the formatted amount.
        assertFalse(text, text.contains("8750000"));
    }

    /** Job 5: the payment history, by day with each day's total; a payment just made shows at once. */
    @Test
    public void paymentHistoryGroupsPaymentsByDayWithTotals() {
        HomeActivity home = signIn();
        // Recorded after sign-in but before the tile is opened, so the history must include a
        // payment made during the session.
        record(UZCARD, "12500", false, "Beeline", 0);
        tile(home, 1);
        LocalMonitoringFragment history = AppRun.waitForScreen(home, R.id.homeContainer, LocalMonitoringFragment.class);
        // Four rows: the day's total row and its three payments.
        RecyclerView list = rows(history, R.id.recycler_view, 4);

        List<String> rows = shownRows(list);
        // The day's total row comes first: 87 500 + 30 000 + 12 500 = 130 000.
        assertTrue(rows.toString(), rows.get(0).startsWith("- 130 000.00 сум"));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Beeline | - 12 500.00 сум")));
        assertTrue(rows.toString(), rows.contains("Korzinka Chilonzor | - 87 500.00 сум | 07:30")
                && rows.contains("Uzmobile | - 30 000.00 сум | 07:10"));
        boolean sticky = false;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // The list must carry a HeaderRecyclerItemDecoration among its decorations.
            sticky |= list.getItemDecorationAt(i) instanceof HeaderRecyclerItemDecoration;
        }
        assertTrue("the day header sticks to the top", sticky);
    }

    /** Job 6: a payment opens its receipt; share and save hand the receipt image on. */
    @Test
    public void paymentReceiptIsSharedAndSaved() {
        HomeActivity home = signIn();
        tile(home, 1);
        LocalMonitoringFragment history = AppRun.waitForScreen(home, R.id.homeContainer, LocalMonitoringFragment.class);
        tap(rows(history, R.id.recycler_view, 2), "Korzinka Chilonzor");
        LocalMonitoringInfoActivity receipt = Robolectric.buildActivity(LocalMonitoringInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppRun.waitFor("the receipt rows", () -> AppRun.visibleTexts(receipt).contains("Успешно"));
        List<String> shown = AppRun.visibleTexts(receipt);
        // This receipt shows the amount unformatted with two decimals and must not show the
        // "Списано" label.
        assertTrue(shown.toString(), shown.contains("Korzinka Chilonzor") && shown.contains("87500.00 UZS")
                && shown.contains("Торговая точка") && !shown.contains("Списано"));

        receipt.findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        // Sharing goes through a chooser; the actual send intent travels in its EXTRA_INTENT
        // extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(receipt.getPackageName() + ".my.package.name.provider", image.getAuthority());

        receipt.findViewById(R.id.imageSave).performClick();
        Intent viewer = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // Saving opens the viewer on the same URI that sharing handed on.
        assertEquals(image, viewer.getData());
        // The saved image lies in a different folder from the PDF receipts and must not be empty.
        File saved = new File(Environment.getExternalStorageDirectory(), "MyAlliance/Cheques/" + image.getLastPathSegment());
        assertTrue(saved.getPath(), saved.length() > 0);
    }

    /** The payment history follows the card chosen in the filter, not the first card. */
    @Test
    public void paymentHistoryFollowsTheFilterCard() {
        secondUzcard();
        // One debit today on the second card, so its history holds one day with one payment.
        record(SECOND_UZCARD, "64000", false, "Yandex Go", 0);
        HomeActivity home = signIn();
        tile(home, 1);
        LocalMonitoringFragment history = AppRun.waitForScreen(home, R.id.homeContainer, LocalMonitoringFragment.class);
        rows(history, R.id.recycler_view, 2);

        home.findViewById(R.id.ivAdditional).performClick();
        FilterDialog filter = shownDialog(FilterDialog.class);
        tap(filter.findViewById(R.id.recyclerViewCards), "**** 4444");
        filter.findViewById(R.id.btnApplyFilter).performClick();
        idle();

        RecyclerView list = AppRun.view(history, R.id.recycler_view);
        // Two items: the day's total row and the single payment.
        AppRun.waitFor("the chosen card's payments", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        List<String> rows = shownRows(list);
        assertTrue(rows.toString(), rows.get(0).startsWith("- 64 000.00 сум") && rows.get(1).startsWith("Yandex Go | - 64 000.00 сум"));
    }

    /** A card the bank no longer lists for the client gives the stand-in's refusal on screen. */
    @Test
    public void historyOfACardNoLongerTheClientsShowsTheRefusal() {
        HomeActivity home = signIn();
        // Removing the card from the client's list after sign-in makes the server refuse the
        // history request for it.
        AppRun.server.state().client(PHONE).cards.remove(UZCARD);
        tile(home, 1);
        LocalMonitoringFragment history = AppRun.waitForScreen(home, R.id.homeContainer, LocalMonitoringFragment.class);
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Карта не найдена"));
        // After the refusal the list stays empty.
        assertEquals(0, ((RecyclerView) AppRun.view(history, R.id.recycler_view)).getAdapter().getItemCount());
    }
}
