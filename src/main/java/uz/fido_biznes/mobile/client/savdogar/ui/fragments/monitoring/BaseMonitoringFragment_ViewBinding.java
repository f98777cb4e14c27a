/*
 * Connects BaseMonitoringFragment's three view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public class BaseMonitoringFragment_ViewBinding implements Unbinder {
  private BaseMonitoringFragment target;

  @UiThread
  public BaseMonitoringFragment_ViewBinding(BaseMonitoringFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type,
    // so the layout must contain all three views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.btnMode = Utils.findRequiredViewAsType(source, R.id.btnMode, "field 'btnMode'", MyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMonitoringFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.btnMode = null;
  }
}
