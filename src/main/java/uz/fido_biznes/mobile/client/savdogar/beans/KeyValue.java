package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One payment parameter as sent to the server: key is the parameter code, value what was entered,
 * level_position the form level it belongs to and name the label shown on the receipt. Public
 * fields, filled directly by the forms; all start null.
 */
public class KeyValue {
    public String key;
    public String value;
    public String level_position;
    public String name;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
