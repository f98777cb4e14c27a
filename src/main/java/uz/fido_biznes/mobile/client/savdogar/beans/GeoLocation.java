/*
 * Holds one place's name, address, string coordinates and contact details in public fields, plus
 * an optional map route in lineOptions and a distance text. Fields can be read directly or through
 * getters, and getBranchName returns name.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import com.google.android.gms.maps.model.PolylineOptions;

public class GeoLocation {


    public GeoLocation(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public GeoLocation() {
    }

    /**
     * distance and lineOptions start null, so readers must check for null before showing a
     * distance or drawing a PolylineOptions route.
     */
    public String distance = null;
    public PolylineOptions lineOptions = null;

    public String name;
    public String address;

    public String koor_y;
    public String please_type;

    public String koor_x;


    public String getKoor_y() {
        return koor_y;
    }

    public String getKoor_x() {
        return koor_x;
    }

    public String helpline;
    public String transport;
    public String working_time;
    public String fillial_code;
    public String phone;
    public int id;
    public int fillial_id;
    public String admission_days;

    public String getPhone() {
        return phone;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getTransport() {
        return transport;
    }

    public String getHelpline() {
        return helpline;
    }



    public String getBranchName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
