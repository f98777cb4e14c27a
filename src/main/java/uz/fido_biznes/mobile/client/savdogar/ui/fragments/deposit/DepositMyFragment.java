/*
 * Lists the user's deposits from HomeActivity.myDepositList in a divided vertical RecyclerView.
 * onViewCreated only prepares the list view; loading starts when update() is called, so update()
 * must come after the view is bound. A cached list is shown directly; otherwise the activity is
 * asked for GET_DEPOSITS_LIST and response() builds the adapter from the refreshed cache.
 * openFragment() takes a MyDeposit and pushes MyDepositInfoFragment under back-stack tag
 * "my_deposits_fragment". After a successful deposit operation, DepositOperationsFragment replaces
 * the cache with an empty list, which makes the next update() reload.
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
import uz.fido_biznes.mobile.client.savdogar.adapters.MyDepositAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.MyDeposit;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class DepositMyFragment extends Fragment implements UpdateFragmentInterface, ResponseMessage, OpenFragmentInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Either the activity's own list object or, when that is null, a fresh empty list.
     */
    private ArrayList<MyDeposit> list;
    private MyDepositAdapter adapter;

    public DepositMyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit_my, container, false);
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
    }

    @Override
    public void update() {
        // An empty cache, or none (a reply without deposits leaves it null), sends
        // GET_DEPOSITS_LIST after 200 ms, and the adapter is built in response(). Otherwise the
        // cached list is shown immediately.
        if (((HomeActivity) activity).myDepositList == null || ((HomeActivity) activity).myDepositList.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) activity).sendRequest("", DB_TYPES.GET_DEPOSITS_LIST, true);
                }
            }, 200);
        } else {
            setAdapter();
        }
    }

    /**
     * Uses recyclerView, so calling it before onCreateView has bound the views would fail.
     */
    private void setAdapter() {
        list = ((HomeActivity) activity).myDepositList;
        // A null cache becomes an empty list, so the adapter always gets a non-null list and shows
        // zero rows instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new MyDepositAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void response(PipeLineResponse response) {
        // The reply object is ignored; the adapter is rebuilt from whatever the activity stored in
        // myDepositList.
        setAdapter();
    }

    @Override
    public void openFragment(Object o) {
        MyDeposit myDeposit = (MyDeposit) o;
        ((HomeActivity) activity).switchFragmentAddToBackStack(MyDepositInfoFragment.newInstance(myDeposit), "my_deposits_fragment");

    }
}
