/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/** The device's advice on a tapped payment, passed to and returned by the consent provider. */
public enum TransactionAdvice {
    PROCEED, DECLINE
}
