/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.HCECard;

/** Told about the cards of the wallet. HCEAPI calls these on the main thread. */
public interface CardListener {

    void cardProvisionCompleted(HCECard hceCard);

    void cardProvisionFailed(Exception e);

    void cardActivated(HCECard hceCard);

    void cardDeleted(HCECard hceCard);

    void cardSuspended(HCECard hceCard);

    void cardStatusChangeFailed(HCECard hceCard, Exception e);

    /**
     * The card needs new payment keys; the boolean says whether payments are blocked until then.
     * The stand-in keeps no payment keys and never calls it.
     */
    void replenishmentRequired(HCECard hceCard, boolean b);
}
