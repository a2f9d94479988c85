package com.fenvovel.entity.proto;

public final class StarRatingStatistics extends
    com.google.protobuf.GeneratedMessage
    implements StarRatingStatisticsOrBuilder {
  // Use StarRatingStatistics.newBuilder() to construct.
  private StarRatingStatistics(Builder builder) {
    super(builder);
  }
  private StarRatingStatistics(boolean noInit) {}
  
  private static final StarRatingStatistics defaultInstance;
  public static StarRatingStatistics getDefaultInstance() {
    return defaultInstance;
  }
  
  public StarRatingStatistics getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_StarRatingStatistics_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_StarRatingStatistics_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional float averageStarRating = 1;
  public static final int AVERAGE_STAR_RATING_FIELD_NUMBER = 1;
  private float averageStarRating_;
  public boolean hasAverageStarRating() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public float getAverageStarRating() {
    return averageStarRating_;
  }
  
  // optional string url = 2;
  public static final int URL_FIELD_NUMBER = 2;
  private java.lang.Object url_;
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getUrl() {
    java.lang.Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        url_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getUrlBytes() {
    java.lang.Object ref = url_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      url_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional int32 totalReviewCount = 3;
  public static final int TOTAL_REVIEW_COUNT_FIELD_NUMBER = 3;
  private int totalReviewCount_;
  public boolean hasTotalReviewCount() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getTotalReviewCount() {
    return totalReviewCount_;
  }
  
  // optional string externalId = 4;
  public static final int EXTERNAL_ID_FIELD_NUMBER = 4;
  private java.lang.Object externalId_;
  public boolean hasExternalId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getExternalId() {
    java.lang.Object ref = externalId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        externalId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getExternalIdBytes() {
    java.lang.Object ref = externalId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      externalId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    averageStarRating_ = 0F;
    url_ = "";
    totalReviewCount_ = 0;
    externalId_ = "";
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
      output.writeFloat(1, averageStarRating_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getUrlBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, totalReviewCount_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getExternalIdBytes());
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
        .computeFloatSize(1, averageStarRating_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getUrlBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, totalReviewCount_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getExternalIdBytes());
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
  public static Builder newBuilder(StarRatingStatistics prototype) {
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
     implements StarRatingStatisticsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_StarRatingStatistics_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_StarRatingStatistics_fieldAccessorTable;
    }
    
    // Construct using StarRatingStatistics.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      averageStarRating_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000001);
      url_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      totalReviewCount_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      externalId_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return StarRatingStatistics.getDescriptor();
    }
    
    public StarRatingStatistics getDefaultInstanceForType() {
      return StarRatingStatistics.getDefaultInstance();
    }
    
    public StarRatingStatistics build() {
      StarRatingStatistics result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public StarRatingStatistics buildPartial() {
      StarRatingStatistics result = new StarRatingStatistics(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.averageStarRating_ = averageStarRating_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.url_ = url_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.totalReviewCount_ = totalReviewCount_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.externalId_ = externalId_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof StarRatingStatistics) {
        return mergeFrom((StarRatingStatistics)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(StarRatingStatistics other) {
      if (other == StarRatingStatistics.getDefaultInstance()) return this;
      if (other.hasAverageStarRating()) {
        setAverageStarRating(other.getAverageStarRating());
      }
      if (other.hasUrl()) {
        setUrl(other.getUrl());
      }
      if (other.hasTotalReviewCount()) {
        setTotalReviewCount(other.getTotalReviewCount());
      }
      if (other.hasExternalId()) {
        setExternalId(other.getExternalId());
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
          case 13: {
            bitField0_ |= 0x00000001;
            averageStarRating_ = input.readFloat();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            url_ = input.readBytes();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            totalReviewCount_ = input.readInt32();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            externalId_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional float averageStarRating = 1;
    private float averageStarRating_ = 0F;
    public boolean hasAverageStarRating() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public float getAverageStarRating() {
      return averageStarRating_;
    }
    public Builder setAverageStarRating(float value) {
      bitField0_ |= 0x00000001;
      averageStarRating_ = value;
      onChanged();
      return this;
    }
    
    // optional string url = 2;
    private java.lang.Object url_ = "";
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getUrl() {
      java.lang.Object ref = url_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      url_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 totalReviewCount = 3;
    private int totalReviewCount_ = 0;
    public boolean hasTotalReviewCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTotalReviewCount() {
      return totalReviewCount_;
    }
    public Builder setTotalReviewCount(int value) {
      bitField0_ |= 0x00000004;
      totalReviewCount_ = value;
      onChanged();
      return this;
    }
    
    // optional string externalId = 4;
    private java.lang.Object externalId_ = "";
    public boolean hasExternalId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getExternalId() {
      java.lang.Object ref = externalId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        externalId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setExternalId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      externalId_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:StarRatingStatistics)
  }
  
  static {
    defaultInstance = new StarRatingStatistics(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:StarRatingStatistics)
}
