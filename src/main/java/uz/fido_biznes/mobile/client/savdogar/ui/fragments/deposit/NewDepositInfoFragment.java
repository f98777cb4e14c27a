/*
 * Presents one deposit group passed in through the arguments and offers two next steps. The group
 * is read in onCreateView under the key "deposit". onViewCreated shows its name and the additional
 * info of the first deposit type in its list. Both buttons push a new fragment on the back stack
 * through HomeActivity, using that first deposit type's code, plus its minimum sum for Next. Only
 * element 0 of getDeposit_types() is used, so the group must contain at least one type or these
 * calls throw.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositGroupType;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositType;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class NewDepositInfoFragment extends Fragment {

    @BindView(R.id.btnNext)
    MyButton btnNext;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvInfo)
    MyTextView tvInfo;
    @BindView(R.id.btnCalculate)
    MyButton btnCalculate;

    private Activity activity;
    /**
     * Read from the arguments in onCreateView and used by onViewCreated and both click cases.
     */
    private DepositGroupType depositGroupType;
    private Unbinder unbinder;

    /**
     * Stores the group under the key "deposit", which must match the key read in onCreateView.
     */
    public static NewDepositInfoFragment newInstance(DepositGroupType depositGroupType) {
        Bundle args = new Bundle();
        args.putSerializable("deposit", depositGroupType);
        NewDepositInfoFragment fragment = new NewDepositInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_deposit_info, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            depositGroupType = (DepositGroupType) getArguments().getSerializable("deposit");
        }
        // The Unbinder is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it makes a repeated onDestroyView skip unbind, which would otherwise throw
            // because the bindings are already cleared.
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvName.setText(depositGroupType.getName());
        // Elements of the deposit type list are cast to DepositType; the info text comes from the
        // first one only.
        tvInfo.setText(((DepositType) depositGroupType.getDeposit_types().get(0)).getAdditional_info());
    }

    // ------------------
    //  action listener
    // ------------------

    @OnClick({R.id.btnNext, R.id.btnCalculate})
    void onClick(View view) {
        switch (view.getId()) {
            // Next opens the offer screen with the first type's code and minimum sum, tagged
            // "new_deposit_info_fragment" on the back stack.
            case R.id.btnNext:
                ((HomeActivity) activity).switchFragmentAddToBackStack(OfferFragment.newInstance(
                        ((DepositType) depositGroupType.getDeposit_types().get(0)).getDeposit_type(),
                        ((DepositType) depositGroupType.getDeposit_types().get(0)).getMin_sum()),
                        "new_deposit_info_fragment");
                break;
            // Calculate opens the calculator with only the first type's code, under the same back
            // stack tag as Next.
            case R.id.btnCalculate:
                ((HomeActivity) activity).switchFragmentAddToBackStack(DepositCalculateFragment.
                        newInstance(((DepositType) depositGroupType.getDeposit_types().get(0)).getDeposit_type()),
                        "new_deposit_info_fragment");
                break;
        }
    }
}
