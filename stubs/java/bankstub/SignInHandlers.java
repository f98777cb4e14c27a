/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Start and PIN screen (PROTOCOL.md §4.1): GET_SIGN_IN_SMS 101, SIGN_IN 102, INIT_PIN 105,
 * CHANGE_PIN 117. SIGN_IN and CHANGE_PIN need a request encrypted with an SMS- or PIN-derived key.
 */
final class SignInHandlers {
    static final int GET_SIGN_IN_SMS = 101;
    static final int SIGN_IN = 102;
    static final int INIT_PIN = 105;
    static final int CHANGE_PIN = 117;

    private SignInHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();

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

            JsonObject reply = ok();
            reply.addProperty("client_id", client.clientId);
            reply.addProperty("fio", client.name);
            reply.addProperty("need_update",
                    String.valueOf(state.catalogVersion).equals(str(request, "version")) ? "0" : "1");
            JsonArray cards = new JsonArray();
            for (BankState.Card card : state.cardsOf(client)) cards.add(card.entry(client));
            reply.add("card_list", cards);
            return reply;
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
}
