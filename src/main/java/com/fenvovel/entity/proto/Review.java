package com.fenvovel.entity.proto;

public final class Review extends
    com.google.protobuf.GeneratedMessage
    implements ReviewOrBuilder {
  // Use Review.newBuilder() to construct.
  private Review(Builder builder) {
    super(builder);
  }
  private Review(boolean noInit) {}
  
  private static final Review defaultInstance;
  public static Review getDefaultInstance() {
    return defaultInstance;
  }
  
  public Review getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Review_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Review_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string userId = 1;
  public static final int USER_ID_FIELD_NUMBER = 1;
  private java.lang.Object userId_;
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getUserId() {
    java.lang.Object ref = userId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        userId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getUserIdBytes() {
    java.lang.Object ref = userId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      userId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string userName = 2;
  public static final int USER_NAME_FIELD_NUMBER = 2;
  private java.lang.Object userName_;
  public boolean hasUserName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getUserName() {
    java.lang.Object ref = userName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        userName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getUserNameBytes() {
    java.lang.Object ref = userName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      userName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string reviewId = 3;
  public static final int REVIEW_ID_FIELD_NUMBER = 3;
  private java.lang.Object reviewId_;
  public boolean hasReviewId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getReviewId() {
    java.lang.Object ref = reviewId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        reviewId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getReviewIdBytes() {
    java.lang.Object ref = reviewId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      reviewId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string text = 4;
  public static final int TEXT_FIELD_NUMBER = 4;
  private java.lang.Object text_;
  public boolean hasText() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getText() {
    java.lang.Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        text_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTextBytes() {
    java.lang.Object ref = text_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      text_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated ThumbRating thumbRating = 5;
  public static final int THUMB_RATING_FIELD_NUMBER = 5;
  private java.util.List<ThumbRating> thumbRating_;
  public java.util.List<ThumbRating> getThumbRatingList() {
    return thumbRating_;
  }
  public java.util.List<? extends ThumbRatingOrBuilder> 
      getThumbRatingOrBuilderList() {
    return thumbRating_;
  }
  public int getThumbRatingCount() {
    return thumbRating_.size();
  }
  public ThumbRating getThumbRating(int index) {
    return thumbRating_.get(index);
  }
  public ThumbRatingOrBuilder getThumbRatingOrBuilder(
      int index) {
    return thumbRating_.get(index);
  }
  
  // optional float starRating = 6;
  public static final int STAR_RATING_FIELD_NUMBER = 6;
  private float starRating_;
  public boolean hasStarRating() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public float getStarRating() {
    return starRating_;
  }
  
  // optional int32 starRatingCount = 7;
  public static final int STAR_RATING_COUNT_FIELD_NUMBER = 7;
  private int starRatingCount_;
  public boolean hasStarRatingCount() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public int getStarRatingCount() {
    return starRatingCount_;
  }
  
  // optional bool price = 8;
  public static final int PRICE_FIELD_NUMBER = 8;
  private boolean price_;
  public boolean hasPrice() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public boolean getPrice() {
    return price_;
  }
  
  // optional int64 createdTime = 9;
  public static final int CREATED_TIME_FIELD_NUMBER = 9;
  private long createdTime_;
  public boolean hasCreatedTime() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public long getCreatedTime() {
    return createdTime_;
  }
  
  // optional int64 lastUpdatedTime = 10;
  public static final int LAST_UPDATED_TIME_FIELD_NUMBER = 10;
  private long lastUpdatedTime_;
  public boolean hasLastUpdatedTime() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public long getLastUpdatedTime() {
    return lastUpdatedTime_;
  }
  
  private void initFields() {
    userId_ = "";
    userName_ = "";
    reviewId_ = "";
    text_ = "";
    thumbRating_ = java.util.Collections.emptyList();
    starRating_ = 0F;
    starRatingCount_ = 0;
    price_ = false;
    createdTime_ = 0L;
    lastUpdatedTime_ = 0L;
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
      output.writeBytes(1, getUserIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getUserNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getReviewIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getTextBytes());
    }
    for (int i = 0; i < thumbRating_.size(); i++) {
      output.writeMessage(5, thumbRating_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeFloat(6, starRating_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(7, starRatingCount_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBool(8, price_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(9, createdTime_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeInt64(10, lastUpdatedTime_);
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
        .computeBytesSize(1, getUserIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getUserNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getReviewIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getTextBytes());
    }
    for (int i = 0; i < thumbRating_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, thumbRating_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(6, starRating_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, starRatingCount_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(8, price_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(9, createdTime_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(10, lastUpdatedTime_);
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
  public static Builder newBuilder(Review prototype) {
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
     implements ReviewOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Review_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Review_fieldAccessorTable;
    }
    
    // Construct using Review.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getThumbRatingFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      userId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      userName_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      reviewId_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      text_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (thumbRatingBuilder_ == null) {
        thumbRating_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        thumbRatingBuilder_.clear();
      }
      starRating_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000020);
      starRatingCount_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      price_ = false;
      bitField0_ = (bitField0_ & ~0x00000080);
      createdTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000100);
      lastUpdatedTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Review.getDescriptor();
    }
    
    public Review getDefaultInstanceForType() {
      return Review.getDefaultInstance();
    }
    
    public Review build() {
      Review result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Review buildPartial() {
      Review result = new Review(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.userId_ = userId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.userName_ = userName_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.reviewId_ = reviewId_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.text_ = text_;
      if (thumbRatingBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          thumbRating_ = java.util.Collections.unmodifiableList(thumbRating_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.thumbRating_ = thumbRating_;
      } else {
        result.thumbRating_ = thumbRatingBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000010;
      }
      result.starRating_ = starRating_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000020;
      }
      result.starRatingCount_ = starRatingCount_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000040;
      }
      result.price_ = price_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000080;
      }
      result.createdTime_ = createdTime_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000100;
      }
      result.lastUpdatedTime_ = lastUpdatedTime_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Review) {
        return mergeFrom((Review)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Review other) {
      if (other == Review.getDefaultInstance()) return this;
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasUserName()) {
        setUserName(other.getUserName());
      }
      if (other.hasReviewId()) {
        setReviewId(other.getReviewId());
      }
      if (other.hasText()) {
        setText(other.getText());
      }
      if (thumbRatingBuilder_ == null) {
        if (!other.thumbRating_.isEmpty()) {
          if (thumbRating_.isEmpty()) {
            thumbRating_ = other.thumbRating_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureThumbRatingIsMutable();
            thumbRating_.addAll(other.thumbRating_);
          }
          onChanged();
        }
      } else {
        if (!other.thumbRating_.isEmpty()) {
          if (thumbRatingBuilder_.isEmpty()) {
            thumbRatingBuilder_.dispose();
            thumbRatingBuilder_ = null;
            thumbRating_ = other.thumbRating_;
            bitField0_ = (bitField0_ & ~0x00000010);
            thumbRatingBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getThumbRatingFieldBuilder() : null;
          } else {
            thumbRatingBuilder_.addAllMessages(other.thumbRating_);
          }
        }
      }
      if (other.hasStarRating()) {
        setStarRating(other.getStarRating());
      }
      if (other.hasStarRatingCount()) {
        setStarRatingCount(other.getStarRatingCount());
      }
      if (other.hasPrice()) {
        setPrice(other.getPrice());
      }
      if (other.hasCreatedTime()) {
        setCreatedTime(other.getCreatedTime());
      }
      if (other.hasLastUpdatedTime()) {
        setLastUpdatedTime(other.getLastUpdatedTime());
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
            bitField0_ |= 0x00000001;
            userId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            userName_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            reviewId_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            text_ = input.readBytes();
            break;
          }
          case 42: {
            ThumbRating.Builder subBuilder = ThumbRating.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addThumbRating(subBuilder.buildPartial());
            break;
          }
          case 53: {
            bitField0_ |= 0x00000020;
            starRating_ = input.readFloat();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000040;
            starRatingCount_ = input.readInt32();
            break;
          }
          case 64: {
            bitField0_ |= 0x00000080;
            price_ = input.readBool();
            break;
          }
          case 72: {
            bitField0_ |= 0x00000100;
            createdTime_ = input.readInt64();
            break;
          }
          case 80: {
            bitField0_ |= 0x00000200;
            lastUpdatedTime_ = input.readInt64();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string userId = 1;
    private java.lang.Object userId_ = "";
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getUserId() {
      java.lang.Object ref = userId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        userId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setUserId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      userId_ = value;
      onChanged();
      return this;
    }
    
    // optional string userName = 2;
    private java.lang.Object userName_ = "";
    public boolean hasUserName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getUserName() {
      java.lang.Object ref = userName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        userName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setUserName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      userName_ = value;
      onChanged();
      return this;
    }
    
    // optional string reviewId = 3;
    private java.lang.Object reviewId_ = "";
    public boolean hasReviewId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getReviewId() {
      java.lang.Object ref = reviewId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        reviewId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setReviewId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      reviewId_ = value;
      onChanged();
      return this;
    }
    
    // optional string text = 4;
    private java.lang.Object text_ = "";
    public boolean hasText() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getText() {
      java.lang.Object ref = text_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        text_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      text_ = value;
      onChanged();
      return this;
    }
    
    // repeated ThumbRating thumbRating = 5;
    private java.util.List<ThumbRating> thumbRating_ =
      java.util.Collections.emptyList();
    private void ensureThumbRatingIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        thumbRating_ = new java.util.ArrayList<ThumbRating>(thumbRating_);
        bitField0_ |= 0x00000010;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        ThumbRating, ThumbRating.Builder, ThumbRatingOrBuilder> thumbRatingBuilder_;
    
    public java.util.List<ThumbRating> getThumbRatingList() {
      if (thumbRatingBuilder_ == null) {
        return java.util.Collections.unmodifiableList(thumbRating_);
      } else {
        return thumbRatingBuilder_.getMessageList();
      }
    }
    public int getThumbRatingCount() {
      if (thumbRatingBuilder_ == null) {
        return thumbRating_.size();
      } else {
        return thumbRatingBuilder_.getCount();
      }
    }
    public ThumbRating getThumbRating(int index) {
      if (thumbRatingBuilder_ == null) {
        return thumbRating_.get(index);
      } else {
        return thumbRatingBuilder_.getMessage(index);
      }
    }
    public Builder addThumbRating(ThumbRating value) {
      if (thumbRatingBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureThumbRatingIsMutable();
        thumbRating_.add(value);
        onChanged();
      } else {
        thumbRatingBuilder_.addMessage(value);
      }
      return this;
    }
    public ThumbRatingOrBuilder getThumbRatingOrBuilder(
        int index) {
      if (thumbRatingBuilder_ == null) {
        return thumbRating_.get(index);  } else {
        return thumbRatingBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends ThumbRatingOrBuilder> 
         getThumbRatingOrBuilderList() {
      if (thumbRatingBuilder_ != null) {
        return thumbRatingBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(thumbRating_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        ThumbRating, ThumbRating.Builder, ThumbRatingOrBuilder> 
        getThumbRatingFieldBuilder() {
      if (thumbRatingBuilder_ == null) {
        thumbRatingBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            ThumbRating, ThumbRating.Builder, ThumbRatingOrBuilder>(
                thumbRating_,
                ((bitField0_ & 0x00000010) == 0x00000010),
                getParentForChildren(),
                isClean());
        thumbRating_ = null;
      }
      return thumbRatingBuilder_;
    }
    
    // optional float starRating = 6;
    private float starRating_ = 0F;
    public boolean hasStarRating() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getStarRating() {
      return starRating_;
    }
    public Builder setStarRating(float value) {
      bitField0_ |= 0x00000020;
      starRating_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 starRatingCount = 7;
    private int starRatingCount_ = 0;
    public boolean hasStarRatingCount() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getStarRatingCount() {
      return starRatingCount_;
    }
    public Builder setStarRatingCount(int value) {
      bitField0_ |= 0x00000040;
      starRatingCount_ = value;
      onChanged();
      return this;
    }
    
    // optional bool price = 8;
    private boolean price_ = false;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getPrice() {
      return price_;
    }
    public Builder setPrice(boolean value) {
      bitField0_ |= 0x00000080;
      price_ = value;
      onChanged();
      return this;
    }
    
    // optional int64 createdTime = 9;
    private long createdTime_ = 0L;
    public boolean hasCreatedTime() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getCreatedTime() {
      return createdTime_;
    }
    public Builder setCreatedTime(long value) {
      bitField0_ |= 0x00000100;
      createdTime_ = value;
      onChanged();
      return this;
    }
    
    // optional int64 lastUpdatedTime = 10;
    private long lastUpdatedTime_ = 0L;
    public boolean hasLastUpdatedTime() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getLastUpdatedTime() {
      return lastUpdatedTime_;
    }
    public Builder setLastUpdatedTime(long value) {
      bitField0_ |= 0x00000200;
      lastUpdatedTime_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:Review)
  }
  
  static {
    defaultInstance = new Review(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Review)
}
