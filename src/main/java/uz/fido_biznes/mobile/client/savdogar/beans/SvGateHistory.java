package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One card transaction of the UZS monitoring. All reply values are kept as text: reqamt is in
 * hundredths, udate is yyyyMMdd, utime is HHMMSS (or HMMSS), credit is "true" or "false".
 * needSeparator and viewType are set by the list: 0 marks the first row of a day, which gets
 * a date header.
 */
public class SvGateHistory {
    private String utrnno;
    private String hpan;
    private String utime;
    private String udate;
    private String bankDate;
    private String reqamt;
    private String resp;
    private String reversal;
    private String orgdev;
    private String merchant;
    private String terminal;
    private String merchantName;
    private String street;
    private String city;
    private String credit;
    private boolean needSeparator;
    /**
     * 1 for an ordinary row. The adapter unboxes it as the row's view type, so it must not be null.
     */
    private Integer viewType = 1;

    public String getUtrnno() {
        return utrnno;
    }

    public void setUtrnno(String utrnno) {
        this.utrnno = utrnno;
    }

    public String getHpan() {
        return hpan;
    }

    public void setHpan(String hpan) {
        this.hpan = hpan;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getUdate() {
        return udate;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    public String getBankDate() {
        return bankDate;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getReqamt() {
        return reqamt;
    }

    public void setReqamt(String reqamt) {
        this.reqamt = reqamt;
    }

    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public String getReversal() {
        return reversal;
    }

    public void setReversal(String reversal) {
        this.reversal = reversal;
    }

    public String getOrgdev() {
        return orgdev;
    }

    public void setOrgdev(String orgdev) {
        this.orgdev = orgdev;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public boolean isNeedSeparator() {
        return needSeparator;
    }

    public void setNeedSeparator(boolean needSeparator) {
        this.needSeparator = needSeparator;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}
