/*
 * Read-only protobuf view of one list entry given as context: a name, timestamp, item number,
 * initiator, nested AddressInfo, summary and sentence type.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface ListItemInputOrBuilder extends MessageOrBuilder {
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
    * Every field here is optional and paired with a has method.
    */
   boolean hasName();

   String getName();

   boolean hasTimestamp();

   long getTimestamp();

   /**
    * The timestamp and item number are longs; check their has methods before relying on a value.
    */
   boolean hasItemNumber();

   long getItemNumber();

   boolean hasInitiatedBy();

   String getInitiatedBy();

   /**
    * The address is a nested AddressInfo message, also readable through AddressInfoOrBuilder.
    */
   boolean hasAddress();

   AddressInfo getAddress();

   AddressInfoOrBuilder getAddressOrBuilder();

   boolean hasSummary();

   String getSummary();

   boolean hasSentenceType();

   String getSentenceType();
}
