/*
 * Shows one Limits record passed in through the fragment arguments: card number, formatted amount
 * with a currency suffix, end date and limit name. The main card number comes from
 * HomeActivity.limitMainCardNumber, which LimitMainFragment sets before it navigates. Create it
 * with newInstance so the arguments exist before onCreateView reads them.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Limits;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class MyLimitInfoFragment extends Fragment {
    @BindView(R.id.tvCardNO)
    MyTextView tvCardNO;
    @BindView(R.id.tvAmount)
    MyTextView tvAmount;
    @BindView(R.id.tvMainCard)
    MyTextView tvMainCard;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.tvName)
    MyTextView tvName;
    private Activity activity;
    private Limits limits;

    /**
     * The record travels as a Serializable argument, so the fragment can be recreated with the
     * same data.
     */
    public static MyLimitInfoFragment newInstance(Limits limits) {
        Bundle args = new Bundle();
        args.putSerializable("limits", limits);
        MyLimitInfoFragment fragment = new MyLimitInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_limit_info, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            // Arguments are read only when an activity is attached; otherwise limits stays null
            // and onViewCreated fails on it.
            limits = (Limits) getArguments().getSerializable("limits");
        }
        // The returned Unbinder is not kept, so these views are never cleared here.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ((HomeActivity) activity).setTitle(getString(R.string.info_about_limit), 0);
        tvCardNO.setText(DecimalFormatString.format(limits.getCardNo()));
        // The amount is formatted by DecimalFormatString and suffixed with " сум".
        tvAmount.setText(DecimalFormatString.getDecimalFormattedString(limits.getLmt()) + " сум");
        // Reads the value LimitMainFragment stored on the activity rather than a field of limits.
        tvMainCard.setText(DecimalFormatString.format(((HomeActivity) activity).limitMainCardNumber));
        tvDate.setText(limits.getEnd_date());
        tvName.setText(limits.getLmt_name());

    }
}
