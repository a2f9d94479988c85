package com.fenvovel.entity.proto;

public final class GasPriceFacet extends
    com.google.protobuf.GeneratedMessage
    implements GasPriceFacetOrBuilder {
  // Use GasPriceFacet.newBuilder() to construct.
  private GasPriceFacet(Builder builder) {
    super(builder);
  }
  private GasPriceFacet(boolean noInit) {}
  
  private static final GasPriceFacet defaultInstance;
  public static GasPriceFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public GasPriceFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPriceFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPriceFacet_fieldAccessorTable;
  }
  
  // repeated GasPrice price = 1;
  public static final int PRICE_FIELD_NUMBER = 1;
  private java.util.List<GasPrice> price_;
  public java.util.List<GasPrice> getPriceList() {
    return price_;
  }
  public java.util.List<? extends GasPriceOrBuilder> 
      getPriceOrBuilderList() {
    return price_;
  }
  public int getPriceCount() {
    return price_.size();
  }
  public GasPrice getPrice(int index) {
    return price_.get(index);
  }
  public GasPriceOrBuilder getPriceOrBuilder(
      int index) {
    return price_.get(index);
  }
  
  private void initFields() {
    price_ = java.util.Collections.emptyList();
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
    for (int i = 0; i < price_.size(); i++) {
      output.writeMessage(1, price_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < price_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, price_.get(i));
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
  
  public static GasPriceFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static GasPriceFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static GasPriceFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static GasPriceFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static GasPriceFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static GasPriceFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static GasPriceFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static GasPriceFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static GasPriceFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static GasPriceFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(GasPriceFacet prototype) {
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
     implements GasPriceFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPriceFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_GasPriceFacet_fieldAccessorTable;
    }
    
    // Construct using GasPriceFacet.newBuilder()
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
      if (priceBuilder_ == null) {
        price_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        priceBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return GasPriceFacet.getDescriptor();
    }
    
    public GasPriceFacet getDefaultInstanceForType() {
      return GasPriceFacet.getDefaultInstance();
    }
    
    public GasPriceFacet build() {
      GasPriceFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private GasPriceFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      GasPriceFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public GasPriceFacet buildPartial() {
      GasPriceFacet result = new GasPriceFacet(this);
      int from_bitField0_ = bitField0_;
      if (priceBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          price_ = java.util.Collections.unmodifiableList(price_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.price_ = price_;
      } else {
        result.price_ = priceBuilder_.build();
      }
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof GasPriceFacet) {
        return mergeFrom((GasPriceFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(GasPriceFacet other) {
      if (other == GasPriceFacet.getDefaultInstance()) return this;
      if (priceBuilder_ == null) {
        if (!other.price_.isEmpty()) {
          if (price_.isEmpty()) {
            price_ = other.price_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePriceIsMutable();
            price_.addAll(other.price_);
          }
          onChanged();
        }
      } else {
        if (!other.price_.isEmpty()) {
          if (priceBuilder_.isEmpty()) {
            priceBuilder_.dispose();
            priceBuilder_ = null;
            price_ = other.price_;
            bitField0_ = (bitField0_ & ~0x00000001);
            priceBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPriceFieldBuilder() : null;
          } else {
            priceBuilder_.addAllMessages(other.price_);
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
            GasPrice.Builder subBuilder = GasPrice.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addPrice(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated GasPrice price = 1;
    private java.util.List<GasPrice> price_ =
      java.util.Collections.emptyList();
    private void ensurePriceIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        price_ = new java.util.ArrayList<GasPrice>(price_);
        bitField0_ |= 0x00000001;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        GasPrice, GasPrice.Builder, GasPriceOrBuilder> priceBuilder_;
    
    public java.util.List<GasPrice> getPriceList() {
      if (priceBuilder_ == null) {
        return java.util.Collections.unmodifiableList(price_);
      } else {
        return priceBuilder_.getMessageList();
      }
    }
    public int getPriceCount() {
      if (priceBuilder_ == null) {
        return price_.size();
      } else {
        return priceBuilder_.getCount();
      }
    }
    public GasPrice getPrice(int index) {
      if (priceBuilder_ == null) {
        return price_.get(index);
      } else {
        return priceBuilder_.getMessage(index);
      }
    }
    public Builder setPrice(
        int index, GasPrice value) {
      if (priceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePriceIsMutable();
        price_.set(index, value);
        onChanged();
      } else {
        priceBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setPrice(
        int index, GasPrice.Builder builderForValue) {
      if (priceBuilder_ == null) {
        ensurePriceIsMutable();
        price_.set(index, builderForValue.build());
        onChanged();
      } else {
        priceBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addPrice(GasPrice value) {
      if (priceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePriceIsMutable();
        price_.add(value);
        onChanged();
      } else {
        priceBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addPrice(
        int index, GasPrice value) {
      if (priceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePriceIsMutable();
        price_.add(index, value);
        onChanged();
      } else {
        priceBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addPrice(
        GasPrice.Builder builderForValue) {
      if (priceBuilder_ == null) {
        ensurePriceIsMutable();
        price_.add(builderForValue.build());
        onChanged();
      } else {
        priceBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addPrice(
        int index, GasPrice.Builder builderForValue) {
      if (priceBuilder_ == null) {
        ensurePriceIsMutable();
        price_.add(index, builderForValue.build());
        onChanged();
      } else {
        priceBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllPrice(
        java.lang.Iterable<? extends GasPrice> values) {
      if (priceBuilder_ == null) {
        ensurePriceIsMutable();
        super.addAll(values, price_);
        onChanged();
      } else {
        priceBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearPrice() {
      if (priceBuilder_ == null) {
        price_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        priceBuilder_.clear();
      }
      return this;
    }
    public Builder removePrice(int index) {
      if (priceBuilder_ == null) {
        ensurePriceIsMutable();
        price_.remove(index);
        onChanged();
      } else {
        priceBuilder_.remove(index);
      }
      return this;
    }
    public GasPrice.Builder getPriceBuilder(
        int index) {
      return getPriceFieldBuilder().getBuilder(index);
    }
    public GasPriceOrBuilder getPriceOrBuilder(
        int index) {
      if (priceBuilder_ == null) {
        return price_.get(index);  } else {
        return priceBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends GasPriceOrBuilder> 
         getPriceOrBuilderList() {
      if (priceBuilder_ != null) {
        return priceBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(price_);
      }
    }
    public GasPrice.Builder addPriceBuilder() {
      return getPriceFieldBuilder().addBuilder(
          GasPrice.getDefaultInstance());
    }
    public GasPrice.Builder addPriceBuilder(
        int index) {
      return getPriceFieldBuilder().addBuilder(
          index, GasPrice.getDefaultInstance());
    }
    public java.util.List<GasPrice.Builder> 
         getPriceBuilderList() {
      return getPriceFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        GasPrice, GasPrice.Builder, GasPriceOrBuilder> 
        getPriceFieldBuilder() {
      if (priceBuilder_ == null) {
        priceBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            GasPrice, GasPrice.Builder, GasPriceOrBuilder>(
                price_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        price_ = null;
      }
      return priceBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:GasPriceFacet)
  }
  
  static {
    defaultInstance = new GasPriceFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:GasPriceFacet)
}
