/*
 * Binds DepositCalculateFragment's six view fields by id, failing if any view is missing or of the
 * wrong type. Clicks on the date field and on the calculate button go to the fragment's onClick
 * through DebouncingOnClickListener, which ignores rapid repeat clicks. unbind() clears the fields
 * and detaches both listeners, after which the binding can't be used again.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public class DepositCalculateFragment_ViewBinding implements Unbinder {
    private DepositCalculateFragment target;

    /**
     * References to the two clickable views, kept so unbind can remove their listeners after the
     * fragment's fields are already nulled.
     */
    private View etDateView;
    private View btnCalculateView;

    @UiThread
    public DepositCalculateFragment_ViewBinding(final DepositCalculateFragment target, View source) {
        this.target = target;

        View view;
        // The date field is found once and then cast, because it is both a bound field and a click
        // source; the other inputs are bound only as fields.
        view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClick'");
        target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", MyEditText.class);
        etDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", MyEditText.class);
        target.etPercentage = Utils.findRequiredViewAsType(source, R.id.etPercentage, "field 'etPercentage'", MyEditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyEditText.class);
        target.textInputDate = Utils.findRequiredViewAsType(source, R.id.textInputDate, "field 'textInputDate'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'onClick'");
        target.btnCalculate = Utils.castView(view, R.id.btnCalculate, "field 'btnCalculate'", MyButton.class);
        btnCalculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositCalculateFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDate = null;
        target.etExpireDate = null;
        target.etPercentage = null;
        target.etAmount = null;
        target.textInputDate = null;
        target.btnCalculate = null;


        // Detaching the listeners drops their captured reference to the fragment, so these views
        // no longer keep it reachable.
        etDateView.setOnClickListener(null);
        etDateView = null;
        btnCalculateView.setOnClickListener(null);
        btnCalculateView = null;
    }
}
