/*
 * Holds a page of ad search results, with the total match count and the advertisements returned,
 * on top of the status and timing fields of BaseServiceResponse. readJson fills it from a service
 * reply, toJsonPacket writes the same "total_results" and "result" keys back out, and the Parcel
 * methods flatten it for passing between Android components. Each result element goes to
 * SearchAdvertisement, which expects its ad to be wrapped under "ad".
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdsResponse extends BaseServiceResponse {

    //================================================================================
    // Properties
    //================================================================================

    public int totalResults;

    /**
     * Never null after either constructor; readJson appends to it rather than replacing it.
     */
    public ArrayList<SearchAdvertisement> results;

    //================================================================================
    // Constructors
    //================================================================================

    public SearchAdsResponse() {
        super();
        this.results = new ArrayList<SearchAdvertisement>();
    }

    //================================================================================
    // BaseServiceResponse
    //================================================================================

    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);
        // A missing "total_results" reads as 0; the count is taken as given and is not checked
        // against results.size().
        this.totalResults = jsonObject.has("total_results") ? jsonObject.getInt("total_results") : 0;
        if (jsonObject.has("result")) {
            JSONArray resultArray = jsonObject.getJSONArray("result");
            for (int index = 0; index < resultArray.length(); index++) {
                SearchAdvertisement resultItem = new SearchAdvertisement();
                JSONObject resultObject = resultArray.getJSONObject(index);
                // An element without "ad" still yields an entry, carrying only its distance and
                // default ad fields.
                resultItem.fromJsonPacket(resultObject);
                this.results.add(resultItem);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject result = super.toJsonPacket();
        result.put("total_results", this.totalResults);
        JSONArray resultArray = new JSONArray();
        for (SearchAdvertisement resultItem : this.results) {
            JSONObject resultObject = resultItem.toJsonPacket();
            resultArray.put(resultObject);
        }
        result.put("result", resultArray);
        return result;
    }

    //================================================================================
    // Parcelable
    //================================================================================

    public static final Parcelable.Creator<SearchAdsResponse> CREATOR = new Parcelable.Creator<SearchAdsResponse>() {

        @Override
        public SearchAdsResponse createFromParcel(Parcel parcel) {
            return new SearchAdsResponse(parcel);
        }

        @Override
        public SearchAdsResponse[] newArray(int size) {
            return new SearchAdsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base fields are written here in the order status, elapsed time, metadata and
        // response source name, to line up with the super(parcel) call of the reading constructor;
        // responseSource must be non-null or calling name() throws.
        parcel.writeParcelable(this.status, flags);
        parcel.writeLong(this.elapsedTime);
        parcel.writeString(this.metaData);
        parcel.writeString(this.responseSource.name());
        parcel.writeInt(this.totalResults);
        parcel.writeTypedList(this.results);
    }

    public SearchAdsResponse(Parcel parcel) {
        super(parcel);
        this.totalResults = parcel.readInt();
        // No field initializer exists for results, so the list is created here before
        // readTypedList fills it.
        this.results = new ArrayList<SearchAdvertisement>();
        parcel.readTypedList(this.results, SearchAdvertisement.CREATOR);
    }
}
