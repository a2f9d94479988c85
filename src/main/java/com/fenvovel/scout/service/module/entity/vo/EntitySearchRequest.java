/*
 * Describes one entity search and sends it through an Android Parcel: a text query around a
 * location or along route points, with category filters, paging and ranking options. The Parcel
 * constructor reads every field in the same order writeToParcel writes them, after the base
 * request data, so reordering either side breaks the other.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.SearchIntent;

import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

public class EntitySearchRequest extends BaseServiceRequest
{
    public String query;
    public LatLon currentLocation;

    /**
     * Written as a typed list, so the points are read back with LatLon.CREATOR.
     */
    public ArrayList<LatLon> routePoints = new ArrayList<LatLon>();

    public ArrayList<String> categories = new ArrayList<String>();

    /**
     * offset and limit are passed through unchanged; nothing here checks their range.
     */
    public int offset;

    public int limit;

    public String rankBy;

    /**
     * Stays 0 unless a caller sets a radius.
     */
    public int radius = 0;

    /**
     * Crosses the Parcel as toString() text and is rebuilt by SearchIntent.fromString, so those
     * two must round-trip for every constant.
     */
    public SearchIntent searchIntent = SearchIntent.SearchIntent_Around;

    public String extraParam;

    public EntitySearchRequest()
    {
        super();
    }

    public EntitySearchRequest( Parcel in )
    {
        super( in );
        this.query = in.readString();
        this.currentLocation = in.readParcelable( LatLon.class.getClassLoader() );
        in.readTypedList( this.routePoints, LatLon.CREATOR );
        in.readStringList( this.categories );
        this.offset = in.readInt();
        this.limit = in.readInt();
        this.rankBy = in.readString();
        this.radius = in.readInt();
        this.searchIntent = SearchIntent.fromString( in.readString() );
        this.extraParam = in.readString();
    }

    @Override
    public String toString()
    {
        // extraParam and the base context are not included in this text.
        return new StringBuilder( "EntitySearchRequest" ).append( "{" ).append( "query='" ).append( query ).append( '\'' )
                .append( ", currentLocation=" ).append( currentLocation ).append( ", routePoints=" )
                .append( routePoints ).append( ", categories=" ).append( categories ).append( ", offset=" )
                .append( offset ).append( ", limit=" ).append( limit ).append( ", rankBy='" ).append( rankBy )
                .append( '\'' ).append( ", radius=" ).append( radius ).append( ", searchIntent='" )
                .append( searchIntent ).append( '\'' ).append( '}' ).toString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.context, flags );
        dest.writeString( this.query );
        dest.writeParcelable( this.currentLocation, flags );
        dest.writeTypedList( this.routePoints );
        dest.writeStringList( this.categories );
        dest.writeInt( this.offset );
        dest.writeInt( this.limit );
        dest.writeString( this.rankBy );
        dest.writeInt( this.radius );
        dest.writeString( this.searchIntent.toString() );
        dest.writeString( this.extraParam );
    }

    public static final Parcelable.Creator< EntitySearchRequest > CREATOR = new Parcelable.Creator< EntitySearchRequest >()
    {
        @Override
        public EntitySearchRequest createFromParcel( Parcel in )
        {
            return new EntitySearchRequest( in );
        }

        @Override
        public EntitySearchRequest[] newArray( int size )
        {
            return new EntitySearchRequest[size];
        }
    };

}
