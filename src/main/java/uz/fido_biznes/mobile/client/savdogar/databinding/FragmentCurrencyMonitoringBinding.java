/*
 * Wraps the fragment_currency_monitoring layout, whose FrameLayout root is the only view it
 * references. No child lookups are made, so bind cannot fail on a missing id. The inflate
 * overloads still inflate first and then pass the root to bind.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import uz.fido_biznes.mobile.client.savdogar.R;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentCurrencyMonitoringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCurrencyMonitoringBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_currency_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyMonitoringBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root throws a
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentCurrencyMonitoringBinding((FrameLayout) rootView);
  }
}
