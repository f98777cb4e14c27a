/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.JsonObject;

/**
 * Answers one message type (or one sub-protocol of SUB_PROTOCOL) from the bank's state. The reply
 * is a JSON object with "result" ("0" = success) and "msg"; any exception becomes an id -2 reply.
 */
public interface Handler {

    JsonObject handle(Session session, JsonObject request) throws Exception;

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "0");
        reply.addProperty("msg", "");
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "1");
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The string value of a request key, or null when it is missing or JSON null. */
    static String str(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
    }
}
