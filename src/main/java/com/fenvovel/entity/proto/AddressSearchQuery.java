package com.fenvovel.entity.proto;

public final class AddressSearchQuery extends
    com.google.protobuf.GeneratedMessage
    implements AddressSearchQueryOrBuilder {
  // Use AddressSearchQuery.newBuilder() to construct.
  private AddressSearchQuery(Builder builder) {
    super(builder);
  }
  private AddressSearchQuery(boolean noInit) {}
  
  private static final AddressSearchQuery defaultInstance;
  public static AddressSearchQuery getDefaultInstance() {
    return defaultInstance;
  }
  
  public AddressSearchQuery getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_AddressSearchQuery_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_AddressSearchQuery_fieldAccessorTable;
  }
  
  // repeated AddressLine line = 1;
  public static final int LINE_FIELD_NUMBER = 1;
  private java.util.List<AddressLine> line_;
  public java.util.List<AddressLine> getLineList() {
    return line_;
  }
  public java.util.List<? extends AddressLineOrBuilder> 
      getLineOrBuilderList() {
    return line_;
  }
  public int getLineCount() {
    return line_.size();
  }
  public AddressLine getLine(int index) {
    return line_.get(index);
  }
  public AddressLineOrBuilder getLineOrBuilder(
      int index) {
    return line_.get(index);
  }
  
  private void initFields() {
    line_ = java.util.Collections.emptyList();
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
    for (int i = 0; i < line_.size(); i++) {
      output.writeMessage(1, line_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < line_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, line_.get(i));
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
  public static Builder newBuilder(AddressSearchQuery prototype) {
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
     implements AddressSearchQueryOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_AddressSearchQuery_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_AddressSearchQuery_fieldAccessorTable;
    }
    
    // Construct using AddressSearchQuery.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getLineFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (lineBuilder_ == null) {
        line_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        lineBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AddressSearchQuery.getDescriptor();
    }
    
    public AddressSearchQuery getDefaultInstanceForType() {
      return AddressSearchQuery.getDefaultInstance();
    }
    
    public AddressSearchQuery build() {
      AddressSearchQuery result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public AddressSearchQuery buildPartial() {
      AddressSearchQuery result = new AddressSearchQuery(this);
      int from_bitField0_ = bitField0_;
      if (lineBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          line_ = java.util.Collections.unmodifiableList(line_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.line_ = line_;
      } else {
        result.line_ = lineBuilder_.build();
      }
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AddressSearchQuery) {
        return mergeFrom((AddressSearchQuery)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(AddressSearchQuery other) {
      if (other == AddressSearchQuery.getDefaultInstance()) return this;
      if (lineBuilder_ == null) {
        if (!other.line_.isEmpty()) {
          if (line_.isEmpty()) {
            line_ = other.line_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureLineIsMutable();
            line_.addAll(other.line_);
          }
          onChanged();
        }
      } else {
        if (!other.line_.isEmpty()) {
          if (lineBuilder_.isEmpty()) {
            lineBuilder_.dispose();
            lineBuilder_ = null;
            line_ = other.line_;
            bitField0_ = (bitField0_ & ~0x00000001);
            lineBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getLineFieldBuilder() : null;
          } else {
            lineBuilder_.addAllMessages(other.line_);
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
            AddressLine.Builder subBuilder = AddressLine.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addLine(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated AddressLine line = 1;
    private java.util.List<AddressLine> line_ =
      java.util.Collections.emptyList();
    private void ensureLineIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        line_ = new java.util.ArrayList<AddressLine>(line_);
        bitField0_ |= 0x00000001;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        AddressLine, AddressLine.Builder, AddressLineOrBuilder> lineBuilder_;
    
    public java.util.List<AddressLine> getLineList() {
      if (lineBuilder_ == null) {
        return java.util.Collections.unmodifiableList(line_);
      } else {
        return lineBuilder_.getMessageList();
      }
    }
    public int getLineCount() {
      if (lineBuilder_ == null) {
        return line_.size();
      } else {
        return lineBuilder_.getCount();
      }
    }
    public AddressLine getLine(int index) {
      if (lineBuilder_ == null) {
        return line_.get(index);
      } else {
        return lineBuilder_.getMessage(index);
      }
    }
    public Builder addLine(AddressLine value) {
      if (lineBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineIsMutable();
        line_.add(value);
        onChanged();
      } else {
        lineBuilder_.addMessage(value);
      }
      return this;
    }
    public AddressLineOrBuilder getLineOrBuilder(
        int index) {
      if (lineBuilder_ == null) {
        return line_.get(index);  } else {
        return lineBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends AddressLineOrBuilder> 
         getLineOrBuilderList() {
      if (lineBuilder_ != null) {
        return lineBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(line_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        AddressLine, AddressLine.Builder, AddressLineOrBuilder> 
        getLineFieldBuilder() {
      if (lineBuilder_ == null) {
        lineBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            AddressLine, AddressLine.Builder, AddressLineOrBuilder>(
                line_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        line_ = null;
      }
      return lineBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:AddressSearchQuery)
  }
  
  static {
    defaultInstance = new AddressSearchQuery(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:AddressSearchQuery)
}
