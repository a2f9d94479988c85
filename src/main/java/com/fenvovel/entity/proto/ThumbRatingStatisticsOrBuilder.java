/*
 * Getter-only contract shared by thumb-rating statistics and its builder: a ThumbRatingType plus
 * int counts of thumbs up and thumbs down, each guarded by a has* check, plus the reflective
 * MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface ThumbRatingStatisticsOrBuilder extends MessageOrBuilder {
  boolean hasThumbRatingType();

  ThumbRatingType getThumbRatingType();

  boolean hasThumbsUpCount();

  /**
   * The up and down counts are separate ints with separate presence flags, so a total has to be
   * summed by the caller.
   */
  int getThumbsUpCount();

  boolean hasThumbsDownCount();

  int getThumbsDownCount();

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
