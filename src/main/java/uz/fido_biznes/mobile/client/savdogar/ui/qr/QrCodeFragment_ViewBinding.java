/*
 * Connects QrCodeFragment to its inflated layout. The constructor finds mainLayout and btnPayment
 * in the source view, checks their types, and routes button clicks to the fragment's onClick
 * through a debouncing listener. unbind clears those references and the listener, and throws if it
 * is called twice.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public class QrCodeFragment_ViewBinding implements Unbinder {
    private QrCodeFragment target;

    private View btnPaymentView;

    @UiThread
    public QrCodeFragment_ViewBinding(QrCodeFragment target, View source) {
        this.target = target;

        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onClick'");
        target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", MyButton.class);
        btnPaymentView = view;
        // Debouncing filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeFragment target = this.target;
        // A null target marks bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.btnPayment = null;

        btnPaymentView.setOnClickListener(null);
        btnPaymentView = null;
    }
}
