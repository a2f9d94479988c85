/*
 * Stand-in for the app's user service ({USER}/user/v6/..., app.cache.db.ServiceConfig and
 * CloudUserService): a plain sign-in stand-in. register creates a user for the posted credentials
 * (type + key, e.g. a phone number), login checks that the credentials are registered and hands
 * out a token set, refresh swaps a known refresh token for a new token set, logout drops the
 * tokens, add_credentials links more credentials to the caller's user, sync and
 * client_data/import accept the posted records. Users and tokens live in memory for the run of
 * the server. Answers carry the status block of BaseServiceResponse with ResponseCode values.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserServiceHandler implements HttpHandler
{
    /** app.model.type.ResponseCode values. */
    static final int OK = 13200;
    static final int INVALID_REQUEST = 13400;
    static final int NEED_AUTHENTICATION = 13401;
    static final int NOT_FOUND = 13404;
    static final int USER_ALREADY_EXIST = 13803;

    static final long TOKEN_LIFETIME_SECONDS = 3600;

    /** credential "type:key" → user id. */
    public static final Map<String, String> users = new ConcurrentHashMap<>();
    /** secure token → user id. */
    public static final Map<String, String> secureTokens = new ConcurrentHashMap<>();
    /** refresh token → user id. */
    public static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** user id → records received by sync, per content type. */
    public static final Map<String, JsonObject> synced = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        String path = request.path;
        JsonObject body = parse(request.bodyText());
        JsonObject answer;
        if (path.endsWith("/identity/register"))
        {
            answer = register(body);
        }
        else if (path.endsWith("/identity/login"))
        {
            answer = login(body);
        }
        else if (path.endsWith("/identity/refresh"))
        {
            answer = refresh(request.query.get("refresh_token"));
        }
        else if (path.endsWith("/identity/logout"))
        {
            answer = logout(body);
        }
        else if (path.endsWith("/identity/add_credentials"))
        {
            answer = addCredentials(body);
        }
        else if (path.endsWith("/sync"))
        {
            answer = sync(body);
        }
        else if (path.endsWith("/client_data/import"))
        {
            answer = importClientData(body);
        }
        else
        {
            answer = status(NOT_FOUND, "no user service call " + path);
        }
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }

    static JsonObject parse(String text)
    {
        try
        {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
        catch (RuntimeException e)
        {
            return new JsonObject();
        }
    }

    static JsonObject status(int code, String message)
    {
        JsonObject status = new JsonObject();
        status.addProperty("status", code);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }

    /** "type:key" of a credentials object, or null when it has no key. */
    static String credentialId(JsonObject body)
    {
        JsonObject credentials = body.has("credentials") && body.get("credentials").isJsonObject()
                ? body.getAsJsonObject("credentials") : null;
        if (credentials == null || !credentials.has("type"))
        {
            return null;
        }
        String type = credentials.get("type").getAsString();
        String key = credentials.has("key") && !credentials.get("key").isJsonNull()
                ? credentials.get("key").getAsString() : "";
        if (key.isEmpty() && !"ANONYMOUS".equals(type))
        {
            return null;
        }
        return type + ":" + key;
    }

    static JsonObject tokenSet(String userId)
    {
        String secure = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        secureTokens.put(secure, userId);
        refreshTokens.put(refresh, userId);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("secure_token", secure);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("expires_in_seconds", TOKEN_LIFETIME_SECONDS);
        return tokens;
    }

    JsonObject register(JsonObject body)
    {
        String id = credentialId(body);
        if (id == null)
        {
            return status(INVALID_REQUEST, "credentials missing");
        }
        JsonObject credentials = body.getAsJsonObject("credentials");
        String userId = users.get(id);
        JsonObject answer;
        if (userId != null && !id.startsWith("ANONYMOUS:"))
        {
            answer = status(USER_ALREADY_EXIST, "user already exists");
        }
        else
        {
            // An anonymous sign-up always gets a user of its own, found again by its device key.
            userId = UUID.randomUUID().toString();
            users.put(id, userId);
            answer = status(OK, "OK");
        }
        answer.addProperty("user_id", userId);
        answer.addProperty("key", credentials.has("key") ? credentials.get("key").getAsString() : "");
        answer.addProperty("type", credentials.get("type").getAsString());
        return answer;
    }

    JsonObject login(JsonObject body)
    {
        String id = credentialId(body);
        if (id == null)
        {
            return status(INVALID_REQUEST, "credentials missing");
        }
        String userId = users.get(id);
        if (userId == null)
        {
            return status(NOT_FOUND, "no user for these credentials");
        }
        JsonObject answer = status(OK, "OK");
        answer.add("token_set", tokenSet(userId));
        answer.addProperty("user_id", userId);
        answer.addProperty("csr_id", "csr-" + userId.substring(0, 8));
        return answer;
    }

    JsonObject refresh(String refreshToken)
    {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null)
        {
            return status(NEED_AUTHENTICATION, "unknown refresh token");
        }
        JsonObject answer = status(OK, "OK");
        answer.add("token_set", tokenSet(userId));
        return answer;
    }

    JsonObject logout(JsonObject body)
    {
        String secure = body.has("secure_token") ? body.get("secure_token").getAsString() : null;
        String userId = secure == null ? null : secureTokens.remove(secure);
        if (body.has("refresh_token"))
        {
            refreshTokens.remove(body.get("refresh_token").getAsString());
        }
        return userId == null ? status(NEED_AUTHENTICATION, "not signed in") : status(OK, "OK");
    }

    JsonObject addCredentials(JsonObject body)
    {
        String secure = body.has("secure_token") ? body.get("secure_token").getAsString() : null;
        String userId = secure == null ? null : secureTokens.get(secure);
        if (userId == null)
        {
            return status(NEED_AUTHENTICATION, "not signed in");
        }
        String id = credentialId(body);
        if (id == null)
        {
            return status(INVALID_REQUEST, "credentials missing");
        }
        String owner = users.putIfAbsent(id, userId);
        if (owner != null && !owner.equals(userId))
        {
            return status(USER_ALREADY_EXIST, "credentials belong to another user");
        }
        JsonObject answer = status(OK, "OK");
        answer.add("token_set", tokenSet(userId));
        answer.addProperty("user_id", userId);
        answer.addProperty("csr_id", "csr-" + userId.substring(0, 8));
        return answer;
    }

    /**
     * Fresh records come back as inserted records with a sync id; updated records come back as
     * updated. The server time becomes the latest sync timestamp.
     */
    JsonObject sync(JsonObject body)
    {
        String type = body.has("type") ? body.get("type").getAsString() : null;
        if (type == null)
        {
            return status(INVALID_REQUEST, "type missing");
        }
        long now = System.currentTimeMillis();
        JsonArray inserted = new JsonArray();
        if (body.has("fresh_records") && body.get("fresh_records").isJsonArray())
        {
            for (JsonElement element : body.getAsJsonArray("fresh_records"))
            {
                JsonObject record = element.getAsJsonObject().deepCopy();
                String original = record.has("original_id") ? record.get("original_id").getAsString() : "";
                record.addProperty("original_id", original);
                record.addProperty("sync_id", UUID.randomUUID().toString());
                record.addProperty("modified_utc_timestamp", now);
                inserted.add(record);
            }
        }
        JsonArray updated = new JsonArray();
        if (body.has("updated_records") && body.get("updated_records").isJsonArray())
        {
            for (JsonElement element : body.getAsJsonArray("updated_records"))
            {
                JsonObject record = element.getAsJsonObject().deepCopy();
                record.addProperty("modified_utc_timestamp", now);
                updated.add(record);
            }
        }
        String user = body.has("secure_token") ? secureTokens.get(body.get("secure_token").getAsString()) : null;
        if (user != null)
        {
            JsonObject kept = synced.computeIfAbsent(user, u -> new JsonObject());
            kept.addProperty(type, inserted.size() + updated.size());
        }
        JsonObject answer = status(OK, "OK");
        answer.addProperty("type", type);
        answer.addProperty("latest_sync_timestamp", now);
        answer.add("inserted_records", inserted);
        answer.add("updated_records", updated);
        return answer;
    }

    JsonObject importClientData(JsonObject body)
    {
        int count = body.has("translated_data") && body.get("translated_data").isJsonArray()
                ? body.getAsJsonArray("translated_data").size() : 0;
        return status(OK, "imported " + count);
    }
}
