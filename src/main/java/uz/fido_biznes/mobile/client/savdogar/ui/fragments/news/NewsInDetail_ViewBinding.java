/*
 * Sets NewsInDetail's three text fields from views found by id in the inflated layout, and unbind
 * sets them back to null.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class NewsInDetail_ViewBinding implements Unbinder {
  private NewsInDetail target;

  public NewsInDetail_ViewBinding(NewsInDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a MyTextView, so a
    // layout mismatch fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyTextView.class);
  }

  @Override
  public void unbind() {
    NewsInDetail target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvDescription = null;
  }
}
