package com.fenvovel.entity.proto;

public final class OpenHoursFacet extends
    com.google.protobuf.GeneratedMessage
    implements OpenHoursFacetOrBuilder {
  // Use OpenHoursFacet.newBuilder() to construct.
  private OpenHoursFacet(Builder builder) {
    super(builder);
  }
  private OpenHoursFacet(boolean noInit) {}
  
  private static final OpenHoursFacet defaultInstance;
  public static OpenHoursFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public OpenHoursFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursFacet_fieldAccessorTable;
  }
  
  private int bitField0_;
  // repeated OpenHoursPeriod period = 1;
  public static final int PERIOD_FIELD_NUMBER = 1;
  private java.util.List<OpenHoursPeriod> period_;
  public java.util.List<OpenHoursPeriod> getPeriodList() {
    return period_;
  }
  public java.util.List<? extends OpenHoursPeriodOrBuilder> 
      getPeriodOrBuilderList() {
    return period_;
  }
  public int getPeriodCount() {
    return period_.size();
  }
  public OpenHoursPeriod getPeriod(int index) {
    return period_.get(index);
  }
  public OpenHoursPeriodOrBuilder getPeriodOrBuilder(
      int index) {
    return period_.get(index);
  }
  
  // optional bool openNow = 2;
  public static final int OPEN_NOW_FIELD_NUMBER = 2;
  private boolean openNow_;
  public boolean hasOpenNow() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public boolean getOpenNow() {
    return openNow_;
  }
  
  private void initFields() {
    period_ = java.util.Collections.emptyList();
    openNow_ = false;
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
    for (int i = 0; i < period_.size(); i++) {
      output.writeMessage(1, period_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBool(2, openNow_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < period_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, period_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(2, openNow_);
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
  
  public static OpenHoursFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static OpenHoursFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static OpenHoursFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static OpenHoursFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static OpenHoursFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static OpenHoursFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static OpenHoursFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static OpenHoursFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static OpenHoursFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static OpenHoursFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(OpenHoursFacet prototype) {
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
     implements OpenHoursFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_OpenHoursFacet_fieldAccessorTable;
    }
    
    // Construct using OpenHoursFacet.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPeriodFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (periodBuilder_ == null) {
        period_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        periodBuilder_.clear();
      }
      openNow_ = false;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return OpenHoursFacet.getDescriptor();
    }
    
    public OpenHoursFacet getDefaultInstanceForType() {
      return OpenHoursFacet.getDefaultInstance();
    }
    
    public OpenHoursFacet build() {
      OpenHoursFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private OpenHoursFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      OpenHoursFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public OpenHoursFacet buildPartial() {
      OpenHoursFacet result = new OpenHoursFacet(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (periodBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          period_ = java.util.Collections.unmodifiableList(period_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.period_ = period_;
      } else {
        result.period_ = periodBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000001;
      }
      result.openNow_ = openNow_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof OpenHoursFacet) {
        return mergeFrom((OpenHoursFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(OpenHoursFacet other) {
      if (other == OpenHoursFacet.getDefaultInstance()) return this;
      if (periodBuilder_ == null) {
        if (!other.period_.isEmpty()) {
          if (period_.isEmpty()) {
            period_ = other.period_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePeriodIsMutable();
            period_.addAll(other.period_);
          }
          onChanged();
        }
      } else {
        if (!other.period_.isEmpty()) {
          if (periodBuilder_.isEmpty()) {
            periodBuilder_.dispose();
            periodBuilder_ = null;
            period_ = other.period_;
            bitField0_ = (bitField0_ & ~0x00000001);
            periodBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPeriodFieldBuilder() : null;
          } else {
            periodBuilder_.addAllMessages(other.period_);
          }
        }
      }
      if (other.hasOpenNow()) {
        setOpenNow(other.getOpenNow());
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
            OpenHoursPeriod.Builder subBuilder = OpenHoursPeriod.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addPeriod(subBuilder.buildPartial());
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            openNow_ = input.readBool();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated OpenHoursPeriod period = 1;
    private java.util.List<OpenHoursPeriod> period_ =
      java.util.Collections.emptyList();
    private void ensurePeriodIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        period_ = new java.util.ArrayList<OpenHoursPeriod>(period_);
        bitField0_ |= 0x00000001;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        OpenHoursPeriod, OpenHoursPeriod.Builder, OpenHoursPeriodOrBuilder> periodBuilder_;
    
    public java.util.List<OpenHoursPeriod> getPeriodList() {
      if (periodBuilder_ == null) {
        return java.util.Collections.unmodifiableList(period_);
      } else {
        return periodBuilder_.getMessageList();
      }
    }
    public int getPeriodCount() {
      if (periodBuilder_ == null) {
        return period_.size();
      } else {
        return periodBuilder_.getCount();
      }
    }
    public OpenHoursPeriod getPeriod(int index) {
      if (periodBuilder_ == null) {
        return period_.get(index);
      } else {
        return periodBuilder_.getMessage(index);
      }
    }
    public Builder setPeriod(
        int index, OpenHoursPeriod value) {
      if (periodBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePeriodIsMutable();
        period_.set(index, value);
        onChanged();
      } else {
        periodBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setPeriod(
        int index, OpenHoursPeriod.Builder builderForValue) {
      if (periodBuilder_ == null) {
        ensurePeriodIsMutable();
        period_.set(index, builderForValue.build());
        onChanged();
      } else {
        periodBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addPeriod(OpenHoursPeriod value) {
      if (periodBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePeriodIsMutable();
        period_.add(value);
        onChanged();
      } else {
        periodBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addPeriod(
        int index, OpenHoursPeriod value) {
      if (periodBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePeriodIsMutable();
        period_.add(index, value);
        onChanged();
      } else {
        periodBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addPeriod(
        OpenHoursPeriod.Builder builderForValue) {
      if (periodBuilder_ == null) {
        ensurePeriodIsMutable();
        period_.add(builderForValue.build());
        onChanged();
      } else {
        periodBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addPeriod(
        int index, OpenHoursPeriod.Builder builderForValue) {
      if (periodBuilder_ == null) {
        ensurePeriodIsMutable();
        period_.add(index, builderForValue.build());
        onChanged();
      } else {
        periodBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllPeriod(
        java.lang.Iterable<? extends OpenHoursPeriod> values) {
      if (periodBuilder_ == null) {
        ensurePeriodIsMutable();
        super.addAll(values, period_);
        onChanged();
      } else {
        periodBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearPeriod() {
      if (periodBuilder_ == null) {
        period_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        periodBuilder_.clear();
      }
      return this;
    }
    public Builder removePeriod(int index) {
      if (periodBuilder_ == null) {
        ensurePeriodIsMutable();
        period_.remove(index);
        onChanged();
      } else {
        periodBuilder_.remove(index);
      }
      return this;
    }
    public OpenHoursPeriod.Builder getPeriodBuilder(
        int index) {
      return getPeriodFieldBuilder().getBuilder(index);
    }
    public OpenHoursPeriodOrBuilder getPeriodOrBuilder(
        int index) {
      if (periodBuilder_ == null) {
        return period_.get(index);  } else {
        return periodBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends OpenHoursPeriodOrBuilder> 
         getPeriodOrBuilderList() {
      if (periodBuilder_ != null) {
        return periodBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(period_);
      }
    }
    public OpenHoursPeriod.Builder addPeriodBuilder() {
      return getPeriodFieldBuilder().addBuilder(
          OpenHoursPeriod.getDefaultInstance());
    }
    public OpenHoursPeriod.Builder addPeriodBuilder(
        int index) {
      return getPeriodFieldBuilder().addBuilder(
          index, OpenHoursPeriod.getDefaultInstance());
    }
    public java.util.List<OpenHoursPeriod.Builder> 
         getPeriodBuilderList() {
      return getPeriodFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        OpenHoursPeriod, OpenHoursPeriod.Builder, OpenHoursPeriodOrBuilder> 
        getPeriodFieldBuilder() {
      if (periodBuilder_ == null) {
        periodBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            OpenHoursPeriod, OpenHoursPeriod.Builder, OpenHoursPeriodOrBuilder>(
                period_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        period_ = null;
      }
      return periodBuilder_;
    }
    
    // optional bool openNow = 2;
    private boolean openNow_ = false;
    public boolean hasOpenNow() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getOpenNow() {
      return openNow_;
    }
    public Builder setOpenNow(boolean value) {
      bitField0_ |= 0x00000002;
      openNow_ = value;
      onChanged();
      return this;
    }
    public Builder clearOpenNow() {
      bitField0_ = (bitField0_ & ~0x00000002);
      openNow_ = false;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:OpenHoursFacet)
  }
  
  static {
    defaultInstance = new OpenHoursFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:OpenHoursFacet)
}
