/*
 * Holds one location record with contact, coordinate, schedule, display and count fields, and can
 * be passed through an Android Parcel or Java serialization. The ten-argument constructor fills
 * name, contact, coordinates, filial_code, order, filial_type, background and distance in one
 * call; the empty constructor leaves everything to the setters. Through a Parcel only name, phone,
 * address, latitude and longitude travel: writeToParcel writes them and the Parcel constructor
 * reads them back in the same order, so every other field of a recreated object holds its default
 * null or 0.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * With both interfaces, Java serialization writes every non-transient instance field, while the
 * Parcel path carries only five strings.
 */
public class Filials implements Parcelable, java.io.Serializable {
    private String name;
    private String phone;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * filial_id, order, background and the four counts are ints, so unset values read as 0 rather
     * than null.
     */
    private int filial_id;
    /**
     * fillial_code and filial_code are two distinct fields with their own accessors; the
     * ten-argument constructor sets only filial_code, leaving fillial_code null.
     */
    private String fillial_code;
    private String helpline;
    private String transport;
    private String working_time;
    private String filial_type;
    private String filial_code;
    private int order;
    private String distance;
    private int background;
    private int bankomatsCount;
    private int minibanksCount;
    private int branchesCount;
    private int exchangesCount;
    private String admission_days;

    /**
     * Reads the five strings in the order writeToParcel writes them; adding a field to one side
     * without the other at the same position shifts every later value.
     */
    protected Filials(Parcel in) {
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Latitude, longitude and distance arrive as strings and are stored unparsed; counts and
     * filial_id are left at 0.
     */
    public Filials(String name, String phone, String address, String latitude, String longitude, String filial_code, int order, String filial_type, int background, String distance) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.filial_code = filial_code;
        this.order = order;
        this.filial_type = filial_type;
        this.background = background;
        this.distance = distance;
    }

    public Filials() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getFilial_id() {
        return filial_id;
    }

    public void setFilial_id(int filial_id) {
        this.filial_id = filial_id;
    }

    public String getFillial_code() {
        return fillial_code;
    }

    public void setFillial_code(String fillial_code) {
        this.fillial_code = fillial_code;
    }

    public String getHelpline() {
        return helpline;
    }

    public void setHelpline(String helpline) {
        this.helpline = helpline;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getFilial_type() {
        return filial_type;
    }

    public void setFilial_type(String filial_type) {
        this.filial_type = filial_type;
    }


    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getBankomatsCount() {
        return bankomatsCount;
    }

    public void setBankomatsCount(int bankomatsCount) {
        this.bankomatsCount = bankomatsCount;
    }

    public int getMinibanksCount() {
        return minibanksCount;
    }

    public void setMinibanksCount(int minibanksCount) {
        this.minibanksCount = minibanksCount;
    }

    public int getBranchesCount() {
        return branchesCount;
    }

    public void setBranchesCount(int branchesCount) {
        this.branchesCount = branchesCount;
    }

    public String getAdmission_days() {
        return admission_days;
    }

    public void setAdmission_days(String admission_days) {
        this.admission_days = admission_days;
    }

    public int getExchangesCount() {
        return exchangesCount;
    }

    public void setExchangesCount(int exchangesCount) {
        this.exchangesCount = exchangesCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString must stay in step with a readString in Filials(Parcel); the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }

    /**
     * CREATOR is the static field Android's Parcel machinery looks up to rebuild Filials objects;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Filials> CREATOR = new Creator<Filials>() {
        @Override
        public Filials createFromParcel(Parcel in) {
            return new Filials(in);
        }

        @Override
        public Filials[] newArray(int size) {
            return new Filials[size];
        }
    };
}
