/*
 * Gives typed access to the views of the fragment_add_card layout, so callers do not need repeated
 * lookups. Both inflate methods build the view tree and pass its root to bind. Bind finds eight
 * child views by id and returns a binding that holds all of them. If any view is absent, it throws
 * and names the first missing id. Every field is final and is set once in the private constructor,
 * so a binding exists only when all views are present.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentAddCardBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; getRoot returns it, and every public view field is one of
   * its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnAddCard;

  @NonNull
  public final MaskEditText etCardExpire;

  @NonNull
  public final MaskEditText etCardName;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextInputLayout textInputCardName;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputDate;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private FragmentAddCardBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnAddCard,
      @NonNull MaskEditText etCardExpire, @NonNull MaskEditText etCardName,
      @NonNull MaskEditText etCardNumber, @NonNull Switch switchButton,
      @NonNull TextInputLayout textInputCardName, @NonNull TextInputLayout textInputCardNumber,
      @NonNull TextInputLayout textInputDate) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.etCardExpire = etCardExpire;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.switchButton = switchButton;
    this.textInputCardName = textInputCardName;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputDate = textInputDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and gets no layout parameters
   * from any parent.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent, and bind searches the right tree. Attaching happens afterwards through
    // addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById in field order and stops at the first null. For example,
   * if btnAddCard and et_card_expire are found but et_card_name is not, id still holds
   * R.id.et_card_name at the break, so the error names that view and the later lookups never run.
   */
  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddCard;
      MyButton btnAddCard = rootView.findViewById(R.id.btnAddCard);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.et_card_expire;
      MaskEditText etCardExpire = rootView.findViewById(R.id.et_card_expire);
      if (etCardExpire == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      MaskEditText etCardName = rootView.findViewById(R.id.et_card_name);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskEditText etCardNumber = rootView.findViewById(R.id.et_card_number);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = rootView.findViewById(R.id.switchButton);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_input_card_name;
      TextInputLayout textInputCardName = rootView.findViewById(R.id.text_input_card_name);
      if (textInputCardName == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new FragmentAddCardBinding((RelativeLayout) rootView, btnAddCard, etCardExpire,
          etCardName, etCardNumber, switchButton, textInputCardName, textInputCardNumber,
          textInputDate);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
