/*
 * Turns the HCE SDK's card lifecycle callbacks into one Rx stream. Each callback stores its card
 * or exception on the matching CardEvent constant, then pushes that constant through cardEvent.
 * Enum constants are single shared instances, so the attached data lives on the constant and is
 * overwritten by the next callback of the same kind. Subscribers should read card or exception
 * when the event arrives.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import com.d8corporation.hce.HCEAPI;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.listeners.CardListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class CardLnr implements CardListener {

    public enum CardEvent {
        PROVISIONED, PROVISION_FAIL, ACTIVATED, DELETED, SUSPENDED, REPLENISH_REQUIRED, STATUS_CHANGE_FAILED;

        /**
         * Set by the provisioning, activation, deletion, suspension and status-change callbacks,
         * and kept until the same constant is raised again.
         */
        public HCECard card;
        public Exception exception;
    }

    /**
     * PublishRelay replays nothing, so only subscribers present when a callback fires see that
     * event.
     */
    public final PublishRelay<CardEvent> cardEvent = PublishRelay.create();

    public HCEAPI hce;

    @Override
    public void cardProvisionCompleted(HCECard hceCard) {
        CardEvent.PROVISIONED.card = hceCard;
        cardEvent.accept(CardEvent.PROVISIONED);
    }

    @Override
    public void cardProvisionFailed(Exception e) {
        CardEvent.PROVISION_FAIL.exception = e;
        cardEvent.accept(CardEvent.PROVISION_FAIL);
    }

    @Override
    public void cardActivated(HCECard hceCard) {
        CardEvent.ACTIVATED.card = hceCard;
        cardEvent.accept(CardEvent.ACTIVATED);
    }

    @Override
    public void cardDeleted(HCECard hceCard) {
        CardEvent.DELETED.card = hceCard;
        cardEvent.accept(CardEvent.DELETED);
    }

    @Override
    public void cardSuspended(HCECard hceCard) {
        CardEvent.SUSPENDED.card = hceCard;
        cardEvent.accept(CardEvent.SUSPENDED);
    }

    @Override
    public void cardStatusChangeFailed(HCECard hceCard, Exception e) {
        CardEvent.STATUS_CHANGE_FAILED.card = hceCard;
        CardEvent.STATUS_CHANGE_FAILED.exception = e;
        cardEvent.accept(CardEvent.STATUS_CHANGE_FAILED);
    }

    @Override
    public void replenishmentRequired(HCECard hceCard, boolean b) {

    }
}
