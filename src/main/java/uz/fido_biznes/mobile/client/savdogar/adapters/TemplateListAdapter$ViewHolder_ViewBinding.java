/*
 * Connects the views of one template row to its holder's fields. The constructor finds each of the
 * six views by id in the row view, throwing if one is absent or of another type. unbind nulls all
 * six fields and its own reference, and fails if called a second time.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class TemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateListAdapter.ViewHolder target;

  public TemplateListAdapter$ViewHolder_ViewBinding(TemplateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The field names differ from the ids: ivEdit comes from R.id.edit and ivDelete from
    // R.id.trash.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.trash, "field 'ivDelete'", ImageView.class);
    // swipeLayout must be the view with R.id.swipe, the same id the adapter reports as its swipe
    // layout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivLogo = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.swipeLayout = null;
    target.ivMore = null;
  }
}
