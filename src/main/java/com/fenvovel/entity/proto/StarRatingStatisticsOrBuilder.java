/*
 * Getter-only contract shared by a star-rating statistics message and its builder: a float average
 * rating, a URL, an int total review count and an external id, each guarded by a has* check, plus
 * the reflective MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface StarRatingStatisticsOrBuilder extends MessageOrBuilder {
  boolean hasAverageStarRating();

  /**
   * The average is a float, while the total count in getTotalReviewCount is an int; each has its
   * own presence flag.
   */
  float getAverageStarRating();

  boolean hasUrl();

  String getUrl();

  boolean hasTotalReviewCount();

  int getTotalReviewCount();

  boolean hasExternalId();

  String getExternalId();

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
