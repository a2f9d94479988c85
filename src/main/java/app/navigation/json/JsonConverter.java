/*
 * Converts map-engine edges, guidance segments and paths into JSON objects that use fixed-point
 * integers, and turns engine location JSON back into an Android Location. It also packs tile ids
 * into one long key and maps RouteType ordinals to RoadClass ordinals. segmentToJson builds its
 * "edges" array by calling edgeToJson once per edge. Each converter catches failures, logs a
 * warning through TxNavEngineUser.log and still returns the object it was building, so a caller
 * can receive output with only some keys filled.
 */
package app.navigation.json;

import android.location.Location;

import app.log.Level;
import app.route.guidance.RouteType;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.TileId;
import com.fenvovel.map.vo.TurnInfo;
import com.fenvovel.positionengine.api.TxNavEngineUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts navigation objects to and from JSON.
 *
 */

public class JsonConverter {
    /**
     * Packs x from bit 24 up, y from bit 8 and the zoom in the low bits. For example x=1, y=2,
     * zoom=3 gives 16777731. Keys stay distinct only while the zoom fits in 8 bits and y in 16.
     */
    public static long toTileKey(TileId tileId) {
        long key = 0;
        key = (((long) tileId.xIndex) << 24) | (tileId.yIndex << 8) | tileId.zoomLevel;

        return key;
    }

    static public JSONObject edgeToJson(Edge edge) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ID", edge.sequence);
            // fixed-point scaling of the speed
            int speed = (int)((long)(edge.speedLimitInKph*1000.0/3600.0*73590.0+4096.0) >> 13);
            // For 36 kph the speed is 10 m/s, times 73590 gives 735900; adding 4096 and shifting
            // right by 13 gives 90. The same value is written as the average speed and as both
            // directional limits.
            obj.put("averageSpeed", speed);
            
            obj.put("speedLimitForward", speed);
            obj.put("speedLimitBackward", speed);
            // Same rounding: length*7359/8192, e.g. 1000 gives 898.
            long length = (int)((double)edge.lengthInMeter * 7359 + 4096) >> 13;
            obj.put("length", length);
            obj.put("sphereLength", length);

            JSONArray points = new JSONArray();
            obj.put("points", points);

            // Each coordinate is multiplied by 100000 and truncated toward zero, then appended as
            // a flat lat, lon pair. For example, 37.123456 becomes 3712345. locationFromJson
            // divides by the same factor.
            for (LatLon coord : edge.polyline) {
                int latitude = (int)(coord.lat*100000);
                int longitude = (int)(coord.lon*100000);
                points.put(latitude);
                points.put(longitude);
            }
        } catch (Throwable ex) {
            TxNavEngineUser.log(JsonConverter.class, Level.warn, "edgeToJson failed.", ex);
        }

        return obj;
    }
    
    static public JSONObject segmentToJson(GuidanceSegment segment) {
        JSONObject obj = new JSONObject();
        try {
            // Uses the same length*7359/8192 rounding as edgeToJson, applied after truncating the
            // length to a long.
            obj.put("segmentLength",((long)segment.lengthInMeter * 7359 + 4096) >> 13);
            obj.put("turnType", segment.turnType.value());
            TurnInfo turnInfo = segment.turnInfo;
            // roadType is an Integer when turnInfo is present and an empty string otherwise, so
            // readers must accept both types.
            obj.put("roadType", turnInfo != null ? Integer.valueOf(turnInfo.fromRoadType.value()) : "");
            JSONArray edges = new JSONArray();
            obj.put("edges", edges);
            for (Edge edge : segment.edges) {
                edges.put(edgeToJson(edge));
            }
        } catch (Throwable ex) {
            TxNavEngineUser.log(JsonConverter.class, Level.warn, "segmentToJson failed.", ex);
        }
        return obj;
    }
    
    public static JSONObject pathToJson(Path path) {
        JSONObject obj = new JSONObject();
        try {
            JSONArray segments = new JSONArray();
            obj.put("segments", segments);

            // Only the segment indices are written; the segment contents are not serialized here.
            for (Integer segment : path.segmentIndices) {
                segments.put(segment);
            }
        } catch (Throwable ex) {
            TxNavEngineUser.log(JsonConverter.class, Level.warn, "pathToJson failed.", ex);
        }
        return obj;
    }

    public static Location locationFromJson(JSONObject jsonLoc) {
        // Latitude and longitude are divided by 100000, which reverses edgeToJson. Speed becomes
        // int*1.113/10, so 100 gives 11.13. The timestamp is multiplied by 1000 for milliseconds.
        // If a key is missing, getInt throws, the remaining setters are skipped and those fields
        // keep the Location defaults.
        Location location = new Location("MapMatching");
        try {
            location.setLatitude(((double)jsonLoc.getInt("latitude")/100000));
            location.setLongitude(((double)jsonLoc.getInt("longitude")/100000));
            location.setSpeed((float)((float)jsonLoc.getInt("speed")*1.113f/10));
            location.setBearing(jsonLoc.getInt("heading"));
            location.setTime(jsonLoc.getLong("timestamp") * 1000);
            location.setAccuracy((float)jsonLoc.getDouble("accuracy"));
        } catch (JSONException e) {
            TxNavEngineUser.log(JsonConverter.class, Level.warn, "locationFromJson failed.", e);
        }
        return location;
    }

    /**
     * Switches on RouteType ordinals. Ordinal 0 and anything above 7 return -1. Ordinals 2 and 6
     * both become arterial, and 3 and 4 both become local street.
     */
    public static int toRoadClass(RouteType kind) {
        switch (kind.ordinal()) {
            case 1:
                return RoadClass.ROAD_CLASS_HIGHWAY.ordinal();
            case 2:
               return RoadClass.ROAD_CLASS_ARTERIAL.ordinal();
            case 3:
            case 4:
                return RoadClass.ROAD_CLASS_LOCAL_STREET.ordinal();
            case 5:
                return RoadClass.ROAD_CLASS_RAMP.ordinal();
            case 6:
                return RoadClass.ROAD_CLASS_ARTERIAL.ordinal();
            case 7:
                return RoadClass.ROAD_CLASS_FERRY.ordinal();
            default:
                return -1;
        }
    }
}
