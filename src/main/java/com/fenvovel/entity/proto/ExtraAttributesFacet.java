package com.fenvovel.entity.proto;

public final class ExtraAttributesFacet extends
    com.google.protobuf.GeneratedMessage
    implements ExtraAttributesFacetOrBuilder {
  // Use ExtraAttributesFacet.newBuilder() to construct.
  private ExtraAttributesFacet(Builder builder) {
    super(builder);
  }
  private ExtraAttributesFacet(boolean noInit) {}
  
  private static final ExtraAttributesFacet defaultInstance;
  public static ExtraAttributesFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public ExtraAttributesFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ExtraAttributesFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ExtraAttributesFacet_fieldAccessorTable;
  }
  
  // repeated KeyValue attribute = 1;
  public static final int ATTRIBUTE_FIELD_NUMBER = 1;
  private java.util.List<KeyValue> attribute_;
  public java.util.List<KeyValue> getAttributeList() {
    return attribute_;
  }
  public java.util.List<? extends KeyValueOrBuilder> 
      getAttributeOrBuilderList() {
    return attribute_;
  }
  public int getAttributeCount() {
    return attribute_.size();
  }
  public KeyValue getAttribute(int index) {
    return attribute_.get(index);
  }
  public KeyValueOrBuilder getAttributeOrBuilder(
      int index) {
    return attribute_.get(index);
  }
  
  private void initFields() {
    attribute_ = java.util.Collections.emptyList();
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
    for (int i = 0; i < attribute_.size(); i++) {
      output.writeMessage(1, attribute_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < attribute_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, attribute_.get(i));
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
  
  public static ExtraAttributesFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static ExtraAttributesFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ExtraAttributesFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static ExtraAttributesFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static ExtraAttributesFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ExtraAttributesFacet prototype) {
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
     implements ExtraAttributesFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ExtraAttributesFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_ExtraAttributesFacet_fieldAccessorTable;
    }
    
    // Construct using ExtraAttributesFacet.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getAttributeFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (attributeBuilder_ == null) {
        attribute_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        attributeBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ExtraAttributesFacet.getDescriptor();
    }
    
    public ExtraAttributesFacet getDefaultInstanceForType() {
      return ExtraAttributesFacet.getDefaultInstance();
    }
    
    public ExtraAttributesFacet build() {
      ExtraAttributesFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private ExtraAttributesFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      ExtraAttributesFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public ExtraAttributesFacet buildPartial() {
      ExtraAttributesFacet result = new ExtraAttributesFacet(this);
      int from_bitField0_ = bitField0_;
      if (attributeBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          attribute_ = java.util.Collections.unmodifiableList(attribute_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.attribute_ = attribute_;
      } else {
        result.attribute_ = attributeBuilder_.build();
      }
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ExtraAttributesFacet) {
        return mergeFrom((ExtraAttributesFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ExtraAttributesFacet other) {
      if (other == ExtraAttributesFacet.getDefaultInstance()) return this;
      if (attributeBuilder_ == null) {
        if (!other.attribute_.isEmpty()) {
          if (attribute_.isEmpty()) {
            attribute_ = other.attribute_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureAttributeIsMutable();
            attribute_.addAll(other.attribute_);
          }
          onChanged();
        }
      } else {
        if (!other.attribute_.isEmpty()) {
          if (attributeBuilder_.isEmpty()) {
            attributeBuilder_.dispose();
            attributeBuilder_ = null;
            attribute_ = other.attribute_;
            bitField0_ = (bitField0_ & ~0x00000001);
            attributeBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getAttributeFieldBuilder() : null;
          } else {
            attributeBuilder_.addAllMessages(other.attribute_);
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
          case 10: {
            KeyValue.Builder subBuilder = KeyValue.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addAttribute(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated KeyValue attribute = 1;
    private java.util.List<KeyValue> attribute_ =
      java.util.Collections.emptyList();
    private void ensureAttributeIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        attribute_ = new java.util.ArrayList<KeyValue>(attribute_);
        bitField0_ |= 0x00000001;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        KeyValue, KeyValue.Builder, KeyValueOrBuilder> attributeBuilder_;
    
    public java.util.List<KeyValue> getAttributeList() {
      if (attributeBuilder_ == null) {
        return java.util.Collections.unmodifiableList(attribute_);
      } else {
        return attributeBuilder_.getMessageList();
      }
    }
    public int getAttributeCount() {
      if (attributeBuilder_ == null) {
        return attribute_.size();
      } else {
        return attributeBuilder_.getCount();
      }
    }
    public KeyValue getAttribute(int index) {
      if (attributeBuilder_ == null) {
        return attribute_.get(index);
      } else {
        return attributeBuilder_.getMessage(index);
      }
    }
    public Builder setAttribute(
        int index, KeyValue value) {
      if (attributeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAttributeIsMutable();
        attribute_.set(index, value);
        onChanged();
      } else {
        attributeBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setAttribute(
        int index, KeyValue.Builder builderForValue) {
      if (attributeBuilder_ == null) {
        ensureAttributeIsMutable();
        attribute_.set(index, builderForValue.build());
        onChanged();
      } else {
        attributeBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAttribute(KeyValue value) {
      if (attributeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAttributeIsMutable();
        attribute_.add(value);
        onChanged();
      } else {
        attributeBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addAttribute(
        int index, KeyValue value) {
      if (attributeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAttributeIsMutable();
        attribute_.add(index, value);
        onChanged();
      } else {
        attributeBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addAttribute(
        KeyValue.Builder builderForValue) {
      if (attributeBuilder_ == null) {
        ensureAttributeIsMutable();
        attribute_.add(builderForValue.build());
        onChanged();
      } else {
        attributeBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addAttribute(
        int index, KeyValue.Builder builderForValue) {
      if (attributeBuilder_ == null) {
        ensureAttributeIsMutable();
        attribute_.add(index, builderForValue.build());
        onChanged();
      } else {
        attributeBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllAttribute(
        java.lang.Iterable<? extends KeyValue> values) {
      if (attributeBuilder_ == null) {
        ensureAttributeIsMutable();
        super.addAll(values, attribute_);
        onChanged();
      } else {
        attributeBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearAttribute() {
      if (attributeBuilder_ == null) {
        attribute_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        attributeBuilder_.clear();
      }
      return this;
    }
    public Builder removeAttribute(int index) {
      if (attributeBuilder_ == null) {
        ensureAttributeIsMutable();
        attribute_.remove(index);
        onChanged();
      } else {
        attributeBuilder_.remove(index);
      }
      return this;
    }
    public KeyValue.Builder getAttributeBuilder(
        int index) {
      return getAttributeFieldBuilder().getBuilder(index);
    }
    public KeyValueOrBuilder getAttributeOrBuilder(
        int index) {
      if (attributeBuilder_ == null) {
        return attribute_.get(index);  } else {
        return attributeBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends KeyValueOrBuilder> 
         getAttributeOrBuilderList() {
      if (attributeBuilder_ != null) {
        return attributeBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(attribute_);
      }
    }
    public KeyValue.Builder addAttributeBuilder() {
      return getAttributeFieldBuilder().addBuilder(
          KeyValue.getDefaultInstance());
    }
    public KeyValue.Builder addAttributeBuilder(
        int index) {
      return getAttributeFieldBuilder().addBuilder(
          index, KeyValue.getDefaultInstance());
    }
    public java.util.List<KeyValue.Builder> 
         getAttributeBuilderList() {
      return getAttributeFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        KeyValue, KeyValue.Builder, KeyValueOrBuilder> 
        getAttributeFieldBuilder() {
      if (attributeBuilder_ == null) {
        attributeBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            KeyValue, KeyValue.Builder, KeyValueOrBuilder>(
                attribute_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        attribute_ = null;
      }
      return attributeBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:ExtraAttributesFacet)
  }
  
  static {
    defaultInstance = new ExtraAttributesFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ExtraAttributesFacet)
}
