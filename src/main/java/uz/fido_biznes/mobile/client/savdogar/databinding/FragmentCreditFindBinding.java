/*
 * Gives typed, non-null access to the views of the fragment_credit_find layout: an app bar, two
 * passport text fields with their wrapping TextInputLayouts, and a next button. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required id under the
 * root and constructs the holder only when all of them are found. Each final field then points
 * into that one tree for as long as the caller keeps the binding.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentCreditFindBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout; bind casts the root to that
   * type, so a layout whose top element is anything else fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextInputEditText editTextPassportNumber;

  @NonNull
  public final TextInputEditText editTextPassportSeria;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputLayout textInputPassportNumber;

  @NonNull
  public final TextInputLayout textInputPassportSeria;

  private FragmentCreditFindBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextInputEditText editTextPassportNumber,
      @NonNull TextInputEditText editTextPassportSeria, @NonNull Button nextButton,
      @NonNull TextInputLayout textInputPassportNumber,
      @NonNull TextInputLayout textInputPassportSeria) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editTextPassportNumber = editTextPassportNumber;
    this.editTextPassportSeria = editTextPassportSeria;
    this.nextButton = nextButton;
    this.textInputPassportNumber = textInputPassportNumber;
    this.textInputPassportSeria = textInputPassportSeria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is refused here and done by hand below, so attachToParent set to true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_credit_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditFindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The appBar field holds the object returned here, not the raw view found by the lookup.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.editTextPassportNumber;
      TextInputEditText editTextPassportNumber = rootView.findViewById(id);
      if (editTextPassportNumber == null) {
        break missingId;
      }

      id = R.id.editTextPassportSeria;
      TextInputEditText editTextPassportSeria = rootView.findViewById(id);
      if (editTextPassportSeria == null) {
        break missingId;
      }

      // Lookups run in field order. If both editTextPassportSeria and next_button were absent, the
      // exception would name editTextPassportSeria, the first one checked.
      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textInputPassportNumber;
      TextInputLayout textInputPassportNumber = rootView.findViewById(id);
      if (textInputPassportNumber == null) {
        break missingId;
      }

      id = R.id.textInputPassportSeria;
      TextInputLayout textInputPassportSeria = rootView.findViewById(id);
      if (textInputPassportSeria == null) {
        break missingId;
      }

      return new FragmentCreditFindBinding((ConstraintLayout) rootView, binding_appBar,
          editTextPassportNumber, editTextPassportSeria, nextButton, textInputPassportNumber,
          textInputPassportSeria);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // form, so the message names the XML entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
