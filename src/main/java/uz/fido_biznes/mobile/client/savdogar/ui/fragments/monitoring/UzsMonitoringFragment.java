/*
 * Shows UZCARD transaction history page by page in a RecyclerView with sticky day headers, and
 * shows a receipt dialog when a row is opened. Requests go through HomeActivity.sendRequest with
 * 20 rows per page, and replies come back in response: history pages are appended to the list,
 * while a Print_monitoring reply opens MonitoringInfoDialog for the row stored by openFragment. An
 * empty page makes it ask for the next one until the server marks the end, and update restarts
 * from page 0 with the period from HomeActivity.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.UzsMonitoringAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.PrintCheck;
import uz.fido_biznes.mobile.client.savdogar.beans.SvGateHistory;
import uz.fido_biznes.mobile.client.savdogar.dialogs.MonitoringInfoDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert;
import uz.fido_biznes.mobile.client.savdogar.utils.scrollListeners.EndlessNestedScrollViewScrollListener;
import uz.fido_biznes.mobile.client.savdogar.utils.scrollListeners.EndlessRecyclerViewScrollListener;

public class UzsMonitoringFragment extends Fragment implements ResponseMessage, UpdateFragmentInterface, OpenFragmentInterface {

    /**
     * Created in onViewCreated and handed to the adapter; pages are appended to it and update
     * clears it in place.
     */
    private ArrayList<SvGateHistory> list;
    private UzsMonitoringAdapter adapter;
    private EndlessNestedScrollViewScrollListener endlessNestedScrollViewScrollListener;
    @BindView(R.id.recyclerViewDocuments)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private StickyRecyclerHeadersDecoration headersDecoration;
    /**
     * Last page number sent; response asks for position + 1 when that page comes back empty.
     */
    private int position;
    /**
     * Set to "true" once an empty page arrives with additionalData equal to "true".
     */
    private String last;
    private String beginDate;
    private String currentDate;
    /**
     * Cached in onCreateView because setDate, loadJSON and update cast it to HomeActivity; it has
     * to be set before onViewCreated runs.
     */
    private Activity activity;
    /**
     * Row chosen in openFragment, kept until the Print_monitoring reply shows it in the dialog.
     */
    private SvGateHistory svGateHistory;
    private ArrayList<PrintCheck> printCheckArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_uzs_monitoring, container, false);

        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            activity = getActivity();
        }

        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(dividerItemDecoration);

        endlessNestedScrollViewScrollListener = new EndlessNestedScrollViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadJSON(page, false);
            }
        };

        // This is the listener attached to recyclerView; it calls loadJSON with each next page
        // number it computes.
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadJSON(page, false);
            }
        };

        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setDate reads HomeActivity through activity, which onCreateView has set, and must come
        // before loadJSON, which sends the dates.
        setDate();
        list = new ArrayList<>();

        adapter = new UzsMonitoringAdapter(list, this);
        recyclerView.setAdapter(adapter);

        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);

        recyclerView.addItemDecoration(headersDecoration);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        // The first page passes visible = true, so loadJSON does not show the progress bar itself.
        loadJSON(0, true);
    }

    private void loadJSON(int pageNumber, boolean visible) {
        // The bar is shown only for requests made with visible false, that is scroll loads and
        // empty-page follow-ups; visible is also passed on to sendRequest.
        if (!visible)
            progressBar.setVisibility(View.VISIBLE);
        position = pageNumber;

        HashMap<String, String> map = new HashMap<>();
        // Pages count from 0 and hold up to 20 rows each.
        map.put("page_number", String.valueOf(pageNumber));
        map.put("page_item_size", String.valueOf(20));
        map.put("start_date", beginDate);
        map.put("end_date", currentDate);
        ((HomeActivity) activity).sendRequest(map
                , DB_TYPES.GET_SV_GATE_HISTORIES, visible);
    }

    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, 1);
        // DAY_OF_YEAR is set after MONTH, and Calendar settles conflicting fields in favour of the
        // one set last, so begin becomes January 1 of the current year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date begin = calendar.getTime();

        Date current = Calendar.getInstance().getTime();


        // Dates go out as yyyyMMdd, the same form as the filter dates HomeActivity keeps, so they
        // can replace the defaults below without conversion.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        currentDate = format.format(current);
        beginDate = format.format(begin);

        // A period chosen in the filter replaces the default, also when the filter's card choice
        // has opened this page anew.
        if (((HomeActivity) activity).monitoringBeginDate != null && ((HomeActivity) activity).monitoringEndDate != null) {
            beginDate = ((HomeActivity) activity).monitoringBeginDate;
            currentDate = ((HomeActivity) activity).monitoringEndDate;
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // A receipt reply relies on svGateHistory having been set by openFragment; every other
        // reply is handled as a history page.
        if (response.dbTypes == DB_TYPES.Print_monitoring) {
            // A null result gives an empty print list, so the dialog never shows the list from
            // an earlier row.
            if (response.result != null)
                printCheckArrayList = (ArrayList<PrintCheck>) response.result;
            else printCheckArrayList = new ArrayList<>();

            MonitoringInfoDialog monitoringInfoDialog = new MonitoringInfoDialog(activity, svGateHistory, printCheckArrayList);
            monitoringInfoDialog.show();
        } else {
            progressBar.setVisibility(View.GONE);

            ArrayList<SvGateHistory> svGateHistories = (ArrayList<SvGateHistory>) response.result;
            // prevDate starts empty for each reply, so the first row of every page gets a
            // separator; later rows get one only when DateConvert.dateFormat of udate differs from
            // the row before.
            String prevDate = "";
            for (int i = 0; i < svGateHistories.size(); i++) {

                if (prevDate.isEmpty() || !DateConvert.dateFormat(svGateHistories.get(i).getUdate()).equals(prevDate)) {
                    svGateHistories.get(i).setNeedSeparator(true);
                    svGateHistories.get(i).setViewType(0);
                }

                prevDate = DateConvert.dateFormat(svGateHistories.get(i).getUdate());
            }

            // Rows are appended, not replaced, so pages pile up until update clears the list.
            list.addAll(svGateHistories);
            adapter.notifyDataSetChanged();

            // Example: page 3 comes back empty and additionalData is not "true", so page 4 is
            // requested with the bar shown; this repeats until a page has rows or the server sends
            // "true".
            if (svGateHistories.size() == 0) {
                if (response.additionalData.equals("true"))
                    last = "true";
                else loadJSON(position + 1, false);
            }
        }
    }

    /**
     * Parses date with the given pattern in Locale.US and returns epoch milliseconds; on a
     * ParseException the trace is printed and 0 is returned.
     */
    private static long convertDateToMl(String date, String form) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(form, Locale.US);
        long milliseconds = 0;
        try {
            Date d = simpleDateFormat.parse(date);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    /**
     * Each filter bound replaces the current one only when it is set, so unlike setDate one bound
     * may change without the other.
     */
    @Override
    public void update() {
        if (((HomeActivity) activity).selectedCardNumberFilter != null) {
            String[] cards = {((HomeActivity) activity).selectedCardNumberFilter};
            ((HomeActivity) activity).setMonitoringCards(cards);
        }

        if (((HomeActivity) activity).monitoringBeginDate != null) {
            beginDate = ((HomeActivity) activity).monitoringBeginDate;
        }

        if (((HomeActivity) activity).monitoringEndDate != null) {
            currentDate = ((HomeActivity) activity).monitoringEndDate;
        }

        // The same adapter is emptied, so the sticky headers and their observer stay on it.
        list.clear();
        adapter.notifyDataSetChanged();
        loadJSON(0, true);
    }

    /**
     * The row is stored before the request so response can pair the Print_monitoring reply with
     * it; only its utrnno is sent.
     */
    @Override
    public void openFragment(Object svGateHistory) {
        this.svGateHistory = (SvGateHistory) svGateHistory;
        ((HomeActivity) activity).sendRequest(this.svGateHistory.getUtrnno()
                , DB_TYPES.Print_monitoring, true);
    }
}
