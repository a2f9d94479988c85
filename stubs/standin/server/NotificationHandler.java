/*
 * Stand-in for the notification service ({NOTIFICATION}, /notification/v2/...): a register post
 * (CarrierNotifyRegisterRequest JSON) is recorded in registrations, keyed by its user, and
 * answered OK; unregister removes it.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationHandler implements HttpHandler {
    static final int OK = 12200;
    static final int BAD_REQUEST = 12400;

    /** The last register request body of each user (or of each token when it names no user). */
    public static final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        int code = OK;
        String message = "OK";
        try {
            JsonObject body = JsonParser.parseString(request.bodyText()).getAsJsonObject();
            String key = body.toString();
            for (String field : new String[] {"user_id", "userId", "uid"}) {
                if (body.has(field)) {
                    key = body.get(field).getAsString();
                    break;
                }
            }
            if (request.path.contains("/unregister")) {
                registrations.remove(key);
            } else if (request.path.contains("/register")) {
                registrations.put(key, body);
            }
        } catch (RuntimeException e) {
            code = BAD_REQUEST;
            message = "not a JSON request: " + e.getMessage();
        }
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", code);
        status.addProperty("message", message);
        answer.add("status", status);
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }
}
