/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Start and PIN screen (PROTOCOL.md §4.1): GET_SIGN_IN_SMS 101, SIGN_IN 102, START_REGISTRATION
 * 103, FINISH_REGISTRATION 104, INIT_PIN 105, CHECK_FORGOT_PASSWORD 106,
 * START_WHITH_FORGOT_PASSWORD 107, CHANGE_PIN 117 (CHANGE_PASSWORD 108 is in HomeHandlers).
 * 101, 103 and 106 issue an SMS code; 102, 104, 107 and 117 need a request encrypted with an SMS-
 * or PIN-derived key. The handshake's version gate is BankServer.setCommandCode: the handshake
 * carries no client version to check.
 */
final class SignInHandlers {
    static final int GET_SIGN_IN_SMS = 101;
    static final int SIGN_IN = 102;
    static final int START_REGISTRATION = 103;
    static final int FINISH_REGISTRATION = 104;
    static final int INIT_PIN = 105;
    static final int CHECK_FORGOT_PASSWORD = 106;
    static final int START_WHITH_FORGOT_PASSWORD = 107;
    static final int CHANGE_PIN = 117;

    private SignInHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        // Per session: the card (number, expiry) a registration or a password recovery was started
        // with; the SMS-keyed second step must name the same card.
        Map<String, String[]> startedWith = new ConcurrentHashMap<>();

        // phone_number + password: on a match an SMS code is issued; its digest is the next key.
        server.register(GET_SIGN_IN_SMS, (session, request) -> {
            String phone = str(request, "phone_number");
            BankState.Client client = phone == null ? null : state.client(phone);
            if (client == null || !client.password.equals(str(request, "password"))) {
                return fail("Неверный логин или пароль");
            }
            session.phone = phone;
            server.issueSmsCode(session, phone);
            return ok();
        });

        // phone_number, card_number, date_expiry (MMYY): a card the bank issued to this phone,
        // with that expiry, whose owner has no client yet -> an SMS code.
        server.register(START_REGISTRATION, (session, request) -> {
            String phone = str(request, "phone_number");
            String number = str(request, "card_number");
            String expiry = str(request, "date_expiry");
            String refusal = registrationRefusal(state, phone, number, expiry);
            if (refusal != null) return fail(refusal);
            session.phone = phone;
            startedWith.put(session.id, new String[]{number, expiry});
            server.issueSmsCode(session, phone);
            return ok();
        });

        // Under Digest(SMS): the same phone and card as 103, and the password -> the new client,
        // holding that card, and its data as SIGN_IN gives it.
        server.register(FINISH_REGISTRATION, (session, request) -> {
            String phone = str(request, "phone_number");
            String number = str(request, "card_number");
            String expiry = str(request, "date_expiry");
            String[] started = startedWith.get(session.id);
            if (!session.authenticated() || phone == null || !phone.equals(session.phone) || started == null
                    || !started[0].equals(number) || !started[1].equals(expiry)) {
                return fail("Требуется подтверждение регистрации");
            }
            String refusal = registrationRefusal(state, phone, number, expiry);
            if (refusal != null) return fail(refusal);
            String password = str(request, "password");
            if (password == null || password.isEmpty()) return fail("Введите пароль");

            BankState.Client client = new BankState.Client();
            client.phone = phone;
            client.password = password;
            client.name = state.card(number).holder != null ? state.card(number).holder : "";
            client.clientId = nextClientId(state);
            String language = str(request, "language_id");
            if (language != null) client.language = language;
            client.cards.add(number);
            state.clients.add(client);
            startedWith.remove(session.id);
            return clientData(state, client, str(request, "version"));
        });

        // phone_number of a client with a PIN: the next request comes under Digest(PIN).
        server.register(INIT_PIN, (session, request) -> {
            String phone = str(request, "phone_number");
            BankState.Client client = phone == null ? null : state.client(phone);
            if (client == null) return fail("Клиент не найден");
            if (client.pin == null) return fail("PIN-код не установлен");
            session.phone = phone;
            return ok();
        });

        // phone_number, language_id, version (catalogue version the app holds) -> the client's data.
        server.register(SIGN_IN, (session, request) -> {
            String phone = str(request, "phone_number");
            if (!session.authenticated() || phone == null || !phone.equals(session.phone)) {
                return fail("Требуется подтверждение входа");
            }
            BankState.Client client = state.client(phone);
            String language = str(request, "language_id");
            if (language != null) client.language = language;
            return clientData(state, client, str(request, "version"));
        });

        // phone_number + card_number of one of the client's cards -> an SMS code.
        server.register(CHECK_FORGOT_PASSWORD, (session, request) -> {
            String phone = str(request, "phone_number");
            String number = str(request, "card_number");
            BankState.Client client = phone == null ? null : state.client(phone);
            if (client == null) return fail("Клиент не найден");
            BankState.Card card = number == null ? null : state.card(number);
            if (card == null || !(client.cards.contains(number) || phone.equals(card.ownerPhone))) {
                return fail("Карта не принадлежит клиенту");
            }
            session.phone = phone;
            startedWith.put(session.id, new String[]{number, ""});
            server.issueSmsCode(session, phone);
            return ok();
        });

        // Under Digest(SMS): the same phone and card as 106 -> the client's data (client_id for
        // CHANGE_PASSWORD, which the session may now send).
        server.register(START_WHITH_FORGOT_PASSWORD, (session, request) -> {
            String phone = str(request, "phone_number");
            String[] started = startedWith.get(session.id);
            if (!session.authenticated() || phone == null || !phone.equals(session.phone) || started == null
                    || !started[0].equals(str(request, "card_number"))) {
                return fail("Требуется подтверждение входа");
            }
            startedWith.remove(session.id);
            BankState.Client client = state.client(phone);
            String language = str(request, "language_id");
            if (language != null) client.language = language;
            return clientData(state, client, str(request, "version"));
        });

        // pin: the client's new application PIN; later sessions may use Digest(PIN) as key.
        server.register(CHANGE_PIN, (session, request) -> {
            String pin = str(request, "pin");
            if (!session.authenticated() || session.phone == null) return fail("Требуется подтверждение входа");
            if (pin == null || !pin.matches("\\d{4}")) return fail("PIN-код должен состоять из 4 цифр");
            state.client(session.phone).pin = pin;
            return ok();
        });
    }

    /** Why the bank refuses to register this phone with this card, or null when it accepts. */
    private static String registrationRefusal(BankState state, String phone, String number, String expiry) {
        BankState.Card card = number == null ? null : state.card(number);
        if (card == null) return "Карта не найдена";
        if (!card.expiry.equals(expiry)) return "Неверный срок действия карты";
        if (phone == null || !phone.equals(card.ownerPhone)) return "Карта выпущена на другой номер телефона";
        if (state.client(phone) != null) return "Клиент уже зарегистрирован";
        for (BankState.Client client : state.clients) {
            if (client.cards.contains(number)) return "Карта уже зарегистрирована";
        }
        return null;
    }

    private static String nextClientId(BankState state) {
        long max = 100000;
        for (BankState.Client client : state.clients) max = Math.max(max, Long.parseLong(client.clientId));
        return String.valueOf(max + 1);
    }

    /** The reply of 102, 104 and 107: client_id, fio, need_update and the client's card_list. */
    private static JsonObject clientData(BankState state, BankState.Client client, String version) {
        JsonObject reply = ok();
        reply.addProperty("client_id", client.clientId);
        reply.addProperty("fio", client.name);
        reply.addProperty("need_update", String.valueOf(state.catalogVersion).equals(version) ? "0" : "1");
        JsonArray cards = new JsonArray();
        for (BankState.Card card : state.cardsOf(client)) cards.add(card.entry(client));
        reply.add("card_list", cards);
        return reply;
    }
}
