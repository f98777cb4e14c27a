/*
 * Lists the limits set on one card and lets the user open, edit or delete each one. onCreateView
 * copies the card number onto HomeActivity and requests the card's limits. response builds a
 * LimitsAdapter over the result and, after a delete, removes the matching item. Opening and
 * editing push a new fragment onto the back stack under the tag card_limits_fragment, which
 * AddLimitFragment unwinds to after saving. update reloads the list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.app.Activity;
import android.os.Bundle;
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
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.LimitsAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.Limits;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteItemInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class CardLimitsFragment extends Fragment implements ResponseMessage, OpenFragmentInterface,
        DeleteItemInterface, UpdateFragmentInterface {

    private Activity activity;
    /**
     * Card whose limits are shown; it is sent with the list request and with each delete.
     */
    private String cardNumber;
    private LimitsAdapter adapter;
    private ArrayList<Limits> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Item from the latest deleteItem call, kept until the delete response arrives.
     */
    private Limits limits;

    public static CardLimitsFragment newInstance(String cardNumber) {
        Bundle args = new Bundle();
        args.putString("card_number", cardNumber);
        CardLimitsFragment fragment = new CardLimitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_limits, container, false);

        // Everything that depends on the activity, including the first limits request, runs only
        // when an activity is attached.
        if (getActivity() != null) {
            activity = getActivity();
            cardNumber = getArguments().getString("card_number");
            ((HomeActivity) activity).limitCardNumber = cardNumber;
            ((HomeActivity) activity).sendRequest(cardNumber, DB_TYPES.GET_CARD_SV_GATE_LIMITS, true);
        }

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);
        // Dividers are drawn between rows in the layout manager's orientation, vertical by
        // default.
        LinearLayoutManager mDrawerLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                mDrawerLayoutManager.getOrientation());
        recyclerView.setLayoutManager(mDrawerLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        ((HomeActivity)activity).setTitle(getString(R.string.control_limits), R.drawable.ic_plus);
    }

    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        // Each list result replaces the adapter with a new one over the returned list, so a reload
        // from update rebuilds every row.
        if (pipeLineResponse.dbTypes == DB_TYPES.GET_CARD_SV_GATE_LIMITS){
            list = (ArrayList<Limits>) pipeLineResponse.result;
            adapter = new LimitsAdapter(this, list);
            recyclerView.setAdapter(adapter);
        }

        if (pipeLineResponse.dbTypes == DB_TYPES.DELETE_CARD_LIMIT){
            // Removes the item last passed to deleteItem, matched by Limits.equals. Another delete
            // before the delete response changes which item is removed.
            list.remove(limits);
            // All rows are redrawn, because the removed position is not tracked.
            adapter.notifyDataSetChanged();
            ((BaseActivity)activity).snackBar(getString(R.string.success_limit_deleted), false);
        }
    }

    @Override
    public void openFragment(Object object) {
        Limits limits = (Limits) object;
        ((HomeActivity)activity).switchFragmentAddToBackStack(MyLimitInfoFragment.newInstance(limits),
                "card_limits_fragment");
    }

    @Override
    public void deleteItem(Object object) {
        limits = (Limits) object;
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit_id", limits.getLmt_id());
        map.put("card_number", cardNumber);
        ((HomeActivity)activity).sendRequest(map, DB_TYPES.DELETE_CARD_LIMIT, true);
    }

    @Override
    public void changeItem(Object object) {
        Limits limits = (Limits) object;
        ((HomeActivity)activity).switchFragmentAddToBackStack(AddLimitFragment.newInstance("edit", limits),
                "card_limits_fragment");
    }

    /**
     * Reloads the card's limits and shows a fixed success message about a limit being set.
     */
    @Override
    public void update() {
        ((HomeActivity)activity).sendRequest(cardNumber, DB_TYPES.GET_CARD_SV_GATE_LIMITS, true);
        ((BaseActivity) activity).snackBar("Лимит успешно установлен!", false);
    }
}
