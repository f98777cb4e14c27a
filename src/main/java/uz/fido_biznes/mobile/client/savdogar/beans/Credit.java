/*
 * Holds one credit record as shown in the app, combining claim data (number, date, sum, bank code)
 * with loan data such as total, rate, amount paid, remaining days and sum, term, guarantee, status
 * and product. Every value is kept as an unparsed String, so amounts and dates must be parsed by
 * the caller. A boolean page flag and a public Android View reference let one object also carry
 * its display state.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import android.view.View;

public class Credit {
    /**
     * Kept next to the data fields, so a single Credit can carry either credit details or an error
     * text from the same response.
     */
    private String error_msg;
    private String claim_num;
    private String claim_date;
    private String summ_claim;
    private String mfo;
    private String credit_name;
    private String credit_id;
    /**
     * The only non-String data field; it stays false unless setAddPage(true) is called.
     */
    private boolean isAddPage = false;

    /**
     * The fields from here on are independent strings. Nothing checks that, for example,
     * credit_left_sum does not exceed credit_total_sum.
     */
    private String credit_total_sum;
    private String credit_type;
    private String perc_rate;
    private String fio;
    private String credit_pay_sum;
    private String credit_left_day;
    private String credit_left_sum;
    private String credit_left_date;
    private String loan_term;
    private String guar_type;
    private String status;
    private String initiation_date;
    private String description;

    /**
     * The product id and name are stored separately; setting one does not change or validate the
     * other.
     */
    private String product_id;
    private String product_name;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getClaim_num() {
        return claim_num;
    }

    public void setClaim_num(String claim_num) {
        this.claim_num = claim_num;
    }

    public String getClaim_date() {
        return claim_date;
    }

    public void setClaim_date(String claim_date) {
        this.claim_date = claim_date;
    }

    public String getSumm_claim() {
        return summ_claim;
    }

    public void setSumm_claim(String summ_claim) {
        this.summ_claim = summ_claim;
    }

    public String getMfo() {
        return mfo;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public String getCredit_name() {
        return credit_name;
    }

    public void setCredit_name(String credit_name) {
        this.credit_name = credit_name;
    }

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    /**
     * Named in the JavaBeans boolean style, so bean-based readers see a property called addPage.
     */
    public boolean isAddPage() {
        return isAddPage;
    }

    public void setAddPage(boolean isAddPage) {
        this.isAddPage = isAddPage;
    }

    /**
     * A public field with no accessor. It holds a live View reference, so keeping a Credit longer
     * than its screen also keeps that View reachable.
     */
    public View root;

    public String getCredit_total_sum() {
        return credit_total_sum;
    }

    public void setCredit_total_sum(String credit_total_sum) {
        this.credit_total_sum = credit_total_sum;
    }

    public String getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getCredit_pay_sum() {
        return credit_pay_sum;
    }

    public void setCredit_pay_sum(String credit_pay_sum) {
        this.credit_pay_sum = credit_pay_sum;
    }

    public String getCredit_left_day() {
        return credit_left_day;
    }

    public void setCredit_left_day(String credit_left_day) {
        this.credit_left_day = credit_left_day;
    }

    public String getCredit_left_sum() {
        return credit_left_sum;
    }

    public void setCredit_left_sum(String credit_left_sum) {
        this.credit_left_sum = credit_left_sum;
    }

    public String getCredit_left_date() {
        return credit_left_date;
    }

    public void setCredit_left_date(String credit_left_date) {
        this.credit_left_date = credit_left_date;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public String getGuar_type() {
        return guar_type;
    }

    public void setGuar_type(String guar_type) {
        this.guar_type = guar_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInitiation_date() {
        return initiation_date;
    }

    public void setInitiation_date(String initiation_date) {
        this.initiation_date = initiation_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned exactly as stored; no percent sign or number formatting is applied.
     */
    public String getPerc_rate() {
        return perc_rate;
    }

    public void setPerc_rate(String perc_rate) {
        this.perc_rate = perc_rate;
    }
}
