/*
 * Read accessors shared by a POI search query message and its builder, splitting the query into an
 * optional where part, a PoiSearchQueryWhere, and an optional what part, a PoiSearchQueryWhat.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface PoiSearchQueryOrBuilder extends
        MessageOrBuilder {

    /**
     * This interface requires neither part; under protobuf rules getWhere returns a default
     * instance rather than null when hasWhere is false.
     */
    boolean hasWhere();

    PoiSearchQueryWhere getWhere();

    PoiSearchQueryWhereOrBuilder getWhereOrBuilder();

    boolean hasWhat();

    PoiSearchQueryWhat getWhat();

    PoiSearchQueryWhatOrBuilder getWhatOrBuilder();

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
