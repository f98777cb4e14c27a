/*
 * Shows a filter panel that slides in from the right, where the user picks a preset date range, a
 * card, or a custom start and end date. The current choices are read from, and written to, fields
 * on the host HomeActivity. The constructor inflates and binds the layout. onCreate fills two
 * horizontal lists from the activity's saved choices and its card list, then fills the date fields
 * from the activity's custom range. Picking a date writes it into the activity right away, and
 * Apply only sends "update" to the dismiss listener, so the chosen range is held in the activity's
 * fields.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.filter.FilterCardsAdapter;
import uz.fido_biznes.mobile.client.savdogar.adapters.filter.FilterDateAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.CardAccount;
import uz.fido_biznes.mobile.client.savdogar.beans.FilterDate;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnDismissDialogListener;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert;

/**
 * Every use of activity casts it to HomeActivity, so the dialog must be built with a HomeActivity
 * or onCreate throws ClassCastException.
 */
public class FilterDialog extends Dialog {

    private OnDismissDialogListener onDismissDialogListener;
    private Activity activity;

    @BindView(R.id.recyclerViewDates)
    RecyclerView recyclerViewDates;

    @BindView(R.id.recyclerViewCards)
    RecyclerView recyclerViewCards;

    @BindView(R.id.etDateStart)
    MyEditText etDateStart;

    @BindView(R.id.etDateEnd)
    MyEditText etDateEnd;

    @BindView(R.id.btnApplyFilter)
    MyButton btnApplyFilter;

    /**
     * Id of the highlighted preset (1 today, 2 yesterday, 3 this month, 4 last month), or null
     * when no preset is chosen; copied from the activity on each list rebuild.
     */
    private Integer selectedID;
    private String[] dates;
    private ArrayList<FilterDate> datesList;
    private ArrayList<CardAccount> cardAccountArrayList;
    private FilterDateAdapter filterDateAdapter;
    private String selectedCardNumber;
    private Calendar myCalendar;
    /**
     * Set to "start" or "end" before the picker opens; onDateSet writes the end field for any
     * value other than "start".
     */
    private String tag = "";
    public FilterDialog(Activity activity) {
        super(activity, R.style.DialogAnimationFromRight);
        this.activity=activity;
        View rootView = View.inflate(activity, R.layout.dialog_filter, null);
        // Fields are bound from the inflated root before it becomes the content, so they are ready
        // by the time onCreate runs.
        ButterKnife.bind(this,rootView);
        setContentView(rootView);
        // The order must match ids {1, 2, 3, 4} in fetchFilterDaysArray, which pairs names and ids
        // by index.
        dates = new String[]{
                activity.getString(R.string.for_today),
                activity.getString(R.string.for_yesterday),
                activity.getString(R.string.for_this_month),
                activity.getString(R.string.for_last_month)
        };
    }

    public void setOnDismissDialog(OnDismissDialogListener onDismissDialogListener) {
        this.onDismissDialogListener = onDismissDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at the current time; each pick moves it, so the next picker opens on the last
        // chosen date.
        myCalendar = Calendar.getInstance();

        recyclerViewDates.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDates.setHasFixedSize(true);

        recyclerViewCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCards.setHasFixedSize(true);


        // This sets selectedID from the activity, which the prefill check below depends on.
        fetchFilterDaysArray();

        fetchFilterCardsArray();

        // The fields are filled only when no preset is active and both ends of a custom range
        // exist. The stored yyyyMMdd strings go through milliseconds to be shown as dd.MM.yyyy.
        if(selectedID == null && ((HomeActivity) activity).monitoringBeginDate != null && ((HomeActivity) activity).monitoringEndDate != null){

            String beginDate = ((HomeActivity) activity).monitoringBeginDate;
            String endDate = ((HomeActivity) activity).monitoringEndDate;

            final long dateFrom = DateConvert.convertDateToMl(beginDate, "yyyyMMdd");
            final long dateTo = DateConvert.convertDateToMl(endDate, "yyyyMMdd");

            beginDate =  DateConvert.getDate(dateFrom,"dd.MM.yyyy");
            endDate = DateConvert.getDate(dateTo, "dd.MM.yyyy");

            etDateStart.setText(beginDate);
            etDateEnd.setText(endDate);

        }

    }

    private void fetchFilterDaysArray() {
        datesList = new ArrayList<>();
        // The else resets selectedID on rebuilds, so after a custom pick clears the activity's id,
        // no preset stays highlighted.
        if (((HomeActivity) activity).selectedDateIdFilter != null) {
            selectedID = ((HomeActivity) activity).selectedDateIdFilter;
        } else
            selectedID = null;


        int[] ids = new int[]{1, 2, 3, 4};
        // One timestamp feeds every preset, so they all agree on what today is.
        long mls = System.currentTimeMillis();
        String todayDate = DateConvert.getDate(mls, "yyyyMMdd");
        // Shared across loop passes: id 3 moves it to day 1 of this month and id 4 starts from
        // there.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < dates.length; i++) {
            FilterDate date = new FilterDate();
            date.setName(dates[i]);
            if (selectedID != null && selectedID.equals(ids[i]))
                date.setSelected(true);
            else
                date.setSelected(false);

            if (ids[i] == 1) {
                date.setBeginDate(todayDate);
                date.setEndDate(todayDate);
            } else if (ids[i] == 2) {
                // 86400000 ms is 24 hours, stepping back one day from now.
                String yesterdayDate = DateConvert.getDate(mls - 86400000L, "yyyyMMdd");
                date.setBeginDate(yesterdayDate);
                date.setEndDate(yesterdayDate);
            } else if (ids[i] == 3) {
                // This month runs from day 1 through today.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                date.setBeginDate(DateConvert.getDate(calendar.getTimeInMillis(), "yyyyMMdd"));
                date.setEndDate(DateConvert.getDate(mls, "yyyyMMdd"));
            } else if (ids[i] == 4) {
                // Starting from day 1 of this month, going back one month and setting day 1 gives
                // the first day of last month. getActualMaximum gives its last day, such as 28 or
                // 29 for February and 31 for a 31-day month.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                date.setBeginDate(DateConvert.getDate(calendar.getTimeInMillis(), "yyyyMMdd"));
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                date.setEndDate(DateConvert.getDate(calendar.getTimeInMillis(), "yyyyMMdd"));
            }
            date.setId(ids[i]);
            datesList.add(date);
        }
        filterDateAdapter = new FilterDateAdapter(activity, this, datesList);
        recyclerViewDates.setAdapter(filterDateAdapter);
    }

    private void fetchFilterCardsArray() {
        cardAccountArrayList = new ArrayList<>();

        // Unlike selectedID, selectedCardNumber keeps its earlier value when the activity's is
        // null.
        if (((HomeActivity) activity).selectedCardNumberFilter != null) {
            selectedCardNumber = ((HomeActivity) activity).selectedCardNumberFilter;
        }

        ArrayList<Account> accountArrayList = ((HomeActivity) activity).getUzcardCardList();

        // Each account becomes a CardAccount with its card number and name. Every entry whose
        // number equals the saved one is marked selected, so duplicate numbers would all be
        // highlighted.
        for (int i = 0; i < accountArrayList.size(); i++) {
            CardAccount cardAccount = new CardAccount();
            cardAccount.setCardNumber(accountArrayList.get(i).getCard_number());
            cardAccount.setCardName(accountArrayList.get(i).getAccount_name());

            if (selectedCardNumber != null && selectedCardNumber.equals((accountArrayList.get(i).getCard_number())))
                cardAccount.setSelected(true);
            else
                cardAccount.setSelected(false);

            cardAccountArrayList.add(cardAccount);
        }

        FilterCardsAdapter cardAccountAdapter = new FilterCardsAdapter(activity, this, cardAccountArrayList);
        recyclerViewCards.setAdapter(cardAccountAdapter);
    }

    /**
     * One handler serves four views and branches on the clicked id.
     */
    @OnClick({R.id.dismiss, R.id.etDateStart, R.id.etDateEnd, R.id.btnApplyFilter})
    void onClick(View view){
        switch (view.getId()){
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.etDateStart:
                // tag is set before the picker opens so onDateSet knows which field to fill.
                tag = "start";
                datePicker();
                break;
            case R.id.etDateEnd:
                tag = "end";
                datePicker();
                break;
            case R.id.btnApplyFilter:

                // A date range needs both ends, or neither
                if(!etDateStart.getText().toString().isEmpty() && etDateEnd.getText().toString().isEmpty()){
                    return;
                }
                if(!etDateEnd.getText().toString().isEmpty() && etDateStart.getText().toString().isEmpty()){
                    return;
                }


                // setOnDismissDialog must have been called first, or this throws
                // NullPointerException. No values are passed; only the "update" signal.
                onDismissDialogListener.onDismissListener("update");

                dismiss();

                break;
        }
    }

    private void datePicker() {

        // Calendar and DatePickerDialog both count months from 0, so the value passes through
        // unchanged.
        new DatePickerDialog(activity, datePick, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stores the picked day as yyyyMMdd in the activity and shows it as dd.MM.yyyy in the matching
     * field.
     */
    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Locale.US keeps the digits in these patterns Western.
            SimpleDateFormat ss = new SimpleDateFormat("yyyyMMdd", Locale.US);
            SimpleDateFormat dd = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

            if(tag.equals("start")) {
                ((HomeActivity) activity).monitoringBeginDate = ss.format(myCalendar.getTime());
                etDateStart.setText(dd.format(myCalendar.getTime()));
            } else {
                ((HomeActivity) activity).monitoringEndDate = ss.format(myCalendar.getTime());
                etDateEnd.setText(dd.format(myCalendar.getTime()));
            }

            ((HomeActivity) activity).selectedDateIdFilter = null;

            // A custom date clears the activity's preset id before this rebuild, so every preset
            // shows unselected. The other end of the range keeps whatever value it had.
            fetchFilterDaysArray();
        }

    };
}
