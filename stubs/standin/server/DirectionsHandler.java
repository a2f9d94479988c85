/*
 * Stand-in for the map directions service (GET, or POST with preferred edges, on
 * {MAP}/maps/v4/directions/json): routes from origin through the waypoints to destination over
 * the road network of stubs/data/roads.json, fastest (by current speed), shortest or on foot as
 * the mode says, avoiding what "avoid" names, weighing the edges a request prefers (preferred_eids
 * in a POST body) or avoids (try_avoid_eids, must_avoid_eids), up to max_route_number alternatives
 * (none when every stop snaps to one node: the ends are too close),
 * answered in the JSON that RouteResponse and GuidanceSegment read: the free-flow time with the
 * traffic delay apart, highway entries and exits (the ramp's exit label on the sign, lanes of the
 * highway before an exit), highways' other names, and the side of the road the destination is on.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DirectionsHandler implements HttpHandler {
    static final int OK = 11200;
    /** ResultCode values: no route between the stops, stops at one spot, origin or destination off the road network. */
    static final int ROUTE_NOT_FOUND = 11601;
    static final int ROUTE_OD_TOO_CLOSE = 11602;
    static final int ORIGIN_NOT_FOUND = 11605;
    static final int DESTINATION_NOT_FOUND = 11606;
    static final int BAD_REQUEST = 11400;

    /** Guidance.Mode ordinals that GuidanceSegment.resolveTurnType reads. */
    static final int CONTINUE = 0, SLIGHT_RIGHT = 1, RIGHT = 2, HARD_RIGHT = 3, U_TURN = 4, HARD_LEFT = 6,
            LEFT = 7, SLIGHT_LEFT = 8, ENTER_LEFT = 9, ENTER_RIGHT = 10, ENTER = 11, EXIT_LEFT = 12, EXIT_RIGHT = 13,
            EXIT = 14, MERGE_AHEAD = 17, DESTINATION_LEFT = 18, DESTINATION_RIGHT = 19, DESTINATION_AHEAD = 20;

    /** Names of the Guidance.Mode constants by ordinal, from the app's enum where it is loaded. */
    static String modeName(int ordinal) {
        try {
            Object[] constants = Class.forName("app.route.guidance.proto.v4.Guidance$Mode").getEnumConstants();
            return ((Enum<?>) constants[ordinal]).name();
        } catch (Throwable e) {
            String[] names = {"CONTINUE", "SLIGHT_RIGHT", "RIGHT", "HARD_RIGHT", "U_TURN_LEFT", "U_TURN_RIGHT",
                    "HARD_LEFT", "LEFT", "SLIGHT_LEFT", "ENTER_LEFT", "ENTER_RIGHT", "ENTER", "EXIT_LEFT",
                    "EXIT_RIGHT", "EXIT", "MERGE_LEFT", "MERGE_RIGHT", "MERGE_AHEAD", "DESTINATION_LEFT",
                    "DESTINATION_RIGHT", "DESTINATION_AHEAD"};
            return names[ordinal];
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        JsonObject answer;
        try {
            answer = directions(request);
        } catch (IllegalArgumentException e) {
            answer = status(BAD_REQUEST, e.getMessage());
        }
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }

    static JsonObject status(int code, String message) {
        JsonObject root = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", code);
        status.addProperty("message", message);
        root.add("status", status);
        root.add("route", new JsonArray());
        return root;
    }

    static double[] point(String text) {
        if (text == null || text.indexOf(',') < 0) {
            throw new IllegalArgumentException("a point is lat,lon");
        }
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    JsonObject directions(StandInServer.Request request) throws IOException {
        RoadNetwork net = RoadNetwork.get();
        List<double[]> points = new ArrayList<double[]>();
        points.add(point(request.query.get("origin")));
        String waypoints = request.query.get("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String w : waypoints.split("\\|")) {
                points.add(point(w));
            }
        }
        points.add(point(request.query.get("destination")));
        List<RoadNetwork.Node> stops = new ArrayList<RoadNetwork.Node>();
        for (double[] p : points) {
            RoadNetwork.Node n = net.snap(p[0], p[1]);
            if (n == null) {
                int code = stops.isEmpty() ? ORIGIN_NOT_FOUND : p == points.get(points.size() - 1) ? DESTINATION_NOT_FOUND : ROUTE_NOT_FOUND;
                return status(code, "no road near " + p[0] + "," + p[1]);
            }
            stops.add(n);
        }
        String mode = request.query.getOrDefault("mode", "fastest");
        RoadNetwork.Rules rules = new RoadNetwork.Rules();
        rules.pedestrian = "pedestrian".equals(mode);
        rules.byTime = !"shortest".equals(mode) && !rules.pedestrian;
        String avoid = request.query.getOrDefault("avoid", "");
        for (String a : avoid.split(",")) {
            rules.avoidHighways |= a.equals("highway");
            rules.avoidTolls |= a.equals("tolls");
            rules.avoidFerries |= a.equals("ferry");
            rules.avoidHov |= a.equals("hov");
        }
        // edges the client prefers (POST body on a reroute), must avoid or should avoid
        String body = request.bodyText().trim();
        if (body.startsWith("{")) {
            JsonObject options = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            if (options.has("preferred_eids")) {
                weigh(net, rules, options.get("preferred_eids").getAsString(), 0.5);
            }
        }
        weigh(net, rules, request.query.get("try_avoid_eids"), 3.0);
        weigh(net, rules, request.query.get("must_avoid_eids"), 1000.0);
        int count = 1;
        try {
            count = Math.max(1, Math.min(3, Integer.parseInt(request.query.getOrDefault("max_route_number", "1").trim())));
        } catch (NumberFormatException ignored) {
        }
        List<List<RoadNetwork.Step>> routes = net.routes(stops, rules, count);
        if (routes.isEmpty()) {
            return status(ROUTE_NOT_FOUND, "no route");
        }
        if (routes.get(0).isEmpty()) {
            // every stop snapped to one node: a route of no road
            return status(ROUTE_OD_TOO_CLOSE, "origin and destination too close");
        }
        JsonObject root = status(OK, "OK");
        root.addProperty("data_version", "standin-roads-1");
        JsonArray list = root.getAsJsonArray("route");
        for (List<RoadNetwork.Step> steps : routes) {
            list.add(route(steps, rules.pedestrian, points.get(points.size() - 1)));
        }
        return root;
    }

    /** Multiplies the cost of each named road ("e12,e13") by factor. */
    static void weigh(RoadNetwork net, RoadNetwork.Rules rules, String ids, double factor) {
        if (ids == null) {
            return;
        }
        for (String id : ids.split(",")) {
            RoadNetwork.Road road = net.roads.get(id.trim());
            if (road != null) {
                rules.penalty.put(road, factor);
            }
        }
    }

    JsonObject route(List<RoadNetwork.Step> steps, boolean pedestrian, double[] destination) {
        // one segment per run of steps on the same road name
        List<List<RoadNetwork.Step>> runs = new ArrayList<List<RoadNetwork.Step>>();
        for (RoadNetwork.Step s : steps) {
            List<RoadNetwork.Step> last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (last != null && last.get(0).road.name.equals(s.road.name)) {
                last.add(s);
            } else {
                List<RoadNetwork.Step> run = new ArrayList<RoadNetwork.Step>();
                run.add(s);
                runs.add(run);
            }
        }
        double meters = 0;
        double seconds = 0;
        double freeSeconds = 0;
        JsonArray segments = new JsonArray();
        JsonArray indexes = new JsonArray();
        String longest = null;
        double longestMeters = -1;
        for (int i = 0; i < runs.size(); i++) {
            List<RoadNetwork.Step> run = runs.get(i);
            RoadNetwork.Step first = run.get(0);
            JsonObject seg = new JsonObject();
            // a segment's turn is the one at its end, onto the next segment's road; the last ends at the destination
            List<RoadNetwork.Step> next = i + 1 < runs.size() ? runs.get(i + 1) : run;
            RoadNetwork.Step p = run.get(run.size() - 1);
            int turn = destinationSide(p, destination);
            if (i + 1 < runs.size()) {
                turn = highwayTurn(p.road, next.get(0).road,
                        turnBetween(RoadNetwork.bearing(p.start, p.end), RoadNetwork.bearing(next.get(0).start, next.get(0).end)));
            }
            seg.addProperty("turn_type", modeName(turn));
            // an exit: the ramp's label on the sign, and the highway's lanes with the exit side's lane to take
            if (turn == EXIT_LEFT || turn == EXIT_RIGHT || turn == EXIT) {
                if (next.get(0).road.exit != null) {
                    JsonObject label = new JsonObject();
                    label.addProperty("text", next.get(0).road.exit);
                    JsonObject signPost = new JsonObject();
                    signPost.add("exit_label", label);
                    seg.add("sign_post", signPost);
                }
                if (turn != EXIT && p.road.lanes > 0) {
                    JsonArray lanes = new JsonArray();
                    for (int l = 0; l < p.road.lanes; l++) {
                        boolean take = turn == EXIT_LEFT ? l == 0 : l == p.road.lanes - 1;
                        JsonObject lane = new JsonObject();
                        lane.addProperty("pattern", take ? (turn == EXIT_LEFT ? "LP_LEFT" : "LP_RIGHT") : "LP_CONTINUE");
                        lane.addProperty("highlight", take ? (turn == EXIT_LEFT ? "HIGHLIGHT_LEFT" : "HIGHLIGHT_RIGHT") : "HIGHLIGHT_NONE");
                        lane.addProperty("preferred", take);
                        lanes.add(lane);
                    }
                    seg.add("lane_info", lanes);
                }
            }
            JsonObject turnInfo = new JsonObject();
            turnInfo.addProperty("from_roadtype", first.road.roadClass);
            turnInfo.addProperty("to_roadtype", next.get(0).road.roadClass);
            seg.add("turn_info", turnInfo);
            seg.add("road_name", roadName(first.road.name, first.road.altName));
            JsonArray edges = new JsonArray();
            double segMeters = 0;
            for (RoadNetwork.Step s : run) {
                JsonObject edge = new JsonObject();
                edge.addProperty("road_type", s.road.roadType);
                edge.addProperty("speed_limit_in_kph", s.road.speedKph);
                double kph = pedestrian ? 5.0 : s.road.speedKph * s.road.flow;
                edge.addProperty("travel_speed_in_mps", Math.round(kph / 3.6 * 100) / 100.0);
                JsonArray ids = new JsonArray();
                ids.add(s.road.id);
                edge.add("map_edge_id", ids);
                edge.addProperty("length_in_meter", (int) Math.round(s.road.lengthMeters));
                edge.addProperty("traffic_id", "t-" + s.road.id);
                edge.addProperty("encoded_polyline", encode(new double[][]{{s.start.lat, s.start.lon}, {s.end.lat, s.end.lon}}));
                edges.add(edge);
                segMeters += s.road.lengthMeters;
                seconds += s.road.seconds(true, pedestrian);
                freeSeconds += s.road.seconds(false, pedestrian);
            }
            seg.add("edge", edges);
            seg.addProperty("length_in_meter", Math.round(segMeters * 10) / 10.0);
            // what the segment's road has, as RouteFeature names
            JsonArray warnings = new JsonArray();
            if ("GRT_HIGHWAY".equals(first.road.roadClass)) {
                warnings.add("HAS_HIGHWAY");
            }
            if (first.road.toll) {
                warnings.add("HAS_TOLL");
            }
            if (first.road.ferry) {
                warnings.add("HAS_FERRY");
            }
            seg.add("warning", warnings);
            if (segMeters > longestMeters) {
                longestMeters = segMeters;
                longest = first.road.name;
            }
            meters += segMeters;
            segments.add(seg);
            indexes.add(i);
        }

        JsonObject route = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("overview", runs.size() + " roads");
        info.addProperty("summary", "via " + longest);
        info.addProperty("travel_time_in_second", (int) Math.round(freeSeconds));
        info.addProperty("travel_dist_in_meter", (int) Math.round(meters));
        info.addProperty("traffic_delay_in_second", (int) Math.round(Math.max(0, seconds - freeSeconds)));
        route.add("route_info", info);
        route.add("segment", segments);
        JsonArray paths = new JsonArray();
        JsonObject path = new JsonObject();
        path.add("segment_index", indexes);
        paths.add(path);
        route.add("path", paths);
        return route;
    }

    static JsonObject roadName(String name, String altName) {
        JsonObject roadName = new JsonObject();
        roadName.add("official_name", names(name));
        if (altName != null) {
            roadName.add("alternate_name", names(altName));
        }
        return roadName;
    }

    static JsonArray names(String name) {
        JsonObject text = new JsonObject();
        text.addProperty("text", name);
        JsonObject entry = new JsonObject();
        entry.add("name", text);
        JsonArray names = new JsonArray();
        names.add(entry);
        return names;
    }

    /** Onto a highway an entry, off one an exit (to another highway straight on, a merge), by the turn's side. */
    static int highwayTurn(RoadNetwork.Road from, RoadNetwork.Road to, int turn) {
        boolean fromHighway = "GRT_HIGHWAY".equals(from.roadClass);
        boolean toHighway = "GRT_HIGHWAY".equals(to.roadClass);
        boolean left = turn == SLIGHT_LEFT || turn == LEFT || turn == HARD_LEFT;
        boolean right = turn == SLIGHT_RIGHT || turn == RIGHT || turn == HARD_RIGHT;
        if (!fromHighway && !toHighway || from.ferry || to.ferry || turn == U_TURN) {
            return turn;
        }
        if (!fromHighway) {
            return left ? ENTER_LEFT : right ? ENTER_RIGHT : ENTER;
        }
        if (toHighway && !left && !right) {
            return MERGE_AHEAD;
        }
        return left ? EXIT_LEFT : right ? EXIT_RIGHT : EXIT;
    }

    /** The side of the last road the destination lies on, ahead when it is on the road (within 5 m). */
    static int destinationSide(RoadNetwork.Step last, double[] destination) {
        double cos = Math.cos(Math.toRadians(last.end.lat));
        double ax = (last.end.lon - last.start.lon) * cos;
        double ay = last.end.lat - last.start.lat;
        double bx = (destination[1] - last.start.lon) * cos;
        double by = destination[0] - last.start.lat;
        double cross = ax * by - ay * bx;
        if (Math.abs(cross) / Math.hypot(ax, ay) * 111320 < 5) {
            return DESTINATION_AHEAD;
        }
        return cross > 0 ? DESTINATION_LEFT : DESTINATION_RIGHT;
    }

    /** The Guidance.Mode ordinal of a change of heading (right is clockwise). */
    static int turnBetween(double from, double to) {
        double d = ((to - from) % 360 + 540) % 360 - 180;
        double a = Math.abs(d);
        if (a < 20) {
            return CONTINUE;
        }
        if (a > 170) {
            return U_TURN;
        }
        if (a < 60) {
            return d > 0 ? SLIGHT_RIGHT : SLIGHT_LEFT;
        }
        if (a < 135) {
            return d > 0 ? RIGHT : LEFT;
        }
        return d > 0 ? HARD_RIGHT : HARD_LEFT;
    }

    /** Google's encoded polyline (1e-5 degrees), as Edge.decodePolyline reads it. */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lon = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
