/*
 * Connects ChangeCardBackFragment's pager and indicator fields to their views and routes taps on
 * btnChange to onClick(). unbind() reverses both and may run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;

public class ChangeCardBackFragment_ViewBinding implements Unbinder {
  private ChangeCardBackFragment target;

  /**
   * The button has no field in the fragment, so this reference is the only way to remove its
   * listener later.
   */
  private View view7f09007e;

  @UiThread
  public ChangeCardBackFragment_ViewBinding(final ChangeCardBackFragment target, View source) {
    this.target = target;

    View view;
    target.cardPager = Utils.findRequiredViewAsType(source, R.id.cardPager, "field 'cardPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    // This view is looked up only for its click listener; a missing btnChange throws here.
    view = Utils.findRequiredView(source, R.id.btnChange, "method 'onClick'");
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCardBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPager = null;
    target.indicator = null;

    // Detaching the listener releases its hold on the fragment.
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
