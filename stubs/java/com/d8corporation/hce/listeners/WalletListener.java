/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.listeners;

/** Told about the wallet itself. HCEAPI calls these on the main thread. */
public interface WalletListener {

    void walletCreated();

    void walletCreationFailed(Exception e);

    /** The wallet's cards were removed from the device (before walletDeleted). */
    void cardsDeleted();

    void walletDeleted();
}
