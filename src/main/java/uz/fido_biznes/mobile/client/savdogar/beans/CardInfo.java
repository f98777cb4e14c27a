/*
 * Describes one card for display: its number, embossed name, balance, an int background type,
 * expiry, currency code, SMS code and state. Three constructors set different subsets of these
 * fields, and the expiry getter reformats the stored value.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CardInfo {
    /**
     * Most fields are public and can be set directly as well as through setters; saldo and
     * background are reachable only through their accessors.
     */
    public String card_number;
    public String empossed_name;
    private String saldo;
    /**
     * Stored as an int type code here, unlike the String background in Account.
     */
    private int background;
    public String expired_date;
    public String currensy_char_code;
    public String sms_code;
    public String sv_state;

    public String getSv_state() {
        return sv_state;
    }

    public void setSv_state(String sv_state) {
        this.sv_state = sv_state;
    }

    public String getCurrensy_char_code() {
        return currensy_char_code;
    }

    public void setCurrensy_char_code(String currensy_char_code) {
        this.currensy_char_code = currensy_char_code;
    }

    /**
     * Only card_number is set; every other field stays null, and background stays 0.
     */
    public CardInfo(String card_number) {
        this.card_number = card_number;
    }

    public CardInfo() {

    }

    public String getEmpossed_name() {
        return empossed_name;
    }

    public void setEmpossed_name(String empossed_name) {
        this.empossed_name = empossed_name;
    }

    public String getExpired_date() {
        // Inserts a slash after the first two characters, so "1225" becomes "12/25" and "12"
        // becomes "12/". For a null or one-character value, substring throws; the catch then
        // returns the raw value unchanged.
        String exp_date = expired_date;
        try {
            exp_date = this.expired_date.substring(0, 2) + "/" + this.expired_date.substring(2);
        } catch (Exception ignored) {

        }
        return exp_date;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public void setBackground(int type) {
        this.background = type;
    }

    public int getBackground() {
        return this.background;
    }

    /**
     * Sets five fields through their setters; expired_date, sms_code and sv_state remain null.
     */
    public CardInfo(String empossed_name, String card_number, String saldo, int type, String currency) {
        setEmpossed_name(empossed_name);
        setCard_number(card_number);
        setSaldo(saldo);
        setBackground(type);
        setCurrensy_char_code(currency);
    }

}
