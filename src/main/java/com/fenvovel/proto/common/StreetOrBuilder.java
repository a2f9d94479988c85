/*
 * Read accessors for a street: formattedName, type and body strings with has-methods, and a
 * repeated dirs list read as a list, a count or by index, plus the reflective MessageOrBuilder
 * methods.
 */
package com.fenvovel.proto.common;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public interface StreetOrBuilder extends MessageOrBuilder
{
    boolean hasFormattedName();

    String getFormattedName();

    boolean hasType();

    String getType();

    boolean hasBody();

    String getBody();

    List<String> getDirsList();

    int getDirsCount();

    /**
     * i must lie between 0 and getDirsCount() minus 1; for a list of two entries only 0 and 1 are
     * valid.
     */
    String getDirs( int i );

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
