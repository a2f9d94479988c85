/*
 * Read accessors shared by a key-value message and its builder: an optional string key and an
 * optional string value, the entry type held in ExtraAttributesFacetOrBuilder's attribute list.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface KeyValueOrBuilder extends
        MessageOrBuilder {

    boolean hasKey();

    String getKey();

    /**
     * hasValue separates an unset value from one explicitly set to the default, which getValue
     * alone cannot do.
     */
    boolean hasValue();

    String getValue();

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
