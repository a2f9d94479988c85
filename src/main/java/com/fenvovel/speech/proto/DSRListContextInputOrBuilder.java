/*
 * Read-only protobuf view of a list of ListItemInput entries, with no other fields declared.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface DSRListContextInputOrBuilder extends MessageOrBuilder {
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
    * The list is read as a whole, by index, or by count. Valid indexes run from 0 to getListCount
    * minus 1, and an empty list has count 0.
    */
   List<ListItemInput> getListList();

   ListItemInput getList(int index);

   int getListCount();

   /**
    * The OrBuilder forms give read-only views of the same entries.
    */
   List<? extends ListItemInputOrBuilder> getListOrBuilderList();

   ListItemInputOrBuilder getListOrBuilder(int index);
}
