/*
 * Describes a driving search by category, brand, language and request id along a route, with
 * paging by offset and limit, and serves it two ways. toJsonPacket builds the service body,
 * renaming requestId to rid and adding entity and geo source names from the shared entity
 * configuration. writeToParcel and the Parcel constructor carry every field across Android
 * parcels, location included, while the JSON body leaves location out.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.EntityConfigHolder;

import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.foundation.vo.LatLon;

import org.json.JSONObject;

public class DrivingSearchRequest extends BaseServiceRequest {
    public String category;
    public String brand;
    public String lang;
    public String requestId;
    public SearchRoute route = new SearchRoute();
    public int offset;
    public int limit;
    public LatLon location;

    public DrivingSearchRequest() {

    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try{
            // A null category, brand, lang or requestId makes JSONObject.put drop that key instead
            // of sending null.
            json.put("category", category);
            json.put("brand", brand);
            json.put("lang", lang);
            json.put("rid", requestId);
            // Unlike the four fields above, a missing source property becomes an empty string, so
            // both source keys are sent every time.
            String entitySource = EntityConfigHolder.instance.entityProperties.getProperty("service.entity.entity.source");
            json.put("entity_source", entitySource == null ? "" : entitySource);
            String geoSource = EntityConfigHolder.instance.entityProperties.getProperty("service.entity.geo.source");
            json.put("geo_source", geoSource == null ? "" : geoSource);

            if(route != null) {
                json.put("route", route.toJsonPacket());
            }
            json.put("offset", offset);
            json.put("limit", limit);

        }catch(Exception e){
            // JSONException from put is rethrown unchecked through sneakyThrow, which throws on
            // its own; the throw keyword only lets the method end without a return after the
            // catch.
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
        out.writeString(category);
        out.writeString(brand);
        out.writeString(lang);
        out.writeString(requestId);
        // Parcelable fields are written with a null marker, so a null route or location reads back
        // as null; the read order in the Parcel constructor must match this write order exactly.
        out.writeParcelable(route, i);
        out.writeInt(offset);
        out.writeInt(limit);
        out.writeParcelable(location, i);
    }

    public static final Parcelable.Creator<DrivingSearchRequest> CREATOR = new Parcelable.Creator() {
        public DrivingSearchRequest createFromParcel(Parcel in) {
            return new DrivingSearchRequest(in);
        }

        public DrivingSearchRequest[] newArray(int size) {
            return new DrivingSearchRequest[size];
        }
    };

    public DrivingSearchRequest(Parcel in) {
        category = in.readString();
        brand = in.readString();
        lang = in.readString();
        requestId = in.readString();
        route = in.readParcelable(SearchRoute.class.getClassLoader());
        offset = in.readInt();
        limit = in.readInt();
        location = in.readParcelable(LatLon.class.getClassLoader());
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
