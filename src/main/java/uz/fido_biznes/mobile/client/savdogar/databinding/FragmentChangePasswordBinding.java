/*
 * Binds the change-password layout to typed references for its root, one button, one edit text and
 * the text-input wrapper around it. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already-inflated view to bind directly. bind looks up each child by
 * id in a fixed order and throws at the first one that is absent, naming that child's resource, so
 * a returned instance always holds all three children.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns the same view that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnChangePassword;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final TextInputLayout textInputPassword;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnChangePassword, @NonNull MyEditText etPassword,
      @NonNull TextInputLayout textInputPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etPassword = etPassword;
    this.textInputPassword = textInputPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, so bind receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a break leaves this block, it names the view that
    // was missing.
    missingId: {
      id = R.id.btnChangePassword;
      MyButton btnChangePassword = rootView.findViewById(R.id.btnChangePassword);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(R.id.text_input_password);
      if (textInputPassword == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnChangePassword,
          etPassword, textInputPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
