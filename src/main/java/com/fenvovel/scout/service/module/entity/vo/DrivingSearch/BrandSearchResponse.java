/*
 * Holds the brand list returned by a brand search, turns it into a JSON packet under the filters
 * key, and moves it across Android parcels as a typed list read back through EntityBrand.CREATOR.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandSearchResponse extends BaseServiceResponse {

    public ArrayList<EntityBrand> brands = new ArrayList<EntityBrand>();

    public JSONObject toJsonPacket() throws JSONException {

        JSONObject json = new JSONObject();
        // A null list leaves out the filters key, while an empty list sends an empty array.
        if(brands != null) {
            JSONArray array = new JSONArray();
            for(EntityBrand brand : brands) {
                array.put(brand.toJsonPacket());
            }
            json.put("filters", array);
        }
        return json;
    }

    public BrandSearchResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeTypedList(brands);
    }

    public static final Parcelable.Creator<BrandSearchResponse> CREATOR = new Parcelable.Creator() {
        public BrandSearchResponse createFromParcel(Parcel in) {
            return new BrandSearchResponse(in);
        }

        public BrandSearchResponse[] newArray(int size) {
            return new BrandSearchResponse[size];
        }
    };

    public BrandSearchResponse(Parcel in) {
        // readTypedList needs an existing list to fill, so one is created before reading the
        // elements that EntityBrand.CREATOR builds.
        brands = new ArrayList<EntityBrand>();
        in.readTypedList(brands, EntityBrand.CREATOR);
    }
}
