/*
 * Binds the recycler_filter_dates layout, a CardView root with a single MyTextView label, so
 * callers reach the label through a field. inflate builds the tree and bind checks for the label
 * before wrapping the root.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerFilterDatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyTextView tvName;

  private RecyclerFilterDatesBinding(@NonNull CardView rootView, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFilterDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFilterDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.recycler_filter_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFilterDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerFilterDatesBinding((CardView) rootView, tvName);
    }
    // Reached only when tvName was not found, so id is always R.id.tvName here and the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
