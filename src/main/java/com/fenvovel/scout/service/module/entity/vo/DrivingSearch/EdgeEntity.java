/*
 * Links one edge to one entity with a driving distance and a detour distance, and serializes that
 * link to JSON under snake_case keys and to Android parcels in a fixed four-field order.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class EdgeEntity implements JsonPacket {

    public String edgeId;
    public String entityId;
    public double driveDistance;
    public double detourDistance;

    public EdgeEntity() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("edge_id", edgeId);
        json.put("entity_id", entityId);
        // JSONObject.put rejects NaN or infinite doubles with JSONException, so such a distance
        // makes toJsonPacket throw.
        json.put("drive_distance", driveDistance);
        json.put("detour_distance", detourDistance);
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // When toJsonPacket fails, for example on a NaN distance, toString falls back to
            // Object.toString instead of throwing.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(edgeId);
        out.writeString(entityId);
        out.writeDouble(driveDistance);
        out.writeDouble(detourDistance);
    }

    public static final Parcelable.Creator<EdgeEntity> CREATOR = new Parcelable.Creator() {
        public EdgeEntity createFromParcel(Parcel in) {
            return new EdgeEntity(in);
        }

        public EdgeEntity[] newArray(int size) {
            return new EdgeEntity[size];
        }
    };

    /**
     * Reads the fields in the exact order writeToParcel writes them.
     */
    public EdgeEntity(Parcel in) {
        edgeId = in.readString();
        entityId = in.readString();
        driveDistance = in.readDouble();
        detourDistance = in.readDouble();
    }
}
