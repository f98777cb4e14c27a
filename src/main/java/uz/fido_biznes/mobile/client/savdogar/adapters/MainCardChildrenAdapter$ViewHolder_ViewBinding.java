/*
 * Binds and releases the two text views of MainCardChildrenAdapter.ViewHolder for ButterKnife,
 * which finds this class by the holder's class name plus _ViewBinding.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class MainCardChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainCardChildrenAdapter.ViewHolder target;

  @UiThread
  public MainCardChildrenAdapter$ViewHolder_ViewBinding(MainCardChildrenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type throws during binding.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", MyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCardChildrenAdapter.ViewHolder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.tvName = null;
  }
}
