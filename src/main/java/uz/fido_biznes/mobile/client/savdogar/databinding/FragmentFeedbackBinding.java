/*
 * Gives typed access to the views of the fragment_feedback layout: a RelativeLayout root, one
 * MyButton, five MaskEditText inputs and five TextInputLayout containers. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind looks up every required
 * view by id and either returns a binding that holds all of them or throws, naming the first id it
 * could not find. Callers read the public final fields directly and call getRoot to get the view
 * to display.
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
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnSend;

  @NonNull
  public final TextInputLayout emailId;

  @NonNull
  public final MaskEditText etEmail;

  @NonNull
  public final MaskEditText etName;

  @NonNull
  public final MaskEditText etPhoneNumber;

  @NonNull
  public final MaskEditText etTextArea;

  @NonNull
  public final MaskEditText etTheme;

  @NonNull
  public final TextInputLayout fioId;

  @NonNull
  public final TextInputLayout phoneId;

  @NonNull
  public final TextInputLayout textId;

  @NonNull
  public final TextInputLayout textInputTheme;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnSend,
      @NonNull TextInputLayout emailId, @NonNull MaskEditText etEmail, @NonNull MaskEditText etName,
      @NonNull MaskEditText etPhoneNumber, @NonNull MaskEditText etTextArea,
      @NonNull MaskEditText etTheme, @NonNull TextInputLayout fioId,
      @NonNull TextInputLayout phoneId, @NonNull TextInputLayout textId,
      @NonNull TextInputLayout textInputTheme) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.emailId = emailId;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etTextArea = etTextArea;
    this.etTheme = etTheme;
    this.fioId = fioId;
    this.phoneId = phoneId;
    this.textId = textId;
    this.textInputTheme = textInputTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done by hand below. With true,
    // LayoutInflater.inflate returns the parent rather than the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so any view whose tree holds all eleven
   * ids can be bound, but the root itself must be a RelativeLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands after the block, so reaching that code means a lookup
    // failed and id still holds the failing id. For example, if et_email is absent, id is
    // R.id.et_email at the break and the message names et_email, not btnSend.
    missingId: {
      id = R.id.btnSend;
      MyButton btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextInputLayout emailId = rootView.findViewById(R.id.email_id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.et_email;
      MaskEditText etEmail = rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaskEditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaskEditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_textArea;
      MaskEditText etTextArea = rootView.findViewById(R.id.et_textArea);
      if (etTextArea == null) {
        break missingId;
      }

      id = R.id.et_theme;
      MaskEditText etTheme = rootView.findViewById(R.id.et_theme);
      if (etTheme == null) {
        break missingId;
      }

      id = R.id.fio_id;
      TextInputLayout fioId = rootView.findViewById(R.id.fio_id);
      if (fioId == null) {
        break missingId;
      }

      id = R.id.phone_id;
      TextInputLayout phoneId = rootView.findViewById(R.id.phone_id);
      if (phoneId == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextInputLayout textId = rootView.findViewById(R.id.text_id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_input_theme;
      TextInputLayout textInputTheme = rootView.findViewById(R.id.text_input_theme);
      if (textInputTheme == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, btnSend, emailId, etEmail,
          etName, etPhoneNumber, etTextArea, etTheme, fioId, phoneId, textId, textInputTheme);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
