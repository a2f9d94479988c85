/*
 * Read accessors for a facet made of two optional strings, type and facetData, each paired with a
 * has-method, alongside the reflective MessageOrBuilder methods.
 */
package com.fenvovel.proto.common;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface FacetOrBuilder extends MessageOrBuilder
{
    boolean hasType();

    String getType();

    boolean hasFacetData();

    String getFacetData();

    /**
     * The reflective methods reach the same two fields by FieldDescriptor, which is how generic
     * protobuf code reads them without the named getters.
     */
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Descriptors.Descriptor getDescriptorForType();

    Object getField( Descriptors.FieldDescriptor fieldDescriptor );

    Object getRepeatedField( Descriptors.FieldDescriptor fieldDescriptor,
                             int i );

    int getRepeatedFieldCount( Descriptors.FieldDescriptor fieldDescriptor );

    boolean hasField( Descriptors.FieldDescriptor fieldDescriptor );

    Message getDefaultInstanceForType();

    UnknownFieldSet getUnknownFields();

    boolean isInitialized();


}
