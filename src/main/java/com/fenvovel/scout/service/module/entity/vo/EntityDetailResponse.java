/*
 * Turns a service v4 detail response into a base response status and a list of EntityDetail
 * objects, one per service result and in the same order. The JSON form puts that list under
 * entity_detail. The Parcel writes the base status, elapsed time, metadata and response source,
 * then the typed detail list.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityDetailResponse extends BaseServiceResponse
{
    public ArrayList<EntityDetail> details = new ArrayList<>();

    public EntityDetailResponse()
    {
        super();
    }

    /**
     * A null response, or one without a status, leaves status null; a null or empty result list
     * leaves details as the empty list from the field initializer.
     */
    public EntityDetailResponse( com.fenvovel.entity.service.model.v4.EntityDetailResponse apiResponse )
    {
        ServiceStatus serviceStatus = null;
        if ( apiResponse != null && apiResponse.getStatus() != null )
        {
            serviceStatus = new ServiceStatus();
            serviceStatus.message = apiResponse.getStatus().getMessage();
            // the service may send the text "null" as code
            if ( apiResponse.getStatus().getCode() != null && !apiResponse.getStatus().getCode().equals( "null" ) )
            {
                // A code such as "404" becomes 404, while a non-numeric code like "OK" makes
                // parseInt throw NumberFormatException out of the constructor. A null code or the
                // text "null" leaves the status number unset.
                serviceStatus.status = Integer.parseInt( apiResponse.getStatus().getCode() );
            }
        }
        this.status = serviceStatus;
        if ( null == apiResponse || null == apiResponse.getResults() || apiResponse.getResults().isEmpty() )
        {
            return;
        }
        this.details = new ArrayList<>( apiResponse.getResults().size() );
        for ( com.fenvovel.entity.service.model.v4.Entity entity : apiResponse.getResults() )
        {
            this.details.add( new EntityDetail( entity ) );
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jsonObject = super.toJsonPacket();
        // The key is omitted when there are no details.
        if ( !this.details.isEmpty() )
        {
            JSONArray jsonArray = new JSONArray();
            for ( EntityDetail detail : this.details )
            {
                jsonArray.put( detail.toJsonPacket() );
            }
            jsonObject.put( "entity_detail", jsonArray );
        }
        return jsonObject;
    }

    public EntityDetailResponse( Parcel in )
    {
        super( in );
        this.details = new ArrayList<>();
        // readTypedList needs EntityDetail.CREATOR to rebuild each element that writeTypedList
        // wrote.
        in.readTypedList( this.details, EntityDetail.CREATOR );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.status, flags );
        dest.writeLong( this.elapsedTime );
        dest.writeString( this.metaData );
        dest.writeString( this.responseSource.name() );
        dest.writeTypedList( this.details );
    }

    public static final Parcelable.Creator< EntityDetailResponse > CREATOR = new Parcelable.Creator< EntityDetailResponse >()
    {
        @Override
        public EntityDetailResponse createFromParcel( Parcel in )
        {
            return new EntityDetailResponse( in );
        }

        @Override
        public EntityDetailResponse[] newArray( int size )
        {
            return new EntityDetailResponse[size];
        }
    };

}
