/*
 * Binds the item_local_monitoring_header layout, a LinearLayout root with two TextView children
 * found by the ids text_amount and text_date. inflate loads the layout and forwards the root to
 * bind. bind returns a binding only when both views exist and otherwise throws for the first one
 * missing.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class ItemLocalMonitoringHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  private ItemLocalMonitoringHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAmount, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static ItemLocalMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root for bind, while
    // parent can still supply its layout params.
    View root = inflater.inflate(R.layout.item_local_monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMonitoringHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // ItemLocalMonitoringBinding uses the same id names. Each lookup searches only this root's
    // subtree, so the two layouts do not clash.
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

      return new ItemLocalMonitoringHeaderBinding((LinearLayout) rootView, textAmount, textDate);
    }
    // If text_date is absent but text_amount exists, id is R.id.text_date here and the message
    // names text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
