/*
 * Part of the stand-in for the native position engine ("MapMatchingJNI", not available here):
 * matches a fix to the routes that TxNavEngineUser.SetRoutes sends and builds the indicator JSON
 * that NavigationStatus.parseJson reads. Points come as 1e-5 degree integers; distances go out in
 * the engine's unit (metres / 1.113, which parseJson scales back to metres).
 */
package com.fenvovel.positionengine.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class RouteMatcher
{
    /** A fix within this many metres of the route is on track. */
    static final double ON_TRACK_METERS = 50.0;
    /** Engine distance unit in metres (JsonConverter sends lengths × 7359/8192). */
    static final double UNIT = 1.113;

    static final int STATUS_DEVIATED = 0x2;
    static final int STATUS_ON_TRACK = 0x4;

    /** One polyline piece of an edge. */
    static final class Piece
    {
        int segment;      // index in the path's segment list
        int edge;         // index in the segment's edges
        int point;        // index of the piece's first point in the edge
        double lat0, lon0, lat1, lon1;
        double length;    // metres
        double startOnPath;   // metres from the path start to the piece start
        double segmentEnd;    // metres from the path start to the end of the piece's segment
        double edgeEnd;       // metres from the path start to the end of the piece's edge
    }

    /** Pieces of each path, in driving order. */
    final List<List<Piece>> paths = new ArrayList<>();
    final List<Double> pathLengths = new ArrayList<>();

    boolean everOnTrack;
    int lastPath = -1;
    double lastProgress;
    Piece lastPiece;
    double lastT;

    RouteMatcher(JSONObject routes) throws JSONException
    {
        JSONArray segments = routes.optJSONArray("segments");
        if (segments == null)
        {
            segments = new JSONArray();
        }
        JSONArray pathArray = routes.optJSONArray("paths");
        int pathCount = pathArray != null ? pathArray.length() : 0;
        for (int p = 0; p < Math.max(pathCount, 1); p++)
        {
            List<Integer> order = new ArrayList<>();
            JSONArray ids = pathCount > 0 ? pathArray.getJSONObject(p).optJSONArray("segments") : null;
            if (ids != null && ids.length() > 0)
            {
                for (int i = 0; i < ids.length(); i++)
                {
                    order.add(ids.getInt(i));
                }
            }
            else
            {
                // a path without a segment list runs through all segments in order
                for (int i = 0; i < segments.length(); i++)
                {
                    order.add(i);
                }
            }
            List<Piece> pieces = new ArrayList<>();
            double along = 0;
            for (int s = 0; s < order.size(); s++)
            {
                int id = order.get(s);
                if (id < 0 || id >= segments.length())
                {
                    continue;
                }
                JSONArray edges = segments.getJSONObject(id).optJSONArray("edges");
                List<Piece> segmentPieces = new ArrayList<>();
                for (int e = 0; edges != null && e < edges.length(); e++)
                {
                    JSONArray pts = edges.getJSONObject(e).optJSONArray("points");
                    List<Piece> edgePieces = new ArrayList<>();
                    int n = pts != null ? pts.length() / 2 : 0;
                    for (int i = 0; i + 1 < n; i++)
                    {
                        Piece piece = new Piece();
                        piece.segment = s;
                        piece.edge = e;
                        piece.point = i;
                        piece.lat0 = pts.getInt(2 * i) / 100000.0;
                        piece.lon0 = pts.getInt(2 * i + 1) / 100000.0;
                        piece.lat1 = pts.getInt(2 * i + 2) / 100000.0;
                        piece.lon1 = pts.getInt(2 * i + 3) / 100000.0;
                        piece.length = meters(piece.lat0, piece.lon0, piece.lat1, piece.lon1);
                        piece.startOnPath = along;
                        along += piece.length;
                        edgePieces.add(piece);
                    }
                    for (Piece piece : edgePieces)
                    {
                        piece.edgeEnd = along;
                    }
                    segmentPieces.addAll(edgePieces);
                }
                for (Piece piece : segmentPieces)
                {
                    piece.segmentEnd = along;
                }
                pieces.addAll(segmentPieces);
            }
            paths.add(pieces);
            pathLengths.add(along);
        }
    }

    /** The indicator for a fix: the route match when there are routes, else the fix itself. */
    static JSONObject indicator(RouteMatcher matcher, JSONObject fix, int navMode)
    {
        JSONObject out = new JSONObject();
        try
        {
            out.put("navMode", navMode);
            out.put("rawLocation", location(fix, fix.optInt("latitude"), fix.optInt("longitude"), fix.optInt("heading")));
            if (matcher == null || !matcher.match(fix, out))
            {
                out.put("navStatus", 0);
                out.put("navLocation", out.getJSONObject("rawLocation"));
                out.put("onRouteLocation", out.getJSONObject("rawLocation"));
            }
        }
        catch (JSONException e)
        {
            // an incomplete indicator reads as the defaults in NavigationStatus.parseJson
        }
        return out;
    }

    private boolean match(JSONObject fix, JSONObject out) throws JSONException
    {
        double lat = fix.optInt("latitude") / 100000.0;
        double lon = fix.optInt("longitude") / 100000.0;
        Piece best = null;
        int bestPath = -1;
        double bestScore = Double.MAX_VALUE, bestDistance = 0, bestT = 0;
        for (int p = 0; p < paths.size(); p++)
        {
            for (Piece piece : paths.get(p))
            {
                // local flat projection around the fix, in metres
                double kx = Math.cos(Math.toRadians(lat)) * 111319.49;
                double ky = 111319.49;
                double ax = (piece.lon0 - lon) * kx, ay = (piece.lat0 - lat) * ky;
                double bx = (piece.lon1 - lon) * kx, by = (piece.lat1 - lat) * ky;
                double dx = bx - ax, dy = by - ay;
                double len2 = dx * dx + dy * dy;
                double t = len2 > 0 ? Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2)) : 0;
                double px = ax + t * dx, py = ay + t * dy;
                double distance = Math.sqrt(px * px + py * py);
                double progress = piece.startOnPath + t * piece.length;
                double score = distance;
                if (lastPath >= 0 && p != lastPath)
                {
                    score += 5;       // keep to the path being driven
                }
                if (p == lastPath && progress < lastProgress - 30)
                {
                    score += 1000000; // a place already passed (a road driven twice)
                }
                if (score < bestScore)
                {
                    bestScore = score;
                    best = piece;
                    bestPath = p;
                    bestDistance = distance;
                    bestT = t;
                }
            }
        }
        if (best == null)
        {
            return false;
        }
        boolean onTrack = bestDistance <= ON_TRACK_METERS;
        if (!onTrack && lastPiece != null)
        {
            // off the route: the position on it stays where the fix left it
            best = lastPiece;
            bestT = lastT;
            bestPath = lastPath;
        }
        double progress = best.startOnPath + bestT * best.length;
        double onLat = best.lat0 + (best.lat1 - best.lat0) * bestT;
        double onLon = best.lon0 + (best.lon1 - best.lon0) * bestT;
        int status;
        if (onTrack)
        {
            status = STATUS_ON_TRACK;
            everOnTrack = true;
            lastPath = bestPath;
            lastProgress = progress;
            lastPiece = best;
            lastT = bestT;
        }
        else
        {
            // off the route before joining it: neither bit (approaching); after joining: deviated
            status = everOnTrack ? STATUS_DEVIATED : 0;
        }
        out.put("routeIndex", bestPath);
        out.put("segmentIndex", best.segment);
        out.put("edgeIndex", best.edge);
        out.put("pointIndex", best.point);
        out.put("dist2Edge", units(best.edgeEnd - progress));
        out.put("distance2Segment", units(best.edgeEnd - progress));
        out.put("GetDistanceToTurn", units(best.segmentEnd - progress));
        out.put("dist2Dest", units(pathLengths.get(bestPath) - progress));
        out.put("range", units(bestDistance));
        out.put("navStatus", status);
        int heading = (int) Math.round(bearing(best.lat0, best.lon0, best.lat1, best.lon1));
        JSONObject onRoute = location(fix, (int) (onLat * 100000), (int) (onLon * 100000), heading);
        out.put("onRouteLocation", onRoute);
        out.put("navLocation", onTrack ? onRoute : out.getJSONObject("rawLocation"));
        return true;
    }

    private static JSONObject location(JSONObject fix, int lat, int lon, int heading) throws JSONException
    {
        JSONObject loc = new JSONObject();
        loc.put("latitude", lat);
        loc.put("longitude", lon);
        loc.put("speed", fix.optInt("speed"));
        loc.put("heading", heading);
        loc.put("timestamp", fix.optLong("timestamp"));
        loc.put("accuracy", fix.optDouble("accuracy", 0));
        return loc;
    }

    private static int units(double meters)
    {
        return (int) Math.round(Math.max(0, meters) / UNIT);
    }

    static double meters(double lat0, double lon0, double lat1, double lon1)
    {
        double r = 6371000.0;
        double p0 = Math.toRadians(lat0), p1 = Math.toRadians(lat1);
        double dp = p1 - p0, dl = Math.toRadians(lon1 - lon0);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p0) * Math.cos(p1) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double bearing(double lat0, double lon0, double lat1, double lon1)
    {
        double p0 = Math.toRadians(lat0), p1 = Math.toRadians(lat1);
        double dl = Math.toRadians(lon1 - lon0);
        double y = Math.sin(dl) * Math.cos(p1);
        double x = Math.cos(p0) * Math.sin(p1) - Math.sin(p0) * Math.cos(p1) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
