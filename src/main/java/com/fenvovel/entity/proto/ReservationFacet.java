package com.fenvovel.entity.proto;

public final class ReservationFacet extends
    com.google.protobuf.GeneratedMessage
    implements ReservationFacetOrBuilder {
  // Use ReservationFacet.newBuilder() to construct.
  private ReservationFacet(Builder builder) {
    super(builder);
  }
  private ReservationFacet(boolean noInit) {}
  
  private static final ReservationFacet defaultInstance;
  public static ReservationFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public ReservationFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReservationFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReservationFacet_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional ReservationPartnerType reservationPartner = 1;
  public static final int RESERVATION_PARTNER_FIELD_NUMBER = 1;
  private ReservationPartnerType reservationPartner_;
  public boolean hasReservationPartner() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public ReservationPartnerType getReservationPartner() {
    return reservationPartner_;
  }
  
  // optional string reservationPartnerId = 2;
  public static final int RESERVATION_PARTNER_ID_FIELD_NUMBER = 2;
  private java.lang.Object reservationPartnerId_;
  public boolean hasReservationPartnerId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getReservationPartnerId() {
    java.lang.Object ref = reservationPartnerId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        reservationPartnerId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getReservationPartnerIdBytes() {
    java.lang.Object ref = reservationPartnerId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      reservationPartnerId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string reservationUrl = 3;
  public static final int RESERVATION_URL_FIELD_NUMBER = 3;
  private java.lang.Object reservationUrl_;
  public boolean hasReservationUrl() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getReservationUrl() {
    java.lang.Object ref = reservationUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        reservationUrl_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getReservationUrlBytes() {
    java.lang.Object ref = reservationUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      reservationUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    reservationPartner_ = ReservationPartnerType.OpenTable;
    reservationPartnerId_ = "";
    reservationUrl_ = "";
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
      output.writeEnum(1, reservationPartner_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getReservationPartnerIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getReservationUrlBytes());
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
        .computeEnumSize(1, reservationPartner_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getReservationPartnerIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getReservationUrlBytes());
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
  
  public static ReservationFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ReservationFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ReservationFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ReservationFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ReservationFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ReservationFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static ReservationFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ReservationFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ReservationFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ReservationFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ReservationFacet prototype) {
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
     implements ReservationFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReservationFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ReservationFacet_fieldAccessorTable;
    }
    
    // Construct using ReservationFacet.newBuilder()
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
      reservationPartner_ = ReservationPartnerType.OpenTable;
      bitField0_ = (bitField0_ & ~0x00000001);
      reservationPartnerId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      reservationUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ReservationFacet.getDescriptor();
    }
    
    public ReservationFacet getDefaultInstanceForType() {
      return ReservationFacet.getDefaultInstance();
    }
    
    public ReservationFacet build() {
      ReservationFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private ReservationFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      ReservationFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public ReservationFacet buildPartial() {
      ReservationFacet result = new ReservationFacet(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.reservationPartner_ = reservationPartner_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.reservationPartnerId_ = reservationPartnerId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.reservationUrl_ = reservationUrl_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ReservationFacet) {
        return mergeFrom((ReservationFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ReservationFacet other) {
      if (other == ReservationFacet.getDefaultInstance()) return this;
      if (other.hasReservationPartner()) {
        setReservationPartner(other.getReservationPartner());
      }
      if (other.hasReservationPartnerId()) {
        setReservationPartnerId(other.getReservationPartnerId());
      }
      if (other.hasReservationUrl()) {
        setReservationUrl(other.getReservationUrl());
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
            ReservationPartnerType value = ReservationPartnerType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              reservationPartner_ = value;
            }
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            reservationPartnerId_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            reservationUrl_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional ReservationPartnerType reservationPartner = 1;
    private ReservationPartnerType reservationPartner_ = ReservationPartnerType.OpenTable;
    public boolean hasReservationPartner() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ReservationPartnerType getReservationPartner() {
      return reservationPartner_;
    }
    public Builder setReservationPartner(ReservationPartnerType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      reservationPartner_ = value;
      onChanged();
      return this;
    }
    public Builder clearReservationPartner() {
      bitField0_ = (bitField0_ & ~0x00000001);
      reservationPartner_ = ReservationPartnerType.OpenTable;
      onChanged();
      return this;
    }
    
    // optional string reservationPartnerId = 2;
    private java.lang.Object reservationPartnerId_ = "";
    public boolean hasReservationPartnerId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getReservationPartnerId() {
      java.lang.Object ref = reservationPartnerId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        reservationPartnerId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setReservationPartnerId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      reservationPartnerId_ = value;
      onChanged();
      return this;
    }
    public Builder clearReservationPartnerId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      reservationPartnerId_ = getDefaultInstance().getReservationPartnerId();
      onChanged();
      return this;
    }
    void setReservationPartnerId(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000002;
      reservationPartnerId_ = value;
      onChanged();
    }
    
    // optional string reservationUrl = 3;
    private java.lang.Object reservationUrl_ = "";
    public boolean hasReservationUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getReservationUrl() {
      java.lang.Object ref = reservationUrl_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        reservationUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setReservationUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      reservationUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearReservationUrl() {
      bitField0_ = (bitField0_ & ~0x00000004);
      reservationUrl_ = getDefaultInstance().getReservationUrl();
      onChanged();
      return this;
    }
    void setReservationUrl(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000004;
      reservationUrl_ = value;
      onChanged();
    }
    
    // @@protoc_insertion_point(builder_scope:ReservationFacet)
  }
  
  static {
    defaultInstance = new ReservationFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ReservationFacet)
}
