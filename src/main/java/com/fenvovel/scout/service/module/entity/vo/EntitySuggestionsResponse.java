/*
 * Converts a v4 EntitySuggestionResponse from the entity service into a parcelable response that
 * holds a ServiceStatus and a list of EntitySuggestionsResult. The mapping constructor builds the
 * status from the service status. It then wraps each Suggestion together with the one search
 * location taken from the metadata's query resolution, so every result gets the same location.
 * writeToParcel writes the inherited status, elapsed time, metadata and response source before the
 * typed result list. The Parcel constructor lets super(source) consume the inherited part before
 * reading that list.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.v4.EntitySuggestionResponse;
import com.fenvovel.entity.service.model.v4.Suggestion;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity search suggestions response class - used to send response for the entity search module from the service.
 */
public class EntitySuggestionsResponse extends BaseServiceResponse  {
	
	/**
	 * Starts empty, not null, so toJsonPacket and writeTypedList still work when the mapping
	 * constructor finds no results.
	 */
	public ArrayList<EntitySuggestionsResult> results = new ArrayList<EntitySuggestionsResult>();

    public EntitySuggestionsResponse() {}

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = super.toJsonPacket();
        // An empty list leaves the "result" key out entirely instead of writing an empty array.
        if (!this.results.isEmpty()) {
            JSONArray array = new JSONArray();
            for (EntitySuggestionsResult result : this.results) {
                array.put(result.toJsonPacket());
            }
            json.put("result", array);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        // name() is called directly, so responseSource must be non-null before parcelling.
        dest.writeString(this.responseSource.name());
        dest.writeTypedList(results);
    }
    
    public static final Parcelable.Creator<EntitySuggestionsResponse> CREATOR = new Parcelable.Creator<EntitySuggestionsResponse>() {
        public EntitySuggestionsResponse createFromParcel(Parcel source) {
            return new EntitySuggestionsResponse(source);
        }

        public EntitySuggestionsResponse[] newArray(int size) {
            return new EntitySuggestionsResponse[size];
        }
    };

    public EntitySuggestionsResponse(EntitySuggestionResponse voEntity) {

        // Stays null when voEntity or its status is missing, so this.status is null in that case.
        ServiceStatus rs = null;
        if(voEntity != null && (voEntity.getStatus() != null)) {
            rs = new ServiceStatus();
            rs.message = voEntity.getStatus().getMessage();
            // A code that is null or the literal text "null" leaves rs.status at its default. Any
            // other non-numeric code makes Integer.parseInt throw NumberFormatException out of the
            // constructor. For example, a code of "200" gives status 200.
            if(voEntity.getStatus().getCode() != null && (!voEntity.getStatus().getCode().equals("null")))
                rs.status = Integer.parseInt(voEntity.getStatus().getCode());
        }
        this.status = rs;
        if (voEntity != null && voEntity.getResults() != null && (!voEntity.getResults().isEmpty())) {
            // Replaces the default empty list with one sized to the incoming result count.
            this.results = new ArrayList<>(voEntity.getResults().size());
            GeoPoint geoPoint = null;
            // Looked up once for all results; if the metadata or its query resolution is absent,
            // every result is built with a null GeoPoint.
            if(voEntity.getMetadata() != null && voEntity.getMetadata().getQueryResolution() != null )
                geoPoint = voEntity.getMetadata().getQueryResolution().getSearchLocation();
            for (Suggestion suggestion :
                    voEntity.getResults()) {
                this.results.add(new EntitySuggestionsResult(suggestion, geoPoint));
            }
        }
    }

    public EntitySuggestionsResponse(Parcel source) {
        super(source);
        // Assigns a fresh list and fills it through EntitySuggestionsResult.CREATOR, mirroring the
        // writeTypedList call in writeToParcel.
        source.readTypedList(results = new ArrayList<EntitySuggestionsResult>(), EntitySuggestionsResult.CREATOR);
    }
}
