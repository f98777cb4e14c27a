package uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

/**
 * Binds PaymentFragment's drawer, header views, field container and pay button. The pay button
 * (id btnNext) is both the btnPay field and the source of onClick.
 */
public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  private View btnPayView;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivIconName = Utils.findRequiredViewAsType(source, R.id.ivIconName, "field 'ivIconName'", ImageView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tvPaymentName, "field 'tvPaymentName'", MyTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // One lookup serves the field and the click handler; castView checks the view is a MyButton.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnNext, "field 'btnPay'", MyButton.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.ivIconName = null;
    target.tvPaymentName = null;
    target.mainLayout = null;
    target.navigationView = null;
    target.btnPay = null;

    // The listener holds the fragment, so it is removed with the view reference.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
