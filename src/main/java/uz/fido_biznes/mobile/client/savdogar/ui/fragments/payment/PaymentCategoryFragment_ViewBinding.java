/*
 * Binds the four view fields of PaymentCategoryFragment from the inflated layout, and clears them
 * again on unbind.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class PaymentCategoryFragment_ViewBinding implements Unbinder {
  private PaymentCategoryFragment target;

  @UiThread
  public PaymentCategoryFragment_ViewBinding(PaymentCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.recyclerViewSavedPayments = Utils.findRequiredViewAsType(source, R.id.recyclerViewSavedPayments, "field 'recyclerViewSavedPayments'", RecyclerView.class);
        target.linearSavedPayments = Utils.findRequiredViewAsType(source, R.id.linearSavedPayments, "field 'linearSavedPayments'", LinearLayout.class);
        target.tvSavedChangeState = Utils.findRequiredViewAsType(source, R.id.tvSavedChangeState, "field 'tvSavedChangeState'", MyTextView.class);
  }

  @Override
  public void unbind() {
    PaymentCategoryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.recyclerViewSavedPayments = null;
      target.linearSavedPayments = null;
        target.tvSavedChangeState = null;
  }
}
