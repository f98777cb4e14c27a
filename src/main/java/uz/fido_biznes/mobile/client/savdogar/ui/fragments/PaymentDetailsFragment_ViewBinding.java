/*
 * Binds PaymentDetailsFragment's row container and routes taps on the home button to its onClick.
 * The button is looked up only to attach the listener, so no field of the fragment holds it.
 * unbind clears the container field, detaches the listener and throws IllegalStateException if
 * called twice.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class PaymentDetailsFragment_ViewBinding implements Unbinder {
  private PaymentDetailsFragment target;

  /**
   * Holds the home button so unbind can detach the listener set below.
   */
  private View view2131296392;

  @UiThread
  public PaymentDetailsFragment_ViewBinding(final PaymentDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
