/*
 * Read accessors shared by the where part of a POI search and its builder: an optional LatLon
 * search location and an optional route point polyline string.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;

import java.util.Map;

public interface PoiSearchQueryWhereOrBuilder extends
        MessageOrBuilder {

    /**
     * Each part may be set or absent on its own; check both has-methods to learn which location
     * form the query carries.
     */
    boolean hasSearchLocation();

    LatLon getSearchLocation();

    LatLonOrBuilder getSearchLocationOrBuilder();

    boolean hasRoutePointPolyline();

    String getRoutePointPolyline();

    /**
     * Redeclares the reflective accessors already inherited from MessageOrBuilder; they add no new
     * contract.
     */
    public Map<Descriptors.FieldDescriptor, Object> getAllFields();

    public Message getDefaultInstanceForType();

    public Descriptors.Descriptor getDescriptorForType();

    public Object getField(Descriptors.FieldDescriptor field);

    public Object getRepeatedField(Descriptors.FieldDescriptor field,
                                   int index);

    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    public boolean hasField(Descriptors.FieldDescriptor field);

    public UnknownFieldSet getUnknownFields();

    public boolean isInitialized();
}
