/*
 * Read-only protobuf view of an audio reply: an optional service status and a repeated list of
 * audio sub-responses.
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

public interface AudioResponseOrBuilder extends MessageOrBuilder {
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

   boolean hasStatus();

   ServiceStatus getStatus();

   /**
    * Returns the status through its OrBuilder view; hasStatus tells whether one was set.
    */
   ServiceStatusOrBuilder getStatusOrBuilder();

   /**
    * The audios are read as a whole list, one element by index, or by count. Indexes run from 0 to
    * getAudiosCount minus 1.
    */
   List<AudioSubResponse> getAudiosList();

   AudioSubResponse getAudios(int index);

   int getAudiosCount();

   List<? extends AudioSubResponseOrBuilder> getAudiosOrBuilderList();

   AudioSubResponseOrBuilder getAudiosOrBuilder(int index);
}
