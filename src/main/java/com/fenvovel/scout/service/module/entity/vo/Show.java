/*
 * Holds a show title with its tags and carries both across Android parcels.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class Show implements JsonPacket {
    public String title;
    public ArrayList<String> tags = new ArrayList<String>();

    public Show() {
    }

    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(title);
        // Tags travel as a string list after the title, and the Parcel constructor must read them
        // in that order.
        out.writeStringList(tags);
    }

    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator() {
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        public Show[] newArray(int size) {
            return new Show[size];
        }
    };

    public Show(Parcel in) {
        this.title = in.readString();
        // readStringList fills the tags list created by the field initializer, so the list exists
        // before this call.
        in.readStringList(tags);
    }
}
