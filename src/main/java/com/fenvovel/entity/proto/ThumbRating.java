package com.fenvovel.entity.proto;

public final class ThumbRating extends
    com.google.protobuf.GeneratedMessage
    implements ThumbRatingOrBuilder {
  // Use ThumbRating.newBuilder() to construct.
  private ThumbRating(Builder builder) {
    super(builder);
  }
  private ThumbRating(boolean noInit) {}
  
  private static final ThumbRating defaultInstance;
  public static ThumbRating getDefaultInstance() {
    return defaultInstance;
  }
  
  public ThumbRating getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRating_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRating_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional ThumbRatingType type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  private ThumbRatingType type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public ThumbRatingType getType() {
    return type_;
  }
  
  // optional bool thumbsUp = 2;
  public static final int THUMBS_UP_FIELD_NUMBER = 2;
  private boolean thumbsUp_;
  public boolean hasThumbsUp() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public boolean getThumbsUp() {
    return thumbsUp_;
  }
  
  private void initFields() {
    type_ = ThumbRatingType.OVERALL;
    thumbsUp_ = false;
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
      output.writeEnum(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(2, thumbsUp_);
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
        .computeEnumSize(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(2, thumbsUp_);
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
  public static Builder newBuilder(ThumbRating prototype) {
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
     implements ThumbRatingOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRating_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ThumbRating_fieldAccessorTable;
    }
    
    // Construct using ThumbRating.newBuilder()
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
      type_ = ThumbRatingType.OVERALL;
      bitField0_ = (bitField0_ & ~0x00000001);
      thumbsUp_ = false;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ThumbRating.getDescriptor();
    }
    
    public ThumbRating getDefaultInstanceForType() {
      return ThumbRating.getDefaultInstance();
    }
    
    public ThumbRating build() {
      ThumbRating result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ThumbRating buildPartial() {
      ThumbRating result = new ThumbRating(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.thumbsUp_ = thumbsUp_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ThumbRating) {
        return mergeFrom((ThumbRating)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ThumbRating other) {
      if (other == ThumbRating.getDefaultInstance()) return this;
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasThumbsUp()) {
        setThumbsUp(other.getThumbsUp());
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
              type_ = value;
            }
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            thumbsUp_ = input.readBool();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional ThumbRatingType type = 1;
    private ThumbRatingType type_ = ThumbRatingType.OVERALL;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ThumbRatingType getType() {
      return type_;
    }
    public Builder setType(ThumbRatingType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value;
      onChanged();
      return this;
    }
    
    // optional bool thumbsUp = 2;
    private boolean thumbsUp_ = false;
    public boolean hasThumbsUp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getThumbsUp() {
      return thumbsUp_;
    }
    public Builder setThumbsUp(boolean value) {
      bitField0_ |= 0x00000002;
      thumbsUp_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:ThumbRating)
  }
  
  static {
    defaultInstance = new ThumbRating(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ThumbRating)
}
