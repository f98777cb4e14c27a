/*
 * Gives typed access to the dialog_card_operations layout: a LinearLayout root with two MyButtons,
 * a MyEditText, a RadioGroup, a TextInputLayout and two MyTextViews. inflate defers to bind, which
 * looks each of the seven children up by id and throws on the first one that is absent. The
 * resulting fields are final, so a binding stays tied to the tree it was built from.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

@SuppressWarnings("unused")
public final class DialogCardOperationsBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type when constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btn1;

  @NonNull
  public final MyButton btn2;

  @NonNull
  public final MyEditText etText;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Looked up by R.id.text_input; renaming that id in the layout requires changing the lookup in
   * bind.
   */
  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvTitle;

  private DialogCardOperationsBinding(@NonNull LinearLayout rootView, @NonNull MyButton btn1,
      @NonNull MyButton btn2, @NonNull MyEditText etText, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout textInput, @NonNull MyTextView tvDescription,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.etText = etText;
    this.radioGroup = radioGroup;
    this.textInput = textInput;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; with true the inflater would return
    // parent instead. addView attaches afterwards and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_card_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardOperationsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: a layout lacking radioGroup leaves the block with id equal to R.id.radioGroup.
    // textInput, tvDescription and tvTitle are not searched, and the message names radioGroup.
    missingId: {
      id = R.id.btn1;
      MyButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MyButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.etText;
      MyEditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MyTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCardOperationsBinding((LinearLayout) rootView, btn1, btn2, etText,
          radioGroup, textInput, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
