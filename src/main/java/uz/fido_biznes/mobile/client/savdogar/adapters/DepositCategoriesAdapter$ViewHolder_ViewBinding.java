/*
 * Binds the three text views of a DepositCategoriesAdapter.ViewHolder from an inflated row and
 * clears them again. The constructor fills tvName, tvMinAmount and tvPercentage from the source
 * view by id. unbind() sets them back to null and forgets the holder, throwing if it is called a
 * second time.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class DepositCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DepositCategoriesAdapter.ViewHolder target;

    @UiThread
    public DepositCategoriesAdapter$ViewHolder_ViewBinding(DepositCategoriesAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, at holder creation.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tvMinAmount, "field 'tvMinAmount'", MyTextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tvPercentage, "field 'tvPercentage'", MyTextView.class);
    }

    @Override
    public void unbind() {
        DepositCategoriesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvMinAmount = null;
        target.tvPercentage = null;
    }
}
