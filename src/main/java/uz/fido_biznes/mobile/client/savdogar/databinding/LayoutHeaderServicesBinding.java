/*
 * Wraps the layout_header_services layout, whose FrameLayout root holds one RecyclerView. Both
 * inflate overloads end in bind, which either returns a holder with that list or throws naming the
 * id it could not find.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class LayoutHeaderServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewServices;

  private LayoutHeaderServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewServices) {
    this.rootView = rootView;
    this.recyclerViewServices = recyclerViewServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from parent without attaching
    // it. It is attached only when attachToParent is true, and then parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_header_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before the lookup, so if the break fires, the code after the block reports
    // R.id.recyclerViewServices.
    missingId: {
      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = rootView.findViewById(id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      // The root view itself must be a FrameLayout. Any other root type throws ClassCastException
      // here, even when the list was found.
      return new LayoutHeaderServicesBinding((FrameLayout) rootView, recyclerViewServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
