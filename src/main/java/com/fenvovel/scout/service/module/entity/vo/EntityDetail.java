/*
 * Wraps one Entity together with its facet and available facet ids, built either from a service v4
 * entity or from a Parcel. Both Parcel directions use the order entity, facet, facet list.
 * toJsonPacket returns a JSONObject with no keys, so toString gives "{}" and the response classes
 * that nest details emit empty objects for them.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Represents an entity detail information
 *
 */
public class EntityDetail implements JsonPacket
{
    public Entity entity;
    public FacetLocal facet;
    public ArrayList<String> availableFacets = new ArrayList<>();

    public EntityDetail()
    {
        super();
    }

    public EntityDetail( Parcel in )
    {
        this.entity = in.readParcelable( Entity.class.getClassLoader() );
        this.facet = in.readParcelable( FacetLocal.class.getClassLoader() );
        in.readStringList( this.availableFacets );
    }

    /**
     * The inner Entity constructor also sets facet and availableFacets from the same model, so
     * both levels hold them, and the facet list is the same list object at both levels.
     */
    public EntityDetail( com.fenvovel.entity.service.model.v4.Entity apiEntity )
    {
        this.entity = new Entity( apiEntity );
        this.facet = new FacetLocal( apiEntity.getFacet() );
        this.availableFacets = ( ArrayList<String> )apiEntity.getAvailableFacets();
    }

    @Override
    public String toString()
    {
        return toJsonPacket().toString();
    }

    @Override
    public JSONObject toJsonPacket()
    {
        JSONObject jsonObject = new JSONObject();

        return jsonObject;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.entity, flags );
        dest.writeParcelable( this.facet, flags );
        dest.writeStringList( this.availableFacets );
    }

    public static final Parcelable.Creator<EntityDetail> CREATOR = new Parcelable.Creator<EntityDetail>()
    {
        @Override
        public EntityDetail createFromParcel( Parcel in )
        {
            return new EntityDetail( in );
        }

        @Override
        public EntityDetail[] newArray( int size )
        {
            return new EntityDetail[size];
        }
    };

}
