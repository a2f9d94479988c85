/*
 * Part of the stand-in server: entity search ({ENTITY}/entity/v4/search/json?query=&location=lat,lon
 * &route=&f.cat.list=&f.radius=&offset=&limit=&context=&sort=&intent=), over stubs/data/places.json.
 * A text query finds the places whose name or category holds it (f.cat.list alone finds the places
 * of those categories); the query the app's entity search DSL writes ({"address_search_query":...}
 * or {"rgc_search_query":...}) finds addresses. Results are nearest first from the location (or
 * from the route, when one is given), within f.radius meters when set, one page of limit (10)
 * from offset; a "next-page" action URL carries the context of the next page. A text query's
 * metadata.query_resolution says how it was read (what, categories, search location).
 * A recommendation (intent=recommendation, no text, no category) finds every place within f.radius;
 * a text query that finds nothing answers the place names one or two letters off it as suggestions.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntitySearchHandler implements HttpHandler
{
    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        long start = System.currentTimeMillis();
        Map<String, String> params = new LinkedHashMap<>(StandInServer.Request.of(exchange).query);
        try
        {
            // A page context stands for the search it continues, at its next offset.
            String context = params.get("context");
            if (context != null && !context.isEmpty())
            {
                params = decodeContext(context);
            }
            String query = params.getOrDefault("query", "");
            double[] location = EntityPlaces.parseLocation(params.get("location"));
            List<double[]> route = EntityPlaces.decodePolyline(params.get("route"));
            List<String> categories = new ArrayList<>();
            String catList = params.get("f.cat.list");
            if (catList != null && !catList.isEmpty())
            {
                categories.addAll(Arrays.asList(catList.split(",")));
            }
            int radius = EntityPlaces.intParam(params.get("f.radius"), 0);
            int offset = EntityPlaces.intParam(params.get("offset"), 0);
            int limit = EntityPlaces.intParam(params.get("limit"), 10);
            // a recommendation (no text, no category) asks for the places around, within its radius
            boolean recommendation = "recommendation".equals(params.get("intent")) && query.trim().isEmpty() && categories.isEmpty();

            List<JSONObject> found = new ArrayList<>();
            List<Double> distances = new ArrayList<>();
            if (query.trim().startsWith("{"))
            {
                searchAddresses(new JSONObject(query.trim()), location, found, distances);
            }
            else
            {
                for (JSONObject place : EntityPlaces.places())
                {
                    boolean hit = categories.isEmpty() ? EntityPlaces.matches(place, query)
                            : EntityPlaces.inCategories(place, categories) && (query.trim().isEmpty() || EntityPlaces.matches(place, query));
                    if (!hit && !recommendation)
                    {
                        continue;
                    }
                    double d = distanceFrom(place.getJSONObject("address"), location, route);
                    if (radius > 0 && d > radius)
                    {
                        continue;
                    }
                    found.add(EntityPlaces.placeEntity(place, location));
                    distances.add(d);
                }
                // a free-text address as the app joins it online ("126 1st St,San Francisco,CA"):
                // the first part is the first line, the second the city
                String[] parts = query.split(",");
                if (found.isEmpty() && categories.isEmpty() && parts.length > 1)
                {
                    searchAddresses(new JSONObject().put("address_search_query", new JSONObject().put("line", new JSONArray()
                            .put(new JSONObject().put("type", "first_line").put("text", parts[0]))
                            .put(new JSONObject().put("type", "last_line").put("text", parts[1])))), location, found, distances);
                }
            }

            // nearest first
            Integer[] order = new Integer[found.size()];
            for (int i = 0; i < order.length; i++)
            {
                order[i] = i;
            }
            Arrays.sort(order, (a, b) -> Double.compare(distances.get(a), distances.get(b)));

            // gas prices: each station with the asked grade's price first in its gas_price facet;
            // sort=price ranks by that grade's price, cheapest first (nearest first at a price)
            String grade = EntityPlaces.grade(categories);
            List<Double> prices = new ArrayList<>();
            for (JSONObject entity : found)
            {
                JSONObject place = EntityPlaces.place(entity.getString("id"));
                prices.add(EntityPlaces.gasPrice(place, grade));
                if (place != null)
                {
                    EntityPlaces.withGasPrices(entity, place, grade);
                }
            }
            if ("price".equals(params.get("sort")))
            {
                Arrays.sort(order, (a, b) -> Double.compare(prices.get(a), prices.get(b)));
            }

            JSONArray results = new JSONArray();
            for (int i = offset; i < Math.min(order.length, offset + limit); i++)
            {
                results.put(found.get(order[i]));
            }
            boolean hasMore = offset + limit < order.length;
            // a text query that finds nothing: the names of the data file one or two letters off it
            JSONArray suggestions = results.length() == 0 && offset == 0 && categories.isEmpty() && !query.trim().startsWith("{")
                    ? didYouMean(query) : new JSONArray();
            boolean answered = results.length() > 0 || suggestions.length() > 0;

            JSONObject json = EntityPlaces.response(answered ? EntityPlaces.OK : EntityPlaces.ZERO_RESULTS,
                    answered ? "OK" : "ZERO_RESULTS", start);
            json.put("results", results);
            if (suggestions.length() > 0)
            {
                json.put("suggestions", suggestions);
            }
            json.put("has_more", hasMore);
            if (!query.trim().startsWith("{"))
            {
                // how the text query was read: what it asked for, in which categories, around where
                JSONObject resolution = new JSONObject().put("what", query.trim()).put("category", new JSONArray(categories));
                if (location != null)
                {
                    resolution.put("search_location", new JSONObject().put("latitude", location[0]).put("longitude", location[1]));
                }
                json.put("metadata", new JSONObject().put("query_resolution", resolution));
            }
            if (hasMore)
            {
                Map<String, String> next = new LinkedHashMap<>(params);
                next.put("offset", String.valueOf(offset + limit));
                json.put("action_urls", new JSONArray().put(new JSONObject().put("name", "next-page")
                        .put("value", exchange.getRequestURI().getPath() + "?context=" + encodeContext(next))));
            }
            StandInServer.send(exchange, 200, "application/json", json.toString());
        }
        catch (JSONException e)
        {
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }

    /** Distance in meters from the location, or from the nearest point of the route when given. */
    static double distanceFrom(JSONObject address, double[] location, List<double[]> route) throws JSONException
    {
        if (!route.isEmpty())
        {
            double best = Double.MAX_VALUE;
            for (double[] point : route)
            {
                best = Math.min(best, EntityPlaces.distanceMeters(point, address));
            }
            return best;
        }
        return location == null ? 0 : EntityPlaces.distanceMeters(location, address);
    }

    /**
     * "Did you mean": the place names of the data file within two letters (inserted, deleted or
     * changed) of the text, each a query suggestion (label and query).
     */
    static JSONArray didYouMean(String text) throws IOException, JSONException
    {
        String q = text.toLowerCase(Locale.US).trim();
        JSONArray suggestions = new JSONArray();
        for (JSONObject place : EntityPlaces.places())
        {
            String name = place.getString("name");
            if (!q.isEmpty() && editDistance(q, name.toLowerCase(Locale.US)) <= 2)
            {
                suggestions.put(new JSONObject().put("type", "query").put("label", name).put("query", name));
            }
        }
        return suggestions;
    }

    /** Levenshtein distance: the fewest letters inserted, deleted or changed to turn a into b. */
    static int editDistance(String a, String b)
    {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++)
        {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++)
        {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++)
            {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    /**
     * The entity search DSL: address_search_query lines ("125 1st St" / "San Francisco") find the
     * addresses whose first line holds the first and whose last line holds the second;
     * rgc_search_query finds the address nearest its location.
     */
    private static void searchAddresses(JSONObject dsl, double[] location, List<JSONObject> found, List<Double> distances)
            throws IOException, JSONException
    {
        JSONObject rgc = dsl.optJSONObject("rgc_search_query");
        if (rgc != null)
        {
            JSONObject at = rgc.getJSONObject("location");
            double[] point = {at.getDouble("lat"), at.getDouble("lon")};
            JSONObject nearest = EntityPlaces.nearestAddress(point);
            found.add(EntityPlaces.addressEntity(nearest, point));
            distances.add(EntityPlaces.distanceMeters(point, nearest));
            return;
        }
        JSONObject addressQuery = dsl.optJSONObject("address_search_query");
        if (addressQuery == null)
        {
            return;
        }
        String first = "";
        String second = "";
        JSONArray lines = addressQuery.optJSONArray("line");
        for (int i = 0; lines != null && i < lines.length(); i++)
        {
            JSONObject line = lines.getJSONObject(i);
            if ("first_line".equals(line.optString("type")))
            {
                first = line.optString("text").toLowerCase(Locale.US).trim();
            }
            else
            {
                second = line.optString("text").toLowerCase(Locale.US).trim();
            }
        }
        if (first.isEmpty() && second.isEmpty())
        {
            return;
        }
        for (JSONObject address : EntityPlaces.allAddresses())
        {
            boolean firstHit = first.isEmpty() || EntityPlaces.firstLine(address).toLowerCase(Locale.US).contains(first);
            boolean secondHit = second.isEmpty() || EntityPlaces.lastLine(address).toLowerCase(Locale.US).contains(second);
            if (firstHit && secondHit)
            {
                found.add(EntityPlaces.addressEntity(address, location));
                distances.add(location == null ? 0 : EntityPlaces.distanceMeters(location, address));
            }
        }
    }

    private static String encodeContext(Map<String, String> params)
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet())
        {
            if (sb.length() > 0)
            {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> decodeContext(String context)
    {
        Map<String, String> params = new LinkedHashMap<>();
        String text = new String(Base64.getUrlDecoder().decode(context), StandardCharsets.UTF_8);
        for (String pair : text.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
