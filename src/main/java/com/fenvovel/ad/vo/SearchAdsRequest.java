/*
 * Carries a search request for ads (a location, category filters, a free-text query, paging values
 * and further locations) and flattens it into an Android Parcel. writeToParcel writes the context
 * itself, while the Parcel constructor reads it back through super(parcel), so the two halves must
 * keep the same field order.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

public class SearchAdsRequest extends BaseServiceRequest {

    //================================================================================
    // Properties
    //================================================================================

    public LatLon location;

    /**
     * Initialized at declaration so the Parcel constructor can fill it with readStringList, which
     * needs an existing list; field initializers run after super(parcel) returns and before the
     * constructor body.
     */
    public ArrayList<String> categories = new ArrayList<String>();

    public String query;

    public int pageIndex;

    public int pageSize;

    public ArrayList<LatLon> locations = new ArrayList<LatLon>();

    //================================================================================
    // Constructors
    //================================================================================

    public SearchAdsRequest() {
        super();
    }

    //================================================================================
    // Parcelable
    //================================================================================

    public static final Parcelable.Creator<SearchAdsRequest> CREATOR = new Parcelable.Creator<SearchAdsRequest>() {

        @Override
        public SearchAdsRequest createFromParcel(Parcel parcel) {
            return new SearchAdsRequest(parcel);
        }

        @Override
        public SearchAdsRequest[] newArray(int size) {
            return new SearchAdsRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The context is written first, ahead of this class's own fields, to line up with the
        // super(parcel) call that opens the reading constructor.
        parcel.writeParcelable(this.context, flags);
        parcel.writeString(this.query);
        parcel.writeParcelable(this.location, flags);
        parcel.writeStringList(this.categories);
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageSize);
        parcel.writeTypedList(this.locations);
    }

    public SearchAdsRequest(Parcel parcel) {
        super(parcel);
        this.query = parcel.readString();
        this.location = parcel.readParcelable(LatLon.class.getClassLoader());
        parcel.readStringList(this.categories);
        this.pageIndex = parcel.readInt();
        this.pageSize = parcel.readInt();
        parcel.readTypedList(this.locations, LatLon.CREATOR);
    }
}
