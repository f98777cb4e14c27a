/*
 * Inflates the recycler_monitoring layout and keeps typed references to its LinearLayout root and
 * five MyTextView children for amount, currency, date, tvDateInMinutes and name. Both inflate
 * overloads lead to bind, which looks up each child by ID and hands them to the private
 * constructor. bind on its own accepts any already inflated view that carries the same IDs.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final MyTextView tvDate;

  @NonNull
  public final MyTextView tvDateInMinutes;

  @NonNull
  public final MyTextView tvName;

  private RecyclerMonitoringBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvAmount,
      @NonNull MyTextView tvCurrency, @NonNull MyTextView tvDate,
      @NonNull MyTextView tvDateInMinutes, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDateInMinutes = tvDateInMinutes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root's XML layout_ attributes are not applied
    // as layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for parent without
    // adding it. The addition happens separately so that bind gets the row root rather than
    // parent.
    View root = inflater.inflate(R.layout.recycler_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMonitoringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants. The first ID that resolves to null
    // ends the block with id left on that ID, and the lookups after it are skipped.
    missingId: {
      id = R.id.tvAmount;
      MyTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      MyTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MyTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateInMinutes;
      MyTextView tvDateInMinutes = rootView.findViewById(id);
      if (tvDateInMinutes == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. When control reaches this line,
      // all five children were found, so no field of the new instance is null.
      return new RecyclerMonitoringBinding((LinearLayout) rootView, tvAmount, tvCurrency, tvDate,
          tvDateInMinutes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
