package com.fenvovel.entity.proto;

public final class GasPrice extends
    com.google.protobuf.GeneratedMessage
    implements GasPriceOrBuilder {
  // Use GasPrice.newBuilder() to construct.
  private GasPrice(Builder builder) {
    super(builder);
  }
  private GasPrice(boolean noInit) {}
  
  private static final GasPrice defaultInstance;
  public static GasPrice getDefaultInstance() {
    return defaultInstance;
  }
  
  public GasPrice getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPrice_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPrice_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional GasType gasType = 1;
  public static final int GAS_TYPE_FIELD_NUMBER = 1;
  private GasType gasType_;
  public boolean hasGasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public GasType getGasType() {
    return gasType_;
  }
  
  // optional com.fenvovel.proto.common.Currency price = 2;
  public static final int PRICE_FIELD_NUMBER = 2;
  private com.fenvovel.proto.common.Currency price_;
  public boolean hasPrice() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public com.fenvovel.proto.common.Currency getPrice() {
    return price_;
  }
  public com.fenvovel.proto.common.CurrencyOrBuilder getPriceOrBuilder() {
    return price_;
  }
  
  // optional int64 lastUpdatedTime = 3;
  public static final int LAST_UPDATED_TIME_FIELD_NUMBER = 3;
  private long lastUpdatedTime_;
  public boolean hasLastUpdatedTime() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public long getLastUpdatedTime() {
    return lastUpdatedTime_;
  }
  
  private void initFields() {
    gasType_ = GasType.Regular;
    price_ = com.fenvovel.proto.common.Currency.getDefaultInstance();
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
      output.writeEnum(1, gasType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, price_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, lastUpdatedTime_);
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
        .computeEnumSize(1, gasType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, price_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, lastUpdatedTime_);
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
  public static Builder newBuilder(GasPrice prototype) {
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
     implements GasPriceOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPrice_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPrice_fieldAccessorTable;
    }
    
    // Construct using GasPrice.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPriceFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      gasType_ = GasType.Regular;
      bitField0_ = (bitField0_ & ~0x00000001);
      if (priceBuilder_ == null) {
        price_ = com.fenvovel.proto.common.Currency.getDefaultInstance();
      } else {
        priceBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      lastUpdatedTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return GasPrice.getDescriptor();
    }
    
    public GasPrice getDefaultInstanceForType() {
      return GasPrice.getDefaultInstance();
    }
    
    public GasPrice build() {
      GasPrice result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public GasPrice buildPartial() {
      GasPrice result = new GasPrice(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.gasType_ = gasType_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (priceBuilder_ == null) {
        result.price_ = price_;
      } else {
        result.price_ = priceBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.lastUpdatedTime_ = lastUpdatedTime_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof GasPrice) {
        return mergeFrom((GasPrice)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(GasPrice other) {
      if (other == GasPrice.getDefaultInstance()) return this;
      if (other.hasGasType()) {
        setGasType(other.getGasType());
      }
      if (other.hasPrice()) {
        mergePrice(other.getPrice());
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
          case 8: {
            int rawValue = input.readEnum();
            GasType value = GasType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              gasType_ = value;
            }
            break;
          }
          case 18: {
            com.fenvovel.proto.common.Currency.Builder subBuilder = com.fenvovel.proto.common.Currency.newBuilder();
            if (hasPrice()) {
              subBuilder.mergeFrom(getPrice());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setPrice(subBuilder.buildPartial());
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            lastUpdatedTime_ = input.readInt64();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional GasType gasType = 1;
    private GasType gasType_ = GasType.Regular;
    public boolean hasGasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public GasType getGasType() {
      return gasType_;
    }
    public Builder setGasType(GasType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gasType_ = value;
      onChanged();
      return this;
    }
    
    // optional com.fenvovel.proto.common.Currency price = 2;
    private com.fenvovel.proto.common.Currency price_ = com.fenvovel.proto.common.Currency.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.Currency, com.fenvovel.proto.common.Currency.Builder, com.fenvovel.proto.common.CurrencyOrBuilder> priceBuilder_;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.fenvovel.proto.common.Currency getPrice() {
      if (priceBuilder_ == null) {
        return price_;
      } else {
        return priceBuilder_.getMessage();
      }
    }
    public Builder setPrice(com.fenvovel.proto.common.Currency value) {
      if (priceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        price_ = value;
        onChanged();
      } else {
        priceBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergePrice(com.fenvovel.proto.common.Currency value) {
      if (priceBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            price_ != com.fenvovel.proto.common.Currency.getDefaultInstance()) {
          price_ =
            com.fenvovel.proto.common.Currency.newBuilder(price_).mergeFrom(value).buildPartial();
        } else {
          price_ = value;
        }
        onChanged();
      } else {
        priceBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public com.fenvovel.proto.common.CurrencyOrBuilder getPriceOrBuilder() {
      if (priceBuilder_ != null) {
        return priceBuilder_.getMessageOrBuilder();
      } else {
        return price_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.Currency, com.fenvovel.proto.common.Currency.Builder, com.fenvovel.proto.common.CurrencyOrBuilder> 
        getPriceFieldBuilder() {
      if (priceBuilder_ == null) {
        priceBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.Currency, com.fenvovel.proto.common.Currency.Builder, com.fenvovel.proto.common.CurrencyOrBuilder>(
                price_,
                getParentForChildren(),
                isClean());
        price_ = null;
      }
      return priceBuilder_;
    }
    
    // optional int64 lastUpdatedTime = 3;
    private long lastUpdatedTime_ = 0L;
    public boolean hasLastUpdatedTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getLastUpdatedTime() {
      return lastUpdatedTime_;
    }
    public Builder setLastUpdatedTime(long value) {
      bitField0_ |= 0x00000004;
      lastUpdatedTime_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:GasPrice)
  }
  
  static {
    defaultInstance = new GasPrice(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:GasPrice)
}
