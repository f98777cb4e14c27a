/*
 * Connects HumoMonitoringFragment's recyclerView and progressBar fields to the layout's views by
 * id, and clears them on unbind.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class HumoMonitoringFragment_ViewBinding implements Unbinder {
  private HumoMonitoringFragment target;

  @UiThread
  public HumoMonitoringFragment_ViewBinding(HumoMonitoringFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or the view there has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewDocuments, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumoMonitoringFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
