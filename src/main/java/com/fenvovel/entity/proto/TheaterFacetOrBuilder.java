/*
 * Getter-only contract shared by a theater facet and its builder: a show date held as a long and a
 * repeated list of Show messages, plus the reflective MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface TheaterFacetOrBuilder extends MessageOrBuilder {
  boolean hasShowDate();

  /**
   * The date is a long; its unit is set by whoever fills the message, so this interface cannot
   * check it.
   */
  long getShowDate();

  /**
   * Shows are repeated Show messages; the list, indexed and OrBuilder accessors read the same
   * entries, from 0 to getShowCount() minus one.
   */
  List<Show> getShowList();

  Show getShow(int index);

  int getShowCount();

  List<? extends ShowOrBuilder> getShowOrBuilderList();

  ShowOrBuilder getShowOrBuilder(int index);

  @Override
  boolean isInitialized();

  @Override
  Message getDefaultInstanceForType();


  @Override
  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
}
