/*
 * Stand-in for the app's remote resource service ({RESOURCE}, app.resource.cache.ResourceManager
 * and app.config2.ResourceConfig): GET {RESOURCE}/<carrier>/android/<appId>/<segment>/<name>
 * answers the file src/main/assets/<name> (the same files the app ships), with an ETag (MD5 of
 * the content) and Last-Modified; a request whose If-None-Match equals the ETag gets 304, and
 * one with "Range: bytes=N-" gets the tail from N as 206 (resumed downloads).
 * GET /legal/<file> answers src/main/assets/app/legal/<file> (the pages the legal links open).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class ResourceHandler implements HttpHandler
{
    /** The app's assets folder; the system property standin.assets may name another one. */
    static final Path ASSETS = Paths.get(System.getProperty("standin.assets", "src/main/assets"));

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String name = assetName(path);
        Path file = name == null ? null : ASSETS.resolve(name).normalize();
        if (file == null || !file.startsWith(ASSETS.normalize()) || !Files.isRegularFile(file))
        {
            StandInServer.send(exchange, 404, "text/plain", "no resource " + path);
            return;
        }
        byte[] data = Files.readAllBytes(file);
        String etag = "\"" + md5(data) + "\"";
        String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(
                Instant.ofEpochMilli(Files.getLastModifiedTime(file).toMillis()).atOffset(ZoneOffset.UTC));
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Last-Modified", lastModified);
        String ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
        if (etag.equals(ifNoneMatch))
        {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.trim().toLowerCase().startsWith("bytes="))
        {
            // "bytes=N-" resumes a download: the tail from N, as 206 with its Content-Range.
            String spec = range.trim().substring("bytes=".length());
            int dash = spec.indexOf('-');
            int from = dash > 0 ? Integer.parseInt(spec.substring(0, dash).trim()) : 0;
            if (from >= data.length)
            {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                StandInServer.send(exchange, 416, "text/plain", "");
                return;
            }
            byte[] tail = java.util.Arrays.copyOfRange(data, from, data.length);
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            StandInServer.send(exchange, 206, contentType(name), tail);
            return;
        }
        StandInServer.send(exchange, 200, contentType(name), data);
    }

    /**
     * The asset path that a request path names: after "<carrier>/android/<appId>/<segment>/",
     * or after "/legal/" under app/legal.
     */
    static String assetName(String path)
    {
        if (path.startsWith("/legal/"))
        {
            return "app/legal/" + path.substring("/legal/".length());
        }
        String[] parts = path.split("/", 6);
        // "", carrier, "android", appId, segment, name
        if (parts.length == 6 && "android".equals(parts[2]) && !parts[5].isEmpty())
        {
            return parts[5];
        }
        return null;
    }

    static String contentType(String name)
    {
        if (name.endsWith(".json"))
        {
            return "application/json";
        }
        if (name.endsWith(".html"))
        {
            return "text/html";
        }
        if (name.endsWith(".properties") || name.endsWith(".txt"))
        {
            return "text/plain";
        }
        return "application/octet-stream";
    }

    static String md5(byte[] data)
    {
        try
        {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data))
            {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
