/*
 * Gives typed access to the views of the fragment_forgot_password layout: a LinearLayout root, a
 * send button, two masked inputs with their TextInputLayout containers, a back ImageView and a
 * Toolbar. inflate creates the tree and defers to bind, which checks the seven ids in a fixed
 * order. bind stops at the first one that is absent and throws with that id's resource name. On
 * success, every field is non-null and none of them changes afterwards.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSend;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MaskEditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final Toolbar toolBAR2;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSend,
      @NonNull MaskEditText etCardNumber, @NonNull MaskEditText etPhoneNumber,
      @NonNull ImageView ivBack, @NonNull TextInputLayout textInputCardNumber,
      @NonNull TextInputLayout textInputPhone, @NonNull Toolbar toolBAR2) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCardNumber = etCardNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputPhone = textInputPhone;
    this.toolBAR2 = toolBAR2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. Attaching is
    // done separately so the parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The order of the checks decides which id is reported when several are missing. If both
    // iv_back and toolBAR2 are absent, only iv_back appears in the message, because its break
    // comes first.
    missingId: {
      id = R.id.btnSend;
      MyButton btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskEditText etCardNumber = rootView.findViewById(R.id.et_card_number);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaskEditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(R.id.text_input_card_number);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(R.id.text_input_phone);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.toolBAR2;
      Toolbar toolBAR2 = rootView.findViewById(R.id.toolBAR2);
      if (toolBAR2 == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, btnSend, etCardNumber,
          etPhoneNumber, ivBack, textInputCardNumber, textInputPhone, toolBAR2);
    }
    // Converts the failing numeric id into a resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
