/*
 * Shows HUMO card transactions for a date period in a RecyclerView with sticky day headers.
 * onViewCreated sets up the list, fills the default period from the first of the current month to
 * today and sends one request through HomeActivity. The reply comes back in response, which marks
 * each transaction as credit or not by its TRAN_TYPE, flags the first row of each day and replaces
 * the shown rows. update takes the card filter and period from HomeActivity, empties the list and
 * requests again.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.HumoMonitoringAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.HumoTransaction;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;
import uz.fido_biznes.mobile.client.savdogar.utils.scrollListeners.EndlessRecyclerViewScrollListener;

public class HumoMonitoringFragment extends Fragment implements ResponseMessage, UpdateFragmentInterface {

    /**
     * Held by the adapter once onViewCreated builds it; from then on its contents are refilled in
     * place and the object is not replaced.
     */
    private ArrayList<HumoTransaction> list = new ArrayList<>();
    private HumoMonitoringAdapter adapter;
    @BindView(R.id.recyclerViewDocuments)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private StickyRecyclerHeadersDecoration headersDecoration;
    /**
     * Only ever assigned 0, since loadJSON sends a request for page 0 alone.
     */
    private int position;
    /**
     * Both period bounds are held as dd.MM.yyyy strings and sent as start_date and end_date.
     */
    private String beginDate;
    private String currentDate;

    public HumoMonitoringFragment() {
    }

    /**
     * TRAN_TYPE codes that response marks as credit; any other code is marked non-credit.
     */
    private String[] credits = new String[]{
            "206", "227", "110", "226", "208", "225"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_humo_monitoring, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Views are bound here rather than in onCreateView, so recyclerView and progressBar stay
        // null until this runs.
        ButterKnife.bind(this, view);

        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(dividerItemDecoration);

        // loadJSON sends nothing for page numbers above 0, so scrolling adds no rows; the whole
        // period arrives in one reply.
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadJSON(page, false);
            }
        };

        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        // The adapter gets this new list; response and update later change its contents but keep
        // the same object.
        list = new ArrayList<>();

        adapter = new HumoMonitoringAdapter(list);
        recyclerView.setAdapter(adapter);

        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);

        recyclerView.addItemDecoration(headersDecoration);

        // The decoration caches headers, so every full data change clears them and the day headers
        // are computed again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        // setDate must run before loadJSON, which sends beginDate and currentDate.
        setDate();
        loadJSON(0, false);
    }

    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day but moves to day 1, so on the 17th of a month the period
        // runs from the 1st of that month to now.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date begin = calendar.getTime();

        Date current = Calendar.getInstance().getTime();


        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

        currentDate = format.format(current);
        beginDate = format.format(begin);
    }


    private void loadJSON(int pageNumber, boolean visible) {

        // Only page 0 sends a request, and only while the fragment is attached to an activity; the
        // visible flag goes to sendRequest unchanged.
        if (pageNumber == 0 && getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            position = pageNumber;

            HashMap map = new HashMap();
            map.put("start_date", beginDate);
            map.put("end_date", currentDate);
            ((HomeActivity) getActivity()).sendRequest(map
                    , DB_TYPES.Get_Humo_Monitoring, visible);
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // progressBar is null if the reply arrives before onViewCreated has bound the views.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        ArrayList<HumoTransaction> list = (ArrayList<HumoTransaction>) response.result;
        String oldDate = "";
        for (int i = 0; i < list.size(); i++) {
            // The flag is set on both branches, so every row gets a credit value from its own
            // TRAN_TYPE.
            if (Arrays.asList(credits).contains(list.get(i).getTRAN_TYPE())) {
                list.get(i).credit = true;
            } else {
                list.get(i).credit = false;
            }
            // The first transaction of each calendar day (the date part of the ISO TRAN_DATE_TIME)
            // gets view type 0. Later ones on the same day keep their type.
            if (oldDate.isEmpty() || !DecimalFormatString.formatDatesForTask(list.get(i).getTRAN_DATE_TIME(), "yyyy-MM-dd", "dd.MM.yyyy").equals(oldDate)) {
                list.get(i).setViewType(0);
            }

            oldDate = DecimalFormatString.formatDatesForTask(list.get(i).getTRAN_DATE_TIME(), "yyyy-MM-dd", "dd.MM.yyyy");
        }

        // The shown list is refilled in place, so the header decoration and its observer from
        // onViewCreated stay bound to the adapter.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * Called by the host after the filter changes. The activity keeps its dates as yyyyMMdd and
     * they are converted to this fragment's dd.MM.yyyy; a null date keeps the current bound, so
     * either bound may change alone.
     */
    @Override
    public void update() {
        if (((HomeActivity) getActivity()).selectedCardNumberFilter != null) {
            String[] cards = {((HomeActivity) getActivity()).selectedCardNumberFilter};
            ((HomeActivity) getActivity()).setMonitoringCards(cards);
        }

        if (((HomeActivity) getActivity()).monitoringBeginDate != null) {
            beginDate = DecimalFormatString.formatDatesForTask(((HomeActivity) getActivity()).monitoringBeginDate, "yyyyMMdd", "dd.MM.yyyy");
        }

        if (((HomeActivity) getActivity()).monitoringEndDate != null) {
            currentDate = DecimalFormatString.formatDatesForTask(((HomeActivity) getActivity()).monitoringEndDate, "yyyyMMdd", "dd.MM.yyyy");
        }

        // Clearing first empties the screen while the new request is pending; loadJSON(0, true)
        // always passes the page-0 check.
        list.clear();
        adapter.notifyDataSetChanged();
        loadJSON(0, true);
    }
}
