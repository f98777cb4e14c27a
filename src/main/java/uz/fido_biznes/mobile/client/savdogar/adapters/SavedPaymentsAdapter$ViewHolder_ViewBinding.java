/*
 * Connects one saved-payment row's views to its holder. The constructor finds tvName and imageView
 * by id in the row view and stores them in the holder's fields, throwing if either is absent or of
 * another type. unbind clears both fields and its own reference.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class SavedPaymentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedPaymentsAdapter.ViewHolder target;

  public SavedPaymentsAdapter$ViewHolder_ViewBinding(SavedPaymentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPaymentsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imageView = null;
  }
}
