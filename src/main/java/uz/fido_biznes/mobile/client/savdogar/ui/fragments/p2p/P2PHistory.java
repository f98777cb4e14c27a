package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

/**
 * A card the client has sent money to before: its number and the holder's name. Filled by Gson
 * from an entry of card_list, so the field names are the reply keys.
 */
public class P2PHistory {
    private String card_number;
    private String fio;

    public String getCard_number() {
        return card_number;
    }

    public String getFio() {
        return fio;
    }
}
