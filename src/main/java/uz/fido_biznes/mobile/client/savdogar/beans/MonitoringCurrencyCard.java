/*
 * Holds seven string fields (filial_code, card_number, amount, oper_date, abvr_name, accnt_ccy,
 * type) with matching getters and setters and no logic of its own. Because amount and oper_date
 * are plain text, parsing and formatting are left to callers. Unset fields read null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class MonitoringCurrencyCard {

    /**
     * Fields are package-private, so code in the same package may bypass the setters.
     */
    String filial_code;
    String card_number;
    String amount;
    String oper_date;
    String abvr_name;
    String accnt_ccy;
    String type;

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOper_date() {
        return oper_date;
    }

    public void setOper_date(String oper_date) {
        this.oper_date = oper_date;
    }

    public String getAbvr_name() {
        return abvr_name;
    }

    public void setAbvr_name(String abvr_name) {
        this.abvr_name = abvr_name;
    }

    public String getAccnt_ccy() {
        return accnt_ccy;
    }

    public void setAccnt_ccy(String accnt_ccy) {
        this.accnt_ccy = accnt_ccy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
