/*
 * Parcelable copy of a Show: its name and its show times. The no-argument constructor leaves an
 * empty list. writeToParcel and the Parcel constructor round-trip the data as a string and a
 * string list.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.Show;

import java.util.ArrayList;
import java.util.List;

public class ShowLocal implements Parcelable {

    public String showName;
    public List<String> showTimes = new ArrayList<String>();

    public ShowLocal() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as "", so it reads back as an empty string.
        dest.writeString(showName == null ? "" : showName);
        dest.writeStringList(showTimes);
    }

    public ShowLocal(Show show) {
        if (show != null) {
            showName = show.getShowName();
            // Replaces the initial empty list with whatever getShowTime returns, without copying
            // its elements.
            showTimes = show.getShowTime();
        }
    }

    public ShowLocal(Parcel source) {
        this.showName = source.readString();
        source.readStringList(showTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShowLocal> CREATOR = new Creator<ShowLocal>() {
        @Override
        public ShowLocal createFromParcel(Parcel source) {
            return new ShowLocal(source);
        }

        @Override
        public ShowLocal[] newArray(int size) {
            return new ShowLocal[size];
        }
    };
}
