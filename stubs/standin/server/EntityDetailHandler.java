/*
 * Part of the stand-in server: entity detail ({ENTITY}/entity/v4/detail/json?entity_id=id1,id2
 * &detail_level=&facet=), over stubs/data/places.json: the places and addresses with those ids,
 * in the order asked, a rated place with its ratings (its rating facet); ids that name nothing are
 * left out, and none found is UNKNOWN_ENTITY.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntityDetailHandler implements HttpHandler
{
    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        long start = System.currentTimeMillis();
        try
        {
            String ids = StandInServer.Request.of(exchange).query.getOrDefault("entity_id", "");
            JSONArray results = new JSONArray();
            for (String id : ids.split(","))
            {
                JSONObject entity = id.isEmpty() ? null : EntityPlaces.entityById(id.trim());
                entity = EntityPlaces.withDetailFacets(entity);
                if (entity != null)
                {
                    results.put(entity);
                }
            }
            JSONObject json = results.length() > 0 ? EntityPlaces.response(EntityPlaces.OK, "OK", start)
                    : EntityPlaces.response(EntityPlaces.UNKNOWN_ENTITY, "UNKNOWN_ENTITY", start);
            json.put("results", results);
            StandInServer.send(exchange, 200, "application/json", json.toString());
        }
        catch (JSONException e)
        {
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }
}
