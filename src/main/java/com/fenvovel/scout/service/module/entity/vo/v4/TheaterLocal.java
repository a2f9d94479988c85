/*
 * Parcelable copy of a FacetTheater: a show date plus one ShowLocal per show. It is round-tripped
 * as a string followed by a typed list, and writeTypedList runs each ShowLocal's own writeToParcel
 * inside it.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.FacetTheater;
import com.fenvovel.entity.service.model.v4.Show;

import java.util.ArrayList;
import java.util.List;

public class TheaterLocal implements Parcelable {

    public String showDate;
    public List<ShowLocal> shows = new ArrayList<ShowLocal>();

    public TheaterLocal() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null showDate is written as "", so it reads back as an empty string.
        dest.writeString(showDate == null ? "" : showDate);
        dest.writeTypedList(shows);
    }

    public TheaterLocal(FacetTheater theater) {
        if (theater != null) {
            showDate = theater.getShowDate();
            // A null theater, or a null or empty show list, keeps the initial empty list.
            // Otherwise the list is sized to the show count, so three shows give three ShowLocal
            // entries.
            if (theater.getShow() != null && !theater.getShow().isEmpty()) {
                shows = new ArrayList<ShowLocal>(theater.getShow().size());
                for (Show show : theater.getShow()) {
                    shows.add(new ShowLocal(show));
                }
            }
        }
    }

    public TheaterLocal(Parcel source) {
        this.showDate = source.readString();
        // Fills the list that the field initializer created, using ShowLocal.CREATOR for each
        // entry.
        source.readTypedList(shows, ShowLocal.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TheaterLocal> CREATOR = new Creator<TheaterLocal>() {
        @Override
        public TheaterLocal createFromParcel(Parcel source) {
            return new TheaterLocal(source);
        }

        @Override
        public TheaterLocal[] newArray(int size) {
            return new TheaterLocal[size];
        }
    };
}
