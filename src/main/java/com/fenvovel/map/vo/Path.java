/*
 * Picks out part of a route as a list of segment indices and resolves them lazily into the route's
 * GuidanceSegment objects. Only the indices go into JSON and parcels; a Path rebuilt from a parcel
 * has no route, so route must be set before getSegments is called.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A path is part of a route, it includes some segments of a route
 */
public class Path implements JsonPacket {

    public Route route;

    public ArrayList<GuidanceSegment> segments;

    /**
     * Positions in route.segments; each must be a valid index there when getSegments runs.
     */
    public ArrayList<Integer> segmentIndices = new ArrayList<>();


    public Path(Route route) {
        this.route = route;
    }

    /**
     * Reuses the cached list while its size equals the index count, and otherwise rebuilds it from
     * route.segments; for example, indices [0, 2] give the route's first and third segments. The
     * cache is checked by size alone.
     */
    public ArrayList<GuidanceSegment> getSegments(){
        if(segments != null && segments.size() == segmentIndices.size()){
            return segments;
        }else {
            segments = new ArrayList<>();
            for (int idx : segmentIndices) {
                segments.add(route.segments.get(idx));
            }
            return segments;
        }
    }


    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jo = new JSONObject();
        // With no indices, the result is an empty object with no "segment_index" key.
        if (!segmentIndices.isEmpty()) {
            JSONArray digitsJA = new JSONArray();
            for (Integer digit : segmentIndices) {
                digitsJA.put(digit.intValue());
            }
            jo.put("segment_index", digitsJA);
        }
        return jo;
    }

    @Override
    public String toString() {
        try {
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
        // Only the indices are written; the route and the resolved segments are left out.
        dest.writeList(segmentIndices);
    }

    public Path(Parcel in) {
        segmentIndices = new ArrayList<>();
        in.readList(segmentIndices, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Path> CREATOR = new Parcelable.Creator<Path>() {
        public Path createFromParcel(Parcel source) {
            return new Path(source);
        }

        public Path[] newArray(int size) {
            return new Path[size];
        }
    };
}
