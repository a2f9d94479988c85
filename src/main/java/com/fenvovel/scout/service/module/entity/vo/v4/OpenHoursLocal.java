/*
 * Copies an SDK opening-hours record (display text, an all-day flag and the regular periods) into
 * a Parcelable. Each period becomes a PeriodLocal, which in turn converts its time ranges to
 * OpenTimeLocal. The Parcel form carries text, flag and periods in that order, and the Parcel
 * constructor reads them back the same way.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.Period;
import com.fenvovel.entity.service.model.v4.FacetOpenHours;

import java.util.ArrayList;
import java.util.List;

/**
 * Open hour data for API v4.
 */
public class OpenHoursLocal implements Parcelable {
    /**
     * The Display text.
     */
    public String displayText;
    /**
     * The Open 24 hours.
     */
    public boolean open24Hours;
    /**
     * The Periods.
     */
    public List<PeriodLocal> periods = new ArrayList<>();

    /**
     * Instantiates a new Open hours local.
     *
     * @param openHoursFromSDK the open hours from sdk
     */
    public OpenHoursLocal(FacetOpenHours openHoursFromSDK) {
        if (null != openHoursFromSDK) {
            displayText = openHoursFromSDK.getDisplayText();
            if (null != openHoursFromSDK.getRegularOpenHours()
                    && !openHoursFromSDK.getRegularOpenHours().isEmpty()) {
                // Periods are copied only from a non-null, non-empty list. Otherwise periods stays
                // the empty list from the field initializer.
                periods = new ArrayList<>(openHoursFromSDK.getRegularOpenHours().size());
                for (Period p : openHoursFromSDK.getRegularOpenHours()) {
                    periods.add(new PeriodLocal(p));
                }
            }
            // The SDK flag is a nullable Boolean. Null is read as false, and unboxing happens only
            // after the null check, so it cannot throw here.
            open24Hours = openHoursFromSDK.getOpen24hours() == null ? false : openHoursFromSDK.getOpen24hours();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null display text comes back as "" after parcelling.
        dest.writeString(displayText == null ? "" : displayText);
        // The flag travels as a byte of 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte((byte) (open24Hours ? 1 : 0));
        dest.writeTypedList(periods);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<OpenHoursLocal> CREATOR = new Parcelable.Creator() {
        public OpenHoursLocal createFromParcel(Parcel in) {
            return new OpenHoursLocal(in);
        }

        public OpenHoursLocal[] newArray(int size) {
            return new OpenHoursLocal[size];
        }
    };

    public OpenHoursLocal(Parcel in) {
        displayText = in.readString();
        open24Hours = in.readByte() != 0;
        in.readTypedList(periods, PeriodLocal.CREATOR);
    }
}
