/*
 * Collects nine views of fragment_credit_operation for outside code: an app bar, a provider text
 * field and its input layout, an AmountEditText and its input layout, a NestedScrollView,
 * TextViews named maxAmount and textMaxAmount, and a pay button. Control runs from either inflate
 * overload into bind. bind checks each id in a fixed order and either builds the holder with all
 * of them or throws naming the first absent id. The fields are final and public, so callers read
 * views straight off the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.utils.custom_views.AmountEditText;

public final class FragmentCreditOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextInputEditText editTextProvider;

  /**
   * AmountEditText is a view class from the app's utils package; the element with id et_amount
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AmountEditText etAmount;

  /**
   * Typed as NestedScrollView, so the view found under id layout_constraint must be one, or a
   * ClassCastException follows in bind.
   */
  @NonNull
  public final NestedScrollView layoutConstraint;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputProvider;

  @NonNull
  public final TextView textMaxAmount;

  /**
   * Private; only bind calls it, and only after all ten references are known to be non-null.
   */
  private FragmentCreditOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextInputEditText editTextProvider,
      @NonNull AmountEditText etAmount, @NonNull NestedScrollView layoutConstraint,
      @NonNull TextView maxAmount, @NonNull Button payButton,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputProvider,
      @NonNull TextView textMaxAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editTextProvider = editTextProvider;
    this.etAmount = etAmount;
    this.layoutConstraint = layoutConstraint;
    this.maxAmount = maxAmount;
    this.payButton = payButton;
    this.textInputAmount = textInputAmount;
    this.textInputProvider = textInputProvider;
    this.textMaxAmount = textMaxAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens through addView
    // below, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_credit_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.editTextProvider;
      TextInputEditText editTextProvider = rootView.findViewById(id);
      if (editTextProvider == null) {
        break missingId;
      }

      // Ids here mix styles, such as et_amount and editTextProvider. Each constant must match the
      // XML exactly, and renaming one in the layout removes the R.id constant this line refers to.
      id = R.id.et_amount;
      AmountEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      NestedScrollView layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.max_amount;
      TextView maxAmount = rootView.findViewById(id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputProvider;
      TextInputLayout textInputProvider = rootView.findViewById(id);
      if (textInputProvider == null) {
        break missingId;
      }

      id = R.id.text_max_amount;
      TextView textMaxAmount = rootView.findViewById(id);
      if (textMaxAmount == null) {
        break missingId;
      }

      return new FragmentCreditOperationBinding((ConstraintLayout) rootView, binding_appBar,
          editTextProvider, etAmount, layoutConstraint, maxAmount, payButton, textInputAmount,
          textInputProvider, textMaxAmount);
    }
    // For example, if the pay button and everything after it are absent, id is R.id.pay_button
    // here, so only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
