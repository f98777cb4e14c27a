/*
 * Shows a read-only list of name and value pairs passed in through newInstance, one row per entry,
 * with a home button that returns to the main screen. The list travels in the arguments bundle;
 * onCreateView reads it back and onViewCreated turns it into views, so that order must hold. The
 * home button also sets HomeActivity's needUpdate, which MainFragment reads to refresh the card
 * list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentDetails;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class PaymentDetailsFragment extends Fragment {
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    private Activity activity;
    private ArrayList<PaymentDetails> paymentDetailsArrayList;
    private Unbinder unbinder;

    /**
     * The list is stored in the arguments, so it survives the fragment being recreated; its
     * entries must be Serializable for the bundle to be saved.
     */
    public static PaymentDetailsFragment newInstance(ArrayList<PaymentDetails> paymentDetailsArrayList) {
        Bundle args = new Bundle();
        args.putSerializable("list", paymentDetailsArrayList);
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_details, container, false);

        if (getActivity() != null) {
            activity = getActivity();
            paymentDetailsArrayList = (ArrayList<PaymentDetails>) getArguments().getSerializable("list");
        }

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty list adds no rows, leaving the layout with only its own views.
        for (PaymentDetails paymentDetails : paymentDetailsArrayList) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both text views share these params with zero width and equal weight, so each takes
            // half of the row whatever the length of its text.
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLayoutParams.weight = 0.1f;
            LinearLayout container = new LinearLayout(activity);
            // setPadding takes pixels, so 16 dp is converted first.
            container.setPadding(0, dpToPx(16),0,dpToPx(16));
            container.setLayoutParams(linearLayoutParams);

            MyTextView name = new MyTextView(activity);
            name.setTextColor(activity.getResources().getColor(R.color.greyMain));
            name.setTextSize(14);
            name.setLayoutParams(containerLayoutParams);
            name.setText(paymentDetails.name);

            MyTextView value = new MyTextView(activity);
            value.setTextColor(activity.getResources().getColor(R.color.textColor));
            value.setTextSize(14);
            value.setLayoutParams(containerLayoutParams);
            value.setText(paymentDetails.value);
            // Names sit on the left half, and values are right-aligned within the right half.
            value.setGravity(Gravity.RIGHT);

            container.addView(name);
            container.addView(value);

            // A 1 dp grey divider follows each row, including the last one.
            View view1 = new View(activity);
            LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(1)
            );
            view1.setLayoutParams(viewParam);
            view1.setBackgroundColor(activity.getResources().getColor(R.color.greyMain));

            mainLayout.addView(container);
            mainLayout.addView(view1);
        }
    }

    /**
     * Rounds dp times the screen density: at density 2.75, 16 dp gives 44 px and 1 dp gives 3 px.
     */
    private int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound container and the home button's listener; nulling the field keeps a
        // second call from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Sets needUpdate before going back, so MainFragment requests the card list again on its next
     * onViewCreated.
     */
    @OnClick(R.id.btnHome)
    void onClick() {
        ((HomeActivity) activity).needUpdate = true;
        ((HomeActivity) activity).onBackToTaggedFragment("main_fragment");
    }
}
