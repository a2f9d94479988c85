/*
 * Stand-in for the log upload service ({log.appender.network.url.*}, /log/v1/...): accepts each
 * posted batch (gzip or plain JSON), keeps its text in uploads (newest last) and answers OK.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class LogHandler implements HttpHandler {
    /** The text of every upload received, as "path body". */
    public static final List<String> uploads = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        byte[] body = request.body;
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        boolean gzip = (encoding != null && encoding.equalsIgnoreCase("gzip"))
                || (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b);
        if (gzip) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        uploads.add(request.path + " " + new String(body, StandardCharsets.UTF_8));
        StandInServer.send(exchange, 200, "application/json", "{\"status\":{\"status\":0,\"message\":\"OK\"}}");
    }
}
