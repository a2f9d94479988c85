package com.fenvovel.entity.proto;

public final class OpenHourDuration extends
    com.google.protobuf.GeneratedMessage
    implements OpenHourDurationOrBuilder {
  // Use OpenHourDuration.newBuilder() to construct.
  private OpenHourDuration(Builder builder) {
    super(builder);
  }
  private OpenHourDuration(boolean noInit) {}
  
  private static final OpenHourDuration defaultInstance;
  public static OpenHourDuration getDefaultInstance() {
    return defaultInstance;
  }
  
  public OpenHourDuration getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHourDuration_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHourDuration_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string from = 1;
  public static final int FROM_FIELD_NUMBER = 1;
  private java.lang.Object from_;
  public boolean hasFrom() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getFrom() {
    java.lang.Object ref = from_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        from_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getFromBytes() {
    java.lang.Object ref = from_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      from_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string to = 2;
  public static final int TO_FIELD_NUMBER = 2;
  private java.lang.Object to_;
  public boolean hasTo() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getTo() {
    java.lang.Object ref = to_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        to_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getToBytes() {
    java.lang.Object ref = to_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      to_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional bool endsNextDay = 3;
  public static final int ENDS_NEXT_DAY_FIELD_NUMBER = 3;
  private boolean endsNextDay_;
  public boolean hasEndsNextDay() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public boolean getEndsNextDay() {
    return endsNextDay_;
  }
  
  private void initFields() {
    from_ = "";
    to_ = "";
    endsNextDay_ = false;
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
      output.writeBytes(1, getFromBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getToBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBool(3, endsNextDay_);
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
        .computeBytesSize(1, getFromBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getToBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, endsNextDay_);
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
  public static Builder newBuilder(OpenHourDuration prototype) {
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
     implements OpenHourDurationOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHourDuration_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHourDuration_fieldAccessorTable;
    }
    
    // Construct using OpenHourDuration.newBuilder()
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
      from_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      to_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      endsNextDay_ = false;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return OpenHourDuration.getDescriptor();
    }
    
    public OpenHourDuration getDefaultInstanceForType() {
      return OpenHourDuration.getDefaultInstance();
    }
    
    public OpenHourDuration build() {
      OpenHourDuration result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public OpenHourDuration buildPartial() {
      OpenHourDuration result = new OpenHourDuration(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.from_ = from_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.to_ = to_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.endsNextDay_ = endsNextDay_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof OpenHourDuration) {
        return mergeFrom((OpenHourDuration)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(OpenHourDuration other) {
      if (other == OpenHourDuration.getDefaultInstance()) return this;
      if (other.hasFrom()) {
        setFrom(other.getFrom());
      }
      if (other.hasTo()) {
        setTo(other.getTo());
      }
      if (other.hasEndsNextDay()) {
        setEndsNextDay(other.getEndsNextDay());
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
            from_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            to_ = input.readBytes();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            endsNextDay_ = input.readBool();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string from = 1;
    private java.lang.Object from_ = "";
    public boolean hasFrom() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getFrom() {
      java.lang.Object ref = from_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        from_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setFrom(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      from_ = value;
      onChanged();
      return this;
    }
    
    // optional string to = 2;
    private java.lang.Object to_ = "";
    public boolean hasTo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getTo() {
      java.lang.Object ref = to_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        to_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setTo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      to_ = value;
      onChanged();
      return this;
    }
    
    // optional bool endsNextDay = 3;
    private boolean endsNextDay_ = false;
    public boolean hasEndsNextDay() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getEndsNextDay() {
      return endsNextDay_;
    }
    public Builder setEndsNextDay(boolean value) {
      bitField0_ |= 0x00000004;
      endsNextDay_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:OpenHourDuration)
  }
  
  static {
    defaultInstance = new OpenHourDuration(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:OpenHourDuration)
}
