package com.fenvovel.scout.service.weather.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple VO class that holds request for a weather service
 */
public class WeatherRequest extends BaseServiceRequest {

    /**
     * The target latitude of request
     */
    public double latitude;

    /**
     * The target longitude of the request
     */
    public double longitude;

    /**
     * if metric units should be used
     */
    public boolean metric;

    @Override
    public JSONObject toJsonPacket() {
        try {
            // The keys lat, lon and isMetric are added to whatever the base request already puts
            // in the packet.
            JSONObject json = super.toJsonPacket();
            json.put("lat", latitude);
            json.put("lon", longitude);
            json.put("isMetric", metric);
            return json;
        } catch (JSONException e) {
            // the checked exception is passed on unchanged without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * The write order must match the read order in WeatherRequest(Parcel), including the context
     * value that super(in) reads first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // Written as 1 or 0. The reader treats any value above 0 as true.
        dest.writeInt(metric ? 1 : 0);
    }

    public static final Parcelable.Creator<WeatherRequest> CREATOR = new Parcelable.Creator<WeatherRequest>() {
        @Override
        public WeatherRequest createFromParcel(Parcel source) {
            return new WeatherRequest(source);
        }

        @Override
        public WeatherRequest[] newArray(int size) {
            return new WeatherRequest[size];
        }
    };

    public WeatherRequest(Parcel in) {
        super(in);
        latitude = in.readDouble();
        longitude = in.readDouble();
        metric = in.readInt() > 0;
    }

    public WeatherRequest() {
    }

    /**
     * The cast to T is unchecked, so the original checked exception propagates unchanged. It never
     * returns; the RuntimeException return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
