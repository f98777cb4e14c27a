/*
 * Models one deposit as eighteen string fields covering amounts, accounts, dates, state and
 * currency, each with a plain getter and setter. Its fields and accessors match MySumDeposit
 * exactly, while MyDeposit adds a state field and Serializable. The three remain distinct Java
 * types, so moving data between them means copying field by field. No value is parsed or
 * validated, and unset fields read null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class MyCurrencyDeposit {

    /**
     * deposit_info is opaque text to this class; nothing here splits or structures it.
     */
    private String deposit_info;
    private String end_date;
    /**
     * percent, start_sum, current_amount and percent_amount are strings, so any interest or
     * balance arithmetic must parse them first and cope with null.
     */
    private String percent;
    private String start_sum;
    private String current_amount;
    /**
     * dep_id is a string, so comparing two deposits by id uses string equality, under which "01"
     * and "1" differ.
     */
    private String dep_id;
    private String percent_amount;
    private String main_account;
    /**
     * state_id and state_name are separate fields; setting one does not update the other, so
     * callers must keep them in step.
     */
    private String state_id;
    /**
     * currency and currency_name are likewise stored separately, with no mapping from one to the
     * other.
     */
    private String currency;
    /**
     * closed_day, crated_date and closed_date are unparsed text, so their format is whatever the
     * supplier used.
     */
    private String closed_day;
    private String name;
    private String currency_name;
    private String cashbox_type;
    private String crated_date;
    private String closed_date;
    /**
     * main_account and percent_account are independent account strings; nothing checks that they
     * differ or are non-empty.
     */
    private String percent_account;
    private String state_name;

    public String getClosed_day() {
        return closed_day;
    }

    public void setClosed_day(String closed_day) {
        this.closed_day = closed_day;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getMain_account() {
        return main_account;
    }

    public void setMain_account(String main_account) {
        this.main_account = main_account;
    }

    public String getDeposit_info() {
        return deposit_info;
    }

    public void setDeposit_info(String deposit_info) {
        this.deposit_info = deposit_info;
    }

    public String getPercent_amount() {
        return percent_amount;
    }

    public void setPercent_amount(String percent_amount) {
        this.percent_amount = percent_amount;
    }

    public String getCashbox_type() {
        return cashbox_type;
    }

    public void setCashbox_type(String cashbox_type) {
        this.cashbox_type = cashbox_type;
    }

    public String getCrated_date() {
        return crated_date;
    }

    public void setCrated_date(String crated_date) {
        this.crated_date = crated_date;
    }

    public String getClosed_date() {
        return closed_date;
    }

    public void setClosed_date(String closed_date) {
        this.closed_date = closed_date;
    }

    public String getPercent_account() {
        return percent_account;
    }

    public void setPercent_account(String percent_account) {
        this.percent_account = percent_account;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStart_sum() {
        return start_sum;
    }

    public void setStart_sum(String start_sum) {
        this.start_sum = start_sum;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }
}
