/*
 * Carries one transaction record as a long run of private String fields named in upper case, each
 * with a getter and setter that pass the value through unchanged, so amounts, fees, codes and
 * dates stay text until a caller parses them. It is the element type of HumoResult.transactions,
 * and with Gson's default naming, JSON keys must match these field names exactly, case included,
 * since no field here carries @SerializedName. Two fields break the pattern: the public boolean
 * credit and the boxed viewType, which start as false and 1 rather than null.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class HumoTransaction {
    /**
     * credit has no accessor and nothing in this class assigns it, so whatever sets it writes the
     * public field directly; otherwise it stays false.
     */
    public boolean credit;
    /**
     * CARD, ACCOUNT_NO and CARD_ACCT are independent strings; nothing here keeps them consistent
     * or reformats them.
     */
    private String CARD;
    private String POINT_CODE;
    private String CCY_EXP;
    private String APR_CODE;
    private String COUNTRY;
    private String BANK_C;
    private String ADD_INFO;
    private String EXP_DATE;
    /**
     * TR_FEE2 and TR_FEE are separate values with no relation enforced, and this class adds
     * neither into TRAN_AMT or AMOUNT_NET.
     */
    private String TR_FEE2;
    private String POST_DATE;
    /**
     * TRAN_DATE_TIME, POST_DATE, REC_DATE, EXP_DATE and CTIME are kept as raw text with no format
     * enforced, so sorting them as strings only orders correctly if every value uses the same
     * fixed-width layout.
     */
    private String TRAN_DATE_TIME;
    private String ACCOUNT_NO;
    private String CLIENT;
    private String GROUPC;

    private String TR_FEE;
    private String TR_CODE2;
    private String MERCHANT;
    private String INTERNAL_NO;
    private String APR_SCR;
    private String TRAN_TYPE;
    private String COUNTERPARTY;
    /**
     * TRAN_AMT is a String, so comparing amounts as text misorders them: "9" compares greater than
     * "10" because '9' is above '1'. Parse it before any arithmetic or ranking.
     */
    private String TRAN_AMT;
    private String MCC_CODE;
    private String FLD_104;
    private String ABVR_NAME;
    private String LOCKING_FLAG;
    private String CARD_ACCT;
    /**
     * AMOUNT_NET is stored beside TRAN_AMT, not derived from it, so the two can disagree and
     * neither is recalculated when the other is set.
     */
    private String AMOUNT_NET;
    private String STAN;
    private String CL_ACCT_KEY;
    private String ACQREF_NR;
    private String TR_CODE;
    private String REC_DATE;
    /**
     * ACCNT_CCY and TRAN_CCY are kept separately; this class does no conversion between them.
     */
    private String ACCNT_CCY;
    private String CITY;
    private String TERM_ID;
    private String TRAN_CCY;
    /**
     * viewType is the only field with a non-null default: each new instance reports 1 until
     * setViewType changes it.
     */
    private Integer viewType = 1;
    private String CTIME;
    private String DEAL_DESC;

    /**
     * Each accessor name repeats its field name exactly, for example getTRAN_AMT for TRAN_AMT, so
     * renaming a field to match a new JSON key means renaming both of its accessors too.
     */
    public String getCTIME() {
        return CTIME;
    }

    public void setCTIME(String CTIME) {
        this.CTIME = CTIME;
    }

    public String getDEAL_DESC() {
        return DEAL_DESC;
    }

    public void setDEAL_DESC(String DEAL_DESC) {
        this.DEAL_DESC = DEAL_DESC;
    }

    public String getCARD() {
        return CARD;
    }

    public void setCARD(String CARD) {
        this.CARD = CARD;
    }

    public String getPOINT_CODE() {
        return POINT_CODE;
    }

    public void setPOINT_CODE(String POINT_CODE) {
        this.POINT_CODE = POINT_CODE;
    }

    public String getCCY_EXP() {
        return CCY_EXP;
    }

    public void setCCY_EXP(String CCY_EXP) {
        this.CCY_EXP = CCY_EXP;
    }

    public String getAPR_CODE() {
        return APR_CODE;
    }

    public void setAPR_CODE(String APR_CODE) {
        this.APR_CODE = APR_CODE;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getBANK_C() {
        return BANK_C;
    }

    public void setBANK_C(String BANK_C) {
        this.BANK_C = BANK_C;
    }

    public String getADD_INFO() {
        return ADD_INFO;
    }

    public void setADD_INFO(String ADD_INFO) {
        this.ADD_INFO = ADD_INFO;
    }

    public String getEXP_DATE() {
        return EXP_DATE;
    }

    public void setEXP_DATE(String EXP_DATE) {
        this.EXP_DATE = EXP_DATE;
    }

    public String getTR_FEE2() {
        return TR_FEE2;
    }

    public void setTR_FEE2(String TR_FEE2) {
        this.TR_FEE2 = TR_FEE2;
    }

    public String getPOST_DATE() {
        return POST_DATE;
    }

    public void setPOST_DATE(String POST_DATE) {
        this.POST_DATE = POST_DATE;
    }

    public String getTRAN_DATE_TIME() {
        return TRAN_DATE_TIME;
    }

    public void setTRAN_DATE_TIME(String TRAN_DATE_TIME) {
        this.TRAN_DATE_TIME = TRAN_DATE_TIME;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String ACCOUNT_NO) {
        this.ACCOUNT_NO = ACCOUNT_NO;
    }

    public String getCLIENT() {
        return CLIENT;
    }

    public void setCLIENT(String CLIENT) {
        this.CLIENT = CLIENT;
    }

    public String getGROUPC() {
        return GROUPC;
    }

    public void setGROUPC(String GROUPC) {
        this.GROUPC = GROUPC;
    }

    public String getTR_FEE() {
        return TR_FEE;
    }

    public void setTR_FEE(String TR_FEE) {
        this.TR_FEE = TR_FEE;
    }

    public String getTR_CODE2() {
        return TR_CODE2;
    }

    public void setTR_CODE2(String TR_CODE2) {
        this.TR_CODE2 = TR_CODE2;
    }

    public String getMERCHANT() {
        return MERCHANT;
    }

    public void setMERCHANT(String MERCHANT) {
        this.MERCHANT = MERCHANT;
    }

    public String getINTERNAL_NO() {
        return INTERNAL_NO;
    }

    public void setINTERNAL_NO(String INTERNAL_NO) {
        this.INTERNAL_NO = INTERNAL_NO;
    }

    public String getAPR_SCR() {
        return APR_SCR;
    }

    public void setAPR_SCR(String APR_SCR) {
        this.APR_SCR = APR_SCR;
    }

    public String getTRAN_TYPE() {
        return TRAN_TYPE;
    }

    public void setTRAN_TYPE(String TRAN_TYPE) {
        this.TRAN_TYPE = TRAN_TYPE;
    }

    public String getCOUNTERPARTY() {
        return COUNTERPARTY;
    }

    public void setCOUNTERPARTY(String COUNTERPARTY) {
        this.COUNTERPARTY = COUNTERPARTY;
    }

    public String getTRAN_AMT() {
        return TRAN_AMT;
    }

    public void setTRAN_AMT(String TRAN_AMT) {
        this.TRAN_AMT = TRAN_AMT;
    }

    public String getMCC_CODE() {
        return MCC_CODE;
    }

    public void setMCC_CODE(String MCC_CODE) {
        this.MCC_CODE = MCC_CODE;
    }

    public String getFLD_104() {
        return FLD_104;
    }

    public void setFLD_104(String FLD_104) {
        this.FLD_104 = FLD_104;
    }

    public String getABVR_NAME() {
        return ABVR_NAME;
    }

    public void setABVR_NAME(String ABVR_NAME) {
        this.ABVR_NAME = ABVR_NAME;
    }

    public String getLOCKING_FLAG() {
        return LOCKING_FLAG;
    }

    public void setLOCKING_FLAG(String LOCKING_FLAG) {
        this.LOCKING_FLAG = LOCKING_FLAG;
    }

    public String getCARD_ACCT() {
        return CARD_ACCT;
    }

    public void setCARD_ACCT(String CARD_ACCT) {
        this.CARD_ACCT = CARD_ACCT;
    }

    public String getAMOUNT_NET() {
        return AMOUNT_NET;
    }

    public void setAMOUNT_NET(String AMOUNT_NET) {
        this.AMOUNT_NET = AMOUNT_NET;
    }

    public String getSTAN() {
        return STAN;
    }

    public void setSTAN(String STAN) {
        this.STAN = STAN;
    }

    public String getCL_ACCT_KEY() {
        return CL_ACCT_KEY;
    }

    public void setCL_ACCT_KEY(String CL_ACCT_KEY) {
        this.CL_ACCT_KEY = CL_ACCT_KEY;
    }

    public String getACQREF_NR() {
        return ACQREF_NR;
    }

    public void setACQREF_NR(String ACQREF_NR) {
        this.ACQREF_NR = ACQREF_NR;
    }

    public String getTR_CODE() {
        return TR_CODE;
    }

    public void setTR_CODE(String TR_CODE) {
        this.TR_CODE = TR_CODE;
    }

    public String getREC_DATE() {
        return REC_DATE;
    }

    public void setREC_DATE(String REC_DATE) {
        this.REC_DATE = REC_DATE;
    }

    public String getACCNT_CCY() {
        return ACCNT_CCY;
    }

    public void setACCNT_CCY(String ACCNT_CCY) {
        this.ACCNT_CCY = ACCNT_CCY;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getTERM_ID() {
        return TERM_ID;
    }

    public void setTERM_ID(String TERM_ID) {
        this.TERM_ID = TERM_ID;
    }

    public String getTRAN_CCY() {
        return TRAN_CCY;
    }

    public void setTRAN_CCY(String TRAN_CCY) {
        this.TRAN_CCY = TRAN_CCY;
    }

    /**
     * Returns the boxed Integer, so assigning the result to an int throws NullPointerException if
     * null was set.
     */
    public Integer getViewType() {
        return viewType;
    }

    /**
     * Accepts null, which replaces the default 1 for good on this instance.
     */
    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}
