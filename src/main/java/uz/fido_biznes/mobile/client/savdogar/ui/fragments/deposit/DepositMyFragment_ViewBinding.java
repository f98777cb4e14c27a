package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

/**
 * Binds DepositMyFragment's list. A layout without a RecyclerView under the id recyclerView makes
 * ButterKnife throw at bind time.
 */
public class DepositMyFragment_ViewBinding implements Unbinder {
  private DepositMyFragment target;

  @UiThread
  public DepositMyFragment_ViewBinding(DepositMyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositMyFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
