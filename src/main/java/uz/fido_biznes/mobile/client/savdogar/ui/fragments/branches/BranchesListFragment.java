/*
 * Lists Filials items in four categories: branches, minibanks, bankomats and exchanges. The
 * category map comes from the newInstance arguments. On view creation the fragment builds one
 * summary row per category with its name, count, icon and key. It then works out each item's
 * distance in whole kilometres from BranchFragment.MYPOS, sorts each category nearest first, and
 * hands the rows and the sorted map to ListOfBranchesAdapter. openDialog() shows the detail dialog
 * for a chosen item.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.branches.ListOfBranchesAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.beans.Branches;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.dialogs.BranchDetailInformationDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenDialogInterface;

public class BranchesListFragment extends BaseFragment implements OpenDialogInterface {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Maps category key to items. It is read from the arguments in onCreateView, then replaced in
     * onViewCreated by a map holding only the four category keys.
     */
    private HashMap<String, ArrayList<Filials>> hashMap;

    /**
     * The map goes into the arguments as a Serializable, so it is still there when the system
     * recreates the fragment.
     */
    public static BranchesListFragment newInstance(HashMap<String, ArrayList<Filials>> hashMap) {
        Bundle args = new Bundle();
        args.putSerializable("hashMap", hashMap);
        BranchesListFragment fragment = new BranchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the current field, which after onViewCreated is the four-key map.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("hashMap", hashMap);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after onCreateView and onViewCreated, so a map restored here replaces the field only
     * after the list has been built from the arguments' map.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            hashMap = (HashMap<String, ArrayList<Filials>>) savedInstanceState.getSerializable(
                    "hashMap");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branches_list, container, false);
        ButterKnife.bind(this, view);

        // Read on each view creation; without arguments, hashMap keeps whatever value it had.
        if (getArguments() != null) {
            hashMap = (HashMap<String, ArrayList<Filials>>) getArguments().getSerializable(
                    "hashMap");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // All four keys must be present, because size() is called on each list below and a missing
        // key gives null.
        ArrayList<Filials> branches = hashMap.get("branches");
        ArrayList<Filials> minibanks = hashMap.get("minibanks");
        ArrayList<Filials> bankomats = hashMap.get("bankomats");
        ArrayList<Filials> exchanges = hashMap.get("exchanges");

        // The four arrays are parallel: index i in names, counts, images and codes describes the
        // same category, and codes[i] is the key of its list in hashMap.
        String[] names = new String[4];
        names[0] = getString(R.string.branches);
        names[1] = getString(R.string.minibank);
        names[2] = getString(R.string.bankomat);
        names[3] = getString(R.string.exchanges);

        int[] counts = new int[4];
        counts[0] = branches.size();
        counts[1] = minibanks.size();
        counts[2] = bankomats.size();
        counts[3] = exchanges.size();

        int[] images = new int[4];
        images[0] = R.drawable.ic_branches;
        images[1] = R.drawable.ic_minibanks;
        images[2] = R.drawable.ic_bankomats;
        images[3] = R.drawable.ic_exchanges;

        String[] codes = new String[4];
        codes[0] = "branches";
        codes[1] = "minibanks";
        codes[2] = "bankomats";
        codes[3] = "exchanges";

        ArrayList<Branches> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Branches branch = new Branches();
            branch.setCount(counts[i]);
            branch.setName(names[i]);
            branch.setImage(images[i]);
            branch.setSelected(false);
            branch.setCode(codes[i]);
            list.add(branch);
        }

        // Distance to each point in km, then nearest first
        for (int i = 0; i < branches.size(); i++) {
            // Coordinates are joined with ':' so parseLocation can split them again; for example,
            // 41.3 and 69.2 give "41.3:69.2".
            String latLng;
            latLng = branches.get(i)
                    .getLatitude() + ":" + branches.get(i)
                    .getLongitude();
            // "##" formats with no decimals using DecimalFormat's default half-even rounding:
            // 12345.6 m becomes 12.3456 km and prints "12", and 2.5 km prints "2". With no
            // position or no coordinates, distance() gives 0, so the item shows "0".
            DecimalFormat df2 = new DecimalFormat("##");
            String dist = String.valueOf(df2.format(distance(BranchFragment.MYPOS,
                                                             parseLocation(latLng)) / 1000));

            branches.get(i)
                    .setDistance(dist);

        }
        // Distances are compared as numbers, so "9" comes before "10", unlike string order.
        // Collections.sort is stable, so items with equal distances, including all zeros when
        // MYPOS is null, keep their received order.
        Collections.sort(branches, new Comparator<Filials>() {
            public int compare(Filials o1, Filials o2) {
                Double d1 = Double.parseDouble(o1.getDistance());
                Double d2 = Double.parseDouble(o2.getDistance());
                return d1.compareTo(d2);

            }
        });

        // Minibanks, bankomats and exchanges go through the same distance and sort steps as
        // branches; each sort reorders, in place, the list object taken from the incoming map.
        for (int i = 0; i < minibanks.size(); i++) {
            String latLng;
            latLng = minibanks.get(i)
                    .getLatitude() + ":" + minibanks.get(i)
                    .getLongitude();

            DecimalFormat df2 = new DecimalFormat("##");
            String dist = String.valueOf(df2.format(distance(BranchFragment.MYPOS,
                                                             parseLocation(latLng)) / 1000));

            minibanks.get(i)
                    .setDistance(dist);

        }
        Collections.sort(minibanks, new Comparator<Filials>() {
            public int compare(Filials o1, Filials o2) {
                Double d1 = Double.parseDouble(o1.getDistance());
                Double d2 = Double.parseDouble(o2.getDistance());
                return d1.compareTo(d2);
            }
        });

        for (int i = 0; i < bankomats.size(); i++) {
            String latLng;
            latLng = bankomats.get(i)
                    .getLatitude() + ":" + bankomats.get(i)
                    .getLongitude();

            DecimalFormat df2 = new DecimalFormat("##");
            String dist = String.valueOf(df2.format(distance(BranchFragment.MYPOS,
                                                             parseLocation(latLng)) / 1000));

            bankomats.get(i)
                    .setDistance(dist);

        }
        Collections.sort(bankomats, new Comparator<Filials>() {
            public int compare(Filials o1, Filials o2) {
                Double d1 = Double.parseDouble(o1.getDistance());
                Double d2 = Double.parseDouble(o2.getDistance());
                return d1.compareTo(d2);

            }
        });

        for (int i = 0; i < exchanges.size(); i++) {
            String latLng;
            latLng = exchanges.get(i)
                    .getLatitude() + ":" + exchanges.get(i)
                    .getLongitude();
            DecimalFormat df2 = new DecimalFormat("##");
            String dist = String.valueOf(df2.format(distance(BranchFragment.MYPOS,
                                                             parseLocation(latLng)) / 1000));

            exchanges.get(i)
                    .setDistance(dist);

        }
        Collections.sort(exchanges, new Comparator<Filials>() {
            public int compare(Filials o1, Filials o2) {
                Double d1 = Double.parseDouble(o1.getDistance());
                Double d2 = Double.parseDouble(o2.getDistance());
                return d1.compareTo(d2);

            }
        });
        // The new map holds only the four category keys. Any other key from the incoming map, such
        // as "all", is left out, and this map is what onSaveInstanceState stores.
        hashMap = new HashMap<>();
        hashMap.put("branches", branches);
        hashMap.put("minibanks", minibanks);
        hashMap.put("bankomats", bankomats);
        hashMap.put("exchanges", exchanges);

        // The adapter gets the summary rows, the sorted lists by key, and this fragment as its
        // OpenDialogInterface.
        ListOfBranchesAdapter adapter = new ListOfBranchesAdapter(list, hashMap, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns metres as computed by Location.distanceTo, or 0 when either point is null or the
     * computation throws; callers divide by 1000 for kilometres.
     */
    private double distance(LatLng latLngA, LatLng latLngB) {
        if (latLngA == null || latLngB == null)
            return 0;
        float distance;
        try {
            // The provider strings only label the Location objects; distanceTo uses just latitude
            // and longitude.
            Location locationA = new Location("point A");
            locationA.setLatitude(latLngA.latitude);
            locationA.setLongitude(latLngA.longitude);

            Location locationB = new Location("point B");
            locationB.setLatitude(latLngB.latitude);
            locationB.setLongitude(latLngB.longitude);

            distance = locationA.distanceTo(locationB);
        } catch (Exception e) {
            return 0;
        }
        return distance;
    }

    /**
     * Splits at the first ':' into latitude and longitude, so "41.31:69.28" gives (41.31, 69.28).
     * Strings of five characters or fewer, such as "1.0:2", and strings with no ':' give null. A
     * part that is not a number makes Double.parseDouble throw, and neither this method nor its
     * caller in onViewCreated catches it.
     */
    private static LatLng parseLocation(String location) {

        if (location == null || location.isEmpty() || location.length() <= 5) {
            return null;
        }

        for (int i = 0; i < location.length(); i++) {

            if (location.charAt(i) == ':') {
                double _latitude = Double.parseDouble(location.substring(0, i));
                // ++i moves past the ':' so the longitude starts after it.
                double _longitude = Double.parseDouble(location.substring(++i));

                return new LatLng(_latitude, _longitude);
            }
        }
        return null;
    }

    /**
     * obj is cast to Filials, so the caller must pass one; the dialog is built with the host
     * activity.
     */
    @Override
    public void openDialog(Object obj) {
        BranchDetailInformationDialog dialog = new BranchDetailInformationDialog(getActivity(),
                                                                                 (Filials) obj);
        dialog.show();
    }
}
