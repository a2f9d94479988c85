package com.fenvovel.entity.proto;

public final class ReviewRatingFacet extends
    com.google.protobuf.GeneratedMessage
    implements ReviewRatingFacetOrBuilder {
  // Use ReviewRatingFacet.newBuilder() to construct.
  private ReviewRatingFacet(Builder builder) {
    super(builder);
  }
  private ReviewRatingFacet(boolean noInit) {}
  
  private static final ReviewRatingFacet defaultInstance;
  public static ReviewRatingFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public ReviewRatingFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingFacet_fieldAccessorTable;
  }
  
  // repeated ReviewRatingContainer reviewRating = 1;
  public static final int REVIEW_RATING_FIELD_NUMBER = 1;
  private java.util.List<ReviewRatingContainer> reviewRating_;
  public java.util.List<ReviewRatingContainer> getReviewRatingList() {
    return reviewRating_;
  }
  public java.util.List<? extends ReviewRatingContainerOrBuilder> 
      getReviewRatingOrBuilderList() {
    return reviewRating_;
  }
  public int getReviewRatingCount() {
    return reviewRating_.size();
  }
  public ReviewRatingContainer getReviewRating(int index) {
    return reviewRating_.get(index);
  }
  public ReviewRatingContainerOrBuilder getReviewRatingOrBuilder(
      int index) {
    return reviewRating_.get(index);
  }
  
  private void initFields() {
    reviewRating_ = java.util.Collections.emptyList();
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
    for (int i = 0; i < reviewRating_.size(); i++) {
      output.writeMessage(1, reviewRating_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < reviewRating_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, reviewRating_.get(i));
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
  
  public static ReviewRatingFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ReviewRatingFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ReviewRatingFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ReviewRatingFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ReviewRatingFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ReviewRatingFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static ReviewRatingFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ReviewRatingFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ReviewRatingFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ReviewRatingFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ReviewRatingFacet prototype) {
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
     implements ReviewRatingFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReviewRatingFacet_fieldAccessorTable;
    }
    
    // Construct using ReviewRatingFacet.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getReviewRatingFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (reviewRatingBuilder_ == null) {
        reviewRating_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        reviewRatingBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ReviewRatingFacet.getDescriptor();
    }
    
    public ReviewRatingFacet getDefaultInstanceForType() {
      return ReviewRatingFacet.getDefaultInstance();
    }
    
    public ReviewRatingFacet build() {
      ReviewRatingFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private ReviewRatingFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      ReviewRatingFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public ReviewRatingFacet buildPartial() {
      ReviewRatingFacet result = new ReviewRatingFacet(this);
      int from_bitField0_ = bitField0_;
      if (reviewRatingBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          reviewRating_ = java.util.Collections.unmodifiableList(reviewRating_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.reviewRating_ = reviewRating_;
      } else {
        result.reviewRating_ = reviewRatingBuilder_.build();
      }
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ReviewRatingFacet) {
        return mergeFrom((ReviewRatingFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ReviewRatingFacet other) {
      if (other == ReviewRatingFacet.getDefaultInstance()) return this;
      if (reviewRatingBuilder_ == null) {
        if (!other.reviewRating_.isEmpty()) {
          if (reviewRating_.isEmpty()) {
            reviewRating_ = other.reviewRating_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureReviewRatingIsMutable();
            reviewRating_.addAll(other.reviewRating_);
          }
          onChanged();
        }
      } else {
        if (!other.reviewRating_.isEmpty()) {
          if (reviewRatingBuilder_.isEmpty()) {
            reviewRatingBuilder_.dispose();
            reviewRatingBuilder_ = null;
            reviewRating_ = other.reviewRating_;
            bitField0_ = (bitField0_ & ~0x00000001);
            reviewRatingBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getReviewRatingFieldBuilder() : null;
          } else {
            reviewRatingBuilder_.addAllMessages(other.reviewRating_);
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
            ReviewRatingContainer.Builder subBuilder = ReviewRatingContainer.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addReviewRating(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated ReviewRatingContainer reviewRating = 1;
    private java.util.List<ReviewRatingContainer> reviewRating_ =
      java.util.Collections.emptyList();
    private void ensureReviewRatingIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        reviewRating_ = new java.util.ArrayList<ReviewRatingContainer>(reviewRating_);
        bitField0_ |= 0x00000001;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        ReviewRatingContainer, ReviewRatingContainer.Builder, ReviewRatingContainerOrBuilder> reviewRatingBuilder_;
    
    public java.util.List<ReviewRatingContainer> getReviewRatingList() {
      if (reviewRatingBuilder_ == null) {
        return java.util.Collections.unmodifiableList(reviewRating_);
      } else {
        return reviewRatingBuilder_.getMessageList();
      }
    }
    public int getReviewRatingCount() {
      if (reviewRatingBuilder_ == null) {
        return reviewRating_.size();
      } else {
        return reviewRatingBuilder_.getCount();
      }
    }
    public ReviewRatingContainer getReviewRating(int index) {
      if (reviewRatingBuilder_ == null) {
        return reviewRating_.get(index);
      } else {
        return reviewRatingBuilder_.getMessage(index);
      }
    }
    public Builder setReviewRating(
        int index, ReviewRatingContainer value) {
      if (reviewRatingBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReviewRatingIsMutable();
        reviewRating_.set(index, value);
        onChanged();
      } else {
        reviewRatingBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setReviewRating(
        int index, ReviewRatingContainer.Builder builderForValue) {
      if (reviewRatingBuilder_ == null) {
        ensureReviewRatingIsMutable();
        reviewRating_.set(index, builderForValue.build());
        onChanged();
      } else {
        reviewRatingBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addReviewRating(ReviewRatingContainer value) {
      if (reviewRatingBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReviewRatingIsMutable();
        reviewRating_.add(value);
        onChanged();
      } else {
        reviewRatingBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addReviewRating(
        int index, ReviewRatingContainer value) {
      if (reviewRatingBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReviewRatingIsMutable();
        reviewRating_.add(index, value);
        onChanged();
      } else {
        reviewRatingBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addReviewRating(
        ReviewRatingContainer.Builder builderForValue) {
      if (reviewRatingBuilder_ == null) {
        ensureReviewRatingIsMutable();
        reviewRating_.add(builderForValue.build());
        onChanged();
      } else {
        reviewRatingBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addReviewRating(
        int index, ReviewRatingContainer.Builder builderForValue) {
      if (reviewRatingBuilder_ == null) {
        ensureReviewRatingIsMutable();
        reviewRating_.add(index, builderForValue.build());
        onChanged();
      } else {
        reviewRatingBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllReviewRating(
        java.lang.Iterable<? extends ReviewRatingContainer> values) {
      if (reviewRatingBuilder_ == null) {
        ensureReviewRatingIsMutable();
        super.addAll(values, reviewRating_);
        onChanged();
      } else {
        reviewRatingBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearReviewRating() {
      if (reviewRatingBuilder_ == null) {
        reviewRating_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        reviewRatingBuilder_.clear();
      }
      return this;
    }
    public Builder removeReviewRating(int index) {
      if (reviewRatingBuilder_ == null) {
        ensureReviewRatingIsMutable();
        reviewRating_.remove(index);
        onChanged();
      } else {
        reviewRatingBuilder_.remove(index);
      }
      return this;
    }
    public ReviewRatingContainer.Builder getReviewRatingBuilder(
        int index) {
      return getReviewRatingFieldBuilder().getBuilder(index);
    }
    public ReviewRatingContainerOrBuilder getReviewRatingOrBuilder(
        int index) {
      if (reviewRatingBuilder_ == null) {
        return reviewRating_.get(index);  } else {
        return reviewRatingBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends ReviewRatingContainerOrBuilder> 
         getReviewRatingOrBuilderList() {
      if (reviewRatingBuilder_ != null) {
        return reviewRatingBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(reviewRating_);
      }
    }
    public ReviewRatingContainer.Builder addReviewRatingBuilder() {
      return getReviewRatingFieldBuilder().addBuilder(
          ReviewRatingContainer.getDefaultInstance());
    }
    public ReviewRatingContainer.Builder addReviewRatingBuilder(
        int index) {
      return getReviewRatingFieldBuilder().addBuilder(
          index, ReviewRatingContainer.getDefaultInstance());
    }
    public java.util.List<ReviewRatingContainer.Builder> 
         getReviewRatingBuilderList() {
      return getReviewRatingFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        ReviewRatingContainer, ReviewRatingContainer.Builder, ReviewRatingContainerOrBuilder> 
        getReviewRatingFieldBuilder() {
      if (reviewRatingBuilder_ == null) {
        reviewRatingBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            ReviewRatingContainer, ReviewRatingContainer.Builder, ReviewRatingContainerOrBuilder>(
                reviewRating_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        reviewRating_ = null;
      }
      return reviewRatingBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:ReviewRatingFacet)
  }
  
  static {
    defaultInstance = new ReviewRatingFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ReviewRatingFacet)
}
