/*
 * Binds the fragment_deposit_calculation_result layout, a FrameLayout root holding one WebView.
 * bind looks the WebView up by id and builds the binding, or throws a NullPointerException naming
 * that id when it is absent. Both inflate overloads inflate the layout and end in bind.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentDepositCalculationResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView depositWeb;

  private FragmentDepositCalculationResultBinding(@NonNull FrameLayout rootView,
      @NonNull WebView depositWeb) {
    this.rootView = rootView;
    this.depositWeb = depositWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositCalculationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositCalculationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_calculation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositCalculationResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is written with an underscore (deposit_web) and differs from the field name
      // depositWeb. The lookup id, not the field name, decides which view is bound.
      id = R.id.deposit_web;
      WebView depositWeb = (WebView) rootView.findViewById(id);
      if (depositWeb == null) {
        break missingId;
      }

      // Once its one child is found, the root is cast to FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDepositCalculationResultBinding((FrameLayout) rootView, depositWeb);
    }
    // Only one id is ever assigned, so a failure here always names deposit_web's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
