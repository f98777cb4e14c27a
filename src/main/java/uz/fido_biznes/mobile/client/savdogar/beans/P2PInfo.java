/*
 * Pairs a sender card (number and balance) with a receiver card (number and expiry) plus percent,
 * interbank, limit and holder strings, each with a getter and setter. No method computes or
 * validates anything, so unset fields read null. It implements Serializable with no declared
 * serialVersionUID, so changing the fields changes the computed one and breaks reading older
 * serialized forms.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

public class P2PInfo implements Serializable {

    private String cardSenderNumber;
    /**
     * The balance is text, so comparing it with an amount needs parsing by the caller.
     */
    private String cardSenderBalance;
    private String cardReceiverNumber;
    /**
     * cardReceiverExpire is stored as raw text with no date check.
     */
    private String cardReceiverExpire;
    /**
     * percent and limit are strings, so applying a fee or checking a limit means parsing them
     * first and handling null.
     */
    private String percent;
    /**
     * interbank is kept as a string, not a boolean, so any test on it is a text comparison.
     */
    private String interbank;
    private String limit;
    private String holder;


    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getInterbank() {
        return interbank;
    }

    public void setInterbank(String interbank) {
        this.interbank = interbank;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCardReceiverExpire() {
        return cardReceiverExpire;
    }

    public void setCardReceiverExpire(String cardReceiverExpire) {
        this.cardReceiverExpire = cardReceiverExpire;
    }

    public String getCardReceiverNumber() {
        return cardReceiverNumber;
    }

    public void setCardReceiverNumber(String cardReceiverNumber) {
        this.cardReceiverNumber = cardReceiverNumber;
    }

    public String getCardSenderBalance() {
        return cardSenderBalance;
    }

    public void setCardSenderBalance(String cardSenderBalance) {
        this.cardSenderBalance = cardSenderBalance;
    }

    public String getCardSenderNumber() {
        return cardSenderNumber;
    }

    public void setCardSenderNumber(String cardSenderNumber) {
        this.cardSenderNumber = cardSenderNumber;
    }
}
