/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.listeners;

/** Why startContactlessPayment refused the card it was given. */
public enum CardNotAllowedReason {
    NOT_IN_WALLET, NOT_ACTIVATED, SUSPENDED
}
