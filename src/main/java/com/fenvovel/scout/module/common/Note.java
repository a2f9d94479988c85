/*
 * Holds a text and an integer color. It is written to JSON under noteStr and color, or to a parcel
 * as text then color.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Note implements JsonPacket {
    public String text;
    public int color;

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // putOpt skips a null text, while color is an int and is always present, so a new Note
        // gives {"color":0}.
        json.putOpt("noteStr", text);
        json.putOpt("color", color);
        return json;
    }

    public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    public Note() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads the two fields back in this order.
        dest.writeString(text);
        dest.writeInt(color);
    }

    public Note(Parcel source) {
        text = source.readString();
        color = source.readInt();
    }
}
