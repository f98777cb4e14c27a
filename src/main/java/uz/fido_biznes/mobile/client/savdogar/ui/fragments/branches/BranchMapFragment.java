/*
 * newInstance stores the branch list in the arguments. onCreateView binds the views, reads the
 * list back, forwards onCreate to the MapView and asks for the map, and onViewCreated turns the
 * list into markers. onMapReady relies on those markers: it hands them to a ClusterManager, turns
 * on the location layer when permitted and places the camera. googleMap is null until onMapReady
 * and again after onDestroyView, and onClick checks it first. The other lifecycle methods forward
 * each callback to the MapView, which needs them to run and release the map.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.beans.MyMarkers;
import uz.fido_biznes.mobile.client.savdogar.dialogs.BranchDetailInformationDialog;

/**
 * Map page of BranchFragment: every point of the list as a clustered marker. A tapped marker opens
 * the point's details; fabLocation fits all points into view and fabMe moves to the user's last
 * known position. The map arrives asynchronously, and without Google Play services it never
 * arrives: the MapView then shows its own message and the buttons do nothing.
 */
public class BranchMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Zoom for the starting position; fabMe uses two steps more, 14.
     */
    private static final float ZOOM = 12f;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.fabLocation)
    FloatingActionButton fabLocation;

    private ArrayList<Filials> list;
    private ArrayList<MyMarkers> markers = new ArrayList<>();
    private GoogleMap googleMap;

    public static BranchMapFragment newInstance(ArrayList<Filials> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        BranchMapFragment fragment = new BranchMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_map, container, false);
        ButterKnife.bind(this, view);
        list = (ArrayList<Filials>) requireArguments().getSerializable("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        // The MapView gets onCreate with the saved state before any other call, here before
        // getMapAsync.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first, because a view re-created from the back stack runs this again on the same
        // fragment and would otherwise add every point twice.
        markers.clear();
        // Coordinates come as text; a point whose coordinates do not parse gets no marker.
        for (Filials filials : list) {
            try {
                // LatLng clamps latitude to -90..90 and wraps longitude, so an out-of-range but
                // parseable pair still yields a marker at the adjusted spot.
                LatLng position = new LatLng(Double.parseDouble(filials.getLatitude()),
                        Double.parseDouble(filials.getLongitude()));
                markers.add(new MyMarkers(filials.getName(), filials.getAddress(), position, filials));
            } catch (NullPointerException | NumberFormatException ignored) {
            }
        }
        // With no points fabLocation is hidden, since LatLngBounds.Builder.build() throws when
        // nothing was included.
        if (markers.isEmpty()) {
            fabLocation.hide();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;

        ClusterManager<MyMarkers> clusterManager = new ClusterManager<>(requireContext(), googleMap);
        // The map's camera-idle and marker-click events go to the ClusterManager, which reclusters
        // on idle and turns marker taps into the item and cluster callbacks set below.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterItemClickListener(item -> {
            new BranchDetailInformationDialog(requireActivity(), item.getFilials()).show();
            // Returning true consumes the tap, so the map's default centring and info window do
            // not happen.
            return true;
        });
        // A tapped cluster zooms in one step around itself.
        clusterManager.setOnClusterClickListener(cluster -> {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(),
                    googleMap.getCameraPosition().zoom + 1));
            return true;
        });
        clusterManager.addItems(markers);
        clusterManager.cluster();

        // BranchFragment asked for the location permission before the list was requested.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled throws a SecurityException without the location permission,
            // which is why it runs only inside this check.
            googleMap.setMyLocationEnabled(true);
            // fabMe takes the place of the map's own button.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        // The camera starts at the user's last known position, else at the first marker; with
        // neither, the map keeps its default view.
        if (BranchFragment.MYPOS != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(BranchFragment.MYPOS, ZOOM));
        } else if (!markers.isEmpty()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), ZOOM));
        }
    }

    @OnClick({R.id.fabLocation, R.id.fabMe})
    void onClick(View view) {
        if (googleMap == null) {
            return;
        }
        if (view.getId() == R.id.fabLocation) {
            if (!markers.isEmpty()) {
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                for (MyMarkers marker : markers) {
                    bounds.include(marker.getPosition());
                }
                // Padding is 48 dp converted to pixels: at a density of 3 that is 144 px between
                // the outermost markers and the map's edge.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                        Math.round(48 * getResources().getDisplayMetrics().density)));
            }
        } else if (view.getId() == R.id.fabMe) {
            // MYPOS is the last known location BranchFragment found; without one nothing moves.
            if (BranchFragment.MYPOS != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(BranchFragment.MYPOS, ZOOM + 2));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the MapView before super, the reverse of start and resume, which
        // reach it after super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed with the fragment's view rather than with the fragment, because
        // a new view brings a new MapView.
        mapView.onDestroy();
        googleMap = null;
        super.onDestroyView();
    }
}
