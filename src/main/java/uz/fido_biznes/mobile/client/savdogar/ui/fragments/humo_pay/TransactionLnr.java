/*
 * Passes every contactless transaction callback from the HCE SDK straight through to the
 * NFCPaymentListener supplied by the UI. The screen can then react to completed, failed, aborted
 * or stopped payments and to rejected cards.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;
import com.d8corporation.hce.listeners.CardNotAllowedReason;
import com.d8corporation.hce.listeners.TransactionListener;

import uz.fido_biznes.nfc.listeners.NFCPaymentListener;

public class TransactionLnr implements TransactionListener {

    private NFCPaymentListener nfcPaymentListener;

    /**
     * Must be called before the SDK reports any transaction, since each forwarding method
     * dereferences the listener, which starts out null.
     */
    public void setListenerForUI(NFCPaymentListener nfcPaymentListener) {
        this.nfcPaymentListener = nfcPaymentListener;
    }

    @Override
    public void contactlessPaymentCompleted(HCECard hceCard, CompletedTransactionOutcome completedTransactionOutcome, Transaction transaction) {
        nfcPaymentListener.contactlessPaymentCompleted(hceCard, completedTransactionOutcome, transaction);
    }

    @Override
    public void contactlessPaymentFailed(HCECard hceCard, Exception e) {
        nfcPaymentListener.contactlessPaymentFailed(hceCard, e);
    }

    @Override
    public void contactlessPaymentAborted(HCECard hceCard, TransactionAbortReason transactionAbortReason, Exception e) {
        nfcPaymentListener.contactlessPaymentAborted(hceCard, transactionAbortReason, e);
    }

    @Override
    public void cardNotAllowed(CardNotAllowedReason cardNotAllowedReason) {
        // Unlike the other callbacks, any exception the UI throws while handling a disallowed card
        // is swallowed here and never reaches the SDK.
        try {
            nfcPaymentListener.cardNotAllowed(cardNotAllowedReason);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void transactionStopped() {
        nfcPaymentListener.transactionStopped();
    }
}
