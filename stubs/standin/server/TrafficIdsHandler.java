/*
 * Stand-in for the map traffic-by-ids service (POST {MAP}/maps/v4/traffic-ids/json, body: traffic
 * ids joined by commas): the current flow of each named road of stubs/data/roads.json, in the
 * JSON that TrafficResponse reads. Unknown ids are left out.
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
            // 0 free flowing, 1 slow, 2 congested, 3 stopped
            flow.addProperty("traffic_level", road.flow >= 0.9 ? 0 : road.flow >= 0.7 ? 1 : road.flow >= 0.4 ? 2 : 3);
            flow.addProperty("report_time", now);
            flows.add(flow);
        }
        JsonObject root = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", DirectionsHandler.OK);
        status.addProperty("message", "OK");
        root.add("status", status);
        root.add("traffic_flow", flows);
        root.add("traffic_incident", new JsonArray());
        StandInServer.send(exchange, 200, "application/json", root.toString());
    }
}
