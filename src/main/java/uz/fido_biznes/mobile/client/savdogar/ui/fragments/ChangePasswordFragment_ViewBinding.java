/*
 * Connects ChangePasswordFragment to its inflated layout. The constructor finds the password field
 * and its input layout by id, stores them in the fragment, and routes clicks on the change button
 * to the fragment's onClick. unbind() undoes all of it. The button view is kept here only so its
 * listener can be removed later.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View btnChangePasswordView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", MyEditText.class);
    target.text_input_password = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'text_input_password'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onClick'");
    btnChangePasswordView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind() throws, because the first call has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.text_input_password = null;

    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
