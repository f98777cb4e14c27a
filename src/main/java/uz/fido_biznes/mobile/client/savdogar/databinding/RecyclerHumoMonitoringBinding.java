/*
 * Wraps the recycler_humo_monitoring layout, a ConstraintLayout root with no children referenced
 * by code. The binding therefore holds just the root for getRoot to return. inflate builds the
 * tree and bind wraps it.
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

public final class RecyclerHumoMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RecyclerHumoMonitoringBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHumoMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHumoMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_humo_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHumoMonitoringBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the one case rejected explicitly; the exception
    // carries only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerHumoMonitoringBinding((ConstraintLayout) rootView);
  }
}
