/*
 * Attaches CardInfoFragment's six text-view fields to the views of its layout by id and clears
 * them again in unbind(). The fragment has no click handlers, so field lookups are the only work
 * done here.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class CardInfoFragment_ViewBinding implements Unbinder {
  private CardInfoFragment target;

  @UiThread
  public CardInfoFragment_ViewBinding(CardInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not a MyTextView.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", MyTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", MyTextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", MyTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", MyTextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", MyTextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoFragment target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.tvCardType = null;
    target.tvCardNumber = null;
    target.tvCardName = null;
    target.tvState = null;
    target.tvOwner = null;
    target.tvExpireDate = null;
  }
}
