/*
 * Holds a list of per-source rating facets and carries it across Android parcels as a typed list
 * rebuilt through ReviewRatingFacetData.CREATOR.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReviewRatingFacet implements JsonPacket {

    /**
     * Starts empty, so writeToParcel has a list to write on a freshly built facet.
     */
    public ArrayList<ReviewRatingFacetData> facets = new ArrayList<ReviewRatingFacetData>();

    public ReviewRatingFacet() {
    }

    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeTypedList(facets);
    }

    public static final Parcelable.Creator<ReviewRatingFacet> CREATOR = new Parcelable.Creator() {
        public ReviewRatingFacet createFromParcel(Parcel in) {
            return new ReviewRatingFacet(in);
        }

        public ReviewRatingFacet[] newArray(int size) {
            return new ReviewRatingFacet[size];
        }
    };

    public ReviewRatingFacet(Parcel in) {
        facets = new ArrayList<ReviewRatingFacetData>();
        // readTypedList fills the list just created, so each element is built by the
        // ReviewRatingFacetData Parcel constructor in the order writeToParcel wrote them.
        in.readTypedList(facets, ReviewRatingFacetData.CREATOR);
    }
}
