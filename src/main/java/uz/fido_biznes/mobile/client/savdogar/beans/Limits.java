/*
 * Holds one record of string fields (cardNo, lmt, lmt_id, tdy, lmt_name, end_date, mem_no), each
 * with a plain getter and setter. Nothing here parses, checks or combines values, so every field
 * reads null until set. It implements Serializable with no declared serialVersionUID, so the
 * runtime derives one from the class shape.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

public class Limits implements Serializable {
    /**
     * Fields are package-private, so code in the same package can read or write them without the
     * accessors.
     */
    String cardNo;
    String lmt;
    String lmt_id;
    String tdy;
    String lmt_name;
    String end_date;
    String mem_no;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLmt() {
        return lmt;
    }

    public void setLmt(String lmt) {
        this.lmt = lmt;
    }

    public String getLmt_id() {
        return lmt_id;
    }

    public void setLmt_id(String lmt_id) {
        this.lmt_id = lmt_id;
    }

    public String getTdy() {
        return tdy;
    }

    public void setTdy(String tdy) {
        this.tdy = tdy;
    }

    public String getLmt_name() {
        return lmt_name;
    }

    public void setLmt_name(String lmt_name) {
        this.lmt_name = lmt_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getMem_no() {
        return mem_no;
    }

    public void setMem_no(String mem_no) {
        this.mem_no = mem_no;
    }
}
