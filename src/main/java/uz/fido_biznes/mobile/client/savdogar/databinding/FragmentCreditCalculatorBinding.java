/*
 * Binds the fragment_credit_calculator layout, a LinearLayout root with an app bar, a calculate
 * button, an AmountEditText, five TextInputEditTexts, a NestedScrollView and six TextInputLayouts.
 * Both inflate overloads funnel into bind, which checks fifteen IDs in a fixed order. The app bar
 * is converted into a nested AppBarBinding and the rest are cast to their declared types. Only
 * when all fifteen are found does the private constructor store them as public final fields. A
 * missing view aborts the whole bind with the first absent ID.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.utils.custom_views.AmountEditText;

public final class FragmentCreditCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding produced from the view under R.id.appBar, not the View itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final TextInputEditText editTextInitialPerc;

  @NonNull
  public final TextInputEditText editTextLgot;

  @NonNull
  public final TextInputEditText editTextPercent;

  @NonNull
  public final TextInputEditText editTextType;

  /**
   * The view under R.id.et_amount must be an AmountEditText or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AmountEditText etAmount;

  /**
   * Holds the NestedScrollView found under R.id.layout_constraint. The cast in bind requires that
   * type whatever the name suggests.
   */
  @NonNull
  public final NestedScrollView layoutConstraint;

  /**
   * Unlike the other five TextInputLayouts, this one is looked up under a snake-style ID,
   * R.id.text_input_amount. Renaming either side means updating bind.
   */
  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputInitialPerc;

  @NonNull
  public final TextInputLayout textInputLgot;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final TextInputLayout textInputType;

  private FragmentCreditCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull Button calculateButton,
      @NonNull TextInputEditText editTextDate, @NonNull TextInputEditText editTextInitialPerc,
      @NonNull TextInputEditText editTextLgot, @NonNull TextInputEditText editTextPercent,
      @NonNull TextInputEditText editTextType, @NonNull AmountEditText etAmount,
      @NonNull NestedScrollView layoutConstraint, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputDate, @NonNull TextInputLayout textInputInitialPerc,
      @NonNull TextInputLayout textInputLgot, @NonNull TextInputLayout textInputPercent,
      @NonNull TextInputLayout textInputType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculateButton = calculateButton;
    this.editTextDate = editTextDate;
    this.editTextInitialPerc = editTextInitialPerc;
    this.editTextLgot = editTextLgot;
    this.editTextPercent = editTextPercent;
    this.editTextType = editTextType;
    this.etAmount = etAmount;
    this.layoutConstraint = layoutConstraint;
    this.textInputAmount = textInputAmount;
    this.textInputDate = textInputDate;
    this.textInputInitialPerc = textInputInitialPerc;
    this.textInputLgot = textInputLgot;
    this.textInputPercent = textInputPercent;
    this.textInputType = textInputType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually when requested, so bind always receives
    // this layout's root. The parent then only supplies layout params; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCalculatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      // Kept as a plain View because AppBarBinding.bind takes it as is. A null here exits through
      // missingId like any other absent view.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Executed before the fourteen remaining lookups, so a failure inside AppBarBinding.bind
      // propagates out of this method ahead of any missing-ID report.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.calculate_button;
      Button calculateButton = (Button) rootView.findViewById(id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      TextInputEditText editTextDate = (TextInputEditText) rootView.findViewById(id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.editTextInitialPerc;
      TextInputEditText editTextInitialPerc = (TextInputEditText) rootView.findViewById(id);
      if (editTextInitialPerc == null) {
        break missingId;
      }

      id = R.id.editTextLgot;
      TextInputEditText editTextLgot = (TextInputEditText) rootView.findViewById(id);
      if (editTextLgot == null) {
        break missingId;
      }

      id = R.id.editTextPercent;
      TextInputEditText editTextPercent = (TextInputEditText) rootView.findViewById(id);
      if (editTextPercent == null) {
        break missingId;
      }

      id = R.id.editTextType;
      TextInputEditText editTextType = (TextInputEditText) rootView.findViewById(id);
      if (editTextType == null) {
        break missingId;
      }

      // The amount field uses the snake-style ID et_amount while its field is etAmount. The two
      // names must stay paired.
      id = R.id.et_amount;
      AmountEditText etAmount = (AmountEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      NestedScrollView layoutConstraint = (NestedScrollView) rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = (TextInputLayout) rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputDate;
      TextInputLayout textInputDate = (TextInputLayout) rootView.findViewById(id);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.textInputInitialPerc;
      TextInputLayout textInputInitialPerc = (TextInputLayout) rootView.findViewById(id);
      if (textInputInitialPerc == null) {
        break missingId;
      }

      id = R.id.textInputLgot;
      TextInputLayout textInputLgot = (TextInputLayout) rootView.findViewById(id);
      if (textInputLgot == null) {
        break missingId;
      }

      id = R.id.textInputPercent;
      TextInputLayout textInputPercent = (TextInputLayout) rootView.findViewById(id);
      if (textInputPercent == null) {
        break missingId;
      }

      id = R.id.textInputType;
      TextInputLayout textInputType = (TextInputLayout) rootView.findViewById(id);
      if (textInputType == null) {
        break missingId;
      }

      // Only reached with all fifteen views non-null. Arguments follow constructor order, and the
      // root must be a LinearLayout for this cast to succeed.
      return new FragmentCreditCalculatorBinding((LinearLayout) rootView, binding_appBar,
          calculateButton, editTextDate, editTextInitialPerc, editTextLgot, editTextPercent,
          editTextType, etAmount, layoutConstraint, textInputAmount, textInputDate,
          textInputInitialPerc, textInputLgot, textInputPercent, textInputType);
    }
    // Resolves the last assigned id to a resource name. For example, if textInputLgot and
    // textInputType are both missing, the message names textInputLgot, since it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
