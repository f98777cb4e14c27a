/*
 * Binds the credit-creation layout: an app bar, an available-amount block, a create button, three
 * text input edit texts plus an amount field, and the four text-input wrappers. inflate loads the
 * layout and passes its root to bind. bind checks the app bar first and wraps it in a nested
 * AppBarBinding. It then checks the remaining twelve views in order, throwing for the first one
 * that is absent.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.utils.custom_views.AmountEditText;

public final class FragmentCreateCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object for the subtree under R.id.appBar rather
   * than a view, so the app bar's children are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView availableAmount;

  /**
   * This is bound as a ConstraintLayout, so the element with this id must be one or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout availableAmountLayout;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextInputEditText editTextInsurance;

  @NonNull
  public final TextInputEditText editTextProvider;

  @NonNull
  public final TextInputEditText editTextPurpose;

  /**
   * etAmount uses the app's AmountEditText type, while the other three entry fields are
   * TextInputEditText. The layout must use those exact types, or subclasses, for these ids.
   */
  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final TextView textAvailableAmount;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputInsurance;

  @NonNull
  public final TextInputLayout textInputProvider;

  @NonNull
  public final TextInputLayout textInputPurpose;

  private FragmentCreateCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextView availableAmount,
      @NonNull ConstraintLayout availableAmountLayout, @NonNull Button createButton,
      @NonNull TextInputEditText editTextInsurance, @NonNull TextInputEditText editTextProvider,
      @NonNull TextInputEditText editTextPurpose, @NonNull AmountEditText etAmount,
      @NonNull TextView textAvailableAmount, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputInsurance, @NonNull TextInputLayout textInputProvider,
      @NonNull TextInputLayout textInputPurpose) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.availableAmount = availableAmount;
    this.availableAmountLayout = availableAmountLayout;
    this.createButton = createButton;
    this.editTextInsurance = editTextInsurance;
    this.editTextProvider = editTextProvider;
    this.editTextPurpose = editTextPurpose;
    this.etAmount = etAmount;
    this.textAvailableAmount = textAvailableAmount;
    this.textInputAmount = textInputAmount;
    this.textInputInsurance = textInputInsurance;
    this.textInputProvider = textInputProvider;
    this.textInputPurpose = textInputPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when requested. A null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is first checked for presence as a plain View. Only then is AppBarBinding.bind
      // called on it, and any exception that call throws leaves this method directly without
      // reaching the message below.
      id = R.id.appBar;
      View appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even if a later
      // view such as create_button is missing and the method then throws.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.available_amount;
      TextView availableAmount = rootView.findViewById(R.id.available_amount);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.available_amount_layout;
      ConstraintLayout availableAmountLayout = rootView.findViewById(R.id.available_amount_layout);
      if (availableAmountLayout == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = rootView.findViewById(R.id.create_button);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.editTextInsurance;
      TextInputEditText editTextInsurance = rootView.findViewById(R.id.editTextInsurance);
      if (editTextInsurance == null) {
        break missingId;
      }

      id = R.id.editTextProvider;
      TextInputEditText editTextProvider = rootView.findViewById(R.id.editTextProvider);
      if (editTextProvider == null) {
        break missingId;
      }

      id = R.id.editTextPurpose;
      TextInputEditText editTextPurpose = rootView.findViewById(R.id.editTextPurpose);
      if (editTextPurpose == null) {
        break missingId;
      }

      // Example: with every view present except et_amount, the seven earlier checks pass, id
      // becomes R.id.et_amount, the lookup returns null, and the thrown message names that id's
      // resource entry.
      id = R.id.et_amount;
      AmountEditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.text_available_amount;
      TextView textAvailableAmount = rootView.findViewById(R.id.text_available_amount);
      if (textAvailableAmount == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(R.id.text_input_amount);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputInsurance;
      TextInputLayout textInputInsurance = rootView.findViewById(R.id.textInputInsurance);
      if (textInputInsurance == null) {
        break missingId;
      }

      id = R.id.textInputProvider;
      TextInputLayout textInputProvider = rootView.findViewById(R.id.textInputProvider);
      if (textInputProvider == null) {
        break missingId;
      }

      id = R.id.textInputPurpose;
      TextInputLayout textInputPurpose = rootView.findViewById(R.id.textInputPurpose);
      if (textInputPurpose == null) {
        break missingId;
      }

      // The nested app-bar binding, not the raw view, is stored in appBar. The root cast requires
      // a ConstraintLayout at the top of the layout.
      return new FragmentCreateCreditBinding((ConstraintLayout) rootView, binding_appBar,
          availableAmount, availableAmountLayout, createButton, editTextInsurance, editTextProvider,
          editTextPurpose, etAmount, textAvailableAmount, textInputAmount, textInputInsurance,
          textInputProvider, textInputPurpose);
    }
    // getResourceName turns the saved integer id into its full resource name for the message. An
    // id unknown to the resources would instead raise a resource-not-found error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
