/*
 * Connects MyDepositInfoFragment's annotated fields to views in an inflated layout and routes
 * their clicks back to the fragment. The constructor looks up each id in the source view and
 * assigns the result to the fragment's field; the lookup fails if a view is missing or has the
 * wrong type. For the three clickable views it also keeps its own reference and installs a
 * debouncing listener that calls target.onClick with the clicked view. unbind() undoes this once:
 * it nulls the fragment's fields, removes the listeners and clears its references, and a second
 * call throws IllegalStateException.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class MyDepositInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; null means the bindings have
     * already been released.
     */
    private MyDepositInfoFragment target;

    /**
     * These three references keep the clickable views so unbind can detach their listeners after
     * the fragment's own fields are nulled.
     */
    private View view7f090239;
    private View view7f0901e0;
    private View view7f09008e;

    public MyDepositInfoFragment_ViewBinding(final MyDepositInfoFragment target, View source) {
        this.target = target;

        View view;
        // Plain display views are fetched and cast in one call, and the description string appears
        // in the error if the id is absent.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.creatDateChangedTXT = Utils.findRequiredViewAsType(source, R.id.creatDateChangedTXT, "field 'creatDateChangedTXT'", MyTextView.class);
        target.startAmountChangedTXT = Utils.findRequiredViewAsType(source, R.id.startAmountChangedTXT, "field 'startAmountChangedTXT'", MyTextView.class);
        target.currentAmountDChangedTXT = Utils.findRequiredViewAsType(source, R.id.currentAmountDChangedTXT, "field 'currentAmountDChangedTXT'", MyTextView.class);
        target.percentChangedTXT = Utils.findRequiredViewAsType(source, R.id.percentChangedTXT, "field 'percentChangedTXT'", MyTextView.class);
        target.percentAmountDChangedTXT = Utils.findRequiredViewAsType(source, R.id.percentAmountDChangedTXT, "field 'percentAmountDChangedTXT'", MyTextView.class);
        target.endDateDChangedTXT = Utils.findRequiredViewAsType(source, R.id.endDateDChangedTXT, "field 'endDateDChangedTXT'", MyTextView.class);
        target.closedDateDChangedTXT = Utils.findRequiredViewAsType(source, R.id.closedDateDChangedTXT, "field 'closedDateDChangedTXT'", MyTextView.class);
        target.stateChangedTXT = Utils.findRequiredViewAsType(source, R.id.stateChangedTXT, "field 'stateChangedTXT'", MyTextView.class);
        target.until_dep_closed = Utils.findRequiredViewAsType(source, R.id.until_dep_closed, "field 'until_dep_closed'", MyTextView.class);
        // Clickable views are fetched first and cast separately, because the same view is needed
        // both as a field and as the click source.
        view = Utils.findRequiredView(source, R.id.percentAccountDChangedTXT, "field 'percentAccountDChangedTXT' and method 'onClick'");
        target.percentAccountDChangedTXT = Utils.castView(view, R.id.percentAccountDChangedTXT, "field 'percentAccountDChangedTXT'", MyTextView.class);
        view7f090239 = view;
        // The debouncing listener ignores a second click delivered before the first is handled; it
        // passes the clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainAccountDChangedTXT, "field 'mainAccountDChangedTXT' and method 'onClick'");
        target.mainAccountDChangedTXT = Utils.castView(view, R.id.mainAccountDChangedTXT, "field 'mainAccountDChangedTXT'", MyTextView.class);
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOperations, "field 'btnOperations' and method 'onClick'");
        target.btnOperations = Utils.castView(view, R.id.btnOperations, "field 'btnOperations'", MyButton.class);
        view7f09008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDepositInfoFragment target = this.target;
        // Guards against a second unbind, since the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above.
        this.target = null;

        target.tvName = null;
        target.creatDateChangedTXT = null;
        target.startAmountChangedTXT = null;
        target.currentAmountDChangedTXT = null;
        target.percentChangedTXT = null;
        target.percentAmountDChangedTXT = null;
        target.endDateDChangedTXT = null;
        target.closedDateDChangedTXT = null;
        target.stateChangedTXT = null;
        target.until_dep_closed = null;
        target.percentAccountDChangedTXT = null;
        target.mainAccountDChangedTXT = null;
        target.btnOperations = null;

        // Removing each listener drops the view's reference to the listener, which holds the
        // fragment, so the view no longer keeps the fragment reachable.
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
    }
}
