/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/**
 * How a contactless payment that reached its end came out. The stand-in reports AUTHORIZE_ONLINE
 * when the bank approves, DECLINE_BY_TERMINAL when the bank declines, DECLINE_BY_CARD when the
 * device itself refuses (final assessment not PROCEED) and WALLET_ACTION_REQUIRED when the bank
 * says the wallet must be acted on first. AUTHENTICATE_OFFLINE exists for the app's checks; the
 * stand-in always authorizes online and never reports it.
 */
public enum CompletedTransactionOutcome {
    AUTHORIZE_ONLINE, AUTHENTICATE_OFFLINE, DECLINE_BY_CARD, DECLINE_BY_TERMINAL, WALLET_ACTION_REQUIRED
}
