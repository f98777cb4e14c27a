/*
 * Relays the HCE SDK's wallet lifecycle callbacks as WalletEvt values on the events relay, so a
 * subscriber can follow wallet creation, card removal and wallet deletion.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import com.d8corporation.hce.listeners.WalletListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class WalletLnr implements WalletListener {

    public enum WalletEvt {
        WALLET_CREATED, WALLET_DELETE_START, WALLET_DELETED, CARDS_DELETED, WALLET_CREATION_FAILED;
        /**
         * Filled only on creation failure and shared through the single constant, so it holds the
         * latest failure.
         */
        public Exception exception;
    }

    public PublishRelay<WalletEvt> events = PublishRelay.create();

    @Override
    public void walletCreated() {
        events.accept(WalletEvt.WALLET_CREATED);
    }

    @Override
    public void walletCreationFailed(Exception e) {
        WalletEvt.WALLET_CREATION_FAILED.exception = e;
        events.accept(WalletEvt.WALLET_CREATION_FAILED);
    }

    @Override
    public void cardsDeleted() {
        events.accept(WalletEvt.CARDS_DELETED);
    }

    @Override
    public void walletDeleted() {
        events.accept(WalletEvt.WALLET_DELETED);
    }
}
