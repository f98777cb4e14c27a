/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;

/** Told how a contactless payment ends. HCEAPI calls these on the main thread. */
public interface TransactionListener {

    void contactlessPaymentCompleted(HCECard hceCard, CompletedTransactionOutcome completedTransactionOutcome, Transaction transaction);

    void contactlessPaymentFailed(HCECard hceCard, Exception e);

    void contactlessPaymentAborted(HCECard hceCard, TransactionAbortReason transactionAbortReason, Exception e);

    /** startContactlessPayment was given a card that cannot pay. */
    void cardNotAllowed(CardNotAllowedReason cardNotAllowedReason);

    /** stopContactlessPayment ended a payment that was waiting for a tap. */
    void transactionStopped();
}
