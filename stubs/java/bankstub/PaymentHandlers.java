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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Payments, templates, personal accounts (PROTOCOL.md §4.3): DOWNLOAD_PAYMENTS 2 (the catalogue and
 * its version), PREPARE_PAYMENT 8 (checks one level of a service's form and answers the next level
 * or, at the end, "-1" with the values to confirm), CREAT_PAYMENT 9 for catalogue and QR services
 * (debits the chosen card and records the operation), and the client's templates: SAVE 110,
 * GET_LIST 111, GET 112, DELETE 113 (type "D" saved payments, type "A" personal accounts). The
 * catalogue, the services' accounts and QR codes come from bankstub/payments.json; its seeded
 * templates are added to the bank's state.
 */
final class PaymentHandlers {
    static final int DOWNLOAD_PAYMENTS = 2;
    static final int PREPARE_PAYMENT = 8;
    static final int CREAT_PAYMENT = 9;
    static final int SAVE_PAYMENT_TEMPLATE = 110;
    static final int GET_PAYMENT_TEMPLATE_LIST = 111;
    static final int GET_PAYMENT_TEMPLATE = 112;
    static final int DELETE_PAYMENT_TEMPLATE = 113;

    private static final String[] LANGUAGES = {"ru", "uzl", "en", "uzc"};

    private PaymentHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        JsonObject catalogue = catalogue();
        for (JsonElement t : catalogue.getAsJsonArray("templates")) {
            state.templates.add(new Gson().fromJson(t, BankState.Template.class));
        }

        server.register(DOWNLOAD_PAYMENTS, (session, request) -> {
            if (client(state, session) == null) return fail("Требуется подтверждение входа");
            JsonObject reply = ok();
            reply.addProperty("curr_version", String.valueOf(state.catalogVersion));
            JsonArray groups = new JsonArray();
            for (JsonElement g : catalogue.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject e = new JsonObject();
                e.addProperty("icon_name", group.get("icon").getAsString());
                names(e, "name_", group.getAsJsonObject("name"));
                e.addProperty("order", group.get("order").getAsString());
                e.addProperty("service_group_code", group.get("code").getAsString());
                groups.add(e);
            }
            JsonArray services = new JsonArray();
            JsonArray details = new JsonArray();
            for (JsonElement s : catalogue.getAsJsonArray("services")) {
                JsonObject service = s.getAsJsonObject();
                JsonObject e = new JsonObject();
                e.addProperty("icon_name", service.get("icon").getAsString());
                names(e, "name_", service.getAsJsonObject("name"));
                e.addProperty("service_group_code", service.get("group").getAsString());
                e.addProperty("contract_id", service.get("contract_id").getAsString());
                e.addProperty("payment_detail_code", service.get("detail_code").getAsString());
                e.addProperty("payment_type", service.get("payment_type").getAsString());
                e.addProperty("order", service.get("order").getAsString());
                e.addProperty("min_amount", service.get("min").getAsString());
                e.addProperty("max_amount", service.get("max").getAsString());
                services.add(e);
                // The catalogue holds the first level of each form; later ones come from PREPARE_PAYMENT.
                int ord = 1;
                for (JsonElement f : levels(service).get(0)) {
                    JsonObject field = f.getAsJsonObject();
                    JsonObject d = detail(field, service, "1", "", ord++);
                    d.remove("name");
                    d.remove("hint");
                    names(d, "name_", field.getAsJsonObject("name"));
                    names(d, "hint_", field.has("hint") ? field.getAsJsonObject("hint") : field.getAsJsonObject("name"));
                    details.add(d);
                }
            }
            JsonArray references = new JsonArray();
            for (JsonElement r : catalogue.getAsJsonArray("references")) {
                JsonObject ref = r.getAsJsonObject();
                JsonObject e = new JsonObject();
                e.addProperty("ref_code", ref.get("ref_code").getAsString());
                e.addProperty("code", ref.get("code").getAsString());
                e.addProperty("order", ref.get("order").getAsString());
                names(e, "name_", ref.getAsJsonObject("name"));
                references.add(e);
            }
            reply.add("service_groups", groups);
            reply.add("service_list", services);
            reply.add("payment_details", details);
            reply.add("references_list", references);
            return reply;
        });

        // curr_level_position, contract_id, payment_detail_code, params {code: value}: checks the
        // values of that level; answers the next level's fields, or level "-1" with every value
        // (and the account's holder and debt) to confirm.
        server.register(PREPARE_PAYMENT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            String language = client.language;
            JsonObject params = request.has("params") && request.get("params").isJsonObject()
                    ? request.getAsJsonObject("params") : new JsonObject();
            int contractId = request.get("contract_id").getAsInt();
            JsonObject qr = catalogue.getAsJsonObject("qr");
            if (contractId == qr.get("contract_id").getAsInt()) {
                return prepareQr(qr, params, str(request, "curr_level_position"), language);
            }
            JsonObject service = service(catalogue, contractId);
            if (service == null) return fail("Услуга не найдена");
            List<JsonArray> levels = levels(service);
            int level;
            try {
                level = Integer.parseInt(str(request, "curr_level_position"));
            } catch (NumberFormatException e) {
                return fail("Неверный шаг платежа");
            }
            if (level < 1 || level > levels.size()) return fail("Неверный шаг платежа");

            for (JsonElement f : levels.get(level - 1)) {
                String error = check(catalogue, service, f.getAsJsonObject(), value(params, code(f)), language);
                if (error != null) return fail(error);
            }
            JsonObject account = null;
            if (service.has("account_field") && reached(levels, level, service.get("account_field").getAsString())) {
                account = account(catalogue, service, params);
                if (account == null) return fail("Лицевой счёт не найден");
            }

            boolean last = level == levels.size();
            String next = last ? "-1" : String.valueOf(level + 1);
            JsonArray details = new JsonArray();
            int ord = 1;
            // What the user entered so far, read-only now, then the account's rows, then the next level.
            for (int l = 0; l < level; l++) {
                for (JsonElement f : levels.get(l)) {
                    JsonObject field = f.getAsJsonObject().deepCopy();
                    field.addProperty("read_only", "Y");
                    String value = value(params, code(f));
                    if (last && "S".equals(field.get("type").getAsString())) {
                        // The confirmation shows the chosen entry's name; the code is still sent.
                        field.addProperty("visible", "N");
                        details.add(detail(field, service, next, value, ord++, language));
                        JsonObject name = field.deepCopy();
                        name.addProperty("code", code(f) + "_NAME");
                        name.addProperty("visible", "Y");
                        name.addProperty("required", "N");
                        name.addProperty("type", "T");
                        details.add(detail(name, service, next, referenceName(catalogue, field, value, language), ord++, language));
                    } else {
                        details.add(detail(field, service, next, value, ord++, language));
                    }
                }
            }
            if (account != null) {
                for (JsonElement f : catalogue.getAsJsonArray("info")) {
                    String value = "CLIENT_NAME".equals(code(f)) ? account.get("holder").getAsString() : account.get("debt").getAsString();
                    details.add(detail(f.getAsJsonObject(), service, next, value, ord++, language));
                }
            }
            if (!last) {
                for (JsonElement f : levels.get(level)) {
                    details.add(detail(f.getAsJsonObject(), service, next, "", ord++, language));
                }
            }
            JsonObject reply = ok();
            reply.addProperty("level_position", next);
            reply.add("service_details", details);
            return reply;
        });

        // contract_id, params {code: value, AMOUNT, CARD_NUMBER}: a catalogue or QR service paid
        // from one of the client's cards; the card is debited and the operation recorded.
        server.register(CREAT_PAYMENT, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null) return fail("Требуется подтверждение входа");
            JsonObject params = request.has("params") && request.get("params").isJsonObject()
                    ? request.getAsJsonObject("params") : new JsonObject();
            int contractId = request.get("contract_id").getAsInt();

            JsonObject qr = catalogue.getAsJsonObject("qr");
            JsonObject service;
            String title;
            Map<String, String> receipt = new LinkedHashMap<>();
            if (contractId == qr.get("contract_id").getAsInt()) {
                JsonObject code = qrCode(qr, value(params, "QR_ID"));
                if (code == null) return fail("QR-код не найден");
                service = qr;
                title = code.get("merchant").getAsString();
                receipt.put(name(qr.getAsJsonObject("merchant_name"), client.language), title);
                receipt.put(name(qr.getAsJsonObject("qr_name"), client.language), code.get("qr_id").getAsString());
            } else {
                service = service(catalogue, contractId);
                if (service == null) return fail("Услуга не найдена");
                title = name(service.getAsJsonObject("name"), "1");
                for (JsonArray level : levels(service)) {
                    for (JsonElement f : level) {
                        if ("AMOUNT".equals(code(f))) continue;
                        String error = check(catalogue, service, f.getAsJsonObject(), value(params, code(f)), client.language);
                        if (error != null) return fail(error);
                        String value = value(params, code(f));
                        if ("S".equals(f.getAsJsonObject().get("type").getAsString())) {
                            value = referenceName(catalogue, f.getAsJsonObject(), value, client.language);
                        }
                        if (value != null && !value.isEmpty()) {
                            receipt.put(name(f.getAsJsonObject().getAsJsonObject("name"), client.language), value);
                        }
                    }
                }
                if (service.has("account_field") && account(catalogue, service, params) == null) {
                    return fail("Лицевой счёт не найден");
                }
            }

            String amountText = value(params, "AMOUNT");
            String amountError = amountError(service, amountText);
            if (amountText == null || amountText.trim().isEmpty()) amountError = "Укажите сумму платежа";
            if (amountError != null) return fail(amountError);
            BigDecimal amount = new BigDecimal(amountText.trim());

            String cardNumber = value(params, "CARD_NUMBER");
            BankState.Card card = cardNumber == null ? null : state.card(cardNumber);
            if (card == null || !client.cards.contains(cardNumber)) return fail("Карта не найдена");
            if (!"000".equals(card.svState)) return fail("Карта заблокирована");
            if (!"000".equals(card.currency)) return fail("Оплата возможна только с карты в сумах");
            if (card.balance.compareTo(amount) < 0) return fail("Недостаточно средств на карте");

            card.balance = card.balance.subtract(amount);
            card.outSum = card.outSum.add(amount);
            BankState.Operation op = state.record(card.number, amount, false, title);
            op.details.put("Услуга", name(service.getAsJsonObject("name"), "1"));
            op.details.putAll(receipt);
            op.details.put("Сумма", BankState.money(amount) + " UZS");
            op.details.put("Карта", card.number.substring(0, 6) + "******" + card.number.substring(12));

            JsonObject saldo = new JsonObject();
            saldo.addProperty("card_number", card.number);
            saldo.addProperty("balance", BankState.money(card.balance));
            saldo.addProperty("in_sum", BankState.money(card.inSum));
            saldo.addProperty("out_sum", BankState.money(card.outSum));
            JsonObject reply = ok();
            reply.addProperty("transact_id", String.valueOf(op.id));
            reply.add("active_card_saldo", saldo);
            return reply;
        });

        // client_id, contract_id, detail_code, name, template_type, payment_details [{code, value,
        // level_position}]: stored for the client; a personal account ("A") only once per service.
        server.register(SAVE_PAYMENT_TEMPLATE, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null || !client.clientId.equals(str(request, "client_id"))) {
                return fail("Требуется подтверждение входа");
            }
            String contractId = str(request, "contract_id");
            String type = str(request, "template_type");
            String name = str(request, "name");
            JsonObject service = contractId != null && contractId.matches("-?\\d+")
                    ? service(catalogue, Integer.parseInt(contractId)) : null;
            if (service == null) return fail("Услуга не найдена");
            if (!"D".equals(type) && !"A".equals(type)) return fail("Неверный тип шаблона");
            if (name == null || name.trim().isEmpty()) return fail("Укажите название шаблона");
            if ("A".equals(type)) {
                for (BankState.Template t : state.templates) {
                    if (t.clientId.equals(client.clientId) && "A".equals(t.type)
                            && t.contractId.equals(contractId) && t.name.equals(name)) {
                        return fail("Лицевой счёт " + name + " уже добавлен");
                    }
                }
            }
            BankState.Template template = new BankState.Template();
            int id = 500;
            for (BankState.Template t : state.templates) id = Math.max(id, Integer.parseInt(t.tempId));
            template.tempId = String.valueOf(id + 1);
            template.clientId = client.clientId;
            template.contractId = contractId;
            template.detailCode = service.get("detail_code").getAsString();
            template.name = name;
            template.iconName = service.get("icon").getAsString();
            template.type = type;
            if (request.has("payment_details") && request.get("payment_details").isJsonArray()) {
                for (JsonElement d : request.getAsJsonArray("payment_details")) {
                    JsonObject detail = d.getAsJsonObject();
                    Map<String, String> entry = new LinkedHashMap<>();
                    entry.put("code", orEmpty(str(detail, "code")));
                    entry.put("value", orEmpty(str(detail, "value")));
                    entry.put("level_position", orEmpty(str(detail, "level_position")));
                    template.details.add(entry);
                }
            }
            state.templates.add(template);
            return ok();
        });

        // client_id -> the client's templates, both kinds.
        server.register(GET_PAYMENT_TEMPLATE_LIST, (session, request) -> {
            BankState.Client client = client(state, session);
            if (client == null || !client.clientId.equals(str(request, "client_id"))) {
                return fail("Требуется подтверждение входа");
            }
            JsonArray list = new JsonArray();
            for (BankState.Template t : state.templates) {
                if (!t.clientId.equals(client.clientId)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("temp_id", t.tempId);
                e.addProperty("client_id", t.clientId);
                e.addProperty("contract_id", t.contractId);
                e.addProperty("detail_code", t.detailCode);
                e.addProperty("name", t.name);
                e.addProperty("icon_name", t.iconName);
                e.addProperty("template_type", t.type);
                e.addProperty("is_personal_account", "A".equals(t.type) ? "Y" : "N");
                list.add(e);
            }
            JsonObject reply = ok();
            reply.add("list", list);
            return reply;
        });

        // temp_id -> the template's values.
        server.register(GET_PAYMENT_TEMPLATE, (session, request) -> {
            BankState.Template template = template(state, session, str(request, "temp_id"));
            if (template == null) return fail("Шаблон не найден");
            JsonArray details = new JsonArray();
            for (Map<String, String> d : template.details) {
                JsonObject e = new JsonObject();
                e.addProperty("code", d.get("code"));
                e.addProperty("level_position", d.get("level_position"));
                e.addProperty("value", d.get("value"));
                details.add(e);
            }
            JsonObject reply = ok();
            reply.add("payment_details", details);
            return reply;
        });

        // temp_id -> removed.
        server.register(DELETE_PAYMENT_TEMPLATE, (session, request) -> {
            BankState.Template template = template(state, session, str(request, "temp_id"));
            if (template == null) return fail("Шаблон не найден");
            state.templates.remove(template);
            return ok();
        });
    }

    /** QR service: level 1 finds the code (QR_ID), level 2 checks the amount; then "-1". */
    private static JsonObject prepareQr(JsonObject qr, JsonObject params, String level, String language) {
        JsonObject code = qrCode(qr, value(params, "QR_ID"));
        if (code == null) return fail("QR-код не найден");
        if ("2".equals(level)) {
            String amount = value(params, "AMOUNT");
            String error = amount == null || amount.trim().isEmpty() ? "Укажите сумму платежа" : amountError(qr, amount);
            if (error != null) return fail(error);
            String billed = code.get("amount").getAsString();
            if (!billed.isEmpty() && new BigDecimal(billed).compareTo(new BigDecimal(amount.trim())) != 0) {
                return fail("Сумма должна быть равна сумме счёта: " + BankState.money(new BigDecimal(billed)) + " UZS");
            }
            return qrDetails(qr, code, "-1", amount.trim(), language);
        }
        if (!"1".equals(level)) return fail("Неверный шаг платежа");
        if (!"01".equals(value(params, "SETTLEMENT"))) return fail("Неверный тип расчёта");
        return qrDetails(qr, code, "2", code.get("amount").getAsString(), language);
    }

    private static JsonObject qrDetails(JsonObject qr, JsonObject code, String level, String amount, String language) {
        JsonArray details = new JsonArray();
        details.add(detail(qrField(qr, "MERCHANT", "merchant_name", "T", "N", "Y"), qr, level,
                code.get("merchant").getAsString(), 1, language));
        details.add(detail(qrField(qr, "QR_ID", "qr_name", "T", "Y", "Y"), qr, level,
                code.get("qr_id").getAsString(), 2, language));
        details.add(detail(qrField(qr, "AMOUNT", "amount_name", "N", "Y", "-1".equals(level) ? "Y" : "N"), qr, level,
                amount, 3, language));
        JsonObject reply = ok();
        reply.addProperty("level_position", level);
        reply.add("service_details", details);
        return reply;
    }

    private static JsonObject qrField(JsonObject qr, String code, String nameKey, String type, String required, String readOnly) {
        JsonObject field = new JsonObject();
        field.addProperty("code", code);
        field.addProperty("type", type);
        field.addProperty("length", "");
        field.addProperty("required", required);
        field.addProperty("read_only", readOnly);
        field.add("name", qr.getAsJsonObject(nameKey));
        return field;
    }

    private static JsonObject qrCode(JsonObject qr, String id) {
        for (JsonElement c : qr.getAsJsonArray("codes")) {
            if (c.getAsJsonObject().get("qr_id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /**
     * Why the value does not fit the field, or null. A date is optional; an amount is checked
     * against the service's limits when given (CREAT_PAYMENT requires it).
     */
    private static String check(JsonObject catalogue, JsonObject service, JsonObject field, String value,
                                String language) {
        if ("N".equals(opt(field, "required", "Y"))) return null;
        String code = field.get("code").getAsString();
        String name = name(field.getAsJsonObject("name"), language);
        String type = field.get("type").getAsString();
        boolean empty = value == null || value.trim().isEmpty();
        if ("AMOUNT".equals(code)) return empty ? null : amountError(service, value);
        if (empty) return "D".equals(type) ? null : "Заполните поле «" + name + "»";
        value = value.trim();
        String length = opt(field, "length", "");
        if ("PHONE".equals(code)) {
            String digits = value.replaceAll("\\D", "");
            return digits.length() == 12 && digits.startsWith("998") ? null : "Неверный номер телефона";
        }
        if (!length.isEmpty() && value.length() > Integer.parseInt(length)) {
            return "Поле «" + name + "» длиннее " + length + " символов";
        }
        switch (type) {
            case "N":
            case "I":
                return value.matches("\\d+") ? null : "Поле «" + name + "» должно содержать только цифры";
            case "F":
                return value.matches("\\d+(\\.\\d+)?") ? null : "Поле «" + name + "» должно быть числом";
            case "S":
                return referenceName(catalogue, field, value, language).isEmpty() ? "Неверное значение поля «" + name + "»" : null;
            case "D":
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                format.setLenient(false);
                try {
                    format.parse(value);
                    return value.length() == 10 ? null : "Неверная дата в поле «" + name + "»";
                } catch (ParseException e) {
                    return "Неверная дата в поле «" + name + "»";
                }
            default:
                return null;
        }
    }

    private static String amountError(JsonObject service, String text) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "Неверная сумма";
        }
        BigDecimal min = new BigDecimal(service.get("min").getAsString());
        BigDecimal max = new BigDecimal(service.get("max").getAsString());
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return "Сумма должна быть от " + BankState.money(min) + " до " + BankState.money(max) + " UZS";
        }
        return null;
    }

    /** The service's account named by the account field (and by the region, where the form has one). */
    private static JsonObject account(JsonObject catalogue, JsonObject service, JsonObject params) {
        String number = value(params, service.get("account_field").getAsString());
        String region = value(params, "REGIONS");
        for (JsonElement a : catalogue.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.get("contract_id").getAsInt() == service.get("contract_id").getAsInt()
                    && account.get("account").getAsString().equals(number)
                    && (!account.has("region") || account.get("region").getAsString().equals(region))) {
                return account;
            }
        }
        return null;
    }

    /** True when the field is on one of the levels up to this one. */
    private static boolean reached(List<JsonArray> levels, int level, String code) {
        for (int l = 0; l < level; l++) {
            for (JsonElement f : levels.get(l)) if (code(f).equals(code)) return true;
        }
        return false;
    }

    private static String referenceName(JsonObject catalogue, JsonObject field, String value, String language) {
        String refCode = opt(field, "ref_code", "");
        for (JsonElement r : catalogue.getAsJsonArray("references")) {
            JsonObject ref = r.getAsJsonObject();
            if (ref.get("ref_code").getAsString().equals(refCode) && ref.get("code").getAsString().equals(value)) {
                return name(ref.getAsJsonObject("name"), language);
            }
        }
        return "";
    }

    /**
     * A field as the app reads it (PROTOCOL.md §3.4 ServiceDetail, plus the catalogue's keys),
     * with one name and hint in the client's language.
     */
    private static JsonObject detail(JsonObject field, JsonObject service, String level, String value, int ord,
                                     String language) {
        JsonObject d = detail(field, service, level, value, ord);
        String name = name(field.getAsJsonObject("name"), language);
        d.addProperty("name", name);
        d.addProperty("hint", field.has("hint") ? name(field.getAsJsonObject("hint"), language) : name);
        return d;
    }

    private static JsonObject detail(JsonObject field, JsonObject service, String level, String value, int ord) {
        JsonObject d = new JsonObject();
        d.addProperty("icon_name", "");
        d.addProperty("is_visible", opt(field, "visible", "Y"));
        d.addProperty("param_type", field.get("type").getAsString());
        d.addProperty("ord", String.valueOf(ord));
        d.addProperty("param_length", opt(field, "length", ""));
        d.addProperty("is_required", opt(field, "required", "Y"));
        d.addProperty("level_position", level);
        d.addProperty("is_read_only", opt(field, "read_only", "N"));
        d.addProperty("payment_detail_code", service.get("detail_code").getAsString());
        d.addProperty("code", field.get("code").getAsString());
        d.addProperty("mondatory", opt(field, "required", "Y"));
        d.addProperty("group_ord", "1");
        d.addProperty("def_value", value == null ? "" : value);
        d.addProperty("ref_code", opt(field, "ref_code", ""));
        return d;
    }

    /** Adds prefix + ru, uzl, en, uzc. */
    private static void names(JsonObject target, String prefix, JsonObject names) {
        for (String language : LANGUAGES) target.addProperty(prefix + language, names.get(language).getAsString());
    }

    /** The name in the language the client signed in with (language_id "1" ru, "2" uzc, "3" en, "4" uzl). */
    private static String name(JsonObject names, String language) {
        switch (language == null ? "1" : language) {
            case "2": return names.get("uzc").getAsString();
            case "3": return names.get("en").getAsString();
            case "4": return names.get("uzl").getAsString();
            default: return names.get("ru").getAsString();
        }
    }

    private static List<JsonArray> levels(JsonObject service) {
        List<JsonArray> levels = new ArrayList<>();
        for (JsonElement level : service.getAsJsonArray("levels")) levels.add(level.getAsJsonArray());
        return levels;
    }

    private static JsonObject service(JsonObject catalogue, int contractId) {
        for (JsonElement s : catalogue.getAsJsonArray("services")) {
            if (s.getAsJsonObject().get("contract_id").getAsInt() == contractId) return s.getAsJsonObject();
        }
        return null;
    }

    private static String code(JsonElement field) {
        return field.getAsJsonObject().get("code").getAsString();
    }

    /** A request parameter as text; null when it is missing or JSON null. */
    private static String value(JsonObject params, String code) {
        return str(params, code);
    }

    private static String opt(JsonObject object, String key, String otherwise) {
        return object.has(key) ? object.get(key).getAsString() : otherwise;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The client signed in on this session (its key came from an SMS code or the PIN), or null. */
    private static BankState.Client client(BankState state, Session session) {
        return session.authenticated() && session.phone != null ? state.client(session.phone) : null;
    }

    /** The signed-in client's template with this id, or null. */
    private static BankState.Template template(BankState state, Session session, String tempId) {
        BankState.Client client = client(state, session);
        if (client == null) return null;
        for (BankState.Template t : state.templates) {
            if (t.tempId.equals(tempId) && t.clientId.equals(client.clientId)) return t;
        }
        return null;
    }

    /** Reads bankstub/payments.json from the class path. */
    private static JsonObject catalogue() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/payments.json")) {
            if (in == null) throw new IllegalStateException("bankstub/payments.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/payments.json", e);
        }
    }
}
