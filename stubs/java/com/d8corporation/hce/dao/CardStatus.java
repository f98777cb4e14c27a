/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/**
 * State of a card in the wallet. A card is NOT_ACTIVATED right after provisioning (as the bank
 * reports it), ACTIVATED once the bank has activated it, SUSPENDED while the bank holds it.
 * Only ACTIVATED cards can pay.
 */
public enum CardStatus {
    ACTIVATED, SUSPENDED, NOT_ACTIVATED
}
