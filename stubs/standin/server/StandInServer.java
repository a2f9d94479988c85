/*
 * Stand-in for the app's back-end servers (user, billing, entity, maps, speech, resources, ...):
 * one small loopback HTTP server that the start and the tests run. The environment asset
 * app/environment/prod/environment.json points every host of the app at it. Each endpoint is a
 * handler class of its own in this package, registered in ENDPOINTS.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer
{
    /** The port that the environment asset names. */
    public static final int PORT = Integer.getInteger("standin.port", 18080);

    /** Path prefix → handler; the longest matching prefix serves a request. */
    private static final Object[][] ENDPOINTS = {
        {"/maps/v4/directions", new DirectionsHandler()},
        {"/maps/v4/traffic-ids", new TrafficIdsHandler()},
        {"/data/2.5/find", new WeatherHandler()},
        {"/gpstracking/upload", new GpsUploadHandler()},
        {"/entity/v4/search/json", new EntitySearchHandler()},
        {"/entity/v4/suggestion/json", new EntitySuggestionHandler()},
        {"/entity/v4/rgc/json", new EntityRgcHandler()},
        {"/entity/v4/detail/json", new EntityDetailHandler()},
        {"/entity/v4/driving_search/json", new EntityDrivingSearchHandler()},
        {"/speech/v1/", new SpeechHandler()},
        {"/log/v1/", new LogHandler()},
        {"/ads/v1/", new AdsHandler()},
        {"/notification/", new NotificationHandler()},
        {"/dorriria/shareEta", new ShareEtaHandler()},
        {"/billing/v1/", new BillingHandler()},
        {"/dorriria/tinyUrl", new TinyUrlHandler()},
        {"/user/v6/feedback", new FeedbackHandler()},
        {"/user/v6/", new UserServiceHandler()},
        {"/uscc/android/", new ResourceHandler()},
        {"/legal/", new ResourceHandler()},
    };

    /** Every request served, as "METHOD path?query", with its body; tests read what was sent. */
    public static final List<Request> requests = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    private StandInServer()
    {
    }

    public static synchronized void start() throws IOException
    {
        // Each test sandbox (class loader) has its own copy of this class; the server that one copy
        // started keeps the port for the JVM, and the copy that starts last takes its requests.
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof HttpServer)
        {
            server = (HttpServer) running;
            if (System.getProperties().get(OWNER) != StandInServer.class)
            {
                server.removeContext("/");
                server.createContext("/", StandInServer::dispatch);
                System.getProperties().put(OWNER, StandInServer.class);
            }
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", StandInServer::dispatch);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.getProperties().put(RUNNING, server);
        System.getProperties().put(OWNER, StandInServer.class);
    }

    /** JVM-wide keys (system properties are shared by every class loader): the running server, the copy it serves. */
    private static final String RUNNING = "standin.server.running:" + PORT;
    private static final String OWNER = "standin.server.owner:" + PORT;

    public static synchronized void stop()
    {
        if (server != null)
        {
            server.stop(0);
            server = null;
            System.getProperties().remove(RUNNING);
            System.getProperties().remove(OWNER);
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException
    {
        Request request = new Request(exchange);
        requests.add(request);
        String path = exchange.getRequestURI().getPath();
        HttpHandler best = null;
        int bestLength = -1;
        for (Object[] endpoint : ENDPOINTS)
        {
            String prefix = (String) endpoint[0];
            if (path.startsWith(prefix) && prefix.length() > bestLength)
            {
                best = (HttpHandler) endpoint[1];
                bestLength = prefix.length();
            }
        }
        try
        {
            if (best == null)
            {
                send(exchange, 404, "text/plain", "no stand-in for " + path);
            }
            else
            {
                best.handle(exchange);
            }
        }
        catch (RuntimeException e)
        {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
        finally
        {
            Request.OPEN.remove(exchange);
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException
    {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException
    {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    /** A request as received: method, path, decoded query parameters and body. */
    public static final class Request
    {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException
        {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null)
            {
                for (String pair : raw.split("&"))
                {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody())
            {
                in.transferTo(buffer);
            }
            body = buffer.toByteArray();
            OPEN.put(exchange, this);
        }

        public String bodyText()
        {
            return new String(body, StandardCharsets.UTF_8);
        }

        /**
         * The request being served for each exchange. Not an exchange attribute: this JDK keeps those
         * per context, so requests served at once would read each other's.
         */
        private static final Map<HttpExchange, Request> OPEN = new ConcurrentHashMap<>();

        /** The request that the server read for this exchange. */
        public static Request of(HttpExchange exchange)
        {
            return OPEN.get(exchange);
        }
    }
}
