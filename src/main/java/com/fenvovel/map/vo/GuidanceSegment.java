/*
 * Holds one route segment's turn guidance, parsed from a JSON object and written back to JSON or
 * an Android Parcel. parseJson fills the turn details, road name, sign post, lanes, warnings,
 * edges and per-edge road names, then picks the turn type, and for V4 input derives it through
 * resolveTurnType from the mode and the road types in the turn details. toJsonPacket writes the
 * same keys back, leaving out empty lists and null parts. writeToParcel and the Parcel constructor
 * must keep the same field order; the turn details are not part of the parcel. The nested
 * EdgeRoadName holds a road name and sign post for a run of edges.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.proto.v4.Guidance.Mode;
import app.route.guidance.HighlightType;
import app.route.guidance.LanePattern;
import app.route.guidance.RouteFeature;
import app.route.guidance.RouteType;
import app.route.guidance.RouteTurnType;
import app.route.guidance.RoadClass;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An route segment with its turn guidance
 */
public class GuidanceSegment implements JsonPacket {

    /**
     * Turn type info.
     */
    public TurnInfo turnInfo;

    /**
     * Stays L2L_CONTINUE only until parseJson runs, because parseJson always overwrites it from
     * "turn_type".
     */
    public RouteTurnType turnType = RouteTurnType.L2L_CONTINUE;

    public SegementRoadName roadName;

    public SignPost signPost;

    public String language;

    public boolean leftSideDrive;

    public ArrayList<LaneInfo> laneInfos = new ArrayList<>();

    public double lengthInMeter;

    public ArrayList<RouteFeature> warnings = new ArrayList<>();

    public ArrayList<Edge> edges = new ArrayList<>();

    /**
     * Segment sequence number
     */
    public int segmentIndex;

    /**
     * Filled from "edge_road_names"; in a parcel each entry travels as a JSON string.
     */
    public ArrayList<EdgeRoadName> edgeRoadNames = new ArrayList<>();

    public GuidanceSegment() {
    }

    /**
     * Lists are appended to, not cleared, so calling this twice on one instance adds each lane,
     * warning, edge and edge name twice. segmentIndex must be set before the call, since each
     * edge's sequence is computed from it. An unknown enum name in any field makes valueOf throw
     * IllegalArgumentException, and a missing "turn_type" makes getString throw JSONException.
     */
    public void parseJson(JSONObject jo) throws JSONException {
        if (jo.has("turn_info")) {
            turnInfo = new TurnInfo();
            JSONObject turnInfoJo = jo.getJSONObject("turn_info");
            if (turnInfoJo.has("from_roadtype")) {
                turnInfo.fromRoadType = RoadClass.valueOf(turnInfoJo.getString("from_roadtype"));
            }
            if (turnInfoJo.has("to_roadtype")) {
                turnInfo.toRoadType = RoadClass.valueOf(turnInfoJo.getString("to_roadtype"));
            }
            if (turnInfoJo.has("radius_in_meter")) {
                turnInfo.radiusInMeter = turnInfoJo.getInt("radius_in_meter");
            }
            if (turnInfoJo.has("target_number")) {
                turnInfo.targetNumber = turnInfoJo.getInt("target_number");
            }
            if (turnInfoJo.has("nth_turn")) {
                turnInfo.nthTurn = turnInfoJo.getInt("nth_turn");
            }
            // The list is created only when the key is present, so nthTurnDistances keeps whatever
            // TurnInfo starts with when the key is absent.
            if (turnInfoJo.has("nth_turn_distances")) {
                JSONArray nthTurnDistancesJa = turnInfoJo.getJSONArray("nth_turn_distances");
                turnInfo.nthTurnDistances = new ArrayList<Double>();
                for (int i = 0; i < nthTurnDistancesJa.length(); i++) {
                    turnInfo.nthTurnDistances.add(nthTurnDistancesJa.getDouble(i));
                }
            }
        }

        if (jo.has("road_name")) {
            roadName = new SegementRoadName();
            JSONObject roadNameJo = jo.getJSONObject("road_name");
            // The same three name groups are read here and in EdgeRoadName.parseJson, so the two
            // stay in step.
            roadName.parseRoadNames(roadNameJo, "official_name", roadName.officialNames);
            roadName.parseRoadNames(roadNameJo, "alternate_name", roadName.alternateNames);
            roadName.parseRoadNames(roadNameJo, "route_number", roadName.routeNumbers);
        }

        if (jo.has("sign_post")) {
            signPost = new SignPost();
            signPost.parseJson(jo.getJSONObject("sign_post"));
        }

        // With no key, language becomes null, and toJsonPacket then writes no "language" key,
        // because org.json's put with a null value removes the key.
        language = jo.has("language") ? jo.getString("language") : null;

        leftSideDrive = jo.has("is_left_side_drive") && jo.getBoolean("is_left_side_drive");

        if (jo.has("lane_info")) {
            JSONArray rlArray = jo.getJSONArray("lane_info");
            for (int i = 0; i < rlArray.length(); i++) {
                LaneInfo laneinfo = new LaneInfo();
                JSONObject rlJo = rlArray.getJSONObject(i);
                // A lane with no pattern or highlight gets the same NONE defaults that LaneInfo
                // uses, so parsed and newly built lanes match.
                laneinfo.pattern = rlJo.has("pattern") ? LanePattern.valueOf(rlJo.getString("pattern")) : LanePattern.LP_NONE;
                laneinfo.highlight = rlJo.has("highlight") ? HighlightType.valueOf(rlJo.getString("highlight")) : HighlightType.HIGHLIGHT_NONE;
                laneinfo.preferred = rlJo.has("preferred") && rlJo.getBoolean("preferred");
                laneInfos.add(laneinfo);
            }
        }

        lengthInMeter = jo.has("length_in_meter") ? jo.getDouble("length_in_meter") : 0.0;

        if (jo.has("warning")) {
            JSONArray warningJA = jo.getJSONArray("warning");
            for (int i = 0; i < warningJA.length(); i++) {
                warnings.add(RouteFeature.valueOf(warningJA.getString(i)));
            }
        }

        if (jo.has("edge")) {
            JSONArray edgeArray = jo.getJSONArray("edge");
            for (int i = 0; i < edgeArray.length(); i++) {
                Edge edge = new Edge();
                int segmentIndexBase = 10000;
                // Gives each edge a number unique across the route while a segment has fewer than
                // 10000 edges; for example, segment 3, edge 2 gets 3 * 10000 + 2 = 30002.
                edge.sequence = segmentIndex * segmentIndexBase + i;

                JSONObject edgJo = edgeArray.getJSONObject(i);
                edge.roadType = edgJo.has("road_type") ? RouteType.valueOf(edgJo.getString("road_type")) : RouteType.RT_UNKNOWN;
                edge.speedLimitInKph = edgJo.has("speed_limit_in_kph") ? edgJo.getDouble("speed_limit_in_kph") : 0.0;
                edge.travelSpeedInMps = edgJo.has("travel_speed_in_mps") ? edgJo.getDouble("travel_speed_in_mps") : 0.0;
                if (edgJo.has("map_edge_id")) {
                    JSONArray mapEdgeIdArray = edgJo.getJSONArray("map_edge_id");
                    for (int k = 0; k < mapEdgeIdArray.length(); k++) {
                        edge.mapEdgeIds.add(mapEdgeIdArray.getString(k));
                    }
                }
                // The length is read with getInt, so a fractional JSON value is cut to a whole
                // number of meters.
                edge.lengthInMeter = edgJo.has("length_in_meter") ? edgJo.getInt("length_in_meter") : 0.0;
                edge.trafficId = edgJo.has("traffic_id") ? edgJo.getString("traffic_id") : null;
                if (edgJo.has("encoded_polyline")) {
                    edge.encodedPolyline = edgJo.getString("encoded_polyline");
                    // The decoded polyline is kept next to the encoded string, so both are filled
                    // only when the key is present.
                    edge.polyline = Edge.decodePolyline(edge.encodedPolyline);
                }
                // Prefers "turn_cost_in_second" and falls back to "turn_cost", then to 0, so
                // either key yields the turn cost in seconds.
                if (edgJo.has("turn_cost_in_second")) {
                    edge.turnCostInSecond = edgJo.getInt("turn_cost_in_second");
                } else {
                    edge.turnCostInSecond = edgJo.has("turn_cost") ? edgJo.getInt("turn_cost") : 0;
                }
                edges.add(edge);

            }
        }

        // This runs after the "turn_info" block because the V4 path reads turnInfo's road types.
        // Without "isV4", the string is taken as a RouteTurnType name directly.
        if (jo.has("isV4") && jo.getBoolean("isV4")) {
            Mode mode = Mode.valueOf(jo.getString("turn_type"));
            turnType = resolveTurnType(mode, turnInfo.fromRoadType, turnInfo.toRoadType);
        } else {
            turnType = RouteTurnType.valueOf(jo.getString("turn_type"));
        }

        if (jo.has("edge_road_names")) {
            JSONArray jarr = jo.getJSONArray("edge_road_names");
            for (int i = 0, n = jarr.length(); i < n; i++) {
                JSONObject edgeRoadNameJson = jarr.getJSONObject(i);
                EdgeRoadName edgeRoadName = new EdgeRoadName();
                edgeRoadName.parseJson(edgeRoadNameJson);
                edgeRoadNames.add(edgeRoadName);
            }
        }
    }

    /**
     * Maps a V4 turn mode, by its ordinal, to a turn type, using the road types turned from and to.
     *
     * @param mode
     * @param fromType
     * @param toType
     * @return
     */
    public RouteTurnType resolveTurnType(Mode mode, RoadClass fromType, RoadClass toType) {
        // L2L_CONTINUE is the result for ordinal 0, for ordinals above 23, and for any conditional
        // case whose road types do not match.
        RouteTurnType toRst = RouteTurnType.L2L_CONTINUE;
        // The switch keys on the enum's ordinal, not its name, so reordering the Mode constants
        // changes every mapping below.
        switch (mode.ordinal()) {
            case 1: {
                toRst = RouteTurnType.L2L_TURN_SLIGHT_RIGHT;
                break;
            }
            case 2: {
                toRst = RouteTurnType.L2L_TURN_RIGHT;
                break;
            }
            case 3: {
                toRst = RouteTurnType.L2L_TURN_HARD_RIGHT;
                break;
            }
            case 4:
            case 5: {
                toRst = RouteTurnType.L2L_U_TURN;
                break;
            }
            case 6: {
                toRst = RouteTurnType.L2L_TURN_HARD_LEFT;
                break;
            }
            case 7: {
                toRst = RouteTurnType.L2L_TURN_LEFT;
                break;
            }
            case 8: {
                toRst = RouteTurnType.L2L_TURN_SLIGHT_LEFT;
                break;
            }
            case 9: {
                // If the target is not a highway, the result stays L2L_CONTINUE.
                if (toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.R2H_ENTER_LEFT;
                }
                break;
            }
            case 10: {
                if (toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.R2H_ENTER_RIGHT;
                }
                break;
            }
            case 11: {
                // The target road type picks the entry kind; a target that is not a roundabout,
                // highway or ferry gives L2L_CONTINUE.
                if (toType == RoadClass.GRT_ROUNDABOUT) {
                    toRst = RouteTurnType.ROUNDABOUT_ENTER;
                } else if (toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.L2H_ENTER;
                } else if (toType == RoadClass.GRT_FERRY) {
                    toRst = RouteTurnType.ENTER_FERRY;
                }
                break;
            }
            case 12: {
                // Only a turn off a highway gives an exit: highway to highway gives H2H_EXIT_LEFT,
                // highway to any other class gives H2R_EXIT_LEFT, and a non-highway start gives
                // L2L_CONTINUE.
                if (fromType == RoadClass.GRT_HIGHWAY) {
                    if (toType == RoadClass.GRT_HIGHWAY) {
                        toRst = RouteTurnType.H2H_EXIT_LEFT;
                    } else {
                        toRst = RouteTurnType.H2R_EXIT_LEFT;
                    }
                }
                break;
            }
            case 13: {
                if (fromType == RoadClass.GRT_HIGHWAY) {
                    if (toType == RoadClass.GRT_HIGHWAY) {
                        toRst = RouteTurnType.H2H_EXIT_RIGHT;
                    } else {
                        toRst = RouteTurnType.H2R_EXIT_RIGHT;
                    }
                }
                break;
            }
            case 14: {
                // Here the starting road picks the result: highway gives H2R_EXIT_MIDDLE,
                // roundabout gives ROUNDABOUT_EXIT, ferry gives EXIT_FERRY.
                if (fromType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.H2R_EXIT_MIDDLE;
                } else if (fromType == RoadClass.GRT_ROUNDABOUT) {
                    toRst = RouteTurnType.ROUNDABOUT_EXIT;
                } else if (fromType == RoadClass.GRT_FERRY) {
                    toRst = RouteTurnType.EXIT_FERRY;
                }
                break;
            }
            case 15: {
                // A merge needs both road types to be highway; otherwise the result stays
                // L2L_CONTINUE.
                if (fromType == RoadClass.GRT_HIGHWAY && toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.H2H_MERGE_LEFT;
                }
                break;
            }
            case 16: {
                if (fromType == RoadClass.GRT_HIGHWAY && toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.H2H_MERGE_RIGHT;
                }
                break;
            }
            case 17: {
                if (fromType == RoadClass.GRT_HIGHWAY && toType == RoadClass.GRT_HIGHWAY) {
                    toRst = RouteTurnType.H2H_MERGE_AHEAD;
                }
                break;
            }
            case 18: {
                // The destination and stay cases map whatever the road types are.
                toRst = RouteTurnType.DESTINATION_LEFT;
                break;
            }
            case 19: {
                toRst = RouteTurnType.DESTINATION_RIGHT;
                break;
            }
            case 20: {
                toRst = RouteTurnType.DESTINATION_AHEAD;
                break;
            }
            case 21: {
                toRst = RouteTurnType.STAY_LEFT;
                break;
            }
            case 22: {
                toRst = RouteTurnType.STAY_RIGHT;
                break;
            }
            case 23: {
                toRst = RouteTurnType.STAY_MIDDLE;
                break;
            }
            default: {
                break;
            }
        }
        return toRst;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jo = new JSONObject();
        // turn_type is always written, while the nested objects and lists below appear only when
        // present or non-empty; parseJson treats their absence as null or empty, so a round trip
        // keeps them. segmentIndex is not written to JSON.
        jo.put("turn_type", turnType.name());
        if (turnInfo != null) {
            jo.put("turn_info", turnInfo.toJsonPacket());
        }

        if (roadName != null) {
            jo.put("road_name", roadName.toJsonPacket());
        }

        if (signPost != null) {
            jo.put("sign_post", signPost.toJsonPacket());
        }
        jo.put("language", language);
        jo.put("is_left_side_drive", leftSideDrive);
        // Lanes, warnings, edges and edge names are each written only when there is at least one.
        if (!laneInfos.isEmpty()) {
            JSONArray laneJa = new JSONArray();
            for (LaneInfo laneInfo : laneInfos) {
                laneJa.put(laneInfo.toJsonPacket());
            }
            jo.put("lane_info", laneJa);
        }

        jo.put("length_in_meter", lengthInMeter);
        if (!warnings.isEmpty()) {
            JSONArray waringJa = new JSONArray();
            for (RouteFeature warning : warnings) {
                // Warnings are written by name, matching the RouteFeature.valueOf read in
                // parseJson.
                waringJa.put(warning.name());
            }
            jo.put("warning", waringJa);
        }

        if (!edges.isEmpty()) {
            JSONArray edgesJa = new JSONArray();
            for (Edge edge : edges) {
                edgesJa.put(edge.toJsonPacket());
            }
            jo.put("edge", edgesJa);
        }

        if (!edgeRoadNames.isEmpty()) {
            JSONArray jArr = new JSONArray();
            for (int i = 0, n = edgeRoadNames.size(); i < n; i++) {
                EdgeRoadName edgeRoadName = edgeRoadNames.get(i);
                jArr.put(edgeRoadName.toJson());
            }
            jo.put("edge_road_names", jArr);
        }

        return jo;
    }

    @Override
    public String toString() {
        try {
            // Falls back to Object.toString when any part fails to build its JSON.
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // turnInfo is not written.
        dest.writeString(turnType.name());
        dest.writeParcelable(roadName, flags);
        dest.writeParcelable(signPost, flags);
        dest.writeString(language);
        dest.writeInt(leftSideDrive ? 1 : 0);
        dest.writeTypedList(laneInfos);
        dest.writeDouble(lengthInMeter);

        // Warnings go as enum ordinals, count first and then the array, so both sides need the
        // same RouteFeature order.
        int wSize = warnings.size();
        int[] warningArray = new int[wSize];
        for (int i = 0; i < wSize; i++) {
            warningArray[i] = warnings.get(i).ordinal();
        }
        dest.writeInt(wSize);
        dest.writeIntArray(warningArray);

        dest.writeTypedList(edges);

        dest.writeInt(segmentIndex);
        // Each edge name is written as a JSON string after the count; if building the JSON fails,
        // a null string is written so the count still matches the entries.
        dest.writeInt(edgeRoadNames.size());
        for (int i = 0, n = edgeRoadNames.size(); i < n; i++) {
            String transitionStr = null;
            try {
                JSONObject transitionJson = edgeRoadNames.get(i).toJson();
                transitionStr = transitionJson.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dest.writeString(transitionStr);
        }
    }

    public GuidanceSegment(Parcel in) {
        // Reads fields in the order writeToParcel wrote them; turnInfo stays null.
        turnType = RouteTurnType.valueOf(in.readString());
        roadName = in.readParcelable(SegementRoadName.class.getClassLoader());
        signPost = in.readParcelable(SignPost.class.getClassLoader());
        language = in.readString();
        leftSideDrive = in.readInt() > 0;
        in.readTypedList(laneInfos, LaneInfo.CREATOR);
        lengthInMeter = in.readDouble();
        int wSize = in.readInt();
        // The array is sized from the written count because readIntArray fills an existing array
        // of that same length.
        int[] waringArray = new int[wSize];
        in.readIntArray(waringArray);
        for (int i = 0; i < wSize; i++) {
            warnings.add(RouteFeature.values()[waringArray[i]]);
        }

        in.readTypedList(edges, Edge.CREATOR);

        segmentIndex = in.readInt();

        int edgeRoadNamesSize = in.readInt();
        // The string is read before it is parsed, so an entry that fails to parse is dropped
        // without shifting later reads.
        for (int i = 0; i < edgeRoadNamesSize; i++) {
            try {
                EdgeRoadName e = new EdgeRoadName();
                e.parseJson(new JSONObject(in.readString()));

                edgeRoadNames.add(e);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static final Parcelable.Creator<GuidanceSegment> CREATOR = new Parcelable.Creator<GuidanceSegment>() {
        public GuidanceSegment createFromParcel(Parcel source) {
            return new GuidanceSegment(source);
        }

        public GuidanceSegment[] newArray(int size) {
            return new GuidanceSegment[size];
        }
    };

    /**
     * Ties a road name and sign post to a run of edges, given by a start index and a count.
     */
    public static class EdgeRoadName {

        public int edgeIndex;

        public int edgeCount;

        public SegementRoadName roadName;

        public SignPost signPost;

        public EdgeRoadName() {
        }

        public void parseJson(JSONObject jo) throws JSONException {
            // optInt gives 0 when a key is missing, and missing road name or sign post objects
            // leave those fields null.
            edgeIndex = jo.optInt("edge_index");
            edgeCount = jo.optInt("edge_count");
            JSONObject roadNameJsonObject = jo.optJSONObject("road_name");
            if (roadNameJsonObject != null) {
                roadName = new SegementRoadName();
                roadName.parseRoadNames(roadNameJsonObject, "official_name", roadName.officialNames);
                roadName.parseRoadNames(roadNameJsonObject, "alternate_name", roadName.alternateNames);
                roadName.parseRoadNames(roadNameJsonObject, "route_number", roadName.routeNumbers);
            }
            JSONObject signPostJsonObject = jo.optJSONObject("sign_post");
            if (signPostJsonObject != null) {
                signPost = new SignPost();
                signPost.parseJson(signPostJsonObject);
            }
        }


        /**
         * Writes the index and count always and the nested objects only when set, matching what
         * parseJson accepts.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject jobject = new JSONObject();
            jobject.put("edge_index", edgeIndex);
            jobject.put("edge_count", edgeCount);
            if (roadName != null) {
                jobject.put("road_name", roadName.toJsonPacket());
            }
            if (signPost != null) {
                jobject.put("sign_post", signPost.toJsonPacket());
            }

            return jobject;
        }
    }
}
