/*
 * Binds one item_local_monitoring item, a ConstraintLayout holding three TextView instances found
 * by name, date and amount ids. inflate creates the item and passes its root to bind. bind looks
 * up each text view by id and throws naming the first one missing.
 * ItemLocalMonitoringHeaderBinding looks up the same text_amount and text_date ids, but on a
 * LinearLayout root.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class ItemLocalMonitoringBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the item layout must use that class as its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  private ItemLocalMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout params from that
   * container without adding it. With true, parent must be non-null.
   */
  @NonNull
  public static ItemLocalMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMonitoringBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order amount, date, name. If text_amount is missing, the other two are
    // not checked.
    missingId: {
      id = R.id.text_amount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ItemLocalMonitoringBinding((ConstraintLayout) rootView, textAmount, textDate,
          textName);
    }
    // Example: with text_name absent, the first two lookups succeed, id stays at R.id.text_name,
    // and the message names text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
