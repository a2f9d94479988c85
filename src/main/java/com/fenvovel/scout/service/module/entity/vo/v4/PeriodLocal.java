/*
 * Copies one SDK opening period (a day and its open time ranges) into a Parcelable, converting
 * each range to an OpenTimeLocal. OpenHoursLocal builds its list of periods from these.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.Period;
import com.fenvovel.entity.service.model.common.TimeRange;

import java.util.ArrayList;
import java.util.List;

/**
 * Period data for API v4.
 */
public class PeriodLocal implements Parcelable {
    /**
     * The Day.
     */
    public String day;
    /**
     * The Open times.
     */
    public List<OpenTimeLocal> openTimes = new ArrayList<>();

    /**
     * Instantiates a new Period local.
     *
     * @param periodFromSDK the period from sdk
     */
    public PeriodLocal(Period periodFromSDK) {
        // A null period leaves day null and openTimes as its empty initializer list.
        if (null != periodFromSDK) {
            day = periodFromSDK.getDay();
            // Ranges are copied into a presized list only when the SDK list is non-null and
            // non-empty.
            if (null != periodFromSDK.getOpenTimes()
                    && !periodFromSDK.getOpenTimes().isEmpty()) {
                openTimes = new ArrayList<>(periodFromSDK.getOpenTimes().size());
                for (TimeRange tr : periodFromSDK.getOpenTimes()) {
                    openTimes.add(new OpenTimeLocal(tr));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null day is parcelled as "" and reads back as an empty string.
        dest.writeString(day == null ? "" : day);
        dest.writeTypedList(openTimes);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<PeriodLocal> CREATOR = new Parcelable.Creator() {
        public PeriodLocal createFromParcel(Parcel in) {
            return new PeriodLocal(in);
        }

        public PeriodLocal[] newArray(int size) {
            return new PeriodLocal[size];
        }
    };

    /**
     * Reads the day, then the ranges through OpenTimeLocal.CREATOR, matching the write order.
     */
    public PeriodLocal(Parcel in) {
        day = in.readString();
        in.readTypedList(openTimes, OpenTimeLocal.CREATOR);
    }
}
