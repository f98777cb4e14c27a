/*
 * Records one past credit operation as three strings (date, sum and operation name) with plain
 * getters and setters; no parsing or validation is done.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CreditOperationsHistory {
    private String date;
    private String oper_sum;
    private String oper_name;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOper_sum() {
        return oper_sum;
    }

    public void setOper_sum(String oper_sum) {
        this.oper_sum = oper_sum;
    }

    public String getOper_name() {
        return oper_name;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }
}
