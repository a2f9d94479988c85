/*
 * Part of the stand-in server: the weather endpoint ({WEATHER}/data/2.5/find?lat=&lon=&cnt=&units=).
 * Answers the stations of stubs/data/weather_stations.json nearest to the point, nearest first,
 * in the weather service's "find" JSON (list of coord, main.temp, weather[id, icon]).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherHandler implements HttpHandler
{
    private static JSONArray stations;

    static synchronized JSONArray stations() throws IOException, JSONException
    {
        if (stations == null)
        {
            File file = new File(System.getProperty("standin.data", "stubs/data"), "weather_stations.json");
            stations = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray("stations");
        }
        return stations;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        try
        {
            double lat = Double.parseDouble(request.query.get("lat"));
            double lon = Double.parseDouble(request.query.get("lon"));
            String count = request.query.get("cnt");
            int cnt = count == null || count.isEmpty() ? 10 : Integer.parseInt(count);
            boolean imperial = "imperial".equals(request.query.get("units"));

            JSONArray all = stations();
            List<JSONObject> sorted = new ArrayList<>();
            for (int i = 0; i < all.length(); i++)
            {
                sorted.add(all.getJSONObject(i));
            }
            sorted.sort((a, b) -> Double.compare(
                    distanceKm(lat, lon, a.optDouble("lat"), a.optDouble("lon")),
                    distanceKm(lat, lon, b.optDouble("lat"), b.optDouble("lon"))));

            JSONArray list = new JSONArray();
            for (JSONObject station : sorted.subList(0, Math.min(cnt, sorted.size())))
            {
                double tempC = station.getDouble("tempC");
                double temp = imperial ? tempC * 9.0 / 5.0 + 32.0 : tempC;
                JSONObject item = new JSONObject();
                item.put("id", station.getLong("id"));
                item.put("name", station.getString("name"));
                item.put("coord", new JSONObject().put("lat", station.getDouble("lat")).put("lon", station.getDouble("lon")));
                item.put("main", new JSONObject().put("temp", Math.round(temp * 100.0) / 100.0));
                item.put("weather", new JSONArray().put(new JSONObject()
                        .put("id", station.getInt("weatherId"))
                        .put("icon", station.getString("icon"))));
                list.put(item);
            }
            JSONObject body = new JSONObject();
            body.put("cod", "200");
            body.put("count", list.length());
            body.put("list", list);
            StandInServer.send(exchange, 200, "application/json", body.toString());
        }
        catch (JSONException | RuntimeException e)
        {
            StandInServer.send(exchange, 400, "application/json", "{\"cod\":\"400\",\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2)
    {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
