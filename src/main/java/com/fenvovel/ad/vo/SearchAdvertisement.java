/*
 * Adds a distance in metres to a rich advertisement and wraps the inherited JSON under an "ad"
 * key, for example {"ad": {"basic_ad": {...}, "facet": [...]}, "distance_metres": 350}. Its Parcel
 * form is the RichAdvertisement form with the distance appended as one int, so both the writing
 * and the reading halves must handle it last.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdvertisement extends RichAdvertisement {

    //================================================================================
    // Properties
    //================================================================================

    public int distanceMetres;

    //================================================================================
    // Constructors
    //================================================================================

    public SearchAdvertisement() {
    }

    //================================================================================
    // RichAdvertisement
    //================================================================================

    @Override
    public void fromJsonPacket(JSONObject jsonPacket) throws JSONException {
        // Without an "ad" key no inherited field is parsed and the ad keeps its constructor
        // defaults; a missing "distance_metres" reads as 0, so an absent distance cannot be told
        // apart from zero.
        if (jsonPacket.has("ad")) {
            JSONObject adObject = jsonPacket.getJSONObject("ad");
            super.fromJsonPacket(adObject);
        }
        this.distanceMetres = jsonPacket.has("distance_metres") ? jsonPacket.getInt("distance_metres") : 0;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ad", super.toJsonPacket());
        result.put("distance_metres", this.distanceMetres);
        return result;
    }

    //================================================================================
    // Parcelable
    //================================================================================


    public static final Parcelable.Creator<SearchAdvertisement> CREATOR = new Parcelable.Creator<SearchAdvertisement>() {

        @Override
        public SearchAdvertisement createFromParcel(Parcel parcel) {
            return new SearchAdvertisement(parcel);
        }

        @Override
        public SearchAdvertisement[] newArray(int size) {
            return new SearchAdvertisement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.distanceMetres);
    }

    public SearchAdvertisement(Parcel parcel) {
        // super(parcel) consumes the RichAdvertisement fields first, leaving the distance as the
        // next int.
        super(parcel);
        this.distanceMetres = parcel.readInt();
    }

}
