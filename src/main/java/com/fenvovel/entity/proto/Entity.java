package com.fenvovel.entity.proto;

public final class Entity extends
    com.google.protobuf.GeneratedMessage
    implements EntityOrBuilder {
  // Use Entity.newBuilder() to construct.
  private Entity(Builder builder) {
    super(builder);
  }
  private Entity(boolean noInit) {}
  
  private static final Entity defaultInstance;
  public static Entity getDefaultInstance() {
    return defaultInstance;
  }
  
  public Entity getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_Entity_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_Entity_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string entityId = 1;
  public static final int ENTITY_ID_FIELD_NUMBER = 1;
  private java.lang.Object entityId_;
  public boolean hasEntityId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getEntityId() {
    java.lang.Object ref = entityId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        entityId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getEntityIdBytes() {
    java.lang.Object ref = entityId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      entityId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional com.fenvovel.proto.common.Address displayAddress = 2;
  public static final int DISPLAY_ADDRESS_FIELD_NUMBER = 2;
  private com.fenvovel.proto.common.Address displayAddress_;
  public boolean hasDisplayAddress() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public com.fenvovel.proto.common.Address getDisplayAddress() {
    return displayAddress_;
  }
  public com.fenvovel.proto.common.AddressOrBuilder getDisplayAddressOrBuilder() {
    return displayAddress_;
  }
  
  // optional com.fenvovel.proto.common.LatLon rooftopGeocode = 3;
  public static final int ROOFTOP_GEOCODE_FIELD_NUMBER = 3;
  private com.fenvovel.proto.common.LatLon rooftopGeocode_;
  public boolean hasRooftopGeocode() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public com.fenvovel.proto.common.LatLon getRooftopGeocode() {
    return rooftopGeocode_;
  }
  public com.fenvovel.proto.common.LatLonOrBuilder getRooftopGeocodeOrBuilder() {
    return rooftopGeocode_;
  }
  
  private void initFields() {
    entityId_ = "";
    displayAddress_ = com.fenvovel.proto.common.Address.getDefaultInstance();
    rooftopGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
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
      output.writeBytes(1, getEntityIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, displayAddress_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, rooftopGeocode_);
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
        .computeBytesSize(1, getEntityIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, displayAddress_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, rooftopGeocode_);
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
  public static Builder newBuilder(Entity prototype) {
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
     implements EntityOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_Entity_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_Entity_fieldAccessorTable;
    }
    
    // Construct using Entity.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getDisplayAddressFieldBuilder();
        getRooftopGeocodeFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      entityId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      if (displayAddressBuilder_ == null) {
        displayAddress_ = com.fenvovel.proto.common.Address.getDefaultInstance();
      } else {
        displayAddressBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (rooftopGeocodeBuilder_ == null) {
        rooftopGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      } else {
        rooftopGeocodeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Entity.getDescriptor();
    }
    
    public Entity getDefaultInstanceForType() {
      return Entity.getDefaultInstance();
    }
    
    public Entity build() {
      Entity result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Entity buildPartial() {
      Entity result = new Entity(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.entityId_ = entityId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (displayAddressBuilder_ == null) {
        result.displayAddress_ = displayAddress_;
      } else {
        result.displayAddress_ = displayAddressBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (rooftopGeocodeBuilder_ == null) {
        result.rooftopGeocode_ = rooftopGeocode_;
      } else {
        result.rooftopGeocode_ = rooftopGeocodeBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Entity) {
        return mergeFrom((Entity)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Entity other) {
      if (other == Entity.getDefaultInstance()) return this;
      if (other.hasEntityId()) {
        setEntityId(other.getEntityId());
      }
      if (other.hasDisplayAddress()) {
        mergeDisplayAddress(other.getDisplayAddress());
      }
      if (other.hasRooftopGeocode()) {
        mergeRooftopGeocode(other.getRooftopGeocode());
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
            entityId_ = input.readBytes();
            break;
          }
          case 18: {
            com.fenvovel.proto.common.Address.Builder subBuilder = com.fenvovel.proto.common.Address.newBuilder();
            if (hasDisplayAddress()) {
              subBuilder.mergeFrom(getDisplayAddress());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDisplayAddress(subBuilder.buildPartial());
            break;
          }
          case 26: {
            com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
            if (hasRooftopGeocode()) {
              subBuilder.mergeFrom(getRooftopGeocode());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setRooftopGeocode(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string entityId = 1;
    private java.lang.Object entityId_ = "";
    public boolean hasEntityId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getEntityId() {
      java.lang.Object ref = entityId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        entityId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setEntityId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      entityId_ = value;
      onChanged();
      return this;
    }
    
    // optional com.fenvovel.proto.common.Address displayAddress = 2;
    private com.fenvovel.proto.common.Address displayAddress_ = com.fenvovel.proto.common.Address.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder> displayAddressBuilder_;
    public boolean hasDisplayAddress() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.fenvovel.proto.common.Address getDisplayAddress() {
      if (displayAddressBuilder_ == null) {
        return displayAddress_;
      } else {
        return displayAddressBuilder_.getMessage();
      }
    }
    public Builder setDisplayAddress(com.fenvovel.proto.common.Address value) {
      if (displayAddressBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        displayAddress_ = value;
        onChanged();
      } else {
        displayAddressBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeDisplayAddress(com.fenvovel.proto.common.Address value) {
      if (displayAddressBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            displayAddress_ != com.fenvovel.proto.common.Address.getDefaultInstance()) {
          displayAddress_ =
            com.fenvovel.proto.common.Address.newBuilder(displayAddress_).mergeFrom(value).buildPartial();
        } else {
          displayAddress_ = value;
        }
        onChanged();
      } else {
        displayAddressBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public com.fenvovel.proto.common.AddressOrBuilder getDisplayAddressOrBuilder() {
      if (displayAddressBuilder_ != null) {
        return displayAddressBuilder_.getMessageOrBuilder();
      } else {
        return displayAddress_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder> 
        getDisplayAddressFieldBuilder() {
      if (displayAddressBuilder_ == null) {
        displayAddressBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder>(
                displayAddress_,
                getParentForChildren(),
                isClean());
        displayAddress_ = null;
      }
      return displayAddressBuilder_;
    }
    
    // optional com.fenvovel.proto.common.LatLon rooftopGeocode = 3;
    private com.fenvovel.proto.common.LatLon rooftopGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> rooftopGeocodeBuilder_;
    public boolean hasRooftopGeocode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.fenvovel.proto.common.LatLon getRooftopGeocode() {
      if (rooftopGeocodeBuilder_ == null) {
        return rooftopGeocode_;
      } else {
        return rooftopGeocodeBuilder_.getMessage();
      }
    }
    public Builder setRooftopGeocode(com.fenvovel.proto.common.LatLon value) {
      if (rooftopGeocodeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rooftopGeocode_ = value;
        onChanged();
      } else {
        rooftopGeocodeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeRooftopGeocode(com.fenvovel.proto.common.LatLon value) {
      if (rooftopGeocodeBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            rooftopGeocode_ != com.fenvovel.proto.common.LatLon.getDefaultInstance()) {
          rooftopGeocode_ =
            com.fenvovel.proto.common.LatLon.newBuilder(rooftopGeocode_).mergeFrom(value).buildPartial();
        } else {
          rooftopGeocode_ = value;
        }
        onChanged();
      } else {
        rooftopGeocodeBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public com.fenvovel.proto.common.LatLonOrBuilder getRooftopGeocodeOrBuilder() {
      if (rooftopGeocodeBuilder_ != null) {
        return rooftopGeocodeBuilder_.getMessageOrBuilder();
      } else {
        return rooftopGeocode_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
        getRooftopGeocodeFieldBuilder() {
      if (rooftopGeocodeBuilder_ == null) {
        rooftopGeocodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                rooftopGeocode_,
                getParentForChildren(),
                isClean());
        rooftopGeocode_ = null;
      }
      return rooftopGeocodeBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:Entity)
  }
  
  static {
    defaultInstance = new Entity(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Entity)
}
