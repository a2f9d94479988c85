package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A brand that a driving search can filter by: its id, name and icon id.
 */
public class EntityBrand implements JsonPacket {

    public String brandId;
    public String brandName;
    public String brandIconId;

    public EntityBrand() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("brand_id", brandId);
        json.put("brand_name", brandName);
        json.put("brand_icon_id", brandIconId);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(brandId);
        out.writeString(brandName);
        out.writeString(brandIconId);
    }

    public static final Parcelable.Creator<EntityBrand> CREATOR = new Parcelable.Creator<EntityBrand>() {
        public EntityBrand createFromParcel(Parcel in) {
            return new EntityBrand(in);
        }

        public EntityBrand[] newArray(int size) {
            return new EntityBrand[size];
        }
    };

    public EntityBrand(Parcel in) {
        brandId = in.readString();
        brandName = in.readString();
        brandIconId = in.readString();
    }
}
