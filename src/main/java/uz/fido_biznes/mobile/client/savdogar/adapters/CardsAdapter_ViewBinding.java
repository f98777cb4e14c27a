/*
 * ButterKnife binding for CardsAdapter: the constructor finds each annotated view by id inside
 * source and stores it in the adapter field of the same name, and unbind clears those fields
 * again. findRequiredViewAsType throws if a view is missing or of another type, and its message
 * names the field.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class CardsAdapter_ViewBinding implements Unbinder {
  private CardsAdapter target;

  public CardsAdapter_ViewBinding(CardsAdapter target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", MyTextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", MyTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", MyTextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", MyTextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.cardBack, "field 'cardBack'", ImageView.class);
    target.linearBlock = Utils.findRequiredViewAsType(source, R.id.linearBlock, "field 'linearBlock'", LinearLayout.class);
    target.textViewBlockReason = Utils.findRequiredViewAsType(source, R.id.textViewBlockReason, "field 'textViewBlockReason'", MyTextView.class);
  }

  @Override
  public void unbind() {
    CardsAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the adapter's references are cleared; the views themselves are not touched.
    target.tvBalance = null;
    target.tvDefault = null;
    target.ivIcon = null;
    target.tvCardNumber = null;
    target.tvCardName = null;
    target.cardBack = null;
    target.linearBlock = null;
    target.textViewBlockReason = null;
  }
}
