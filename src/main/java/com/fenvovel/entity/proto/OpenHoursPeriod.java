package com.fenvovel.entity.proto;

public final class OpenHoursPeriod extends
    com.google.protobuf.GeneratedMessage
    implements OpenHoursPeriodOrBuilder {
  // Use OpenHoursPeriod.newBuilder() to construct.
  private OpenHoursPeriod(Builder builder) {
    super(builder);
  }
  private OpenHoursPeriod(boolean noInit) {}
  
  private static final OpenHoursPeriod defaultInstance;
  public static OpenHoursPeriod getDefaultInstance() {
    return defaultInstance;
  }
  
  public OpenHoursPeriod getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional int32 day = 1;
  public static final int DAY_FIELD_NUMBER = 1;
  private int day_;
  public boolean hasDay() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getDay() {
    return day_;
  }
  
  // repeated OpenHourDuration open = 2;
  public static final int OPEN_FIELD_NUMBER = 2;
  private java.util.List<OpenHourDuration> open_;
  public java.util.List<OpenHourDuration> getOpenList() {
    return open_;
  }
  public java.util.List<? extends OpenHourDurationOrBuilder> 
      getOpenOrBuilderList() {
    return open_;
  }
  public int getOpenCount() {
    return open_.size();
  }
  public OpenHourDuration getOpen(int index) {
    return open_.get(index);
  }
  public OpenHourDurationOrBuilder getOpenOrBuilder(
      int index) {
    return open_.get(index);
  }
  
  private void initFields() {
    day_ = 0;
    open_ = java.util.Collections.emptyList();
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
      output.writeInt32(1, day_);
    }
    for (int i = 0; i < open_.size(); i++) {
      output.writeMessage(2, open_.get(i));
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
        .computeInt32Size(1, day_);
    }
    for (int i = 0; i < open_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, open_.get(i));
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
  public static Builder newBuilder(OpenHoursPeriod prototype) {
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
     implements OpenHoursPeriodOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_fieldAccessorTable;
    }
    
    // Construct using OpenHoursPeriod.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getOpenFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      day_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      if (openBuilder_ == null) {
        open_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        openBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return OpenHoursPeriod.getDescriptor();
    }
    
    public OpenHoursPeriod getDefaultInstanceForType() {
      return OpenHoursPeriod.getDefaultInstance();
    }
    
    public OpenHoursPeriod build() {
      OpenHoursPeriod result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public OpenHoursPeriod buildPartial() {
      OpenHoursPeriod result = new OpenHoursPeriod(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.day_ = day_;
      if (openBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          open_ = java.util.Collections.unmodifiableList(open_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.open_ = open_;
      } else {
        result.open_ = openBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof OpenHoursPeriod) {
        return mergeFrom((OpenHoursPeriod)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(OpenHoursPeriod other) {
      if (other == OpenHoursPeriod.getDefaultInstance()) return this;
      if (other.hasDay()) {
        setDay(other.getDay());
      }
      if (openBuilder_ == null) {
        if (!other.open_.isEmpty()) {
          if (open_.isEmpty()) {
            open_ = other.open_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureOpenIsMutable();
            open_.addAll(other.open_);
          }
          onChanged();
        }
      } else {
        if (!other.open_.isEmpty()) {
          if (openBuilder_.isEmpty()) {
            openBuilder_.dispose();
            openBuilder_ = null;
            open_ = other.open_;
            bitField0_ = (bitField0_ & ~0x00000002);
            openBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getOpenFieldBuilder() : null;
          } else {
            openBuilder_.addAllMessages(other.open_);
          }
        }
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
            bitField0_ |= 0x00000001;
            day_ = input.readInt32();
            break;
          }
          case 18: {
            OpenHourDuration.Builder subBuilder = OpenHourDuration.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addOpen(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional int32 day = 1;
    private int day_ = 0;
    public boolean hasDay() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getDay() {
      return day_;
    }
    public Builder setDay(int value) {
      bitField0_ |= 0x00000001;
      day_ = value;
      onChanged();
      return this;
    }
    
    // repeated OpenHourDuration open = 2;
    private java.util.List<OpenHourDuration> open_ =
      java.util.Collections.emptyList();
    private void ensureOpenIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        open_ = new java.util.ArrayList<OpenHourDuration>(open_);
        bitField0_ |= 0x00000002;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        OpenHourDuration, OpenHourDuration.Builder, OpenHourDurationOrBuilder> openBuilder_;
    
    public java.util.List<OpenHourDuration> getOpenList() {
      if (openBuilder_ == null) {
        return java.util.Collections.unmodifiableList(open_);
      } else {
        return openBuilder_.getMessageList();
      }
    }
    public int getOpenCount() {
      if (openBuilder_ == null) {
        return open_.size();
      } else {
        return openBuilder_.getCount();
      }
    }
    public OpenHourDuration getOpen(int index) {
      if (openBuilder_ == null) {
        return open_.get(index);
      } else {
        return openBuilder_.getMessage(index);
      }
    }
    public Builder addOpen(OpenHourDuration value) {
      if (openBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOpenIsMutable();
        open_.add(value);
        onChanged();
      } else {
        openBuilder_.addMessage(value);
      }
      return this;
    }
    public OpenHourDurationOrBuilder getOpenOrBuilder(
        int index) {
      if (openBuilder_ == null) {
        return open_.get(index);  } else {
        return openBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends OpenHourDurationOrBuilder> 
         getOpenOrBuilderList() {
      if (openBuilder_ != null) {
        return openBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(open_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        OpenHourDuration, OpenHourDuration.Builder, OpenHourDurationOrBuilder> 
        getOpenFieldBuilder() {
      if (openBuilder_ == null) {
        openBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            OpenHourDuration, OpenHourDuration.Builder, OpenHourDurationOrBuilder>(
                open_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        open_ = null;
      }
      return openBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:OpenHoursPeriod)
  }
  
  static {
    defaultInstance = new OpenHoursPeriod(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:OpenHoursPeriod)
}
