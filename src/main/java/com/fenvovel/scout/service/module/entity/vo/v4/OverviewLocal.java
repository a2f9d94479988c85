/*
 * Copies an SDK POI overview (source, summary, HTML attribution strings and keywords) into a
 * Parcelable for passing between Android components. writeToParcel and the Parcel constructor use
 * one fixed field order.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.FacetOverview;

import java.util.ArrayList;
import java.util.List;

/**
 * The overview information about a POI.
 */
public class OverviewLocal implements Parcelable {
    /**
     * The Source.
     */
    public String source;
    /**
     * Overview summary.
     */
    public String summary;
    /**
     * The Html attribution.
     */
    public List<String> htmlAttribution = new ArrayList<>();
    /**
     * The Keywords.
     */
    public String keywords;

    /**
     * Instantiates a new Overview local.
     *
     * @param overviewFromSDK the overview from sdk
     */
    public OverviewLocal(FacetOverview overviewFromSDK) {
        // A null source leaves the strings null and htmlAttribution as its empty initializer list.
        if (null != overviewFromSDK) {
            source = overviewFromSDK.getSource();
            summary = overviewFromSDK.getSummary();
            htmlAttribution = overviewFromSDK.getHtmlAttribution();
            keywords = overviewFromSDK.getKeywords();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as "", so they read back as empty strings rather than null.
        dest.writeString(source == null ? "" : source);
        dest.writeString(summary == null ? "" : summary);
        dest.writeStringList(htmlAttribution);
        dest.writeString(keywords == null ? "" : keywords);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<OverviewLocal> CREATOR = new Parcelable.Creator() {
        public OverviewLocal createFromParcel(Parcel in) {
            return new OverviewLocal(in);
        }

        public OverviewLocal[] newArray(int size) {
            return new OverviewLocal[size];
        }
    };

    public OverviewLocal(Parcel in) {
        source = in.readString();
        summary = in.readString();
        // The string list is read into the list made by the field initializer. It sits in the
        // position writeToParcel gives it, after summary and before keywords.
        in.readStringList(htmlAttribution);
        keywords = in.readString();
    }
}
