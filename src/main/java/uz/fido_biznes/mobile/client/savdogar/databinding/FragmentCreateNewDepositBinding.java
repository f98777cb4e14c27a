/*
 * Binds the fragment_create_new_deposit layout, a RelativeLayout root holding one MyButton, two
 * MyEditText inputs and two TextInputLayouts. Both inflate overloads end in bind, which resolves
 * every child by ID before the private constructor runs. An instance is therefore never built with
 * a null field. Its references stay tied to the single view tree it was bound from.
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
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public final class FragmentCreateNewDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnCreateDeposit;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCard;

  private FragmentCreateNewDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnCreateDeposit, @NonNull MyEditText etAmount,
      @NonNull MyEditText etCardNumber, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputCard) {
    this.rootView = rootView;
    this.btnCreateDeposit = btnCreateDeposit;
    this.etAmount = etAmount;
    this.etCardNumber = etCardNumber;
    this.textInputAmount = textInputAmount;
    this.textInputCard = textInputCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated without container layout params
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so bind receives
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_new_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewDepositBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCreateDeposit;
      MyButton btnCreateDeposit = (MyButton) rootView.findViewById(id);
      if (btnCreateDeposit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      MyEditText etAmount = (MyEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      MyEditText etCardNumber = (MyEditText) rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = (TextInputLayout) rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputCard;
      TextInputLayout textInputCard = (TextInputLayout) rootView.findViewById(id);
      if (textInputCard == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The cast requires the layout's root
      // element to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new FragmentCreateNewDepositBinding((RelativeLayout) rootView, btnCreateDeposit,
          etAmount, etCardNumber, textInputAmount, textInputCard);
    }
    // id still holds the ID that failed. For example, if etAmount and etCardNumber are both
    // absent, only etAmount is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
