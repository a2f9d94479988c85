package com.fenvovel.proto.services;

/** Which application makes a request: its id, signature and name. */
public final class ApplicationContext extends
    com.google.protobuf.GeneratedMessage
    implements ApplicationContextOrBuilder {
  // Use ApplicationContext.newBuilder() to construct.
  private ApplicationContext(Builder builder) {
    super(builder);
  }
  private ApplicationContext(boolean noInit) {}
  
  private static final ApplicationContext defaultInstance;
  public static ApplicationContext getDefaultInstance() {
    return defaultInstance;
  }
  
  public ApplicationContext getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_ApplicationContext_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string applicationId = 1;
  private java.lang.Object applicationId_;
  public boolean hasApplicationId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getApplicationId() {
    java.lang.Object ref = applicationId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        applicationId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getApplicationIdBytes() {
    java.lang.Object ref = applicationId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      applicationId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string applicationSignature = 2;
  private java.lang.Object applicationSignature_;
  public boolean hasApplicationSignature() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getApplicationSignature() {
    java.lang.Object ref = applicationSignature_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        applicationSignature_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getApplicationSignatureBytes() {
    java.lang.Object ref = applicationSignature_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      applicationSignature_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string applicationName = 3;
  private java.lang.Object applicationName_;
  public boolean hasApplicationName() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getApplicationName() {
    java.lang.Object ref = applicationName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        applicationName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getApplicationNameBytes() {
    java.lang.Object ref = applicationName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      applicationName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    applicationId_ = "";
    applicationSignature_ = "";
    applicationName_ = "";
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
      output.writeBytes(1, getApplicationIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getApplicationSignatureBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getApplicationNameBytes());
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
        .computeBytesSize(1, getApplicationIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getApplicationSignatureBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getApplicationNameBytes());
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
  public static Builder newBuilder(ApplicationContext prototype) {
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
     implements ApplicationContextOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceProtocol.internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable;
    }
    
    // Construct using ApplicationContext.newBuilder()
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
      applicationId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      applicationSignature_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      applicationName_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ApplicationContext.getDescriptor();
    }
    
    public ApplicationContext getDefaultInstanceForType() {
      return ApplicationContext.getDefaultInstance();
    }
    
    public ApplicationContext build() {
      ApplicationContext result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ApplicationContext buildPartial() {
      ApplicationContext result = new ApplicationContext(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.applicationId_ = applicationId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.applicationSignature_ = applicationSignature_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.applicationName_ = applicationName_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ApplicationContext) {
        return mergeFrom((ApplicationContext)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ApplicationContext other) {
      if (other == ApplicationContext.getDefaultInstance()) return this;
      if (other.hasApplicationId()) {
        setApplicationId(other.getApplicationId());
      }
      if (other.hasApplicationSignature()) {
        setApplicationSignature(other.getApplicationSignature());
      }
      if (other.hasApplicationName()) {
        setApplicationName(other.getApplicationName());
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
            applicationId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            applicationSignature_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            applicationName_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string applicationId = 1;
    private java.lang.Object applicationId_ = "";
    public boolean hasApplicationId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getApplicationId() {
      java.lang.Object ref = applicationId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        applicationId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setApplicationId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      applicationId_ = value;
      onChanged();
      return this;
    }
    
    // optional string applicationSignature = 2;
    private java.lang.Object applicationSignature_ = "";
    public boolean hasApplicationSignature() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getApplicationSignature() {
      java.lang.Object ref = applicationSignature_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        applicationSignature_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setApplicationSignature(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      applicationSignature_ = value;
      onChanged();
      return this;
    }
    
    // optional string applicationName = 3;
    private java.lang.Object applicationName_ = "";
    public boolean hasApplicationName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getApplicationName() {
      java.lang.Object ref = applicationName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        applicationName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setApplicationName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      applicationName_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:ApplicationContext)
  }
  
  static {
    defaultInstance = new ApplicationContext(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ApplicationContext)
}
