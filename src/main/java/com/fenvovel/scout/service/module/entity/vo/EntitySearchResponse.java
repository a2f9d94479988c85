/*
 * Converts a service v4 search or detail response into search results, query suggestions, a query
 * resolution and paging state, then serializes the outcome to JSON or an Android Parcel. Both
 * service constructors get their status from toServiceStatus, and each result wraps one Entity
 * built by that class's v4 constructor. The detail constructor produces results only and sets
 * suggestions and queryResolution to null, which toJsonPacket checks before use. The Parcel
 * constructor reads fields in the exact order writeToParcel writes them.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.LocationQueryType;

import com.fenvovel.entity.service.model.v4.EntityResponseBasic;
import com.fenvovel.entity.service.model.v4.Suggestion;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntitySearchResponse extends BaseServiceResponse
{
    /**
     * Both service constructors set UNKNOWN; the value travels by name through JSON and the
     * Parcel.
     */
    public LocationQueryType subStatus = LocationQueryType.UNKNOWN;
    public ArrayList<SearchResult> results = new ArrayList<SearchResult>();
    public ArrayList<QuerySuggestion> suggestions = new ArrayList<QuerySuggestion>();
    public QueryResolution queryResolution;
    /**
     * False unless the service search response reports more pages; the detail constructor always
     * sets false.
     */
    public boolean hasMore = false;
    /**
     * Token taken from the service's pagination context, null when the service gives none.
     */
    public String nextPageContext;

    public EntitySearchResponse()
    {
        super();
    }

    /**
     * Constructor with a v4 `EntitySearchResponse` object.
     *
     * @param response The v4 `EntitySearchResponse` object
     */
    public EntitySearchResponse( com.fenvovel.entity.service.model.v4.EntitySearchResponse response )
    {
        // The response must be non-null, since hasMore() and the later getters are called on it
        // directly.
        this.status = this.toServiceStatus( response );
        this.subStatus = LocationQueryType.UNKNOWN;
        this.hasMore = response.hasMore();
        if ( null != response.getPaginationContext() && null != response.getPaginationContext().getNextPageContext() )
        {
            this.nextPageContext = response.getPaginationContext().getNextPageContext();
        }
        if ( null != response.getResults() )
        {
            List<com.fenvovel.entity.service.model.v4.Entity> apiResultList = response.getResults();
            this.results = new ArrayList<SearchResult>( apiResultList.size() );
            for ( com.fenvovel.entity.service.model.v4.Entity apiResult : apiResultList )
            {
                SearchResult searchResult = new SearchResult();
                // A missing distance becomes 0, and a present one is reduced to an int with
                // intValue(), which drops any fraction.
                searchResult.distance = null == apiResult.getDistance() ? 0 : apiResult.getDistance().intValue();
                searchResult.entity = new Entity( apiResult );
                this.results.add( searchResult );
            }
        }
        // A null or empty suggestion list keeps the empty list from the field initializer, so
        // suggestions is non-null on this path.
        if ( null != response.getSuggestions() && !response.getSuggestions().isEmpty() )
        {
            List<Suggestion> apiSuggestions = response.getSuggestions();
            this.suggestions = new ArrayList<QuerySuggestion>( apiSuggestions.size() );
            for ( Suggestion apiSuggestion : apiSuggestions )
            {
                QuerySuggestion suggestion = new QuerySuggestion( apiSuggestion );
                this.suggestions.add( suggestion );
            }
        }
        // queryResolution stays null unless both the metadata and its query resolution are
        // present.
        if ( null != response.getMetadata() )
        {
            com.fenvovel.entity.service.model.v4.QueryResolution apiResolution = response.getMetadata()
                    .getQueryResolution();
            if ( null != apiResolution )
            {
                this.queryResolution = new QueryResolution( apiResolution );
            }
        }

    }


    /**
     * Constructor with a v4 `EntityDetailResponse` object.
     *
     * @param response The v4 `EntityDetailResponse` object
     */
    public EntitySearchResponse( com.fenvovel.entity.service.model.v4.EntityDetailResponse response )
    {
        // Reuses the search result shape for a detail lookup: no paging, no distance default, and
        // null suggestions and resolution.
        this.status = this.toServiceStatus( response );
        this.subStatus = LocationQueryType.UNKNOWN;
        this.hasMore = false;
        if ( null != response.getResults() )
        {
            List<com.fenvovel.entity.service.model.v4.Entity> apiResultList = response.getResults();
            this.results = new ArrayList<SearchResult>( apiResultList.size() );
            for ( com.fenvovel.entity.service.model.v4.Entity apiResult : apiResultList )
            {
                SearchResult searchResult = new SearchResult();
                searchResult.entity = new Entity( apiResult );
                // Unlike the search constructor, a missing distance leaves the SearchResult
                // default instead of writing 0.
                if ( apiResult.getDistance() != null )
                {
                    searchResult.distance = apiResult.getDistance();
                }
                this.results.add( searchResult );
            }
        }
        this.suggestions = null;
        this.queryResolution = null;
    }

    /**
     * Takes the common EntityResponseBasic type so both v4 responses share one mapping, and a null
     * response or status gives null. A code like "200" becomes 200, a null code or the text "null"
     * leaves the number unset, and a non-numeric code makes parseInt throw.
     */
    public final ServiceStatus toServiceStatus( EntityResponseBasic response )
    {
        ServiceStatus serviceStatus = null;
        if ( response != null && response.getStatus() != null )
        {
            serviceStatus = new ServiceStatus();
            serviceStatus.message = response.getStatus().getMessage();
            // the service may send the text "null" as code
            if ( response.getStatus().getCode() != null && !response.getStatus().getCode().equals( "null" ) )
            {
                serviceStatus.status = Integer.parseInt( response.getStatus().getCode() );
            }
        }
        return serviceStatus;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jsonObject = super.toJsonPacket();
        // sub_status is always written; result, suggestion and query_resolution are written only
        // when they have content.
        jsonObject.put( "sub_status", this.subStatus.name() );
        if ( !this.results.isEmpty() )
        {
            JSONArray jsonArray = new JSONArray();
            for ( SearchResult result : this.results )
            {
                // A null entry in results fails here with NullPointerException instead of being
                // written into the array.
                Objects.requireNonNull( result );
                jsonArray.put( result.toJsonPacket() );
            }
            jsonObject.put( "result", jsonArray );
        }
        if ( null != this.suggestions && !this.suggestions.isEmpty() )
        {
            JSONArray jsonArray = new JSONArray();
            for ( QuerySuggestion suggestion : this.suggestions )
            {
                jsonArray.put( suggestion.toJsonPacket() );
            }
            jsonObject.put( "suggestion", jsonArray );
        }
        if ( null != this.queryResolution )
        {
            jsonObject.put( "query_resolution", this.queryResolution.toJsonPacket() );
        }
        jsonObject.put( "hasMore", this.hasMore );
        // putOpt skips a null token, so the key is absent when there is no next page context.
        jsonObject.putOpt( "nextPageContext", this.nextPageContext );
        return jsonObject;
    }

    public EntitySearchResponse( Parcel in )
    {
        super( in );
        // After the base fields, reads subStatus by name, results and suggestions through their
        // CREATORs, then the resolution, hasMore as text and the page token, in writeToParcel
        // order.
        this.subStatus = LocationQueryType.valueOf( in.readString() );
        this.results = new ArrayList<SearchResult>();
        in.readTypedList( this.results, SearchResult.CREATOR );
        this.suggestions = new ArrayList<QuerySuggestion>();
        in.readTypedList( this.suggestions, QuerySuggestion.CREATOR );
        this.queryResolution = in.readParcelable( QueryResolution.class.getClassLoader() );
        // hasMore crosses the Parcel as "true" or "false" text, and Boolean.valueOf maps anything
        // but a case-insensitive "true" to false.
        this.hasMore = Boolean.valueOf( in.readString() );
        this.nextPageContext = in.readString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.status, flags );
        dest.writeLong( this.elapsedTime );
        dest.writeString( this.metaData );
        dest.writeString( this.responseSource.name() );
        dest.writeString( this.subStatus.name() );
        dest.writeTypedList( this.results );
        dest.writeTypedList( this.suggestions );
        dest.writeParcelable( this.queryResolution, flags );
        dest.writeString( String.valueOf( this.hasMore ) );
        dest.writeString( this.nextPageContext );
    }

    public static final Parcelable.Creator< EntitySearchResponse > CREATOR = new Parcelable.Creator< EntitySearchResponse >()
    {
        @Override
        public EntitySearchResponse createFromParcel( Parcel in )
        {
            return new EntitySearchResponse( in );
        }

        @Override
        public EntitySearchResponse[] newArray( int size )
        {
            return new EntitySearchResponse[size];
        }
    };

}
