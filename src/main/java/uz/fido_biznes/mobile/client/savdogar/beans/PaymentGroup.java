package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.ArrayList;

/**
 * A group of the payment catalogue as read from the local database. service_list is null until
 * the group's services are attached with setService_list.
 */
public class PaymentGroup {
    private String group_code;
    private String name;
    private String icon_name;
    private String ord;
    public ArrayList<PaymentService> service_list;

    public PaymentGroup(String group_code, String name, String icon_name, String ord) {
        this.group_code = group_code;
        this.name = name;
        this.icon_name = icon_name;
        this.ord = ord;
    }

    public String getGroup_code() {
        return group_code;
    }

    public String getName() {
        return name;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public String getOrd() {
        return ord;
    }

    public ArrayList<PaymentService> getService_list() {
        return service_list;
    }

    public void setService_list(ArrayList<PaymentService> service_list) {
        this.service_list = service_list;
    }
}
