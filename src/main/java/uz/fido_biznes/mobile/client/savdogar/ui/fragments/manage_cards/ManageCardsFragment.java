/*
 * Shows the user's cards in a paged carousel with a dot indicator, and below it a two-column grid
 * of operations for the card on the current page. The card list comes from HomeActivity.
 * onViewCreated builds two operation templates, one for unblocked and one for blocked cards, and
 * operationsFor picks the one that fits each selected page. openFragment receives an operation id
 * that matches the ids set on the grid items. It then either opens another screen or shows a
 * dialog whose dismissal sends a request through HomeActivity. response applies the result to the
 * local card data and redraws. The fields position, id, object and cardType carry state between a
 * chosen operation and its later response.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.CardsAdapter;
import uz.fido_biznes.mobile.client.savdogar.adapters.ManageCardsAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.ManageCards;
import uz.fido_biznes.mobile.client.savdogar.dialogs.CardOperationsDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnDismissDialogListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring.BaseMonitoringFragment;

public class ManageCardsFragment extends Fragment implements ResponseMessage, UpdateFragmentInterface , OpenFragmentInterface {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until then.
     */
    @BindView(R.id.cardPager)
    ViewPager cardPager;

    /**
     * Assigned from HomeActivity.getCardList in onCreateView and update. An index in this list is
     * also the pager page that shows that card.
     */
    private ArrayList<Account> accountArrayList;
    /**
     * The list the operation grid currently shows. Block, unblock, delete and a PIN-counter reset
     * rebuild it through operationsFor.
     */
    private ArrayList<ManageCards> operationsList;
    private CardsAdapter adapter;
    private ManageCardsAdapter operationsAdapter;
    /**
     * Template for cards whose sv_state is "000". It is built in onViewCreated only when there is
     * at least one card.
     */
    private ArrayList<ManageCards> unblockedCardList;
    /**
     * Template for cards in any other state. It differs from the unblocked one only by the unblock
     * label at index 4.
     */
    private ArrayList<ManageCards> blockedCardList;
    private Activity activity;
    /**
     * Index of the selected page and card. Every operation and every response acts on the card at
     * this index.
     */
    private int position = 0;
    /**
     * Name entered in the rename dialog. It is applied locally when the EDIT_CARD_INFO response
     * arrives with id 3.
     */
    private Object object;
    /**
     * Card type saved when reset-PIN (id 8) is chosen. It decides how the
     * Reset_Pin_Unsuccess_Count response is handled.
     */
    private String cardType;

    /**
     * The last operation id passed to openFragment. Rename (3) and make-default (7) both send
     * EDIT_CARD_INFO, so response reads this to tell them apart.
     */
    private int id = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_cards, container, false);
        ButterKnife.bind(this, view);

        // The activity is captured only while the fragment is attached. The casts here and below
        // require the host to be HomeActivity.
        if (getActivity() != null){
            activity = getActivity();
            accountArrayList = ((HomeActivity)activity).getCardList();
        }

        // Opens ConnectSmsInfoFragment on the back stack under the "manage_cards" tag.
        view.findViewById(R.id.buttonConnectSmsInfo).setOnClickListener(view1 ->
                ((HomeActivity)activity).switchFragmentAddToBackStack(new ConnectSmsInfoFragment(), "manage_cards")
        );

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context none of the setup runs, and adapter stays null, which update checks
        // for.
        if (getContext() != null){
            ((HomeActivity)activity).setTitle(getString(R.string.my_cards), R.drawable.ic_plus);

            adapter = new CardsAdapter(this, accountArrayList);
            cardPager.setAdapter(adapter);
            indicator.setViewPager(cardPager);
            // Keeps position and the grid in step with the page the user swipes to.
            cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // position is updated before the grid is rebuilt, so later operations act on
                    // this card.
                    position = i;
                    // With cards present, the grid follows the selected card's state and PIN
                    // counter. With none, the unblocked template is shown as it is.
                    if (accountArrayList.size() > 0) {
                        operationsList = operationsFor(accountArrayList.get(position));
                    } else{
                        operationsList = unblockedCardList;
                    }
                    // A new adapter is attached on each page change rather than changing the old
                    // adapter's data.
                    operationsAdapter = new ManageCardsAdapter(ManageCardsFragment.this, operationsList);
                    recyclerView.setAdapter(operationsAdapter);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            recyclerView.setHasFixedSize(true);
            // Two operation tiles per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            // The operation tables are built only when at least one card exists.
            if (accountArrayList.size() > 0) {
                String[] operationsNameList = {
                        getString(R.string.monitoring),
                        getString(R.string.information_card),
                        getString(R.string.rename),
                        getString(R.string.change_bg),
                        getString(R.string.block),
                        getString(R.string.delete),
                        getString(R.string.do_main_card)
                };
                // The names, ids and icons are parallel arrays: index i of each describes one
                // tile, so they must stay the same length and order. openFragment switches on
                // these ids.
                int[] ids = {1,2,3,4,5,6,7};

                int[] operationsImageList = {
                        R.drawable.ic_card_monitoring,
                        R.drawable.ic_card_info,
                        R.drawable.ic_card_rename,
                        R.drawable.ic_card_change_bg,
                        R.drawable.ic_card_block,
                        R.drawable.ic_card_remove,
                        R.drawable.ic_card_change_bg,
                };

                // The reset-PIN entry (id 8) is added when any card's pincnt is nonzero, and
                // operationsFor drops it for a card whose own counter is zero. Null becomes "0"
                // for the first card; hasPinCount treats null as zero.
                if (accountArrayList.get(0).pincnt == null)
                    accountArrayList.get(0).pincnt = "0";
                // true if at least one card has a counter above zero. For example, counters "0"
                // and "2" give true, and both templates get eight entries.
                boolean anyPinCount = false;
                for (Account account : accountArrayList) {
                    if (hasPinCount(account))
                        anyPinCount = true;
                }

                // The eight-entry version appends reset-PIN, with id 8, at index 7. That is the
                // index operationsFor removes for a card whose own counter is zero.
                if (anyPinCount){
                    operationsNameList = new String[]{
                            getString(R.string.monitoring),
                            getString(R.string.information_card),
                            getString(R.string.rename),
                            getString(R.string.change_bg),
                            getString(R.string.block),
                            getString(R.string.delete),
                            getString(R.string.do_main_card),
                            getString(R.string.reset_pin_card)
                    };
                    ids = new int[]{1,2,3,4,5,6,7,8};

                    operationsImageList = new int[]{
                            R.drawable.ic_card_monitoring,
                            R.drawable.ic_card_info,
                            R.drawable.ic_card_rename,
                            R.drawable.ic_card_change_bg,
                            R.drawable.ic_card_block,
                            R.drawable.ic_card_remove,
                            R.drawable.ic_card_change_bg,
                            R.drawable.ic_card_change_bg
                    };
                }

                // One ManageCards per index, holding that index's icon, name and id.
                unblockedCardList = new ArrayList<>();
                for (int i = 0; i < operationsNameList.length; i++) {
                    ManageCards manageCards = new ManageCards();
                    manageCards.setIcon(operationsImageList[i]);
                    manageCards.setName(operationsNameList[i]);
                    manageCards.setId(ids[i]);

                    unblockedCardList.add(manageCards);
                }

                // Index 4 shows "unblock" but keeps id 5 and the block icon. openFragment case 5
                // decides between block and unblock from sv_state, not from the id.
                String[] blockedCardOperationsNameList = {
                        getString(R.string.monitoring),
                        getString(R.string.information_card),
                        getString(R.string.rename),
                        getString(R.string.change_bg),
                        getString(R.string.unblock),
                        getString(R.string.delete),
                        getString(R.string.do_main_card)
                };
                int[] blockedCardOperationsIds = {1,2,3,4,5,6,7};
                int[] blockedCardOperationsImageList = {
                        R.drawable.ic_card_monitoring,
                        R.drawable.ic_card_info,
                        R.drawable.ic_card_rename,
                        R.drawable.ic_card_change_bg,
                        R.drawable.ic_card_block,
                        R.drawable.ic_card_remove,
                        R.drawable.ic_card_change_bg,
                };
                if (anyPinCount){
                    blockedCardOperationsNameList = new String[]{
                            getString(R.string.monitoring),
                            getString(R.string.information_card),
                            getString(R.string.rename),
                            getString(R.string.change_bg),
                            getString(R.string.unblock),
                            getString(R.string.delete),
                            getString(R.string.do_main_card),
                            getString(R.string.reset_pin_card)
                    };
                    // Reset-PIN again sits at index 7 with id 8, so operationsFor can drop it in
                    // the same way for blocked cards.
                    blockedCardOperationsIds = new int[]{1,2,3,4,5,6,7, 8};

                    blockedCardOperationsImageList = new int[]{
                            R.drawable.ic_card_monitoring,
                            R.drawable.ic_card_info,
                            R.drawable.ic_card_rename,
                            R.drawable.ic_card_change_bg,
                            R.drawable.ic_card_block,
                            R.drawable.ic_card_remove,
                            R.drawable.ic_card_change_bg,
                            R.drawable.ic_card_change_bg
                    };
                }

                blockedCardList = new ArrayList<>();
                for (int i = 0; i < blockedCardOperationsNameList.length; i++) {
                    ManageCards manageCards = new ManageCards();
                    manageCards.setIcon(blockedCardOperationsImageList[i]);
                    manageCards.setName(blockedCardOperationsNameList[i]);
                    manageCards.setId(blockedCardOperationsIds[i]);

                    blockedCardList.add(manageCards);
                }

                // The first grid is for the first card, matching the pager's initial page 0.
                if (accountArrayList.size() > 0) {
                    operationsList = operationsFor(accountArrayList.get(0));
                }
                operationsAdapter = new ManageCardsAdapter(this, operationsList);
                recyclerView.setAdapter(operationsAdapter);
            }
        }
    }

    /**
     * Operations for the given card: the list matching its sv_state, without reset-PIN (index 7)
     * when the card's own counter is zero or missing.
     */
    private ArrayList<ManageCards> operationsFor(Account account) {
        // The template is copied so that removing index 7 does not shrink the shared list. The
        // state "000" selects the unblocked template, and any other value, such as "1", selects
        // the blocked one.
        ArrayList<ManageCards> list = new ArrayList<>(account.getSv_state().equals("000") ? unblockedCardList : blockedCardList);
        // size() > 7 holds only when the eight-entry templates were built. For example, a card
        // with counter "0" among cards with "3" gets 8 - 1 = 7 tiles.
        if (!hasPinCount(account) && list.size() > 7)
            list.remove(7);
        return list;
    }

    private static boolean hasPinCount(Account account) {
        // A null counter counts as zero. Otherwise the text is parsed as an int, so "3" gives
        // true, "0" gives false, and non-numeric text throws NumberFormatException.
        return account.pincnt != null && Integer.parseInt(account.pincnt) > 0;
    }

    @Override
    public void response(PipeLineResponse response) {
        // Removes the card at the current position from the list HomeActivity returns. The pager
        // then shows the card that took its place, or the new last card; with no card left the grid
        // offers no operation.
        if (response.dbTypes == DB_TYPES.DELETE_CARD){
            ((BaseActivity)activity).snackBar(getString(R.string.successful_deleted_card), false);
            ((HomeActivity)activity).getCardList().remove(position);
            // Clamps the index into the shrunken list. With 3 cards, deleting at 2 leaves size 2
            // and position min(2, 1) = 1. Deleting the only card gives max(0, -1) = 0.
            position = Math.max(0, Math.min(position, accountArrayList.size() - 1));
            // An empty list clears the grid, because operationsFor would need a card.
            operationsList = accountArrayList.isEmpty() ? new ArrayList<>() : operationsFor(accountArrayList.get(position));
        }
        if (response.dbTypes == DB_TYPES.EDIT_CARD_INFO){
            ((BaseActivity)activity).snackBar(getString(R.string.operation_success), false);
            // Only a rename carries a new card name
            if (id == 3){
                // object was set when the rename dialog was dismissed, just before the request was
                // sent.
                accountArrayList.get(position).setAccount_name((String) object);
            }
            if (id == 7){
                // Make-default: the selected card gets "Y" and every other card "N", so locally
                // exactly one card is the default.
                for (int i = 0; i < accountArrayList.size(); i++) {
                    if (i == position){
                        accountArrayList.get(position).setDefault_is("Y");
                    } else {
                        accountArrayList.get(i).setDefault_is("N");
                    }
                }
            }
        }
        if (response.dbTypes == DB_TYPES.BLOCK_CARD){
            // Marks the card blocked locally, so operationsFor switches it to the blocked template
            // without reloading the card list.
            accountArrayList.get(position).setSv_state("1");
            operationsList = operationsFor(accountArrayList.get(position));
        }
        if (response.dbTypes == DB_TYPES.SUB_PROTOCOL){
            if (response.subProtocol == Sub_protocol.Unblock_Card){
                // Restores "000", which moves the card back to the unblocked template.
                accountArrayList.get(position).setSv_state("000");
                operationsList = operationsFor(accountArrayList.get(position));
            }
            if (response.subProtocol == Sub_protocol.Reset_Pin_Unsuccess_Count){
                // cardType was saved in case 8. For "GL" the counter is cleared locally, which
                // drops the reset-PIN tile. For "SV" an SMS confirmation screen opens instead. Any
                // other type only gets the redraw below.
                if (cardType.equals("GL")) {
                    accountArrayList.get(position).pincnt = "0";
                    operationsList = operationsFor(accountArrayList.get(position));
                } else if (cardType.equals("SV")){
                    ((HomeActivity)activity).switchFragmentAddToBackStack(ConfirmSms.newInstance("reset_pin_count"), "manage_cards");
                }
            }
        }
        // Runs after every response type. The pager adapter is reattached (which puts the pager on
        // page 0, so it is turned back to the current card), the indicator rebound, and the grid
        // rebuilt from operationsList, which only block, unblock, delete and a PIN-counter reset change.
        adapter.notifyDataSetChanged();
        cardPager.setAdapter(adapter);
        cardPager.setCurrentItem(position, false);
        indicator.setViewPager(cardPager);
        operationsAdapter = new ManageCardsAdapter(ManageCardsFragment.this, operationsList);
        recyclerView.setAdapter(operationsAdapter);
    }

    @Override
    public void update() {
        // Reloads the card list from the activity. The adapter stays null until onViewCreated has
        // run with a context, so the redraw is skipped before then. The redraw keeps the pager on
        // the current card.
        accountArrayList = ((HomeActivity)activity).getCardList();
        if (adapter != null){
            adapter.notifyDataSetChanged();
            cardPager.setAdapter(adapter);
            cardPager.setCurrentItem(position, false);
            indicator.setViewPager(cardPager);
        }
    }

    @Override
    public void openFragment(Object o) {
        String[] cardNumbers;
        // The id is kept in the field because response needs it after the request completes.
        id = (int)o;
        switch (id){
            //Мониторинг
            case 1:
                // The card number's prefix chooses the monitoring kind: "8600" or "9000" gives
                // "uzs", and "9860" gives "humo". Any other prefix only shows a snackbar.
                if (accountArrayList.get(position).getCard_number().startsWith("8600") || accountArrayList.get(position).getCard_number().startsWith("9000")){
                    // The selected card number is handed to HomeActivity as a one-element array
                    // before the monitoring screen opens.
                    cardNumbers = new String[]{accountArrayList.get(position).getCard_number()};
                    ((HomeActivity)activity).setMonitoringCards(cardNumbers);
                    ((HomeActivity)activity).switchFragmentAddToBackStack(BaseMonitoringFragment.newInstance("uzs"), "manage_cards");
                } else if (accountArrayList.get(position).getCard_number().startsWith("9860")){
                    cardNumbers = new String[]{accountArrayList.get(position).getCard_number()};
                    ((HomeActivity)activity).setMonitoringCards(cardNumbers);
                    ((HomeActivity)activity).switchFragmentAddToBackStack(BaseMonitoringFragment.newInstance("humo"), "manage_cards");
                } else {
                    ((BaseActivity)activity).snackBar("Временно не доступно!", true);
                }
                break;
            case 2:
                //Информация по карте
                ((HomeActivity)activity).switchFragmentAddToBackStack(CardInfoFragment.newInstance(position), "");
                break;
            case 3:
                // The dialog's dismissal listener receives the entered name as an Object.
                CardOperationsDialog renameCardDialog = new CardOperationsDialog(ManageCardsFragment.this, getContext(), "rename_card");
                renameCardDialog.onDismissDialogOperation(new OnDismissDialogListener() {
                    @Override
                    public void onDismissListener(Object object) {
                        // Stored so that response can apply the new name once the server confirms
                        // it.
                        ManageCardsFragment.this.object = object;
                        HashMap<String,String> data = new HashMap<>();
                        // All four card fields are sent. The default flag and background keep
                        // their current values, so only the name changes.
                        data.put("is_default", accountArrayList.get(position).getDefault_is());
                        data.put("card_number", accountArrayList.get(position).getCard_number());
                        data.put("card_name", (String) object);
                        data.put("image_name", accountArrayList.get(position).getBackground());
                        ((HomeActivity)activity).sendRequest(data, DB_TYPES.EDIT_CARD_INFO, true);
                    }
                });
                renameCardDialog.show();

                break;
            case 4:
                ((HomeActivity)activity).switchFragmentAddToBackStack(ChangeCardBackFragment.newInstance(position), "manage_cards");
                break;
            case 5:
                // The dialog kind follows the card's state: "000" gives block, anything else gives
                // unblock.
                String operation = "block_card";
                if (!accountArrayList.get(position).getSv_state().equals("000")) {
                    operation = "unblock_card";
                }
                CardOperationsDialog blockCardDialog = new CardOperationsDialog(ManageCardsFragment.this, getContext(), operation);
                blockCardDialog.onDismissDialogOperation(reason -> {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("card_number", accountArrayList.get(position).getCard_number());
                    // The state is read again when the dialog is dismissed. Unblock goes through
                    // SUB_PROTOCOL with Unblock_Card and no reason. Block sends the entered reason
                    // as BLOCK_CARD.
                    if (!accountArrayList.get(position).getSv_state().equals("000")) {
                        map.put("sub_protocol_id", Sub_protocol.Unblock_Card.toString());
                        ((HomeActivity)activity).sendRequest(map, DB_TYPES.SUB_PROTOCOL, true);
                    } else{
                        map.put("reason", (String) reason);
                        ((HomeActivity)activity).sendRequest(map, DB_TYPES.BLOCK_CARD, true);
                    }
                });
                blockCardDialog.show();
                break;
            case 6:
                CardOperationsDialog deleteCardDialog = new CardOperationsDialog(ManageCardsFragment.this, getContext(), "delete_card");
                deleteCardDialog.onDismissDialogOperation(new OnDismissDialogListener() {
                    @Override
                    public void onDismissListener(Object object) {
                        ((HomeActivity)activity).sendRequest(accountArrayList.get(position).getCard_number(), DB_TYPES.DELETE_CARD, true);
                    }
                });
                deleteCardDialog.show();
                break;
            case 7:
                CardOperationsDialog makeDefaultCardDialog = new CardOperationsDialog(ManageCardsFragment.this, getContext(), "make_default");
                makeDefaultCardDialog.onDismissDialogOperation(new OnDismissDialogListener() {
                    @Override
                    public void onDismissListener(Object object) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // Forces "Y" and resends the current name and background. On success,
                        // response uses id 7 to reset the other cards' flags.
                        hashMap.put("is_default", "Y");
                        hashMap.put("card_number", accountArrayList.get(position).getCard_number());
                        hashMap.put("card_name", accountArrayList.get(position).getAccount_name());
                        hashMap.put("image_name", accountArrayList.get(position).getBackground());
                        ((HomeActivity)activity).sendRequest(hashMap, DB_TYPES.EDIT_CARD_INFO, true);
                    }
                });
                makeDefaultCardDialog.show();
                break;
            case 8:
                // Saved for response, which treats "GL" and "SV" cards differently.
                cardType = accountArrayList.get(position).getCard_type();
                String isSendSms = "N";
                // send_sms is "Y" only for numbers starting with "8600". This first request always
                // carries an empty sms_code.
                if (accountArrayList.get(position).getCard_number().startsWith("8600")){
                    isSendSms = "Y";
                }
                ((HomeActivity)activity).selectedCardNumberFilter = accountArrayList.get(position).getCard_number();
                HashMap<String,String> map = new HashMap<>();
                map.put("send_sms", isSendSms);
                map.put("sms_code", "");
                map.put("card_number", accountArrayList.get(position).getCard_number());
                map.put("sub_protocol_id", Sub_protocol.Reset_Pin_Unsuccess_Count.toString());
                ((HomeActivity)activity).sendRequest(map, DB_TYPES.SUB_PROTOCOL, true);

                break;

        }
    }
}
