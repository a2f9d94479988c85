/*
 * Read accessors, common to the message and its builder, for a repeated list of KeyValue
 * attributes. Entries are read as a whole list, by index, or as OrBuilder views.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ExtraAttributesFacetOrBuilder extends
        MessageOrBuilder {

    List<KeyValue> getAttributeList();

    /**
     * Index must be in 0 to getAttributeCount() - 1; an empty facet has count 0 and no valid
     * index.
     */
    KeyValue getAttribute(int index);

    int getAttributeCount();

    List<? extends KeyValueOrBuilder> getAttributeOrBuilderList();

    KeyValueOrBuilder getAttributeOrBuilder(int index);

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
