/*
 * Stand-in for the user service's feedback call ({USER}/user/v6/feedback): a SaveFeedbackRequest
 * JSON post is kept in received and answered OK (13200); a body that is no JSON object is answered
 * INVALID_REQUEST (13400).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackHandler implements HttpHandler {
    /** The feedback posts received, in order. */
    public static final List<JsonObject> received = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        JsonObject status;
        try {
            received.add(JsonParser.parseString(request.bodyText()).getAsJsonObject());
            status = UserServiceHandler.status(UserServiceHandler.OK, "OK");
        } catch (RuntimeException e) {
            status = UserServiceHandler.status(UserServiceHandler.INVALID_REQUEST, "not a JSON request: " + e.getMessage());
        }
        StandInServer.send(exchange, 200, "application/json", status.toString());
    }
}
