/*
 * Connects the five text views of a DepositOperationsHistoryAdapter.ViewHolder to an inflated
 * history row and releases them. The constructor finds each view by id in the source view and
 * stores it in the holder field of the same name. unbind() nulls the same five fields and drops
 * the holder, so a second call throws IllegalStateException.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class DepositOperationsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() clears it and uses that null as its already-unbound check.
     */
    private DepositOperationsHistoryAdapter.ViewHolder target;

    @UiThread
    public DepositOperationsHistoryAdapter$ViewHolder_ViewBinding(DepositOperationsHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a wrong widget type fails while the holder
        // is being created.
        target.depsit_oper_name = Utils.findRequiredViewAsType(source, R.id.depsit_oper_name, "field 'depsit_oper_name'", MyTextView.class);
        target.deposit_oper_amount = Utils.findRequiredViewAsType(source, R.id.deposit_oper_amount, "field 'deposit_oper_amount'", MyTextView.class);
        target.deposit_currency = Utils.findRequiredViewAsType(source, R.id.deposit_currency, "field 'deposit_currency'", MyTextView.class);
        target.deposit_oper_date = Utils.findRequiredViewAsType(source, R.id.deposit_oper_date, "field 'deposit_oper_date'", MyTextView.class);
        target.deposit_oper_balance = Utils.findRequiredViewAsType(source, R.id.deposit_oper_balance, "field 'deposit_oper_balance'", MyTextView.class);
    }

    @Override
    public void unbind() {
        DepositOperationsHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depsit_oper_name = null;
        target.deposit_oper_amount = null;
        target.deposit_currency = null;
        target.deposit_oper_date = null;
        target.deposit_oper_balance = null;
    }
}
