/*
 * Groups one search edge with the entities reached from it, and serializes the group to JSON or
 * Android parcels. toJsonPacket nests the edge's own packet and an array built from each
 * EdgeEntity packet; the parcel form writes the edge as a nullable Parcelable followed by the
 * entity list.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EdgeResult implements JsonPacket {

    public SearchEdge edge = new SearchEdge();
    public ArrayList<EdgeEntity> entities = new ArrayList<EdgeEntity>();

    public EdgeResult() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // A null edge or a null list omits its key, while an empty list still sends an empty
        // entities array.
        if (edge != null) {
            json.put("edge", edge.toJsonPacket());
        }
        if (entities != null) {
            JSONArray array = new JSONArray();
            for (EdgeEntity entity : entities) {
                array.put(entity.toJsonPacket());
            }
            json.put("entities", array);
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // Falls back to Object.toString when the edge or any entity fails to serialize, such
            // as on a NaN distance.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeParcelable(edge, i);
        out.writeTypedList(entities);
    }

    public static final Parcelable.Creator<EdgeResult> CREATOR = new Parcelable.Creator() {
        public EdgeResult createFromParcel(Parcel in) {
            return new EdgeResult(in);
        }

        public EdgeResult[] newArray(int size) {
            return new EdgeResult[size];
        }
    };

    public EdgeResult(Parcel in) {
        edge = in.readParcelable(SearchEdge.class.getClassLoader());
        in.readTypedList(entities, EdgeEntity.CREATOR);
    }
}
