/*
 * Has the same four string fields and plain accessors as DepOperHis but is a separate type, so a
 * list of one cannot hold the other without mapping. Dates and sums stay unparsed text and start
 * null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class DepPersentOper {
    private String date;
    private String oper_sum;
    private String amount;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOper_name() {
        return oper_name;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }
}
