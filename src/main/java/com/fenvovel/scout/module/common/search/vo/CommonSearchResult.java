/*
 * Wraps one search list item as a type tag plus a Parcelable payload. getEntity turns either
 * payload kind into an Entity, so callers can treat sponsor ads and organic results alike. When
 * parceled, the type name is written first so the reading constructor can pick the class loader
 * for the payload.
 */
package com.fenvovel.scout.module.common.search.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

/*
 * A common search result made of a type and a payload.
 * For the sponsorAds type the payload is a SearchAdvertisement, for the
 * entityResultWithOrganicAds type it is an EntityResultWithOrganicAds.
 */
public class CommonSearchResult implements Parcelable {
    public CommonSearchResultType type;
    /**
     * Not set by the public constructor; it only gets a value by direct assignment or from a
     * parcel.
     */
    public String iid;
    public Parcelable payload;

    public enum CommonSearchResultType {sponsorAds, entityResultWithOrganicAds}

    public boolean isSponsorAd() {
        return type == CommonSearchResultType.sponsorAds;
    }

    public boolean isOrganicAds() {
        return type == CommonSearchResultType.entityResultWithOrganicAds;
    }

    /**
     * iid stays null here; type and payload are taken as given, with no check that they match.
     */
    public CommonSearchResult(CommonSearchResultType type, Parcelable payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Sponsor ads yield a new Entity on each call, filled from four ad fields, with all other
     * Entity fields left at their defaults. Organic results return the nested entity. A null
     * payload, null searchResult or null type gives null.
     */
    public Entity getEntity() {

        if (payload == null) {
            return null;
        }

        if (isSponsorAd()) {
            SearchAdvertisement sponsorAdvertisement = (SearchAdvertisement) payload;
            Entity entity = new Entity();
            entity.displayAddress = sponsorAdvertisement.address;
            entity.rooftopGeocode = sponsorAdvertisement.geocode;
            entity.name = sponsorAdvertisement.label;
            entity.phoneNumber = sponsorAdvertisement.phoneNumber;
            return entity;
        } else if (isOrganicAds()) {
            SearchResult result = ((EntityResultWithOrganicAds) payload).searchResult;
            if (result == null) return null;
            return result.entity;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // type must be non-null, because name() is called on it; the write order must match the
        // Parcel constructor.
        parcel.writeString(type.name());
        parcel.writeString(iid);
        parcel.writeParcelable(payload, i);
    }

    private CommonSearchResult(Parcel parcel) {
        // valueOf throws IllegalArgumentException for a name that matches no constant, so both
        // sides need the same enum.
        type = CommonSearchResultType.valueOf(parcel.readString());
        iid = parcel.readString();
        // The type read first chooses the class loader for the payload.
        switch(type){
            case sponsorAds:
                payload = parcel.readParcelable(SearchAdvertisement.class.getClassLoader());
                break;
            case entityResultWithOrganicAds:
                payload = parcel.readParcelable(EntityResultWithOrganicAds.class.getClassLoader());
                break;
        }
    }

    public static final Parcelable.Creator<CommonSearchResult> CREATOR
            = new Parcelable.Creator<CommonSearchResult>() {
        public CommonSearchResult createFromParcel(Parcel in) {
            return new CommonSearchResult(in);
        }

        public CommonSearchResult[] newArray(int size) {
            return new CommonSearchResult[size];
        }
    };
}
