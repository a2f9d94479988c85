/*
 * Represents a route analytics event and converts it to and from JSON. It holds the trigger,
 * traffic vendors, origin and destination coordinates, the chosen place, distance, ETA, incidents,
 * and the search and route ids tied to the route. fromJsonPacket sets all twenty-two fields,
 * defaulting absent strings to null and absent numbers to 0. toJsonPacket always writes the
 * coordinates, distance, eta, number_of_incidents and route_position. It writes trigger,
 * share_eta, dest_type and parent_route_id as JSON null when empty, and adds the other strings
 * only when non-empty. A JSONException from put reaches the caller instead of being caught.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteLog extends UserLogEvent {
    /*
    {
    "trigger": ,
    "traffic_flow_vendor": ,
    "traffic_incident_vendor": ,
    "origin_lat": ORIGIN_LAT,
    "origin_lon": ORIGIN_LON,
    "dest_lat": DEST_LAT,
    "dest_lon": DEST_LON,
    "entity_id": "ENTITY ID OF THE SELECTED POI",
    "iid": iid of the selected POI (if existing),
    "distance": DISTANCE,
    "eta": ETA,
    "share_eta": share eta status,
    "number_of_incidents": NUMBER_OF_INCIDENTS,
    "route_position": POSITION_ON_ROUTE,
    "dest_type": ,
    "search_id": The search_id associated with this route
    "parent_search_id": The search_id associated with the parent route
    "parent_route_id": The parent route id
    "caused_by":
    }
    */
    public enum PlaceCategory {
        /**
         * The fields that hold such values are plain Strings, so this class does not restrict them
         * to the names in these enums.
         */
        HOME,
        WORK,
        POI,
        ADDRESS,
        RECENT,
        FAVORITE,
        MEETUP,
        COMMUTE_REPORT,
    }

    public enum ToggleState {
        ON,
        OFF
    }

    public enum RouteEventType {
        ROUTE_REQUEST,
        DEVIATION,
        WAYPOINT,
        RESUME_ROUTE,
        RESUME_FROM_WP,
        DETOUR,
        WAYPOINT_DELETED
    }

    public String trigger;
    public String trafficFlowVendor;
    public String trafficIncidentVendor;
    /**
     * Coordinates default to 0 when absent, so a missing origin reads as latitude 0, longitude 0
     * and is sent back as 0.0 rather than dropped.
     */
    public double originLat;
    public double originLon;
    public double destLat;
    public double destLon;
    public String entityId;
    public String iid;
    public double distance;
    public double eta;
    public String shareEta;
    /**
     * Read with getInt, which truncates a fractional JSON number; for example, 2.7 reads as 2.
     */
    public int numberOfIncidents;
    public double routePosition;
    public String destType;
    public String searchId;
    public String parentSearchId;
    public String parentRouteId;
    public String edgeId;
    public String causedBy;
    public String routeId;
    public String mode;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {

        // A key written as JSONObject.NULL still passes has(), so trigger, share_eta, dest_type
        // and parent_route_id also check isNull().
        if (packet.has("trigger") && !packet.isNull("trigger")) {
            this.trigger = packet.getString("trigger");
        } else {
            this.trigger = null;
        }

        // Unlike the four isNull-checked keys, toJsonPacket never writes this key or the other
        // plain-read keys as JSON null; it leaves them out when empty.
        if (packet.has("traffic_flow_vendor")) {
            this.trafficFlowVendor = packet.getString("traffic_flow_vendor");
        } else {
            this.trafficFlowVendor = null;
        }

        if (packet.has("traffic_incident_vendor")) {
            this.trafficIncidentVendor = packet.getString("traffic_incident_vendor");
        } else {
            this.trafficIncidentVendor = null;
        }

        if (packet.has("origin_lat")) {
            this.originLat = packet.getDouble("origin_lat");
        } else {
            this.originLat = 0;
        }

        if (packet.has("origin_lon")) {
            this.originLon = packet.getDouble("origin_lon");
        } else {
            this.originLon = 0;
        }

        if (packet.has("dest_lat")) {
            this.destLat = packet.getDouble("dest_lat");
        } else {
            this.destLat = 0;
        }

        if (packet.has("dest_lon")) {
            this.destLon = packet.getDouble("dest_lon");
        } else {
            this.destLon = 0;
        }

        if (packet.has("entity_id")) {
            this.entityId = packet.getString("entity_id");
        } else {
            this.entityId = null;
        }

        if (packet.has("iid")) {
            this.iid = packet.getString("iid");
        } else {
            this.iid = null;
        }

        // An absent distance, eta or route_position becomes 0. All three are always written back,
        // so the key returns on output as 0.0.
        if (packet.has("distance")) {
            this.distance = packet.getDouble("distance");
        } else {
            this.distance = 0;
        }

        if (packet.has("eta")) {
            this.eta = packet.getDouble("eta");
        } else {
            this.eta = 0;
        }

        if (packet.has("share_eta") && !packet.isNull("share_eta")) {
            this.shareEta = packet.getString("share_eta");
        } else {
            this.shareEta = null;
        }

        if (packet.has("number_of_incidents")) {
            this.numberOfIncidents = packet.getInt("number_of_incidents");
        } else {
            this.numberOfIncidents = 0;
        }

        if (packet.has("route_position")) {
            this.routePosition = packet.getDouble("route_position");
        } else {
            this.routePosition = 0;
        }

        if (packet.has("dest_type") && !packet.isNull("dest_type")) {
            this.destType = packet.getString("dest_type");
        } else {
            this.destType = null;
        }

        if (packet.has("search_id")) {
            this.searchId = packet.getString("search_id");
        } else {
            this.searchId = null;
        }

        // parent_search_id is read as given, and the fallback to search_id happens only on output.
        // For example, with search_id "s1" and no parent, the packet carries parent_search_id
        // "s1", and parsing it back sets parentSearchId to "s1".
        if (packet.has("parent_search_id")) {
            this.parentSearchId = packet.getString("parent_search_id");
        } else {
            this.parentSearchId = null;
        }

        if (packet.has("parent_route_id") && !packet.isNull("parent_route_id")) {
            this.parentRouteId = packet.getString("parent_route_id");
        } else {
            this.parentRouteId = null;
        }

        if (packet.has("edge_id")) {
            this.edgeId = packet.getString("edge_id");
        } else {
            this.edgeId = null;
        }

        if (packet.has("caused_by")) {
            this.causedBy = packet.getString("caused_by");
        } else {
            this.causedBy = null;
        }

        if (packet.has("route_id")) {
            this.routeId = packet.getString("route_id");
        } else {
            this.routeId = null;
        }

        if (packet.has("mode")) {
            this.mode = packet.getString("mode");
        } else {
            this.mode = null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.ROUTE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.Route.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();

        // trigger is written every time: its value when non-empty, otherwise JSONObject.NULL,
        // which fromJsonPacket turns back into null.
        if (!TextUtils.isEmpty(trigger)) {
            packet.put("trigger", trigger);
        }else {
            packet.put("trigger", JSONObject.NULL);
        }

        if (trafficFlowVendor != null && trafficFlowVendor.length() > 0)
            packet.put("traffic_flow_vendor", trafficFlowVendor);

        if (trafficIncidentVendor != null && trafficIncidentVendor.length() > 0)
            packet.put("traffic_incident_vendor", trafficIncidentVendor);

        // Coordinates, distance, eta and route_position are put without a finiteness check. A NaN
        // or infinite value makes put throw, and this method ends with that exception.
        packet.put("origin_lat", originLat);

        packet.put("origin_lon", originLon);

        packet.put("dest_lat", destLat);

        packet.put("dest_lon", destLon);

        // Line breaks are removed before sending and the stripped id is kept in the field. A null
        // or empty id leaves entity_id out altogether.
        if (!TextUtils.isEmpty(entityId)) {
            if (entityId.contains("\n"))
                entityId = entityId.replace("\n", "");

            packet.put("entity_id", entityId);
        }

        if (!TextUtils.isEmpty(iid)) {
            packet.put("iid", iid);
        }

        packet.put("distance", distance);

        packet.put("eta", eta);

        if (!TextUtils.isEmpty(shareEta)) {
            packet.put("share_eta", shareEta);
        }else {
            packet.put("share_eta", JSONObject.NULL);
        }

        packet.put("number_of_incidents", numberOfIncidents);

        packet.put("route_position", routePosition);

        if (!TextUtils.isEmpty(destType)) {
            packet.put("dest_type", destType);
        } else {
            packet.put("dest_type", JSONObject.NULL);
        }

        // When both searchId and parentSearchId are empty, neither search_id nor parent_search_id
        // appears in the packet.
        if (!TextUtils.isEmpty(searchId))
            packet.put("search_id", searchId);

        // without a parent search id, this route's own search id is sent instead
        if (!TextUtils.isEmpty(parentSearchId)) {
            packet.put("parent_search_id", parentSearchId);
        } else if (!TextUtils.isEmpty(searchId)) {
            packet.put("parent_search_id", searchId);
        }

        if (!TextUtils.isEmpty(parentRouteId)) {
            packet.put("parent_route_id", parentRouteId);

        }else {
            packet.put("parent_route_id", JSONObject.NULL);
        }

        // edge_id, caused_by, route_id and mode follow the same rule: each is sent only when
        // non-empty, so "" reads back as null.
        if (!TextUtils.isEmpty(edgeId))
            packet.put("edge_id", edgeId);

        if (!TextUtils.isEmpty(causedBy))
            packet.put("caused_by", causedBy);

        if (!TextUtils.isEmpty(routeId))
            packet.put("route_id", routeId);

        if (!TextUtils.isEmpty(mode))
            packet.put("mode", mode);

        return packet;
    }
}
