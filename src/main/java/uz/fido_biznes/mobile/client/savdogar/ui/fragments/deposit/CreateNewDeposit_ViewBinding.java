/*
 * Binds CreateNewDeposit's five view fields by id, failing if any view is missing or of the wrong
 * type. Clicks on the card field and on the create button go to the fragment's onClick through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind() nulls the fields and
 * removes both click listeners.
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

public class CreateNewDeposit_ViewBinding implements Unbinder {
    private CreateNewDeposit target;

    /**
     * Kept apart from the fragment's fields so unbind can still reach these two views and clear
     * their listeners after it has nulled the target's fields.
     */
    private View etCardNumberView;
    private View btnCreateDepositView;

    @UiThread
    public CreateNewDeposit_ViewBinding(final CreateNewDeposit target, View source) {
        this.target = target;

        View view;
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyEditText.class);
        // The card field is looked up once and then cast, because the same view serves both as a
        // bound field and as a click source.
        view = Utils.findRequiredView(source, R.id.etCardNumber, "field 'etCardNumber' and method 'onClick'");
        target.etCardNumber = Utils.castView(view, R.id.etCardNumber, "field 'etCardNumber'", MyEditText.class);
        etCardNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCreateDeposit, "field 'btnCreateDeposit' and method 'onClick'");
        target.btnCreateDeposit = Utils.castView(view, R.id.btnCreateDeposit, "field 'btnCreateDeposit'", MyButton.class);
        btnCreateDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textInputCard = Utils.findRequiredViewAsType(source, R.id.textInputCard, "field 'textInputCard'", TextInputLayout.class);
        target.textInputAmount = Utils.findRequiredViewAsType(source, R.id.textInputAmount, "field 'textInputAmount'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewDeposit target = this.target;
        // A second call throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAmount = null;
        target.etCardNumber = null;
        target.btnCreateDeposit = null;
        target.textInputCard = null;
        target.textInputAmount = null;


        // The anonymous listeners capture the target fragment, so removing them stops these views
        // from keeping the fragment reachable.
        etCardNumberView.setOnClickListener(null);
        etCardNumberView = null;
        btnCreateDepositView.setOnClickListener(null);
        btnCreateDepositView = null;
    }
}
