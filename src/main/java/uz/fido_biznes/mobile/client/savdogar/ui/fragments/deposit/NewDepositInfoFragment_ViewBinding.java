/*
 * Connects NewDepositInfoFragment's two text views and two buttons to an inflated layout and sends
 * button clicks to the fragment's onClick. The constructor looks up each required id, assigns the
 * views to the fragment's fields, and gives both buttons a debouncing listener that passes the
 * clicked view on so onClick can tell them apart by id. unbind() nulls those fields, detaches both
 * listeners and can run only once; a second call throws IllegalStateException.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class NewDepositInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NewDepositInfoFragment target;

    /**
     * Each button is kept here so its listener can be removed in unbind after the fragment's
     * fields are cleared.
     */
    private View view7f09008b;
    private View view7f09007c;

    public NewDepositInfoFragment_ViewBinding(final NewDepositInfoFragment target, View source) {
        this.target = target;

        View view;
        // The Next button is both a field and a click source, so it is fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", MyButton.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text views are only displayed, so they get no listener and no extra reference.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'onClick'");
        target.btnCalculate = Utils.castView(view, R.id.btnCalculate, "field 'btnCalculate'", MyButton.class);
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewDepositInfoFragment target = this.target;
        // A second unbind throws here instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.tvName = null;
        target.tvInfo = null;
        target.btnCalculate = null;

        // Detaching the listeners stops the buttons from holding the fragment through their click
        // callbacks.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
    }
}
