package uz.fido_biznes.mobile.client.savdogar.beans.card_order;

/**
 * One choice of a pick list shown in the side drawer (reference values of a payment field, limit
 * kinds, cycle types): code is the value sent, name the text shown.
 */
public class AllServiceLists {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
