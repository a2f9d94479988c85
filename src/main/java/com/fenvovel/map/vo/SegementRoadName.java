/*
 * Holds three RoadName lists for one segment (official names, route numbers and alternate names)
 * and copies them to JSON and to a Parcel. parseRoadNames and writeRoadNames work on any list and
 * key, so the caller decides which list goes with which JSON key.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegementRoadName implements JsonPacket {
    public ArrayList<RoadName> officialNames = new ArrayList<RoadName>();

    public ArrayList<RoadName> routeNumbers = new ArrayList<RoadName>();

    public ArrayList<RoadName> alternateNames = new ArrayList<RoadName>();

    public SegementRoadName() {
    }

    /**
     * Appends one RoadName per array element to list. When the key is missing the list is left
     * unchanged, and an element that is not an object makes getJSONObject throw.
     */
    public final void parseRoadNames(JSONObject jsonPacket, String key, ArrayList<RoadName> list) throws JSONException {
        if (jsonPacket.has(key)) {
            JSONArray fileds = jsonPacket.getJSONArray(key);
            RoadName name;
            for (int i = 0; i < fileds.length(); i++) {
                name = new RoadName();
                name.fillFromJson(fileds.getJSONObject(i));
                list.add(name);
            }
        }
    }

    public final void writeRoadNames(JSONObject jsonPacket, String key, ArrayList<RoadName> list) throws JSONException {
        // An empty list writes no key, so a reader treats a missing key and an empty list the same
        // way.
        if (!list.isEmpty()) {
            JSONArray fields = new JSONArray();
            for (RoadName r : list) {
                fields.put(r.toJsonPacket());
            }
            jsonPacket.put(key, fields);
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jpacket = new JSONObject();
        // The size checks repeat the emptiness test in writeRoadNames. They also skip a null list,
        // on which writeRoadNames alone would throw.
        if (officialNames != null && officialNames.size() > 0) {
            writeRoadNames(jpacket, "official_name", officialNames);
        }
        if (alternateNames != null && alternateNames.size() > 0) {
            writeRoadNames(jpacket, "alternate_name", alternateNames);
        }
        if (routeNumbers != null && routeNumbers.size() > 0) {
            writeRoadNames(jpacket, "route_number", routeNumbers);
        }
        return jpacket;
    }

    @Override
    public String toString() {
        try {
            // If building the JSON fails, this falls back to Object's default text rather than
            // throwing from toString.
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    /**
     * Reads official names, then alternate names, then route numbers, which is the order
     * writeToParcel uses. SignPost uses a different order, so each class must only match itself.
     */
    public SegementRoadName(Parcel source) {
        source.readTypedList(officialNames, RoadName.CREATOR);
        source.readTypedList(alternateNames, RoadName.CREATOR);
        source.readTypedList(routeNumbers, RoadName.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(officialNames);
        dest.writeTypedList(alternateNames);
        dest.writeTypedList(routeNumbers);
    }

    public static final Parcelable.Creator<SegementRoadName> CREATOR = new Parcelable.Creator<SegementRoadName>() {
        @Override
        public SegementRoadName createFromParcel(Parcel source) {
            return new SegementRoadName(source);
        }

        @Override
        public SegementRoadName[] newArray(int size) {
            return new SegementRoadName[size];
        }
    };
}
