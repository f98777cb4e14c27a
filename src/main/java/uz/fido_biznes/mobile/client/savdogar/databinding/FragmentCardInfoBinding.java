/*
 * Gives typed access to the six text views of the fragment_card_info layout, which sits under a
 * ScrollView root. Inflate builds the tree and passes the root to bind. Bind looks each text view
 * up in field order and returns a binding holding all six. It throws as soon as one is missing,
 * naming that view.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentCardInfoBinding implements ViewBinding {
  /**
   * The ScrollView root; getRoot returns it, and the six text views lie inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextView tvCardName;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvCardType;

  @NonNull
  public final MyTextView tvExpireDate;

  @NonNull
  public final MyTextView tvOwner;

  @NonNull
  public final MyTextView tvState;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private FragmentCardInfoBinding(@NonNull ScrollView rootView, @NonNull MyTextView tvCardName,
      @NonNull MyTextView tvCardNumber, @NonNull MyTextView tvCardType,
      @NonNull MyTextView tvExpireDate, @NonNull MyTextView tvOwner, @NonNull MyTextView tvState) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvExpireDate = tvExpireDate;
    this.tvOwner = tvOwner;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures the return value is the ScrollView root and not the parent. With
    // attachToParent true, the root is added afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from tvCardName to tvState. For example, if tvExpireDate is absent, the first
   * three succeed, id holds R.id.tvExpireDate when the block breaks, and tvOwner and tvState are
   * never searched.
   */
  @NonNull
  public static FragmentCardInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tvCardName;
      MyTextView tvCardName = rootView.findViewById(R.id.tvCardName);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      MyTextView tvCardNumber = rootView.findViewById(R.id.tvCardNumber);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      MyTextView tvCardType = rootView.findViewById(R.id.tvCardType);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      MyTextView tvExpireDate = rootView.findViewById(R.id.tvExpireDate);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      MyTextView tvOwner = rootView.findViewById(R.id.tvOwner);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvState;
      MyTextView tvState = rootView.findViewById(R.id.tvState);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentCardInfoBinding((ScrollView) rootView, tvCardName, tvCardNumber,
          tvCardType, tvExpireDate, tvOwner, tvState);
    }
    // getResourceName turns the id into its "package:id/name" form for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
