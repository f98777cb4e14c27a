/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * HUMO Pay and the HCE SDK relay (PROTOCOL.md §4.12), for the signed-in client:
 * <ul>
 * <li>GET_HUMO_INFO (230): card_number (one of the client's active HUMO cards) → activation_code,
 * a one-time code with which the device wallet provisions that card.</li>
 * <li>nfc_Transporter_Request (255): an HTTP call of the device's payment SDK, relayed by the app
 * (method, relativeUrl, body as a string, headers). The bank answers it as the SDK's host would:
 * response_type "onResponse" with resp_code and resp_body (JSON text; a failure's body holds
 * "msg"). The SDK's calls are described at com.d8corporation.hce.HCEAPI.</li>
 * </ul>
 * The bank keeps each registered wallet and the cards provisioned into it in BankState.nfcWallets.
 * A payment authorized through a wallet card debits the bank card and is recorded in
 * BankState.operations. The payment currency, the operation's title and the prefix of wallet card
 * ids come from bankstub/nfc.json.
 */
public final class NfcHandlers {
    static final int GET_HUMO_INFO = 230;
    static final int NFC_TRANSPORTER_REQUEST = 255;

    /** Wallet card statuses, as the SDK names them. */
    public static final String NOT_ACTIVATED = "NOT_ACTIVATED";
    public static final String ACTIVATED = "ACTIVATED";
    public static final String SUSPENDED = "SUSPENDED";

    /** A client's device wallet. */
    public static class Wallet {
        public String walletId;
        public String name;
        public String clientId;
        public List<WalletCard> cards = new ArrayList<>();

        WalletCard card(String cardId) {
            for (WalletCard card : cards) {
                if (card.cardId.equals(cardId)) return card;
            }
            return null;
        }
    }

    /** A bank card provisioned into a wallet, under its own id. */
    public static class WalletCard {
        public String cardId;
        public String cardNumber;
        public String status;
    }

    /** bankstub/nfc.json. */
    static final class Seed {
        String currency;
        String operation_title;
        String token_prefix;
    }

    /** One HTTP answer to the SDK. */
    private static final class Http {
        final int code;
        final JsonObject body;

        Http(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private NfcHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Seed seed = seed();
        // Issued activation code -> {client id, card number}; a code is used once.
        Map<String, String[]> activationCodes = new HashMap<>();

        // card_number -> activation_code for that card.
        server.registerSub(GET_HUMO_INFO, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            String number = str(request, "card_number");
            BankState.Card card = number != null && client.cards.contains(number) ? state.card(number) : null;
            if (card == null || !"GL".equals(card.type)) return fail("В HUMO Pay добавляются только карты HUMO");
            if (!"000".equals(card.svState)) return fail("Карта заблокирована");
            String code = String.format("%010d", (long) (RANDOM.nextDouble() * 1e10));
            activationCodes.put(code, new String[]{client.clientId, card.number});
            JsonObject reply = ok();
            reply.addProperty("activation_code", code);
            return reply;
        });

        // The SDK's HTTP call, answered from the bank's wallets.
        server.registerSub(NFC_TRANSPORTER_REQUEST, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            String url = str(request, "relativeUrl");
            Http http;
            JsonObject body = null;
            try {
                JsonElement parsed = JsonParser.parseString(String.valueOf(str(request, "body")));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON: answered below
            }
            if (!"POST".equals(str(request, "method"))) http = error(405, "Метод не поддерживается");
            else if (body == null) http = error(400, "Тело запроса не JSON");
            else http = sdkCall(state, seed, activationCodes, client, url, body);
            JsonObject reply = ok();
            reply.addProperty("response_type", "onResponse");
            reply.addProperty("resp_code", http.code);
            reply.addProperty("resp_body", http.body.toString());
            return reply;
        });
    }

    private static Http sdkCall(BankState state, Seed seed, Map<String, String[]> activationCodes,
                                BankState.Client client, String url, JsonObject body) {
        if ("/wallet/register".equals(url)) {
            Wallet wallet = new Wallet();
            wallet.walletId = newId("W");
            wallet.name = str(body, "wallet_name");
            wallet.clientId = client.clientId;
            state.nfcWallets.add(wallet);
            JsonObject reply = new JsonObject();
            reply.addProperty("wallet_id", wallet.walletId);
            return new Http(200, reply);
        }

        Wallet wallet = wallet(state, client, str(body, "wallet_id"));
        if (wallet == null) return error(404, "Кошелёк не найден");
        switch (String.valueOf(url)) {
            case "/wallet/delete":
                state.nfcWallets.remove(wallet);
                return new Http(200, new JsonObject());

            case "/wallet/sync": {
                JsonArray list = new JsonArray();
                for (WalletCard card : wallet.cards) {
                    JsonObject c = new JsonObject();
                    c.addProperty("card_id", card.cardId);
                    c.addProperty("status", status(state, card));
                    list.add(c);
                }
                JsonObject reply = new JsonObject();
                reply.add("cards", list);
                return new Http(200, reply);
            }

            case "/cards/provision": {
                String[] issued = activationCodes.get(String.valueOf(str(body, "activation_code")));
                if (issued == null || !issued[0].equals(client.clientId)) return error(400, "Неверный код активации");
                activationCodes.remove(str(body, "activation_code"));
                BankState.Card bankCard = state.card(issued[1]);
                for (WalletCard card : wallet.cards) {
                    if (card.cardNumber.equals(bankCard.number)) return error(409, "Карта уже добавлена в HUMO Pay");
                }
                WalletCard card = new WalletCard();
                card.cardId = newId(seed.token_prefix);
                card.cardNumber = bankCard.number;
                card.status = NOT_ACTIVATED;
                wallet.cards.add(card);
                JsonObject reply = new JsonObject();
                reply.addProperty("card_id", card.cardId);
                reply.addProperty("external_id", mask(bankCard.number));
                reply.addProperty("status", card.status);
                reply.addProperty("last4", bankCard.number.substring(12));
                reply.addProperty("expiry", bankCard.expiry.substring(0, 2) + "/" + bankCard.expiry.substring(2));
                return new Http(200, reply);
            }

            case "/cards/activate":
            case "/cards/suspend":
            case "/cards/delete": {
                WalletCard card = wallet.card(String.valueOf(str(body, "card_id")));
                if (card == null) return error(404, "Карта не найдена в кошельке");
                JsonObject reply = new JsonObject();
                if ("/cards/delete".equals(url)) {
                    wallet.cards.remove(card);
                    return new Http(200, reply);
                }
                if ("/cards/activate".equals(url)) {
                    if (!"000".equals(state.card(card.cardNumber).svState)) return error(403, "Карта заблокирована");
                    card.status = ACTIVATED;
                } else {
                    card.status = SUSPENDED;
                }
                reply.addProperty("status", card.status);
                return new Http(200, reply);
            }

            case "/payments/authorize":
                return authorize(state, seed, wallet, body);

            default:
                return error(404, "Неизвестный запрос " + url);
        }
    }

    /**
     * amount (tiyin) in the seed's currency from an active wallet card: the bank card is debited
     * and the payment recorded (APPROVED); not enough money is DECLINED; a card the bank has
     * suspended or blocked since the wallet last synced needs WALLET_ACTION_REQUIRED.
     */
    private static Http authorize(BankState state, Seed seed, Wallet wallet, JsonObject body) {
        WalletCard card = wallet.card(String.valueOf(str(body, "card_id")));
        if (card == null) return error(404, "Карта не найдена в кошельке");
        JsonObject reply = new JsonObject();
        long minor;
        try {
            minor = body.get("amount").getAsLong();
        } catch (RuntimeException e) {
            return error(400, "Неверная сумма");
        }
        if (minor <= 0) return error(400, "Неверная сумма");
        if (!seed.currency.equals(str(body, "currency"))) {
            return outcome(reply, "DECLINED", "Оплата возможна только в сумах");
        }
        if (!ACTIVATED.equals(status(state, card))) {
            return outcome(reply, "WALLET_ACTION_REQUIRED", "Карта не активна в HUMO Pay");
        }
        BankState.Card bankCard = state.card(card.cardNumber);
        BigDecimal amount = BigDecimal.valueOf(minor, 2);
        if (bankCard.balance.compareTo(amount) < 0) {
            return outcome(reply, "DECLINED", "Недостаточно средств на карте");
        }
        bankCard.balance = bankCard.balance.subtract(amount);
        bankCard.outSum = bankCard.outSum.add(amount);
        BankState.Operation op = state.record(bankCard.number, amount, false, seed.operation_title);
        op.details.put("Сумма", BankState.money(amount) + " UZS");
        op.details.put("Карта", mask(bankCard.number));
        op.details.put("Транзакция", String.valueOf(str(body, "transaction_id")));
        reply.addProperty("auth_code", String.valueOf(op.id));
        return outcome(reply, "APPROVED", "");
    }

    private static Http outcome(JsonObject reply, String outcome, String msg) {
        reply.addProperty("outcome", outcome);
        reply.addProperty("msg", msg);
        return new Http(200, reply);
    }

    /** A wallet card's status as the bank sees it: suspended while its bank card is blocked. */
    private static String status(BankState state, WalletCard card) {
        return "000".equals(state.card(card.cardNumber).svState) ? card.status : SUSPENDED;
    }

    private static Http error(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("msg", msg);
        return new Http(code, body);
    }

    private static Wallet wallet(BankState state, BankState.Client client, String walletId) {
        for (Wallet wallet : state.nfcWallets) {
            if (wallet.walletId.equals(walletId) && wallet.clientId.equals(client.clientId)) return wallet;
        }
        return null;
    }

    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    private static String newId(String prefix) {
        return prefix + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE).toUpperCase();
    }

    /** "9860 10** **** 6789", as the app shows card numbers. */
    private static String mask(String number) {
        return number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12);
    }

    private static Seed seed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/nfc.json")) {
            if (in == null) throw new IllegalStateException("bankstub/nfc.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/nfc.json", e);
        }
    }
}
