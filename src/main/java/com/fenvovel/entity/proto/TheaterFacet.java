package com.fenvovel.entity.proto;

public final class TheaterFacet extends
    com.google.protobuf.GeneratedMessage
    implements TheaterFacetOrBuilder {
  // Use TheaterFacet.newBuilder() to construct.
  private TheaterFacet(Builder builder) {
    super(builder);
  }
  private TheaterFacet(boolean noInit) {}
  
  private static final TheaterFacet defaultInstance;
  public static TheaterFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public TheaterFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_TheaterFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_TheaterFacet_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional int64 showDate = 1;
  public static final int SHOW_DATE_FIELD_NUMBER = 1;
  private long showDate_;
  public boolean hasShowDate() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getShowDate() {
    return showDate_;
  }
  
  // repeated Show show = 2;
  public static final int SHOW_FIELD_NUMBER = 2;
  private java.util.List<Show> show_;
  public java.util.List<Show> getShowList() {
    return show_;
  }
  public java.util.List<? extends ShowOrBuilder> 
      getShowOrBuilderList() {
    return show_;
  }
  public int getShowCount() {
    return show_.size();
  }
  public Show getShow(int index) {
    return show_.get(index);
  }
  public ShowOrBuilder getShowOrBuilder(
      int index) {
    return show_.get(index);
  }
  
  private void initFields() {
    showDate_ = 0L;
    show_ = java.util.Collections.emptyList();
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
      output.writeInt64(1, showDate_);
    }
    for (int i = 0; i < show_.size(); i++) {
      output.writeMessage(2, show_.get(i));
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
        .computeInt64Size(1, showDate_);
    }
    for (int i = 0; i < show_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, show_.get(i));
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
  
  public static TheaterFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static TheaterFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static TheaterFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static TheaterFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static TheaterFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static TheaterFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static TheaterFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static TheaterFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static TheaterFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static TheaterFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(TheaterFacet prototype) {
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
     implements TheaterFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_TheaterFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_TheaterFacet_fieldAccessorTable;
    }
    
    // Construct using TheaterFacet.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getShowFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      showDate_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      if (showBuilder_ == null) {
        show_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        showBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return TheaterFacet.getDescriptor();
    }
    
    public TheaterFacet getDefaultInstanceForType() {
      return TheaterFacet.getDefaultInstance();
    }
    
    public TheaterFacet build() {
      TheaterFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private TheaterFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      TheaterFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public TheaterFacet buildPartial() {
      TheaterFacet result = new TheaterFacet(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.showDate_ = showDate_;
      if (showBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          show_ = java.util.Collections.unmodifiableList(show_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.show_ = show_;
      } else {
        result.show_ = showBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof TheaterFacet) {
        return mergeFrom((TheaterFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(TheaterFacet other) {
      if (other == TheaterFacet.getDefaultInstance()) return this;
      if (other.hasShowDate()) {
        setShowDate(other.getShowDate());
      }
      if (showBuilder_ == null) {
        if (!other.show_.isEmpty()) {
          if (show_.isEmpty()) {
            show_ = other.show_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureShowIsMutable();
            show_.addAll(other.show_);
          }
          onChanged();
        }
      } else {
        if (!other.show_.isEmpty()) {
          if (showBuilder_.isEmpty()) {
            showBuilder_.dispose();
            showBuilder_ = null;
            show_ = other.show_;
            bitField0_ = (bitField0_ & ~0x00000002);
            showBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getShowFieldBuilder() : null;
          } else {
            showBuilder_.addAllMessages(other.show_);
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
            showDate_ = input.readInt64();
            break;
          }
          case 18: {
            Show.Builder subBuilder = Show.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addShow(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional int64 showDate = 1;
    private long showDate_ = 0L;
    public boolean hasShowDate() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getShowDate() {
      return showDate_;
    }
    public Builder setShowDate(long value) {
      bitField0_ |= 0x00000001;
      showDate_ = value;
      onChanged();
      return this;
    }
    public Builder clearShowDate() {
      bitField0_ = (bitField0_ & ~0x00000001);
      showDate_ = 0L;
      onChanged();
      return this;
    }
    
    // repeated Show show = 2;
    private java.util.List<Show> show_ =
      java.util.Collections.emptyList();
    private void ensureShowIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        show_ = new java.util.ArrayList<Show>(show_);
        bitField0_ |= 0x00000002;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        Show, Show.Builder, ShowOrBuilder> showBuilder_;
    
    public java.util.List<Show> getShowList() {
      if (showBuilder_ == null) {
        return java.util.Collections.unmodifiableList(show_);
      } else {
        return showBuilder_.getMessageList();
      }
    }
    public int getShowCount() {
      if (showBuilder_ == null) {
        return show_.size();
      } else {
        return showBuilder_.getCount();
      }
    }
    public Show getShow(int index) {
      if (showBuilder_ == null) {
        return show_.get(index);
      } else {
        return showBuilder_.getMessage(index);
      }
    }
    public Builder setShow(
        int index, Show value) {
      if (showBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShowIsMutable();
        show_.set(index, value);
        onChanged();
      } else {
        showBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setShow(
        int index, Show.Builder builderForValue) {
      if (showBuilder_ == null) {
        ensureShowIsMutable();
        show_.set(index, builderForValue.build());
        onChanged();
      } else {
        showBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addShow(Show value) {
      if (showBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShowIsMutable();
        show_.add(value);
        onChanged();
      } else {
        showBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addShow(
        int index, Show value) {
      if (showBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShowIsMutable();
        show_.add(index, value);
        onChanged();
      } else {
        showBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addShow(
        Show.Builder builderForValue) {
      if (showBuilder_ == null) {
        ensureShowIsMutable();
        show_.add(builderForValue.build());
        onChanged();
      } else {
        showBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addShow(
        int index, Show.Builder builderForValue) {
      if (showBuilder_ == null) {
        ensureShowIsMutable();
        show_.add(index, builderForValue.build());
        onChanged();
      } else {
        showBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllShow(
        java.lang.Iterable<? extends Show> values) {
      if (showBuilder_ == null) {
        ensureShowIsMutable();
        super.addAll(values, show_);
        onChanged();
      } else {
        showBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearShow() {
      if (showBuilder_ == null) {
        show_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        showBuilder_.clear();
      }
      return this;
    }
    public Builder removeShow(int index) {
      if (showBuilder_ == null) {
        ensureShowIsMutable();
        show_.remove(index);
        onChanged();
      } else {
        showBuilder_.remove(index);
      }
      return this;
    }
    public Show.Builder getShowBuilder(
        int index) {
      return getShowFieldBuilder().getBuilder(index);
    }
    public ShowOrBuilder getShowOrBuilder(
        int index) {
      if (showBuilder_ == null) {
        return show_.get(index);  } else {
        return showBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends ShowOrBuilder> 
         getShowOrBuilderList() {
      if (showBuilder_ != null) {
        return showBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(show_);
      }
    }
    public Show.Builder addShowBuilder() {
      return getShowFieldBuilder().addBuilder(
          Show.getDefaultInstance());
    }
    public Show.Builder addShowBuilder(
        int index) {
      return getShowFieldBuilder().addBuilder(
          index, Show.getDefaultInstance());
    }
    public java.util.List<Show.Builder> 
         getShowBuilderList() {
      return getShowFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        Show, Show.Builder, ShowOrBuilder> 
        getShowFieldBuilder() {
      if (showBuilder_ == null) {
        showBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            Show, Show.Builder, ShowOrBuilder>(
                show_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        show_ = null;
      }
      return showBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:TheaterFacet)
  }
  
  static {
    defaultInstance = new TheaterFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:TheaterFacet)
}
