/*
 * Getter-only contract shared by a review message and its builder. It exposes the reviewer's id
 * and name, the review id and text, a repeated list of thumb ratings, a float star rating with a
 * star-rating count, a boolean price flag, and created and last-updated times as longs, plus the
 * reflective MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ReviewOrBuilder extends MessageOrBuilder {
  boolean hasUserId();

  String getUserId();

  boolean hasUserName();

  String getUserName();

  boolean hasReviewId();

  String getReviewId();

  boolean hasText();

  String getText();

  /**
   * Thumb ratings are repeated ThumbRating messages; the list, indexed and OrBuilder accessors
   * read the same entries, indexed from 0 to getThumbRatingCount() minus one.
   */
  List<ThumbRating> getThumbRatingList();

  ThumbRating getThumbRating(int index);

  int getThumbRatingCount();

  List<? extends ThumbRatingOrBuilder> getThumbRatingOrBuilderList();

  ThumbRatingOrBuilder getThumbRatingOrBuilder(int index);

  boolean hasStarRating();

  float getStarRating();

  boolean hasStarRatingCount();

  int getStarRatingCount();

  boolean hasPrice();

  /**
   * Price is a boolean flag, not an amount; hasPrice tells an unset flag apart from false.
   */
  boolean getPrice();

  boolean hasCreatedTime();

  long getCreatedTime();

  boolean hasLastUpdatedTime();

  long getLastUpdatedTime();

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
