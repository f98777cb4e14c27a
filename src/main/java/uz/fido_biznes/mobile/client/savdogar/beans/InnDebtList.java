/*
 * Holds one record of 14 package-private String fields with getter and setter pairs that copy
 * values as given; despite List in the name it carries single values, not a collection. The same
 * object carries Success and Reason alongside the other values.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class InnDebtList {
    /**
     * The Ns10 and Ns11 code and name fields and Tin repeat those in InfoINN, but the two classes
     * share no type, so moving values between them means copying field by field.
     */
    String Ns10code;
    String Ns10name;
    String Ns11code;
    String Ns11name;
    /**
     * Success is a String, not a boolean, so any check on it is a text comparison the caller
     * chooses; null means it was never set.
     */
    String Success;
    String Reason;
    String Customer_Ty;
    String Tin;
    String Objectcode;
    String Objectname;
    String Currentdate;
    /**
     * Nedoimka, Penya and Pereplata are text, so sums or comparisons need parsing first: as
     * strings, "9" compares greater than "10".
     */
    String Nedoimka;
    String Penya;
    String Pereplata;

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getCustomer_Ty() {
        return Customer_Ty;
    }

    public void setCustomer_Ty(String customer_Ty) {
        Customer_Ty = customer_Ty;
    }

    public String getNs10code() {
        return Ns10code;
    }

    public void setNs10code(String ns10code) {
        Ns10code = ns10code;
    }

    public String getNs10name() {
        return Ns10name;
    }

    public void setNs10name(String ns10name) {
        Ns10name = ns10name;
    }

    public String getNs11code() {
        return Ns11code;
    }

    public void setNs11code(String ns11code) {
        Ns11code = ns11code;
    }

    public String getNs11name() {
        return Ns11name;
    }

    public void setNs11name(String ns11name) {
        Ns11name = ns11name;
    }

    public String getTin() {
        return Tin;
    }

    public void setTin(String tin) {
        Tin = tin;
    }

    public String getObjectcode() {
        return Objectcode;
    }

    public void setObjectcode(String objectcode) {
        Objectcode = objectcode;
    }

    public String getObjectname() {
        return Objectname;
    }

    public void setObjectname(String objectname) {
        Objectname = objectname;
    }

    public String getCurrentdate() {
        return Currentdate;
    }

    public void setCurrentdate(String currentdate) {
        Currentdate = currentdate;
    }

    public String getNedoimka() {
        return Nedoimka;
    }

    public void setNedoimka(String nedoimka) {
        Nedoimka = nedoimka;
    }

    public String getPenya() {
        return Penya;
    }

    public void setPenya(String penya) {
        Penya = penya;
    }

    public String getPereplata() {
        return Pereplata;
    }

    public void setPereplata(String pereplata) {
        Pereplata = pereplata;
    }
}
