/*
 * Binds the ViewPager and TabLayout fields of a BranchFragment to the views with those ids under
 * the given root, failing if either is missing; unbind() sets both fields back to null.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.R;

public class BranchFragment_ViewBinding implements Unbinder {
  private BranchFragment target;

  public BranchFragment_ViewBinding(BranchFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BranchFragment target = this.target;
    // A second unbind() throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
