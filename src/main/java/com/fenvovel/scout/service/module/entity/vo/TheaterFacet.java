/*
 * Holds a start time and the shows at a theater, carrying both across Android parcels with the
 * shows as a typed list.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class TheaterFacet implements JsonPacket {
    public long startTime;
    public ArrayList<Show> shows = new ArrayList<Show>();

    public TheaterFacet() {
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
        // The long start time comes first and the show list second; each show is written by its
        // own writeToParcel.
        out.writeLong(startTime);
        out.writeTypedList(shows);
    }

    public static final Parcelable.Creator<TheaterFacet> CREATOR = new Parcelable.Creator() {
        public TheaterFacet createFromParcel(Parcel in) {
            return new TheaterFacet(in);
        }

        public TheaterFacet[] newArray(int size) {
            return new TheaterFacet[size];
        }
    };

    public TheaterFacet(Parcel in) {
        startTime = in.readLong();
        // Show.CREATOR rebuilds each show into the list created by the field initializer.
        in.readTypedList(shows, Show.CREATOR);
    }
}
