/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Cards (PROTOCOL.md §4.2): CHECK_CARD 3, ADD_CARD 4, BLOCK_CARD 5, DELETE_CARD 6, GET_CARD_LIST 7,
 * EDIT_CARD_INFO 57, and SUB_PROTOCOL 208 (unblock), 220 (PIN-try reset), 232 (SMS notifications).
 * All of them act on the cards of the signed-in client (a session whose key came from an SMS code
 * or the PIN). Adding a card and resetting an Uzcard's PIN tries need an SMS code, sent to the
 * card owner's phone. Reference data (background images, the state of a blocked card) comes from
 * bankstub/cards.json.
 */
final class CardHandlers {
    static final int CHECK_CARD = 3;
    static final int ADD_CARD = 4;
    static final int BLOCK_CARD = 5;
    static final int DELETE_CARD = 6;
    static final int GET_CARD_LIST = 7;
    static final int EDIT_CARD_INFO = 57;
    static final int UNBLOCK_CARD = 208;
    static final int RESET_PIN_COUNT = 220;
    static final int CONNECT_SMS_NOTIFICATION = 232;

    /** bankstub/cards.json. */
    static final class Reference {
        /** The background images a card may have (image_name). */
        List<String> images;
        /** sv_state a card gets when its owner blocks it. */
        String blockedState;
    }

    /** An SMS code sent in one session for one card. */
    private static final class Pending {
        final String card;
        final String code;

        Pending(String card, String code) {
            this.card = card;
            this.code = code;
        }
    }

    private CardHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Reference reference = reference();
        // Codes sent by CHECK_CARD and by the first PIN-try reset step, by session id + "/add" or "/pin".
        Map<String, Pending> pending = new HashMap<>();

        server.register(GET_CARD_LIST, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            JsonObject reply = ok();
            reply.add("card_list", cardList(state, client));
            return reply;
        });

        // exp_date (MMYY), card_number: a card the bank issued, with its expiry, not yet in the
        // client's list -> a code to the card owner's phone, which ADD_CARD must bring back.
        server.register(CHECK_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = issued(state, request);
            if (card == null) return fail("Карта не найдена");
            if (!card.expiry.equals(str(request, "exp_date"))) return fail("Неверный срок действия карты");
            if (client.cards.contains(card.number)) return fail("Карта уже добавлена");
            pending.put(session.id + "/add", new Pending(card.number, server.issueSmsCode(session, card.ownerPhone)));
            return ok();
        });

        // exp_date, card_number, sms_code, image_name, is_default, card_name -> card_data [the card].
        server.register(ADD_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = issued(state, request);
            Pending sent = pending.get(session.id + "/add");
            if (card == null || sent == null || !sent.card.equals(card.number)
                    || !card.expiry.equals(str(request, "exp_date"))) {
                return fail("Сначала проверьте карту");
            }
            if (!sent.code.equals(str(request, "sms_code"))) return fail("Неверный код СМС");
            pending.remove(session.id + "/add");
            String name = str(request, "card_name");
            if (name != null && !name.trim().isEmpty()) card.name = name.trim();
            if (reference.images.contains(str(request, "image_name"))) card.image = str(request, "image_name");
            client.cards.add(card.number);
            if ("Y".equals(str(request, "is_default"))) makeDefault(state, client, card);
            JsonObject reply = ok();
            JsonArray data = new JsonArray();
            data.add(card.entry(client));
            reply.add("card_data", data);
            return reply;
        });

        // reason, card_number -> sv_state, sv_state_name of the now blocked card.
        server.register(BLOCK_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            if (!"000".equals(card.svState)) return fail("Карта уже заблокирована");
            String reason = str(request, "reason");
            if (reason == null || reason.trim().isEmpty()) return fail("Укажите причину блокировки");
            card.svState = reference.blockedState;
            JsonObject entry = card.entry(client);
            JsonObject reply = ok();
            reply.add("sv_state", entry.get("sv_state"));
            reply.add("sv_state_name", entry.get("sv_state_name"));
            return reply;
        });

        server.register(DELETE_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            client.cards.remove(card.number);
            card.isDefault = false;
            return ok();
        });

        // is_default, card_number, card_name, image_name: all four, unchanged ones repeated.
        server.register(EDIT_CARD_INFO, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            String image = str(request, "image_name");
            if (!reference.images.contains(image)) return fail("Неизвестный фон карты");
            String name = str(request, "card_name");
            if (name == null || name.trim().isEmpty()) return fail("Укажите название карты");
            card.name = name.trim();
            card.image = image;
            if ("Y".equals(str(request, "is_default"))) makeDefault(state, client, card);
            else card.isDefault = false;
            return ok();
        });

        server.registerSub(UNBLOCK_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            if ("000".equals(card.svState)) return fail("Карта не заблокирована");
            card.svState = "000";
            return ok();
        });

        // Step 1: card_number, send_sms "Y" -> a code to the owner's phone; "N" -> reset now.
        // Step 2: card_number, sms_code -> reset if the code is the one sent for this card.
        server.registerSub(RESET_PIN_COUNT, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            String code = str(request, "sms_code");
            if (code != null) {
                Pending sent = pending.get(session.id + "/pin");
                if (sent == null || !sent.card.equals(card.number) || !sent.code.equals(code)) {
                    return fail("Неверный код СМС");
                }
                pending.remove(session.id + "/pin");
            } else if ("Y".equals(str(request, "send_sms"))) {
                pending.put(session.id + "/pin", new Pending(card.number, server.issueSmsCode(session, card.ownerPhone)));
                return ok();
            }
            card.pincnt = 0;
            return ok();
        });

        // card_number, exp_date (MMYY), phone_number as the app shows it ("+99890 123 45 67").
        server.registerSub(CONNECT_SMS_NOTIFICATION, (session, request) -> {
            BankState.Client client = client(state, session);
            BankState.Card card = own(state, client, request);
            if (card == null) return fail("Карта не найдена");
            if (!card.expiry.equals(str(request, "exp_date"))) return fail("Неверный срок действия карты");
            String phone = str(request, "phone_number");
            phone = phone == null ? "" : phone.replaceAll("\\D", "");
            if (!phone.matches("998\\d{9}")) return fail("Неверный номер телефона");
            card.smsPhone = phone;
            return ok();
        });
    }

    /** The signed-in client of the session, or null. */
    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    /** The card the bank issued with the request's card_number, or null. */
    private static BankState.Card issued(BankState state, JsonObject request) {
        String number = str(request, "card_number");
        return number == null ? null : state.card(number);
    }

    /** The request's card_number when it is one of the client's cards, or null. */
    private static BankState.Card own(BankState state, BankState.Client client, JsonObject request) {
        String number = str(request, "card_number");
        return client != null && number != null && client.cards.contains(number) ? state.card(number) : null;
    }

    private static JsonArray cardList(BankState state, BankState.Client client) {
        JsonArray cards = new JsonArray();
        for (BankState.Card card : state.cardsOf(client)) cards.add(card.entry(client));
        return cards;
    }

    /** The client's main card: this one, and no other. */
    private static void makeDefault(BankState state, BankState.Client client, BankState.Card card) {
        for (BankState.Card other : state.cardsOf(client)) other.isDefault = false;
        card.isDefault = true;
    }

    private static Reference reference() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/cards.json")) {
            if (in == null) throw new IllegalStateException("bankstub/cards.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Reference.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/cards.json", e);
        }
    }
}
