/*
 * Read-only protobuf view describing the service behind a recognition result: an optional vendor
 * string and an optional version string.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface DSRServiceInfoOrBuilder extends MessageOrBuilder {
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
    * Each string has its own has method, so a reader can tell a missing vendor or version from a
    * default one.
    */
   boolean hasServiceVendor();

   String getServiceVendor();

   boolean hasServiceVersion();

   String getServiceVersion();
}
