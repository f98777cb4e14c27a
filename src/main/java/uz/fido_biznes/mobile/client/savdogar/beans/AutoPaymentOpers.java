/*
 * Mutable holder for one executed auto-payment record, keeping its date, payment id, amount and
 * message text as unparsed strings behind plain getters and setters.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class AutoPaymentOpers {

    /**
     * These fields are package-private, so code in the beans package can read or write them
     * directly, bypassing the setters.
     */
    String executed_date;
    String auto_payment_id;
    String amount;
    String msg_text;

    public String getAuto_payment_id() {
        return auto_payment_id;
    }

    public void setAuto_payment_id(String auto_payment_id) {
        this.auto_payment_id = auto_payment_id;
    }

    public String getExecuted_date() {
        return executed_date;
    }

    public void setExecuted_date(String executed_date) {
        this.executed_date = executed_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }
}
