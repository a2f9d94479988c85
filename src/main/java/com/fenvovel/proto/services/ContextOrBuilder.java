/*
 * Read accessors for a context that nests four sub-messages: application, user, transaction and
 * network context. Each comes as a has-method, a value getter and an OrBuilder getter, and the
 * reflective MessageOrBuilder methods follow.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface ContextOrBuilder extends MessageOrBuilder
{
    /**
     * ServiceProtocol names these four fields in the same order for the Context accessor table,
     * and its ApplicationContext, UserContext, TransactionContext and NetworkContext tables
     * describe the nested types.
     */
    boolean hasApplicationContext();

    ApplicationContext getApplicationContext();

    ApplicationContextOrBuilder getApplicationContextOrBuilder();

    boolean hasUserContext();

    UserContext getUserContext();

    UserContextOrBuilder getUserContextOrBuilder();

    boolean hasTransactionContext();

    TransactionContext getTransactionContext();

    TransactionContextOrBuilder getTransactionContextOrBuilder();

    boolean hasNetworkContext();

    NetworkContext getNetworkContext();

    NetworkContextOrBuilder getNetworkContextOrBuilder();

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
