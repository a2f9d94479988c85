/*
 * Getter-only contract shared by a show message and its builder: a show name guarded by
 * hasShowName and a repeated list of show times kept as strings, plus the reflective
 * MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ShowOrBuilder extends MessageOrBuilder {
  boolean hasShowName();

  String getShowName();

  /**
   * Show times are plain strings, with no presence check; an empty list means no times, and
   * getShowTime takes an index below getShowTimeCount().
   */
  List<String> getShowTimeList();

  int getShowTimeCount();

  String getShowTime(int index);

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
