/*
 * Read accessors shared by a pagination message and its builder: optional pageSize, offset and
 * total ints, each paired with a presence check.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface PaginationOrBuilder extends
        MessageOrBuilder {

    boolean hasPageSize();

    int getPageSize();

    /**
     * Each int getter returns the field default when unset, so read offset or total only after its
     * has-method confirms it.
     */
    boolean hasOffset();

    int getOffset();

    boolean hasTotal();

    int getTotal();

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
