package com.fenvovel.proto.services;

/** The network a request is sent over: connection type, carrier, bandwidth and address. */
public final class NetworkContext extends
    com.google.protobuf.GeneratedMessage
    implements NetworkContextOrBuilder {
  // Use NetworkContext.newBuilder() to construct.
  private NetworkContext(Builder builder) {
    super(builder);
  }
  private NetworkContext(boolean noInit) {}
  
  private static final NetworkContext defaultInstance;
  public static NetworkContext getDefaultInstance() {
    return defaultInstance;
  }
  
  public NetworkContext getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_NetworkContext_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional InternetConnectionType connectionType = 1;
  private InternetConnectionType connectionType_;
  public boolean hasConnectionType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public InternetConnectionType getConnectionType() {
    return connectionType_;
  }
  
  // optional string mobileCarrier = 2;
  private java.lang.Object mobileCarrier_;
  public boolean hasMobileCarrier() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getMobileCarrier() {
    java.lang.Object ref = mobileCarrier_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        mobileCarrier_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getMobileCarrierBytes() {
    java.lang.Object ref = mobileCarrier_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      mobileCarrier_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string bandwidth = 3;
  private java.lang.Object bandwidth_;
  public boolean hasBandwidth() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getBandwidth() {
    java.lang.Object ref = bandwidth_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        bandwidth_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getBandwidthBytes() {
    java.lang.Object ref = bandwidth_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      bandwidth_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string ip = 4;
  private java.lang.Object ip_;
  public boolean hasIp() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getIp() {
    java.lang.Object ref = ip_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        ip_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getIpBytes() {
    java.lang.Object ref = ip_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      ip_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    connectionType_ = InternetConnectionType.OFFLINE;
    mobileCarrier_ = "";
    bandwidth_ = "";
    ip_ = "";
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
      output.writeEnum(1, connectionType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getMobileCarrierBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getBandwidthBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getIpBytes());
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
        .computeEnumSize(1, connectionType_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getMobileCarrierBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getBandwidthBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getIpBytes());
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
  public static Builder newBuilder(NetworkContext prototype) {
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
     implements NetworkContextOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceProtocol.internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable;
    }
    
    // Construct using NetworkContext.newBuilder()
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
      connectionType_ = InternetConnectionType.OFFLINE;
      bitField0_ = (bitField0_ & ~0x00000001);
      mobileCarrier_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      bandwidth_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      ip_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return NetworkContext.getDescriptor();
    }
    
    public NetworkContext getDefaultInstanceForType() {
      return NetworkContext.getDefaultInstance();
    }
    
    public NetworkContext build() {
      NetworkContext result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public NetworkContext buildPartial() {
      NetworkContext result = new NetworkContext(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.connectionType_ = connectionType_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.mobileCarrier_ = mobileCarrier_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.bandwidth_ = bandwidth_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.ip_ = ip_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof NetworkContext) {
        return mergeFrom((NetworkContext)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(NetworkContext other) {
      if (other == NetworkContext.getDefaultInstance()) return this;
      if (other.hasConnectionType()) {
        setConnectionType(other.getConnectionType());
      }
      if (other.hasMobileCarrier()) {
        setMobileCarrier(other.getMobileCarrier());
      }
      if (other.hasBandwidth()) {
        setBandwidth(other.getBandwidth());
      }
      if (other.hasIp()) {
        setIp(other.getIp());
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
            InternetConnectionType value = InternetConnectionType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              connectionType_ = value;
            }
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            mobileCarrier_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            bandwidth_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            ip_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional InternetConnectionType connectionType = 1;
    private InternetConnectionType connectionType_ = InternetConnectionType.OFFLINE;
    public boolean hasConnectionType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public InternetConnectionType getConnectionType() {
      return connectionType_;
    }
    public Builder setConnectionType(InternetConnectionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      connectionType_ = value;
      onChanged();
      return this;
    }
    
    // optional string mobileCarrier = 2;
    private java.lang.Object mobileCarrier_ = "";
    public boolean hasMobileCarrier() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMobileCarrier() {
      java.lang.Object ref = mobileCarrier_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        mobileCarrier_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setMobileCarrier(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      mobileCarrier_ = value;
      onChanged();
      return this;
    }
    
    // optional string bandwidth = 3;
    private java.lang.Object bandwidth_ = "";
    public boolean hasBandwidth() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getBandwidth() {
      java.lang.Object ref = bandwidth_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        bandwidth_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setBandwidth(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      bandwidth_ = value;
      onChanged();
      return this;
    }
    
    // optional string ip = 4;
    private java.lang.Object ip_ = "";
    public boolean hasIp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getIp() {
      java.lang.Object ref = ip_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        ip_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setIp(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      ip_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:NetworkContext)
  }
  
  static {
    defaultInstance = new NetworkContext(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:NetworkContext)
}
