/*
 * Connects a SignIn fragment to its inflated view: it looks up each annotated view by id, stores
 * it in the fragment's fields, and sends clicks on the four clickable views to SignIn.onClick. It
 * keeps its own references to those clickable views so that unbind() can remove their listeners.
 * unbind() then clears the fragment's fields, and it can run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;

public class SignIn_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private SignIn target;

  /**
   * Each of these four fields holds one clickable view, kept only so that unbind() can detach its
   * click listener.
   */
  private View view7f090095;

  private View view7f090092;

  private View view7f090191;

  private View view7f090332;

  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail here instead
   * of leaving a null field for later.
   */
  public SignIn_ViewBinding(SignIn target, View source) {
    this.target = target;

    View view;
    target.text_input_phone = Utils.findRequiredViewAsType(source, R.id.text_input_phone, "field 'text_input_phone'", TextInputLayout.class);
    target.text_input_password = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'text_input_password'", TextInputLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", MaskEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.imgLanguage = Utils.findRequiredViewAsType(source, R.id.ivLangImg, "field 'imgLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSignIN, "method 'onClick'");
    view7f090095 = view;
    // ButterKnife's debouncing listener drops quick repeated clicks, so a double tap on sign-in
    // goes to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLayout, "method 'onClick'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "method 'onClick'");
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignIn target = this.target;
    // Reading the target into a local and nulling the field first makes any later call throw
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_input_phone = null;
    target.text_input_password = null;
    target.et_phone = null;
    target.et_password = null;
    target.imgLanguage = null;

    // Removing the listeners ends the views' hold on the anonymous classes, which in turn point at
    // the fragment.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
  }
}
