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
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Deposits (PROTOCOL.md §4.6): GET_DEPOSIT_TYPES 30, CREATE_DEPOSIT 31, GET_DEPOSITS_LIST 33,
 * GET_DEPOSIT_OPERATIONS 34, GET_DEPOSIT_OPER_HISTORIES 35, GET_DEPOSIT_PERCENT_OPER_HIS 36,
 * EXECUTE_DEPOSIT_OPERATION 37, CALC_DEPOSITE 38, CALC_DEPOSITE_MANUAL 39,
 * GET_DEPOSIT_OPER_AMOUNT 75. The products (groups, types, the operations each type allows) come
 * from bankstub/deposits.json, which also seeds the clients' deposits; the deposits live in
 * BankState.deposits. All of them act for the signed-in client; money moves between the client's
 * card and a deposit and is recorded in BankState.operations.
 */
public final class DepositHandlers {
    static final int GET_DEPOSIT_TYPES = 30;
    static final int CREATE_DEPOSIT = 31;
    static final int GET_DEPOSITS_LIST = 33;
    static final int GET_DEPOSIT_OPERATIONS = 34;
    static final int GET_DEPOSIT_OPER_HISTORIES = 35;
    static final int GET_DEPOSIT_PERCENT_OPER_HIS = 36;
    static final int EXECUTE_DEPOSIT_OPERATION = 37;
    static final int CALC_DEPOSITE = 38;
    static final int CALC_DEPOSITE_MANUAL = 39;
    static final int GET_DEPOSIT_OPER_AMOUNT = 75;

    /** Kinds of deposit operation: money from a card to the deposit, back, or the interest out. */
    static final String REPLENISH = "replenish";
    static final String WITHDRAW = "withdraw";
    static final String INTEREST = "interest";

    /** One deposit a client holds. Amounts are in the deposit's currency; dates are dd.MM.yyyy. */
    public static class Deposit {
        public String depId;
        public String clientId;
        /** The product (deposit_type) it was opened as. */
        public String depositType;
        public String name;
        public String currency = "000";
        public String currencyName = "UZS";
        /** Annual rate, as the product gives it. */
        public String percent;
        public BigDecimal startSum;
        public BigDecimal balance;
        /** Interest accrued and not yet paid out. */
        public BigDecimal interest = BigDecimal.ZERO;
        public String createdDate;
        public String endDate;
        /** The day it was closed, or "" while it is open. */
        public String closedDay = "";
        /** "1" open, "2" closed. */
        public String stateId = "1";
        public String stateName = "Действующий";
        public String mainAccount;
        public String percentAccount;
        /** Entries of the main account and of the interest account, oldest first. */
        public List<Entry> mainHistory = new ArrayList<>();
        public List<Entry> percentHistory = new ArrayList<>();

        public boolean open() {
            return "1".equals(stateId);
        }
    }

    /** One entry of a deposit account's history: its sum (signed) and the account balance after it. */
    public static class Entry {
        /** dd.MM.yyyy HH:mm */
        public String date;
        public String operName;
        public BigDecimal sum;
        public BigDecimal balance;
    }

    /** bankstub/deposits.json. */
    static final class Seed {
        List<Operation> operations;
        List<Group> groups;
        List<Deposit> deposits;
    }

    static final class Operation {
        String oper_id;
        String name;
        String kind;
        String oper_info;
    }

    static final class Group {
        String deposit_group_type;
        String name;
        String currency;
        String currency_name;
        String type_info;
        String keeping_time_type;
        List<Type> types;
    }

    static final class Type {
        String deposit_type;
        String deposit_type_name;
        String percent;
        BigDecimal min_sum;
        /** Term in months. */
        int months;
        String prolongation;
        String additional_info;
        /** oper_id of the operations a deposit of this type allows. */
        List<String> operations;
    }

    private DepositHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Seed seed = seed();
        state.deposits.addAll(seed.deposits);

        // client_id -> deposit_group_types, each with its deposit_types.
        server.register(GET_DEPOSIT_TYPES, (session, request) -> {
            if (client(state, session, request) == null) return fail("Требуется подтверждение входа");
            JsonArray groups = new JsonArray();
            for (Group group : seed.groups) {
                JsonObject g = new JsonObject();
                g.addProperty("name", group.name);
                g.addProperty("currency", group.currency);
                g.addProperty("type_info", group.type_info);
                g.addProperty("currency_name", group.currency_name);
                g.addProperty("deposit_group_type", group.deposit_group_type);
                g.addProperty("keeping_time_type", group.keeping_time_type);
                JsonArray types = new JsonArray();
                for (Type type : group.types) {
                    JsonObject t = new JsonObject();
                    t.addProperty("deposit_type", type.deposit_type);
                    t.addProperty("prolongation", type.prolongation);
                    t.addProperty("percent", type.percent);
                    t.addProperty("min_sum", BankState.money(type.min_sum));
                    t.addProperty("has_partial_withdrawal", allows(seed, type, WITHDRAW) ? "Y" : "N");
                    t.addProperty("deposit_type_name", type.deposit_type_name);
                    t.addProperty("has_replenishment", allows(seed, type, REPLENISH) ? "Y" : "N");
                    t.addProperty("additional_info", type.additional_info);
                    types.add(t);
                }
                g.add("deposit_types", types);
                groups.add(g);
            }
            JsonObject reply = ok();
            reply.add("deposit_group_types", groups);
            return reply;
        });

        // client_id, card_number, deposit_type, sum -> a new deposit funded from the card.
        server.register(CREATE_DEPOSIT, (session, request) -> {
            BankState.Client client = client(state, session, request);
            if (client == null) return fail("Требуется подтверждение входа");
            Group group = groupOf(seed, str(request, "deposit_type"));
            if (group == null) return fail("Вид вклада не найден");
            Type type = type(group, str(request, "deposit_type"));
            BankState.Card card = own(state, client, str(request, "card_number"));
            if (card == null) return fail("Карта не найдена");
            BigDecimal sum = amount(str(request, "sum"));
            if (sum == null) return fail("Неверная сумма");
            if (sum.compareTo(type.min_sum) < 0) {
                return fail("Минимальная сумма вклада: " + BankState.money(type.min_sum) + " " + group.currency_name);
            }
            if (!card.currency.equals(group.currency)) return fail("Валюта карты не совпадает с валютой вклада");
            if (card.balance.compareTo(sum) < 0) return fail("Недостаточно средств на карте");

            Deposit deposit = new Deposit();
            deposit.depId = String.valueOf(5001 + state.deposits.size());
            deposit.clientId = client.clientId;
            deposit.depositType = type.deposit_type;
            deposit.name = group.name;
            deposit.currency = group.currency;
            deposit.currencyName = group.currency_name;
            deposit.percent = type.percent;
            deposit.startSum = sum;
            deposit.balance = BigDecimal.ZERO;
            Calendar today = Calendar.getInstance();
            deposit.createdDate = day(today);
            today.add(Calendar.MONTH, type.months);
            deposit.endDate = day(today);
            deposit.mainAccount = account("20206", group.currency, client, state.deposits.size());
            deposit.percentAccount = account("22302", group.currency, client, state.deposits.size());
            move(state, deposit, card, sum, true, "Взнос с карты " + masked(card.number));
            state.deposits.add(deposit);
            return ok();
        });

        // client_id -> the client's deposits, open and closed.
        server.register(GET_DEPOSITS_LIST, (session, request) -> {
            BankState.Client client = client(state, session, request);
            if (client == null) return fail("Требуется подтверждение входа");
            JsonArray list = new JsonArray();
            for (Deposit deposit : state.deposits) {
                if (!deposit.clientId.equals(client.clientId)) continue;
                Group group = groupOf(seed, deposit.depositType);
                JsonObject d = new JsonObject();
                d.addProperty("closed_day", deposit.closedDay);
                d.addProperty("state_name", deposit.stateName);
                d.addProperty("main_account", deposit.mainAccount);
                d.addProperty("deposit_info", type(group, deposit.depositType).deposit_type_name);
                d.addProperty("percent_amount", BankState.money(deposit.interest));
                d.addProperty("cashbox_type", "0");
                d.addProperty("crated_date", deposit.createdDate);
                d.addProperty("percent_account", deposit.percentAccount);
                d.addProperty("percent", deposit.percent);
                d.addProperty("name", deposit.name);
                d.addProperty("state_id", deposit.stateId);
                d.addProperty("dep_id", deposit.depId);
                d.addProperty("current_amount", BankState.money(deposit.balance));
                d.addProperty("currency", deposit.currency);
                d.addProperty("start_sum", BankState.money(deposit.startSum));
                d.addProperty("end_date", deposit.endDate);
                d.addProperty("currency_name", deposit.currencyName);
                list.add(d);
            }
            JsonObject reply = ok();
            reply.add("deposits", list);
            return reply;
        });

        // client_id, dep_id -> the operations its product allows; none once it is closed.
        server.register(GET_DEPOSIT_OPERATIONS, (session, request) -> {
            BankState.Client client = client(state, session, request);
            Deposit deposit = deposit(state, client, str(request, "dep_id"));
            if (deposit == null) return fail("Вклад не найден");
            Type type = type(groupOf(seed, deposit.depositType), deposit.depositType);
            JsonArray list = new JsonArray();
            if (deposit.open()) {
                for (String operId : type.operations) {
                    Operation operation = operation(seed, operId);
                    JsonObject o = new JsonObject();
                    o.addProperty("oper_id", operation.oper_id);
                    o.addProperty("name", operation.name);
                    o.addProperty("sum", INTEREST.equals(operation.kind) ? BankState.money(deposit.interest) : "");
                    o.addProperty("is_readonly", INTEREST.equals(operation.kind) ? "Y" : "N");
                    o.addProperty("oper_info", operation.oper_info);
                    o.addProperty("is_allowed", allowed(deposit, type, operation) ? "Y" : "N");
                    o.addProperty("operation_property", operation.kind.toUpperCase(Locale.US));
                    list.add(o);
                }
            }
            JsonObject reply = ok();
            reply.add("dep_operations", list);
            return reply;
        });

        // client_id, dep_id -> the entries of its main account, and of its interest account.
        server.register(GET_DEPOSIT_OPER_HISTORIES, (session, request) -> {
            Deposit deposit = deposit(state, client(state, session, request), str(request, "dep_id"));
            if (deposit == null) return fail("Вклад не найден");
            JsonObject reply = ok();
            reply.add("dep_operations_histories", history(deposit.mainHistory));
            return reply;
        });
        server.register(GET_DEPOSIT_PERCENT_OPER_HIS, (session, request) -> {
            Deposit deposit = deposit(state, client(state, session, request), str(request, "dep_id"));
            if (deposit == null) return fail("Вклад не найден");
            JsonObject reply = ok();
            reply.add("dep_percent_oper_histories", history(deposit.percentHistory));
            return reply;
        });

        // dep_id, oper_id -> the amount of the operation: the accrued interest (fixed) for a payout,
        // otherwise the client types it.
        server.register(GET_DEPOSIT_OPER_AMOUNT, (session, request) -> {
            Deposit deposit = deposit(state, client(state, session, request), str(request, "dep_id"));
            if (deposit == null) return fail("Вклад не найден");
            Type type = type(groupOf(seed, deposit.depositType), deposit.depositType);
            Operation operation = operation(seed, str(request, "oper_id"));
            if (operation == null || !allowed(deposit, type, operation)) return fail("Операция недоступна");
            boolean fixed = INTEREST.equals(operation.kind);
            JsonObject reply = ok();
            reply.addProperty("amount", fixed ? BankState.money(deposit.interest) : "");
            reply.addProperty("is_edit_amount", fixed ? "N" : "Y");
            return reply;
        });

        // dep_id, oper_id, amount, card_number, client_id -> the money moves between card and deposit.
        server.register(EXECUTE_DEPOSIT_OPERATION, (session, request) -> {
            BankState.Client client = client(state, session, request);
            Deposit deposit = deposit(state, client, str(request, "dep_id"));
            if (deposit == null) return fail("Вклад не найден");
            Group group = groupOf(seed, deposit.depositType);
            Type type = type(group, deposit.depositType);
            Operation operation = operation(seed, str(request, "oper_id"));
            if (operation == null || !allowed(deposit, type, operation)) return fail("Операция недоступна");
            BankState.Card card = own(state, client, str(request, "card_number"));
            if (card == null) return fail("Карта не найдена");
            if (!card.currency.equals(deposit.currency)) return fail("Валюта карты не совпадает с валютой вклада");
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null) return fail("Неверная сумма");
            switch (operation.kind) {
                case REPLENISH:
                    if (card.balance.compareTo(amount) < 0) return fail("Недостаточно средств на карте");
                    move(state, deposit, card, amount, true, operation.name + " " + masked(card.number));
                    break;
                case WITHDRAW:
                    if (deposit.balance.subtract(amount).compareTo(type.min_sum) < 0) {
                        return fail("На вкладе должно остаться не меньше " + BankState.money(type.min_sum)
                                + " " + deposit.currencyName);
                    }
                    move(state, deposit, card, amount, false, operation.name + " " + masked(card.number));
                    break;
                default: // INTEREST
                    if (deposit.interest.compareTo(amount) < 0) return fail("Сумма больше начисленных процентов");
                    deposit.interest = deposit.interest.subtract(amount);
                    card.balance = card.balance.add(amount);
                    deposit.percentHistory.add(entry(operation.name + " " + masked(card.number), amount.negate(), deposit.interest));
                    state.record(card.number, amount, true, "Проценты по вкладу " + deposit.name);
                    break;
            }
            return ok();
        });

        // client_id, deposit_type, amount -> msg: the product's income over its term.
        server.register(CALC_DEPOSITE, (session, request) -> {
            if (client(state, session, request) == null) return fail("Требуется подтверждение входа");
            Group group = groupOf(seed, str(request, "deposit_type"));
            if (group == null) return fail("Вид вклада не найден");
            Type type = type(group, str(request, "deposit_type"));
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null) return fail("Неверная сумма");
            if (amount.compareTo(type.min_sum) < 0) {
                return fail("Минимальная сумма вклада: " + BankState.money(type.min_sum) + " " + group.currency_name);
            }
            BigDecimal income = amount.multiply(new BigDecimal(type.percent))
                    .multiply(BigDecimal.valueOf(type.months))
                    .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
            JsonObject reply = ok();
            reply.addProperty("msg", result(group.name, amount, type.percent, type.months + " мес.", income, group.currency_name));
            return reply;
        });

        // client_id, term (number + D/M/Y), percent, amount, capitalization -> msg: the income.
        server.register(CALC_DEPOSITE_MANUAL, (session, request) -> {
            if (client(state, session, request) == null) return fail("Требуется подтверждение входа");
            String term = str(request, "term");
            Matcher m = term == null ? null : Pattern.compile("(\\d+)([DMY])").matcher(term);
            if (m == null || !m.matches() || Integer.parseInt(m.group(1)) == 0) {
                return fail("Укажите срок вклада и его единицу: дни, месяцы или годы");
            }
            BigDecimal percent = amount(str(request, "percent"));
            if (percent == null) return fail("Неверная процентная ставка");
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null) return fail("Неверная сумма");
            int n = Integer.parseInt(m.group(1));
            BigDecimal yearShare;
            String termText;
            switch (m.group(2)) {
                case "D":
                    yearShare = BigDecimal.valueOf(n).divide(BigDecimal.valueOf(365), 10, RoundingMode.HALF_UP);
                    termText = n + " дн.";
                    break;
                case "M":
                    yearShare = BigDecimal.valueOf(n).divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP);
                    termText = n + " мес.";
                    break;
                default:
                    yearShare = BigDecimal.valueOf(n);
                    termText = n + " г.";
                    break;
            }
            BigDecimal income = amount.multiply(percent).multiply(yearShare)
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            JsonObject reply = ok();
            reply.addProperty("msg", result(null, amount, percent.stripTrailingZeros().toPlainString(), termText, income, "UZS"));
            return reply;
        });
    }

    /** The signed-in client, when the request names no other client_id; otherwise null. */
    private static BankState.Client client(BankState state, Session session, JsonObject request) {
        BankState.Client client = session.authenticated() && session.phone != null ? state.client(session.phone) : null;
        String clientId = str(request, "client_id");
        return client != null && (clientId == null || clientId.equals(client.clientId)) ? client : null;
    }

    /** The client's deposit with this dep_id, or null. */
    private static Deposit deposit(BankState state, BankState.Client client, String depId) {
        if (client == null) return null;
        for (Deposit deposit : state.deposits) {
            if (deposit.depId.equals(depId) && deposit.clientId.equals(client.clientId)) return deposit;
        }
        return null;
    }

    /** The card with this number when it is one of the client's cards, or null. */
    private static BankState.Card own(BankState state, BankState.Client client, String number) {
        return number != null && client.cards.contains(number) ? state.card(number) : null;
    }

    /** The group holding this deposit_type, or null. */
    private static Group groupOf(Seed seed, String depositType) {
        for (Group group : seed.groups) {
            if (type(group, depositType) != null) return group;
        }
        return null;
    }

    private static Type type(Group group, String depositType) {
        for (Type type : group.types) {
            if (type.deposit_type.equals(depositType)) return type;
        }
        return null;
    }

    private static Operation operation(Seed seed, String operId) {
        for (Operation operation : seed.operations) {
            if (operation.oper_id.equals(operId)) return operation;
        }
        return null;
    }

    private static boolean allows(Seed seed, Type type, String kind) {
        for (String operId : type.operations) {
            if (kind.equals(operation(seed, operId).kind)) return true;
        }
        return false;
    }

    /** Whether the open deposit may run the operation now: its product allows it and there is money for it. */
    private static boolean allowed(Deposit deposit, Type type, Operation operation) {
        if (!deposit.open() || !type.operations.contains(operation.oper_id)) return false;
        switch (operation.kind) {
            case WITHDRAW:
                return deposit.balance.compareTo(type.min_sum) > 0;
            case INTEREST:
                return deposit.interest.signum() > 0;
            default:
                return true;
        }
    }

    /** Moves money between the card and the deposit's main account (in = card to deposit). */
    private static void move(BankState state, Deposit deposit, BankState.Card card, BigDecimal amount, boolean in, String title) {
        card.balance = in ? card.balance.subtract(amount) : card.balance.add(amount);
        deposit.balance = in ? deposit.balance.add(amount) : deposit.balance.subtract(amount);
        deposit.mainHistory.add(entry(title, in ? amount : amount.negate(), deposit.balance));
        state.record(card.number, amount, !in, (in ? "Вклад " : "Снятие со вклада ") + deposit.name);
    }

    private static Entry entry(String operName, BigDecimal sum, BigDecimal balance) {
        Entry entry = new Entry();
        entry.date = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(new java.util.Date());
        entry.operName = operName;
        entry.sum = sum;
        entry.balance = balance;
        return entry;
    }

    private static JsonArray history(List<Entry> entries) {
        JsonArray list = new JsonArray();
        for (Entry entry : entries) {
            JsonObject e = new JsonObject();
            e.addProperty("date", entry.date);
            e.addProperty("oper_name", entry.operName);
            e.addProperty("oper_sum", BankState.money(entry.sum));
            e.addProperty("amount", BankState.money(entry.balance));
            list.add(e);
        }
        return list;
    }

    /** A positive amount written as the app sends it ("1500000", "1500000.50", "12,5"), or null. */
    private static BigDecimal amount(String text) {
        if (text == null || !text.matches("\\d+([.,]\\d+)?")) return null;
        BigDecimal amount = new BigDecimal(text.replace(',', '.'));
        return amount.signum() > 0 ? amount : null;
    }

    /** The calculators' result, one line each, as the result screen shows it. */
    private static String result(String product, BigDecimal amount, String percent, String term, BigDecimal income, String currency) {
        return (product != null ? "Вклад: " + product + "\n" : "")
                + "Сумма вклада: " + BankState.money(amount) + " " + currency + "\n"
                + "Ставка: " + percent + "% годовых\n"
                + "Срок: " + term + "\n"
                + "Доход: " + BankState.money(income) + " " + currency + "\n"
                + "Итого: " + BankState.money(amount.add(income)) + " " + currency;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendar.getTime());
    }

    /** A 20-digit account: balance account, currency, "9", client id, number of the deposit. */
    private static String account(String balanceAccount, String currency, BankState.Client client, int number) {
        return balanceAccount + currency + "9" + client.clientId + String.format(Locale.US, "%05d", number + 1);
    }

    private static String masked(String cardNumber) {
        return cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 6) + "** **** " + cardNumber.substring(12);
    }

    private static Seed seed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/deposits.json")) {
            if (in == null) throw new IllegalStateException("bankstub/deposits.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/deposits.json", e);
        }
    }
}
