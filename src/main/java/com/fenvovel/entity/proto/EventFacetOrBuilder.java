/*
 * Read accessors shared by an event facet message and its builder: an optional venue string and
 * optional start and end times held as longs. Each has-method reports presence, so an unset time
 * can be told from one explicitly set to the default.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface EventFacetOrBuilder extends
        MessageOrBuilder {

    boolean hasVenue();

    String getVenue();

    boolean hasEventStartTime();

    long getEventStartTime();

    boolean hasEventEndTime();

    long getEventEndTime();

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
