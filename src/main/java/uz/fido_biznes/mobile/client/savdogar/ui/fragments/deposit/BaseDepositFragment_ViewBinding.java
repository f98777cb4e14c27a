/*
 * Connects BaseDepositFragment's viewPager and tabLayout fields to views found by id in the given
 * root view, failing if either view is missing or of the wrong type; unbind() clears both fields
 * again.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.R;

public class BaseDepositFragment_ViewBinding implements Unbinder {
    private BaseDepositFragment target;

    @UiThread
    public BaseDepositFragment_ViewBinding(BaseDepositFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDepositFragment target = this.target;
        // unbind() works only once: the first call nulls the target, so a second call throws
        // instead of writing to a fragment whose bindings are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
