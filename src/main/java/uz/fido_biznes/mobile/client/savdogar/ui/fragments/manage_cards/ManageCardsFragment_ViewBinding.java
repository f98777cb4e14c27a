/*
 * Binds ManageCardsFragment's pager, indicator and grid fields to views found by id under the
 * given root. Each lookup fails if the view is missing or of another type. unbind sets those
 * fields back to null.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;

public class ManageCardsFragment_ViewBinding implements Unbinder {
  private ManageCardsFragment target;

  @UiThread
  public ManageCardsFragment_ViewBinding(ManageCardsFragment target, View source) {
    this.target = target;

    target.cardPager = Utils.findRequiredViewAsType(source, R.id.cardPager, "field 'cardPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageCardsFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPager = null;
    target.indicator = null;
    target.recyclerView = null;
  }
}
