/*
 * Pairs a name's text with its phoneme and moves both through JSON and a Parcel. Both forms hold
 * the two strings in the same order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store name with it's phoneme
 */
public class Name implements JsonPacket {

    public String text;

    public String phoneme;

    public Name() {
    }

    public void parseJson(JSONObject jo) throws JSONException {
        // A missing key gives an empty string rather than null, so text and phoneme are never null
        // after parsing.
        text = jo.has("text") ? jo.getString("text") : "";
        phoneme = jo.has("phoneme") ? jo.getString("phoneme") : "";
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject nobj = new JSONObject();
        nobj.put("text", text);
        nobj.put("phoneme", phoneme);
        return nobj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads text then phoneme, so this order must not change.
        dest.writeString(text);
        dest.writeString(phoneme);
    }

    public Name(Parcel in) {
        text = in.readString();
        phoneme = in.readString();
    }

    public static final Parcelable.Creator<Name> CREATOR = new Parcelable.Creator<Name>() {
        public Name createFromParcel(Parcel source) {
            return new Name(source);
        }

        public Name[] newArray(int size) {
            return new Name[size];
        }
    };
}
