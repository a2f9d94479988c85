/*
 * Carries a list of entity ids to look up, plus a request date, through an Android Parcel on top
 * of the base request fields.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;
import java.util.Date;

public class EntityDetailRequest extends BaseServiceRequest
{
    public ArrayList<String> entityIds = new ArrayList<>();
    public Date requestDate;

    public EntityDetailRequest()
    {
        super();
    }

    public EntityDetailRequest( Parcel in )
    {
        super( in );
        this.entityIds = new ArrayList<String>();
        // After the base fields, the ids and then the date are read in the order writeToParcel
        // writes them. The date goes through Java serialization and may come back null.
        in.readStringList( this.entityIds );
        this.requestDate = ( Date )in.readSerializable();
    }

    @Override
    public String toString()
    {
        // The request date and the base context are left out of this text.
        return new StringBuilder( "EntityDetailRequest" ).append( "{" ).append( "entityIds=" ).append( entityIds )
                .append( '}' ).toString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.context, flags );
        dest.writeStringList( this.entityIds );
        dest.writeSerializable( this.requestDate );
    }

    public static final Parcelable.Creator< EntityDetailRequest > CREATOR = new Parcelable.Creator< EntityDetailRequest >()
    {
        @Override
        public EntityDetailRequest createFromParcel( Parcel in )
        {
            return new EntityDetailRequest( in );
        }

        @Override
        public EntityDetailRequest[] newArray( int size )
        {
            return new EntityDetailRequest[size];
        }
    };

}
