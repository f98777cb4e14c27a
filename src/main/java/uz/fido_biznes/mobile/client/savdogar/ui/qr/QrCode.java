package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One field of a payment QR code (EMV merchant-presented format): its label, its two-digit id,
 * the value read from the code and its length. A null length means the length is read from the
 * code; QRscannerFragment then stores the length it read. Parcelable, so the parsed list can go
 * to QrPaymentActivity and QrCodeFragment in a Bundle.
 */
public class QrCode implements Parcelable {
    public String name;
    public String id;
    public String value;
    public Integer length;

    public QrCode(String name, String id, String value, Integer length) {
        this.name = name;
        this.id = id;
        this.value = value;
        this.length = length;
    }

    protected QrCode(Parcel in) {
        name = in.readString();
        id = in.readString();
        value = in.readString();
        length = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(value);
        dest.writeValue(length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrCode> CREATOR = new Creator<QrCode>() {
        @Override
        public QrCode createFromParcel(Parcel in) {
            return new QrCode(in);
        }

        @Override
        public QrCode[] newArray(int size) {
            return new QrCode[size];
        }
    };
}
