/*
 * Connects OfferFragment's WebView field to an inflated layout and sends taps on the Next button
 * to the fragment's no-argument onClick. The button is not assigned to any field; only this class
 * keeps it, so unbind() can detach its listener. unbind() also nulls the WebView field, and a
 * second call throws IllegalStateException.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class OfferFragment_ViewBinding implements Unbinder {
    private OfferFragment target;

    /**
     * The only reference to the Next button, kept so unbind can remove its listener.
     */
    private View view7f09008b;

    public OfferFragment_ViewBinding(final OfferFragment target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // Fetched only for click wiring; the clicked view is not passed on, because onClick takes
        // no arguments.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OfferFragment target = this.target;
        // Prevents a second unbind from touching cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
