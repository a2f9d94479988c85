package com.fenvovel.entity.proto;

public final class ReviewRatingContainer extends
    com.google.protobuf.GeneratedMessage
    implements ReviewRatingContainerOrBuilder {
  // Use ReviewRatingContainer.newBuilder() to construct.
  private ReviewRatingContainer(Builder builder) {
    super(builder);
  }
  private ReviewRatingContainer(boolean noInit) {}
  
  private static final ReviewRatingContainer defaultInstance;
  public static ReviewRatingContainer getDefaultInstance() {
    return defaultInstance;
  }
  
  public ReviewRatingContainer getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional StarRatingStatistics starRatingStatistics = 1;
  public static final int STAR_RATING_STATISTICS_FIELD_NUMBER = 1;
  private StarRatingStatistics starRatingStatistics_;
  public boolean hasStarRatingStatistics() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public StarRatingStatistics getStarRatingStatistics() {
    return starRatingStatistics_;
  }
  public StarRatingStatisticsOrBuilder getStarRatingStatisticsOrBuilder() {
    return starRatingStatistics_;
  }
  
  // optional ThumbRatingStatistics thumbRatingStatistics = 2;
  public static final int THUMB_RATING_STATISTICS_FIELD_NUMBER = 2;
  private ThumbRatingStatistics thumbRatingStatistics_;
  public boolean hasThumbRatingStatistics() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public ThumbRatingStatistics getThumbRatingStatistics() {
    return thumbRatingStatistics_;
  }
  public ThumbRatingStatisticsOrBuilder getThumbRatingStatisticsOrBuilder() {
    return thumbRatingStatistics_;
  }
  
  // optional Pagination pagination = 3;
  public static final int PAGINATION_FIELD_NUMBER = 3;
  private Pagination pagination_;
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Pagination getPagination() {
    return pagination_;
  }
  public PaginationOrBuilder getPaginationOrBuilder() {
    return pagination_;
  }
  
  // optional ReviewRatingSource source = 4;
  public static final int SOURCE_FIELD_NUMBER = 4;
  private ReviewRatingSource source_;
  public boolean hasSource() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public ReviewRatingSource getSource() {
    return source_;
  }
  
  // repeated Review review = 5;
  public static final int REVIEW_FIELD_NUMBER = 5;
  private java.util.List<Review> review_;
  public java.util.List<Review> getReviewList() {
    return review_;
  }
  public java.util.List<? extends ReviewOrBuilder> 
      getReviewOrBuilderList() {
    return review_;
  }
  public int getReviewCount() {
    return review_.size();
  }
  public Review getReview(int index) {
    return review_.get(index);
  }
  public ReviewOrBuilder getReviewOrBuilder(
      int index) {
    return review_.get(index);
  }
  
  private void initFields() {
    starRatingStatistics_ = StarRatingStatistics.getDefaultInstance();
    thumbRatingStatistics_ = ThumbRatingStatistics.getDefaultInstance();
    pagination_ = Pagination.getDefaultInstance();
    source_ = ReviewRatingSource.TnReview;
    review_ = java.util.Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, starRatingStatistics_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, thumbRatingStatistics_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, pagination_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeEnum(4, source_.getNumber());
    }
    for (int i = 0; i < review_.size(); i++) {
      output.writeMessage(5, review_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, starRatingStatistics_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, thumbRatingStatistics_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, pagination_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, source_.getNumber());
    }
    for (int i = 0; i < review_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, review_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ReviewRatingContainer prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }
  
  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder>
     implements ReviewRatingContainerOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_fieldAccessorTable;
    }
    
    // Construct using ReviewRatingContainer.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getStarRatingStatisticsFieldBuilder();
        getThumbRatingStatisticsFieldBuilder();
        getPaginationFieldBuilder();
        getReviewFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (starRatingStatisticsBuilder_ == null) {
        starRatingStatistics_ = StarRatingStatistics.getDefaultInstance();
      } else {
        starRatingStatisticsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (thumbRatingStatisticsBuilder_ == null) {
        thumbRatingStatistics_ = ThumbRatingStatistics.getDefaultInstance();
      } else {
        thumbRatingStatisticsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (paginationBuilder_ == null) {
        pagination_ = Pagination.getDefaultInstance();
      } else {
        paginationBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      source_ = ReviewRatingSource.TnReview;
      bitField0_ = (bitField0_ & ~0x00000008);
      if (reviewBuilder_ == null) {
        review_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        reviewBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ReviewRatingContainer.getDescriptor();
    }
    
    public ReviewRatingContainer getDefaultInstanceForType() {
      return ReviewRatingContainer.getDefaultInstance();
    }
    
    public ReviewRatingContainer build() {
      ReviewRatingContainer result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ReviewRatingContainer buildPartial() {
      ReviewRatingContainer result = new ReviewRatingContainer(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (starRatingStatisticsBuilder_ == null) {
        result.starRatingStatistics_ = starRatingStatistics_;
      } else {
        result.starRatingStatistics_ = starRatingStatisticsBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (thumbRatingStatisticsBuilder_ == null) {
        result.thumbRatingStatistics_ = thumbRatingStatistics_;
      } else {
        result.thumbRatingStatistics_ = thumbRatingStatisticsBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (paginationBuilder_ == null) {
        result.pagination_ = pagination_;
      } else {
        result.pagination_ = paginationBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.source_ = source_;
      if (reviewBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          review_ = java.util.Collections.unmodifiableList(review_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.review_ = review_;
      } else {
        result.review_ = reviewBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ReviewRatingContainer) {
        return mergeFrom((ReviewRatingContainer)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ReviewRatingContainer other) {
      if (other == ReviewRatingContainer.getDefaultInstance()) return this;
      if (other.hasStarRatingStatistics()) {
        mergeStarRatingStatistics(other.getStarRatingStatistics());
      }
      if (other.hasThumbRatingStatistics()) {
        mergeThumbRatingStatistics(other.getThumbRatingStatistics());
      }
      if (other.hasPagination()) {
        mergePagination(other.getPagination());
      }
      if (other.hasSource()) {
        setSource(other.getSource());
      }
      if (reviewBuilder_ == null) {
        if (!other.review_.isEmpty()) {
          if (review_.isEmpty()) {
            review_ = other.review_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureReviewIsMutable();
            review_.addAll(other.review_);
          }
          onChanged();
        }
      } else {
        if (!other.review_.isEmpty()) {
          if (reviewBuilder_.isEmpty()) {
            reviewBuilder_.dispose();
            reviewBuilder_ = null;
            review_ = other.review_;
            bitField0_ = (bitField0_ & ~0x00000010);
            reviewBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getReviewFieldBuilder() : null;
          } else {
            reviewBuilder_.addAllMessages(other.review_);
          }
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }
    
    public final boolean isInitialized() {
      return true;
    }
    
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder(
          this.getUnknownFields());
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            this.setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            }
            break;
          }
          case 10: {
            StarRatingStatistics.Builder subBuilder = StarRatingStatistics.newBuilder();
            if (hasStarRatingStatistics()) {
              subBuilder.mergeFrom(getStarRatingStatistics());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setStarRatingStatistics(subBuilder.buildPartial());
            break;
          }
          case 18: {
            ThumbRatingStatistics.Builder subBuilder = ThumbRatingStatistics.newBuilder();
            if (hasThumbRatingStatistics()) {
              subBuilder.mergeFrom(getThumbRatingStatistics());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setThumbRatingStatistics(subBuilder.buildPartial());
            break;
          }
          case 26: {
            Pagination.Builder subBuilder = Pagination.newBuilder();
            if (hasPagination()) {
              subBuilder.mergeFrom(getPagination());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setPagination(subBuilder.buildPartial());
            break;
          }
          case 32: {
            int rawValue = input.readEnum();
            ReviewRatingSource value = ReviewRatingSource.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(4, rawValue);
            } else {
              bitField0_ |= 0x00000008;
              source_ = value;
            }
            break;
          }
          case 42: {
            Review.Builder subBuilder = Review.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addReview(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional StarRatingStatistics starRatingStatistics = 1;
    private StarRatingStatistics starRatingStatistics_ = StarRatingStatistics.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        StarRatingStatistics, StarRatingStatistics.Builder, StarRatingStatisticsOrBuilder> starRatingStatisticsBuilder_;
    public boolean hasStarRatingStatistics() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public StarRatingStatistics getStarRatingStatistics() {
      if (starRatingStatisticsBuilder_ == null) {
        return starRatingStatistics_;
      } else {
        return starRatingStatisticsBuilder_.getMessage();
      }
    }
    public Builder setStarRatingStatistics(StarRatingStatistics value) {
      if (starRatingStatisticsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        starRatingStatistics_ = value;
        onChanged();
      } else {
        starRatingStatisticsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeStarRatingStatistics(StarRatingStatistics value) {
      if (starRatingStatisticsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            starRatingStatistics_ != StarRatingStatistics.getDefaultInstance()) {
          starRatingStatistics_ =
            StarRatingStatistics.newBuilder(starRatingStatistics_).mergeFrom(value).buildPartial();
        } else {
          starRatingStatistics_ = value;
        }
        onChanged();
      } else {
        starRatingStatisticsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public StarRatingStatisticsOrBuilder getStarRatingStatisticsOrBuilder() {
      if (starRatingStatisticsBuilder_ != null) {
        return starRatingStatisticsBuilder_.getMessageOrBuilder();
      } else {
        return starRatingStatistics_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        StarRatingStatistics, StarRatingStatistics.Builder, StarRatingStatisticsOrBuilder> 
        getStarRatingStatisticsFieldBuilder() {
      if (starRatingStatisticsBuilder_ == null) {
        starRatingStatisticsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            StarRatingStatistics, StarRatingStatistics.Builder, StarRatingStatisticsOrBuilder>(
                starRatingStatistics_,
                getParentForChildren(),
                isClean());
        starRatingStatistics_ = null;
      }
      return starRatingStatisticsBuilder_;
    }
    
    // optional ThumbRatingStatistics thumbRatingStatistics = 2;
    private ThumbRatingStatistics thumbRatingStatistics_ = ThumbRatingStatistics.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        ThumbRatingStatistics, ThumbRatingStatistics.Builder, ThumbRatingStatisticsOrBuilder> thumbRatingStatisticsBuilder_;
    public boolean hasThumbRatingStatistics() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ThumbRatingStatistics getThumbRatingStatistics() {
      if (thumbRatingStatisticsBuilder_ == null) {
        return thumbRatingStatistics_;
      } else {
        return thumbRatingStatisticsBuilder_.getMessage();
      }
    }
    public Builder setThumbRatingStatistics(ThumbRatingStatistics value) {
      if (thumbRatingStatisticsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        thumbRatingStatistics_ = value;
        onChanged();
      } else {
        thumbRatingStatisticsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeThumbRatingStatistics(ThumbRatingStatistics value) {
      if (thumbRatingStatisticsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            thumbRatingStatistics_ != ThumbRatingStatistics.getDefaultInstance()) {
          thumbRatingStatistics_ =
            ThumbRatingStatistics.newBuilder(thumbRatingStatistics_).mergeFrom(value).buildPartial();
        } else {
          thumbRatingStatistics_ = value;
        }
        onChanged();
      } else {
        thumbRatingStatisticsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public ThumbRatingStatisticsOrBuilder getThumbRatingStatisticsOrBuilder() {
      if (thumbRatingStatisticsBuilder_ != null) {
        return thumbRatingStatisticsBuilder_.getMessageOrBuilder();
      } else {
        return thumbRatingStatistics_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        ThumbRatingStatistics, ThumbRatingStatistics.Builder, ThumbRatingStatisticsOrBuilder> 
        getThumbRatingStatisticsFieldBuilder() {
      if (thumbRatingStatisticsBuilder_ == null) {
        thumbRatingStatisticsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            ThumbRatingStatistics, ThumbRatingStatistics.Builder, ThumbRatingStatisticsOrBuilder>(
                thumbRatingStatistics_,
                getParentForChildren(),
                isClean());
        thumbRatingStatistics_ = null;
      }
      return thumbRatingStatisticsBuilder_;
    }
    
    // optional Pagination pagination = 3;
    private Pagination pagination_ = Pagination.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        Pagination, Pagination.Builder, PaginationOrBuilder> paginationBuilder_;
    public boolean hasPagination() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Pagination getPagination() {
      if (paginationBuilder_ == null) {
        return pagination_;
      } else {
        return paginationBuilder_.getMessage();
      }
    }
    public Builder setPagination(Pagination value) {
      if (paginationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        pagination_ = value;
        onChanged();
      } else {
        paginationBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergePagination(Pagination value) {
      if (paginationBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            pagination_ != Pagination.getDefaultInstance()) {
          pagination_ =
            Pagination.newBuilder(pagination_).mergeFrom(value).buildPartial();
        } else {
          pagination_ = value;
        }
        onChanged();
      } else {
        paginationBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public PaginationOrBuilder getPaginationOrBuilder() {
      if (paginationBuilder_ != null) {
        return paginationBuilder_.getMessageOrBuilder();
      } else {
        return pagination_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        Pagination, Pagination.Builder, PaginationOrBuilder> 
        getPaginationFieldBuilder() {
      if (paginationBuilder_ == null) {
        paginationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Pagination, Pagination.Builder, PaginationOrBuilder>(
                pagination_,
                getParentForChildren(),
                isClean());
        pagination_ = null;
      }
      return paginationBuilder_;
    }
    
    // optional ReviewRatingSource source = 4;
    private ReviewRatingSource source_ = ReviewRatingSource.TnReview;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public ReviewRatingSource getSource() {
      return source_;
    }
    public Builder setSource(ReviewRatingSource value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      source_ = value;
      onChanged();
      return this;
    }
    
    // repeated Review review = 5;
    private java.util.List<Review> review_ =
      java.util.Collections.emptyList();
    private void ensureReviewIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        review_ = new java.util.ArrayList<Review>(review_);
        bitField0_ |= 0x00000010;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        Review, Review.Builder, ReviewOrBuilder> reviewBuilder_;
    
    public java.util.List<Review> getReviewList() {
      if (reviewBuilder_ == null) {
        return java.util.Collections.unmodifiableList(review_);
      } else {
        return reviewBuilder_.getMessageList();
      }
    }
    public int getReviewCount() {
      if (reviewBuilder_ == null) {
        return review_.size();
      } else {
        return reviewBuilder_.getCount();
      }
    }
    public Review getReview(int index) {
      if (reviewBuilder_ == null) {
        return review_.get(index);
      } else {
        return reviewBuilder_.getMessage(index);
      }
    }
    public Builder addReview(Review value) {
      if (reviewBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReviewIsMutable();
        review_.add(value);
        onChanged();
      } else {
        reviewBuilder_.addMessage(value);
      }
      return this;
    }
    public ReviewOrBuilder getReviewOrBuilder(
        int index) {
      if (reviewBuilder_ == null) {
        return review_.get(index);  } else {
        return reviewBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends ReviewOrBuilder> 
         getReviewOrBuilderList() {
      if (reviewBuilder_ != null) {
        return reviewBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(review_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        Review, Review.Builder, ReviewOrBuilder> 
        getReviewFieldBuilder() {
      if (reviewBuilder_ == null) {
        reviewBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            Review, Review.Builder, ReviewOrBuilder>(
                review_,
                ((bitField0_ & 0x00000010) == 0x00000010),
                getParentForChildren(),
                isClean());
        review_ = null;
      }
      return reviewBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:ReviewRatingContainer)
  }
  
  static {
    defaultInstance = new ReviewRatingContainer(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ReviewRatingContainer)
}
