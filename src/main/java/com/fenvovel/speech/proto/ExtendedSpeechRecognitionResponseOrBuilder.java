/*
 * Read-only protobuf view of a full recognition reply. It holds a service status, a timestamp held
 * as a long, a repeated list of NLUResponse results, a literal string, and nested DSR context
 * input and service info messages.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.proto.services.ServiceStatusOrBuilder;

import java.util.List;
import java.util.Map;

public interface ExtendedSpeechRecognitionResponseOrBuilder extends MessageOrBuilder {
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
    * Nested messages come with a has check, a getter and an OrBuilder getter; the getter alone
    * cannot show whether the field was set.
    */
   boolean hasStatus();

   ServiceStatus getStatus();

   ServiceStatusOrBuilder getStatusOrBuilder();

   boolean hasTimestamp();

   long getTimestamp();

   /**
    * NLU results are read as a list, by an index below getNluResponsesCount, or as OrBuilder
    * views. Each NLUResponse carries its own action and attributes.
    */
   List<NLUResponse> getNluResponsesList();

   NLUResponse getNluResponses(int index);

   int getNluResponsesCount();

   List<? extends NLUResponseOrBuilder> getNluResponsesOrBuilderList();

   NLUResponseOrBuilder getNluResponsesOrBuilder(int index);

   boolean hasLiteral();

   String getLiteral();

   boolean hasDsrContextInput();

   DSRContextInput getDsrContextInput();

   DSRContextInputOrBuilder getDsrContextInputOrBuilder();

   boolean hasDsrServiceInfo();

   DSRServiceInfo getDsrServiceInfo();

   DSRServiceInfoOrBuilder getDsrServiceInfoOrBuilder();
}
