package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Getter-only contract shared by a review-rating facet and its builder, holding only a repeated
 * list of ReviewRatingContainer messages plus the reflective MessageOrBuilder accessors.
 */
public interface ReviewRatingFacetOrBuilder extends MessageOrBuilder {
  List<ReviewRatingContainer> getReviewRatingList();

  ReviewRatingContainer getReviewRating(int index);

  int getReviewRatingCount();

  /**
   * The OrBuilder list reads the same entries as getReviewRatingList; on a builder it can hand
   * back nested builders instead of built containers.
   */
  List<? extends ReviewRatingContainerOrBuilder> getReviewRatingOrBuilderList();

  ReviewRatingContainerOrBuilder getReviewRatingOrBuilder(int index);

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
