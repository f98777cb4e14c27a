package uz.fido_biznes.nfc.models;

/**
 * Reply of the GET_HUMO_INFO sub-protocol, mapped whole by Gson, so the field names are the reply
 * keys. activation_code is what the wallet needs to provision the card (NfcControllerFragment
 * passes it to provisionCard).
 */
public class NfcHUMOInfoResponse {
    private String result;
    private String msg;
    private String activation_code;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getActivation_code() {
        return activation_code;
    }
}
