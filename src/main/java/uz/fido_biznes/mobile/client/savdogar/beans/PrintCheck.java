package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One row of a receipt: a label, its code and the value shown.
 */
public class PrintCheck {
    private String name;
    private String code;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
