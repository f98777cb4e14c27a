/*
 * Lists past transfer receivers. onViewCreated builds a divided vertical list around an empty list
 * shared with P2PReceiversAdapter, then asks the host for GET_P2P_HISTORY. response appends the
 * returned entries and refreshes the adapter, and a tap hands the chosen entry to the host's
 * cardSelected.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class P2PReceiversFragment extends Fragment implements ResponseMessage, P2PHistoryInterface {

    private P2PReceiversAdapter adapter;
    private ArrayList<P2PHistory> list;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_p2_preceivers, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, not in onCreateView, so recyclerView can be used only from this
        // point.
        ButterKnife.bind(this, view);
        // With no activity attached nothing is set up, and list and adapter stay null.
        if (getActivity() != null) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(itemDecoration);
            // The adapter holds this same list object, and it is created before the history
            // request, so response can add to it and only needs to notify.
            list = new ArrayList<>();
            adapter = new P2PReceiversAdapter(list, this);
            recyclerView.setAdapter(adapter);

            ((HomeActivity) getActivity()).setTitle(getString(R.string.receivers), 0);
            ((HomeActivity) getActivity()).sendRequest("", DB_TYPES.GET_P2P_HISTORY, true);
        }

    }

    @Override
    public void response(PipeLineResponse response) {
        // Each reply is appended rather than replacing the list, and the result must be an
        // ArrayList of P2PHistory.
        list.addAll((ArrayList<P2PHistory>) response.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cardSelected(Object object) {
        // object is the row position from the adapter, unboxed to index the same list. For
        // example, tapping the third row passes 2 and sends list.get(2).
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).cardSelected(list.get((Integer) object));
        }
    }
}
