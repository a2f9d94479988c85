package com.fenvovel.speech.proto;

public final class DSRServiceInfo extends
    com.google.protobuf.GeneratedMessage
    implements DSRServiceInfoOrBuilder {
  // Use DSRServiceInfo.newBuilder() to construct.
  private DSRServiceInfo(Builder builder) {
    super(builder);
  }
  private DSRServiceInfo(boolean noInit) {}
  
  private static final DSRServiceInfo defaultInstance;
  public static DSRServiceInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public DSRServiceInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRServiceInfo_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRServiceInfo_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string serviceVendor = 1;
  private java.lang.Object serviceVendor_;
  public boolean hasServiceVendor() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getServiceVendor() {
    java.lang.Object ref = serviceVendor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        serviceVendor_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getServiceVendorBytes() {
    java.lang.Object ref = serviceVendor_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      serviceVendor_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string serviceVersion = 2;
  private java.lang.Object serviceVersion_;
  public boolean hasServiceVersion() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getServiceVersion() {
    java.lang.Object ref = serviceVersion_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        serviceVersion_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getServiceVersionBytes() {
    java.lang.Object ref = serviceVersion_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      serviceVersion_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    serviceVendor_ = "";
    serviceVersion_ = "";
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
      output.writeBytes(1, getServiceVendorBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getServiceVersionBytes());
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
        .computeBytesSize(1, getServiceVendorBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getServiceVersionBytes());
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
  public static Builder newBuilder(DSRServiceInfo prototype) {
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
     implements DSRServiceInfoOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRServiceInfo_fieldAccessorTable;
    }
    
    // Construct using DSRServiceInfo.newBuilder()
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
      serviceVendor_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceVersion_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return DSRServiceInfo.getDescriptor();
    }
    
    public DSRServiceInfo getDefaultInstanceForType() {
      return DSRServiceInfo.getDefaultInstance();
    }
    
    public DSRServiceInfo build() {
      DSRServiceInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public DSRServiceInfo buildPartial() {
      DSRServiceInfo result = new DSRServiceInfo(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.serviceVendor_ = serviceVendor_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.serviceVersion_ = serviceVersion_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof DSRServiceInfo) {
        return mergeFrom((DSRServiceInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(DSRServiceInfo other) {
      if (other == DSRServiceInfo.getDefaultInstance()) return this;
      if (other.hasServiceVendor()) {
        setServiceVendor(other.getServiceVendor());
      }
      if (other.hasServiceVersion()) {
        setServiceVersion(other.getServiceVersion());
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
            serviceVendor_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            serviceVersion_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string serviceVendor = 1;
    private java.lang.Object serviceVendor_ = "";
    public boolean hasServiceVendor() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getServiceVendor() {
      java.lang.Object ref = serviceVendor_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        serviceVendor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setServiceVendor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      serviceVendor_ = value;
      onChanged();
      return this;
    }
    
    // optional string serviceVersion = 2;
    private java.lang.Object serviceVersion_ = "";
    public boolean hasServiceVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getServiceVersion() {
      java.lang.Object ref = serviceVersion_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        serviceVersion_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setServiceVersion(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      serviceVersion_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:DSRServiceInfo)
  }
  
  static {
    defaultInstance = new DSRServiceInfo(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:DSRServiceInfo)
}
