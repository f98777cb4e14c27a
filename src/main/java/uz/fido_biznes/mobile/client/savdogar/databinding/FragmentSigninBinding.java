/*
 * Gives typed access to the views of the fragment_signin layout, whose root is a LinearLayout.
 * inflate loads the layout unattached, optionally adds it to a parent, then passes the root to
 * bind. bind can also be called on its own with a root inflated elsewhere. It resolves nine views,
 * among them two MyButton instances, a MaskEditText and two TextInputLayout wrappers. It either
 * returns a fully populated binding or throws for the first id it cannot find.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentSigninBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another class fails with a
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnRegister;

  @NonNull
  public final MyButton btnSignIN;

  /**
   * Field names are camel case forms of the snake case ids used to look them up. For example,
   * R.id.et_password fills etPassword and R.id.text_input_phone fills textInputPhone.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView ivLangImg;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextView tvForgotPass;

  private FragmentSigninBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnRegister,
      @NonNull MyButton btnSignIN, @NonNull EditText etPassword, @NonNull MaskEditText etPhone,
      @NonNull LinearLayout imgLayout, @NonNull ImageView ivLangImg,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull TextView tvForgotPass) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSignIN = btnSignIN;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgLayout = imgLayout;
    this.ivLangImg = ivLangImg;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.tvForgotPass = tvForgotPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because with true the root is
   * added to parent directly.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the return value
    // stays the layout root for bind. The attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out with id holding that view's id, and no
    // later views are checked.
    missingId: {
      id = R.id.btnRegister;
      MyButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIN;
      MyButton btnSignIN = rootView.findViewById(id);
      if (btnSignIN == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The generic findViewById result is cast to MaskEditText here. A view with this id but of
      // another class therefore throws a ClassCastException instead of taking the missing-view
      // path.
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.ivLangImg;
      ImageView ivLangImg = rootView.findViewById(id);
      if (ivLangImg == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.tvForgotPass;
      TextView tvForgotPass = rootView.findViewById(id);
      if (tvForgotPass == null) {
        break missingId;
      }

      // Reached only once all nine references are non-null, which matches the @NonNull fields.
      return new FragmentSigninBinding((LinearLayout) rootView, btnRegister, btnSignIN, etPassword,
          etPhone, imgLayout, ivLangImg, textInputPassword, textInputPhone, tvForgotPass);
    }
    // Example: if tvForgotPass is absent while the other eight exist, id is R.id.tvForgotPass at
    // this point and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
