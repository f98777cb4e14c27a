/*
 * Binds a card input layout whose root is itself the TextInputLayout, holding one required
 * MyEditText. inflate creates the tree and calls bind. bind finds the edit text by ID and throws
 * naming et_card_sender if it is absent, or else returns the holder.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public final class ChooseCardBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MyEditText etCardSender;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by an ID lookup.
   */
  @NonNull
  public final TextInputLayout textInputCardSender;

  private ChooseCardBinding(@NonNull TextInputLayout rootView, @NonNull MyEditText etCardSender,
      @NonNull TextInputLayout textInputCardSender) {
    this.rootView = rootView;
    this.etCardSender = etCardSender;
    this.textInputCardSender = textInputCardSender;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the input is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_card_sender;
      MyEditText etCardSender = rootView.findViewById(id);
      if (etCardSender == null) {
        break missingId;
      }

      // The root doubles as this field, so a root that is not a TextInputLayout fails here with
      // ClassCastException, after the edit text lookup succeeded.
      TextInputLayout textInputCardSender = (TextInputLayout) rootView;

      return new ChooseCardBinding((TextInputLayout) rootView, etCardSender, textInputCardSender);
    }
    // Only et_card_sender can reach this point, so the message always ends in id/et_card_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
