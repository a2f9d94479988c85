/*
 * Stand-in for the tiny-URL service (appLinks.scout4app.tinyUrl.url, /dorriria/tinyUrl): the short
 * code is computed from the data token (dt: "name@lat,lon") and the name, so the same place always
 * gets the same link; the answer body is the short URL itself, as DorriRiaService reads it.
 * Every link made is kept in links (code -> data token). A request without dt is refused (400).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TinyUrlHandler implements HttpHandler {
    static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** Every short code handed out, with the data token it stands for. */
    public static final Map<String, String> links = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        String dataToken = request.query.get("dt");
        if (dataToken == null || dataToken.isEmpty()) {
            StandInServer.send(exchange, 400, "text/plain", "");
            return;
        }
        String name = request.query.getOrDefault("name", "");
        String code = shortCode(dataToken + "|" + name);
        links.put(code, dataToken);
        String host = exchange.getRequestHeaders().getFirst("Host");
        StandInServer.send(exchange, 200, "text/plain", "http://" + host + "/t/" + code);
    }

    /** Seven base-62 characters from the SHA-256 of the text. */
    public static String shortCode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value = (value << 8) | (digest[i] & 0xff);
            }
            value &= Long.MAX_VALUE;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                code.append(ALPHABET.charAt((int) (value % 62)));
                value /= 62;
            }
            return code.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
