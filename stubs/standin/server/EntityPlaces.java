/*
 * Part of the stand-in server: the places and street addresses of stubs/data/places.json that the
 * entity endpoints ({ENTITY}/entity/v4/<op>/json) answer from, and the v4 JSON that the app's
 * entity model (com.fenvovel.entity.service.model.v4, read by Gson with lower_case_with_underscores
 * names) parses: entities of type "place" or "address", addresses with geo_coordinates, a rated
 * place's rating facet in the detail answer, and the status / reference_id / response_time of
 * every response.
 */
package standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EntityPlaces
{
    /** Status codes of the entity service (the app's StatusCode). */
    static final String OK = "12200";
    static final String ZERO_RESULTS = "12204";
    static final String INVALID_REQUEST = "12400";
    static final String UNKNOWN_ENTITY = "12404";

    private static JSONObject data;

    private EntityPlaces()
    {
    }

    static synchronized JSONObject data() throws IOException, JSONException
    {
        if (data == null)
        {
            File file = new File(System.getProperty("standin.data", "stubs/data"), "places.json");
            data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return data;
    }

    static List<JSONObject> places() throws IOException, JSONException
    {
        return list(data().getJSONArray("places"));
    }

    /** The street addresses of the data file, each with its id "A<index>". */
    static List<JSONObject> addresses() throws IOException, JSONException
    {
        List<JSONObject> all = list(data().getJSONArray("addresses"));
        for (int i = 0; i < all.size(); i++)
        {
            all.get(i).put("id", "A" + i);
        }
        return all;
    }

    static List<JSONObject> list(JSONArray array) throws JSONException
    {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
        {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    static String categoryName(String id) throws IOException, JSONException
    {
        for (JSONObject category : list(data().getJSONArray("categories")))
        {
            if (category.getString("id").equals(id))
            {
                return category.getString("name");
            }
        }
        return id;
    }

    /** "lat,lon" as the app sends a location; null when absent or not two numbers. */
    static double[] parseLocation(String text)
    {
        if (text == null || text.isEmpty())
        {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2)
        {
            return null;
        }
        try
        {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2)
    {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distanceMeters(double[] from, JSONObject address) throws JSONException
    {
        return distanceMeters(from[0], from[1], address.getDouble("lat"), address.getDouble("lon"));
    }

    /** Decodes an encoded polyline (1e-5 degrees, as the app's PolylineUtils writes it). */
    static List<double[]> decodePolyline(String encoded)
    {
        List<double[]> points = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lon = 0;
        while (encoded != null && index < encoded.length())
        {
            long[] value = new long[2];
            for (int k = 0; k < 2; k++)
            {
                long result = 0;
                int shift = 0;
                int b;
                do
                {
                    b = encoded.charAt(index++) - 63;
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                }
                while (b >= 0x20 && index < encoded.length());
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lon += value[1];
            points.add(new double[] {lat / 1e5, lon / 1e5});
        }
        return points;
    }

    /** "125 1st St": house number and street. */
    static String firstLine(JSONObject address) throws JSONException
    {
        return address.getString("house_number") + " " + address.getString("street");
    }

    /** "San Francisco, CA 94101". */
    static String lastLine(JSONObject address) throws JSONException
    {
        return address.getString("city") + ", " + address.getString("state") + " " + address.getString("postal_code");
    }

    /** The v4 Address JSON (EntityAddress) of a data file address. */
    static JSONObject addressJson(JSONObject address) throws JSONException
    {
        String street = address.getString("street");
        int space = street.lastIndexOf(' ');
        JSONObject streetJson = new JSONObject();
        streetJson.put("body", space < 0 ? street : street.substring(0, space));
        if (space >= 0)
        {
            streetJson.put("type", street.substring(space + 1));
        }
        streetJson.put("formatted_name", street);

        JSONObject json = new JSONObject();
        json.put("formatted_address", firstLine(address) + ", " + lastLine(address));
        json.put("house_number", address.getString("house_number"));
        json.put("street", streetJson);
        json.put("city", address.getString("city"));
        json.put("state", address.getString("state"));
        json.put("postal_code", address.getString("postal_code"));
        json.put("country", address.getString("country"));
        json.put("geo_coordinates", new JSONObject().put("latitude", address.getDouble("lat")).put("longitude", address.getDouble("lon")));
        return json;
    }

    /** A v4 Entity of type place; distance in meters when a location is given. */
    static JSONObject placeEntity(JSONObject place, double[] from) throws IOException, JSONException
    {
        JSONObject address = place.getJSONObject("address");
        JSONArray categories = new JSONArray();
        JSONArray ids = place.getJSONArray("categories");
        for (int i = 0; i < ids.length(); i++)
        {
            categories.put(new JSONObject().put("id", ids.getString(i)).put("name", categoryName(ids.getString(i))));
        }
        JSONObject placeJson = new JSONObject();
        placeJson.put("name", place.getString("name"));
        placeJson.put("website", website(place));
        placeJson.put("address", new JSONArray().put(addressJson(address)));
        placeJson.put("category", categories);
        placeJson.put("phone", new JSONArray().put(new JSONObject().put("name", "Phone").put("value", place.getString("phone"))));
        placeJson.put("phone_numbers", new JSONArray().put(new JSONObject().put("type", "main").put("number", place.getString("phone"))));

        JSONObject entity = new JSONObject();
        entity.put("id", place.getString("id"));
        entity.put("type", "place");
        entity.put("place", placeJson);
        if (from != null)
        {
            entity.put("distance", (int) Math.round(distanceMeters(from, address)));
        }
        return entity;
    }

    /** The place's website of the data file as the v4 website list (name and value); null when it has none. */
    static JSONArray website(JSONObject place) throws JSONException
    {
        return place.has("website") ? new JSONArray().put(new JSONObject().put("name", "Website").put("value", place.getString("website"))) : null;
    }

    /**
     * The entity with the place's ratings of the data file as its rating facet (Facet.rating, each a
     * FacetRating), as the detail answer gives them (the app asks it for facet=rating, or for all);
     * an unrated place's entity stays as it is.
     */
    static JSONObject withRatings(JSONObject entity, JSONObject place) throws JSONException
    {
        JSONArray ratings = place.optJSONArray("ratings");
        if (ratings != null)
        {
            JSONArray rating = new JSONArray();
            for (JSONObject r : list(ratings))
            {
                rating.put(new JSONObject().put("source", r.getString("source")).put("average_rating", r.getDouble("average"))
                        .put("total_count", r.getInt("count")).put("url", r.getString("url")));
            }
            entity.put("facets", new JSONObject().put("rating", rating));
            entity.put("available_facets", new JSONArray().put("rating"));
        }
        return entity;
    }

    /** The place of the data file with this id; null when there is none. */
    static JSONObject place(String id) throws IOException, JSONException
    {
        for (JSONObject place : places())
        {
            if (place.getString("id").equals(id))
            {
                return place;
            }
        }
        return null;
    }

    /**
     * The fuel grade that one of the categories asks for (a category's grades: 702 Regular, 703
     * Plus, 704 Premium, 705 Diesel, as the gas list's tabs search them); null when none does.
     */
    static String grade(List<String> categories) throws IOException, JSONException
    {
        for (JSONObject category : list(data().getJSONArray("categories")))
        {
            JSONObject grades = category.optJSONObject("grades");
            for (String id : categories)
            {
                if (grades != null && grades.has(id))
                {
                    return grades.getString(id);
                }
            }
        }
        return null;
    }

    /** The place's price of the grade; MAX_VALUE when it sells no such grade (or is no station). */
    static double gasPrice(JSONObject place, String grade) throws JSONException
    {
        JSONArray prices = place == null ? null : place.optJSONArray("gas_prices");
        for (int i = 0; prices != null && i < prices.length(); i++)
        {
            if (prices.getJSONObject(i).getString("grade").equals(grade))
            {
                return prices.getJSONObject(i).getDouble("price");
            }
        }
        return Double.MAX_VALUE;
    }

    /** The entity's facets, made empty when it has none yet. */
    static JSONObject facets(JSONObject entity) throws JSONException
    {
        if (!entity.has("facets"))
        {
            entity.put("facets", new JSONObject());
        }
        return entity.getJSONObject("facets");
    }

    /**
     * The entity with the station's gas prices of the data file as its gas_price facet
     * (Facet.gasPrice, each a Price: label and type the grade, amount in USD, last_update_time in
     * epoch milliseconds, updated_hours_ago hours before now), the asked grade's price first (in
     * the data file's order when grade is null); a place that sells no gas stays as it is.
     */
    static JSONObject withGasPrices(JSONObject entity, JSONObject place, String grade) throws JSONException
    {
        JSONArray prices = place.optJSONArray("gas_prices");
        if (prices != null)
        {
            List<JSONObject> gasPrice = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JSONObject p : list(prices))
            {
                JSONObject price = new JSONObject().put("label", p.getString("grade")).put("type", p.getString("grade"))
                        .put("amount", p.getDouble("price")).put("currency", "USD")
                        .put("last_update_time", now - p.getLong("updated_hours_ago") * 3600000L);
                gasPrice.add(p.getString("grade").equals(grade) ? 0 : gasPrice.size(), price);
            }
            facets(entity).put("gas_price", new JSONArray(gasPrice));
        }
        return entity;
    }

    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * The entity with the place's summary as its overview facet (FacetOverview.summary) and its
     * weekly hours as its open_hours facet (regular_open_hours: a period per day, day "0" Sunday to
     * "6" Saturday, with one open time from/to such as "7:00AM"; a day "closed" is 0:00AM to 0:00AM
     * and "24 hours" 0:00AM to 11:59PM, as the app reads them); a place without them stays as it is.
     */
    static JSONObject withOverviewAndHours(JSONObject entity, JSONObject place) throws JSONException
    {
        if (place.has("summary"))
        {
            facets(entity).put("overview", new JSONObject().put("summary", place.getString("summary")));
        }
        JSONObject hours = place.optJSONObject("hours");
        if (hours != null)
        {
            JSONArray periods = new JSONArray();
            for (int day = 0; day < DAYS.length; day++)
            {
                String text = hours.getString(DAYS[day]);
                String[] fromTo = text.equals("closed") ? new String[] {"0:00AM", "0:00AM"}
                        : text.equals("24 hours") ? new String[] {"0:00AM", "11:59PM"} : text.split("-");
                periods.put(new JSONObject().put("day", String.valueOf(day)).put("open_times",
                        new JSONArray().put(new JSONObject().put("from", fromTo[0]).put("to", fromTo[1]))));
            }
            facets(entity).put("open_hours", new JSONObject().put("regular_open_hours", periods));
        }
        return entity;
    }

    /** A place entity of the detail answer with its facets of the data file: every gas price, overview, hours. */
    static JSONObject withDetailFacets(JSONObject entity) throws IOException, JSONException
    {
        JSONObject place = entity == null ? null : place(entity.getString("id"));
        return place == null ? entity : withOverviewAndHours(withGasPrices(entity, place, null), place);
    }

    /** A v4 Entity of type address. */
    static JSONObject addressEntity(JSONObject address, double[] from) throws JSONException
    {
        JSONObject entity = new JSONObject();
        entity.put("id", address.getString("id"));
        entity.put("type", "address");
        entity.put("address", addressJson(address));
        if (from != null)
        {
            entity.put("distance", (int) Math.round(distanceMeters(from, address)));
        }
        return entity;
    }

    /** The place or address with this id, as an entity; null when there is none. */
    static JSONObject entityById(String id) throws IOException, JSONException
    {
        for (JSONObject place : places())
        {
            if (place.getString("id").equals(id))
            {
                return withRatings(placeEntity(place, null), place);
            }
        }
        for (JSONObject address : allAddresses())
        {
            if (address.getString("id").equals(id))
            {
                return addressEntity(address, null);
            }
        }
        return null;
    }

    /** The street addresses and the addresses of the places, for address search and rgc. */
    static List<JSONObject> allAddresses() throws IOException, JSONException
    {
        List<JSONObject> all = addresses();
        for (JSONObject place : places())
        {
            JSONObject address = new JSONObject(place.getJSONObject("address").toString());
            address.put("id", "A" + place.getString("id"));
            all.add(address);
        }
        return all;
    }

    /** The address nearest to the point. */
    static JSONObject nearestAddress(double[] at) throws IOException, JSONException
    {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JSONObject address : allAddresses())
        {
            double d = distanceMeters(at, address);
            if (d < bestDistance)
            {
                best = address;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * Whether the place answers the text: its name holds it, or one of its categories (id or
     * name) holds it or is held by it ("coffee" finds the coffee shops, "coffee shop" too).
     */
    static boolean matches(JSONObject place, String text) throws IOException, JSONException
    {
        String q = text.toLowerCase(Locale.US).trim();
        if (q.isEmpty())
        {
            return false;
        }
        if (place.getString("name").toLowerCase(Locale.US).contains(q))
        {
            return true;
        }
        JSONArray ids = place.getJSONArray("categories");
        for (int i = 0; i < ids.length(); i++)
        {
            String id = ids.getString(i).toLowerCase(Locale.US);
            String name = categoryName(ids.getString(i)).toLowerCase(Locale.US);
            if (id.contains(q) || name.contains(q) || q.contains(id))
            {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the place's categories, or an alias id of one (a fuel grade of gas), is asked for. */
    static boolean inCategories(JSONObject place, List<String> categories) throws IOException, JSONException
    {
        JSONArray ids = place.getJSONArray("categories");
        for (int i = 0; i < ids.length(); i++)
        {
            if (categories.contains(ids.getString(i)))
            {
                return true;
            }
            for (JSONObject category : list(data().getJSONArray("categories")))
            {
                JSONArray aliases = category.optJSONArray("aliases");
                if (category.getString("id").equals(ids.getString(i)) && aliases != null)
                {
                    for (int k = 0; k < aliases.length(); k++)
                    {
                        if (categories.contains(aliases.getString(k)))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        // the app sends a picked suggestion's query as its category id (addBackendSuggestions):
        // an entry that is no category's id or alias is read as text
        Set<String> known = new HashSet<>();
        for (JSONObject category : list(data().getJSONArray("categories")))
        {
            known.add(category.getString("id"));
            JSONArray aliases = category.optJSONArray("aliases");
            for (int k = 0; aliases != null && k < aliases.length(); k++)
            {
                known.add(aliases.getString(k));
            }
        }
        for (String entry : categories)
        {
            if (!known.contains(entry) && matches(place, entry))
            {
                return true;
            }
        }
        return false;
    }

    /** status, reference_id and response_time of a response. */
    static JSONObject response(String code, String message, long startMillis) throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("status", new JSONObject().put("code", code).put("message", message));
        json.put("reference_id", UUID.randomUUID().toString());
        json.put("response_time", System.currentTimeMillis() - startMillis);
        return json;
    }

    static int intParam(String value, int fallback)
    {
        try
        {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return fallback;
        }
    }
}
