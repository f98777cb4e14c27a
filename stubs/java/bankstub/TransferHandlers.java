/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Card-to-card, conversion, rates, money transfers (PROTOCOL.md §4.4, §4.8, §4.10, §4.11):
 * CREAT_PAYMENT 9 with contract_id -1 (any other contract goes on to the payments area's handler),
 * GET_OPERATION_INFO 11, Get_P2p_Available_Banks 17, GET_P2P_HISTORY 23, GET_COURSE_LIST 25,
 * GET_CONVERSION_RATES 41, EXECUTE_CONVERSION 43, CREATE_BANK_TRANSFER 71, GET_BANK_TRANSFER_LIST 72,
 * GET_TRANSFER_PARAMS 73. Banks and their fees, rates, transfer types and countries come from
 * bankstub/transfers.json; it also seeds past receivers (BankState.p2pReceivers) and money-transfer
 * requests (BankState.moneyTransfers). A transfer's fee is the percent of the receiver's bank (the
 * card's first six digits), and the sender's limit is the smaller of the bank's maximum and what the
 * sender's balance covers with that fee. Conversion buys a currency at its selling rate and sells it
 * at its buying rate.
 */
final class TransferHandlers {
    static final int CREAT_PAYMENT = 9;
    static final int GET_OPERATION_INFO = 11;
    static final int GET_AVAILABLE_BANKS = 17;
    static final int GET_P2P_HISTORY = 23;
    static final int GET_COURSE_LIST = 25;
    static final int GET_CONVERSION_RATES = 41;
    static final int EXECUTE_CONVERSION = 43;
    static final int CREATE_BANK_TRANSFER = 71;
    static final int GET_BANK_TRANSFER_LIST = 72;
    static final int GET_TRANSFER_PARAMS = 73;
    /** The contract_id of card-to-card payments. */
    static final String P2P_CONTRACT = "-1";
    static final BigDecimal MIN_P2P_AMOUNT = new BigDecimal(1000);
    static final String UZS = "000";
    static final String STATE_REVIEW = "1";
    static final String STATE_REJECTED = "2";

    private TransferHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        JsonObject seed = seed();
        JsonObject p2p = seed.getAsJsonObject("p2p");
        JsonObject rates = seed.getAsJsonObject("rates");
        JsonObject remittances = seed.getAsJsonObject("moneyTransfers");
        for (Map.Entry<String, JsonElement> entry : p2p.getAsJsonObject("receivers").entrySet()) {
            List<String> receivers = state.p2pReceivers.computeIfAbsent(entry.getKey(), k -> new ArrayList<>());
            for (JsonElement number : entry.getValue().getAsJsonArray()) receivers.add(number.getAsString());
        }
        for (JsonElement request : remittances.getAsJsonArray("requests")) {
            Map<String, String> stored = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : request.getAsJsonObject().entrySet()) stored.put(e.getKey(), e.getValue().getAsString());
            state.moneyTransfers.add(stored);
        }

        // action CARD_TO_CARD, card_number (receiver), from_card_number (the client's card) ->
        // the receiver's holder, the sender's limit and the fee in percent.
        server.register(GET_OPERATION_INFO, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            if (!"CARD_TO_CARD".equals(str(request, "action"))) return fail("Операция не поддерживается");
            BankState.Card sender = ownCard(state, client, str(request, "from_card_number"));
            if (sender == null) return fail("Карта отправителя не найдена");
            BankState.Card receiver = state.card(String.valueOf(str(request, "card_number")));
            String refused = refusedReceiver(sender, receiver);
            if (refused != null) return fail(refused);
            BigDecimal percent = percent(p2p, receiver.number);
            JsonObject reply = ok();
            reply.addProperty("fio", holder(state, receiver));
            reply.addProperty("limit", limit(p2p, sender, percent).toPlainString());
            reply.addProperty("percent", percent.toPlainString());
            reply.addProperty("CARD_RECEIVER_EXPIRE", receiver.expiry);
            return reply;
        });

        // contract_id -1, params {CARD_NUMBER, CARD_RECEIVER, AMOUNT}: the sender pays amount and
        // fee, the receiver gets the amount; both are recorded and the receiver is remembered.
        Handler[] otherPayments = new Handler[1];
        otherPayments[0] = server.register(CREAT_PAYMENT, (session, request) -> {
            if (!P2P_CONTRACT.equals(str(request, "contract_id"))) {
                return otherPayments[0] != null ? otherPayments[0].handle(session, request) : fail("Услуга не найдена");
            }
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            JsonObject params = request.has("params") && request.get("params").isJsonObject()
                    ? request.getAsJsonObject("params") : new JsonObject();
            BankState.Card sender = ownCard(state, client, str(params, "CARD_NUMBER"));
            if (sender == null) return fail("Карта отправителя не найдена");
            BankState.Card receiver = state.card(String.valueOf(str(params, "CARD_RECEIVER")));
            String refused = refusedReceiver(sender, receiver);
            if (refused != null) return fail(refused);
            BigDecimal amount = amount(str(params, "AMOUNT"));
            if (amount == null) return fail("Неверная сумма");
            BigDecimal percent = percent(p2p, receiver.number);
            BigDecimal limit = limit(p2p, sender, percent);
            if (amount.compareTo(MIN_P2P_AMOUNT) < 0) return fail("Минимальная сумма перевода 1000 сум");
            if (amount.compareTo(limit) > 0) return fail("Сумма превышает лимит " + limit.toPlainString() + " сум");

            BigDecimal commission = amount.multiply(percent).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            BigDecimal total = amount.add(commission);
            sender.balance = sender.balance.subtract(total);
            sender.outSum = sender.outSum.add(total);
            receiver.balance = receiver.balance.add(amount);
            receiver.inSum = receiver.inSum.add(amount);
            BankState.Operation debit = state.record(sender.number, total, false, "Перевод на карту " + mask(receiver.number));
            debit.details.put("Карта отправителя", mask(sender.number));
            debit.details.put("Карта получателя", mask(receiver.number));
            debit.details.put("Получатель", holder(state, receiver));
            debit.details.put("Сумма", BankState.money(amount));
            debit.details.put("Комиссия", BankState.money(commission));
            state.record(receiver.number, amount, true, "Перевод с карты " + mask(sender.number));
            List<String> receivers = state.p2pReceivers.computeIfAbsent(client.clientId, k -> new ArrayList<>());
            if (!receivers.contains(receiver.number)) receivers.add(receiver.number);

            JsonObject reply = ok();
            reply.addProperty("transact_id", String.valueOf(debit.id));
            JsonObject saldo = new JsonObject();
            saldo.addProperty("card_number", sender.number);
            saldo.addProperty("balance", BankState.money(sender.balance));
            saldo.addProperty("in_sum", BankState.money(sender.inSum));
            saldo.addProperty("out_sum", BankState.money(sender.outSum));
            reply.add("active_card_saldo", saldo);
            return reply;
        });

        // {} -> the banks a card can be sent to, with their fee and card prefix.
        server.register(GET_AVAILABLE_BANKS, (session, request) -> {
            JsonObject reply = ok();
            reply.add("bank_list", p2p.getAsJsonArray("banks").deepCopy());
            return reply;
        });

        // client_id -> the cards the client has sent money to, with their holders.
        server.register(GET_P2P_HISTORY, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null || !client.clientId.equals(str(request, "client_id"))) return fail("Клиент не найден");
            JsonArray list = new JsonArray();
            for (String number : state.p2pReceivers.getOrDefault(client.clientId, new ArrayList<>())) {
                BankState.Card card = state.card(number);
                JsonObject entry = new JsonObject();
                entry.addProperty("card_number", number);
                entry.addProperty("fio", card != null ? holder(state, card) : "");
                list.add(entry);
            }
            JsonObject reply = ok();
            reply.add("card_list", list);
            return reply;
        });

        // {} -> the date the rates took effect and the buying, selling and central-bank rate of
        // each currency (UZS per unit).
        server.register(GET_COURSE_LIST, (session, request) -> {
            JsonObject reply = ok();
            reply.addProperty("date_begin", rates.get("date").getAsString());
            reply.add("courses", rates.getAsJsonArray("courses").deepCopy());
            return reply;
        });

        // {} -> for each currency the bank converts: selling it for UZS (buying rate), buying it
        // with UZS (selling rate, last, as the app takes the last entry from "000").
        server.register(GET_CONVERSION_RATES, (session, request) -> {
            JsonArray list = new JsonArray();
            for (JsonElement code : rates.getAsJsonArray("conversion")) {
                list.add(conversionRate(code.getAsString(), UZS, rate(rates, code.getAsString(), "buying_rate")));
                list.add(conversionRate(UZS, code.getAsString(), rate(rates, code.getAsString(), "selling_rate")));
            }
            JsonObject reply = ok();
            reply.add("currency_rates", list);
            return reply;
        });

        // from_card, to_card (the client's cards, one UZS and one in a currency the bank converts),
        // currency_code (the source card's currency), amount (JSON number, UZS): the currency side
        // is amount / rate, rounded to cents.
        server.register(EXECUTE_CONVERSION, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            BankState.Card from = ownCard(state, client, str(request, "from_card"));
            BankState.Card to = ownCard(state, client, str(request, "to_card"));
            if (from == null || to == null) return fail("Карта не найдена");
            if (!from.currency.equals(str(request, "currency_code"))) return fail("Валюта не совпадает с картой списания");
            boolean fromUzs = UZS.equals(from.currency);
            BankState.Card foreign = fromUzs ? to : from;
            if (fromUzs == UZS.equals(to.currency) || !contains(rates.getAsJsonArray("conversion"), foreign.currency)) {
                return fail("Конвертация между этими картами невозможна");
            }
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null) return fail("Неверная сумма");
            BigDecimal rate = rate(rates, foreign.currency, fromUzs ? "selling_rate" : "buying_rate");
            BigDecimal foreignAmount = amount.divide(rate, 2, RoundingMode.HALF_UP);
            BigDecimal debit = fromUzs ? amount : foreignAmount;
            BigDecimal credit = fromUzs ? foreignAmount : amount;
            if (debit.compareTo(from.balance) > 0) return fail("Недостаточно средств на карте");
            from.balance = from.balance.subtract(debit);
            from.outSum = from.outSum.add(debit);
            to.balance = to.balance.add(credit);
            to.inSum = to.inSum.add(credit);
            String title = "Конвертация " + from.currencyChar() + " → " + to.currencyChar() + " по курсу " + rate.toPlainString();
            state.record(from.number, debit, false, title);
            state.record(to.number, credit, true, title);
            return ok();
        });

        // {} -> the transfer systems and countries the form offers.
        server.register(GET_TRANSFER_PARAMS, (session, request) -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : remittances.getAsJsonArray("types")) {
                JsonObject type = element.getAsJsonObject().deepCopy();
                type.remove("currency");
                types.add(type);
            }
            JsonObject reply = ok();
            reply.add("remittance_types", types);
            reply.add("countries", remittances.getAsJsonArray("countries").deepCopy());
            return reply;
        });

        // remittance_type_id, country_code, card_number (the client's), client_phone (+998...),
        // remittance_amount (minor units), remittance_code, last_name, first_name, patronymic:
        // stored as the client's request, under review.
        server.register(CREATE_BANK_TRANSFER, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            if (find(remittances.getAsJsonArray("types"), "remittance_type_id", str(request, "remittance_type_id")) == null) {
                return fail("Неизвестная система переводов");
            }
            if (find(remittances.getAsJsonArray("countries"), "country_code", str(request, "country_code")) == null) {
                return fail("Неизвестная страна");
            }
            if (ownCard(state, client, str(request, "card_number")) == null) return fail("Карта не найдена");
            if (!String.valueOf(str(request, "client_phone")).matches("\\+998\\d{9}")) return fail("Неверный номер телефона");
            String minor = String.valueOf(str(request, "remittance_amount"));
            if (!minor.matches("\\d+") || new BigDecimal(minor).signum() == 0) return fail("Неверная сумма");
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("client_id", client.clientId);
            for (String key : new String[]{"remittance_type_id", "country_code", "card_number", "client_phone",
                    "remittance_amount", "remittance_code", "last_name", "first_name", "patronymic"}) {
                String value = str(request, key);
                if (value == null || (value.trim().isEmpty() && !key.equals("patronymic"))) return fail("Заполните все поля");
                stored.put(key, value.trim());
            }
            stored.put("created_date", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(new Date()));
            stored.put("state_id", STATE_REVIEW);
            state.moneyTransfers.add(stored);
            return ok();
        });

        // {} -> the client's money-transfer requests with their state, oldest first.
        server.register(GET_BANK_TRANSFER_LIST, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            JsonArray list = new JsonArray();
            for (Map<String, String> stored : state.moneyTransfers) {
                if (!client.clientId.equals(stored.get("client_id"))) continue;
                JsonObject type = find(remittances.getAsJsonArray("types"), "remittance_type_id", stored.get("remittance_type_id"));
                JsonObject country = find(remittances.getAsJsonArray("countries"), "country_code", stored.get("country_code"));
                JsonObject entry = new JsonObject();
                entry.addProperty("card_number", mask(stored.get("card_number")));
                entry.addProperty("fio", (stored.get("last_name") + " " + stored.get("first_name") + " " + stored.get("patronymic")).trim());
                entry.addProperty("country", country.get("country_name").getAsString());
                entry.addProperty("remittance_type_name", type.get("remittance_type_name").getAsString());
                entry.addProperty("created_date", stored.get("created_date"));
                entry.addProperty("state_id", stored.get("state_id"));
                entry.addProperty("state_name", STATE_REJECTED.equals(stored.get("state_id")) ? "Отклонена" : "На рассмотрении");
                if (stored.containsKey("message")) entry.addProperty("message", stored.get("message"));
                entry.addProperty("remittance_amount", new BigDecimal(stored.get("remittance_amount")).movePointLeft(2).toPlainString());
                entry.addProperty("currency_name", type.get("currency").getAsString());
                list.add(entry);
            }
            JsonObject reply = ok();
            reply.add("client_requests", list);
            return reply;
        });
    }

    /** The signed-in client of the session, or null before sign-in. */
    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    /** The card if the client has added it to the app, else null. */
    private static BankState.Card ownCard(BankState state, BankState.Client client, String number) {
        return number != null && client.cards.contains(number) ? state.card(number) : null;
    }

    /** Why money can't go from sender to this receiver card, or null if it can. */
    private static String refusedReceiver(BankState.Card sender, BankState.Card receiver) {
        if (receiver == null) return "Карта получателя не найдена";
        if (receiver == sender) return "Карта получателя совпадает с картой отправителя";
        if (!"000".equals(sender.svState)) return "Карта отправителя заблокирована";
        if (!"000".equals(receiver.svState)) return "Карта получателя заблокирована";
        return null;
    }

    /** The holder's name as the bank knows it: the client's, or else the name the card was issued to. */
    private static String holder(BankState state, BankState.Card card) {
        BankState.Client owner = state.client(card.ownerPhone);
        return owner != null ? owner.name : card.holder != null ? card.holder : "";
    }

    /** The fee in percent of the receiver's bank, by the card's first six digits. */
    private static BigDecimal percent(JsonObject p2p, String receiver) {
        JsonObject bank = find(p2p.getAsJsonArray("banks"), "prefix", receiver.substring(0, 6));
        return new BigDecimal(bank != null ? bank.get("percent").getAsString() : p2p.get("defaultPercent").getAsString());
    }

    /** Whole sums the sender may send: the bank's maximum, or less if the balance can't cover amount and fee. */
    private static BigDecimal limit(JsonObject p2p, BankState.Card sender, BigDecimal percent) {
        BigDecimal covered = sender.balance.max(BigDecimal.ZERO).multiply(new BigDecimal(100))
                .divide(new BigDecimal(100).add(percent), 0, RoundingMode.FLOOR);
        return covered.min(p2p.get("maxAmount").getAsBigDecimal());
    }

    /** A positive amount (grouping spaces allowed; Gson may write large doubles as 1.0E7), or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(String.valueOf(text).replace(" ", ""));
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** UZS per unit of the currency, from the rates' column. */
    private static BigDecimal rate(JsonObject rates, String currencyCode, String column) {
        return new BigDecimal(find(rates.getAsJsonArray("courses"), "currency_code", currencyCode).get(column).getAsString());
    }

    private static JsonObject conversionRate(String from, String to, BigDecimal rate) {
        JsonObject entry = new JsonObject();
        entry.addProperty("rate", rate.toPlainString());
        entry.addProperty("from_currency", from);
        entry.addProperty("to_currency", to);
        return entry;
    }

    /** The first object of the array whose key has this value, or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    /** A card number as the bank shows it: 8600 31** **** 5678. */
    static String mask(String number) {
        return number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12);
    }

    private static JsonObject seed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/transfers.json")) {
            if (in == null) throw new IllegalStateException("bankstub/transfers.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/transfers.json", e);
        }
    }
}
