/*
 * Sets a receiver row's name and card text views by id and clears them on unbind. A second unbind
 * throws, because target is already null.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class P2PReceiversAdapter$ViewHolder_ViewBinding implements Unbinder {
  private P2PReceiversAdapter.ViewHolder target;

  public P2PReceiversAdapter$ViewHolder_ViewBinding(P2PReceiversAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type, so a bound
    // holder never has these fields null.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", MyTextView.class);
    target.textCard = Utils.findRequiredViewAsType(source, R.id.textCard, "field 'textCard'", MyTextView.class);
  }

  @Override
  public void unbind() {
    P2PReceiversAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textCard = null;
  }
}
