/*
 * Gives typed access to the views of the fragment_branch_map layout: two floating action buttons
 * and a map view under a RelativeLayout root. Inflate builds the tree and hands the root to bind.
 * Bind finds each view by id, in the order fabLocation, fabMe, map_view. It returns a binding
 * holding all three, or throws naming the first id that is absent.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentBranchMapBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FloatingActionButton fabMe;

  @NonNull
  public final MapView mapView;

  /**
   * Only bind creates instances, after checking each view for null.
   */
  private FragmentBranchMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabLocation, @NonNull FloatingActionButton fabMe,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.fabLocation = fabLocation;
    this.fabMe = fabMe;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so that bind receives the layout root rather than the parent. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_branch_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if fabMe is missing, fabLocation is found first, then id is set to R.id.fabMe and
   * the block breaks before the map view is searched.
   */
  @NonNull
  public static FragmentBranchMapBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.fabLocation;
      FloatingActionButton fabLocation = rootView.findViewById(R.id.fabLocation);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.fabMe;
      FloatingActionButton fabMe = rootView.findViewById(R.id.fabMe);
      if (fabMe == null) {
        break missingId;
      }

      // The field is mapView, but the id looked up and reported is map_view.
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentBranchMapBinding((RelativeLayout) rootView, fabLocation, fabMe, mapView);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
