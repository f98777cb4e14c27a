/*
 * Holds one transaction row as sixteen string fields: ids, service and provider details, card type
 * and number, amounts, commission, percent, currency code, date_birth, an icon name and an
 * indicator. Every field has a plain getter and setter that stores or returns the value untouched,
 * so all numbers and dates remain text and every field starts null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class DiagramMonitor {
    private String type;
    /**
     * percent is a string like the amounts; it is not derived from amount here, so any reader must
     * parse it and handle null itself.
     */
    private String percent;
    private String transact_id;
    private String service_type;
    private String card_type;
    /**
     * card_number is stored and returned exactly as set, with no masking or formatting in this
     * class.
     */
    private String card_number;
    private String icon_name;
    private String date_birth;
    /**
     * amount, commission_amount and provider_amount are independent strings; no method checks or
     * computes one from the others, so nothing here keeps any arithmetic relation between them.
     */
    private String amount;
    private String indicator;
    private String commission_amount;
    private String provider_amount;
    private String service_name;
    private String contract_id;
    private String currency_code;
    private String provider_name;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }


    public String getDate_birth() {
        return date_birth;
    }

    public void setDate_birth(String date_birth) {
        this.date_birth = date_birth;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getCommission_amount() {
        return commission_amount;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public String getProvider_amount() {
        return provider_amount;
    }

    public void setProvider_amount(String provider_amount) {
        this.provider_amount = provider_amount;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getTransact_id() {
        return transact_id;
    }

    public void setTransact_id(String transact_id) {
        this.transact_id = transact_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
