/*
 * Pairs one search result with a rich advertisement and an int position, and carries them through
 * a parcel. It is the payload of organic CommonSearchResult items, whose getEntity reads
 * searchResult.entity from it.
 */
package com.fenvovel.scout.module.common.search.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

public class EntityResultWithOrganicAds implements Parcelable {
    public SearchResult searchResult;
    public RichAdvertisement advertisement;
    public int position;

    /**
     * No checks here; either object may be null, and getEntity treats a null searchResult as no
     * entity.
     */
    public EntityResultWithOrganicAds(SearchResult searchResult, RichAdvertisement advertisement, int position) {
        this.searchResult = searchResult;
        this.advertisement = advertisement;
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor; writeParcelable also records null values, so
        // null fields come back as null.
        parcel.writeParcelable(searchResult, i);
        parcel.writeParcelable(advertisement, i);
        parcel.writeInt(position);
    }

    private EntityResultWithOrganicAds(Parcel parcel) {
        // Each nested object is read with the class loader of its declared type.
        searchResult = parcel.readParcelable(SearchResult.class.getClassLoader());
        advertisement = parcel.readParcelable(RichAdvertisement.class.getClassLoader());
        position = parcel.readInt();
    }

    public static final Parcelable.Creator<EntityResultWithOrganicAds> CREATOR
            = new Parcelable.Creator<EntityResultWithOrganicAds>() {
        public EntityResultWithOrganicAds createFromParcel(Parcel in) {
            return new EntityResultWithOrganicAds(in);
        }

        public EntityResultWithOrganicAds[] newArray(int size) {
            return new EntityResultWithOrganicAds[size];
        }
    };
}
