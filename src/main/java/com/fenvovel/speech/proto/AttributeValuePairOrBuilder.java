/*
 * Read-only protobuf view of one attribute name paired with its value, each an optional string
 * with a has/get pair.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface AttributeValuePairOrBuilder extends MessageOrBuilder {
   @Override
   Map<Descriptors.FieldDescriptor, Object> getAllFields();

   @Override
   Message getDefaultInstanceForType();

   @Override
   Descriptors.Descriptor getDescriptorForType();

   @Override
   Object getField(Descriptors.FieldDescriptor field);

   /**
    * The index counts within the repeated field named by the descriptor.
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
    * hasAttribute and hasValue tell whether each string was set, since the getters return a
    * default either way.
    */
   boolean hasAttribute();

   String getAttribute();

   boolean hasValue();

   String getValue();
}
