/*
 * Parses a deals block of a JSON response into a deal count and a list of DealsDetail entries, and
 * carries them across process boundaries as a Parcelable. fromJson fills the object from JSON,
 * while writeToParcel and the Parcel constructor move the same two fields in the same order.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsFacet implements JsonPacket
{
    public int dealCount;
    /**
     * Initialized here so that fromJson and the Parcel constructor can append to it directly.
     */
    public ArrayList<DealsDetail> deals = new ArrayList<>();

    public DealsFacet() {
    }

    /**
     * Missing keys fall back to 0 or an empty string; a present value of the wrong type makes
     * getInt or getJSONArray throw JSONException. Entries are appended, so calling this twice on
     * one object keeps the earlier deals and adds the new ones.
     */
    public void fromJson(JSONObject json) throws JSONException {
        dealCount = (json.has("deal_count") ? json.getInt("deal_count") : 0);

        if (json.has("deals")) {
            JSONArray array = json.getJSONArray("deals");
            for (int i = 0; i < array.length(); i++) {
                DealsDetail detail = new DealsDetail();
                // Each array element must be a JSON object, or getJSONObject throws and parsing
                // stops with the deals added so far kept.
                JSONObject object = array.getJSONObject(i);

                detail.imageSmall = (object.has("deal_image_small") ? object.getString("deal_image_small") : "");
                detail.start = (object.has("deal_start") ? object.getInt("deal_start") : 0);
                detail.imageMedium = (object.has("deal_image_medium") ? object.getString("deal_image_medium") : "");
                detail.name = (object.has("deal_name") ? object.getString("deal_name") : "");
                detail.amount = (object.has("deal_amount") ? object.getInt("deal_amount") : 0);
                detail.desc = (object.has("deal_desc") ? object.getString("deal_desc") : "");
                detail.id = (object.has("deal_id") ? object.getString("deal_id") : "");
                detail.end = (object.has("deal_end") ? object.getInt("deal_end") : 0);
                detail.imageLarge = (object.has("deal_image_large") ? object.getString("deal_image_large") : "");
                detail.url = (object.has("deal_url") ? object.getString("deal_url") : "");
                detail.text = (object.has("deal_text") ? object.getString("deal_text") : "");

                deals.add(detail);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() {
        return new JSONObject();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the count first and then the typed list,
        // matching these writes.
        dest.writeInt(dealCount);
        dest.writeTypedList(deals);
    }

    public static final Parcelable.Creator<DealsFacet> CREATOR = new Parcelable.Creator()
    {
        public DealsFacet createFromParcel(Parcel in) {
            return new DealsFacet(in);
        }

        public DealsFacet[] newArray(int size) {
            return new DealsFacet[size];
        }
    };

    public DealsFacet(Parcel in) {
        dealCount = in.readInt();
        in.readTypedList(deals, DealsDetail.CREATOR);
    }
}
