package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import java.util.ArrayList;

/**
 * Reply of GET_P2P_HISTORY, mapped whole by Gson, so the field names are the reply keys. The
 * reply must carry result; card_list is read only when result is "0".
 */
public class P2PHistoryResult {
    private String result;
    private String msg;
    private ArrayList<P2PHistory> card_list;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<P2PHistory> getCard_list() {
        return card_list;
    }
}
