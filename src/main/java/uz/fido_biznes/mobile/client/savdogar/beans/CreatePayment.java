/*
 * Holds the outcome of a payment: the card number, outgoing and incoming sums, resulting balance
 * and transaction id. All of these are strings set one by one after construction.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CreatePayment {
    private String cardNumber;
    private String out_sum;
    private String in_sum;
    private String balance;
    private String transaction_id;

    /**
     * Leaves every field null; callers must fill each value through its setter before reading it.
     */
    public CreatePayment() {

    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIn_sum() {
        return in_sum;
    }

    public void setIn_sum(String in_sum) {
        this.in_sum = in_sum;
    }

    public String getOut_sum() {
        return out_sum;
    }

    public void setOut_sum(String out_sum) {
        this.out_sum = out_sum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTransaction_id() { return transaction_id; }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
