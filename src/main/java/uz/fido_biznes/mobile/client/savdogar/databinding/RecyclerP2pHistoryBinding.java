/*
 * Inflates the recycler_p2p_history layout and exposes its ConstraintLayout root with two
 * MyTextView children, textCard and textName. Both inflate overloads finish in bind, which checks
 * both IDs in order and builds the instance through the private constructor.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerP2pHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView textCard;

  @NonNull
  public final MyTextView textName;

  private RecyclerP2pHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView textCard, @NonNull MyTextView textName) {
    this.rootView = rootView;
    this.textCard = textCard;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerP2pHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerP2pHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated root. When attachToParent is true,
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.recycler_p2p_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerP2pHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If textCard is missing, the break happens before textName is searched, so only the first
    // missing ID is ever reported.
    missingId: {
      id = R.id.textCard;
      MyTextView textCard = rootView.findViewById(id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.textName;
      MyTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerP2pHistoryBinding((ConstraintLayout) rootView, textCard, textName);
    }
    // getResourceName converts the numeric ID into readable package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
