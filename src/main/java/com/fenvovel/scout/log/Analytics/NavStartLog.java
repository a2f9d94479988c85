/*
 * Logs the start of navigation: origin and destination coordinates, planned distance and duration,
 * and route and parent route ids, all converted to and from JSON. A missing parent route travels
 * as a JSON null rather than as an empty string, and both methods handle that case.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log for navigation start.
 */
public class NavStartLog extends LogEvent {

    /**
     * The origin latitude for the route.
     */
    public double originLat;
    /**
     * The origin longitude for the route.
     */
    public double originLon;
    /**
     * The dest latitude for the route.
     */
    public double destLat;
    /**
     * The dest longitude for the route.
     */
    public double destLon;
    /**
     * The distance from origin to dest
     */
    public double distance;
    /**
     * The duration from origin to dest
     */
    public double duration;
    public String routeId;
    public String parentRouteId;

    public NavStartLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // Absent numeric keys read as 0, so a missing coordinate becomes 0.
        destLat = jsonObject.has("dest_lat") ? jsonObject.getDouble("dest_lat") : 0;
        destLon = jsonObject.has("dest_lon") ? jsonObject.getDouble("dest_lon") : 0;
        distance = jsonObject.has("distance") ? jsonObject.getDouble("distance") : 0;
        duration = jsonObject.has("duration") ? jsonObject.getDouble("duration") : 0;
        routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // gives a null parentRouteId.
        parentRouteId = !jsonObject.isNull("parent_route_id") ? jsonObject.getString("parent_route_id") : null;
        originLat = jsonObject.has("origin_lat") ? jsonObject.getDouble("origin_lat") : 0;
        originLon = jsonObject.has("origin_lon") ? jsonObject.getDouble("origin_lon") : 0;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // put throws a JSONException for a NaN or infinite double, and this method lets it
        // propagate.
        json.put("dest_lat", destLat);
        json.put("dest_lon", destLon);
        json.put("distance", distance);
        json.put("duration", duration);
        if (routeId == null) {
            routeId = "";
        }
        json.put("route_id", routeId);

        // TextUtils.isEmpty treats null and "" alike, so both are written as a JSON null, and a
        // round trip turns an empty parentRouteId into null.
        if (!TextUtils.isEmpty(parentRouteId)) {
            json.put("parent_route_id", parentRouteId);
        } else {
            json.put("parent_route_id", JSONObject.NULL);
        }
        json.put("origin_lat", originLat);
        json.put("origin_lon", originLon);
        return json;
    }
}
