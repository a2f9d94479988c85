/*
 * Builds the request body for a brand-filtered search along a route and carries the same request
 * across Android parcels. toJsonPacket sets filter to brand, nests the route when one is present,
 * adds paging offset and limit, and reads two source names from the shared entity configuration.
 * writeToParcel and the Parcel constructor move route, offset and limit in that fixed order, so
 * the two must change together.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.EntityConfigHolder;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONObject;

public class BrandSearchRequest extends BaseServiceRequest {

    public int offset;
    public int limit;
    /**
     * Starts as an empty route, so a fresh request sends a route object unless a caller sets this
     * to null, which leaves the route key out.
     */
    public SearchRoute route = new SearchRoute();

    public BrandSearchRequest() {

    }

    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try{
            json.put("filter", "brand");

            if(route != null) {
                json.put("route", route.toJsonPacket());
            }

            json.put("offset", offset);
            json.put("limit", limit);

            // A missing property becomes an empty string, so entity_source and geo_source are
            // present in every packet.
            String entitySource = EntityConfigHolder.instance.entityProperties.getProperty("service.entity.entity.source");
            json.put("entity_source", entitySource == null ? "" : entitySource);
            String geoSource = EntityConfigHolder.instance.entityProperties.getProperty("service.entity.geo.source");
            json.put("geo_source", geoSource == null ? "" : geoSource);

        }catch(Exception e){
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeParcelable(route, i);
        out.writeInt(offset);
        out.writeInt(limit);
    }

    public static final Parcelable.Creator<BrandSearchRequest> CREATOR = new Parcelable.Creator() {
        public BrandSearchRequest createFromParcel(Parcel in) {
            return new BrandSearchRequest(in);
        }

        public BrandSearchRequest[] newArray(int size) {
            return new BrandSearchRequest[size];
        }
    };

    public BrandSearchRequest(Parcel in) {
        route = in.readParcelable(BrandSearchRequest.class.getClassLoader());
        offset = in.readInt();
        limit = in.readInt();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
