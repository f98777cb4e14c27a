/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls, plus the wallet and card
 * operations the app's NFC screens need and one test hook, simulateTerminalTap.
 */
package com.d8corporation.hce;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.d8corporation.hce.dao.CardStatus;
import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.HCECardDetails;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;
import com.d8corporation.hce.http.HTTPCallback;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;
import com.d8corporation.hce.listeners.CardListener;
import com.d8corporation.hce.listeners.CardNotAllowedReason;
import com.d8corporation.hce.listeners.TransactionConsentProvider;
import com.d8corporation.hce.listeners.TransactionListener;
import com.d8corporation.hce.listeners.WalletListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Entry point of the stand-in SDK: a wallet of payment cards kept on the device, run against the
 * bank.
 *
 * <p>The wallet lives in a JSON file in the app's files directory, named after walletName. Every
 * exchange with the bank is a POST with a JSON body to a relative URL, made through the
 * {@link HTTPClient} the app hands over (the app relays it to the bank server):
 * <ul>
 * <li>"/wallet/register" {wallet_name} → {wallet_id}</li>
 * <li>"/wallet/delete" {wallet_id} → {}</li>
 * <li>"/wallet/sync" {wallet_id, notification} → {cards: [{card_id, status}]}</li>
 * <li>"/cards/provision" {wallet_id, activation_code} → {card_id, external_id, status, last4?, expiry?}</li>
 * <li>"/cards/activate", "/cards/suspend", "/cards/delete" {wallet_id, card_id} → {status} (delete: {})</li>
 * <li>"/payments/authorize" {wallet_id, card_id, transaction_id, amount, currency, cdcvm_method,
 * cdcvm_time} → {outcome: "APPROVED" | "DECLINED" | "WALLET_ACTION_REQUIRED", auth_code?, msg?}</li>
 * </ul>
 * A reply outside 2xx, a body that is not the JSON described, a transport failure or no reply
 * within 30 s is a failure; a failure reply's "msg" (if any) becomes the exception message.
 *
 * <p>Results reach the app's listeners on the main thread, always after the call that started
 * the operation has returned. A payment: startContactlessPayment arms a card; a terminal tap (here
 * {@link #simulateTerminalTap(long)}) asks the consent provider, then the bank, and reports the
 * outcome to the TransactionListener.
 */
public class HCEAPI {

    private static final String TAG = "HCEAPI";
    private static final long HTTP_TIMEOUT_MS = 30_000;
    /** ISO 4217 numeric code of the Uzbek sum, the currency of every simulated terminal. */
    private static final String CURRENCY_UZS = "860";

    private final HTTPClient httpClient;
    private final TransactionConsentProvider consentProvider;
    private final TransactionListener transactionListener;
    private final CardListener cardListener;
    private final WalletListener walletListener;
    private final String walletName;
    private final File walletFile;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Guards the wallet fields below; getCardDetails is called off the main thread. */
    private final Object lock = new Object();
    private boolean initialized;
    private String walletId;
    private String defaultCardId;
    private final List<StoredCard> cards = new ArrayList<>();

    // Payment and request state, touched on the main thread only.
    private String armedCardId;
    private long cdcvmTime;
    private boolean paymentInFlight;
    private boolean walletRequestInFlight;

    /** A wallet card as the wallet file keeps it. */
    private static final class StoredCard {
        String cardId;
        String externalId;
        String lastFour;
        String expiry;
        CardStatus status;
    }

    /** Handles a 2xx JSON reply; returns the listener call to make afterwards, or null. */
    private interface OnReply {
        Runnable handle(JSONObject reply) throws Exception;
    }

    private interface OnFailure {
        void handle(Exception e);
    }

    /**
     * @param walletName names the wallet on this device: it names the wallet file and is sent to
     *                   the bank when the wallet is registered
     */
    public HCEAPI(Context context, HTTPClient httpClient, TransactionConsentProvider consentProvider,
                  TransactionListener transactionListener, CardListener cardListener,
                  WalletListener walletListener, String walletName) {
        this.httpClient = httpClient;
        this.consentProvider = consentProvider;
        this.transactionListener = transactionListener;
        this.cardListener = cardListener;
        this.walletListener = walletListener;
        this.walletName = walletName;
        this.walletFile = new File(context.getFilesDir(), "hce_wallet_" + walletName + ".json");
    }

    // ---------------------------------------------------------------------------------------------
    // Wallet

    /** Whether a wallet was created on this device (and not deleted since). */
    public boolean isWalletCreated() {
        synchronized (lock) {
            return walletId != null || walletFile.exists();
        }
    }

    /**
     * Loads the wallet from the device. Card and payment operations need it; createWallet does it
     * by itself. Without a wallet (or with an unreadable one) the API stays uninitialized.
     */
    public void initialize() {
        synchronized (lock) {
            if (!walletFile.exists()) {
                Log.w(TAG, "initialize: no wallet on this device");
                return;
            }
            try {
                JSONObject stored = new JSONObject(new String(Files.readAllBytes(walletFile.toPath()), StandardCharsets.UTF_8));
                cards.clear();
                JSONArray list = stored.getJSONArray("cards");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    StoredCard card = new StoredCard();
                    card.cardId = item.getString("card_id");
                    card.externalId = item.getString("external_id");
                    card.lastFour = item.getString("last4");
                    card.expiry = item.getString("expiry");
                    card.status = parseStatus(item.getString("status"));
                    cards.add(card);
                }
                walletId = stored.getString("wallet_id");
                defaultCardId = stored.isNull("default_card_id") ? null : stored.getString("default_card_id");
                initialized = true;
            } catch (IOException | JSONException e) {
                Log.e(TAG, "initialize: the wallet file can't be read", e);
                cards.clear();
                walletId = null;
                defaultCardId = null;
                initialized = false;
            }
        }
    }

    /**
     * Registers a new wallet with the bank ("/wallet/register") and keeps it on the device; then
     * the API is initialized. Reports walletCreated or walletCreationFailed.
     */
    public void createWallet() {
        runOnMain(() -> {
            if (isWalletCreated()) {
                deliver(() -> walletListener.walletCreationFailed(new IllegalStateException("A wallet already exists on this device")));
                return;
            }
            if (walletRequestInFlight) {
                deliver(() -> walletListener.walletCreationFailed(new IllegalStateException("The wallet is already being created")));
                return;
            }
            walletRequestInFlight = true;
            JSONObject body = new JSONObject();
            try {
                body.put("wallet_name", walletName);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post("/wallet/register", body, reply -> {
                walletRequestInFlight = false;
                String newWalletId = reply.getString("wallet_id");
                synchronized (lock) {
                    walletId = newWalletId;
                    defaultCardId = null;
                    cards.clear();
                    initialized = true;
                    saveLocked();
                }
                return walletListener::walletCreated;
            }, e -> {
                walletRequestInFlight = false;
                walletListener.walletCreationFailed(e);
            });
        });
    }

    /**
     * Deletes the wallet: tells the bank ("/wallet/delete"), then removes the wallet and its cards
     * from the device whatever the bank answered, and reports cardsDeleted (if it held cards) and
     * walletDeleted.
     */
    public void deleteWallet() {
        runOnMain(() -> {
            if (!isWalletCreated()) {
                deliver(walletListener::walletDeleted);
                return;
            }
            String id = currentWalletId();
            if (id == null) {
                initialize();
                id = currentWalletId();
            }
            if (id == null) {
                // The wallet file is unreadable: there is nothing the bank could be told about.
                wipeWallet();
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("wallet_id", id);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post("/wallet/delete", body, reply -> this::wipeWallet, e -> {
                Log.w(TAG, "The bank was not told about the deleted wallet", e);
                wipeWallet();
            });
        });
    }

    /**
     * Handles a wallet push message ("D8WLT…" or "VTS…"): asks the bank for the wallet's cards
     * ("/wallet/sync") and applies what changed, reporting cardActivated, cardSuspended or
     * cardDeleted per card. Other messages are ignored. May be called from any thread.
     */
    public void processPushNotification(String message) {
        if (message == null || !(message.startsWith("D8WLT") || message.startsWith("VTS"))) {
            Log.w(TAG, "Push message ignored: not a wallet message");
            return;
        }
        String id = currentWalletId();
        if (id == null) {
            Log.w(TAG, "Push message ignored: the API is not initialized");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("wallet_id", id);
            body.put("notification", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("/wallet/sync", body, reply -> {
            JSONArray list = reply.getJSONArray("cards");
            Map<String, CardStatus> atBank = new HashMap<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                atBank.put(item.getString("card_id"), parseStatus(item.getString("status")));
            }
            List<Runnable> events = new ArrayList<>();
            synchronized (lock) {
                if (!id.equals(walletId)) {
                    return null;
                }
                Iterator<StoredCard> it = cards.iterator();
                while (it.hasNext()) {
                    StoredCard card = it.next();
                    CardStatus status = atBank.get(card.cardId);
                    if (status == null) {
                        HCECard gone = snapshotLocked(card);
                        it.remove();
                        forgetCardLocked(card.cardId);
                        events.add(() -> cardListener.cardDeleted(gone));
                    } else if (status != card.status) {
                        card.status = status;
                        HCECard changed = snapshotLocked(card);
                        if (status == CardStatus.ACTIVATED) {
                            events.add(() -> cardListener.cardActivated(changed));
                        } else if (status == CardStatus.SUSPENDED) {
                            events.add(() -> cardListener.cardSuspended(changed));
                        }
                    }
                }
                saveLocked();
            }
            return () -> {
                for (Runnable event : events) {
                    event.run();
                }
            };
        }, e -> Log.w(TAG, "Wallet sync failed", e));
    }

    // ---------------------------------------------------------------------------------------------
    // Cards

    /** The wallet's cards in provisioning order; empty while the API is not initialized. */
    public List<HCECard> getCards() {
        synchronized (lock) {
            List<HCECard> result = new ArrayList<>();
            if (initialized) {
                for (StoredCard card : cards) {
                    result.add(snapshotLocked(card));
                }
            }
            return Collections.unmodifiableList(result);
        }
    }

    /** Details of a wallet card, read from the device. May be called from any thread. */
    public HCECardDetails getCardDetails(HCECard card) {
        synchronized (lock) {
            StoredCard stored = card == null ? null : findLocked(card.getCardId());
            if (stored == null) {
                throw new IllegalArgumentException("The card is not in this wallet");
            }
            return new HCECardDetails(stored.lastFour, stored.expiry);
        }
    }

    /**
     * Adds a bank card to the wallet ("/cards/provision"). activationCode is the code the bank
     * issued for the card (the app gets it with GET_HUMO_INFO); the bank answers with the card's
     * wallet id, its masked number and its status (normally NOT_ACTIVATED, see activateCard). The
     * first card becomes the default. Reports cardProvisionCompleted or cardProvisionFailed.
     */
    public void provisionCard(String activationCode) {
        runOnMain(() -> {
            String id = currentWalletId();
            if (id == null) {
                deliver(() -> cardListener.cardProvisionFailed(notInitialized()));
                return;
            }
            if (activationCode == null || activationCode.trim().isEmpty()) {
                deliver(() -> cardListener.cardProvisionFailed(new IllegalArgumentException("No activation code")));
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("wallet_id", id);
                body.put("activation_code", activationCode.trim());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post("/cards/provision", body, reply -> {
                StoredCard card = new StoredCard();
                card.cardId = reply.getString("card_id");
                card.externalId = reply.getString("external_id");
                card.status = parseStatus(reply.getString("status"));
                card.lastFour = reply.optString("last4", "");
                card.expiry = reply.optString("expiry", "");
                HCECard added;
                synchronized (lock) {
                    if (!id.equals(walletId)) {
                        throw new IllegalStateException("The wallet was deleted meanwhile");
                    }
                    StoredCard existing = findLocked(card.cardId);
                    if (existing != null) {
                        cards.remove(existing);
                    }
                    cards.add(card);
                    if (defaultCardId == null) {
                        defaultCardId = card.cardId;
                    }
                    saveLocked();
                    added = snapshotLocked(card);
                }
                return () -> cardListener.cardProvisionCompleted(added);
            }, cardListener::cardProvisionFailed);
        });
    }

    /**
     * Asks the bank to activate the card ("/cards/activate"); also resumes a suspended card.
     * Reports cardActivated, or cardStatusChangeFailed if it fails or the bank leaves the card in
     * another status.
     */
    public void activateCard(HCECard card) {
        changeStatus(card, "/cards/activate", CardStatus.ACTIVATED);
    }

    /** Asks the bank to suspend the card ("/cards/suspend"); reports cardSuspended or cardStatusChangeFailed. */
    public void suspendCard(HCECard card) {
        changeStatus(card, "/cards/suspend", CardStatus.SUSPENDED);
    }

    /**
     * Removes the card from the wallet ("/cards/delete"). If it was the default, the next card
     * becomes the default. Reports cardDeleted or cardStatusChangeFailed.
     */
    public void deleteCard(HCECard card) {
        runOnMain(() -> {
            String id = currentWalletId();
            StoredCard stored = findCard(card);
            if (id == null || stored == null) {
                Exception e = id == null ? notInitialized() : new IllegalArgumentException("The card is not in this wallet");
                deliver(() -> cardListener.cardStatusChangeFailed(card, e));
                return;
            }
            String cardId = stored.cardId;
            post("/cards/delete", cardRequest(id, cardId), reply -> {
                HCECard gone;
                synchronized (lock) {
                    StoredCard current = findLocked(cardId);
                    if (current == null) {
                        throw new IllegalStateException("The card was removed meanwhile");
                    }
                    gone = snapshotLocked(current);
                    cards.remove(current);
                    forgetCardLocked(cardId);
                    saveLocked();
                }
                return () -> cardListener.cardDeleted(gone);
            }, e -> cardListener.cardStatusChangeFailed(card, e));
        });
    }

    /** Makes the card the wallet's default card (on the device only; the bank is not asked). */
    public void setDefaultCard(HCECard card) {
        synchronized (lock) {
            StoredCard stored = card == null ? null : findLocked(card.getCardId());
            if (stored == null) {
                throw new IllegalArgumentException("The card is not in this wallet");
            }
            defaultCardId = stored.cardId;
            saveLocked();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Payments (main thread)

    /**
     * Arms the card for the next terminal tap. passcode is the cardholder verification the app
     * performed; without one the payment is aborted with CDCVM_NOT_PERFORMED. A card that is not
     * in the wallet or not ACTIVATED is refused with cardNotAllowed. Call on the main thread.
     */
    public void startContactlessPayment(HCECard card, String passcode) {
        checkMainThread();
        if (currentWalletId() == null) {
            deliver(() -> transactionListener.contactlessPaymentFailed(card, notInitialized()));
            return;
        }
        if (paymentInFlight) {
            deliver(() -> transactionListener.contactlessPaymentFailed(card, new IllegalStateException("A payment is being authorized")));
            return;
        }
        StoredCard stored = findCard(card);
        if (stored == null) {
            deliver(() -> transactionListener.cardNotAllowed(CardNotAllowedReason.NOT_IN_WALLET));
            return;
        }
        if (stored.status == CardStatus.NOT_ACTIVATED) {
            deliver(() -> transactionListener.cardNotAllowed(CardNotAllowedReason.NOT_ACTIVATED));
            return;
        }
        if (stored.status == CardStatus.SUSPENDED) {
            deliver(() -> transactionListener.cardNotAllowed(CardNotAllowedReason.SUSPENDED));
            return;
        }
        if (passcode == null || passcode.isEmpty()) {
            HCECard refused = snapshot(stored);
            deliver(() -> transactionListener.contactlessPaymentAborted(refused, TransactionAbortReason.CDCVM_NOT_PERFORMED, null));
            return;
        }
        armedCardId = stored.cardId;
        cdcvmTime = System.currentTimeMillis();
        Log.i(TAG, "Card " + stored.externalId + " is ready: hold the phone to the terminal");
    }

    /**
     * Ends a payment that is waiting for a tap and reports transactionStopped. Does nothing when no
     * payment waits (a payment already being authorized runs to its end). Call on the main thread.
     */
    public void stopContactlessPayment() {
        checkMainThread();
        if (armedCardId != null) {
            armedCardId = null;
            deliver(transactionListener::transactionStopped);
        }
    }

    /**
     * Test hook of the stand-in (a real SDK gets the tap from the NFC reader): a terminal asks the
     * armed card for a payment of amountMinor (tiyin, in sum). The consent provider is asked
     * (isConsentGiven, isCDCVMEnabled, isCDCVMBlocked, isAuthenticated, then getFinalAssessment);
     * if it does not PROCEED the outcome is DECLINE_BY_CARD, otherwise the bank authorizes
     * ("/payments/authorize") and the outcome is AUTHORIZE_ONLINE, DECLINE_BY_TERMINAL or
     * WALLET_ACTION_REQUIRED. A failed authorization is reported with contactlessPaymentFailed, no
     * reply in time with contactlessPaymentAborted(HOST_TIMEOUT). Either way the card is disarmed.
     * Call on the main thread.
     *
     * @return false if no card was armed (or a payment is still being authorized): nothing happens
     */
    public boolean simulateTerminalTap(long amountMinor) {
        checkMainThread();
        if (amountMinor <= 0) {
            throw new IllegalArgumentException("The amount must be positive");
        }
        if (armedCardId == null || paymentInFlight) {
            return false;
        }
        String cardId = armedCardId;
        armedCardId = null;
        Transaction transaction = new Transaction(amountMinor);
        String id;
        HCECard card;
        synchronized (lock) {
            id = walletId;
            StoredCard stored = findLocked(cardId);
            card = stored == null ? null : snapshotLocked(stored);
        }
        if (id == null || card == null) {
            deliver(() -> transactionListener.contactlessPaymentFailed(card, new IllegalStateException("The card is no longer in the wallet")));
            return true;
        }

        List<TransactionRepeatReason> reasons = new ArrayList<>();
        if (!consentProvider.isConsentGiven()) {
            reasons.add(TransactionRepeatReason.CONSENT_REQUIRED);
        }
        if (consentProvider.isCDCVMEnabled() && (consentProvider.isCDCVMBlocked() || !consentProvider.isAuthenticated(card))) {
            reasons.add(TransactionRepeatReason.CDCVM_REQUIRED);
        }
        TransactionAdvice advice = reasons.isEmpty() && card.getCardStatus() == CardStatus.ACTIVATED
                ? TransactionAdvice.PROCEED : TransactionAdvice.DECLINE;
        TransactionAdvice finalAdvice = consentProvider.getFinalAssessment(advice, Collections.unmodifiableList(reasons), transaction);
        if (finalAdvice != TransactionAdvice.PROCEED) {
            deliver(() -> transactionListener.contactlessPaymentCompleted(card, CompletedTransactionOutcome.DECLINE_BY_CARD, transaction));
            return true;
        }

        paymentInFlight = true;
        JSONObject body = cardRequest(id, cardId);
        try {
            body.put("transaction_id", UUID.randomUUID().toString());
            body.put("amount", amountMinor);
            body.put("currency", CURRENCY_UZS);
            body.put("cdcvm_method", String.valueOf(consentProvider.getAuthenticationMethod()));
            body.put("cdcvm_time", cdcvmTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("/payments/authorize", body, reply -> {
            paymentInFlight = false;
            String outcome = reply.getString("outcome");
            CompletedTransactionOutcome result;
            switch (outcome) {
                case "APPROVED":
                    result = CompletedTransactionOutcome.AUTHORIZE_ONLINE;
                    break;
                case "DECLINED":
                    result = CompletedTransactionOutcome.DECLINE_BY_TERMINAL;
                    break;
                case "WALLET_ACTION_REQUIRED":
                    result = CompletedTransactionOutcome.WALLET_ACTION_REQUIRED;
                    break;
                default:
                    throw new JSONException("Unknown outcome " + outcome);
            }
            Log.i(TAG, "Payment of " + amountMinor + " with " + card.getExternalId() + ": " + outcome
                    + (reply.has("auth_code") ? " (" + reply.optString("auth_code") + ")" : ""));
            return () -> transactionListener.contactlessPaymentCompleted(card, result, transaction);
        }, e -> {
            paymentInFlight = false;
            if (e instanceof HTTPException && ((HTTPException) e).getReason() == HTTPException.Reason.Timeout) {
                transactionListener.contactlessPaymentAborted(card, TransactionAbortReason.HOST_TIMEOUT, e);
            } else {
                transactionListener.contactlessPaymentFailed(card, e);
            }
        });
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // Internals

    private void changeStatus(HCECard card, String path, CardStatus wanted) {
        runOnMain(() -> {
            String id = currentWalletId();
            StoredCard stored = findCard(card);
            if (id == null || stored == null) {
                Exception e = id == null ? notInitialized() : new IllegalArgumentException("The card is not in this wallet");
                deliver(() -> cardListener.cardStatusChangeFailed(card, e));
                return;
            }
            String cardId = stored.cardId;
            post(path, cardRequest(id, cardId), reply -> {
                CardStatus status = parseStatus(reply.getString("status"));
                HCECard updated;
                synchronized (lock) {
                    StoredCard current = findLocked(cardId);
                    if (current == null) {
                        throw new IllegalStateException("The card was removed meanwhile");
                    }
                    current.status = status;
                    saveLocked();
                    updated = snapshotLocked(current);
                }
                if (status != wanted) {
                    return () -> cardListener.cardStatusChangeFailed(updated, new IllegalStateException("The bank left the card " + status));
                }
                return wanted == CardStatus.ACTIVATED
                        ? () -> cardListener.cardActivated(updated)
                        : () -> cardListener.cardSuspended(updated);
            }, e -> cardListener.cardStatusChangeFailed(card, e));
        });
    }

    /** Removes the wallet from the device and reports it; main thread. */
    private void wipeWallet() {
        boolean hadCards;
        synchronized (lock) {
            hadCards = !cards.isEmpty();
            cards.clear();
            walletId = null;
            defaultCardId = null;
            initialized = false;
            if (walletFile.exists() && !walletFile.delete()) {
                Log.e(TAG, "The wallet file could not be deleted");
            }
        }
        armedCardId = null;
        if (hadCards) {
            walletListener.cardsDeleted();
        }
        walletListener.walletDeleted();
    }

    /**
     * POSTs body to path through the app's HTTPClient, on the main thread, and hands the result to
     * onReply (2xx with a JSON body) or onFailure (everything else, including no reply within
     * HTTP_TIMEOUT_MS). Both run on the main thread; exactly one of them runs.
     */
    private void post(String path, JSONObject body, OnReply onReply, OnFailure onFailure) {
        runOnMain(() -> new PendingCall(path, onReply, onFailure).send(body));
    }

    private final class PendingCall implements HTTPCallback, Runnable {
        private final String path;
        private final OnReply onReply;
        private final OnFailure onFailure;
        private boolean done;

        PendingCall(String path, OnReply onReply, OnFailure onFailure) {
            this.path = path;
            this.onReply = onReply;
            this.onFailure = onFailure;
        }

        void send(JSONObject body) {
            mainHandler.postDelayed(this, HTTP_TIMEOUT_MS);
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            try {
                httpClient.call("POST", path, headers, body.toString().getBytes(StandardCharsets.UTF_8), this);
            } catch (RuntimeException e) {
                // Reported from the main queue, like every other result.
                mainHandler.post(() -> fail(e));
            }
        }

        /** The timeout. */
        @Override
        public void run() {
            fail(new HTTPException(HTTPException.Reason.Timeout, "No reply to " + path + " within " + HTTP_TIMEOUT_MS / 1000 + " s"));
        }

        @Override
        public void onResponse(HTTPResponse response) {
            runOnMain(() -> {
                if (done) {
                    return;
                }
                done = true;
                mainHandler.removeCallbacks(this);
                int code = response.getStatusCode();
                String text = new String(response.getBody(), StandardCharsets.UTF_8).trim();
                Runnable after;
                try {
                    if (code < 200 || code > 299) {
                        throw new HTTPException(code, HTTPException.Reason.Unknown, failureMessage(code, text));
                    }
                    after = onReply.handle(text.isEmpty() ? new JSONObject() : new JSONObject(text));
                } catch (Exception e) {
                    Log.w(TAG, path + " failed", e);
                    onFailure.handle(e);
                    return;
                }
                if (after != null) {
                    after.run();
                }
            });
        }

        @Override
        public void onFailure(HTTPException exception) {
            runOnMain(() -> fail(exception));
        }

        private void fail(Exception e) {
            if (done) {
                return;
            }
            done = true;
            mainHandler.removeCallbacks(this);
            Log.w(TAG, path + " failed", e);
            onFailure.handle(e);
        }

        private String failureMessage(int code, String text) {
            try {
                JSONObject reply = new JSONObject(text);
                if (reply.has("msg")) {
                    return reply.getString("msg");
                }
            } catch (JSONException ignored) {
                // Not JSON: the text itself is the message.
            }
            return text.isEmpty() ? "HTTP " + code + " from " + path : text;
        }
    }

    private JSONObject cardRequest(String id, String cardId) {
        JSONObject body = new JSONObject();
        try {
            body.put("wallet_id", id);
            body.put("card_id", cardId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    private static CardStatus parseStatus(String status) throws JSONException {
        try {
            return CardStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            throw new JSONException("Unknown card status " + status);
        }
    }

    private static IllegalStateException notInitialized() {
        return new IllegalStateException("The HCE API is not initialized (no wallet loaded)");
    }

    private String currentWalletId() {
        synchronized (lock) {
            return initialized ? walletId : null;
        }
    }

    private StoredCard findCard(HCECard card) {
        synchronized (lock) {
            return card == null || !initialized ? null : findLocked(card.getCardId());
        }
    }

    private StoredCard findLocked(String cardId) {
        for (StoredCard card : cards) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private HCECard snapshot(StoredCard card) {
        synchronized (lock) {
            return snapshotLocked(card);
        }
    }

    private HCECard snapshotLocked(StoredCard card) {
        return new HCECard(card.cardId, card.externalId, card.status, card.cardId.equals(defaultCardId));
    }

    /** After a card left the wallet: moves the default on and disarms it. */
    private void forgetCardLocked(String cardId) {
        if (cardId.equals(defaultCardId)) {
            defaultCardId = cards.isEmpty() ? null : cards.get(0).cardId;
        }
        if (cardId.equals(armedCardId)) {
            armedCardId = null;
        }
    }

    /** Writes the wallet file (via a temporary file, so a crash leaves the old one). */
    private void saveLocked() {
        try {
            JSONObject stored = new JSONObject();
            stored.put("wallet_id", walletId);
            stored.put("default_card_id", defaultCardId == null ? JSONObject.NULL : defaultCardId);
            JSONArray list = new JSONArray();
            for (StoredCard card : cards) {
                JSONObject item = new JSONObject();
                item.put("card_id", card.cardId);
                item.put("external_id", card.externalId);
                item.put("last4", card.lastFour);
                item.put("expiry", card.expiry);
                item.put("status", card.status.name());
                list.put(item);
            }
            stored.put("cards", list);
            File parent = walletFile.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Can't create " + parent);
            }
            File temp = new File(walletFile.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!temp.renameTo(walletFile)) {
                throw new IOException("Can't replace " + walletFile);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "The wallet could not be saved", e);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Listener calls go through the main queue, after the caller's own call has returned. */
    private void deliver(Runnable listenerCall) {
        mainHandler.post(listenerCall);
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Call this on the main thread");
        }
    }
}
