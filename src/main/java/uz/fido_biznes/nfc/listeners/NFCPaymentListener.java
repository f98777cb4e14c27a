package uz.fido_biznes.nfc.listeners;

import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;
import com.d8corporation.hce.listeners.CardNotAllowedReason;

/**
 * What the payment screen is told about a contactless payment; TransactionLnr forwards the SDK's
 * transaction callbacks here. The screen must handle the three outcomes; the other two have
 * defaults.
 */
public interface NFCPaymentListener {

    void contactlessPaymentCompleted(HCECard hceCard, CompletedTransactionOutcome completedTransactionOutcome, Transaction transaction);

    void contactlessPaymentFailed(HCECard hceCard, Exception e);

    void contactlessPaymentAborted(HCECard hceCard, TransactionAbortReason transactionAbortReason, Exception e);

    /**
     * The card was refused before any tap, so the payment has failed; it is reported as such,
     * with the reason in the exception's message.
     */
    default void cardNotAllowed(CardNotAllowedReason cardNotAllowedReason) {
        contactlessPaymentFailed(null, new Exception("Card not allowed: " + cardNotAllowedReason));
    }

    /**
     * The app itself stopped a payment still waiting for a tap (the payment screen was left), so
     * there is nothing to show.
     */
    default void transactionStopped() {
    }
}
