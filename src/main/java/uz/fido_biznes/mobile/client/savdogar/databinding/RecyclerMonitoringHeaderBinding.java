/*
 * Inflates the recycler_monitoring_header layout and exposes its ConstraintLayout root plus the
 * single tvDate view. Both inflate overloads end in bind, which looks up tvDate and builds the
 * instance through the private constructor.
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

public final class RecyclerMonitoringHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvDate;

  private RecyclerMonitoringHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which needs
    // a non-null parent, so bind still sees the inflated root.
    View root = inflater.inflate(R.layout.recycler_monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. A missing tvDate throws at once, and the
    // message names the ID through getResourceName.
    int id = R.id.tvDate;
    MyTextView tvDate = rootView.findViewById(id);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RecyclerMonitoringHeaderBinding((ConstraintLayout) rootView, tvDate);
  }
}
