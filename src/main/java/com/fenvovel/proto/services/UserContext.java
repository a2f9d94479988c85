package com.fenvovel.proto.services;

/** Who makes a request: the secure token and user id. */
public final class UserContext extends
    com.google.protobuf.GeneratedMessage
    implements UserContextOrBuilder {
  // Use UserContext.newBuilder() to construct.
  private UserContext(Builder builder) {
    super(builder);
  }
  private UserContext(boolean noInit) {}
  
  private static final UserContext defaultInstance;
  public static UserContext getDefaultInstance() {
    return defaultInstance;
  }
  
  public UserContext getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_UserContext_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string secureToken = 1;
  private java.lang.Object secureToken_;
  public boolean hasSecureToken() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getSecureToken() {
    java.lang.Object ref = secureToken_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        secureToken_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSecureTokenBytes() {
    java.lang.Object ref = secureToken_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      secureToken_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string userId = 2;
  private java.lang.Object userId_;
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getUserId() {
    java.lang.Object ref = userId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        userId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getUserIdBytes() {
    java.lang.Object ref = userId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      userId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    secureToken_ = "";
    userId_ = "";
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
      output.writeBytes(1, getSecureTokenBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getUserIdBytes());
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
        .computeBytesSize(1, getSecureTokenBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getUserIdBytes());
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
  public static Builder newBuilder(UserContext prototype) {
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
     implements UserContextOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceProtocol.internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable;
    }
    
    // Construct using UserContext.newBuilder()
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
      secureToken_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      userId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return UserContext.getDescriptor();
    }
    
    public UserContext getDefaultInstanceForType() {
      return UserContext.getDefaultInstance();
    }
    
    public UserContext build() {
      UserContext result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public UserContext buildPartial() {
      UserContext result = new UserContext(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.secureToken_ = secureToken_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.userId_ = userId_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof UserContext) {
        return mergeFrom((UserContext)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(UserContext other) {
      if (other == UserContext.getDefaultInstance()) return this;
      if (other.hasSecureToken()) {
        setSecureToken(other.getSecureToken());
      }
      if (other.hasUserId()) {
        setUserId(other.getUserId());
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
            secureToken_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            userId_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string secureToken = 1;
    private java.lang.Object secureToken_ = "";
    public boolean hasSecureToken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getSecureToken() {
      java.lang.Object ref = secureToken_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        secureToken_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSecureToken(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      secureToken_ = value;
      onChanged();
      return this;
    }
    
    // optional string userId = 2;
    private java.lang.Object userId_ = "";
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getUserId() {
      java.lang.Object ref = userId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        userId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setUserId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      userId_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:UserContext)
  }
  
  static {
    defaultInstance = new UserContext(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:UserContext)
}
