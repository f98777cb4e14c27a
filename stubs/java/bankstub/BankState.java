/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * What the bank knows: its clients and the cards it issued, seeded from the class-path resource
 * bankstub/seed.json. Handlers read and change it under the server's lock (synchronized on this
 * object); tests read it through BankServer.state().
 */
public class BankState {

    public static class Client {
        public String phone;
        public String password;
        public String name;
        public String clientId;
        /** The application PIN the client last set (CHANGE_PIN), or null. */
        public String pin;
        /** language_id as the app sends it: "1" ru, "2" uz, "3" en, "4" uz (Latin). */
        public String language = "1";
        /** Numbers of the cards the client has added to the app. */
        public List<String> cards = new ArrayList<>();
    }

    public static class Card {
        public String number;
        /** MMYY, as the app's expiry field gives it. */
        public String expiry;
        public String ownerPhone;
        /** The name the card was issued to; a new client who registers with the card gets it. */
        public String holder;
        /** "SV" (Uzcard) or "GL" (Humo). */
        public String type;
        /** ISO numeric; "000" is UZS. */
        public String currency = "000";
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal inSum = BigDecimal.ZERO;
        public BigDecimal outSum = BigDecimal.ZERO;
        public String account;
        public String accountId;
        public String filialCode;
        /** "000" = active. */
        public String svState = "000";
        /** Failed card-PIN tries. */
        public int pincnt;
        /** How the owner shows the card in the app. */
        public String name;
        public String image = "card1";
        public boolean isDefault;
        /** The phone that gets the card's SMS notifications (12 digits), or null. */
        public String smsPhone;

        /** The card as the app reads it (PROTOCOL.md §3.4 CardEntry, pincnt included). */
        public JsonObject entry(Client owner) {
            JsonObject e = new JsonObject();
            e.addProperty("card_number", number);
            e.addProperty("card_type", type);
            e.addProperty("is_default", isDefault ? "Y" : "N");
            e.addProperty("sv_state", svState);
            e.addProperty("sv_state_name", "000".equals(svState) ? "Активна" : "Заблокирована");
            e.addProperty("card_name", name != null ? name : defaultName());
            e.addProperty("balance", money(balance));
            e.addProperty("currency", currency);
            e.addProperty("currency_char", currencyChar());
            e.addProperty("in_sum", money(inSum));
            e.addProperty("out_sum", money(outSum));
            e.addProperty("filial_code", filialCode);
            e.addProperty("account_external", account);
            e.addProperty("account_id", accountId);
            e.addProperty("client_id", owner.clientId);
            e.addProperty("image_name", image);
            e.addProperty("exp_date", expiry.substring(0, 2) + "/" + expiry.substring(2));
            e.addProperty("pincnt", String.valueOf(pincnt));
            return e;
        }

        String defaultName() {
            return ("GL".equals(type) ? "Humo " : "Uzcard ") + number.substring(12);
        }

        String currencyChar() {
            switch (currency) {
                case "000": return "UZS";
                case "840": return "USD";
                case "978": return "EUR";
                default: return currency;
            }
        }
    }

    /** One operation done through the bank (payment, transfer, conversion, deposit, credit...). */
    public static class Operation {
        public long id;
        public String cardNumber;
        /** When, as yyyyMMddHHmmss. */
        public String time;
        public BigDecimal amount;
        /** True when money came to the card, false when it left it. */
        public boolean credit;
        /** What the operation was, as the histories show it (merchant, receiver, service...). */
        public String title;
        /** Receipt lines (name → value), in order. */
        public java.util.Map<String, String> details = new java.util.LinkedHashMap<>();
    }

    public int catalogVersion;
    public List<Client> clients = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    /** Every operation done through the server, plus seeded past ones, oldest first. */
    public List<Operation> operations = new ArrayList<>();
    /** Clients' saved payments (type "D") and saved personal accounts (type "A"). */
    public List<Template> templates = new ArrayList<>();

    /** A payment template: the service and the form's values (code, value, level_position). */
    public static class Template {
        public String tempId;
        public String clientId;
        public String contractId;
        public String detailCode;
        public String name;
        public String iconName;
        public String type;
        public List<java.util.Map<String, String>> details = new ArrayList<>();
    }
    /** The clients' deposits (DepositHandlers; seeded from bankstub/deposits.json), oldest first. */
    public List<DepositHandlers.Deposit> deposits = new ArrayList<>();
    /** Per client, the card limits' main card, its linked cards and their limits (LimitHandlers; seeded from bankstub/limits.json). */
    public List<LimitHandlers.Gate> limitGates = new ArrayList<>();
    /** Applications sent from the app's feedback form (CREATE_ONLINE_APPLICATION), oldest first. */
    public List<java.util.Map<String, String>> applications = new ArrayList<>();
    /** Per client id: the cards the client sent money to (card to card), oldest first. */
    public java.util.Map<String, List<String>> p2pReceivers = new java.util.HashMap<>();
    /** Requests to receive a money transfer (CREATE_BANK_TRANSFER) with client_id and state, oldest first. */
    public List<java.util.Map<String, String>> moneyTransfers = new ArrayList<>();
    /** HUMO Pay device wallets the clients registered, with the cards provisioned into them (NfcHandlers). */
    public List<NfcHandlers.Wallet> nfcWallets = new ArrayList<>();

    /** Records an operation on a card now and returns it (its id is its receipt number). */
    public synchronized Operation record(String cardNumber, BigDecimal amount, boolean credit, String title) {
        Operation op = new Operation();
        op.id = 1000 + operations.size() + 1;
        op.cardNumber = cardNumber;
        op.time = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date());
        op.amount = amount;
        op.credit = credit;
        op.title = title;
        operations.add(op);
        return op;
    }

    /** Reads bankstub/seed.json from the class path. */
    public static BankState fromSeed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/seed.json")) {
            if (in == null) throw new IllegalStateException("bankstub/seed.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, BankState.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/seed.json", e);
        }
    }

    public Client client(String phone) {
        for (Client c : clients) if (c.phone.equals(phone)) return c;
        return null;
    }

    public Card card(String number) {
        for (Card c : cards) if (c.number.equals(number)) return c;
        return null;
    }

    public List<Card> cardsOf(Client client) {
        List<Card> result = new ArrayList<>();
        for (String number : client.cards) result.add(card(number));
        return result;
    }

    /** Plain decimal with two places, as the app parses balances. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
