/*
 * Part of the stand-in server: driving search ({ENTITY}/entity/v4/driving_search/json, POST of the
 * app's EntityDtsRequest JSON: category or brand, location and a route of edges with encoded
 * shape_points), over stubs/data/places.json. The places of the category (or whose name holds the
 * brand) within 500 m of the route come back in the order they lie ahead along it: drive_distance
 * is the route length up to the nearest shape point, detour_distance the way from there to the
 * place; edge_results name, per edge, the places reached from it. One page of limit from offset.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntityDrivingSearchHandler implements HttpHandler
{
    private static final double MAX_DETOUR_METERS = 500;

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        long start = System.currentTimeMillis();
        try
        {
            JSONObject request = new JSONObject(StandInServer.Request.of(exchange).bodyText());
            String category = request.optString("category", "");
            String brand = request.optString("brand", "").toLowerCase(Locale.US);
            int offset = request.optInt("offset", 0);
            int limit = request.optInt("limit", 0) > 0 ? request.optInt("limit") : 10;

            // The route's shape points, each with its edge and the route length up to it.
            List<double[]> points = new ArrayList<>();
            List<JSONObject> pointEdges = new ArrayList<>();
            List<Double> along = new ArrayList<>();
            JSONObject route = request.optJSONObject("route");
            JSONArray edges = route == null ? null : route.optJSONArray("edges");
            double length = 0;
            for (int i = 0; edges != null && i < edges.length(); i++)
            {
                JSONObject edge = edges.optJSONObject(i);
                if (edge == null)
                {
                    continue;
                }
                for (double[] point : EntityPlaces.decodePolyline(edge.optString("shape_points", null)))
                {
                    if (!points.isEmpty())
                    {
                        // points every 50 m or so along the segment, so a place beside a long
                        // segment is measured to the road, not to its ends
                        double[] last = points.get(points.size() - 1);
                        double segment = EntityPlaces.distanceMeters(last[0], last[1], point[0], point[1]);
                        int steps = (int) Math.ceil(segment / 50.0);
                        for (int k = 1; k < steps; k++)
                        {
                            double f = (double) k / steps;
                            points.add(new double[] {last[0] + (point[0] - last[0]) * f, last[1] + (point[1] - last[1]) * f});
                            pointEdges.add(edge);
                            along.add(length + segment * f);
                        }
                        length += segment;
                    }
                    points.add(point);
                    pointEdges.add(edge);
                    along.add(length);
                }
            }
            JSONObject at = request.optJSONObject("location");
            double[] location = at == null ? null : new double[] {at.optDouble("latitude"), at.optDouble("longitude")};

            List<Object[]> found = new ArrayList<>();
            for (JSONObject place : EntityPlaces.places())
            {
                boolean hit = !category.isEmpty() ? EntityPlaces.matches(place, category)
                        : !brand.isEmpty() && place.getString("name").toLowerCase(Locale.US).contains(brand);
                if (!hit || points.isEmpty())
                {
                    continue;
                }
                int nearest = -1;
                double detour = Double.MAX_VALUE;
                for (int i = 0; i < points.size(); i++)
                {
                    double d = EntityPlaces.distanceMeters(points.get(i), place.getJSONObject("address"));
                    if (d < detour)
                    {
                        detour = d;
                        nearest = i;
                    }
                }
                if (detour <= MAX_DETOUR_METERS)
                {
                    found.add(new Object[] {place, along.get(nearest), detour, pointEdges.get(nearest)});
                }
            }
            found.sort((a, b) -> Double.compare((Double) a[1] + (Double) a[2], (Double) b[1] + (Double) b[2]));

            JSONArray entities = new JSONArray();
            JSONArray edgeResults = new JSONArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++)
            {
                Object[] hit = found.get(i);
                JSONObject place = (JSONObject) hit[0];
                JSONObject entity = EntityPlaces.placeEntity(place, location);
                entity.put("distance", (int) Math.round((Double) hit[1] + (Double) hit[2]));
                entities.put(entity);
                JSONObject edgeEntity = new JSONObject().put("entity_id", place.getString("id"))
                        .put("drive_distance", (double) Math.round((Double) hit[1])).put("detour_distance", (double) Math.round((Double) hit[2]));
                edgeResults.put(new JSONObject().put("edge", hit[3]).put("edge_entities", new JSONArray().put(edgeEntity)));
            }

            JSONObject json = EntityPlaces.response(entities.length() > 0 ? EntityPlaces.OK : EntityPlaces.ZERO_RESULTS,
                    entities.length() > 0 ? "OK" : "ZERO_RESULTS", start);
            json.put("entity_results", entities);
            json.put("edge_results", edgeResults);
            json.put("has_more", offset + limit < found.size());
            StandInServer.send(exchange, 200, "application/json", json.toString());
        }
        catch (JSONException e)
        {
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }
}
