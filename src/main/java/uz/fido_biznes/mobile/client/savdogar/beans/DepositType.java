/*
 * Describes one deposit type, the element type of DepositGroupType's list: an id and name, three
 * option flags, a minimum sum, a percent and extra text, all as strings. It implements
 * Serializable so it can travel inside a serialized DepositGroupType.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

public class DepositType  implements Serializable {
    private String deposit_type;
    private String deposit_type_name;
    /**
     * has_partial_withdrawal, prolongation and has_replenishment are option flags held as text;
     * callers decide which values count as enabled, and null means the setter never ran.
     */
    private String has_partial_withdrawal;
    private String prolongation;
    private String has_replenishment;
    /**
     * min_sum and percent are stored exactly as set, with no parsing, so a blank or non-numeric
     * value is accepted here and only fails where a caller converts it.
     */
    private String min_sum;
    private String percent;
    private String additional_info;

    public String getDeposit_type() {
        return deposit_type;
    }

    public void setDeposit_type(String deposit_type) {
        this.deposit_type = deposit_type;
    }

    public String getProlongation() {
        return prolongation;
    }

    public void setProlongation(String prolongation) {
        this.prolongation = prolongation;
    }

    public String getMin_sum() {
        return min_sum;
    }

    public void setMin_sum(String min_sum) {
        this.min_sum = min_sum;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getHas_partial_withdrawal() {
        return has_partial_withdrawal;
    }

    public void setHas_partial_withdrawal(String has_partial_withdrawal) {
        this.has_partial_withdrawal = has_partial_withdrawal;
    }

    public String getDeposit_type_name() {
        return deposit_type_name;
    }

    public void setDeposit_type_name(String deposit_type_name) {
        this.deposit_type_name = deposit_type_name;
    }

    public String getHas_replenishment() {
        return has_replenishment;
    }

    public void setHas_replenishment(String has_replenishment) {
        this.has_replenishment = has_replenishment;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }
}
