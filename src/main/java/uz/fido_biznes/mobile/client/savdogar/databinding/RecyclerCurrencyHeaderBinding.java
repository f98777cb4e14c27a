/*
 * Wraps the recycler_currency_header layout, whose LinearLayout root has no children the code
 * refers to, so the binding holds only the root. inflate builds the tree and bind simply wraps it.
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

public final class RecyclerCurrencyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerCurrencyHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_currency_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCurrencyHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case rejected here, and the exception
    // message is just the parameter name. A non-LinearLayout root still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerCurrencyHeaderBinding((LinearLayout) rootView);
  }
}
