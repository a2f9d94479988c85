/*
 * Holds one exit sign (an exit number and the road names on it) and converts it to a JSON object
 * or an Android Parcel and back. toString reuses the JSON built by toJsonPacket. writeToParcel and
 * the Parcel constructor must agree on field order: the number first, then the road list.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit sign.
 *
 */
public class ExitSign implements JsonPacket {

    /**
     * The Exit number.
     */
    public String exitNumber;

    /**
     * The Road names.
     */
    public ArrayList<String> roadNames = new ArrayList<String>();

    /**
     * Instantiates a new Exit sign.
     */
    public ExitSign() {
    }

    /**
     * Writes the number under "exit_number" and the road names as a JSON array under
     * "exit_road_name". The array key is left out only when roadNames is null; an empty list still
     * gives an empty array.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject exitSign = new JSONObject();
        exitSign.put("exit_number", this.exitNumber);
        if (roadNames != null) {
            JSONArray roadNameArray = new JSONArray();
            for (String name : roadNames) {
                roadNameArray.put(name);
            }
            exitSign.put("exit_road_name", roadNameArray);
        }

        return exitSign;
    }

    @Override
    public String toString() {
        try {
            return this.toJsonPacket().toString();
        } catch (JSONException e) {
            // If building the JSON fails, falls back to Object's default string of class name and
            // hash.
            return super.toString();
        }
    }

    /**
     * Parcel reading finds this by reflection to rebuild signs, as SearchEdge does through
     * readParcelable.
     */
    public static final Parcelable.Creator<ExitSign> CREATOR = new Parcelable.Creator() {
        public ExitSign createFromParcel(Parcel in) {
            return new ExitSign(in);
        }

        public ExitSign[] newArray(int size) {
            return new ExitSign[size];
        }
    };

    /**
     * The road names are read into the list already made by the field initializer.
     */
    public ExitSign(Parcel in) {
        exitNumber = in.readString();
        in.readStringList(roadNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exitNumber);
        dest.writeStringList(roadNames);
    }
}
