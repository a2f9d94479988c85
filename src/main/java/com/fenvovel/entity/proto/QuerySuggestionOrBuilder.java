/*
 * Getter-only contract shared by a query-suggestion message and its builder: a query string and a
 * display label, each with a has* presence check, plus the reflective MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface QuerySuggestionOrBuilder extends MessageOrBuilder {
  boolean hasQuery();

  String getQuery();

  boolean hasDisplayLabel();

  String getDisplayLabel();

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

  /**
   * Reflective presence check for singular fields; repeated fields are read through
   * getRepeatedFieldCount and getRepeatedField instead.
   */
  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
}
