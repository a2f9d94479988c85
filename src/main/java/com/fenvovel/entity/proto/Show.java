package com.fenvovel.entity.proto;

public final class Show extends
    com.google.protobuf.GeneratedMessage
    implements ShowOrBuilder {
  // Use Show.newBuilder() to construct.
  private Show(Builder builder) {
    super(builder);
  }
  private Show(boolean noInit) {}
  
  private static final Show defaultInstance;
  public static Show getDefaultInstance() {
    return defaultInstance;
  }
  
  public Show getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Show_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Show_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string showName = 1;
  public static final int SHOW_NAME_FIELD_NUMBER = 1;
  private java.lang.Object showName_;
  public boolean hasShowName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getShowName() {
    java.lang.Object ref = showName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        showName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getShowNameBytes() {
    java.lang.Object ref = showName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      showName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated string showTime = 2;
  public static final int SHOW_TIME_FIELD_NUMBER = 2;
  private com.google.protobuf.LazyStringList showTime_;
  public java.util.List<String>
      getShowTimeList() {
    return showTime_;
  }
  public int getShowTimeCount() {
    return showTime_.size();
  }
  public String getShowTime(int index) {
    return showTime_.get(index);
  }
  
  private void initFields() {
    showName_ = "";
    showTime_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
      output.writeBytes(1, getShowNameBytes());
    }
    for (int i = 0; i < showTime_.size(); i++) {
      output.writeBytes(2, showTime_.getByteString(i));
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
        .computeBytesSize(1, getShowNameBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < showTime_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(showTime_.getByteString(i));
      }
      size += dataSize;
      size += 1 * showTime_.size();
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
  public static Builder newBuilder(Show prototype) {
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
     implements ShowOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Show_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Show_fieldAccessorTable;
    }
    
    // Construct using Show.newBuilder()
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
      showName_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      showTime_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Show.getDescriptor();
    }
    
    public Show getDefaultInstanceForType() {
      return Show.getDefaultInstance();
    }
    
    public Show build() {
      Show result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Show buildPartial() {
      Show result = new Show(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.showName_ = showName_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        showTime_ = new com.google.protobuf.UnmodifiableLazyStringList(
            showTime_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.showTime_ = showTime_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Show) {
        return mergeFrom((Show)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Show other) {
      if (other == Show.getDefaultInstance()) return this;
      if (other.hasShowName()) {
        setShowName(other.getShowName());
      }
      if (!other.showTime_.isEmpty()) {
        if (showTime_.isEmpty()) {
          showTime_ = other.showTime_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureShowTimeIsMutable();
          showTime_.addAll(other.showTime_);
        }
        onChanged();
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
            showName_ = input.readBytes();
            break;
          }
          case 18: {
            ensureShowTimeIsMutable();
            showTime_.add(input.readBytes());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string showName = 1;
    private java.lang.Object showName_ = "";
    public boolean hasShowName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getShowName() {
      java.lang.Object ref = showName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        showName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setShowName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      showName_ = value;
      onChanged();
      return this;
    }
    
    // repeated string showTime = 2;
    private com.google.protobuf.LazyStringList showTime_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureShowTimeIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        showTime_ = new com.google.protobuf.LazyStringArrayList(showTime_);
        bitField0_ |= 0x00000002;
       }
    }
    public java.util.List<String>
        getShowTimeList() {
      return java.util.Collections.unmodifiableList(showTime_);
    }
    public int getShowTimeCount() {
      return showTime_.size();
    }
    public String getShowTime(int index) {
      return showTime_.get(index);
    }
    
    // @@protoc_insertion_point(builder_scope:Show)
  }
  
  static {
    defaultInstance = new Show(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Show)
}
