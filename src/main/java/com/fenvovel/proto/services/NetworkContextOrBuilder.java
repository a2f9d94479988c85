/*
 * Read accessors for network context: a connection type as InternetConnectionType plus carrier,
 * bandwidth and ip strings, each with a has-method, and the reflective MessageOrBuilder methods.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface NetworkContextOrBuilder extends MessageOrBuilder
{
    boolean hasConnectionType();

    /**
     * InternetConnectionType.valueOf(int) knows only the numbers 10, 11 and 12 and gives null for
     * any other.
     */
    InternetConnectionType getConnectionType();

    boolean hasMobileCarrier();

    String getMobileCarrier();

    boolean hasBandwidth();

    /**
     * Bandwidth is typed as a string, so any numeric use needs parsing by the caller.
     */
    String getBandwidth();

    boolean hasIp();

    String getIp();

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
