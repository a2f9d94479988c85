package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.FacetRating;

import java.util.Locale;

/**
 * Rating data for API v4.
 */
public class RatingLocal implements Parcelable {
    /**
     * The Source.
     */
    public String source;
    /**
     * The Average rating.
     */
    public double averageRating;
    /**
     * The Total count.
     */
    public int totalCount;
    /**
     * The Rating type.
     */
    public String ratingType;
    /**
     * The Url.
     */
    public String url;

    /**
     * Instantiates a new Rating local.
     *
     * @param ratingFromSDK the rating from sdk
     */
    public RatingLocal(FacetRating ratingFromSDK) {
        // A null rating leaves the strings null and the numbers 0.
        if (null != ratingFromSDK) {
            // Source is kept upper-cased using locale-independent rules, so matches against it need
            // upper-case names.
            source = ratingFromSDK.getSource().toUpperCase(Locale.ROOT);
            averageRating = ratingFromSDK.getAverageRating();
            // A missing count stays 0.
            if (null != ratingFromSDK.getTotalCount()) {
                totalCount = ratingFromSDK.getTotalCount();
            }
            ratingType = ratingFromSDK.getRatingType();
            url = ratingFromSDK.getUrl();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as "", so they come back as "" after parcelling.
        dest.writeString(source == null ? "" : source);
        dest.writeDouble(averageRating);
        dest.writeInt(totalCount);
        dest.writeString(ratingType == null ? "" : ratingType);
        dest.writeString(url == null ? "" : url);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<RatingLocal> CREATOR = new Parcelable.Creator() {
        public RatingLocal createFromParcel(Parcel in) {
            return new RatingLocal(in);
        }

        public RatingLocal[] newArray(int size) {
            return new RatingLocal[size];
        }
    };

    /**
     * Order mirrors writeToParcel: source, average, count, type, url.
     */
    public RatingLocal(Parcel in) {
        source = in.readString();
        averageRating = in.readDouble();
        totalCount = in.readInt();
        ratingType = in.readString();
        url = in.readString();
    }
}
