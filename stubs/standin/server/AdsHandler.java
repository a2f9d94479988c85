/*
 * Stand-in for the ads service ({ADS}/ads/v1/...): there are no ads here. Search and organic ad
 * requests get an empty result list, a detail request finds no ad, and reported ad events are
 * accepted (each request is recorded by StandInServer).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class AdsHandler implements HttpHandler {
    static final int OK = 15200;
    static final int NOT_FOUND = 15404;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        if (request.path.startsWith("/ads/v1/detail")) {
            status.addProperty("status", NOT_FOUND);
            status.addProperty("message", "no such ad");
        } else {
            status.addProperty("status", OK);
            status.addProperty("message", "OK");
            if (!request.path.startsWith("/ads/v1/events")) {
                answer.addProperty("total_results", 0);
                answer.add("result", new JsonArray());
            }
        }
        answer.add("status", status);
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }
}
