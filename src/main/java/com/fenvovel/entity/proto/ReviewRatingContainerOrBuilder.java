package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Getter-only contract shared by a review-rating container and its builder. It groups star and
 * thumb rating statistics, a Pagination, the ReviewRatingSource the data came from, and a repeated
 * list of Review messages, plus the reflective MessageOrBuilder accessors.
 */
public interface ReviewRatingContainerOrBuilder extends MessageOrBuilder {
  boolean hasStarRatingStatistics();

  StarRatingStatistics getStarRatingStatistics();

  StarRatingStatisticsOrBuilder getStarRatingStatisticsOrBuilder();

  boolean hasThumbRatingStatistics();

  ThumbRatingStatistics getThumbRatingStatistics();

  ThumbRatingStatisticsOrBuilder getThumbRatingStatisticsOrBuilder();

  boolean hasPagination();

  Pagination getPagination();

  PaginationOrBuilder getPaginationOrBuilder();

  boolean hasSource();

  /**
   * The source is a ReviewRatingSource constant: TnReview, Yelp or TripAdvisor, with wire numbers
   * 1, 2 and 3.
   */
  ReviewRatingSource getSource();

  /**
   * Reviews are repeated with no presence check; an empty list means none, and indexes run from 0
   * to getReviewCount() minus one.
   */
  List<Review> getReviewList();

  Review getReview(int index);

  int getReviewCount();

  List<? extends ReviewOrBuilder> getReviewOrBuilderList();

  ReviewOrBuilder getReviewOrBuilder(int index);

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
