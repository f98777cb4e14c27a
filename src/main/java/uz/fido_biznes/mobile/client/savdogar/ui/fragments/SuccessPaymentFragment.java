/*
 * Shows the outcome of an operation, success or error, once it has finished. The PipeLineResponse
 * and an operation keyword arrive through newInstance arguments and are read in onCreateView.
 * onViewCreated then sets colours, texts, visible sections and a delayed Lottie animation, with
 * the resultCode "0" as the only success case. On success the user can share a text receipt or
 * open PaymentDetailsFragment with response.result. The home button goes back to the fragment
 * tagged "main_fragment" and asks the home screen to refresh after a success. The host must be a
 * HomeActivity, because every activity call casts to it.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.AppRate;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentDetails;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class SuccessPaymentFragment extends BaseFragment {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.ivAnimation)
    LottieAnimationView ivAnimation;
    @BindView(R.id.btnHome)
    MyButton btnHome;
    @BindView(R.id.tvOperation)
    MyTextView tvOperation;
    @BindView(R.id.tvMessage)
    MyTextView tvMessage;
    @BindView(R.id.linearLayoutButtons)
    LinearLayout linearLayoutButtons;
    @BindView(R.id.linearShare)
    LinearLayout linearShare;
    @BindView(R.id.linearPaymentInfo)
    LinearLayout linearPaymentInfo;

    /**
     * The host activity, captured in onCreateView and used for the HomeActivity calls and for
     * resources.
     */
    private Activity activity;
    /**
     * The finished operation's response: resultCode picks success or error, additionalData is the
     * amount shown, message is the error text and result is the receipt list.
     */
    private PipeLineResponse response;
    /**
     * A keyword that picks the success texts: "p2p", "conversion", "payment", "create_credit", or
     * anything else for the generic text.
     */
    private String operation;

    public SuccessPaymentFragment() {
    }

    /**
     * The response goes in as a Serializable, so it rides in the fragment's arguments and can be
     * restored along with them.
     */
    public static SuccessPaymentFragment newInstance(PipeLineResponse response, String operation) {
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        args.putString("operation", operation);
        SuccessPaymentFragment fragment = new SuccessPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_payment, container, false);
        // Fields are filled only while the fragment is attached, which onViewCreated relies on,
        // since it reads response and operation without null checks.
        if (getActivity() != null) {
            activity = getActivity();
            response = (PipeLineResponse) getArguments().getSerializable("response");
            operation = getArguments().getString("operation");
            ((HomeActivity) activity).bothToolbarVisibility(View.GONE);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A Handler made with no arguments posts to the current thread's looper. Here that is the
        // main thread, so the animation is set 200 ms after the view exists, on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A success animation plays once. An error animation loops until the screen
                // closes.
                if (response.resultCode.equals("0")) {
                    ivAnimation.setAnimation("success.json");
                    ivAnimation.loop(false);
                }
                else {
                    ivAnimation.setAnimation("error.json");
                    ivAnimation.loop(true);
                }
                ivAnimation.playAnimation();
            }
        }, 200);

        // Only resultCode "0" counts as success; any other code, including an empty one, takes the
        // error branch.
        if (response.resultCode.equals("0")) {
            ((HomeActivity) activity).updateStatusBarColor("#4caf50");
            relativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.mainColor));
            // The three amount operations show additionalData formatted with a " UZS" suffix. A
            // conversion also hides the share row.
            if (operation.equals("p2p"))
            {
                tvOperation.setText(getString(R.string.fund_sended));
                tvMessage.setText(DecimalFormatString.getDecimalFormattedString(response.additionalData) + " UZS");
            }
            else if (operation.equals("conversion"))
            {
                linearShare.setVisibility(View.GONE);
                tvOperation.setText(getString(R.string.success_conversion));
                tvMessage.setText(DecimalFormatString.getDecimalFormattedString(response.additionalData) + " UZS");
            }
            else if (operation.equals("payment"))
            {
                tvOperation.setText(getString(R.string.success_pay));
                tvMessage.setText(DecimalFormatString.getDecimalFormattedString(response.additionalData) + " UZS");
            }
            else {
                // Both "create_credit" and unknown operations show only the headline. Message,
                // share and details are hidden because there is no amount or receipt to show.
                if (operation.equals("create_credit"))
                    tvOperation.setText("Кредит успешно создан!\nПожалуйста проверьте разред в Мои кредиты");
                else
                    tvOperation.setText(getString(R.string.successfully_completed));
                tvMessage.setVisibility(View.GONE);
                linearShare.setVisibility(View.GONE);
                linearPaymentInfo.setVisibility(View.GONE);
            }

            // The listener is attached even when the share row was hidden above, but it can only
            // fire while the row is visible.
            linearShare.setOnClickListener(v -> shareReceipt());

            // The rating prompt is launched only on the success path.
            AppRate appRate = new AppRate(requireContext());
            appRate.launch();
        }
        else {
            ((HomeActivity) activity).updateStatusBarColor("#fc2c57");
            // On error the share and details buttons are hidden, and the home button and
            // background switch to the error colour.
            linearLayoutButtons.setVisibility(View.GONE);
            tvOperation.setText(getString(R.string.error_data));
            btnHome.setTextColor(activity.getResources().getColor(R.color.error_color));
            relativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.error_color));
            tvMessage.setText(response.message);
        }
    }

    /**
     * Shares the outcome, the amount and the receipt rows (the PaymentDetails that the payment and
     * transfer screens put in result) as plain text through the system's share sheet.
     */
    private void shareReceipt() {
        StringBuilder text = new StringBuilder().append(tvOperation.getText()).append('\n').append(tvMessage.getText());
        for (PaymentDetails details : (ArrayList<PaymentDetails>) response.result) {
            text.append('\n').append(details.name).append(": ").append(details.value);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.payments_share)));
    }

    /**
     * This method handles taps for both bound ids, routed through the debouncing listeners.
     */
    @OnClick({R.id.btnHome, R.id.linearPaymentInfo})
    void onClick(View View)
    {
        switch (View.getId())
        {
            case R.id.btnHome:
                // needUpdate is set only after a success, so an error screen returns home without
                // asking it to refresh.
                if (response.resultCode.equals("0"))
                    ((HomeActivity) activity).needUpdate = true;
                ((HomeActivity) activity).onBackToTaggedFragment("main_fragment");
                break;
            case R.id.linearPaymentInfo:
                ((HomeActivity) activity).switchFragmentAddToBackStack(PaymentDetailsFragment.newInstance((ArrayList) response.result), "success_payment_fragment");
                break;
        }
    }



}
