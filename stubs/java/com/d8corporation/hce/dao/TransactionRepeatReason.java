/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/** What the user has to do before the tap can be repeated with success. */
public enum TransactionRepeatReason {
    /** The consent provider reported no consent (e.g. the device is not interactive). */
    CONSENT_REQUIRED,
    /** CDCVM is enabled but blocked, or the cardholder is not authenticated for the card. */
    CDCVM_REQUIRED
}
