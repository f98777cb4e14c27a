/*
 * Describes one payment service: contract id, payment type and detail code, group code, icon name,
 * display order, names in four language fields, and minimum and maximum amounts. Every field is a
 * String with a plain getter and setter. There is no declared constructor, so all fields start
 * null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class Service {
    private String contract_id;
    private String payment_type;
    /**
     * This detail code and payment type form the same field pair that UsedPayItem also carries.
     */
    private String payment_detail_code;
    private String name_ru;
    private String name_uzl;
    private String name_en;
    private String name_uzc;
    private String icon_name;
    /**
     * order is text, so if compared as strings, "10" sorts before "9".
     */
    private String order;
    private String service_group_code;


    /**
     * Amounts are held as text; comparing them as numbers needs parsing by the caller, and null or
     * non-numeric values are not rejected here.
     */
    private String max_amount;

    private String min_amount;

    public String getService_group_code() {
        return service_group_code;
    }

    public void setService_group_code(String service_group_code) {
        this.service_group_code = service_group_code;
    }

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

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMax_amount() {
        return max_amount;
    }

    /**
     * Stores the value unchecked; nothing here ties max_amount to min_amount, so a maximum below
     * the minimum is accepted.
     */
    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }
}
