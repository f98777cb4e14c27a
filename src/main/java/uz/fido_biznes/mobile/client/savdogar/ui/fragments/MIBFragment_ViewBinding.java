/*
 * Binds MIBFragment's list and add button to the views of its layout and routes button taps to
 * MIBFragment.onClick. The constructor looks both views up in the given root and throws if either
 * is missing or has the wrong type. unbind reverses every step and may run only once; a second
 * call throws IllegalStateException.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.fido_biznes.mobile.client.savdogar.R;

public class MIBFragment_ViewBinding implements Unbinder {
  private MIBFragment target;

  /**
   * Holds the button so unbind can remove the listener from the same view.
   */
  private View view2131296594;

  @UiThread
  public MIBFragment_ViewBinding(final MIBFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab, "field 'fabAdd'", FloatingActionButton.class);
    view2131296594 = view;
    // Taps pass through ButterKnife's debouncing listener, which ignores repeat taps in quick
    // succession, before they reach onClick.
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
    MIBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fabAdd = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
