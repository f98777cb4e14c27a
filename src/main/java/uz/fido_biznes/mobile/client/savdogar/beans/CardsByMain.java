/*
 * Pairs a card number with its embossed name, both as strings, through plain getters and setters.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CardsByMain {
    private String card_number;
    private String embos_name;

    public String getEmbos_name() {
        return embos_name;
    }

    public void setEmbos_name(String embos_name) {
        this.embos_name = embos_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
