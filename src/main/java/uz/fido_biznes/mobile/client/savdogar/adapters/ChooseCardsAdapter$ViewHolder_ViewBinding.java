/*
 * Wires a ChooseCardsAdapter.ViewHolder to the views of one inflated card row and later releases
 * them. The constructor looks up each view by id in the given source view and stores it, cast to
 * its widget type, in the matching holder field. unbind() nulls those same fields and drops the
 * holder reference, so it can run only once per binding.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class ChooseCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind() sets it to null and uses that null to detect a second call.
     */
    private ChooseCardsAdapter.ViewHolder target;

    @UiThread
    public ChooseCardsAdapter$ViewHolder_ViewBinding(ChooseCardsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here while the
        // holder is built, not later on first use.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", MyTextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", MyTextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", MyTextView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", MyTextView.class);
        target.cardBack = Utils.findRequiredViewAsType(source, R.id.cardBack, "field 'cardBack'", ImageView.class);
        target.linearBlock = Utils.findRequiredViewAsType(source, R.id.linearBlock, "field 'linearBlock'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseCardsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.tvDefault = null;
        target.ivIcon = null;
        target.tvCardNumber = null;
        target.tvCardName = null;
        target.cardBack = null;
        target.linearBlock = null;
    }
}
