package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * A card offered in the monitoring filter; selected marks the card the filter currently uses.
 */
public class CardAccount {
    private String cardNumber;
    private String cardName;
    private boolean selected;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
