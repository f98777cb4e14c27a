/*
 * Carries one currency's code, symbol and three rate values as strings, plus the ints order and
 * viewType and the boolean selected, which default to 0 and false until set. Every accessor stores
 * or returns its field unchanged, and the class declares Parcelable.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyData  implements Parcelable {
    private String currency_code;
    private String currency_char;
    /**
     * Rates are kept as raw text, so comparing selling and buying rates or converting an amount
     * needs parsing by the caller, and a null must be handled first.
     */
    private String selling_rate;
    private String buying_rate;
    private String sb_course;
    private int order;
    private int viewType;
    private boolean selected;

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_char() {
        return currency_char;
    }

    public void setCurrency_char(String currency_char) {
        this.currency_char = currency_char;
    }

    public String getSelling_rate() {
        return selling_rate;
    }

    public void setSelling_rate(String selling_rate) {
        this.selling_rate = selling_rate;
    }

    public String getBuying_rate() {
        return buying_rate;
    }

    public void setBuying_rate(String buying_rate) {
        this.buying_rate = buying_rate;
    }

    public String getSb_course() {
        return sb_course;
    }

    public void setSb_course(String sb_course) {
        this.sb_course = sb_course;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returning 0 tells the Parcelable contract that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
