/*
 * Read-only protobuf view of an address record, served by a message or its builder in the
 * OrBuilder pattern. It gives a has/get pair for each optional text field and for the two
 * coordinates.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface AddressInfoOrBuilder extends MessageOrBuilder {
   @Override
   Map<Descriptors.FieldDescriptor, Object> getAllFields();

   @Override
   Message getDefaultInstanceForType();

   @Override
   Descriptors.Descriptor getDescriptorForType();

   @Override
   Object getField(Descriptors.FieldDescriptor field);

   /**
    * Reads a repeated field by descriptor; the index must be below getRepeatedFieldCount for that
    * field.
    */
   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   @Override
   UnknownFieldSet getUnknownFields();

   @Override
   boolean hasField(Descriptors.FieldDescriptor field);

   @Override
   boolean isInitialized();

   boolean hasStreet();

   String getStreet();

   boolean hasHouseNumber();

   String getHouseNumber();

   boolean hasCounty();

   String getCounty();

   boolean hasCity();

   String getCity();

   boolean hasState();

   String getState();

   boolean hasCountry();

   String getCountry();

   boolean hasFormattedAddress();

   String getFormattedAddress();

   /**
    * Longitude and latitude are doubles; check hasLon or hasLat first, since an unset field still
    * returns the default from its getter.
    */
   boolean hasLon();

   double getLon();

   boolean hasLat();

   double getLat();
}
