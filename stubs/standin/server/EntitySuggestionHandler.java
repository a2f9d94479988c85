/*
 * Part of the stand-in server: entity suggestions ({ENTITY}/entity/v4/suggestion/json?query=
 * &location=lat,lon&limit=&intent=around|city), over stubs/data/places.json. For "around": the
 * categories whose name or id starts with the typed text (type "query", to search that category)
 * and then the places that answer it (type "entity"), nearest first; for "city": the cities of the
 * data file that start with it. The location comes back as the search location of the metadata.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntitySuggestionHandler implements HttpHandler
{
    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        long start = System.currentTimeMillis();
        Map<String, String> params = StandInServer.Request.of(exchange).query;
        try
        {
            String query = params.getOrDefault("query", "").trim();
            String q = query.toLowerCase(Locale.US);
            double[] location = EntityPlaces.parseLocation(params.get("location"));
            int limit = EntityPlaces.intParam(params.get("limit"), 10);
            boolean city = "city".equals(params.get("intent"));

            JSONArray results = new JSONArray();
            if (!q.isEmpty() && city)
            {
                Set<String> cities = new LinkedHashSet<>();
                for (JSONObject address : EntityPlaces.allAddresses())
                {
                    String name = address.getString("city") + ", " + address.getString("state");
                    if (name.toLowerCase(Locale.US).startsWith(q))
                    {
                        cities.add(name);
                    }
                }
                for (String name : cities)
                {
                    results.put(new JSONObject().put("type", "query").put("label", name).put("query", name));
                }
            }
            else if (!q.isEmpty())
            {
                for (JSONObject category : EntityPlaces.list(EntityPlaces.data().getJSONArray("categories")))
                {
                    String name = category.getString("name");
                    if (name.toLowerCase(Locale.US).startsWith(q) || category.getString("id").startsWith(q))
                    {
                        results.put(new JSONObject().put("type", "query").put("label", name).put("query", name));
                    }
                }
                List<JSONObject> places = new ArrayList<>();
                for (JSONObject place : EntityPlaces.places())
                {
                    if (EntityPlaces.matches(place, query))
                    {
                        places.add(place);
                    }
                }
                if (location != null)
                {
                    places.sort((a, b) -> Double.compare(distance(location, a), distance(location, b)));
                }
                for (JSONObject place : places)
                {
                    results.put(new JSONObject().put("type", "entity").put("label", place.getString("name"))
                            .put("query", place.getString("name")).put("entity", EntityPlaces.placeEntity(place, location)));
                }
            }
            JSONArray page = new JSONArray();
            for (int i = 0; i < Math.min(limit, results.length()); i++)
            {
                page.put(results.get(i));
            }

            JSONObject json = EntityPlaces.response(page.length() > 0 ? EntityPlaces.OK : EntityPlaces.ZERO_RESULTS,
                    page.length() > 0 ? "OK" : "ZERO_RESULTS", start);
            json.put("results", page);
            if (location != null)
            {
                json.put("metadata", new JSONObject().put("query_resolution", new JSONObject().put("search_location",
                        new JSONObject().put("latitude", location[0]).put("longitude", location[1]))));
            }
            StandInServer.send(exchange, 200, "application/json", json.toString());
        }
        catch (JSONException e)
        {
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }

    private static double distance(double[] from, JSONObject place)
    {
        try
        {
            return EntityPlaces.distanceMeters(from, place.getJSONObject("address"));
        }
        catch (JSONException e)
        {
            return Double.MAX_VALUE;
        }
    }
}
