/*
 * Stand-in for the map traffic-by-ids service (POST {MAP}/maps/v4/traffic-ids/json, body: traffic
 * ids joined by commas): the current flow of each named road of stubs/data/roads.json, and the
 * incidents (type "incident") and cameras (type "equipment") on it, in the JSON that
 * TrafficResponse reads. Unknown ids are left out.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class TrafficIdsHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        RoadNetwork net = RoadNetwork.get();
        JsonArray flows = new JsonArray();
        JsonArray incidents = new JsonArray();
        String types = String.valueOf(request.query.get("type"));
        long now = System.currentTimeMillis() / 1000;
        for (String id : request.bodyText().split(",")) {
            String trafficId = id.trim();
            RoadNetwork.Road road = net.roads.get(trafficId.startsWith("t-") ? trafficId.substring(2) : trafficId);
            if (road == null) {
                continue;
            }
            JsonObject flow = new JsonObject();
            flow.addProperty("traffic_id", trafficId);
            double free = road.speedKph / 3.6;
            flow.addProperty("free_flow_speed_in_mps", Math.round(free * 100) / 100.0);
            flow.addProperty("speed_in_mps", Math.round(free * road.flow * 100) / 100.0);
            // 7 free flow, 5 slow, 3 congested, 1 closed
            flow.addProperty("traffic_level", road.flow >= 0.9 ? 7 : road.flow >= 0.7 ? 5 : road.flow > 0 ? 3 : 1);
            flow.addProperty("report_time", now);
            flows.add(flow);
            for (RoadNetwork.Incident incident : net.incidents) {
                boolean camera = incident.type.endsWith("CAMERA");
                if (incident.road == road && types.contains(camera ? "equipment" : "incident")) {
                    incidents.add(incident(incident, trafficId));
                }
            }
        }
        JsonObject root = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", DirectionsHandler.OK);
        status.addProperty("message", "OK");
        root.add("status", status);
        root.add("traffic_flow", flows);
        root.add("traffic_incident", incidents);
        StandInServer.send(exchange, 200, "application/json", root.toString());
    }

    /** The incident where it lies on its road, with the road's name and the streets crossing it at either end. */
    static JsonObject incident(RoadNetwork.Incident incident, String trafficId) {
        RoadNetwork.Road road = incident.road;
        JsonObject o = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(trafficId);
        o.add("traffic_id", ids);
        o.addProperty("incident_type", incident.type);
        o.addProperty("incident_severity", incident.severity);
        JsonObject location = new JsonObject();
        location.addProperty("lat", road.from.lat + (road.to.lat - road.from.lat) * incident.at);
        location.addProperty("lon", road.from.lon + (road.to.lon - road.from.lon) * incident.at);
        o.add("incident_location", location);
        o.addProperty("street_name", road.name);
        o.addProperty("first_cross_street", crossStreet(road.from, road));
        o.addProperty("second_cross_street", crossStreet(road.to, road));
        return o;
    }

    /** The name of the first other street at the node, or "" at a node of this street only. */
    static String crossStreet(RoadNetwork.Node node, RoadNetwork.Road road) {
        for (RoadNetwork.Road other : node.roads) {
            if (!other.name.equals(road.name)) {
                return other.name;
            }
        }
        return "";
    }
}
