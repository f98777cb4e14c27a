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
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Card limits, SV gate (PROTOCOL.md §4.9): GET_CARD_LIMIT_STATUS 76, GET_CARD_SV_GATE_LIMITS 77,
 * SET_SV_GATE_MAIN_CARD 78, SET_SV_GATE_LIMIT 80 (version 50; the handshake is version 8),
 * GET_SV_GATE_LIMIT_PARAMS 81, DELETE_CARD_LIMIT 82, GET_CARD_LISS_BY_MAIN_CARD 83. Per client the
 * bank holds a {@link Gate} in BankState.limitGates: which Uzcard card is the limits main card,
 * the cards linked to it and each card's limits (one per limit type). The limit types and periods
 * it offers, and the seeded gates, come from bankstub/limits.json. All of them act for the
 * signed-in client.
 */
public final class LimitHandlers {
    static final int GET_CARD_LIMIT_STATUS = 76;
    static final int GET_CARD_SV_GATE_LIMITS = 77;
    static final int SET_SV_GATE_MAIN_CARD = 78;
    static final int SET_SV_GATE_LIMIT = 80;
    static final int GET_SV_GATE_LIMIT_PARAMS = 81;
    static final int DELETE_CARD_LIMIT = 82;
    static final int GET_CARD_LISS_BY_MAIN_CARD = 83;

    /** GET_CARD_LIMIT_STATUS: the card is the client's limits main card, or it can be made one. */
    static final String STATUS_MAIN = "1";
    static final String STATUS_NOT_MAIN = "3";

    /** end_date as the app sends it, and END_DATE as the bank gives it back. */
    private static final String APP_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String BANK_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /** One client's SV gate. */
    public static class Gate {
        public String clientId;
        /** The limits main card, or null until the client makes one. */
        public String mainCard;
        /** The cards linked to the main card (the main card first). */
        public List<String> linkedCards = new ArrayList<>();
        public List<Limit> limits = new ArrayList<>();

        public Limit limit(String cardNumber, int limitId) {
            for (Limit limit : limits) {
                if (limit.cardNumber.equals(cardNumber) && limit.limitId == limitId) return limit;
            }
            return null;
        }
    }

    /** A limit on one card: its type, period, amount (whole sum) and the day it ends. */
    public static class Limit {
        public String cardNumber;
        public int limitId;
        public int cycleType;
        public long amount;
        /** yyyy-MM-dd HH:mm:ss */
        public String endDate;
    }

    /** bankstub/limits.json. */
    static final class Seed {
        List<Param> limit_types;
        List<Param> cycle_types;
        List<Gate> gates;
    }

    /** A limit type or a period; a period's unit is "day", "week" or "month". */
    static final class Param {
        int id;
        String name;
        String unit;
    }

    private LimitHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Seed seed = seed();
        state.limitGates.addAll(seed.gates);

        // card_number -> status "1" when it is the client's limits main card, else "3".
        server.register(GET_CARD_LIMIT_STATUS, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = ownUzcard(state, client, str(request, "card_number"));
            if (card == null) return fail("Лимиты устанавливаются только на карты Uzcard");
            Gate gate = gate(state, client);
            JsonObject reply = ok();
            reply.addProperty("status", card.number.equals(gate.mainCard) ? STATUS_MAIN : STATUS_NOT_MAIN);
            return reply;
        });

        // card_number -> the card becomes the limits main card; the client's Uzcard cards are linked to it.
        server.register(SET_SV_GATE_MAIN_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = ownUzcard(state, client, str(request, "card_number"));
            if (card == null) return fail("Лимиты устанавливаются только на карты Uzcard");
            Gate gate = gate(state, client);
            if (!state.limitGates.contains(gate)) state.limitGates.add(gate);
            gate.mainCard = card.number;
            gate.linkedCards.clear();
            gate.linkedCards.add(card.number);
            for (BankState.Card other : state.cards) {
                if (client.phone.equals(other.ownerPhone) && "SV".equals(other.type) && !other.number.equals(card.number)) {
                    gate.linkedCards.add(other.number);
                }
            }
            return ok();
        });

        // main_card_number -> card_list: the linked cards with their embossed names.
        server.register(GET_CARD_LISS_BY_MAIN_CARD, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            Gate gate = gate(state, client);
            if (!main(gate, str(request, "main_card_number"))) return fail("Карта не является основной для лимитов");
            JsonArray list = new JsonArray();
            for (String number : gate.linkedCards) {
                JsonObject c = new JsonObject();
                c.addProperty("P_PAN", number);
                c.addProperty("EMBOSNAME", embossedName(state, state.card(number)));
                list.add(c);
            }
            JsonObject reply = ok();
            reply.add("card_list", list);
            return reply;
        });

        // card_number (a linked card) -> limits: the card's limits.
        server.register(GET_CARD_SV_GATE_LIMITS, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            Gate gate = gate(state, client);
            String number = str(request, "card_number");
            if (gate.mainCard == null || !gate.linkedCards.contains(number)) return fail("Карта не привязана к основной карте");
            JsonArray list = new JsonArray();
            for (Limit limit : gate.limits) {
                if (!limit.cardNumber.equals(number)) continue;
                Param type = param(seed.limit_types, limit.limitId);
                Param cycle = param(seed.cycle_types, limit.cycleType);
                JsonObject l = new JsonObject();
                l.addProperty("CARD_NO", limit.cardNumber);
                l.addProperty("LMT", String.valueOf(limit.amount));
                l.addProperty("LMT_ID", String.valueOf(limit.limitId));
                l.addProperty("TDY", spent(state, limit.cardNumber, cycle).toPlainString());
                l.addProperty("LMT_NAME", type.name + ", " + cycle.name.toLowerCase(new Locale("ru")));
                l.addProperty("END_DATE", convert(limit.endDate, APP_DATE, BANK_DATE));
                l.addProperty("MEM_NO", gate.mainCard);
                list.add(l);
            }
            JsonObject reply = ok();
            reply.add("limits", list);
            return reply;
        });

        // {} -> limit_id: the limit types, cycle_type: the periods.
        server.register(GET_SV_GATE_LIMIT_PARAMS, (session, request) -> {
            if (client(state, session) == null) return fail("Требуется подтверждение входа");
            JsonObject reply = ok();
            reply.add("limit_id", params(seed.limit_types));
            reply.add("cycle_type", params(seed.cycle_types));
            return reply;
        });

        // main_card_number, card_number, limit_id, limit_amount, cycle_type, cycle_length, end_date
        // -> the card's limit of that type is set (added, or replaced when the card has one).
        server.register(SET_SV_GATE_LIMIT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            Gate gate = gate(state, client);
            String number = str(request, "card_number");
            if (!main(gate, str(request, "main_card_number")) || !gate.linkedCards.contains(number)) {
                return fail("Карта не привязана к основной карте");
            }
            Integer limitId = integer(str(request, "limit_id"));
            Integer cycleType = integer(str(request, "cycle_type"));
            Integer amount = integer(str(request, "limit_amount"));
            if (limitId == null || param(seed.limit_types, limitId) == null) return fail("Неизвестный вид лимита");
            if (cycleType == null || param(seed.cycle_types, cycleType) == null) return fail("Неизвестный период лимита");
            if (amount == null || amount <= 0) return fail("Сумма лимита должна быть больше нуля");
            Date end = date(str(request, "end_date"), APP_DATE);
            if (end == null) return fail("Неверная дата окончания");
            if (!end.after(new Date())) return fail("Дата окончания лимита уже прошла");

            Limit limit = gate.limit(number, limitId);
            if (limit == null) {
                limit = new Limit();
                limit.cardNumber = number;
                limit.limitId = limitId;
                gate.limits.add(limit);
            }
            limit.cycleType = cycleType;
            limit.amount = amount;
            limit.endDate = str(request, "end_date");
            return ok();
        });

        // main_card_number, card_number, limit_id -> the limit is removed. The bank answers a
        // deletion with result "1" and msg "Deleted", which the app takes as success.
        server.register(DELETE_CARD_LIMIT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            Gate gate = gate(state, client);
            String number = str(request, "card_number");
            if (!main(gate, str(request, "main_card_number")) || !gate.linkedCards.contains(number)) {
                return fail("Карта не привязана к основной карте");
            }
            Integer limitId = integer(str(request, "limit_id"));
            Limit limit = limitId == null ? null : gate.limit(number, limitId);
            if (limit == null) return fail("Лимит не найден");
            gate.limits.remove(limit);
            return fail("Deleted");
        });
    }

    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    /** The client's gate; for a client who never made a main card, an empty one (not stored). */
    private static Gate gate(BankState state, BankState.Client client) {
        for (Gate gate : state.limitGates) {
            if (gate.clientId.equals(client.clientId)) return gate;
        }
        Gate gate = new Gate();
        gate.clientId = client.clientId;
        return gate;
    }

    private static boolean main(Gate gate, String number) {
        return gate.mainCard != null && gate.mainCard.equals(number);
    }

    /** The card with this number when it is one of the client's Uzcard cards, or null. */
    private static BankState.Card ownUzcard(BankState state, BankState.Client client, String number) {
        BankState.Card card = number != null && client.cards.contains(number) ? state.card(number) : null;
        return card != null && "SV".equals(card.type) ? card : null;
    }

    /** As embossed on the card: given name and surname in capitals ("AZIZ ALIYEV"). */
    private static String embossedName(BankState state, BankState.Card card) {
        String name = card.holder;
        for (BankState.Client c : state.clients) {
            if (name == null && c.phone.equals(card.ownerPhone)) name = c.name;
        }
        if (name == null) return "";
        String[] words = name.trim().split("\\s+");
        return (words.length > 1 ? words[1] + " " + words[0] : words[0]).toUpperCase(Locale.US);
    }

    /** What left the card since the start of the period (today, this week, this month). */
    private static BigDecimal spent(BankState state, String cardNumber, Param cycle) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        if ("week".equals(cycle.unit)) start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        if ("month".equals(cycle.unit)) start.set(Calendar.DAY_OF_MONTH, 1);
        String from = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start.getTime());
        BigDecimal sum = BigDecimal.ZERO;
        for (BankState.Operation op : state.operations) {
            if (op.cardNumber.equals(cardNumber) && !op.credit && op.time.compareTo(from) >= 0) sum = sum.add(op.amount);
        }
        return sum.setScale(0, java.math.RoundingMode.DOWN);
    }

    private static Param param(List<Param> params, int id) {
        for (Param p : params) {
            if (p.id == id) return p;
        }
        return null;
    }

    private static JsonArray params(List<Param> params) {
        JsonArray list = new JsonArray();
        for (Param p : params) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(p.id));
            o.addProperty("name", p.name);
            list.add(o);
        }
        return list;
    }

    /** A whole number as the app sends it (a JSON number or a string of digits), or null. */
    private static Integer integer(String text) {
        return text != null && text.matches("-?\\d{1,9}") ? Integer.valueOf(text) : null;
    }

    private static Date date(String text, String pattern) {
        if (text == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String convert(String text, String from, String to) {
        return new SimpleDateFormat(to, Locale.US).format(date(text, from));
    }

    private static Seed seed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/limits.json")) {
            if (in == null) throw new IllegalStateException("bankstub/limits.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/limits.json", e);
        }
    }
}
