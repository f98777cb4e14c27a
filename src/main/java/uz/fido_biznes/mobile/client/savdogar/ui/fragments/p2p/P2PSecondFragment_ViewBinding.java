/*
 * Links P2PSecondFragment's fields to the views in its inflated layout and routes btnNext clicks
 * to its onClick method. unbind undoes this by clearing every field and the click listener, and it
 * may run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class P2PSecondFragment_ViewBinding implements Unbinder {
  private P2PSecondFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View btnNextView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class fails here during
   * binding and not later on use.
   */
  @UiThread
  public P2PSecondFragment_ViewBinding(final P2PSecondFragment target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.textInputAmount = Utils.findRequiredViewAsType(source, R.id.textInputAmount, "field 'textInputAmount'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", MyButton.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not send the
    // payment request several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", MyTextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", MyTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", MyTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    P2PSecondFragment target = this.target;
    // A null target means unbind has already run, and calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.textInputAmount = null;
    target.btnNext = null;
    target.tvOwner = null;
    target.tvLimit = null;
    target.tvCommission = null;
    target.recyclerView = null;

    // Removing the listener stops the button from holding a reference to the unbound fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
