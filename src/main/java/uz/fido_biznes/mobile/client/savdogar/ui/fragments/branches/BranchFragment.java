/*
 * Shows the branches screen as two tabs, a map and a list. On view creation it checks location
 * permission and asks for fine location when neither fine nor coarse is held. Once permission is
 * granted, or if it is already held, it asks the fused location provider for the last known
 * position and stores it in the static MYPOS. In every case it has HomeActivity send a
 * GET_FILIAL_LIST request. When response() receives the result map, it builds a ViewPager whose
 * map page gets the "all" list and whose list page gets the whole map, then links the tabs to it.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PageAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class BranchFragment extends BaseFragment implements ResponseMessage {
    private static final int MY_PERMISSIONS_REQUEST_READ_FINE_LOCATION = 100;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private ArrayList<Filials> list;
    private HashMap<String, ArrayList<Filials>> hashMap;
    /**
     * Static, so it outlives this fragment and is read by BranchesListFragment for distances; it
     * is null until a non-null last location has arrived.
     */
    public static LatLng MYPOS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_branch, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Only grantResults[0] is read, which matches the single permission asked for in
     * onViewCreated; requestCode is not compared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as not granted. Any
        // non-grant loads the branches without a location.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendRequest();
        } else {
            ((HomeActivity) getActivity()).sendRequest("RU",
                    DB_TYPES.GET_FILIAL_LIST,
                    true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) getActivity()).setMainTitle(false, getString(R.string.branches));

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.map)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.list)));

        // The request is made only when neither permission is held; holding coarse alone goes
        // straight to sendRequest.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(getContext(), Manifest.permission
                        .ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_FINE_LOCATION);
        } else {
            sendRequest();
        }
    }

    /**
     * The last-location lookup is asynchronous, and the branch request is sent right after
     * starting it without waiting, so MYPOS may still hold an earlier value or null when the list
     * page reads it.
     */
    private void sendRequest() {
        FusedLocationProviderClient mFusedLocationClient;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The provider can report no last location; MYPOS is then left unchanged.
                        if (location != null) {
                            MYPOS = new LatLng(location.getLatitude(),
                                               location.getLongitude());
                        }
                    }
                });

        ((HomeActivity) getActivity()).sendRequest("RU",
                DB_TYPES.GET_FILIAL_LIST,
                true);
    }

    /**
     * Page order, map then list, matches the tab texts set in response(). An offscreen limit of 2
     * covers both pages, so both stay loaded.
     */
    private void setupViewPager(ViewPager viewPager) {
        PageAdapter adapter = new PageAdapter(getChildFragmentManager());
        adapter.addFragment(BranchMapFragment.newInstance(list));
        adapter.addFragment(BranchesListFragment.newInstance(hashMap));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
    }


    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        // Unchecked cast: the result must be a map holding an "all" list for the map page and the
        // category lists the list page reads.
        hashMap = (HashMap<String, ArrayList<Filials>>) pipeLineResponse.result;
        list = hashMap.get("all");
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager replaces the tabs added in onViewCreated with ones titled from the
        // adapter, so the texts are set again here.
        tabLayout.getTabAt(0)
                .setText(R.string.map);
        tabLayout.getTabAt(1)
                .setText(R.string.list);

    }
}
