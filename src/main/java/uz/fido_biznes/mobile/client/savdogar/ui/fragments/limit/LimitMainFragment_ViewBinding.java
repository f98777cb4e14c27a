/*
 * Binds LimitMainFragment's annotated fields to views found under the given root view and routes
 * debounced clicks on btnMakeMain to the fragment's onClick. Calling unbind reverses both steps
 * and may be called only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public class LimitMainFragment_ViewBinding implements Unbinder {
    private LimitMainFragment target;

    /**
     * Holds the button view so unbind can remove its click listener after the fragment's fields
     * are cleared.
     */
    private View view7f090089;

    @UiThread
    public LimitMainFragment_ViewBinding(final LimitMainFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up once as a plain view because it serves both the field and the click binding; a
        // missing view throws with this description.
        View view = Utils.findRequiredView(source, R.id.btnMakeMain, "field 'btnMakeMain' and method 'onClick'");
        target.btnMakeMain = Utils.castView(view, R.id.btnMakeMain, "field 'btnMakeMain'", MyButton.class);
        view7f090089 = view;
        // The debouncing listener drops rapid repeat taps, so one press sends one set-main
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.cardPager = Utils.findRequiredViewAsType(source, R.id.cardPager, "field 'cardPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitMainFragment target = this.target;
        // A second call throws, because target is nulled below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnMakeMain = null;
        target.viewLine = null;
        target.cardPager = null;
        target.indicator = null;
        target.animationView = null;

        // Removing the listener drops its reference to the fragment held through the anonymous
        // class.
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
