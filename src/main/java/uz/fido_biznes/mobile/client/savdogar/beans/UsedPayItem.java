/*
 * Records one payment item with contract id, icon name, payment name, detail code, payment type
 * and icon status. All six are set together by the only constructor and can be changed through
 * setters. toString joins every field into one bracketed line.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class UsedPayItem {


    private String contractID;
    private String iconName;
    private String paymentname;
    private String payment_detail_code;
    private String payment_type;
    /**
     * iconStatus is free text; this class gives its values no meaning.
     */
    private String iconStatus;

    /**
     * Each item needs all six values up front; nulls are accepted here.
     */
    public UsedPayItem(String contractID, String iconName, String paymentname, String payment_detail_code, String payment_type, String iconStatus) {
        this.contractID = contractID;
        this.iconName = iconName;
        this.paymentname = paymentname;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.iconStatus = iconStatus;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    @Override
    public String toString() {
        // String concatenation turns null into the text null, so contract "7", icon "a" and all
        // else null gives "[ ContractID: 7 , iconName: a  , paymentName: null, ..." with every
        // field always present.
        return "[ ContractID: " + contractID + " , iconName: " + iconName + "  , paymentName: " + paymentname + ", payment_detail_code: " + payment_detail_code + "  , paymentType: " + payment_type + "  , iconStatus: " + iconStatus+" ]";
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getPaymentname() {
        return paymentname;
    }

    public void setPaymentname(String paymentname) {
        this.paymentname = paymentname;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(String iconStatus) {
        this.iconStatus = iconStatus;
    }
}
