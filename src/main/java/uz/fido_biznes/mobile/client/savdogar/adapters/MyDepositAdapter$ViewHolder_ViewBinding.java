/*
 * Sets and clears the four text fields of MyDepositAdapter.ViewHolder. ButterKnife.bind locates
 * this class by the holder's class name plus _ViewBinding, the constructor looks each view up, and
 * unbind nulls them.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class MyDepositAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDepositAdapter.ViewHolder target;

  @UiThread
  public MyDepositAdapter$ViewHolder_ViewBinding(MyDepositAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not a MyTextView throws, with the
    // field name in the message.
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", MyTextView.class);
    target.tvOstatok = Utils.findRequiredViewAsType(source, R.id.tvOstatok, "field 'tvOstatok'", MyTextView.class);
    target.tvPercAmount = Utils.findRequiredViewAsType(source, R.id.tvPercAmount, "field 'tvPercAmount'", MyTextView.class);
    target.tvDepositName = Utils.findRequiredViewAsType(source, R.id.tvDepositName, "field 'tvDepositName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDepositAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.end_date = null;
    target.tvOstatok = null;
    target.tvPercAmount = null;
    target.tvDepositName = null;
  }
}
