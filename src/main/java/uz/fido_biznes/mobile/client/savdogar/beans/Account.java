/*
 * Holds one account or card record as strings, filled either through its setters or, for six
 * fields, by fromInputStream. fromInputStream reads client_id, account_id, filial_code,
 * account_external, currency_char_code and saldo in a fixed order. toFullString joins those same
 * six fields with colons, and toString picks a display label based on account_id. The class is
 * Serializable, so a whole record can be written and read back as one object.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public class Account implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized Account objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6874435259223209027L;

    private String sv_state_name;
    private String card_type;
    private String in_sum;
    private String out_sum;
    private String default_is;
    private String card_number;
    private String date_expiry;
    private String account_name;
    private String sv_state;
    private String background;
    /**
     * The only primitive field, so it reads as 0 until setNo is called, while every other field
     * starts as null.
     */
    private short no;
    private String filial_code;
    private String account_external;
    private String saldo;
    private String currency_char_code;
    private String currency_code;
    private String account_id;
    private String client_id;
    /**
     * Public and without accessors, so it is read and written directly; the stream reader and
     * toFullString leave it untouched.
     */
    public String pincnt;

    public String getSv_state_name() {
        return sv_state_name;
    }

    public void setSv_state_name(String sv_state_name) {
        this.sv_state_name = sv_state_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getIn_sum() {
        return in_sum;
    }

    public void setIn_sum(String in_sum) {
        this.in_sum = in_sum;
    }

    public String getOut_sum() {
        return out_sum;
    }

    public void setOut_sum(String out_sum) {
        this.out_sum = out_sum;
    }

    public String getDefault_is() {
        return default_is;
    }

    public void setDefault_is(String default_is) {
        this.default_is = default_is;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getDate_expiry() {
        return date_expiry;
    }

    public void setDate_expiry(String date_expiry) {
        this.date_expiry = date_expiry;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getSv_state() {
        return sv_state;
    }

    public void setSv_state(String sv_state) {
        this.sv_state = sv_state;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public short getNo() {
        return no;
    }

    public void setNo(short no) {
        this.no = no;
    }

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public String getAccount_external() {
        return account_external;
    }

    public void setAccount_external(String account_external) {
        this.account_external = account_external;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public String getCurrency_char_code() {
        return currency_char_code;
    }

    public void setCurrency_char_code(String currency_char_code) {
        this.currency_char_code = currency_char_code;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Reads six strings in modified UTF-8 format, so the writer must have used writeUTF in exactly
     * this order. A reordered or missing string shifts every later field. If the stream ends
     * early, the IOException propagates and the object is left partly filled. The method returns
     * this, so a call can be chained, as in new Account().fromInputStream(in).
     */
    public Account fromInputStream(DataInputStream in) throws IOException {
        setClient_id(in.readUTF());
        setAccount_id(in.readUTF());
        setFilial_code(in.readUTF());
        setAccount_external(in.readUTF());
        setCurrency_char_code(in.readUTF());
        setSaldo(in.readUTF());
        return this;
    }

    public String toFullString() {
        // The ':' chars are appended as characters because the left operand is already a String.
        // For example, client "7", account "12", filial "01", external "555", currency "UZS" and
        // saldo "100" give "7:12:01:555:UZS:100". Null fields appear as "null".
        return getClient_id() + ":" + getAccount_id() + ":" + getFilial_code() + ":" + getAccount_external() + ':' + getCurrency_char_code() + ':' + getSaldo();
    }

    @Override
    public String toString() {
        // First case: a real account id gives "filial - external", so filial "01" with external
        // "555" becomes "01 - 555".
        if (getAccount_id() != null && !getAccount_id().equals("empty")) {
            return getFilial_code() + " - " + getAccount_external();
        }

        // The null check repeats the first branch; reaching here with a non-null id already means
        // it equals "empty", and then only the external number is shown.
        if (getAccount_id() != null && getAccount_id().equals("empty")) {
            return getAccount_external();
        }

        // Reached only when account_id is null; it returns the fixed "All accounts" label.
        return "Все счета";
    }

    /**
     * Static access to the serialization id, so it can be read without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
