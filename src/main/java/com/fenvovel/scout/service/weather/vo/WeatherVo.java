package com.fenvovel.scout.service.weather.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vo with weather information
 */
public class WeatherVo implements JsonPacket {

    public double latitude;
    public double longitude;

    /**
     * the weather id from the weather service
     */
    public String id;

    /**
     * temperature
     */
    public double temperature;
    /**
     * the weather code used by client, it is the mapping from id
     * by the day or night icon.
     */
    public String weatherCode;

    /**
     * the weather icon name from the weather service.
     */
    public String weatherIconName;


    /**
     * A null packet leaves every field unchanged. A missing id, temperature, weatherCode or
     * weatherIconName throws JSONException, and fields assigned before that keep their new values.
     */
    public void parseJsonPacket(JSONObject json) throws JSONException {
        if(json == null) {
            return;
        }
        // lat and lon are optional. When absent, optDouble yields NaN.
        latitude = json.optDouble("lat");
        longitude = json.optDouble("lon");
        id = json.getString("id");
        temperature = json.getDouble("temperature");
        weatherCode = json.getString("weatherCode");
        weatherIconName = json.getString("weatherIconName");
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // putOpt skips null values, so unset string fields are left out of the packet.
        if (!Double.isNaN(latitude)) json.putOpt("lat",latitude);
        if (!Double.isNaN(longitude)) json.putOpt("lon",longitude);
        json.putOpt("id",id);
        json.putOpt("temperature", temperature);
        json.putOpt("weatherCode", weatherCode);
        json.putOpt("weatherIconName", weatherIconName);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout, and any reader must consume values in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(id);
        dest.writeDouble(temperature);
        dest.writeString(weatherCode);
        dest.writeString(weatherIconName);
    }

}
