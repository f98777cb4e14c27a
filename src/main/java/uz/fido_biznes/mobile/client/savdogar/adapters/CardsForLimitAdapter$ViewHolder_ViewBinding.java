/*
 * ButterKnife binding for the ViewHolder of CardsForLimitAdapter. The constructor runs from
 * ButterKnife.bind in the holder's constructor, looks up ten views by id inside the row view and
 * stores each in the holder field of the same name. unbind drops the holder reference and nulls
 * every field, and a second call throws IllegalStateException because target is already null.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class CardsForLimitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsForLimitAdapter.ViewHolder target;

  public CardsForLimitAdapter$ViewHolder_ViewBinding(CardsForLimitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different class, and the
    // message names the field. A changed layout therefore fails when the holder is created rather
    // than when a field is first used.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", MyTextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", MyTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", MyTextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", MyTextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.cardBack, "field 'cardBack'", ImageView.class);
    target.linearBlock = Utils.findRequiredViewAsType(source, R.id.linearBlock, "field 'linearBlock'", LinearLayout.class);
    target.tvAllLimits = Utils.findRequiredViewAsType(source, R.id.tvAllLimits, "field 'tvAllLimits'", MyTextView.class);
    target.tvMakeMain = Utils.findRequiredViewAsType(source, R.id.tvMakeMain, "field 'tvMakeMain'", MyTextView.class);
    target.linearOperations = Utils.findRequiredViewAsType(source, R.id.linearOperations, "field 'linearOperations'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardsForLimitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvDefault = null;
    target.ivIcon = null;
    target.tvCardNumber = null;
    target.tvCardName = null;
    target.cardBack = null;
    target.linearBlock = null;
    target.tvAllLimits = null;
    target.tvMakeMain = null;
    target.linearOperations = null;
  }
}
