/*
 * Lists deposit group types from HomeActivity's shared depositGroupTypeArrayList in a divided
 * vertical RecyclerView. Shortly after the view is created, an empty cache makes the activity send
 * GET_DEPOSIT_TYPES, and a non-empty one is shown at once. The activity's reply comes back through
 * response(), which rebuilds the adapter from the activity's list and ignores the reply object.
 * openFragment() takes a DepositGroupType and pushes NewDepositInfoFragment onto the back stack
 * under the tag "deposit_categories_fragment".
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.DepositCategoriesAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositGroupType;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class DepositCategoriesFragment extends Fragment implements ResponseMessage, OpenFragmentInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Host activity, captured in onCreateView; every later use casts it to HomeActivity, so the
     * fragment must be hosted there.
     */
    private Activity activity;

    /**
     * Starts empty but is replaced in setAdapter by a reference to the activity's list, not a
     * copy.
     */
    private ArrayList<DepositGroupType> depositGroupTypeArrayList = new ArrayList<>();
    private DepositCategoriesAdapter adapter;
    /**
     * Last group type passed to openFragment.
     */
    private DepositGroupType depositGroupType;

    public DepositCategoriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit_categories, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The cache check runs 200 ms after view creation on the current thread's looper, not
        // immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((HomeActivity) activity).depositGroupTypeArrayList.size() == 0) {
                    ((HomeActivity) activity).sendRequest("", DB_TYPES.GET_DEPOSIT_TYPES, true);
                } else {
                    setAdapter();
                }
            }
        }, 200);
    }

    private void setAdapter() {

        // Shares the activity's list object, so the adapter shows whatever the activity stored
        // there before this call.
        depositGroupTypeArrayList = ((HomeActivity) activity).depositGroupTypeArrayList;
        adapter = new DepositCategoriesAdapter(this, depositGroupTypeArrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void response(PipeLineResponse response) {
        // Relies on the activity having filled depositGroupTypeArrayList before delivering the
        // reply; the response argument itself is not read.
        setAdapter();
    }

    @Override
    public void openFragment(Object o) {
        depositGroupType = (DepositGroupType) o;
        ((HomeActivity) activity).switchFragmentAddToBackStack(NewDepositInfoFragment.newInstance(depositGroupType), "deposit_categories_fragment");
    }
}
