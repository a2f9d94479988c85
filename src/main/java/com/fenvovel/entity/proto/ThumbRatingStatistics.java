package com.fenvovel.entity.proto;

public final class ThumbRatingStatistics extends
    com.google.protobuf.GeneratedMessage
    implements ThumbRatingStatisticsOrBuilder {
  // Use ThumbRatingStatistics.newBuilder() to construct.
  private ThumbRatingStatistics(Builder builder) {
    super(builder);
  }
  private ThumbRatingStatistics(boolean noInit) {}
  
  private static final ThumbRatingStatistics defaultInstance;
  public static ThumbRatingStatistics getDefaultInstance() {
    return defaultInstance;
  }
  
  public ThumbRatingStatistics getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional ThumbRatingType thumbRatingType = 1;
  public static final int THUMB_RATING_TYPE_FIELD_NUMBER = 1;
  private ThumbRatingType thumbRatingType_;
  public boolean hasThumbRatingType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public ThumbRatingType getThumbRatingType() {
    return thumbRatingType_;
  }
  
  // optional int32 thumbsUpCount = 2;
  public static final int THUMBS_UP_COUNT_FIELD_NUMBER = 2;
  private int thumbsUpCount_;
  public boolean hasThumbsUpCount() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getThumbsUpCount() {
    return thumbsUpCount_;
  }
  
  // optional int32 thumbsDownCount = 3;
  public static final int THUMBS_DOWN_COUNT_FIELD_NUMBER = 3;
  private int thumbsDownCount_;
  public boolean hasThumbsDownCount() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getThumbsDownCount() {
    return thumbsDownCount_;
  }
  
  private void initFields() {
    thumbRatingType_ = ThumbRatingType.OVERALL;
    thumbsUpCount_ = 0;
    thumbsDownCount_ = 0;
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
      output.writeEnum(1, thumbRatingType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, thumbsUpCount_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, thumbsDownCount_);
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
        .computeEnumSize(1, thumbRatingType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, thumbsUpCount_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, thumbsDownCount_);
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
  public static Builder newBuilder(ThumbRatingStatistics prototype) {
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
     implements ThumbRatingStatisticsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_fieldAccessorTable;
    }
    
    // Construct using ThumbRatingStatistics.newBuilder()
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
      thumbRatingType_ = ThumbRatingType.OVERALL;
      bitField0_ = (bitField0_ & ~0x00000001);
      thumbsUpCount_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      thumbsDownCount_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ThumbRatingStatistics.getDescriptor();
    }
    
    public ThumbRatingStatistics getDefaultInstanceForType() {
      return ThumbRatingStatistics.getDefaultInstance();
    }
    
    public ThumbRatingStatistics build() {
      ThumbRatingStatistics result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ThumbRatingStatistics buildPartial() {
      ThumbRatingStatistics result = new ThumbRatingStatistics(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.thumbRatingType_ = thumbRatingType_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.thumbsUpCount_ = thumbsUpCount_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.thumbsDownCount_ = thumbsDownCount_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ThumbRatingStatistics) {
        return mergeFrom((ThumbRatingStatistics)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ThumbRatingStatistics other) {
      if (other == ThumbRatingStatistics.getDefaultInstance()) return this;
      if (other.hasThumbRatingType()) {
        setThumbRatingType(other.getThumbRatingType());
      }
      if (other.hasThumbsUpCount()) {
        setThumbsUpCount(other.getThumbsUpCount());
      }
      if (other.hasThumbsDownCount()) {
        setThumbsDownCount(other.getThumbsDownCount());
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
          case 8: {
            int rawValue = input.readEnum();
            ThumbRatingType value = ThumbRatingType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              thumbRatingType_ = value;
            }
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            thumbsUpCount_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            thumbsDownCount_ = input.readInt32();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional ThumbRatingType thumbRatingType = 1;
    private ThumbRatingType thumbRatingType_ = ThumbRatingType.OVERALL;
    public boolean hasThumbRatingType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ThumbRatingType getThumbRatingType() {
      return thumbRatingType_;
    }
    public Builder setThumbRatingType(ThumbRatingType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      thumbRatingType_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 thumbsUpCount = 2;
    private int thumbsUpCount_ = 0;
    public boolean hasThumbsUpCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getThumbsUpCount() {
      return thumbsUpCount_;
    }
    public Builder setThumbsUpCount(int value) {
      bitField0_ |= 0x00000002;
      thumbsUpCount_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 thumbsDownCount = 3;
    private int thumbsDownCount_ = 0;
    public boolean hasThumbsDownCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getThumbsDownCount() {
      return thumbsDownCount_;
    }
    public Builder setThumbsDownCount(int value) {
      bitField0_ |= 0x00000004;
      thumbsDownCount_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:ThumbRatingStatistics)
  }
  
  static {
    defaultInstance = new ThumbRatingStatistics(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ThumbRatingStatistics)
}
