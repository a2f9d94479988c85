/*
 * Pairs a review source with its star rating statistics and carries the pair across Android
 * parcels.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.ReviewSource;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

public class ReviewRatingFacetData implements JsonPacket {
    public ReviewSource ratingType;
    public StarRatingStatistics statistics;

    public ReviewRatingFacetData() {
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
        // The enum travels by its constant name and is restored with ReviewSource.valueOf, so a
        // name the reading side does not know makes valueOf throw IllegalArgumentException.
        out.writeString(ratingType.name());
        // Statistics may be null; writeParcelable records that, and the reader gets null back.
        out.writeParcelable(statistics, i);
    }

    public static final Parcelable.Creator<ReviewRatingFacetData> CREATOR = new Parcelable.Creator() {
        public ReviewRatingFacetData createFromParcel(Parcel in) {
            return new ReviewRatingFacetData(in);
        }

        public ReviewRatingFacetData[] newArray(int size) {
            return new ReviewRatingFacetData[size];
        }
    };

    public ReviewRatingFacetData(Parcel in) {
        ratingType = ReviewSource.valueOf(in.readString());
        // Uses the StarRatingStatistics class loader so readParcelable can find that class's
        // CREATOR.
        statistics = in.readParcelable(StarRatingStatistics.class.getClassLoader());
    }
}
