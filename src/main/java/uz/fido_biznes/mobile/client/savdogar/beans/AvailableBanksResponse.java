package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.ArrayList;

/**
 * Reply of Get_P2p_Available_Banks, mapped whole by Gson, so the field names are the reply keys.
 * bank_list stays null when the reply has no such key.
 */
public class AvailableBanksResponse {
    private String result;
    private String msg;
    private ArrayList<P2pAvailableBanks> bank_list;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<P2pAvailableBanks> getBank_list() {
        return bank_list;
    }
}
