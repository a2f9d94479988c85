/*
 * Part of the stand-in server: the GPS tracking upload ({GPSTRACKING_HTTP}, a POST of a gzipped
 * payload from gps.tracking.upload.GpsTrackingUploader). Unzips and keeps each payload in
 * "uploads" for tests, and answers 200 with the payload size.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class GpsUploadHandler implements HttpHandler
{
    /** The unzipped payloads received, oldest first. */
    public static final List<byte[]> uploads = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        if (!"POST".equals(request.method))
        {
            StandInServer.send(exchange, 405, "text/plain", "POST only");
            return;
        }
        byte[] payload = request.body;
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.equalsIgnoreCase("gzip"))
        {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(payload)))
            {
                payload = in.readAllBytes();
            }
            catch (IOException e)
            {
                StandInServer.send(exchange, 400, "text/plain", "bad gzip body");
                return;
            }
        }
        uploads.add(payload);
        StandInServer.send(exchange, 200, "application/json", "{\"received\":" + payload.length + "}");
    }
}
