/*
 * Fills a weather response from a service JSON object, copying the coordinates, the temperature
 * and the first weather entry into both its own fields and the nested WeatherVo. It also works out
 * a client weather code by looking up the weather id in the day or night table of WeatherCodes,
 * chosen by the letters in the icon name. The same state travels between processes through Parcel:
 * writeToParcel writes the base response fields and then its own fields, and the Parcel
 * constructor reads them back in the same order through super(in).
 */
package com.fenvovel.scout.service.weather.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import core.common.app.weather.icon.mapping.WeatherCodes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class represents the Json Response of the weather service
 *
 */
public class WeatherResponse extends BaseServiceResponse {

    public double latitude;
    public double longitude;
    public String weatherId;
    public double temperature;
    public String weatherCode;
    public String iconName;

    /**
     * Created up front so readJson can write parsed values straight into it without a null check.
     */
    public WeatherVo weather = new WeatherVo();

    public WeatherResponse() {
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        //get latitude, longitude from coord
        if(json.has("coord")) {
            JSONObject coord = json.getJSONObject("coord");
            if(coord != null) {
                // A missing "lat" or "lon" key falls back to 0, so an absent coordinate can't be
                // told apart from a real 0.
                latitude = coord.has("lat") ? coord.getDouble("lat") : 0;
                longitude = coord.has("lon") ? coord.getDouble("lon") : 0;
                weather.latitude = latitude;
                weather.longitude = longitude;
            }
        }

        //get temperature from main
        if(json.has("main")) {
            JSONObject main = json.getJSONObject("main");
            if(main != null) {
                temperature = main.has("temp") ? main.getDouble("temp") : 0;
                weather.temperature = temperature;
            }
        }

        //get weatherId, icon from weather
        if(json.has("weather")) {
            JSONArray weatherArray = json.getJSONArray("weather");
            if(weatherArray != null) {
                // Only the first element of the "weather" array is read; on an empty array
                // getJSONObject(0) throws JSONException out of readJson.
                JSONObject weatherObject = weatherArray.getJSONObject(0);
                if(weatherObject != null) {
                    // Read with getString, so a numeric id in the JSON arrives as its text form
                    // and becomes the key for the WeatherCodes lookup.
                    weatherId = weatherObject.has("id") ? weatherObject.getString("id") : "";
                    iconName = weatherObject.has("icon") ? weatherObject.getString("icon") : "";

                    weather.id = weatherId;
                    weather.weatherIconName = iconName;

                    // map the weather id to the client weather code, by day or night icon
                    String weatherCode = "";
                    if (weatherId != null && !weatherId.isEmpty() && iconName != null && !iconName.isEmpty()) {
                        // The "d" test runs first. For an icon containing "d" whose id is in
                        // DAY_CODES, the day code is used. If the icon contains "d" but DAY_CODES
                        // lacks the id, control falls to the "n" branch. For an icon such as
                        // "10n", NIGHT_CODES is used. If no table has the id, the code stays
                        // empty.
                        if (iconName.contains("d") && WeatherCodes.DAY_CODES.containsKey(weatherId)) {
                            weatherCode = WeatherCodes.DAY_CODES.get(weatherId);
                        } else if (iconName.contains("n")) {
                            if (WeatherCodes.NIGHT_CODES.containsKey(weatherId)) {
                                weatherCode = WeatherCodes.NIGHT_CODES.get(weatherId);
                            }
                        }
                    }
                    // Only the nested WeatherVo gets the mapped code here; the local variable
                    // shadows the field of the same name.
                    weather.weatherCode = weatherCode;
                }
            }
        }
    }

    /**
     * The first four writes must match what the BaseServiceResponse Parcel constructor reads, and
     * the rest must match the order in WeatherResponse(Parcel); any reordering shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(weatherId);
        dest.writeDouble(temperature);
        dest.writeString(weatherCode);
        dest.writeString(iconName);
        dest.writeParcelable(weather, flags);
    }

    public static final Parcelable.Creator<WeatherResponse> CREATOR = new Parcelable.Creator<WeatherResponse>() {
        @Override
        public WeatherResponse createFromParcel(Parcel source) {
            return new WeatherResponse(source);
        }

        @Override
        public WeatherResponse[] newArray(int size) {
            return new WeatherResponse[size];
        }
    };

    /**
     * Reads the base fields through super(in), then its own fields in exactly the order
     * writeToParcel wrote them, with WeatherVo's class loader used for the nested object.
     */
    public WeatherResponse(Parcel in) {
        super(in);
        latitude = in.readDouble();
        longitude = in.readDouble();
        weatherId = in.readString();
        temperature = in.readDouble();
        weatherCode = in.readString();
        iconName = in.readString();
        weather = in.readParcelable(WeatherVo.class.getClassLoader());
    }
}
