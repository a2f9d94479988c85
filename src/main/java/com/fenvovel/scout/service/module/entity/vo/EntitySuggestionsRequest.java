/*
 * Carries a suggestions query (keyword, current location, result limit and search scope) across an
 * Android Parcel to the service. writeToParcel emits the inherited context, then keyword,
 * location, limit and the scope's enum name, in that order. The Parcel constructor hands the
 * stream to super(source) first and then reads the remaining fields in that same order. The scope
 * travels as text and is rebuilt with valueOf.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.SearchScope;

import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.foundation.vo.LatLon;

/**
 * Entity search suggestions request class - used to send requests for the entity search module to the service.
 */
public class EntitySuggestionsRequest extends BaseServiceRequest {
        
    public String keyword;
    public LatLon currentLocation;
    public int limit;
    /**
     * Defaults to SearchScope.ALL so a request built with the no-arg constructor still has a scope
     * whose name can be parcelled.
     */
    public SearchScope suggestionType = SearchScope.ALL;

    public EntitySuggestionsRequest() {}

    @Override
    public String toString() {
        return "EntitySuggestionsRequest{" +
                "keyword='" + keyword + '\'' +
                ", currentLocation=" + currentLocation +
                ", limit=" + limit +
                ", suggestionType=" + suggestionType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited part goes first because the Parcel constructor passes the stream to
        // super(source) before reading keyword.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.keyword);
        dest.writeParcelable(this.currentLocation, flags);
        dest.writeInt(this.limit);
        // name() throws NullPointerException if suggestionType has been set to null.
        dest.writeString(this.suggestionType.name());
    }
    
    public static final Parcelable.Creator<EntitySuggestionsRequest> CREATOR = new Parcelable.Creator<EntitySuggestionsRequest>() {
        public EntitySuggestionsRequest createFromParcel(Parcel source) {
            return new EntitySuggestionsRequest(source);
        }

        public EntitySuggestionsRequest[] newArray(int size) {
            return new EntitySuggestionsRequest[size];
        }
    };

    public EntitySuggestionsRequest(Parcel source) {
        super(source);
        this.keyword = source.readString();
        this.currentLocation = (LatLon) source.readParcelable(LatLon.class.getClassLoader());
        this.limit = source.readInt();
        // valueOf throws IllegalArgumentException for any string that is not a SearchScope
        // constant name.
        this.suggestionType = SearchScope.valueOf(source.readString());
    }
}
