/*
 * Part of the stand-in server: the small road network of stubs/data/roads.json and route search
 * over it (Dijkstra by length or by travel time), shared by the directions and traffic handlers.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

final class RoadNetwork {
    /** Farther than this from every node, a point is off the network and gets no route. */
    static final double MAX_SNAP_METERS = 3000;

    static final class Node {
        String id;
        double lat;
        double lon;
        final List<Road> roads = new ArrayList<Road>();
    }

    static final class Road {
        String id;
        Node from;
        Node to;
        String name;
        String roadClass;
        String roadType;
        double speedKph;
        boolean toll;
        boolean ferry;
        double flow;
        double lengthMeters;
        /** A highway's other name (its route number), a ramp's exit label, a highway's lane count, a carpool-only road. */
        String altName;
        String exit;
        int lanes;
        boolean hov;

        Node other(Node n) {
            return n == from ? to : from;
        }

        /** Seconds to drive at the current (traffic) speed, or on foot. */
        double seconds(boolean withTraffic, boolean pedestrian) {
            double kph = pedestrian ? 5.0 : speedKph * (withTraffic ? flow : 1.0);
            return lengthMeters / (kph / 3.6);
        }
    }

    /** A road taken in one direction. */
    static final class Step {
        final Road road;
        final Node start;
        final Node end;

        Step(Road road, Node start) {
            this.road = road;
            this.start = start;
            this.end = road.other(start);
        }
    }

    final Map<String, Node> nodes = new LinkedHashMap<String, Node>();
    final Map<String, Road> roads = new LinkedHashMap<String, Road>();

    private static RoadNetwork instance;

    static synchronized RoadNetwork get() throws IOException {
        if (instance == null) {
            File file = new File(System.getProperty("standin.data", "stubs/data"), "roads.json");
            instance = new RoadNetwork(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return instance;
    }

    RoadNetwork(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("nodes")) {
            JsonObject o = e.getAsJsonObject();
            Node n = new Node();
            n.id = o.get("id").getAsString();
            n.lat = o.get("lat").getAsDouble();
            n.lon = o.get("lon").getAsDouble();
            nodes.put(n.id, n);
        }
        JsonArray list = root.getAsJsonArray("roads");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Road r = new Road();
            r.id = o.get("id").getAsString();
            r.from = nodes.get(o.get("from").getAsString());
            r.to = nodes.get(o.get("to").getAsString());
            r.name = o.get("name").getAsString();
            r.roadClass = o.get("class").getAsString();
            r.roadType = o.get("type").getAsString();
            r.speedKph = o.get("speed_kph").getAsDouble();
            r.toll = o.get("toll").getAsBoolean();
            r.ferry = o.get("ferry").getAsBoolean();
            r.flow = o.get("flow").getAsDouble();
            r.altName = o.has("alt_name") ? o.get("alt_name").getAsString() : null;
            r.exit = o.has("exit") ? o.get("exit").getAsString() : null;
            r.lanes = o.has("lanes") ? o.get("lanes").getAsInt() : 0;
            r.hov = o.has("hov") && o.get("hov").getAsBoolean();
            r.lengthMeters = meters(r.from.lat, r.from.lon, r.to.lat, r.to.lon);
            r.from.roads.add(r);
            r.to.roads.add(r);
            roads.put(r.id, r);
        }
        for (JsonElement e : root.getAsJsonArray("incidents")) {
            JsonObject o = e.getAsJsonObject();
            Incident incident = new Incident();
            incident.road = roads.get(o.get("road").getAsString());
            incident.type = o.get("type").getAsString();
            incident.severity = o.get("severity").getAsString();
            incident.at = o.get("at").getAsDouble();
            incidents.add(incident);
        }
    }

    /** A traffic incident or a camera on a road, at a share of its length from its "from" node. */
    static final class Incident {
        Road road;
        String type;
        String severity;
        double at;
    }

    final List<Incident> incidents = new ArrayList<Incident>();

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Bearing in degrees clockwise from north. */
    static double bearing(Node a, Node b) {
        double y = Math.sin(Math.toRadians(b.lon - a.lon)) * Math.cos(Math.toRadians(b.lat));
        double x = Math.cos(Math.toRadians(a.lat)) * Math.sin(Math.toRadians(b.lat))
                - Math.sin(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.cos(Math.toRadians(b.lon - a.lon));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The nearest node within MAX_SNAP_METERS, or null. */
    Node snap(double lat, double lon) {
        Node best = null;
        double bestDistance = MAX_SNAP_METERS;
        for (Node n : nodes.values()) {
            double d = meters(lat, lon, n.lat, n.lon);
            if (d <= bestDistance) {
                best = n;
                bestDistance = d;
            }
        }
        return best;
    }

    /** What a search minimises and which roads it may take. */
    static final class Rules {
        boolean byTime;
        boolean pedestrian;
        boolean avoidHighways;
        boolean avoidTolls;
        boolean avoidFerries;
        boolean avoidHov;
        /** Roads of routes already found cost this much more, to find alternatives. */
        Map<Road, Double> penalty = new HashMap<Road, Double>();
    }

    double cost(Road r, Rules rules) {
        double base = rules.byTime ? r.seconds(true, rules.pedestrian) : r.lengthMeters;
        Double p = rules.penalty.get(r);
        return p == null ? base : base * p;
    }

    boolean allowed(Road r, Rules rules) {
        if (rules.pedestrian && "GRT_HIGHWAY".equals(r.roadClass)) {
            return false;
        }
        if (rules.avoidHighways && "GRT_HIGHWAY".equals(r.roadClass)) {
            return false;
        }
        if (rules.avoidTolls && r.toll) {
            return false;
        }
        if (rules.avoidHov && r.hov) {
            return false;
        }
        return !(rules.avoidFerries && r.ferry);
    }

    /** Cheapest steps from a to b, or null when b can't be reached. */
    List<Step> search(Node a, Node b, Rules rules) {
        final Map<Node, Double> dist = new HashMap<Node, Double>();
        Map<Node, Step> via = new HashMap<Node, Step>();
        PriorityQueue<Object[]> queue = new PriorityQueue<Object[]>((x, y) -> Double.compare((Double) x[1], (Double) y[1]));
        dist.put(a, 0.0);
        queue.add(new Object[]{a, 0.0});
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            Node n = (Node) head[0];
            double d = (Double) head[1];
            if (d > dist.get(n)) {
                continue;
            }
            if (n == b) {
                break;
            }
            for (Road r : n.roads) {
                if (!allowed(r, rules)) {
                    continue;
                }
                Node m = r.other(n);
                double nd = d + cost(r, rules);
                Double old = dist.get(m);
                if (old == null || nd < old) {
                    dist.put(m, nd);
                    via.put(m, new Step(r, n));
                    queue.add(new Object[]{m, nd});
                }
            }
        }
        if (!dist.containsKey(b)) {
            return null;
        }
        List<Step> steps = new ArrayList<Step>();
        for (Node n = b; n != a; n = via.get(n).start) {
            steps.add(via.get(n));
        }
        Collections.reverse(steps);
        return steps;
    }

    /** Steps through every stop in order, or null when a leg can't be made. */
    List<Step> route(List<Node> stops, Rules rules) {
        List<Step> all = new ArrayList<Step>();
        for (int i = 0; i + 1 < stops.size(); i++) {
            List<Step> leg = search(stops.get(i), stops.get(i + 1), rules);
            if (leg == null) {
                return null;
            }
            all.addAll(leg);
        }
        return all;
    }

    static boolean sameRoads(List<Step> x, List<Step> y) {
        if (x.size() != y.size()) {
            return false;
        }
        for (int i = 0; i < x.size(); i++) {
            if (x.get(i).road != y.get(i).road) {
                return false;
            }
        }
        return true;
    }

    /** Up to count different routes: the best first, then ones that share fewer roads with it. */
    List<List<Step>> routes(List<Node> stops, Rules rules, int count) {
        List<List<Step>> found = new ArrayList<List<Step>>();
        for (int attempt = 0; attempt < count * 3 && found.size() < count; attempt++) {
            List<Step> steps = route(stops, rules);
            if (steps == null) {
                break;
            }
            boolean fresh = true;
            for (List<Step> f : found) {
                fresh &= !sameRoads(f, steps);
            }
            if (fresh) {
                found.add(steps);
            }
            for (Step s : steps) {
                Double p = rules.penalty.get(s.road);
                rules.penalty.put(s.road, p == null ? 2.0 : p * 2.0);
            }
        }
        return found;
    }

    Set<String> roadIds() {
        return roads.keySet();
    }
}
