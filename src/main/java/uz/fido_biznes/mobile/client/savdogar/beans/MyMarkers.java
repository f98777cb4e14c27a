/*
 * Adapts a map point to the clustering library's ClusterItem, which reads position, title and
 * snippet through the three overridden getters. The constructor sets those three once and they
 * have no setters, so a marker's place and labels are fixed after construction. A Filials object
 * rides along; getFilials and setGeoLocation read and write that same field.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyMarkers implements ClusterItem {

    private LatLng position;
    private String title;
    private String snippet;
    private Filials geoLocation;
    private String image;

    public MyMarkers(String title, String snippet, LatLng position, Filials geoLocation) {
        this.title = title;
        this.snippet = snippet;
        this.position = position;
        this.geoLocation = geoLocation;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public Filials getFilials() {
        return geoLocation;
    }

    public void setGeoLocation(Filials geoLocation) {
        this.geoLocation = geoLocation;
    }
}
