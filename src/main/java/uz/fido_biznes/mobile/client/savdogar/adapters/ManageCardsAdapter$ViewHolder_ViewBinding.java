/*
 * Assigns and later clears the image and text views of ManageCardsAdapter.ViewHolder;
 * ButterKnife.bind reaches this class through the holder's class name plus _ViewBinding.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class ManageCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageCardsAdapter.ViewHolder target;

  @UiThread
  public ManageCardsAdapter$ViewHolder_ViewBinding(ManageCardsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a mismatched type throws while the row is
    // created.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardsAdapter.ViewHolder target = this.target;
    // unbind clears target first, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
