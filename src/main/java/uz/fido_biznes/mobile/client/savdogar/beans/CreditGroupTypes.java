/*
 * Describes a credit group type: its code, name, currency code and name, info text and online
 * flag, plus the list of credit products in the group. Each value is held by plain getters and
 * setters.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.ArrayList;

public class CreditGroupTypes {
    private String credit_group_type;
    private String name;
    private String currency;
    private String currency_name;
    private String type_info;
    /**
     * Stored as a string rather than a boolean, so callers compare its text value.
     */
    private String is_online;
    /**
     * Null until setCreditProducts is called. The list is stored and returned by reference, so
     * changes made through the getter or by the original owner show up in both places.
     */
    private ArrayList<CreditProducts> creditProducts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredit_group_type() {
        return credit_group_type;
    }

    public void setCredit_group_type(String credit_group_type) {
        this.credit_group_type = credit_group_type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public ArrayList<CreditProducts> getCreditProducts() {
        return creditProducts;
    }

    public void setCreditProducts(ArrayList<CreditProducts> creditProducts) {
        this.creditProducts = creditProducts;
    }
}
