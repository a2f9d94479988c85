/*
 * Declares read access to a user context protocol buffer message: the generic protobuf reflection
 * accessors plus typed has/get pairs for a user id and a secure token.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface UserContextOrBuilder extends MessageOrBuilder {

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    @Override
    boolean isInitialized();

    /**
     * Check the has-method before relying on the paired getter, because an unset field and an
     * empty string can read alike.
     */
    boolean hasUserId();

    String getUserId();

    boolean hasSecureToken();

    String getSecureToken();
}
