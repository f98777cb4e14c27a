/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

import java.util.Objects;

/**
 * A card in the device wallet, as HCEAPI.getCards() shows it at that moment. Instances are
 * snapshots: after a status change, getCards() returns new ones. Two instances are equal when
 * they name the same card, so a snapshot can be handed back to HCEAPI later.
 */
public final class HCECard {

    private final String cardId;
    private final String externalId;
    private final CardStatus cardStatus;
    private final boolean isDefault;

    /** Made by HCEAPI from its wallet; the app gets cards from HCEAPI.getCards(). */
    public HCECard(String cardId, String externalId, CardStatus cardStatus, boolean isDefault) {
        this.cardId = cardId;
        this.externalId = externalId;
        this.cardStatus = cardStatus;
        this.isDefault = isDefault;
    }

    /** The bank's id of the card in this wallet. */
    public String getCardId() {
        return cardId;
    }

    /** The card as the bank names it to the user (a masked card number). */
    public String getExternalId() {
        return externalId;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    /** Whether this is the wallet's default card for payments. */
    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HCECard && ((HCECard) o).cardId.equals(cardId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardId);
    }

    @Override
    public String toString() {
        return "HCECard{" + externalId + ", " + cardStatus + (isDefault ? ", default" : "") + "}";
    }
}
