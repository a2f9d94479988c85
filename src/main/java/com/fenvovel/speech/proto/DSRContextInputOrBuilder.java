/*
 * Read-only protobuf view of a DSR context input holding two optional DSRListContextInput
 * messages, one for the visual context and one for the audio context.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface DSRContextInputOrBuilder extends MessageOrBuilder {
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
    * Each nested message has a has check, a getter, and an OrBuilder getter that also works while
    * the enclosing object is a builder.
    */
   boolean hasDsrVisualContextInput();

   DSRListContextInput getDsrVisualContextInput();

   DSRListContextInputOrBuilder getDsrVisualContextInputOrBuilder();

   /**
    * The audio context has the same type as the visual one.
    */
   boolean hasDsrAudioContextInput();

   DSRListContextInput getDsrAudioContextInput();

   DSRListContextInputOrBuilder getDsrAudioContextInputOrBuilder();
}
