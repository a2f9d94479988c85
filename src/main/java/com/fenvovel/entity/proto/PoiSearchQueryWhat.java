package com.fenvovel.entity.proto;

public final class PoiSearchQueryWhat extends
    com.google.protobuf.GeneratedMessage
    implements PoiSearchQueryWhatOrBuilder {
  // Use PoiSearchQueryWhat.newBuilder() to construct.
  private PoiSearchQueryWhat(Builder builder) {
    super(builder);
  }
  private PoiSearchQueryWhat(boolean noInit) {}
  
  private static final PoiSearchQueryWhat defaultInstance;
  public static PoiSearchQueryWhat getDefaultInstance() {
    return defaultInstance;
  }
  
  public PoiSearchQueryWhat getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string text = 1;
  public static final int TEXT_FIELD_NUMBER = 1;
  private java.lang.Object text_;
  public boolean hasText() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getText() {
    java.lang.Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        text_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTextBytes() {
    java.lang.Object ref = text_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      text_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated string classification = 2;
  public static final int CLASSIFICATION_FIELD_NUMBER = 2;
  private com.google.protobuf.LazyStringList classification_;
  public java.util.List<String>
      getClassificationList() {
    return classification_;
  }
  public int getClassificationCount() {
    return classification_.size();
  }
  public String getClassification(int index) {
    return classification_.get(index);
  }
  
  private void initFields() {
    text_ = "";
    classification_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
      output.writeBytes(1, getTextBytes());
    }
    for (int i = 0; i < classification_.size(); i++) {
      output.writeBytes(2, classification_.getByteString(i));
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
        .computeBytesSize(1, getTextBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < classification_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(classification_.getByteString(i));
      }
      size += dataSize;
      size += 1 * classification_.size();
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
  public static Builder newBuilder(PoiSearchQueryWhat prototype) {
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
     implements PoiSearchQueryWhatOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_fieldAccessorTable;
    }
    
    // Construct using PoiSearchQueryWhat.newBuilder()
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
      text_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      classification_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return PoiSearchQueryWhat.getDescriptor();
    }
    
    public PoiSearchQueryWhat getDefaultInstanceForType() {
      return PoiSearchQueryWhat.getDefaultInstance();
    }
    
    public PoiSearchQueryWhat build() {
      PoiSearchQueryWhat result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public PoiSearchQueryWhat buildPartial() {
      PoiSearchQueryWhat result = new PoiSearchQueryWhat(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.text_ = text_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        classification_ = new com.google.protobuf.UnmodifiableLazyStringList(
            classification_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.classification_ = classification_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof PoiSearchQueryWhat) {
        return mergeFrom((PoiSearchQueryWhat)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(PoiSearchQueryWhat other) {
      if (other == PoiSearchQueryWhat.getDefaultInstance()) return this;
      if (other.hasText()) {
        setText(other.getText());
      }
      if (!other.classification_.isEmpty()) {
        if (classification_.isEmpty()) {
          classification_ = other.classification_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureClassificationIsMutable();
          classification_.addAll(other.classification_);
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
            text_ = input.readBytes();
            break;
          }
          case 18: {
            ensureClassificationIsMutable();
            classification_.add(input.readBytes());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string text = 1;
    private java.lang.Object text_ = "";
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getText() {
      java.lang.Object ref = text_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        text_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      text_ = value;
      onChanged();
      return this;
    }
    
    // repeated string classification = 2;
    private com.google.protobuf.LazyStringList classification_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureClassificationIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        classification_ = new com.google.protobuf.LazyStringArrayList(classification_);
        bitField0_ |= 0x00000002;
       }
    }
    public java.util.List<String>
        getClassificationList() {
      return java.util.Collections.unmodifiableList(classification_);
    }
    public int getClassificationCount() {
      return classification_.size();
    }
    public String getClassification(int index) {
      return classification_.get(index);
    }
    
    // @@protoc_insertion_point(builder_scope:PoiSearchQueryWhat)
  }
  
  static {
    defaultInstance = new PoiSearchQueryWhat(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:PoiSearchQueryWhat)
}
