/*
 * Describes one deposit operation with seven string fields, including is_readonly and is_allowed
 * flags and an oper_info text, each with a plain getter and setter that stores or returns the
 * value unchanged. It declares Parcelable, and describeContents returns 0, meaning no file
 * descriptors in the flattened form.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositOper implements Parcelable {
    private String oper_property;
    private String oper_id;
    private String name;
    private String sum;
    /**
     * is_readonly and is_allowed are flags stored as strings, so their meaning depends on how
     * callers compare the text; until set, both are null rather than false.
     */
    private String is_readonly;
    private String oper_info;
    private String is_allowed;

    public String getOper_property() {
        return oper_property;
    }

    public void setOper_property(String oper_property) {
        this.oper_property = oper_property;
    }

    public String getOper_id() {
        return oper_id;
    }

    public void setOper_id(String oper_id) {
        this.oper_id = oper_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getIs_readonly() {
        return is_readonly;
    }

    public void setIs_readonly(String is_readonly) {
        this.is_readonly = is_readonly;
    }

    public String getOper_info() {
        return oper_info;
    }

    public void setOper_info(String oper_info) {
        this.oper_info = oper_info;
    }

    public String getIs_allowed() {
        return is_allowed;
    }

    public void setIs_allowed(String is_allowed) {
        this.is_allowed = is_allowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
