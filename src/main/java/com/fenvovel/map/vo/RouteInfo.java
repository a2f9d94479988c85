package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overview of one route: its name and summary, travel time and traffic delay in seconds, length
 * in meters, and the weight, level and priority that the embedded router gives it. The JSON keys
 * are those of "route_info" in a route response.
 */
public class RouteInfo implements JsonPacket {
    public String name;
    public String overview;
    public String summary;
    public int travelTime;
    public int distance;
    public int trafficDelay;
    public int weight;
    public int level;
    public int priority;

    public RouteInfo() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("overview", overview);
        json.put("summary", summary);
        json.put("travel_time_in_second", travelTime);
        json.put("travel_dist_in_meter", distance);
        json.put("traffic_delay_in_second", trafficDelay);
        json.put("weight", weight);
        json.put("level", level);
        json.put("priority", priority);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(overview);
        out.writeString(summary);
        out.writeInt(travelTime);
        out.writeInt(distance);
        out.writeInt(trafficDelay);
        out.writeInt(weight);
        out.writeInt(level);
        out.writeInt(priority);
    }

    public static final Parcelable.Creator<RouteInfo> CREATOR = new Parcelable.Creator<RouteInfo>() {
        public RouteInfo createFromParcel(Parcel source) {
            return new RouteInfo(source);
        }

        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };

    public RouteInfo(Parcel in) {
        name = in.readString();
        overview = in.readString();
        summary = in.readString();
        travelTime = in.readInt();
        distance = in.readInt();
        trafficDelay = in.readInt();
        weight = in.readInt();
        level = in.readInt();
        priority = in.readInt();
    }
}
