/*
 * Binds the QR payment screen layout, a FrameLayout root with one required FrameLayout child,
 * paymentContainer. inflate builds the tree and calls bind. bind either returns the holder or
 * throws a NullPointerException naming the missing ID.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class ActivityQrPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paymentContainer;

  private ActivityQrPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paymentContainer) {
    this.rootView = rootView;
    this.paymentContainer = paymentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a given parent only shapes LayoutParams, and
    // addView below attaches it.
    View root = inflater.inflate(R.layout.activity_qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentContainer;
      FrameLayout paymentContainer = rootView.findViewById(id);
      if (paymentContainer == null) {
        break missingId;
      }

      // Root and paymentContainer are distinct views, because the container is found by ID beneath
      // or at the root and the root is cast separately.
      return new ActivityQrPaymentBinding((FrameLayout) rootView, paymentContainer);
    }
    // With paymentContainer absent, id still holds its ID, so the message ends in
    // id/paymentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
