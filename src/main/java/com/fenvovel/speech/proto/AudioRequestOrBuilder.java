/*
 * Read-only protobuf view of an audio request: a locale and format, optional text to speak, and
 * entity, address and favorite strings, each with a has/get pair.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface AudioRequestOrBuilder extends MessageOrBuilder {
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

   boolean hasLocale();

   String getLocale();

   boolean hasFormat();

   String getFormat();

   /**
    * hasTtsText and the other has methods tell an absent value apart from one left at its default.
    */
   boolean hasTtsText();

   String getTtsText();

   boolean hasEntity();

   String getEntity();

   /**
    * Street, house number, city and state appear as separate strings, not as a nested address
    * message.
    */
   boolean hasStreet();

   String getStreet();

   boolean hasHouseNumber();

   String getHouseNumber();

   boolean hasCity();

   String getCity();

   boolean hasState();

   String getState();

   boolean hasFavorite();

   String getFavorite();
}
