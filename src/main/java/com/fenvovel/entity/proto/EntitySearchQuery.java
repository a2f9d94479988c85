package com.fenvovel.entity.proto;

public final class EntitySearchQuery extends
    com.google.protobuf.GeneratedMessage
    implements EntitySearchQueryOrBuilder {
  // Use EntitySearchQuery.newBuilder() to construct.
  private EntitySearchQuery(Builder builder) {
    super(builder);
  }
  private EntitySearchQuery(boolean noInit) {}
  
  private static final EntitySearchQuery defaultInstance;
  public static EntitySearchQuery getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySearchQuery getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchQuery_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchQuery_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional PoiSearchQuery poiSearchQuery = 1;
  public static final int POI_SEARCH_QUERY_FIELD_NUMBER = 1;
  private PoiSearchQuery poiSearchQuery_;
  public boolean hasPoiSearchQuery() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public PoiSearchQuery getPoiSearchQuery() {
    return poiSearchQuery_;
  }
  public PoiSearchQueryOrBuilder getPoiSearchQueryOrBuilder() {
    return poiSearchQuery_;
  }
  
  // optional AddressSearchQuery addressSearchQuery = 2;
  public static final int ADDRESS_SEARCH_QUERY_FIELD_NUMBER = 2;
  private AddressSearchQuery addressSearchQuery_;
  public boolean hasAddressSearchQuery() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public AddressSearchQuery getAddressSearchQuery() {
    return addressSearchQuery_;
  }
  public AddressSearchQueryOrBuilder getAddressSearchQueryOrBuilder() {
    return addressSearchQuery_;
  }
  
  // optional RGCSearchQuery rgcSearchQuery = 3;
  public static final int RGC_SEARCH_QUERY_FIELD_NUMBER = 3;
  private RGCSearchQuery rgcSearchQuery_;
  public boolean hasRgcSearchQuery() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public RGCSearchQuery getRgcSearchQuery() {
    return rgcSearchQuery_;
  }
  public RGCSearchQueryOrBuilder getRgcSearchQueryOrBuilder() {
    return rgcSearchQuery_;
  }
  
  private void initFields() {
    poiSearchQuery_ = PoiSearchQuery.getDefaultInstance();
    addressSearchQuery_ = AddressSearchQuery.getDefaultInstance();
    rgcSearchQuery_ = RGCSearchQuery.getDefaultInstance();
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
      output.writeMessage(1, poiSearchQuery_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, addressSearchQuery_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, rgcSearchQuery_);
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
        .computeMessageSize(1, poiSearchQuery_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, addressSearchQuery_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, rgcSearchQuery_);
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
  public static Builder newBuilder(EntitySearchQuery prototype) {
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
     implements EntitySearchQueryOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchQuery_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchQuery_fieldAccessorTable;
    }
    
    // Construct using EntitySearchQuery.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPoiSearchQueryFieldBuilder();
        getAddressSearchQueryFieldBuilder();
        getRgcSearchQueryFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (poiSearchQueryBuilder_ == null) {
        poiSearchQuery_ = PoiSearchQuery.getDefaultInstance();
      } else {
        poiSearchQueryBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (addressSearchQueryBuilder_ == null) {
        addressSearchQuery_ = AddressSearchQuery.getDefaultInstance();
      } else {
        addressSearchQueryBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (rgcSearchQueryBuilder_ == null) {
        rgcSearchQuery_ = RGCSearchQuery.getDefaultInstance();
      } else {
        rgcSearchQueryBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySearchQuery.getDescriptor();
    }
    
    public EntitySearchQuery getDefaultInstanceForType() {
      return EntitySearchQuery.getDefaultInstance();
    }
    
    public EntitySearchQuery build() {
      EntitySearchQuery result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public EntitySearchQuery buildPartial() {
      EntitySearchQuery result = new EntitySearchQuery(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (poiSearchQueryBuilder_ == null) {
        result.poiSearchQuery_ = poiSearchQuery_;
      } else {
        result.poiSearchQuery_ = poiSearchQueryBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (addressSearchQueryBuilder_ == null) {
        result.addressSearchQuery_ = addressSearchQuery_;
      } else {
        result.addressSearchQuery_ = addressSearchQueryBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (rgcSearchQueryBuilder_ == null) {
        result.rgcSearchQuery_ = rgcSearchQuery_;
      } else {
        result.rgcSearchQuery_ = rgcSearchQueryBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySearchQuery) {
        return mergeFrom((EntitySearchQuery)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySearchQuery other) {
      if (other == EntitySearchQuery.getDefaultInstance()) return this;
      if (other.hasPoiSearchQuery()) {
        mergePoiSearchQuery(other.getPoiSearchQuery());
      }
      if (other.hasAddressSearchQuery()) {
        mergeAddressSearchQuery(other.getAddressSearchQuery());
      }
      if (other.hasRgcSearchQuery()) {
        mergeRgcSearchQuery(other.getRgcSearchQuery());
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
            PoiSearchQuery.Builder subBuilder = PoiSearchQuery.newBuilder();
            if (hasPoiSearchQuery()) {
              subBuilder.mergeFrom(getPoiSearchQuery());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setPoiSearchQuery(subBuilder.buildPartial());
            break;
          }
          case 18: {
            AddressSearchQuery.Builder subBuilder = AddressSearchQuery.newBuilder();
            if (hasAddressSearchQuery()) {
              subBuilder.mergeFrom(getAddressSearchQuery());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setAddressSearchQuery(subBuilder.buildPartial());
            break;
          }
          case 26: {
            RGCSearchQuery.Builder subBuilder = RGCSearchQuery.newBuilder();
            if (hasRgcSearchQuery()) {
              subBuilder.mergeFrom(getRgcSearchQuery());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setRgcSearchQuery(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional PoiSearchQuery poiSearchQuery = 1;
    private PoiSearchQuery poiSearchQuery_ = PoiSearchQuery.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQuery, PoiSearchQuery.Builder, PoiSearchQueryOrBuilder> poiSearchQueryBuilder_;
    public boolean hasPoiSearchQuery() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public PoiSearchQuery getPoiSearchQuery() {
      if (poiSearchQueryBuilder_ == null) {
        return poiSearchQuery_;
      } else {
        return poiSearchQueryBuilder_.getMessage();
      }
    }
    public Builder setPoiSearchQuery(PoiSearchQuery value) {
      if (poiSearchQueryBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        poiSearchQuery_ = value;
        onChanged();
      } else {
        poiSearchQueryBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergePoiSearchQuery(PoiSearchQuery value) {
      if (poiSearchQueryBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            poiSearchQuery_ != PoiSearchQuery.getDefaultInstance()) {
          poiSearchQuery_ =
            PoiSearchQuery.newBuilder(poiSearchQuery_).mergeFrom(value).buildPartial();
        } else {
          poiSearchQuery_ = value;
        }
        onChanged();
      } else {
        poiSearchQueryBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public PoiSearchQueryOrBuilder getPoiSearchQueryOrBuilder() {
      if (poiSearchQueryBuilder_ != null) {
        return poiSearchQueryBuilder_.getMessageOrBuilder();
      } else {
        return poiSearchQuery_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQuery, PoiSearchQuery.Builder, PoiSearchQueryOrBuilder> 
        getPoiSearchQueryFieldBuilder() {
      if (poiSearchQueryBuilder_ == null) {
        poiSearchQueryBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            PoiSearchQuery, PoiSearchQuery.Builder, PoiSearchQueryOrBuilder>(
                poiSearchQuery_,
                getParentForChildren(),
                isClean());
        poiSearchQuery_ = null;
      }
      return poiSearchQueryBuilder_;
    }
    
    // optional AddressSearchQuery addressSearchQuery = 2;
    private AddressSearchQuery addressSearchQuery_ = AddressSearchQuery.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        AddressSearchQuery, AddressSearchQuery.Builder, AddressSearchQueryOrBuilder> addressSearchQueryBuilder_;
    public boolean hasAddressSearchQuery() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public AddressSearchQuery getAddressSearchQuery() {
      if (addressSearchQueryBuilder_ == null) {
        return addressSearchQuery_;
      } else {
        return addressSearchQueryBuilder_.getMessage();
      }
    }
    public Builder setAddressSearchQuery(AddressSearchQuery value) {
      if (addressSearchQueryBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        addressSearchQuery_ = value;
        onChanged();
      } else {
        addressSearchQueryBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeAddressSearchQuery(AddressSearchQuery value) {
      if (addressSearchQueryBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            addressSearchQuery_ != AddressSearchQuery.getDefaultInstance()) {
          addressSearchQuery_ =
            AddressSearchQuery.newBuilder(addressSearchQuery_).mergeFrom(value).buildPartial();
        } else {
          addressSearchQuery_ = value;
        }
        onChanged();
      } else {
        addressSearchQueryBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public AddressSearchQueryOrBuilder getAddressSearchQueryOrBuilder() {
      if (addressSearchQueryBuilder_ != null) {
        return addressSearchQueryBuilder_.getMessageOrBuilder();
      } else {
        return addressSearchQuery_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        AddressSearchQuery, AddressSearchQuery.Builder, AddressSearchQueryOrBuilder> 
        getAddressSearchQueryFieldBuilder() {
      if (addressSearchQueryBuilder_ == null) {
        addressSearchQueryBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            AddressSearchQuery, AddressSearchQuery.Builder, AddressSearchQueryOrBuilder>(
                addressSearchQuery_,
                getParentForChildren(),
                isClean());
        addressSearchQuery_ = null;
      }
      return addressSearchQueryBuilder_;
    }
    
    // optional RGCSearchQuery rgcSearchQuery = 3;
    private RGCSearchQuery rgcSearchQuery_ = RGCSearchQuery.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        RGCSearchQuery, RGCSearchQuery.Builder, RGCSearchQueryOrBuilder> rgcSearchQueryBuilder_;
    public boolean hasRgcSearchQuery() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public RGCSearchQuery getRgcSearchQuery() {
      if (rgcSearchQueryBuilder_ == null) {
        return rgcSearchQuery_;
      } else {
        return rgcSearchQueryBuilder_.getMessage();
      }
    }
    public Builder setRgcSearchQuery(RGCSearchQuery value) {
      if (rgcSearchQueryBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rgcSearchQuery_ = value;
        onChanged();
      } else {
        rgcSearchQueryBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeRgcSearchQuery(RGCSearchQuery value) {
      if (rgcSearchQueryBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            rgcSearchQuery_ != RGCSearchQuery.getDefaultInstance()) {
          rgcSearchQuery_ =
            RGCSearchQuery.newBuilder(rgcSearchQuery_).mergeFrom(value).buildPartial();
        } else {
          rgcSearchQuery_ = value;
        }
        onChanged();
      } else {
        rgcSearchQueryBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public RGCSearchQueryOrBuilder getRgcSearchQueryOrBuilder() {
      if (rgcSearchQueryBuilder_ != null) {
        return rgcSearchQueryBuilder_.getMessageOrBuilder();
      } else {
        return rgcSearchQuery_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        RGCSearchQuery, RGCSearchQuery.Builder, RGCSearchQueryOrBuilder> 
        getRgcSearchQueryFieldBuilder() {
      if (rgcSearchQueryBuilder_ == null) {
        rgcSearchQueryBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            RGCSearchQuery, RGCSearchQuery.Builder, RGCSearchQueryOrBuilder>(
                rgcSearchQuery_,
                getParentForChildren(),
                isClean());
        rgcSearchQuery_ = null;
      }
      return rgcSearchQueryBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySearchQuery)
  }
  
  static {
    defaultInstance = new EntitySearchQuery(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySearchQuery)
}
