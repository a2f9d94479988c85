/*
 * Holds a pinch-zoom analytics event (the screen shown, the zoom level and the map centre) and
 * maps it to and from JSON. fromJsonPacket sets each absent number to -1 and an absent screen to
 * null. toJsonPacket always writes all four keys, sending a null screen as "".
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PinchZoomLog extends UserLogEvent {
    /*
    {
     "display_screen": "name of screen",
     "zoom_level": "zoom level",
     "centroid_lat": "latitude of center",
     "centroid_lon": "longitude of center"
    }
    */

    public String displayScreen;
    /**
     * Read through getDouble and narrowed to float, so digits beyond float precision are dropped
     * when the packet is parsed.
     */
    public float zoomLevel;
    public double centroidLat;
    public double centroidLon;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("display_screen")) {
            this.displayScreen = packet.getString("display_screen");
        } else {
            this.displayScreen = null;
        }

        if (packet.has("zoom_level")) {
            this.zoomLevel = (float) packet.getDouble("zoom_level");
        } else {
            this.zoomLevel = -1;
        }

        if (packet.has("centroid_lat")) {
            this.centroidLat = packet.getDouble("centroid_lat");
        } else {
            this.centroidLat = -1;
        }

        if (packet.has("centroid_lon")) {
            this.centroidLon = packet.getDouble("centroid_lon");
        } else {
            this.centroidLon = -1;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PINCH_ZOOM.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PinchZoom.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {

            packet.put("display_screen", displayScreen == null ? "" : displayScreen);

            // Zoom and the coordinates are written without a finiteness check, so -1 defaults are
            // sent as -1.0. A NaN or infinite value makes put throw, and the keys after it are
            // left out of the returned packet.
            packet.put("zoom_level", zoomLevel);

            packet.put("centroid_lat", centroidLat);

            packet.put("centroid_lon", centroidLon);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
