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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Monitoring, histories and receipts (PROTOCOL.md §4.5): GET_SV_GATE_HISTORIES 122 (Uzcard, paged),
 * Get_Humo_Monitoring 22, GET_CARD_DEBIT_HISTORIES 60 (payments from a card), and the receipts
 * Print_monitoring 16 and PRINT_CHECK 12. Everything is read from BankState.operations, the record
 * of every operation done through the server, filtered by the signed-in client's card and the
 * dates asked. Past operations are seeded from bankstub/monitoring.json, dated relative to today.
 */
final class MonitoringHandlers {
    /**
     * Answers five numbered history and receipt requests from the single list state.operations.
     * register first runs seed, which appends dated past operations and fills an id-to-Place map
     * that every handler shares. Operations absent from that map get Place's default field values.
     * Each handler finds the signed-in client, checks that the requested cards are that client's,
     * and validates the dates; operations() then keeps days within the inclusive range and sorts
     * newest first, with the higher id first when times are equal. Uzcard rows are cut into pages,
     * Humo requires card type "GL", debit histories drop credits, and receipts look an id up among
     * the client's cards.
     */
    static final int PRINT_CHECK = 12;
    static final int PRINT_MONITORING = 16;
    static final int GET_HUMO_MONITORING = 22;
    static final int GET_CARD_DEBIT_HISTORIES = 60;
    static final int GET_SV_GATE_HISTORIES = 122;

    /** Humo TRAN_TYPE of money coming to the card (the app counts 206, 227, 110, 226, 208, 225 as incoming). */
    static final String HUMO_INCOMING = "110";
    static final String HUMO_OUTGOING = "700";

    /** One past operation of bankstub/monitoring.json. */
    static final class Seeded {
        String card;
        /** Days before today, and the time of day as HHmmss. */
        int daysAgo;
        String at;
        String amount;
        boolean credit;
        String title;
        String merchant;
        String terminal;
        String street;
        String city;
        /** The kind of operation the payment history shows (service_type_name). */
        String service;
        LinkedHashMap<String, String> details;
    }

    static final class Seed {
        List<Seeded> operations;
    }

    /** Where and what an operation was, as processing reports it; operations of other areas get the app's own. */
    private static final class Place {
        String merchant = "SAVDOGARBANK";
        String terminal = "MOBILE";
        String street = "";
        String city = "Ташкент";
        String service = "";
    }

    private MonitoringHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Map<Long, Place> places = new HashMap<>();
        seed(state, places);

        // card_numbers [..], page_number (from 0), page_item_size, start_date, end_date (yyyyMMdd)
        // -> content: that page of the cards' operations, newest first; last: "true" on the last page.
        server.register(GET_SV_GATE_HISTORIES, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            List<String> cards = new ArrayList<>();
            if (request.has("card_numbers") && request.get("card_numbers").isJsonArray()) {
                request.getAsJsonArray("card_numbers").forEach(e -> cards.add(e.getAsString()));
            }
            if (cards.isEmpty() || !client.cards.containsAll(cards)) return fail("Карта не найдена");
            String from = str(request, "start_date");
            String to = str(request, "end_date");
            if (!isDay(from, "yyyyMMdd") || !isDay(to, "yyyyMMdd")) return fail("Неверный период");
            int page;
            int size;
            try {
                page = Integer.parseInt(str(request, "page_number"));
                size = Integer.parseInt(str(request, "page_item_size"));
            } catch (RuntimeException e) {
                return fail("Неверная страница");
            }
            if (page < 0 || size <= 0) return fail("Неверная страница");

            List<BankState.Operation> found = operations(state, cards, from, to, false);
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                BankState.Operation op = found.get(i);
                Place place = place(places, op);
                JsonObject row = new JsonObject();
                row.addProperty("utrnno", String.valueOf(op.id));
                row.addProperty("hpan", hiddenPan(op.cardNumber));
                row.addProperty("utime", op.time.substring(8, 14));
                row.addProperty("udate", op.time.substring(0, 8));
                row.addProperty("bankDate", op.time.substring(0, 8));
                row.addProperty("reqamt", hundredths(op.amount));
                row.addProperty("resp", "0");
                row.addProperty("reversal", "0");
                row.addProperty("orgdev", op.credit ? "CREDIT" : "DEBIT");
                row.addProperty("merchant", place.merchant);
                row.addProperty("terminal", place.terminal);
                row.addProperty("merchantName", op.title);
                row.addProperty("street", place.street);
                row.addProperty("city", place.city);
                row.addProperty("credit", String.valueOf(op.credit));
                content.add(row);
            }
            JsonObject reply = ok();
            reply.add("content", content);
            reply.addProperty("last", String.valueOf((long) (page + 1) * size >= found.size()));
            return reply;
        });

        // card_number (a Humo card), date_begin, date_end (dd.MM.yyyy) -> transactions, newest first.
        server.register(GET_HUMO_MONITORING, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = own(state, client, str(request, "card_number"));
            if (card == null || !"GL".equals(card.type)) return fail("Карта HUMO не найдена");
            String from = day(str(request, "date_begin"));
            String to = day(str(request, "date_end"));
            if (from == null || to == null) return fail("Неверный период");

            JsonArray transactions = new JsonArray();
            for (BankState.Operation op : operations(state, List.of(card.number), from, to, false)) {
                Place place = place(places, op);
                String iso = op.time.substring(0, 4) + "-" + op.time.substring(4, 6) + "-" + op.time.substring(6, 8)
                        + "T" + op.time.substring(8, 10) + ":" + op.time.substring(10, 12) + ":" + op.time.substring(12, 14);
                JsonObject t = new JsonObject();
                t.addProperty("CARD", hiddenPan(op.cardNumber));
                t.addProperty("TRAN_DATE_TIME", iso);
                t.addProperty("POST_DATE", iso.substring(0, 10));
                t.addProperty("TRAN_TYPE", op.credit ? HUMO_INCOMING : HUMO_OUTGOING);
                t.addProperty("TRAN_AMT", hundredths(op.amount));
                t.addProperty("AMOUNT_NET", hundredths(op.amount));
                t.addProperty("TRAN_CCY", card.currencyChar());
                t.addProperty("ACCNT_CCY", card.currencyChar());
                t.addProperty("ABVR_NAME", op.title);
                t.addProperty("DEAL_DESC", op.title);
                t.addProperty("MERCHANT", place.merchant);
                t.addProperty("TERM_ID", place.terminal);
                t.addProperty("CITY", place.city);
                t.addProperty("COUNTRY", "UZB");
                t.addProperty("INTERNAL_NO", String.valueOf(op.id));
                transactions.add(t);
            }
            JsonObject reply = ok();
            reply.add("transactions", transactions);
            return reply;
        });

        // card_number, date_begin, date_end (dd.MM.yyyy) -> histories: the money that left the
        // card in that period (payments, transfers...), newest first.
        server.register(GET_CARD_DEBIT_HISTORIES, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card card = own(state, client, str(request, "card_number"));
            if (card == null) return fail("Карта не найдена");
            String from = day(str(request, "date_begin"));
            String to = day(str(request, "date_end"));
            if (from == null || to == null) return fail("Неверный период");

            JsonArray histories = new JsonArray();
            for (BankState.Operation op : operations(state, List.of(card.number), from, to, true)) {
                String amount = BankState.money(op.amount);
                JsonObject h = new JsonObject();
                h.addProperty("transact_id", String.valueOf(op.id));
                h.addProperty("contract_id", "");
                h.addProperty("amount", amount);
                h.addProperty("provider_amount", amount);
                h.addProperty("currency_code", card.currency);
                h.addProperty("service_type", "");
                h.addProperty("service_type_name", place(places, op).service);
                h.addProperty("provider_name", op.title);
                h.addProperty("icon_name", "");
                h.addProperty("date_birth", op.time.substring(6, 8) + "." + op.time.substring(4, 6) + "." + op.time.substring(0, 4));
                h.addProperty("date_time", op.time.substring(8, 10) + ":" + op.time.substring(10, 12));
                h.addProperty("card_number", hiddenPan(op.cardNumber));
                histories.add(h);
            }
            JsonObject reply = ok();
            reply.add("histories", histories);
            return reply;
        });

        // payment_unic_id (the utrnno of an Uzcard history row, a number) -> print_check.
        server.register(PRINT_MONITORING, (session, request) -> receipt(state, client(state, session), str(request, "payment_unic_id")));

        // transact_id (of a payment history row) -> print_check.
        server.register(PRINT_CHECK, (session, request) -> receipt(state, client(state, session), str(request, "transact_id")));
    }

    /** The receipt of one of the client's operations: print_check rows {name, code, value}. */
    private static JsonObject receipt(BankState state, BankState.Client client, String id) {
        if (client == null) return fail("Требуется подтверждение входа");
        BankState.Operation op = null;
        for (BankState.Operation o : state.operations) {
            if (String.valueOf(o.id).equals(id) && client.cards.contains(o.cardNumber)) op = o;
        }
        if (op == null) return fail("Операция не найдена");
        BankState.Card card = state.card(op.cardNumber);
        JsonArray rows = new JsonArray();
        rows.add(row("Номер операции", "TRANSACT_ID", String.valueOf(op.id)));
        rows.add(row("Дата", "DATE", op.time.substring(6, 8) + "." + op.time.substring(4, 6) + "." + op.time.substring(0, 4)
                + " " + op.time.substring(8, 10) + ":" + op.time.substring(10, 12) + ":" + op.time.substring(12, 14)));
        rows.add(row("Карта", "CARD_NUMBER", hiddenPan(op.cardNumber)));
        rows.add(row(op.credit ? "Зачислено" : "Списано", "AMOUNT", BankState.money(op.amount) + " " + card.currencyChar()));
        rows.add(row("Операция", "TITLE", op.title));
        for (Map.Entry<String, String> detail : op.details.entrySet()) {
            rows.add(row(detail.getKey(), "DETAIL", detail.getValue()));
        }
        rows.add(row("Статус", "STATE", "Успешно"));
        JsonObject reply = ok();
        reply.add("print_check", rows);
        return reply;
    }

    private static JsonObject row(String name, String code, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("code", code);
        row.addProperty("value", value == null ? "" : value);
        return row;
    }

    /** Operations on the cards from day from to day to (yyyyMMdd, both included), newest first. */
    private static List<BankState.Operation> operations(BankState state, List<String> cards, String from, String to,
                                                        boolean debitsOnly) {
        List<BankState.Operation> found = new ArrayList<>();
        for (BankState.Operation op : state.operations) {
            String day = op.time.substring(0, 8);
            if (cards.contains(op.cardNumber) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0
                    && !(debitsOnly && op.credit)) {
                found.add(op);
            }
        }
        found.sort((a, b) -> a.time.equals(b.time) ? Long.compare(b.id, a.id) : b.time.compareTo(a.time));
        return found;
    }

    private static Place place(Map<Long, Place> places, BankState.Operation op) {
        Place place = places.get(op.id);
        return place != null ? place : new Place();
    }

    /** The signed-in client of the session, or null. */
    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    /** The card when it is one of the client's cards, or null. */
    private static BankState.Card own(BankState state, BankState.Client client, String number) {
        return number != null && client.cards.contains(number) ? state.card(number) : null;
    }

    /** 8600312912345678 -> 860031******5678, as processing shows a card. */
    private static String hiddenPan(String number) {
        return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }

    /** The amount in hundredths (tiyin), as the Uzcard and Humo histories carry it. */
    private static String hundredths(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A dd.MM.yyyy date as yyyyMMdd, or null when it is not one. */
    private static String day(String date) {
        if (!isDay(date, "dd.MM.yyyy")) return null;
        return date.substring(6, 10) + date.substring(3, 5) + date.substring(0, 2);
    }

    private static boolean isDay(String date, String pattern) {
        if (date == null || date.length() != pattern.length()) return false;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Adds the seeded past operations to the record, oldest first, dated from today. */
    private static void seed(BankState state, Map<Long, Place> places) {
        Seed seed;
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/monitoring.json")) {
            if (in == null) throw new IllegalStateException("bankstub/monitoring.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/monitoring.json", e);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<Seeded> past = new ArrayList<>(seed.operations);
        past.sort((a, b) -> a.daysAgo != b.daysAgo ? Integer.compare(b.daysAgo, a.daysAgo) : a.at.compareTo(b.at));
        synchronized (state) {
            for (Seeded s : past) {
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DAY_OF_MONTH, -s.daysAgo);
                BankState.Operation op = new BankState.Operation();
                op.id = 1000 + state.operations.size() + 1;
                op.cardNumber = s.card;
                op.time = day.format(date.getTime()) + s.at;
                op.amount = new BigDecimal(s.amount);
                op.credit = s.credit;
                op.title = s.title;
                if (s.details != null) op.details.putAll(s.details);
                state.operations.add(op);

                Place place = new Place();
                place.merchant = s.merchant;
                place.terminal = s.terminal;
                place.street = s.street;
                place.city = s.city;
                place.service = s.service;
                places.put(op.id, place);
            }
        }
    }
}
