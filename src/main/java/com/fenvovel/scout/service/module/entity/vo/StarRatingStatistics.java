/*
 * Holds an average rating, a rating count and two texts describing them, and carries these four
 * values across Android parcels.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

public class StarRatingStatistics implements JsonPacket {

    public double average;
    public int count;
    public String summary;
    public String description;

    public StarRatingStatistics() {
    }

    @Override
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
        // Write order is average, count, summary, description; the Parcel constructor reads in the
        // same order, and changing one side alone shifts every later field.
        out.writeDouble(average);
        out.writeInt(count);
        out.writeString(summary);
        out.writeString(description);
    }

    public static final Parcelable.Creator<StarRatingStatistics> CREATOR = new Parcelable.Creator() {
        public StarRatingStatistics createFromParcel(Parcel in) {
            return new StarRatingStatistics(in);
        }

        public StarRatingStatistics[] newArray(int size) {
            return new StarRatingStatistics[size];
        }
    };

    public StarRatingStatistics(Parcel in) {
        average = in.readDouble();
        count = in.readInt();
        // A null summary or description survives the round trip, since Parcel strings encode null.
        summary = in.readString();
        description = in.readString();
    }
}
