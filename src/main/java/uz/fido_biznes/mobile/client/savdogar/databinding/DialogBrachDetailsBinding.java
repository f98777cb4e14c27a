/*
 * Gives typed access to the dialog_brach_details layout: a LinearLayout root with a
 * FloatingActionButton, an ImageView and six MyTextViews. Both inflate overloads pass the new
 * root, attached to a parent or not, to bind. bind resolves the eight children by id in
 * declaration order and constructs the binding only after all of them are found. The fields are
 * final and non-null, so code using a binding never needs to null-check them.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

@SuppressWarnings("unused")
public final class DialogBrachDetailsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root view to it; any other root type fails with
   * ClassCastException when the binding is constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MyTextView tvAddress;

  @NonNull
  public final MyTextView tvHelpline;

  @NonNull
  public final MyTextView tvPhone;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final MyTextView tvTransport;

  @NonNull
  public final MyTextView tvWorkingDays;

  private DialogBrachDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView ivCancel,
      @NonNull MyTextView tvAddress, @NonNull MyTextView tvHelpline, @NonNull MyTextView tvPhone,
      @NonNull MyTextView tvTitle, @NonNull MyTextView tvTransport,
      @NonNull MyTextView tvWorkingDays) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivCancel = ivCancel;
    this.tvAddress = tvAddress;
    this.tvHelpline = tvHelpline;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTransport = tvTransport;
    this.tvWorkingDays = tvWorkingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root; with true the inflater would
    // return parent, and bind would search the wrong view. addView handles attaching, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_brach_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrachDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run from fab to tvWorkingDays. If, say, tvPhone is missing, the block is left with
    // id set to R.id.tvPhone, the lookups for tvTitle, tvTransport and tvWorkingDays are skipped,
    // and the message names tvPhone.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MyTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvHelpline;
      MyTextView tvHelpline = rootView.findViewById(id);
      if (tvHelpline == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      MyTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransport;
      MyTextView tvTransport = rootView.findViewById(id);
      if (tvTransport == null) {
        break missingId;
      }

      id = R.id.tvWorkingDays;
      MyTextView tvWorkingDays = rootView.findViewById(id);
      if (tvWorkingDays == null) {
        break missingId;
      }

      return new DialogBrachDetailsBinding((LinearLayout) rootView, fab, ivCancel, tvAddress,
          tvHelpline, tvPhone, tvTitle, tvTransport, tvWorkingDays);
    }
    // getResourceName turns the int id into its package-qualified resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
