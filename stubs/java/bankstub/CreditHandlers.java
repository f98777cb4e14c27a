/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Credits (PROTOCOL.md §4.7): GET_MOBILE_CREDIT_TYPES 47, GET_MOBILE_CREDIT_GRAPH 48,
 * CREATE_MOBILE_CREDIT_APPLICATION 49, GET_MOBILE_CREDIT_AVAILABLE_AMOUNT 50,
 * GET_MOBILE_CREDIT_LIST 51, GET_MOBILE_CREDIT_OPERATIONS 52, GET_MOBILE_CREDIT_OPER_HISTORIES 53,
 * EXECUTE_MOBILE_CREDIT_OPERATION 54, CALC_MOBILE_CREDIT 55, CALC_MOBILE_CREDIT_MANUAL 56,
 * TAKE_MOBILE_CREDIT 59, GET_ONLINE_CREDIT_ID 121.
 *
 * The credit products (groups with their products, purposes, insurers and providers) and each
 * client's applications and credits come from bankstub/credits.json. Schedules are annuities
 * over the term after an interest-only grace period. Amounts the app reads as tiyin (50's amount,
 * 52's max_amount, Kred_Curr) are sent ×100; every other amount is a plain decimal in soum.
 * Operation 1 is repayment (entry [0] of 52), operation 2 a draw on the credit line (entry [1],
 * online credits only).
 */
public final class CreditHandlers {
    static final int GET_MOBILE_CREDIT_TYPES = 47;
    static final int GET_MOBILE_CREDIT_GRAPH = 48;
    static final int CREATE_MOBILE_CREDIT_APPLICATION = 49;
    static final int GET_MOBILE_CREDIT_AVAILABLE_AMOUNT = 50;
    static final int GET_MOBILE_CREDIT_LIST = 51;
    static final int GET_MOBILE_CREDIT_OPERATIONS = 52;
    static final int GET_MOBILE_CREDIT_OPER_HISTORIES = 53;
    static final int EXECUTE_MOBILE_CREDIT_OPERATION = 54;
    static final int CALC_MOBILE_CREDIT = 55;
    static final int CALC_MOBILE_CREDIT_MANUAL = 56;
    static final int TAKE_MOBILE_CREDIT = 59;
    static final int GET_ONLINE_CREDIT_ID = 121;

    static final String OPER_REPAY = "1";
    static final String OPER_ISSUE = "2";
    /** The available amount of an online product is this many times the card's balance (capped). */
    static final BigDecimal SCORING_FACTOR = new BigDecimal(4);

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter DATE_TYPED = DateTimeFormatter.ofPattern("d.M.yyyy");
    private static final Map<BankServer, Book> BOOKS = Collections.synchronizedMap(new WeakHashMap<>());

    /** What the bank knows about credits; read by tests through {@link #book(BankServer)}. */
    public static final class Book {
        /** credit_group_types as the app reads them (CreditGroupType). */
        public JsonArray groups;
        public long nextLoanId;
        public List<ClientCredits> clients = new ArrayList<>();

        public ClientCredits client(String phone) {
            for (ClientCredits c : clients) if (c.phone.equals(phone)) return c;
            ClientCredits c = new ClientCredits();
            c.phone = phone;
            clients.add(c);
            return c;
        }

        JsonObject product(String productId) {
            for (JsonElement g : groups) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("credit_products")) {
                    if (p.getAsJsonObject().get("product_id").getAsString().equals(productId)) return p.getAsJsonObject();
                }
            }
            return null;
        }

        JsonObject groupOf(String productId) {
            for (JsonElement g : groups) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("credit_products")) {
                    if (p.getAsJsonObject().get("product_id").getAsString().equals(productId)) return g.getAsJsonObject();
                }
            }
            return null;
        }
    }

    public static final class ClientCredits {
        public String phone;
        /** Series and number, e.g. "AA1234567". */
        public String passport;
        public String filialCode = "00450";
        public List<Application> applications = new ArrayList<>();
        public List<Credit> credits = new ArrayList<>();

        public Credit credit(String loanId) {
            for (Credit c : credits) if (c.loanId.equals(loanId)) return c;
            return null;
        }

        public Application application(String loanId) {
            for (Application a : applications) if (a.loanId.equals(loanId)) return a;
            return null;
        }
    }

    public static final class Application {
        public String loanId;
        public String productId;
        public String productName;
        public String cardNumber;
        public BigDecimal amount;
        public int termMonths;
        public BigDecimal rate;
        public String guarType = "";
        public String purposeId = "";
        public String providerId = "";
        public String insuranceId = "";
        public String status;
        public String claimDate;
        public String initiationDate;
        public String mfo = "";
        public String description = "";
        public String errorMsg = "";
        public boolean taken;
    }

    public static final class Credit {
        public String loanId;
        public String contractCode;
        public String contractDate;
        public String productId;
        public String productName;
        public boolean online;
        public String guarTypes = "";
        public String purposeId = "";
        public String providerId = "";
        public String providerName = "";
        /** Contract amount, soum. */
        public BigDecimal amount;
        public BigDecimal rate;
        public int termMonths;
        public int graceMonths;
        public BigDecimal deptCurr = BigDecimal.ZERO;
        public BigDecimal deptArrear = BigDecimal.ZERO;
        public BigDecimal percCurr = BigDecimal.ZERO;
        public BigDecimal percArrear = BigDecimal.ZERO;
        /** What may still be drawn on the credit line, soum. */
        public BigDecimal lineAvailable = BigDecimal.ZERO;
        public String openDate;
        public String closeDate;
        public String accDeptCurr;
        public String accDeptArrear;
        public String accPercCurr;
        public String accPercArrear;
        public String accPercArrear2;
        public List<History> history = new ArrayList<>();

        /** Everything the client owes now. */
        public BigDecimal debt() {
            return deptCurr.add(deptArrear).add(percCurr).add(percArrear);
        }
    }

    public static final class History {
        public String account;
        public String date;
        public String operName;
        public BigDecimal sum;
    }

    /** One row of a repayment schedule. */
    static final class Row {
        int month;
        LocalDate date;
        BigDecimal debt;
        BigDecimal percent;
        BigDecimal total;
        BigDecimal saldo;
    }

    private CreditHandlers() {
    }

    /** The credit book of this server (tests read applications, credits and balances from it). */
    public static Book book(BankServer server) {
        return BOOKS.get(server);
    }

    static void register(BankServer server) {
        BankState state = server.state();
        Book book = load();
        BOOKS.put(server, book);

        // {} -> the product catalogue.
        server.register(GET_MOBILE_CREDIT_TYPES, (session, request) -> {
            if (client(state, session) == null) return signInFirst();
            JsonObject reply = ok();
            reply.add("credit_group_types", book.groups.deepCopy());
            return reply;
        });

        // {} -> the client's applications, online and offline credits.
        server.register(GET_MOBILE_CREDIT_LIST, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            ClientCredits mine = book.client(client.phone);
            JsonArray applications = new JsonArray();
            for (Application a : mine.applications) applications.add(applicationEntry(a));
            JsonArray online = new JsonArray();
            JsonArray offline = new JsonArray();
            for (Credit c : mine.credits) (c.online ? online : offline).add(creditEntry(c));
            JsonObject reply = ok();
            reply.add("application_list", applications);
            reply.add("credit_list", online);
            reply.add("offline_credit_list", offline);
            return reply;
        });

        // product_id, card_number -> amount (tiyin) the client may borrow on this product now.
        server.register(GET_MOBILE_CREDIT_AVAILABLE_AMOUNT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            JsonObject product = book.product(str(request, "product_id"));
            if (product == null) return fail("Кредитный продукт не найден");
            if (!"Y".equals(product.get("is_online").getAsString())) {
                return fail("Этот кредит оформляется в отделении банка");
            }
            BankState.Card card = cardOf(state, client, str(request, "card_number"));
            if (card == null) return fail("Карта не найдена");
            if (!"000".equals(card.svState)) return fail("Карта заблокирована");
            JsonObject reply = ok();
            reply.addProperty("amount", tiyin(available(product, card)));
            return reply;
        });

        // product_id, sum_all -> the product's schedule for that sum (its rate, term, grace).
        server.register(CALC_MOBILE_CREDIT, (session, request) -> {
            JsonObject product = book.product(str(request, "product_id"));
            if (product == null) return fail("Кредитный продукт не найден");
            BigDecimal sum = amount(str(request, "sum_all"));
            if (sum == null || sum.signum() <= 0) return fail("Неверная сумма кредита");
            List<Row> rows = schedule(sum, new BigDecimal(product.get("percent_rate_max").getAsString()),
                    product.get("period_months_max").getAsInt(), product.get("grace_period_max").getAsInt(),
                    LocalDate.now());
            JsonObject reply = ok();
            reply.add("operations", operations(rows));
            return reply;
        });

        // sum_all, perc_rate, initial_percent, term_month, grace_period, start_date (d.MM.yyyy).
        server.register(CALC_MOBILE_CREDIT_MANUAL, (session, request) -> {
            BigDecimal sum = amount(str(request, "sum_all"));
            BigDecimal rate = amount(str(request, "perc_rate"));
            BigDecimal initial = amount(str(request, "initial_percent"));
            Integer term = integer(str(request, "term_month"));
            Integer grace = integer(str(request, "grace_period"));
            if (sum == null || sum.signum() <= 0) return fail("Неверная сумма кредита");
            if (rate == null || rate.signum() < 0) return fail("Неверная процентная ставка");
            if (initial == null || initial.signum() < 0 || initial.compareTo(new BigDecimal(100)) >= 0) {
                return fail("Первоначальный взнос должен быть от 0 до 100%");
            }
            if (term == null || term < 1) return fail("Неверный срок кредита");
            if (grace == null || grace < 0 || grace >= term) {
                return fail("Льготный период должен быть меньше срока кредита");
            }
            LocalDate start;
            try {
                start = LocalDate.parse(String.valueOf(str(request, "start_date")), DATE_TYPED);
            } catch (DateTimeParseException e) {
                return fail("Неверная дата начала");
            }
            BigDecimal principal = sum.subtract(sum.multiply(initial).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            JsonObject reply = ok();
            reply.add("operations", operations(schedule(principal, rate, term, grace, start)));
            return reply;
        });

        // product_id, card_number, amount, insurance_id, purpose_id, provider_id, phone_number
        // -> a new approved application; its loan_id is taken with 59.
        server.register(CREATE_MOBILE_CREDIT_APPLICATION, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            String productId = str(request, "product_id");
            JsonObject product = book.product(productId);
            if (product == null) return fail("Кредитный продукт не найден");
            if (!"Y".equals(product.get("is_online").getAsString())) {
                return fail("Этот кредит оформляется в отделении банка");
            }
            JsonObject group = book.groupOf(productId);
            BankState.Card card = cardOf(state, client, str(request, "card_number"));
            if (card == null) return fail("Карта не найдена");
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null || amount.signum() <= 0) return fail("Неверная сумма кредита");
            BigDecimal min = new BigDecimal(product.get("min_sum").getAsString());
            if (amount.compareTo(min) < 0) return fail("Минимальная сумма кредита " + BankState.money(min));
            BigDecimal available = available(product, card);
            if (amount.compareTo(available) > 0) return fail("Сумма превышает доступную: " + BankState.money(available));
            JsonObject purpose = find(group, "loan_purposes", "purpose_id", str(request, "purpose_id"));
            JsonObject provider = find(group, "loan_providers", "provider_id", str(request, "provider_id"));
            JsonObject insurer = find(group, "loan_insure_compnys", "insurance_id", str(request, "insurance_id"));
            if (purpose == null) return fail("Укажите цель кредита");
            if (provider == null) return fail("Укажите поставщика");
            if (insurer == null) return fail("Укажите страховую компанию");

            ClientCredits mine = book.client(client.phone);
            Application a = new Application();
            a.loanId = String.valueOf(book.nextLoanId++);
            a.productId = productId;
            a.productName = product.get("name").getAsString();
            a.cardNumber = card.number;
            a.amount = amount;
            a.termMonths = product.get("period_months_max").getAsInt();
            a.rate = new BigDecimal(product.get("percent_rate_max").getAsString());
            a.purposeId = purpose.get("purpose_id").getAsString();
            a.providerId = provider.get("provider_id").getAsString();
            a.insuranceId = insurer.get("insurance_id").getAsString();
            a.guarType = "Страховой полис " + insurer.get("insurance_name").getAsString();
            a.description = purpose.get("name").getAsString() + ", " + provider.get("account_name").getAsString();
            a.status = "Одобрена";
            a.claimDate = LocalDate.now().format(DATE);
            a.initiationDate = a.claimDate;
            a.mfo = card.filialCode;
            mine.applications.add(a);

            JsonObject reply = ok();
            reply.addProperty("loan_id", a.loanId);
            return reply;
        });

        // loan_id of an approved application -> the credit opens and its amount goes to the card.
        server.register(TAKE_MOBILE_CREDIT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            ClientCredits mine = book.client(client.phone);
            Application a = mine.application(String.valueOf(str(request, "loan_id")));
            if (a == null) return fail("Заявка не найдена");
            if (a.taken) return fail("Кредит по этой заявке уже выдан");
            BankState.Card card = cardOf(state, client, a.cardNumber);
            if (card == null) return fail("Карта не найдена");

            LocalDate today = LocalDate.now();
            JsonObject group = book.groupOf(a.productId);
            JsonObject provider = find(group, "loan_providers", "provider_id", a.providerId);
            Credit c = new Credit();
            c.loanId = a.loanId;
            c.contractCode = "ONL-" + a.loanId;
            c.contractDate = today.format(DATE);
            c.productId = a.productId;
            c.productName = a.productName;
            c.online = true;
            c.guarTypes = a.guarType;
            c.purposeId = a.purposeId;
            c.providerId = a.providerId;
            c.providerName = provider == null ? "" : provider.get("account_name").getAsString();
            c.amount = a.amount;
            c.rate = a.rate;
            c.termMonths = a.termMonths;
            c.graceMonths = book.product(a.productId).get("grace_period_max").getAsInt();
            c.deptCurr = a.amount;
            c.openDate = c.contractDate;
            c.closeDate = today.plusMonths(a.termMonths).format(DATE);
            String tail = "000" + "9" + String.format("%08d", Long.parseLong(client.clientId) % 100_000_000L)
                    + String.format("%03d", Long.parseLong(a.loanId) % 1000);
            c.accDeptCurr = "12401" + tail;
            c.accDeptArrear = "12405" + tail;
            c.accPercCurr = "16307" + tail;
            c.accPercArrear = "16377" + tail;
            c.accPercArrear2 = "16379" + tail;
            c.history.add(history(c.accDeptCurr, "Выдача кредита", a.amount));
            mine.credits.add(c);
            a.taken = true;
            a.status = "Кредит выдан";

            card.balance = card.balance.add(a.amount);
            card.inSum = card.inSum.add(a.amount);
            BankState.Operation op = state.record(card.number, a.amount, true, "Выдача кредита " + c.contractCode);
            op.details.put("Кредит", c.productName);
            op.details.put("Договор", c.contractCode);
            op.details.put("Сумма", BankState.money(a.amount));
            return ok();
        });

        // product_id, loan_id -> [0] repayment, [1] draw on the line (online credits only).
        server.register(GET_MOBILE_CREDIT_OPERATIONS, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            Credit c = book.client(client.phone).credit(String.valueOf(str(request, "loan_id")));
            if (c == null) return fail("Кредит не найден");
            JsonArray operations = new JsonArray();
            operations.add(operation(OPER_REPAY, "Погашение кредита", c.debt(),
                    "Погашение со своей карты: сначала просроченные проценты и долг, затем текущие"));
            if (c.online) {
                operations.add(operation(OPER_ISSUE, "Выдача кредита", c.lineAvailable,
                        c.purposeId.isEmpty() ? "Зачисление на карту" : "Перечисление поставщику"));
            }
            JsonObject reply = ok();
            reply.add("credit_operations", operations);
            return reply;
        });

        // loan_id, oper_id, amount (soum), card_number (JSON null when the draw goes to the provider).
        server.register(EXECUTE_MOBILE_CREDIT_OPERATION, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            Credit c = book.client(client.phone).credit(String.valueOf(str(request, "loan_id")));
            if (c == null) return fail("Кредит не найден");
            BigDecimal amount = amount(str(request, "amount"));
            if (amount == null || amount.signum() <= 0) return fail("Неверная сумма");
            String operId = str(request, "oper_id");
            String cardNumber = str(request, "card_number");
            String today = LocalDate.now().format(DATE);

            if (OPER_REPAY.equals(operId)) {
                BankState.Card card = cardOf(state, client, cardNumber);
                if (card == null) return fail("Карта не найдена");
                if (amount.compareTo(c.debt()) > 0) return fail("Сумма больше задолженности: " + BankState.money(c.debt()));
                if (card.balance.compareTo(amount) < 0) return fail("Недостаточно средств на карте");
                BigDecimal left = amount;
                BigDecimal part = left.min(c.percArrear);
                c.percArrear = c.percArrear.subtract(part);
                left = left.subtract(part);
                if (part.signum() > 0) c.history.add(history(c.accPercArrear, "Погашение просроченных процентов", part));
                part = left.min(c.deptArrear);
                c.deptArrear = c.deptArrear.subtract(part);
                left = left.subtract(part);
                if (part.signum() > 0) c.history.add(history(c.accDeptArrear, "Погашение просроченного долга", part));
                part = left.min(c.percCurr);
                c.percCurr = c.percCurr.subtract(part);
                left = left.subtract(part);
                if (part.signum() > 0) c.history.add(history(c.accPercCurr, "Погашение процентов", part));
                c.deptCurr = c.deptCurr.subtract(left);
                if (left.signum() > 0) c.history.add(history(c.accDeptCurr, "Погашение основного долга", left));

                card.balance = card.balance.subtract(amount);
                card.outSum = card.outSum.add(amount);
                BankState.Operation op = state.record(card.number, amount, false, "Погашение кредита " + c.contractCode);
                op.details.put("Кредит", c.productName);
                op.details.put("Договор", c.contractCode);
                op.details.put("Остаток задолженности", BankState.money(c.debt()));
                return ok();
            }
            if (OPER_ISSUE.equals(operId)) {
                if (!c.online) return fail("Операция недоступна");
                if (amount.compareTo(c.lineAvailable) > 0) {
                    return fail("Сумма больше доступного остатка: " + BankState.money(c.lineAvailable));
                }
                String to;
                BankState.Card card = null;
                if (c.purposeId.isEmpty()) {
                    card = cardOf(state, client, cardNumber);
                    if (card == null) return fail("Карта не найдена");
                    to = card.number;
                } else {
                    JsonObject provider = find(book.groupOf(c.productId), "loan_providers", "provider_id", c.providerId);
                    if (provider == null) return fail("Поставщик не найден");
                    to = provider.get("account_code").getAsString();
                }
                c.lineAvailable = c.lineAvailable.subtract(amount);
                c.deptCurr = c.deptCurr.add(amount);
                c.history.add(history(c.accDeptCurr, "Выдача кредита", amount));
                if (card != null) {
                    card.balance = card.balance.add(amount);
                    card.inSum = card.inSum.add(amount);
                }
                BankState.Operation op = state.record(to, amount, true, "Выдача кредита " + c.contractCode);
                op.details.put("Кредит", c.productName);
                op.details.put("Договор", c.contractCode);
                if (card == null) op.details.put("Поставщик", c.providerName);
                return ok();
            }
            return fail("Операция недоступна");
        });

        // loan_id -> the credit's schedule from its opening date.
        server.register(GET_MOBILE_CREDIT_GRAPH, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            Credit c = book.client(client.phone).credit(String.valueOf(str(request, "loan_id")));
            if (c == null) return fail("Кредит не найден");
            JsonArray graphs = new JsonArray();
            for (Row row : schedule(c.amount, c.rate, c.termMonths, c.graceMonths, LocalDate.parse(c.openDate, DATE))) {
                JsonObject g = new JsonObject();
                g.addProperty("month_number", String.valueOf(row.month));
                g.addProperty("oper_date", row.date.format(DATE));
                g.addProperty("sum_dept", BankState.money(row.debt));
                g.addProperty("sum_percent", BankState.money(row.percent));
                g.addProperty("sum_all", BankState.money(row.total));
                graphs.add(g);
            }
            JsonObject reply = ok();
            reply.add("graphs", graphs);
            return reply;
        });

        // loan_id, account_code -> the movements on that account of the credit.
        server.register(GET_MOBILE_CREDIT_OPER_HISTORIES, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return signInFirst();
            Credit c = book.client(client.phone).credit(String.valueOf(str(request, "loan_id")));
            if (c == null) return fail("Кредит не найден");
            String account = str(request, "account_code");
            JsonArray list = new JsonArray();
            for (History h : c.history) {
                if (!h.account.equals(account)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("date", h.date);
                e.addProperty("oper_name", h.operName);
                e.addProperty("oper_sum", BankState.money(h.sum));
                list.add(e);
            }
            JsonObject reply = ok();
            reply.add("credit_operations_histories", list);
            return reply;
        });

        // passport_serial (2 letters), passport_number (7 digits) -> that person's online credits.
        server.register(GET_ONLINE_CREDIT_ID, (session, request) -> {
            if (client(state, session) == null) return signInFirst();
            String serial = str(request, "passport_serial");
            String number = str(request, "passport_number");
            if (serial == null || !serial.matches("[A-Z]{2}") || number == null || !number.matches("\\d{7}")) {
                return fail("Неверные паспортные данные");
            }
            JsonArray list = new JsonArray();
            for (ClientCredits holder : book.clients) {
                if (!(serial + number).equals(holder.passport)) continue;
                BankState.Client person = state.client(holder.phone);
                for (Credit c : holder.credits) {
                    if (!c.online) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("loan_uid", holder.filialCode + String.format("%08d", Long.parseLong(c.loanId)));
                    e.addProperty("client_name", person == null ? "" : person.name);
                    e.addProperty("filial_code", holder.filialCode);
                    e.addProperty("loan_summ", BankState.money(c.amount));
                    list.add(e);
                }
            }
            JsonObject reply = ok();
            reply.addProperty("error_type", "");
            reply.add("online_credit_info_list", list);
            return reply;
        });
    }

    /** Reads bankstub/credits.json from the class path. */
    static Book load() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/credits.json")) {
            if (in == null) throw new IllegalStateException("bankstub/credits.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Book.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/credits.json", e);
        }
    }

    /** The signed-in client of this session, or null. */
    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    private static JsonObject signInFirst() {
        return fail("Требуется подтверждение входа");
    }

    /** The client's own card with this number, or null. */
    private static BankState.Card cardOf(BankState state, BankState.Client client, String number) {
        return number != null && client.cards.contains(number) ? state.card(number) : null;
    }

    /** What the client may borrow on the product with this card: SCORING_FACTOR × balance, up to max_sum. */
    static BigDecimal available(JsonObject product, BankState.Card card) {
        BigDecimal max = new BigDecimal(product.get("max_sum").getAsString());
        BigDecimal scored = card.balance.max(BigDecimal.ZERO).multiply(SCORING_FACTOR)
                .divide(new BigDecimal(1000), 0, RoundingMode.DOWN).multiply(new BigDecimal(1000));
        return scored.min(max);
    }

    /** Entry with this key's value in one of a group's lists, or null. */
    private static JsonObject find(JsonObject group, String list, String key, String value) {
        if (group == null || value == null) return null;
        for (JsonElement e : group.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Monthly schedule: interest on the balance every month; no principal during the grace months,
     * then an annuity over the remaining months (the last payment closes the balance). Payments fall
     * one month apart from the start date.
     */
    static List<Row> schedule(BigDecimal principal, BigDecimal yearRate, int term, int grace, LocalDate start) {
        MathContext mc = MathContext.DECIMAL64;
        BigDecimal r = yearRate.divide(new BigDecimal(1200), mc);
        int n = term - grace;
        BigDecimal payment = r.signum() == 0
                ? principal.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP)
                : principal.multiply(r).divide(BigDecimal.ONE.subtract(BigDecimal.ONE.add(r).pow(-n, mc)), 2, RoundingMode.HALF_UP);
        List<Row> rows = new ArrayList<>();
        BigDecimal balance = principal;
        for (int month = 1; month <= term; month++) {
            Row row = new Row();
            row.month = month;
            row.date = start.plusMonths(month);
            row.percent = balance.multiply(r).setScale(2, RoundingMode.HALF_UP);
            if (month <= grace) row.debt = BigDecimal.ZERO;
            else if (month == term) row.debt = balance;
            else row.debt = payment.subtract(row.percent).min(balance);
            balance = balance.subtract(row.debt);
            row.total = row.debt.add(row.percent);
            row.saldo = balance;
            rows.add(row);
        }
        return rows;
    }

    /** Schedule rows as CALC_MOBILE_CREDIT(_MANUAL) sends them (OperationsCredit). */
    private static JsonArray operations(List<Row> rows) {
        JsonArray operations = new JsonArray();
        for (Row row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("month_number", String.valueOf(row.month));
            o.addProperty("oper_date", row.date.format(DATE));
            o.addProperty("sum_dept", BankState.money(row.debt));
            o.addProperty("sum_percent", BankState.money(row.percent));
            o.addProperty("sum_all", BankState.money(row.total));
            o.addProperty("saldo_dept", BankState.money(row.saldo));
            operations.add(o);
        }
        return operations;
    }

    private static JsonObject operation(String operId, String name, BigDecimal max, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("oper_id", operId);
        o.addProperty("name", name);
        o.addProperty("is_allowed", max.signum() > 0 ? "Y" : "N");
        o.addProperty("oper_info", info);
        o.addProperty("is_readonly", "N");
        o.addProperty("operation_property", "");
        o.addProperty("max_amount", tiyin(max));
        return o;
    }

    private static JsonObject applicationEntry(Application a) {
        JsonObject e = new JsonObject();
        e.addProperty("product_name", a.productName);
        e.addProperty("claim_date", a.claimDate);
        e.addProperty("summ_claim", BankState.money(a.amount));
        e.addProperty("loan_term", String.valueOf(a.termMonths));
        e.addProperty("perc_rate", a.rate.stripTrailingZeros().toPlainString());
        e.addProperty("guar_type", a.guarType);
        e.addProperty("status", a.status);
        e.addProperty("initiation_date", a.initiationDate);
        e.addProperty("mfo", a.mfo);
        e.addProperty("description", a.description);
        e.addProperty("error_msg", a.errorMsg);
        return e;
    }

    private static JsonObject creditEntry(Credit c) {
        JsonObject e = new JsonObject();
        e.addProperty("loan_id", c.loanId);
        e.addProperty("contract_date", c.contractDate);
        e.addProperty("contract_code", c.contractCode);
        e.addProperty("purpose_id", c.purposeId);
        e.addProperty("product_id", c.productId);
        e.addProperty("product_name", c.productName);
        e.addProperty("guar_types", c.guarTypes);
        e.addProperty("summ_loan", BankState.money(c.amount));
        e.addProperty("acc_perc_curr", c.accPercCurr);
        e.addProperty("acc_perc_arrear", c.accPercArrear);
        e.addProperty("acc_perc_arrear2", c.accPercArrear2);
        e.addProperty("provider_name", c.providerName);
        e.addProperty("provider_id", c.providerId);
        e.addProperty("Acc_Kred_Arrear", "0.00");
        e.addProperty("Kred_Curr", tiyin(c.lineAvailable));
        e.addProperty("perc_rate", c.rate.stripTrailingZeros().toPlainString());
        e.addProperty("graph", "Y");
        e.addProperty("acc_dept_arrear", c.accDeptArrear);
        e.addProperty("acc_dept_curr", c.accDeptCurr);
        e.addProperty("close_date", c.closeDate);
        boolean open = c.debt().signum() > 0 || c.lineAvailable.signum() > 0;
        boolean overdue = c.deptArrear.signum() > 0 || c.percArrear.signum() > 0;
        e.addProperty("condition", open ? (overdue ? "2" : "1") : "3");
        e.addProperty("condition_name", open ? (overdue ? "Просрочен" : "Действующий") : "Погашен");
        e.addProperty("open_date", c.openDate);
        e.addProperty("dept_arrear", BankState.money(c.deptArrear));
        e.addProperty("dept_curr", BankState.money(c.deptCurr));
        e.addProperty("perc_arrear", BankState.money(c.percArrear));
        e.addProperty("perc_curr", BankState.money(c.percCurr));
        e.addProperty("error_msg", "");
        return e;
    }

    private static History history(String account, String operName, BigDecimal sum) {
        History h = new History();
        h.account = account;
        h.date = LocalDate.now().format(DATE);
        h.operName = operName;
        h.sum = sum;
        return h;
    }

    /** Soum → tiyin as a plain integer string. */
    private static String tiyin(BigDecimal soum) {
        return soum.movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** A decimal the app typed (spaces dropped, comma as point), or null. */
    private static BigDecimal amount(String text) {
        if (text == null) return null;
        try {
            return new BigDecimal(text.replace(" ", "").replace(",", "."));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer integer(String text) {
        if (text == null || !text.trim().matches("\\d{1,4}")) return null;
        return Integer.parseInt(text.trim());
    }
}
