/*
 * Finds the fragment's four views by id in the inflated layout and assigns them to its fields,
 * failing with a message naming the field if a view is missing or of another type. unbind sets
 * those fields back to null.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class PinLockFragment_ViewBinding implements Unbinder {
  private PinLockFragment target;

  public PinLockFragment_ViewBinding(PinLockFragment target, View source) {
    this.target = target;

    target.tv_pin_text = Utils.findRequiredViewAsType(source, R.id.tv_pin_text, "field 'tv_pin_text'", MyTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_left_menu, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
  }

  @Override
  public void unbind() {
    PinLockFragment target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pin_text = null;
    target.recyclerView = null;
    target.mainLayout = null;
    target.tvTitle = null;
  }
}
