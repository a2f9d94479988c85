/*
 * Stand-in for the share-ETA service (appLinks.scout4app.shareEta.url, /dorriria/shareEta): each
 * form post (source, session, name, uid, status, eta, lat, lon, speed, horizontalAccuracy,
 * routeId) is recorded per session, newest last, and answered OK; a post without a session is
 * refused.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareEtaHandler implements HttpHandler {
    static final int OK = 12200;
    static final int BAD_REQUEST = 12400;

    /** Every share-ETA post by session, in the order received. */
    public static final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        Map<String, String> form = new LinkedHashMap<>(request.query);
        for (String pair : request.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String session = form.get("session");
        int code = OK;
        String message = "OK";
        if (session == null || session.isEmpty()) {
            code = BAD_REQUEST;
            message = "no session";
        } else {
            posts.computeIfAbsent(session, s -> java.util.Collections.synchronizedList(new ArrayList<>())).add(form);
        }
        StandInServer.send(exchange, 200, "application/json",
                "{\"status\":{\"status\":" + code + ",\"message\":\"" + message + "\"}}");
    }
}
