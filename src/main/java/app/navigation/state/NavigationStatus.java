/*
 * Holds one snapshot of navigation state for a route. parseJson fills it from an engine status
 * object by reading indices, distances, bit flags and three locations. In navigation mode it then
 * resolves the current and next guidance segments from route.paths[routeIndex] through getSegment,
 * and derives the track and tile status from the flags. parseJson overwrites the public fields in
 * place and returns this. getSegment and getSegmentCount depend on routeIndex, which parseJson
 * sets.
 */
package app.navigation.state;

import android.location.Location;

import app.log.Level;
import app.navigation.json.JsonConverter;

import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.RoadName;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.SegementRoadName;
import com.fenvovel.positionengine.api.TxNavEngineUser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Current Navigation Status for given Navigation routing
 *
 */
public class NavigationStatus {

    /**
     * Result of parseJson, with codes 1 to 3 returned by value().
     */
    public enum NavStatus {
        NAV_STATUS_ON_TRACK(1),
        NAV_STATUS_ADI(2),
        NAV_STATUS_DEVIATED(3);

        public int code;
        private NavStatus(int code){
            this.code=code;
        }
        public int value(){
            return code;
        }
    };

    //distToTurn
    public int distToTurn;
    //distToSegment
    public int distToSegment;
    //distToDest
    public int dist2Dest;
    //distToEdge
    public int dist2Edge;

    public GuidanceSegment currentSegment;

    public GuidanceSegment nextSegment;

    /**
     * tileStatus is assigned only when one of its flag bits is set. Otherwise it keeps its earlier
     * value, which is null on a new object.
     */
    public enum NavTileStatus {
        NAV_TILE_STATUS_NO_TILE(1),
        NAV_TILE_STATUS_RE_TILE(2);
        public int code;
        private NavTileStatus(int code) {
            this.code=code;
        }
        public int value() {
            return code;
        }
    };

    public NavTileStatus tileStatus;

    public NavStatus status;

    public enum NavMode {
        NAV_MODE_NAV,
        NAV_MODE_MAPMATCH
    };

    public NavMode navMode;

    public Route route;

    public int routeIndex;

    public int pointIndex;
    public int segmentIndex;
    public int edgeIndex;

    /**
     * Raw bitmask from the "navStatus" key; parseJson tests bits 0x2, 0x4, 0x10 and 0x10000.
     */
    public int navStatusFlags;

    public Location navLocation;
    public Location rawLocation;

    /**
     * On-route position in 1e-5 degree units, the same scale used by JsonConverter.
     */
    public int onRouteLat;
    public int onRouteLng;

    public NavigationStatus(Route route) {
        this.route = route;
    }

    public NavigationStatus parseJson(JSONObject json) {
        try {
            // optInt yields 0 for absent keys, so missing indices default to the first path,
            // segment, edge and point.
            this.routeIndex = json.optInt("routeIndex");
            this.segmentIndex = json.optInt("segmentIndex");
            this.edgeIndex = json.optInt("edgeIndex");
            this.pointIndex= json.optInt("pointIndex");
            this.dist2Edge = json.optInt("dist2Edge");
            // Each distance is scaled by 1.113 and truncated, so 1000 becomes 1113. This is the
            // same factor locationFromJson applies to speed.
            this.dist2Edge = (int)(this.dist2Edge*1.113f);
            this.dist2Dest = json.optInt("dist2Dest");
            this.dist2Dest = (int)(this.dist2Dest*1.113f);
            this.distToTurn = json.optInt("GetDistanceToTurn");
            this.distToTurn = (int)(this.distToTurn*1.113f);
            this.distToSegment = json.optInt("distance2Segment");
            this.distToSegment = (int)(this.distToSegment*1.113f);
            int range = json.optInt("range");
            if (json.has("currentStreetName")) {
                String streetName = json.getString("currentStreetName");
            }
            this.navStatusFlags = json.optInt("navStatus");
            int naviMode = json.optInt("navMode");
            // Navigation mode is chosen only when bit 0x4 is set. Any other value, including a
            // missing key read as 0, selects map matching.
            if((naviMode&0x00000004) != 0)
                this.navMode = NavMode.NAV_MODE_NAV;
            else
                this.navMode = NavMode.NAV_MODE_MAPMATCH;
            // getJSONObject throws if a location key is absent. The catch then skips the remaining
            // location fields, but the status logic after the catch still runs.
            this.rawLocation = JsonConverter.locationFromJson(json.getJSONObject("rawLocation"));
            this.navLocation = JsonConverter.locationFromJson(json.getJSONObject("navLocation"));
            // onRouteLocation is parsed once for each coordinate and converted back to truncated
            // 1e-5 degree integers.
            this.onRouteLat = (int)(JsonConverter.locationFromJson(json.getJSONObject("onRouteLocation")).getLatitude()*100000);
            this.onRouteLng = (int)(JsonConverter.locationFromJson(json.getJSONObject("onRouteLocation")).getLongitude()*100000);


        } catch (JSONException ex) {
            TxNavEngineUser.log(NavigationStatus.class, Level.warn, "failed", ex);
        }

        // status is reset to ON_TRACK on every call. In map-matching mode it stays ON_TRACK.
        status = NavStatus.NAV_STATUS_ON_TRACK;

        if(navMode == NavMode.NAV_MODE_NAV) {
            // getSegment returns null outside the path, so on the last segment nextSegment becomes
            // null.
            currentSegment = getSegment(segmentIndex);

            nextSegment = getSegment(segmentIndex + 1);
            String streetName = "";

            SegementRoadName nameInfo = currentSegment != null ? currentSegment.roadName : null;

            // The first non-empty name wins, trying the official names, then route numbers, then alternate names.
            if (nameInfo != null) {
                // multiple official names
                if (nameInfo.officialNames != null) {
                 for (RoadName info : nameInfo.officialNames) {
                     // Only the entry and its text are null-checked, so info.name itself must be
                     // non-null.
                     if (info != null && info.name.text != null && info.name.text.length() > 0) {
                         streetName = info.name.text;
                         break;
                     }
                 }
                }

                // A whitespace-only official name passes the length check but fails this trim
                // check. For example, " " falls through and a route number such as "101" replaces
                // it.
                if (streetName.trim().length() == 0) {
                    if (nameInfo.routeNumbers != null) {
                        for (RoadName info : nameInfo.routeNumbers) {
                            if (info != null && info.name.text != null && info.name.text.length() > 0) {
                                streetName = info.name.text;
                                break;
                            }
                        }
                    }
                }

                if (streetName.trim().length() == 0) {
                    if (nameInfo.alternateNames != null) {
                        for (RoadName info : nameInfo.alternateNames) {
                            if (info != null && info.name.text != null && info.name.text.length() > 0) {
                                streetName = info.name.text;
                                break;
                            }
                        }
                    }
                }
            }
            // Bit 0x10000 has priority over 0x10: if both are set the result is RE_TILE, and if
            // neither is set tileStatus is left unchanged.
            if((navStatusFlags&0x00010000) != 0)
                tileStatus = NavTileStatus.NAV_TILE_STATUS_RE_TILE;
            else if((navStatusFlags&0x0010) != 0)
                tileStatus = NavTileStatus.NAV_TILE_STATUS_NO_TILE;

            // Bit 0x4 has priority over 0x2, so flags 0x6 give ON_TRACK; neither bit gives ADI.
            if((navStatusFlags&0x00000004) != 0) {
                status = NavStatus.NAV_STATUS_ON_TRACK;
            } else if((navStatusFlags&0x00000002) != 0) {
                status = NavStatus.NAV_STATUS_DEVIATED;
            } else {
                status = NavStatus.NAV_STATUS_ADI;
            }
        } else {
            // Same tile-flag precedence as in navigation mode; the track status is not derived
            // here.
            if((navStatusFlags&0x00010000) != 0)
                tileStatus = NavTileStatus.NAV_TILE_STATUS_RE_TILE;
            else if((navStatusFlags&0x0010) != 0)
                tileStatus = NavTileStatus.NAV_TILE_STATUS_NO_TILE;
        }
        return this;
    }

    /**
     * Returns null for an index outside the current path. routeIndex must be a valid index into
     * route.paths.
     */
    public GuidanceSegment getSegment(int index) {
        // A null route.paths or an out-of-range routeIndex makes this throw, unlike an
        // out-of-range segment index, which returns null.
        Path path = route.paths.get(routeIndex);
        if (index >= 0 && index < path.getSegments().size()) {
            return path.getSegments().get(index);
        }
        return null;
    }

    /**
     * Returns 0 when route.paths is null. routeIndex must still be in range.
     */
    public int getSegmentCount() {
        int count = 0;
        ArrayList<Path> paths = this.route.paths;
        if (paths != null) {
            Path path = paths.get(this.routeIndex);
            count = path.getSegments().size();
        }
        return count;
    }
}
