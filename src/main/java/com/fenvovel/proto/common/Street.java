package com.fenvovel.proto.common;

/** A street name split into direction words, body and type, with its formatted form. */
public final class Street extends
    com.google.protobuf.GeneratedMessage
    implements StreetOrBuilder {
  // Use Street.newBuilder() to construct.
  private Street(Builder builder) {
    super(builder);
  }
  private Street(boolean noInit) {}
  
  private static final Street defaultInstance;
  public static Street getDefaultInstance() {
    return defaultInstance;
  }
  
  public Street getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Street_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Street_fieldAccessorTable;
  }
  
  private int bitField0_;
  // repeated string dirs = 1;
  private com.google.protobuf.LazyStringList dirs_;
  public java.util.List<String>
      getDirsList() {
    return dirs_;
  }
  public int getDirsCount() {
    return dirs_.size();
  }
  public String getDirs(int index) {
    return dirs_.get(index);
  }
  
  // optional string body = 2;
  private java.lang.Object body_;
  public boolean hasBody() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getBody() {
    java.lang.Object ref = body_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        body_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getBodyBytes() {
    java.lang.Object ref = body_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      body_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string type = 3;
  private java.lang.Object type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getType() {
    java.lang.Object ref = type_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        type_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTypeBytes() {
    java.lang.Object ref = type_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      type_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string formattedName = 4;
  private java.lang.Object formattedName_;
  public boolean hasFormattedName() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getFormattedName() {
    java.lang.Object ref = formattedName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        formattedName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getFormattedNameBytes() {
    java.lang.Object ref = formattedName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      formattedName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    dirs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    body_ = "";
    type_ = "";
    formattedName_ = "";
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
    for (int i = 0; i < dirs_.size(); i++) {
      output.writeBytes(1, dirs_.getByteString(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(2, getBodyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(3, getTypeBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(4, getFormattedNameBytes());
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < dirs_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(dirs_.getByteString(i));
      }
      size += dataSize;
      size += 1 * dirs_.size();
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getBodyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getTypeBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getFormattedNameBytes());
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
  public static Builder newBuilder(Street prototype) {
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
     implements StreetOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProtoc.internal_static_com_fenvovel_proto_Street_fieldAccessorTable;
    }
    
    // Construct using Street.newBuilder()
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
      dirs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      body_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      type_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      formattedName_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Street.getDescriptor();
    }
    
    public Street getDefaultInstanceForType() {
      return Street.getDefaultInstance();
    }
    
    public Street build() {
      Street result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Street buildPartial() {
      Street result = new Street(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        dirs_ = new com.google.protobuf.UnmodifiableLazyStringList(
            dirs_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.dirs_ = dirs_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000001;
      }
      result.body_ = body_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000002;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.formattedName_ = formattedName_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Street) {
        return mergeFrom((Street)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Street other) {
      if (other == Street.getDefaultInstance()) return this;
      if (!other.dirs_.isEmpty()) {
        if (dirs_.isEmpty()) {
          dirs_ = other.dirs_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureDirsIsMutable();
          dirs_.addAll(other.dirs_);
        }
        onChanged();
      }
      if (other.hasBody()) {
        setBody(other.getBody());
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasFormattedName()) {
        setFormattedName(other.getFormattedName());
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
            ensureDirsIsMutable();
            dirs_.add(input.readBytes());
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            body_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            type_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            formattedName_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated string dirs = 1;
    private com.google.protobuf.LazyStringList dirs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureDirsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        dirs_ = new com.google.protobuf.LazyStringArrayList(dirs_);
        bitField0_ |= 0x00000001;
       }
    }
    public java.util.List<String>
        getDirsList() {
      return java.util.Collections.unmodifiableList(dirs_);
    }
    public int getDirsCount() {
      return dirs_.size();
    }
    public String getDirs(int index) {
      return dirs_.get(index);
    }
    public Builder addAllDirs(
        java.lang.Iterable<String> values) {
      ensureDirsIsMutable();
      super.addAll(values, dirs_);
      onChanged();
      return this;
    }
    
    // optional string body = 2;
    private java.lang.Object body_ = "";
    public boolean hasBody() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getBody() {
      java.lang.Object ref = body_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        body_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setBody(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      body_ = value;
      onChanged();
      return this;
    }
    
    // optional string type = 3;
    private java.lang.Object type_ = "";
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getType() {
      java.lang.Object ref = type_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        type_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setType(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value;
      onChanged();
      return this;
    }
    
    // optional string formattedName = 4;
    private java.lang.Object formattedName_ = "";
    public boolean hasFormattedName() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getFormattedName() {
      java.lang.Object ref = formattedName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        formattedName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setFormattedName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      formattedName_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:Street)
  }
  
  static {
    defaultInstance = new Street(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Street)
}
