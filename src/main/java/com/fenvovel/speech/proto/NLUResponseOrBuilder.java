/*
 * Read-only protobuf view of one NLU result: an action from the NLUResponse.Action enum, a
 * repeated list of attribute-value pairs, and an optional DSR context output.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface NLUResponseOrBuilder extends MessageOrBuilder {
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

   boolean hasAction();

   NLUResponse.Action getAction();

   /**
    * Pairs are read as a list, by an index below getAttributeValuePairsCount, or as OrBuilder
    * views; an empty list has count 0.
    */
   List<AttributeValuePair> getAttributeValuePairsList();

   AttributeValuePair getAttributeValuePairs(int index);

   int getAttributeValuePairsCount();

   List<? extends AttributeValuePairOrBuilder> getAttributeValuePairsOrBuilderList();

   AttributeValuePairOrBuilder getAttributeValuePairsOrBuilder(int index);

   /**
    * hasDsrContextOutput shows whether the nested message was set, since its getter returns a
    * default instance otherwise.
    */
   boolean hasDsrContextOutput();

   DSRContextOutput getDsrContextOutput();

   DSRContextOutputOrBuilder getDsrContextOutputOrBuilder();
}
