/*
 * Holds one credit product's terms as thirteen string fields, each reached through a plain getter
 * and setter pair with no checks or conversion. Flags, amounts, months and percentages alike stay
 * as text, so whatever reads them must parse the value and handle null, since every field starts
 * null until its setter runs.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CreditProducts {
    /**
     * A flag kept as text rather than boolean; nothing here fixes which strings mean yes, so
     * callers compare the raw value themselves.
     */
    private String is_online;
    private String product_id;
    private String credit_product_name;
    private String additional_info;
    /**
     * min_sum and max_sum are independent strings: no setter checks that the minimum is below the
     * maximum or that either is numeric, so a blank or non-numeric value is stored as given.
     */
    private String min_sum;
    private String max_sum;
    private String period_months_max;
    private String first_pay_percent_max;
    /**
     * percent_rate_max and percent_rate_dlo are separate fields with their own accessors; setting
     * one leaves the other unchanged and neither is derived from the other.
     */
    private String percent_rate_max;
    private String purpose_name;
    private String percent_rate_dlo;
    private String grace_period_max;
    private String delivery_form_name;

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCredit_product_name() {
        return credit_product_name;
    }

    public void setCredit_product_name(String credit_product_name) {
        this.credit_product_name = credit_product_name;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getMin_sum() {
        return min_sum;
    }

    public void setMin_sum(String min_sum) {
        this.min_sum = min_sum;
    }

    public String getMax_sum() {
        return max_sum;
    }

    public void setMax_sum(String max_sum) {
        this.max_sum = max_sum;
    }

    public String getPeriod_months_max() {
        return period_months_max;
    }

    public void setPeriod_months_max(String period_months_max) {
        this.period_months_max = period_months_max;
    }

    public String getFirst_pay_percent_max() {
        return first_pay_percent_max;
    }

    public void setFirst_pay_percent_max(String first_pay_percent_max) {
        this.first_pay_percent_max = first_pay_percent_max;
    }

    public String getPercent_rate_max() {
        return percent_rate_max;
    }

    public void setPercent_rate_max(String percent_rate_max) {
        this.percent_rate_max = percent_rate_max;
    }

    public String getPurpose_name() {
        return purpose_name;
    }

    public void setPurpose_name(String purpose_name) {
        this.purpose_name = purpose_name;
    }

    public String getPercent_rate_dlo() {
        return percent_rate_dlo;
    }

    public void setPercent_rate_dlo(String percent_rate_dlo) {
        this.percent_rate_dlo = percent_rate_dlo;
    }

    public String getGrace_period_max() {
        return grace_period_max;
    }

    public void setGrace_period_max(String grace_period_max) {
        this.grace_period_max = grace_period_max;
    }

    public String getDelivery_form_name() {
        return delivery_form_name;
    }

    public void setDelivery_form_name(String delivery_form_name) {
        this.delivery_form_name = delivery_form_name;
    }
}
