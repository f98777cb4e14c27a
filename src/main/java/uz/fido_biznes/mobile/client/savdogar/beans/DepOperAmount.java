/*
 * Pairs an amount with an isEditAmount flag, both strings in package-visible fields with plain
 * accessors; neither value is parsed or checked.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class DepOperAmount {
    String amount;
    String isEditAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsEditAmount() {
        return isEditAmount;
    }

    public void setIsEditAmount(String isEditAmount) {
        this.isEditAmount = isEditAmount;
    }
}
