/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static bankstub.Handler.ok;
import static bankstub.Handler.str;

/** Branches, minibanks, ATMs and exchange offices (PROTOCOL.md §4.10), from bankstub/branches.json. */
final class BranchHandlers {
    static final int GET_FILIAL_LIST = 44;

    /** One point of the seed; name and address per language ("RU", "UZ"). */
    static class Point {
        int id;
        String code;
        /** F or H branch, M minibank, E or B ATM, O exchange office. */
        String type;
        String lat;
        String lng;
        Map<String, String> name;
        Map<String, String> address;
        String days;
        String hours;
        String phone;
        String helpline;
        String transport;
    }

    private BranchHandlers() {
    }

    static void register(BankServer server) {
        Point[] points = load();
        // language: "RU" or "UZ" (other values get Russian) -> every point in that language.
        server.register(GET_FILIAL_LIST, (session, request) -> {
            String language = "UZ".equalsIgnoreCase(str(request, "language")) ? "UZ" : "RU";
            JsonArray filials = new JsonArray();
            for (Point p : points) {
                JsonObject f = new JsonObject();
                f.addProperty("filial_id", p.id);
                f.addProperty("filial_code", p.code);
                f.addProperty("filial_type", p.type);
                f.addProperty("filial_name", p.name.get(language));
                f.addProperty("address", p.address.get(language));
                f.addProperty("x_coordinate", p.lat);
                f.addProperty("y_coordinate", p.lng);
                f.addProperty("admission_days", p.days);
                f.addProperty("working_time", p.hours);
                f.addProperty("phone", p.phone);
                f.addProperty("helpline", p.helpline);
                f.addProperty("transport", p.transport);
                filials.add(f);
            }
            JsonObject reply = ok();
            reply.add("filials", filials);
            return reply;
        });
    }

    private static Point[] load() {
        try (InputStream in = BranchHandlers.class.getClassLoader().getResourceAsStream("bankstub/branches.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Point[].class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read bankstub/branches.json", e);
        }
    }
}
