/*
 * Maps a JSON reply to three public fields with Gson; @SerializedName fixes each key, and
 * transactions holds HumoTransaction items.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HumoResult {
    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("transactions")
    @Expose
    public ArrayList<HumoTransaction> transactions;
}
