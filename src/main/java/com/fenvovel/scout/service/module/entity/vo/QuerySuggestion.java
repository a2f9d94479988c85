/*
 * Holds a suggestion's display label and the query to run for it. It is built from a service
 * Suggestion or from a Parcel that stores the label and then the query. toJsonPacket writes the
 * keys "display_label" and "query", and toString prints that JSON.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.Suggestion;
import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query suggestion class - used to hold information on suggestions for search queries.
 */
public class QuerySuggestion implements JsonPacket {
    
    public String displayLabel;    
    public String query;
    
    public QuerySuggestion() {} 

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // put with a null value removes the key, so a suggestion without a label produces JSON
        // holding only "query".
        json.put("display_label", this.displayLabel);
        json.put("query", this.query);
        return json;
    }

    @Override
    public String toString() {
        try{
            JSONObject json = toJsonPacket();
            return json.toString();
        } catch(JSONException jex) {
        };
        // Reached only when JSON building throws, in which case Object's default string is
        // returned.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayLabel);
        dest.writeString(this.query);
    }

    /**
     * The getters are called directly, so voSuggestion must be non-null; EntitySuggestionsResult
     * passes each element of the service result list here.
     */
    public QuerySuggestion(Suggestion voSuggestion) {
        this.displayLabel = voSuggestion.getLabel();
        this.query = voSuggestion.getQuery();
    }

    public static final Parcelable.Creator<QuerySuggestion> CREATOR = new Parcelable.Creator<QuerySuggestion>() {
        public QuerySuggestion createFromParcel(Parcel source) {
            return new QuerySuggestion(source);
        }

        public QuerySuggestion[] newArray(int size) {
            return new QuerySuggestion[size];
        }
    };

    /**
     * Reads the label and then the query, matching writeToParcel.
     */
    public QuerySuggestion(Parcel source) {
        this.displayLabel = source.readString();
        this.query = source.readString();
    }
}
