/*
 * Holds one loan as a flat set of string fields. These cover its condition code and name, contract
 * code and date, loan sum, open and close dates, guarantee types, and current and overdue
 * principal and interest. They also include the account numbers those amounts sit on, a graph
 * value, the loan id, product data and the interest rate. Getters return values exactly as set,
 * with no parsing, so numeric and date handling is left to the caller.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CreditList {
    /**
     * Lets the same object carry an error text instead of, or next to, loan data.
     */
    private String error_msg;
    /**
     * The condition code and its display name are stored independently; nothing keeps the two in
     * sync.
     */
    private String condition;
    private String condition_name;
    private String contract_code;
    private String contract_date;
    /**
     * Like the other amounts here, this is a string, so any arithmetic requires parsing first.
     */
    private String summ_loan;
    private String open_date;
    private String close_date;
    private String guar_types;
    private String dept_curr;
    private String dept_arrear;
    private String perc_curr;
    /**
     * The principal (dept) and interest (perc) amounts are each split into current and arrear
     * parts. No total is computed in this class.
     */
    private String perc_arrear;
    /**
     * These four account fields pair with the four amounts above, one account per amount.
     */
    private String acc_dept_curr;
    private String acc_dept_arrear;
    private String acc_perc_curr;
    private String acc_perc_arrear;
    /**
     * An additional account field with no matching amount field in this class.
     */
    private String acc_perc_arrear2;
    /**
     * Kept as a single opaque string; nothing here parses or splits it.
     */
    private String graph;
    /**
     * The loan id, stored as a string like the other ids.
     */
    private String loan_id;
    /**
     * The product id and name are set separately and not cross-checked.
     */
    private String product_id;
    private String product_name;
    /**
     * Returned as stored, with no formatting.
     */
    private String perc_rate;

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

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition_name() {
        return condition_name;
    }

    public void setCondition_name(String condition_name) {
        this.condition_name = condition_name;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public String getContract_date() {
        return contract_date;
    }

    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    public String getSumm_loan() {
        return summ_loan;
    }

    public void setSumm_loan(String summ_loan) {
        this.summ_loan = summ_loan;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getGuar_types() {
        return guar_types;
    }

    public void setGuar_types(String guar_types) {
        this.guar_types = guar_types;
    }

    public String getDept_curr() {
        return dept_curr;
    }

    public void setDept_curr(String dept_curr) {
        this.dept_curr = dept_curr;
    }

    public String getDept_arrear() {
        return dept_arrear;
    }

    public void setDept_arrear(String dept_arrear) {
        this.dept_arrear = dept_arrear;
    }

    public String getPerc_curr() {
        return perc_curr;
    }

    public void setPerc_curr(String perc_curr) {
        this.perc_curr = perc_curr;
    }

    public String getPerc_arrear() {
        return perc_arrear;
    }

    public void setPerc_arrear(String perc_arrear) {
        this.perc_arrear = perc_arrear;
    }

    public String getAcc_dept_curr() {
        return acc_dept_curr;
    }

    public void setAcc_dept_curr(String acc_dept_curr) {
        this.acc_dept_curr = acc_dept_curr;
    }

    public String getAcc_dept_arrear() {
        return acc_dept_arrear;
    }

    public void setAcc_dept_arrear(String acc_dept_arrear) {
        this.acc_dept_arrear = acc_dept_arrear;
    }

    public String getAcc_perc_curr() {
        return acc_perc_curr;
    }

    public void setAcc_perc_curr(String acc_perc_curr) {
        this.acc_perc_curr = acc_perc_curr;
    }

    public String getAcc_perc_arrear() {
        return acc_perc_arrear;
    }

    public void setAcc_perc_arrear(String acc_perc_arrear) {
        this.acc_perc_arrear = acc_perc_arrear;
    }

    public String getAcc_perc_arrear2() {
        return acc_perc_arrear2;
    }

    public void setAcc_perc_arrear2(String acc_perc_arrear2) {
        this.acc_perc_arrear2 = acc_perc_arrear2;
    }

    public String getGraph() {
        return graph;
    }

    public void setGraph(String graph) {
        this.graph = graph;
    }

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public String getPerc_rate() {
        return perc_rate;
    }

    public void setPerc_rate(String perc_rate) {
        this.perc_rate = perc_rate;
    }
}
