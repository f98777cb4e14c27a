/*
 * Drives the "My cards" screens of the home activity against a local bank server whose state the
 * tests both seed and read. A test may change a card in BankState before signing in, then act
 * through taps, typing and dialogs. It then asserts on the server's record, on the activity's own
 * card list and on the texts of the pager page shown. Many steps finish only after network replies
 * and looper work, so the tests poll with AppRun.waitFor instead of asserting at once. SMS codes
 * are read back from the server.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bankstub.BankState;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.AddCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.CardInfoFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ChangeCardBackFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ConnectSmsInfoFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ManageCardsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.fido_biznes.mobile.client.savdogar.AppRun.texts;

/**
 * My cards (home tile "My cards"): the card pager, adding a card, details, rename, background,
 * block and unblock, delete, main card, PIN-try reset, SMS notifications, and the card picker.
 * Client 998901234567 (PIN 1234) holds an Uzcard (main card "Zarplata") and a Humo card; the bank
 * also issued him a third Uzcard he has not added yet (stubs/resources/bankstub/seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Numbers from the server's seed. NOT_ADDED is known to the bank but is not in the client's
     * list at the start, which the add-card tests rely on.
     */
    private static final String PHONE = "998901234567";
    private static final String UZCARD = "8600312912345678";
    private static final String HUMO = "9860100123456789";
    private static final String NOT_ADDED = "8600312977771111";

    /**
     * Set by each test's sign-in. numbers, operation and addCardForm read it, so they must run
     * after myCards or signInWithPin.
     */
    private HomeActivity home;

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void thePagerShowsEachCardWithItsOverlay() {
        // Changed on the server before sign-in, so the first card list the app loads already
        // carries the PIN counter and the blocked state.
        card(UZCARD).pincnt = 3;
        card(HUMO).svState = "017";
        ManageCardsFragment cards = myCards();

        // Page 0 is the main card. Balances show spaces between thousands and two decimals, so
        // 2450000.00 appears as "2 450 000.00 UZS". Numbers keep their first six and last four
        // digits, so 8600312912345678 appears as "8600 31** **** 5678".
        List<String> first = shownCard(cards);
        assertTrue(first.toString(), first.contains("Zarplata"));
        assertTrue(first.toString(), first.contains("8600 31** **** 5678"));
        assertTrue(first.toString(), first.contains("2 450 000.00 UZS"));
        assertTrue(first.toString(), first.contains(home.getString(R.string.main_card)));
        assertTrue(first.toString(), first.contains("Превышен лимит ввода PIN"));

        swipeTo(cards, 1);
        List<String> second = shownCard(cards);
        assertTrue(second.toString(), second.contains("Humo 6789"));
        assertTrue(second.toString(), second.contains("9860 10** **** 6789"));
        assertTrue(second.toString(), second.contains("815 300.50 UZS"));
        assertTrue(second.toString(), second.contains(home.getString(R.string.card_is_blocked)));
        assertFalse(second.toString(), second.contains(home.getString(R.string.main_card)));
    }

    @Test
    public void theMainScreenReloadsTheCardsAfterMoneyMoved() {
        home = AppRun.signInWithPin(PHONE, "1234");
        // The balance changes on the server after sign-in, so only a fresh card-list request can
        // bring 2 500 000.00 to the screen.
        card(UZCARD).balance = new BigDecimal("2500000.00");
        // What the payment, transfer and deposit screens leave behind once money has moved.
        home.needUpdate = true;
        // The idle lets the drawer menu get ready; with needUpdate set, the home item then makes
        // the app request the card list again. The wait below treats needUpdate turning false as
        // the sign that the reply was handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the drawer menu is ready
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        AppRun.waitFor("GET_CARD_LIST's reply", () -> !home.needUpdate);

        // openMyCards rather than myCards keeps the activity that has just reloaded instead of
        // signing in anew.
        ManageCardsFragment cards = openMyCards();
        assertTrue(shownCard(cards).contains("2 500 000.00 UZS"));
    }

    @Test
    public void aCardTheBankIssuedIsAddedWithTheSmsCode() {
        ManageCardsFragment cards = myCards();
        AddCardFragment add = addCardForm(NOT_ADDED, "0628");
        // Tapping add makes the server send an SMS code. The test reads that code from the server
        // and presses it on the confirm screen's keypad.
        AppRun.click(add, R.id.btnAddCard);

        ConfirmSms confirm = AppRun.waitForScreen(home, R.id.homeContainer, ConfirmSms.class);
        AppRun.waitFor("the SMS code", () -> AppRun.server.getLastSmsCode(PHONE) != null);
        AppRun.pressKeys(confirm, R.id.recyclerView, AppRun.server.getLastSmsCode(PHONE));
        AppRun.click(confirm, R.id.btn_confirm);

        // Both parts are needed: the app's list must hold the card, and the screen must be back on
        // the same ManageCardsFragment instance.
        AppRun.waitFor("the new card in the list", () -> numbers().contains(NOT_ADDED)
                && AppRun.shownFragment(home, R.id.homeContainer) == cards);
        assertTrue(client().cards.contains(NOT_ADDED));
        assertEquals("Travel", card(NOT_ADDED).name);
        // The new card is the third one, so its page is at index 2.
        swipeTo(cards, 2);
        assertTrue(shownCard(cards).contains("Travel"));
    }

    @Test
    public void aCardTheBankDidNotIssueOrAWrongExpiryIsRefused() {
        myCards();
        // The server does not know this number, so it refuses it with its own message and the form
        // stays open.
        AddCardFragment add = addCardForm("8600000000000001", "0628");
        AppRun.click(add, R.id.btnAddCard);
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Карта не найдена"));

        AppRun.type(add, R.id.et_card_number, NOT_ADDED);
        // The right number with an expiry other than the 0628 that the add test succeeds with is
        // refused as well.
        AppRun.type(add, R.id.et_card_expire, "0629");
        AppRun.click(add, R.id.btnAddCard);
        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Неверный срок действия карты"));

        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) instanceof AddCardFragment);
        // With expiry 1328 the add button stays disabled, so no request can be sent.
        AppRun.type(add, R.id.et_card_expire, "1328");
        assertFalse(AppRun.view(add, R.id.btnAddCard).isEnabled());
        // Nothing changed on the server: the client still has two cards and no SMS code was
        // produced.
        assertEquals(2, client().cards.size());
        assertEquals(null, AppRun.server.getLastSmsCode(PHONE));
    }

    @Test
    public void aWrongSmsCodeAddsNoCard() {
        myCards();
        AddCardFragment add = addCardForm(NOT_ADDED, "0628");
        AppRun.click(add, R.id.btnAddCard);
        ConfirmSms confirm = AppRun.waitForScreen(home, R.id.homeContainer, ConfirmSms.class);
        AppRun.waitFor("the SMS code", () -> AppRun.server.getLastSmsCode(PHONE) != null);
        // Picks a code sure to differ from the one sent: 22222 when the real code is 11111,
        // otherwise 11111.
        AppRun.pressKeys(confirm, R.id.recyclerView, "11111".equals(AppRun.server.getLastSmsCode(PHONE)) ? "22222" : "11111");
        AppRun.click(confirm, R.id.btn_confirm);

        AppRun.waitFor("the refusal", () -> AppRun.visibleTexts(home).contains("Неверный код СМС"));
        // Checked on both sides: neither the server's client nor the app's list may gain the card.
        assertFalse(client().cards.contains(NOT_ADDED));
        assertFalse(numbers().contains(NOT_ADDED));
    }

    @Test
    public void cardInformationShowsTheCardAndItsOwner() {
        ManageCardsFragment cards = myCards();
        operation(cards, R.string.information_card);

        CardInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, CardInfoFragment.class);
        List<String> texts = texts(info.requireView());
        // List.contains compares whole entries, so each value must equal one collected text
        // exactly.
        for (String text : new String[]{UZCARD, "Zarplata", "UZS", "09/27", "Aliyev Aziz Karimovich", "Активна"}) {
            assertTrue(texts.toString(), texts.contains(text));
        }
    }

    @Test
    public void renameShowsTheNewName() {
        ManageCardsFragment cards = myCards();
        operation(cards, R.string.rename);
        // The rename dialog is the latest one shown. Its btn2 confirms it, as in the other dialogs
        // of these tests.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etText)).setText("Salary");
        dialog.findViewById(R.id.btn2).performClick();

        // Waits for the pager page first, so the server's name is read only after the app has
        // shown the reply.
        AppRun.waitFor("the new name on the card", () -> shownCard(cards).contains("Salary"));
        assertEquals("Salary", card(UZCARD).name);
    }

    @Test
    public void theChosenBackgroundIsSaved() {
        ManageCardsFragment cards = myCards();
        operation(cards, R.string.change_bg);
        ChangeCardBackFragment back = AppRun.waitForScreen(home, R.id.homeContainer, ChangeCardBackFragment.class);
        ((ViewPager) AppRun.view(back, R.id.cardPager)).setCurrentItem(3, false);
        // The background pager is set to index 3 before saving. The server and the app's first
        // card then both record "card4", so the saved name is the index plus one.
        AppRun.click(back, R.id.btnChange);

        AppRun.waitFor("my cards again", () -> AppRun.shownFragment(home, R.id.homeContainer) == cards);
        assertEquals("card4", card(UZCARD).image);
        // Index 0 of the app's card list is the Uzcard, which is shown on page 0 and is the card
        // changed here.
        assertEquals("card4", home.getCardList().get(0).getBackground());
    }

    @Test
    public void blockThenUnblockTheCardOnScreen() {
        ManageCardsFragment cards = myCards();
        swipeTo(cards, 1);
        operation(cards, R.string.block);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The block reason is picked by its label, found by a depth-first search inside the radio
        // group, and then confirmed.
        textView(dialog.findViewById(R.id.radioGroup), home.getString(R.string.block_reason_lost)).performClick();
        dialog.findViewById(R.id.btn2).performClick();

        String blocked = home.getString(R.string.card_is_blocked);
        AppRun.waitFor("the blocked card", () -> shownCard(cards).contains(blocked));
        assertEquals("017", card(HUMO).svState);
        // The pager must stay on the Humo page after the reload instead of going back to page 0.
        assertEquals(1, ((ViewPager) AppRun.view(cards, R.id.cardPager)).getCurrentItem());

        operation(cards, R.string.unblock);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        // After unblock, the wait needs both the server's state and the blocked label gone from
        // the page.
        AppRun.waitFor("the card active again", () -> "000".equals(card(HUMO).svState)
                && !shownCard(cards).contains(blocked));
        // The Uzcard's state is checked too, so a block or unblock that touched the wrong card
        // fails here.
        assertEquals("000", card(UZCARD).svState);
    }

    @Test
    public void deleteRemovesTheLastCardAndTheNextOperationActsOnTheCardShown() {
        ManageCardsFragment cards = myCards();
        swipeTo(cards, 1);
        operation(cards, R.string.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();

        // Once the Humo card is gone, the pager falls back to the Zarplata page. The information
        // operation must then open the Uzcard, the card now on screen.
        AppRun.waitFor("the card gone", () -> !numbers().contains(HUMO) && shownCard(cards).contains("Zarplata"));
        assertFalse(client().cards.contains(HUMO));

        operation(cards, R.string.information_card);
        CardInfoFragment info = AppRun.waitForScreen(home, R.id.homeContainer, CardInfoFragment.class);
        assertTrue(texts(info.requireView()).contains(UZCARD));

        // The last card goes too: nothing is left to operate on.
        home.onBackPressed();
        AppRun.waitFor("my cards again", () -> AppRun.shownFragment(home, R.id.homeContainer) == cards);
        operation(cards, R.string.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        AppRun.waitFor("no card left", () -> client().cards.isEmpty() && numbers().isEmpty());
        // The recyclerView here is the operations grid that operationCount reads, and with no card
        // left it has no entries.
        assertEquals(0, ((RecyclerView) cards.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theMainCardLabelMoves() {
        ManageCardsFragment cards = myCards();
        swipeTo(cards, 1);
        operation(cards, R.string.do_main_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();

        String label = home.getString(R.string.main_card);
        AppRun.waitFor("the label on the Humo card", () -> shownCard(cards).contains(label));
        // Exactly one card is the default after the move, on the server as well as on screen.
        assertTrue(card(HUMO).isDefault);
        assertFalse(card(UZCARD).isDefault);
        swipeTo(cards, 0);
        assertFalse(shownCard(cards).contains(label));
    }

    @Test
    public void pinTriesOfAnUzcardAreResetWithTheSmsCode() {
        card(UZCARD).pincnt = 3;
        ManageCardsFragment cards = myCards();
        // For an Uzcard the reset goes through ConfirmSms with the server's code, unlike the Humo
        // case below.
        operation(cards, R.string.reset_pin_card);

        ConfirmSms confirm = AppRun.waitForScreen(home, R.id.homeContainer, ConfirmSms.class);
        AppRun.waitFor("the SMS code", () -> AppRun.server.getLastSmsCode(PHONE) != null);
        AppRun.pressKeys(confirm, R.id.recyclerView, AppRun.server.getLastSmsCode(PHONE));
        AppRun.click(confirm, R.id.btn_confirm);

        // The wait needs the same cards fragment shown again and the PIN-limit notice gone from
        // its page.
        AppRun.waitFor("my cards again", () -> AppRun.shownFragment(home, R.id.homeContainer) == cards
                && !shownCard(cards).contains("Превышен лимит ввода PIN"));
        assertEquals(0, card(UZCARD).pincnt);
    }

    @Test
    public void pinTriesOfAHumoCardAreResetAtOnce() {
        // The Uzcard counter of 1 is a control: resetting the Humo card must leave it at 1, and no
        // SMS code may be produced.
        card(UZCARD).pincnt = 1;
        card(HUMO).pincnt = 3;
        ManageCardsFragment cards = myCards();
        swipeTo(cards, 1);
        assertTrue(shownCard(cards).contains("Превышен лимит ввода PIN"));
        operation(cards, R.string.reset_pin_card);

        AppRun.waitFor("the counter reset", () -> card(HUMO).pincnt == 0
                && !shownCard(cards).contains("Превышен лимит ввода PIN"));
        assertEquals(1, card(UZCARD).pincnt);
        assertEquals(null, AppRun.server.getLastSmsCode(PHONE));
    }

    @Test
    public void pinTriesAreResetOnlyForTheCardThatHasThem() {
        card(HUMO).pincnt = 3;
        ManageCardsFragment cards = myCards();
        // Seven operations, and the reset of PIN tries as the eighth for the Humo card alone.
        assertEquals(7, operationCount(cards));
        // Moving to page 1 changes the count, because the grid is rebuilt for the card now shown.
        swipeTo(cards, 1);
        assertEquals(8, operationCount(cards));
    }

    private static int operationCount(ManageCardsFragment cards) {
        // The grid adapter's item count is the number of operations offered for the card shown.
        return ((RecyclerView) AppRun.view(cards, R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void smsNotificationsAreConnected() {
        ManageCardsFragment cards = myCards();
        // Opens the SMS-notification form from the cards screen; the card number and expiry below
        // match the seeded Uzcard.
        AppRun.click(cards, R.id.buttonConnectSmsInfo);
        ConnectSmsInfoFragment form = AppRun.waitForScreen(home, R.id.homeContainer, ConnectSmsInfoFragment.class);
        AppRun.type(form, R.id.et_card_number, UZCARD);
        AppRun.type(form, R.id.et_card_expire, "0927");
        AppRun.type(form, R.id.et_phone_number, "901112233");
        AppRun.click(form, R.id.buttonConnect);

        AppRun.waitFor("the confirmation", () -> AppRun.shownFragment(home, R.id.homeContainer) == cards
                && AppRun.visibleTexts(home).contains(home.getString(R.string.operation_success)));
        // The phone is typed without its prefix, as 901112233, and the server stores it with 998
        // in front, as 998901112233.
        assertEquals("998901112233", card(UZCARD).smsPhone);
    }

    @Test
    public void thePickerListsTheCardsAndHandsBackTheOneChosen() {
        // Blocked before sign-in, so the picker lists the Humo card as blocked.
        card(HUMO).svState = "017";
        home = AppRun.signInWithPin(PHONE, "1234");
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        tapRow(AppRun.view(main, R.id.recyclerView), home.getString(R.string.transfer));
        P2PFirstFragment transfer = AppRun.waitForScreen(home, R.id.homeContainer, P2PFirstFragment.class);
        AppRun.click(transfer, R.id.et_card_sender);

        ChooseCardFragment picker = AppRun.waitForScreen(home, R.id.homeContainer, ChooseCardFragment.class);
        RecyclerView list = AppRun.view(picker, R.id.recyclerView);
        AppRun.waitFor("both cards listed", () -> list.getChildCount() == 2);
        // Tapping the blocked card must not close the picker.
        tapRow(list, "9860 10** **** 6789"); // blocked: not chosen
        assertTrue(AppRun.shownFragment(home, R.id.homeContainer) == picker);
        tapRow(list, "8600 31** **** 5678");

        // The picker hands the card back by returning to the same transfer fragment, with the
        // masked number in the sender field.
        AppRun.waitFor("the chosen card on the transfer screen", () ->
                AppRun.shownFragment(home, R.id.homeContainer) == transfer
                        && "8600 31** **** 5678".equals(((TextView) AppRun.view(transfer, R.id.et_card_sender)).getText().toString()));
    }

    // ---- helpers

    private static BankState.Card card(String number) {
        // Returns the server's live card record, so fields set here before sign-in change what the
        // app loads, and later reads see the server's current data.
        return AppRun.server.state().card(number);
    }

    private static BankState.Client client() {
        return AppRun.server.state().client(PHONE);
    }

    private List<String> numbers() {
        List<String> numbers = new ArrayList<>();
        // Built from the app's own card list, in the order the activity holds it, as the
        // counterpart to the server's record.
        for (Account account : home.getCardList()) numbers.add(account.getCard_number());
        return numbers;
    }

    /** Signs in with the PIN and taps the "My cards" tile. */
    private ManageCardsFragment myCards() {
        home = AppRun.signInWithPin(PHONE, "1234");
        return openMyCards();
    }

    private ManageCardsFragment openMyCards() {
        MainFragment main = AppRun.waitForScreen(home, R.id.homeContainer, MainFragment.class);
        // Goes through the main screen's tile list rather than a drawer item; tapRow idles the
        // looper after the tap.
        tapRow(AppRun.view(main, R.id.recyclerView), home.getString(R.string.my_cards));
        return AppRun.waitForScreen(home, R.id.homeContainer, ManageCardsFragment.class);
    }

    /** The toolbar's "+" on my cards, then the form filled in: name "Travel", number, expiry (MMYY). */
    private AddCardFragment addCardForm(String number, String expiry) {
        // ivAdditional is the toolbar's "+" on the cards screen; the form fragment is awaited
        // before anything is typed.
        home.findViewById(R.id.ivAdditional).performClick();
        AddCardFragment add = AppRun.waitForScreen(home, R.id.homeContainer, AddCardFragment.class);
        AppRun.type(add, R.id.et_card_name, "Travel");
        AppRun.type(add, R.id.et_card_number, number);
        AppRun.type(add, R.id.et_card_expire, expiry);
        return add;
    }

    /** Taps the entry of the operations grid with this label. */
    private void operation(ManageCardsFragment cards, int label) {
        tapRow(AppRun.view(cards, R.id.recyclerView), home.getString(label));
    }

    /** Swipes the card pager to this page. */
    private static void swipeTo(ManageCardsFragment cards, int page) {
        ViewPager pager = AppRun.view(cards, R.id.cardPager);
        // Without animation the page is in place after the next layout. The wait holds until
        // shownCard finds a page aligned with the scroll position.
        pager.setCurrentItem(page, false);
        AppRun.waitFor("page " + page, () -> !shownCard(cards).isEmpty());
    }

    /** The texts of the card page the pager shows now (the page lying where the pager has scrolled to). */
    private static List<String> shownCard(ManageCardsFragment cards) {
        ViewPager pager = AppRun.view(cards, R.id.cardPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The shown page is the one whose left edge, less the pager's padding, equals scrollX.
            // For example, with page width W and no padding, page 1 sits at left W and the pager's
            // scrollX is W. Pages with width 0 are not laid out yet and are skipped. An empty list
            // means no page matches yet, which swipeTo waits on.
            if (page.getWidth() > 0 && page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) return texts(page);
        }
        return new ArrayList<>();
    }

    /** Scrolls the list to the row showing this text and taps it. */
    private static void tapRow(RecyclerView list, String text) {
        // Each row is scrolled into view in turn, because only rows on screen have holders. The
        // first row whose texts include the label is tapped, and the main looper is then idled so
        // the tap's posted work runs. If no row matches, an AssertionError names the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            AppRun.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (texts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static View textView(View root, String text) {
        // contentEquals compares the string with the view's CharSequence, which need not be a
        // String. The search is depth-first and returns the first match, or null if none is found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
