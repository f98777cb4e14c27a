/*
 * Binds the SMS-connect form, which holds three masked edit texts, their three text-input wrappers
 * and a connect button under a constraint root. bind finds each child by id: the button first,
 * then the edit texts, then the wrappers. It throws a NullPointerException naming the first child
 * not found, so callers get either a complete binding or an exception, never a partial one.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentConnectSmsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyButton buttonConnect;

  /**
   * The three MaskEditText fields and three TextInputLayout fields are separate lookups. Nothing
   * here checks that an edit text sits inside its wrapper; that pairing is left entirely to the
   * layout.
   */
  @NonNull
  public final MaskEditText etCardExpire;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MaskEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputPhone;

  private FragmentConnectSmsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyButton buttonConnect, @NonNull MaskEditText etCardExpire,
      @NonNull MaskEditText etCardNumber, @NonNull MaskEditText etPhoneNumber,
      @NonNull TextInputLayout textInputCardNumber, @NonNull TextInputLayout textInputDate,
      @NonNull TextInputLayout textInputPhone) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.etCardExpire = etCardExpire;
    this.etCardNumber = etCardNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputDate = textInputDate;
    this.textInputPhone = textInputPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only as a source of layout params. Adding the view
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_connect_sms_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. When several views are missing,
    // the message names the earliest in that order, so buttonConnect is reported before any edit
    // text.
    missingId: {
      id = R.id.buttonConnect;
      MyButton buttonConnect = rootView.findViewById(R.id.buttonConnect);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.et_card_expire;
      MaskEditText etCardExpire = rootView.findViewById(R.id.et_card_expire);
      if (etCardExpire == null) {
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

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(R.id.text_input_card_number);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_date;
      TextInputLayout textInputDate = rootView.findViewById(R.id.text_input_date);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(R.id.text_input_phone);
      if (textInputPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all seven lookups have already succeeded.
      return new FragmentConnectSmsInfoBinding((ConstraintLayout) rootView, buttonConnect,
          etCardExpire, etCardNumber, etPhoneNumber, textInputCardNumber, textInputDate,
          textInputPhone);
    }
    // This is reached only through a break, and id still holds the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
