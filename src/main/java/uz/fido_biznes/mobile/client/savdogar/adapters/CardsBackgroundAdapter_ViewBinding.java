/*
 * ButterKnife binding for CardsBackgroundAdapter: the constructor looks up cardBack by id in
 * source and throws if it is missing or not an ImageView. unbind nulls the field and throws if it
 * is called a second time.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class CardsBackgroundAdapter_ViewBinding implements Unbinder {
  private CardsBackgroundAdapter target;

  public CardsBackgroundAdapter_ViewBinding(CardsBackgroundAdapter target, View source) {
    this.target = target;

    target.cardBack = Utils.findRequiredViewAsType(source, R.id.cardBack, "field 'cardBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardsBackgroundAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBack = null;
  }
}
