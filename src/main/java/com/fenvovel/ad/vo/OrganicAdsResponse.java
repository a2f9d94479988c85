/*
 * Holds a set of RichAdvertisement results and a reported total. readJson takes total_results and
 * each object in the "result" array, and toJsonPacket writes the same keys back. The parcel form
 * appends the total and the typed list after the inherited response fields, in the order the
 * Parcel constructor reads them.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganicAdsResponse extends BaseServiceResponse {
    public int totalResults;

    public ArrayList<RichAdvertisement> results = new ArrayList<RichAdvertisement>();

    public OrganicAdsResponse() {
    }

    @Override
    public void readJson(JSONObject jo)
            throws JSONException {
        super.readJson(jo);
        // The total is taken as given, not derived from results.size(), so the two can differ; a
        // missing key yields 0.
        totalResults = jo.has("total_results") ? jo.getInt("total_results") : 0;
        if (jo.has("result")) {
            JSONArray arr = jo.getJSONArray("result");
            // Results are appended and never cleared, so a second readJson adds to the first
            // batch; an array of three objects adds three ads.
            for (int i = 0; i < arr.length(); i++) {
                RichAdvertisement ad = new RichAdvertisement();
                ad.fromJsonPacket(arr.getJSONObject(i));
                results.add(ad);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket()
            throws JSONException {
        JSONObject jo = super.toJsonPacket();
        jo.put("total_results", totalResults);
        JSONArray arr = new JSONArray();
        for (RichAdvertisement ad : results) {
            arr.put(ad.toJsonPacket());
        }
        jo.put("result", arr);
        return jo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // The int precedes the list here and in the Parcel constructor, which reads into the
        // field-initialized results.
        dest.writeInt(this.totalResults);
        dest.writeTypedList(this.results);
    }

    public static final Parcelable.Creator<OrganicAdsResponse> CREATOR = new Parcelable.Creator<OrganicAdsResponse>()
    {
        @Override
        public OrganicAdsResponse createFromParcel(Parcel source) {
            return new OrganicAdsResponse(source);
        }

        @Override
        public OrganicAdsResponse[] newArray(int size) {
            return new OrganicAdsResponse[size];
        }
    };

    public OrganicAdsResponse(Parcel parcel) {
        super(parcel);
        totalResults = parcel.readInt();
        parcel.readTypedList(results, RichAdvertisement.CREATOR);
    }
}
