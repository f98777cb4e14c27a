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
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static bankstub.Handler.fail;
import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/**
 * Home shell (PROTOCOL.md §4.10): GET_NEWS_LIST 24, CREATE_ONLINE_APPLICATION 28,
 * CHANGE_PASSWORD 108. The bank's news come from bankstub/home.json; applications are kept in
 * BankState.applications.
 */
final class HomeHandlers {
    static final int GET_NEWS_LIST = 24;
    static final int CREATE_ONLINE_APPLICATION = 28;
    static final int CHANGE_PASSWORD = 108;

    private HomeHandlers() {
    }

    static void register(BankServer server) {
        BankState state = server.state();
        JsonArray news = seed().getAsJsonArray("news");

        // language ("1" ru, "2" uz) -> the news written in that language.
        server.register(GET_NEWS_LIST, (session, request) -> {
            String language = str(request, "language");
            if (language == null) return fail("Не указан язык");
            JsonArray list = new JsonArray();
            for (JsonElement element : news) {
                JsonObject item = element.getAsJsonObject();
                if (!language.equals(item.get("language").getAsString())) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("title", item.get("title").getAsString());
                entry.addProperty("content", item.get("content").getAsString());
                entry.addProperty("date", item.get("date").getAsString());
                entry.addProperty("is_display", "1");
                list.add(entry);
            }
            JsonObject reply = ok();
            reply.add("news", list);
            return reply;
        });

        // fio, theme, mobile_phone, email (may be empty), text: stored as the client's application.
        server.register(CREATE_ONLINE_APPLICATION, (session, request) -> {
            if (!session.authenticated() || session.phone == null) return fail("Требуется подтверждение входа");
            Map<String, String> application = new LinkedHashMap<>();
            application.put("phone", session.phone);
            for (String key : new String[]{"fio", "theme", "mobile_phone", "email", "text"}) {
                String value = str(request, key);
                if (value == null || (value.trim().isEmpty() && !key.equals("email"))) {
                    return fail("Заполните все обязательные поля");
                }
                application.put(key, value.trim());
            }
            state.applications.add(application);
            JsonObject reply = ok();
            reply.addProperty("msg", "Заявка №" + state.applications.size() + " принята");
            return reply;
        });

        // client_id (the signed-in client's; null in the forgot-password flow), password.
        server.register(CHANGE_PASSWORD, (session, request) -> {
            if (!session.authenticated() || session.phone == null) return fail("Требуется подтверждение входа");
            BankState.Client client = state.client(session.phone);
            String clientId = str(request, "client_id");
            if (clientId != null && !clientId.equals(client.clientId)) return fail("Клиент не найден");
            String password = str(request, "password");
            if (password == null || password.isEmpty()) return fail("Введите новый пароль");
            client.password = password;
            return ok();
        });
    }

    private static JsonObject seed() {
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream("bankstub/home.json")) {
            if (in == null) throw new IllegalStateException("bankstub/home.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read bankstub/home.json", e);
        }
    }
}
