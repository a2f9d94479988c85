/*
 * Pairs an entity with its distance, as DrivingSearchResponse fills them from the service result,
 * and carries the pair across Android parcels as the entity followed by the distance.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

public class SearchResult implements JsonPacket {
    public Entity entity;
    /**
     * The service distance as an int, or 0 when the service sent none.
     */
    public int distance;

    public SearchResult() {
    }

    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public String toString() {
        return toJsonPacket().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // A null entity is written as a null marker and reads back as null; the distance follows
        // as a plain int.
        out.writeParcelable(entity, i);
        out.writeInt(distance);
    }

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator() {
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    public SearchResult(Parcel in) {
        entity = in.readParcelable(Entity.class.getClassLoader());
        distance = in.readInt();
    }
}
