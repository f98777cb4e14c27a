/*
 * Holds one conversion record as ten string fields, each with a plain getter and setter. Nothing
 * is parsed, checked or defaulted here. A caller that calculates with amounts or the rate, or
 * formats them (for example with Format.formatAmount), must convert the text itself and handle
 * null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One entry of conversion_histories. Amounts and the rate are kept as the text received;
 * date stays null when the reply leaves it out.
 */
public class ConversionHisItem {
    private String val_amount;
    private String from_currency;
    private String to_currency;
    private String sum_amount;
    private String message;
    private String state;
    private String to_card;
    /**
     * The card accessors spell Card with a capital letter (getTo_Card, getFrom_Card), unlike the
     * field names and the other accessors, so callers must use exactly these names.
     */
    private String from_card;
    private String date;
    /**
     * The rate is text like the amounts, so a malformed value only shows up where a caller parses
     * it.
     */
    private String cur_rate;

    public String getVal_amount() {
        return val_amount;
    }

    public void setVal_amount(String val_amount) {
        this.val_amount = val_amount;
    }

    public String getFrom_currency() {
        return from_currency;
    }

    public void setFrom_currency(String from_currency) {
        this.from_currency = from_currency;
    }

    public String getTo_currency() {
        return to_currency;
    }

    public void setTo_currency(String to_currency) {
        this.to_currency = to_currency;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTo_Card() {
        return to_card;
    }

    public void setTo_Card(String to_card) {
        this.to_card = to_card;
    }

    public String getFrom_Card() {
        return from_card;
    }

    public void setFrom_Card(String from_card) {
        this.from_card = from_card;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCur_rate() {
        return cur_rate;
    }

    public void setCur_rate(String cur_rate) {
        this.cur_rate = cur_rate;
    }
}
