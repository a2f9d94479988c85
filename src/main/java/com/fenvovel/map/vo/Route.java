/*
 * Represents a computed route: route info, its paths, guidance segments and a saved time,
 * parcelled in that order and exported as JSON under route_info, segment, path and saved_time.
 * After unparcelling, the constructor points each Path's route field at this Route. toString
 * renders the JSON form.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Route implements JsonPacket {
    public RouteInfo routeInfo;
    public ArrayList<Path> paths;
    public long savedTime;
    public ArrayList<GuidanceSegment> segments;
    
    public Route() {
        this.paths = new ArrayList<>();
        this.segments = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(routeInfo, flags);
        out.writeTypedList(paths);
        out.writeLong(savedTime);
        out.writeTypedList(segments);
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public Route(Parcel in) {
        routeInfo = in.readParcelable(RouteInfo.class.getClassLoader());
        paths = new ArrayList<>();
        in.readTypedList(paths, Path.CREATOR);
        if (paths != null) {
            for (Path p : paths) {
                // The back-link is set here because Path.CREATOR builds each Path from the parcel
                // alone and has no reference to the Route being built.
                p.route = this;
            }
        }
        savedTime = in.readLong();
        segments = new ArrayList<>();
        in.readTypedList(segments, GuidanceSegment.CREATOR);
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("saved_time", savedTime);
        if (routeInfo != null) {
            json.put("route_info", routeInfo.toJsonPacket());
        }
        if (segments != null) {
            JSONArray segmentJsonArray = new JSONArray();
            // Segments and paths are serialised in list order. The segment array is written even
            // when it is empty, while the path key is left out when there are no paths.
            for (GuidanceSegment segment : segments) {
                segmentJsonArray.put(segment.toJsonPacket());
            }
            json.put("segment", segmentJsonArray);
        }
        if (!paths.isEmpty()) {
            JSONArray pathJsonArray = new JSONArray();
            for (Path path : paths) {
                pathJsonArray.put(path.toJsonPacket());
            }
            json.put("path", pathJsonArray);
        }
        return json;
    }

    @Override
    public String toString() {
        String routeString = "";
        try {
            JSONObject json = toJsonPacket();
            routeString = json.toString();
        } catch (JSONException e) {
            // If building the JSON fails, the default Object form of toString is returned instead
            // of the exception being propagated.
            routeString = super.toString();
        }
        return routeString;
    }
}
