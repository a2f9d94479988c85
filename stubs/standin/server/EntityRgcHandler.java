/*
 * Part of the stand-in server: reverse geocoding ({ENTITY}/entity/v4/rgc/json?location=lat,lon),
 * over stubs/data/places.json: the address nearest to the location, as an entity of type address
 * with its distance in meters.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntityRgcHandler implements HttpHandler
{
    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        long start = System.currentTimeMillis();
        try
        {
            double[] location = EntityPlaces.parseLocation(StandInServer.Request.of(exchange).query.get("location"));
            JSONObject json;
            if (location == null)
            {
                json = EntityPlaces.response(EntityPlaces.INVALID_REQUEST, "location is required as lat,lon", start);
            }
            else
            {
                json = EntityPlaces.response(EntityPlaces.OK, "OK", start);
                json.put("results", new JSONArray().put(EntityPlaces.addressEntity(EntityPlaces.nearestAddress(location), location)));
            }
            StandInServer.send(exchange, 200, "application/json", json.toString());
        }
        catch (JSONException e)
        {
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }
}
