/*
 * Keeps the entity search results of one gas category together with a hasMore flag and the next
 * page token, taken from an EntitySearchResponse. CommonSearchResultContainer stores one per
 * category and appends later pages to its results list.
 */
package com.fenvovel.scout.module.common.search.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

public class GasTypeResult  implements Parcelable{
    public ArrayList<SearchResult> results;
    public boolean hasMore;
    public String nextToken;

    /**
     * Copies the response's results into a new list. The response's results must be non-null, or
     * addAll throws NullPointerException.
     */
    public GasTypeResult(EntitySearchResponse entitySearchResponse) {
        results = new ArrayList<>();
        results.addAll(entitySearchResponse.results);
        this.hasMore = entitySearchResponse.hasMore;
        this.nextToken = entitySearchResponse.nextPageContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(results);
        // hasMore is written as text; Boolean.valueOf turns it back into true only for "true",
        // ignoring case.
        parcel.writeString(Boolean.toString(hasMore));
        parcel.writeString(nextToken);
    }

    public GasTypeResult(Parcel parcel) {
        results = new ArrayList<>();
        // Reads in the same order writeToParcel writes.
        parcel.readTypedList(results,SearchResult.CREATOR);
        this.hasMore = Boolean.valueOf(parcel.readString());
        this.nextToken = parcel.readString();
    }

    public static final Creator<GasTypeResult> CREATOR
            = new Creator<GasTypeResult>() {
        public GasTypeResult createFromParcel(Parcel in) {
            return new GasTypeResult(in);
        }

        public GasTypeResult[] newArray(int size) {
            return new GasTypeResult[size];
        }
    };
}
