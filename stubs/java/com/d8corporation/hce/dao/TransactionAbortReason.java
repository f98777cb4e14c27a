/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/** Why a contactless payment ended without an outcome. */
public enum TransactionAbortReason {
    /** startContactlessPayment was given no passcode, so the cardholder was not verified. */
    CDCVM_NOT_PERFORMED,
    /** The bank gave no answer to the authorization in time. */
    HOST_TIMEOUT
}
