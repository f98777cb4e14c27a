/*
 * Holds two integer counts, one for applications and one for credits, each with a getter and
 * setter. Because both are primitive ints, they read 0 until set and are never null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class MobileCreditCount {

    private int application_count;
    private int credit_count;

    public int getApplication_count() {
        return application_count;
    }

    public void setApplication_count(int application_count) {
        this.application_count = application_count;
    }

    public int getCredit_count() {
        return credit_count;
    }

    public void setCredit_count(int credit_count) {
        this.credit_count = credit_count;
    }
}
