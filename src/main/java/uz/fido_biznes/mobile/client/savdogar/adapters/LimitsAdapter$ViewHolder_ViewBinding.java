/*
 * Fills and clears the view fields of LimitsAdapter.ViewHolder for ButterKnife. ButterKnife.bind
 * looks this class up by the holder's class name plus _ViewBinding, the constructor assigns each
 * view, and unbind releases them.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class LimitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LimitsAdapter.ViewHolder target;

  @UiThread
  public LimitsAdapter$ViewHolder_ViewBinding(LimitsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, naming the field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.trash, "field 'ivDelete'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitsAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.swipeLayout = null;
    target.ivMore = null;
  }
}
