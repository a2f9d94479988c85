/*
 * Records a double-tap zoom with the screen shown, the resulting zoom level and the map centroid
 * coordinates, under DOUBLE_TAP_ZOOM. fromJsonPacket fills in defaults for missing keys, and
 * toJsonPacket writes all four keys.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleTapZoomLog extends UserLogEvent {
    public String displayScreen;
    public float zoomLevel;
    public double centroidLat;
    public double centroidLon;

    public DoubleTapZoomLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        displayScreen = packet.has("display_screen") ? packet.getString("display_screen") : null;
        // The zoom is read as a double, so a stored 12.5 reads back as 12.5. An absent zoom reads as
        // -1.
        zoomLevel = packet.has("zoom_level") ? (float) packet.getDouble("zoom_level") : -1;
        // A missing centroid reads as -1 for each coordinate, and toJsonPacket then sends it as
        // -1.
        centroidLat = packet.has("centroid_lat") ? packet.getDouble("centroid_lat") : -1;
        centroidLon = packet.has("centroid_lon") ? packet.getDouble("centroid_lon") : -1;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.DOUBLE_TAP_ZOOM.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.DoubleTapZoom.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("display_screen", null == displayScreen ? "" : displayScreen);
            // The float widens to double for put. A NaN or infinite zoom or coordinate makes put
            // throw, and the catch returns the packet without that key or any key after it.
            root.put("zoom_level", zoomLevel);
            root.put("centroid_lat", centroidLat);
            root.put("centroid_lon", centroidLon);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
