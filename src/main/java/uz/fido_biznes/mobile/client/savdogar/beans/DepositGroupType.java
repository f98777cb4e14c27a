/*
 * Groups deposit types under one name and currency: six string fields describe the group and
 * deposit_types holds its DepositType entries. It implements Serializable so the whole object,
 * list included, can be written with Java serialization; that works only while the list's runtime
 * class and each element are serializable, which DepositType declares.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;
import java.util.List;

public class DepositGroupType  implements Serializable {
    private String name;
    private String currency;
    private String type_info;
    private String currency_name;
    private String keeping_time_type;
    private String deposit_group_type;
    private List<DepositType> deposit_types;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getDeposit_group_type() {
        return deposit_group_type;
    }

    public void setDeposit_group_type(String deposit_group_type) {
        this.deposit_group_type = deposit_group_type;
    }

    public List<DepositType> getDeposit_types() {
        return deposit_types;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * this object; null is accepted and getDeposit_types then returns null.
     */
    public void setDeposit_types(List<DepositType> deposit_types) {
        this.deposit_types = deposit_types;
    }

    public String getKeeping_time_type() {
        return keeping_time_type;
    }

    public void setKeeping_time_type(String keeping_time_type) {
        this.keeping_time_type = keeping_time_type;
    }
}
