/*
 * Finds the five text views of MyLimitInfoFragment under the given root and assigns them to its
 * fields; unbind nulls them again and works only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class MyLimitInfoFragment_ViewBinding implements Unbinder {
    private MyLimitInfoFragment target;

    /**
     * Each lookup throws if the view is missing or is not a MyTextView, naming the field in the
     * message.
     */
    @UiThread
    public MyLimitInfoFragment_ViewBinding(MyLimitInfoFragment target, View source) {
        this.target = target;

        target.tvCardNO = Utils.findRequiredViewAsType(source, R.id.tvCardNO, "field 'tvCardNO'", MyTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", MyTextView.class);
        target.tvMainCard = Utils.findRequiredViewAsType(source, R.id.tvMainCard, "field 'tvMainCard'", MyTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLimitInfoFragment target = this.target;
        // Clearing target makes any second unbind throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNO = null;
        target.tvAmount = null;
        target.tvMainCard = null;
        target.tvDate = null;
        target.tvName = null;
    }
}
