package com.fenvovel.proto.services;

/** One request transaction: its id, name and time stamp. */
public final class TransactionContext extends
    com.google.protobuf.GeneratedMessage
    implements TransactionContextOrBuilder {
  // Use TransactionContext.newBuilder() to construct.
  private TransactionContext(Builder builder) {
    super(builder);
  }
  private TransactionContext(boolean noInit) {}
  
  private static final TransactionContext defaultInstance;
  public static TransactionContext getDefaultInstance() {
    return defaultInstance;
  }
  
  public TransactionContext getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_TransactionContext_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string transactionId = 1;
  private java.lang.Object transactionId_;
  public boolean hasTransactionId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getTransactionId() {
    java.lang.Object ref = transactionId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        transactionId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTransactionIdBytes() {
    java.lang.Object ref = transactionId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      transactionId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string transactionName = 2;
  private java.lang.Object transactionName_;
  public boolean hasTransactionName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getTransactionName() {
    java.lang.Object ref = transactionName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        transactionName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTransactionNameBytes() {
    java.lang.Object ref = transactionName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      transactionName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional int64 transactionTimestamp = 3;
  private long transactionTimestamp_;
  public boolean hasTransactionTimestamp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public long getTransactionTimestamp() {
    return transactionTimestamp_;
  }
  
  private void initFields() {
    transactionId_ = "";
    transactionName_ = "";
    transactionTimestamp_ = 0L;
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
      output.writeBytes(1, getTransactionIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTransactionNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, transactionTimestamp_);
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
        .computeBytesSize(1, getTransactionIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getTransactionNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, transactionTimestamp_);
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
  public static Builder newBuilder(TransactionContext prototype) {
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
     implements TransactionContextOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceProtocol.internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable;
    }
    
    // Construct using TransactionContext.newBuilder()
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
      transactionId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      transactionName_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      transactionTimestamp_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return TransactionContext.getDescriptor();
    }
    
    public TransactionContext getDefaultInstanceForType() {
      return TransactionContext.getDefaultInstance();
    }
    
    public TransactionContext build() {
      TransactionContext result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public TransactionContext buildPartial() {
      TransactionContext result = new TransactionContext(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.transactionId_ = transactionId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.transactionName_ = transactionName_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.transactionTimestamp_ = transactionTimestamp_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof TransactionContext) {
        return mergeFrom((TransactionContext)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(TransactionContext other) {
      if (other == TransactionContext.getDefaultInstance()) return this;
      if (other.hasTransactionId()) {
        setTransactionId(other.getTransactionId());
      }
      if (other.hasTransactionName()) {
        setTransactionName(other.getTransactionName());
      }
      if (other.hasTransactionTimestamp()) {
        setTransactionTimestamp(other.getTransactionTimestamp());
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
            transactionId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            transactionName_ = input.readBytes();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            transactionTimestamp_ = input.readInt64();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string transactionId = 1;
    private java.lang.Object transactionId_ = "";
    public boolean hasTransactionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getTransactionId() {
      java.lang.Object ref = transactionId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        transactionId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setTransactionId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      transactionId_ = value;
      onChanged();
      return this;
    }
    
    // optional string transactionName = 2;
    private java.lang.Object transactionName_ = "";
    public boolean hasTransactionName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getTransactionName() {
      java.lang.Object ref = transactionName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        transactionName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setTransactionName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      transactionName_ = value;
      onChanged();
      return this;
    }
    
    // optional int64 transactionTimestamp = 3;
    private long transactionTimestamp_ = 0L;
    public boolean hasTransactionTimestamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTransactionTimestamp() {
      return transactionTimestamp_;
    }
    public Builder setTransactionTimestamp(long value) {
      bitField0_ |= 0x00000004;
      transactionTimestamp_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:TransactionContext)
  }
  
  static {
    defaultInstance = new TransactionContext(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:TransactionContext)
}
