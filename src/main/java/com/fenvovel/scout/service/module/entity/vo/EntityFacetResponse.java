/*
 * Holds a list of EntityDetail objects on top of the base response and has no service-model
 * constructor, so callers fill details directly. Its JSON and Parcel forms match the detail
 * response: the list goes under entity_detail only when non-empty. The Parcel writes the base
 * status, elapsed time, metadata and response source before the typed list.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityFacetResponse extends BaseServiceResponse
{

    public ArrayList<EntityDetail> details = new ArrayList<>();

    public EntityFacetResponse()
    {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jsonObject = super.toJsonPacket();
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

    public EntityFacetResponse( Parcel in )
    {
        super( in );
        this.details = new ArrayList<>();
        // Elements are rebuilt with EntityDetail.CREATOR, which matches writeTypedList in
        // writeToParcel.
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

    public static final Parcelable.Creator< EntityFacetResponse > CREATOR = new Parcelable.Creator< EntityFacetResponse >()
    {
        @Override
        public EntityFacetResponse createFromParcel( Parcel in )
        {
            return new EntityFacetResponse( in );
        }

        @Override
        public EntityFacetResponse[] newArray( int size )
        {
            return new EntityFacetResponse[size];
        }
    };

}
