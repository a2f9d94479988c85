/*
 * Holds one search or detail result as a flat set of public fields and moves it between three
 * forms. A constructor maps in a service v4 entity, fromJson and toJsonPacket read and write a
 * JSON object, and writeToParcel plus the Parcel constructor, reached through CREATOR, carry it
 * across an Android Parcel. The JSON and Parcel paths each depend on a key set or field order that
 * both directions must share. toString renders the JSON form. The facet travels only through the
 * service model and the Parcel, while availableFacets is also carried in JSON.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;

import app.entity.model.EntityType;

import com.fenvovel.entity.service.model.common.Category;
import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.v4.EntityPlace;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an entity
 *
 */
public class Entity implements JsonPacket
{
    public String name;

    public String entityId;

    public String phoneNumber;

    /**
     * Category ids rather than display names: the service constructor stores each Category's
     * getId(). fromJson appends to this list instead of replacing it.
     */
    public ArrayList<String> categories = new ArrayList<String>();

    public Address displayAddress;

    public LatLon rooftopGeocode;

    public String logoUrl;

    public String website;

    public String email;

    /**
     * Type of the entity.
     */
    public EntityType entityType = EntityType.Address;

    public String newEntityId;

    /**
     * Built from the service facet in the v4 constructor and carried through the Parcel; neither
     * JSON method reads or writes it.
     */
    public FacetLocal facet;
    /**
     * Written to JSON under the key availableFacet, and only when the list is non-empty.
     */
    public ArrayList<String> availableFacets = new ArrayList<>();
    public boolean active;
    /**
     * Neither writeToParcel nor toJsonPacket writes this flag, so it is false on any copy rebuilt
     * from a Parcel or from JSON.
     */
    public boolean enabled;
    /**
     * Set when the entity came from reverse geocoding rather than a search; not parcelled.
     */
    public boolean reverseGeocoded;

    public Entity()
    {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read. readStringList fills the lists created by
     * the field initializers, which run before this body.
     */
    public Entity( Parcel in )
    {
        this.name = in.readString();
        this.entityId = in.readString();
        this.phoneNumber = in.readString();
        in.readStringList( this.categories );
        this.displayAddress = in.readParcelable( Address.class.getClassLoader() );
        this.rooftopGeocode = in.readParcelable( LatLon.class.getClassLoader() );
        this.logoUrl = in.readString();
        this.website = in.readString();
        this.email = in.readString();
        // valueOf matches the name() written by writeToParcel and throws IllegalArgumentException
        // for any text that is not an EntityType constant.
        this.entityType = EntityType.valueOf( in.readString() );
        this.newEntityId = in.readString();
        this.facet = in.readParcelable( FacetLocal.class.getClassLoader() );
        in.readStringList( this.availableFacets );
        // The boolean is stored as one byte, so any non-zero value reads as true; enabled and
        // reverseGeocoded are not in the Parcel and stay false.
        this.active = in.readByte() != 0;
    }

    /**
     * Sets the id, the app type and the facet fields first, then fills the descriptive fields from
     * whichever part of the service model the service type selects.
     */
    public Entity( com.fenvovel.entity.service.model.v4.Entity apiEntity )
    {
        this.entityId = apiEntity.getId();
        if ( apiEntity.getType() != null )
        {
            // the service type is mapped by its ordinal
            switch ( apiEntity.getType().ordinal() )
            {
                case 0:
                    this.entityType = EntityType.POI;
                    break;
                case 1:
                    this.entityType = EntityType.Address;
                    break;
                case 2:
                    this.entityType = EntityType.Event;
                    break;
                // Any ordinal past 2 falls back to POI, the same as a null service type.
                default:
                    this.entityType = EntityType.POI;
            }
        }
        else
        {
            this.entityType = EntityType.POI;
        }
        this.newEntityId = apiEntity.getNewEntityId();
        this.facet = new FacetLocal( apiEntity.getFacet() );
        // Keeps the service model's own list object; the cast throws ClassCastException if the
        // service returns another List type.
        this.availableFacets = ( ArrayList<String> )apiEntity.getAvailableFacets();

        // This second switch runs on the service type rather than on entityType, and a null type
        // falls back to the service's place constant before the ordinal is taken.
        com.fenvovel.entity.service.model.v4.EntityType entityType = ( null == apiEntity.getType() ) ? com.fenvovel.entity.service.model.v4.EntityType.place : apiEntity.getType();
        switch ( entityType.ordinal() )
        {
            case 0:
                // A place-type entity with no place record leaves name, phone, categories and
                // address null or empty.
                if ( null != apiEntity.getPlace() )
                {
                    EntityPlace place = apiEntity.getPlace();
                    this.name = place.getName();
                    // Only the first entry named exactly "Phone" is taken: entries [Fax, Phone,
                    // Phone] give the second entry's value, and a list with no "Phone" entry
                    // leaves phoneNumber null.
                    if ( place.getPhone() != null && !place.getPhone().isEmpty() )
                    {
                        for ( NameValue nameValue : place.getPhone() )
                        {
                            if ( "Phone".equals( nameValue.getName() ) )
                            {
                                this.phoneNumber = nameValue.getValue();
                                break;
                            }
                        }
                    }
                    if ( place.getCategory() != null && !place.getCategory().isEmpty() )
                    {
                        // Replaces the initialized empty list with one sized to the category
                        // count.
                        this.categories = new ArrayList<>( place.getCategory().size() );
                        for ( Category category : place.getCategory() )
                        {
                            this.categories.add( category.getId() );
                        }
                    }
                    if ( place.getAddress() != null && !place.getAddress().isEmpty() )
                    {
                        // Only the first address is used, for both the display address and the
                        // rooftop point.
                        this.displayAddress = AppUtils.toAppAddress( place.getAddress().get( 0 ) );
                        this.rooftopGeocode = AppUtils.toLatLon( place.getAddress().get( 0 ).getGeoCoordinates() );
                    }
                    if ( place.getLogoUrl() != null && !place.getLogoUrl().isEmpty() )
                    {
                        // Logo, website and email each take only the first entry's value.
                        this.logoUrl = place.getLogoUrl().get( 0 ).getValue();
                    }
                    if ( place.getWebsite() != null && !place.getWebsite().isEmpty() )
                    {
                        this.website = place.getWebsite().get( 0 ).getValue();
                    }
                    if ( place.getEmail() != null && !place.getEmail().isEmpty() )
                    {
                        this.email = place.getEmail().get( 0 ).getValue();
                    }
                }
                break;
            case 1:
                // An address-type entity gets no name here; only the address and its coordinates
                // are set.
                if ( null != apiEntity.getAddress() )
                {
                    this.displayAddress = AppUtils.toAppAddress( apiEntity.getAddress() );
                    this.rooftopGeocode = AppUtils.toLatLon( apiEntity.getAddress().getGeoCoordinates() );
                }
                break;
            default:
                // Ordinals 2 and up, including the one mapped to Event above, get only a name
                // taken from the formatted address and no coordinates.
                if ( null != apiEntity.getAddress() )
                {
                    this.name = apiEntity.getAddress().getFormattedAddress();
                }
        }
    }

    @Override
    public String toString()
    {
        try
        {
            // Falls back to Object.toString if building the JSON throws.
            return toJsonPacket().toString();
        }
        catch ( JSONException e )
        {
            return super.toString();
        }
    }

    /**
     * A missing key sets the matching string field to null, while display_address and
     * rooftop_geocode are replaced only when present. categories and availableFacets are appended
     * to, so calling this on a filled instance adds to the old lists. getString and getJSONArray
     * throw JSONException when a key holds the wrong type.
     */
    public void fromJson( JSONObject jsonObject ) throws JSONException
    {
        this.name = jsonObject.has( "name" ) ? jsonObject.getString( "name" ) : null;
        this.entityId = jsonObject.has( "entity_id" ) ? jsonObject.getString( "entity_id" ) : null;
        this.phoneNumber = jsonObject.has( "phone_number" ) ? jsonObject.getString( "phone_number" ) : null;
        if ( jsonObject.has( "category" ) )
        {
            JSONArray jsonArray = jsonObject.getJSONArray( "category" );
            for ( int i = 0; i < jsonArray.length(); i++ )
            {
                String category = jsonArray.getString( i );
                this.categories.add( category );
            }
        }
        if ( jsonObject.has( "display_address" ) )
        {
            this.displayAddress = new Address();
            this.displayAddress.readJson( jsonObject.getJSONObject( "display_address" ) );
        }
        if ( jsonObject.has( "rooftop_geocode" ) )
        {
            this.rooftopGeocode = new LatLon();
            this.rooftopGeocode.readJson( jsonObject.getJSONObject( "rooftop_geocode" ) );
        }
        this.logoUrl = jsonObject.has( "logo_url" ) ? jsonObject.getString( "logo_url" ) : null;
        this.website = jsonObject.has( "website" ) ? jsonObject.getString( "website" ) : null;
        this.email = jsonObject.has( "email" ) ? jsonObject.getString( "email" ) : null;
        // When entity_type is absent, or fromString returns null for it, the type is inferred from
        // entityId below.
        this.entityType = jsonObject.has( "entity_type" ) ?
                EntityType.fromString( jsonObject.getString( "entity_type" ) ) :
                null;
        if (entityType == null) {
            if (entityId == null || entityId.length() == 0) {
                entityType = EntityType.Address;
            } else {
                // An id made of digits with an optional leading minus, such as "12345" or "-7", is
                // taken as POI. An id such as "abc-1", or an empty or null id, gives Address.
                if (Pattern.matches("-?[0-9]+", entityId)) {
                    entityType = EntityType.POI;
                } else {
                    entityType = EntityType.Address;
                }
            }
        }
        this.newEntityId = jsonObject.has( "new_entity_id" ) ? jsonObject.getString( "new_entity_id" ) : null;
        // Reads the same key that toJsonPacket writes; the facet itself is not read from JSON.
        JSONArray availableFacet = jsonObject.has( "availableFacet" ) ? jsonObject.getJSONArray( "availableFacet" )
                : null;
        if ( null != availableFacet )
        {
            for ( int i = 0; i < availableFacet.length(); i++ )
            {
                this.availableFacets.add( availableFacet.getString( i ) );
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        // JSONObject.put with a null value removes the key, so null string fields are left out and
        // fromJson reads them back as null. category is always written, as an empty array when
        // there are no categories. entityType must be non-null because name() is called on it.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put( "name", this.name );
        jsonObject.put( "entity_id", this.entityId );
        jsonObject.put( "phone_number", this.phoneNumber );
        JSONArray jsonArray = new JSONArray();
        for ( String category : this.categories )
        {
            jsonArray.put( category );
        }
        jsonObject.put( "category", jsonArray );
        if ( this.displayAddress != null )
        {
            jsonObject.put( "display_address", this.displayAddress.toJsonPacket() );
        }
        if ( this.rooftopGeocode != null )
        {
            jsonObject.put( "rooftop_geocode", this.rooftopGeocode.toJsonPacket() );
        }
        jsonObject.put( "logo_url", this.logoUrl );
        jsonObject.put( "website", this.website );
        jsonObject.put( "email", this.email );
        jsonObject.put( "entity_type", this.entityType.name() );
        jsonObject.put( "new_entity_id", this.newEntityId );
        if ( !this.availableFacets.isEmpty() )
        {
            jsonArray = new JSONArray();
            for ( String availableFacet : this.availableFacets )
            {
                jsonArray.put( availableFacet );
            }
            jsonObject.put( "availableFacet", jsonArray );
        }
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
        // Field order must match the Parcel constructor exactly. The type is written by name() so
        // the reader can use valueOf.
        dest.writeString( this.name );
        dest.writeString( this.entityId );
        dest.writeString( this.phoneNumber );
        dest.writeStringList( this.categories );
        dest.writeParcelable( this.displayAddress, flags );
        dest.writeParcelable( this.rooftopGeocode, flags );
        dest.writeString( this.logoUrl );
        dest.writeString( this.website );
        dest.writeString( this.email );
        dest.writeString( this.entityType.name() );
        dest.writeString( this.newEntityId );
        dest.writeParcelable( this.facet, flags );
        dest.writeStringList( this.availableFacets );
        dest.writeByte( ( byte )( this.active ? 1 : 0 ) );
    }

    /**
     * Android's unparceling entry point, used whenever a Parcel holding an Entity, such as the one
     * inside EntityDetail, is read back.
     */
    public static final Parcelable.Creator<Entity> CREATOR = new Parcelable.Creator<Entity>()
    {
        @Override
        public Entity createFromParcel( Parcel in )
        {
            return new Entity( in );
        }

        @Override
        public Entity[] newArray( int size )
        {
            return new Entity[size];
        }
    };
}
