/*
 * Read-only protobuf view of a list context reply: an optional message string plus a repeated list
 * of ListItemOutput entries.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface DSRListContextOutputOrBuilder extends MessageOrBuilder {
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
    * hasMessage tells an unset message apart from one that was set to its default.
    */
   boolean hasMessage();

   String getMessage();

   /**
    * Entries are reached as a list, by an index below getListCount, or through OrBuilder views of
    * each entry.
    */
   List<ListItemOutput> getListList();

   ListItemOutput getList(int index);

   int getListCount();

   List<? extends ListItemOutputOrBuilder> getListOrBuilderList();

   ListItemOutputOrBuilder getListOrBuilder(int index);
}
