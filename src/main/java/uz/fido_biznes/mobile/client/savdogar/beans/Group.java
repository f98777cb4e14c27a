/*
 * Holds one group record as seven private String fields: an icon name, four name variants told
 * apart by suffix, a service group code and an order value. Each has a getter and setter that copy
 * the value as given, with no checks, and all start null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class Group {
    private String icon_name;
    private String name_ru;
    private String name_uzl;
    private String name_en;
    private String name_uzc;
    private String service_group_code;
    /**
     * order is text, so sorting groups on it directly compares strings: "10" sorts before "2"
     * unless callers parse it first.
     */
    private String order;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getName_uzl() {
        return name_uzl;
    }

    public void setName_uzl(String name_uzl) {
        this.name_uzl = name_uzl;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_uzc() {
        return name_uzc;
    }

    public void setName_uzc(String name_uzc) {
        this.name_uzc = name_uzc;
    }

    public String getService_group_code() {
        return service_group_code;
    }

    public void setService_group_code(String service_group_code) {
        this.service_group_code = service_group_code;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
