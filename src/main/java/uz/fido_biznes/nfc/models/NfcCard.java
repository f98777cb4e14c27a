package uz.fido_biznes.nfc.models;

import com.d8corporation.hce.dao.CardStatus;

/**
 * A card of the device wallet as the HUMO Pay list shows it: the number the wallet shows for it,
 * whether it is the default payment card, and its status.
 */
public class NfcCard {
    private final String externalId;
    private final boolean isDefault;
    private final CardStatus cardStatus;

    public NfcCard(String externalId, boolean isDefault, CardStatus cardStatus) {
        this.externalId = externalId;
        this.isDefault = isDefault;
        this.cardStatus = cardStatus;
    }

    public String getExternalId() {
        return externalId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }
}
