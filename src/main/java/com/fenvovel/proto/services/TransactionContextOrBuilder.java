/*
 * Declares read access to a transaction context protocol buffer message: the generic protobuf
 * reflection accessors plus typed has/get pairs for a transaction id, a name and a long timestamp.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface TransactionContextOrBuilder extends MessageOrBuilder {

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    /**
     * The index is zero-based and must stay below getRepeatedFieldCount for the same field
     * descriptor.
     */
    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    @Override
    boolean isInitialized();

    /**
     * Each has-method tells whether its field is present, so a caller can tell an unset field from
     * one that holds its default.
     */
    boolean hasTransactionId();

    String getTransactionId();

    boolean hasTransactionName();

    String getTransactionName();

    boolean hasTransactionTimestamp();

    long getTransactionTimestamp();
}
