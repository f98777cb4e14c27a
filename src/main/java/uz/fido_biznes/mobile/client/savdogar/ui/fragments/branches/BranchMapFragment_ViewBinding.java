/*
 * Binds a BranchMapFragment to its views. The map view and the location button are stored in
 * fields, and both buttons get debouncing click listeners that forward to target.onClick, so that
 * method must tell them apart by view. The second button has no field; only its view is kept here.
 * unbind() clears the fields and detaches both listeners.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.fido_biznes.mobile.client.savdogar.R;

public class BranchMapFragment_ViewBinding implements Unbinder {
  private BranchMapFragment target;

  /**
   * Held so unbind() can remove the click listeners, since the fragment's own fields don't cover
   * the second button.
   */
  private View fabLocationView;

  private View fabMeView;

  public BranchMapFragment_ViewBinding(final BranchMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabLocation, "field 'fabLocation' and method 'onClick'");
    target.fabLocation = Utils.castView(view, R.id.fabLocation, "field 'fabLocation'", FloatingActionButton.class);
    fabLocationView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMe, "method 'onClick'");
    fabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.fabLocation = null;

    fabLocationView.setOnClickListener(null);
    fabLocationView = null;
    fabMeView.setOnClickListener(null);
    fabMeView = null;
  }
}
