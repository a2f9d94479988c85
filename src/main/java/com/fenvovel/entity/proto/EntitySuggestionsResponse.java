package com.fenvovel.entity.proto;

public final class EntitySuggestionsResponse extends
    com.google.protobuf.GeneratedMessage
    implements EntitySuggestionsResponseOrBuilder {
  // Use EntitySuggestionsResponse.newBuilder() to construct.
  private EntitySuggestionsResponse(Builder builder) {
    super(builder);
  }
  private EntitySuggestionsResponse(boolean noInit) {}
  
  private static final EntitySuggestionsResponse defaultInstance;
  public static EntitySuggestionsResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySuggestionsResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional com.fenvovel.proto.services.ServiceStatus status = 1;
  public static final int STATUS_FIELD_NUMBER = 1;
  private com.fenvovel.proto.services.ServiceStatus status_;
  public boolean hasStatus() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public com.fenvovel.proto.services.ServiceStatus getStatus() {
    return status_;
  }
  public com.fenvovel.proto.services.ServiceStatusOrBuilder getStatusOrBuilder() {
    return status_;
  }
  
  // repeated EntitySuggestionsResult result = 2;
  public static final int RESULT_FIELD_NUMBER = 2;
  private java.util.List<EntitySuggestionsResult> result_;
  public java.util.List<EntitySuggestionsResult> getResultList() {
    return result_;
  }
  public java.util.List<? extends EntitySuggestionsResultOrBuilder> 
      getResultOrBuilderList() {
    return result_;
  }
  public int getResultCount() {
    return result_.size();
  }
  public EntitySuggestionsResult getResult(int index) {
    return result_.get(index);
  }
  public EntitySuggestionsResultOrBuilder getResultOrBuilder(
      int index) {
    return result_.get(index);
  }
  
  private void initFields() {
    status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    result_ = java.util.Collections.emptyList();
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
      output.writeMessage(1, status_);
    }
    for (int i = 0; i < result_.size(); i++) {
      output.writeMessage(2, result_.get(i));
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
        .computeMessageSize(1, status_);
    }
    for (int i = 0; i < result_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, result_.get(i));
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
  
  public static EntitySuggestionsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(EntitySuggestionsResponse prototype) {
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
     implements EntitySuggestionsResponseOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_fieldAccessorTable;
    }
    
    // Construct using EntitySuggestionsResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getStatusFieldBuilder();
        getResultFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (statusBuilder_ == null) {
        status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
      } else {
        statusBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (resultBuilder_ == null) {
        result_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        resultBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySuggestionsResponse.getDescriptor();
    }
    
    public EntitySuggestionsResponse getDefaultInstanceForType() {
      return EntitySuggestionsResponse.getDefaultInstance();
    }
    
    public EntitySuggestionsResponse build() {
      EntitySuggestionsResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private EntitySuggestionsResponse buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      EntitySuggestionsResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public EntitySuggestionsResponse buildPartial() {
      EntitySuggestionsResponse result = new EntitySuggestionsResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (statusBuilder_ == null) {
        result.status_ = status_;
      } else {
        result.status_ = statusBuilder_.build();
      }
      if (resultBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          result_ = java.util.Collections.unmodifiableList(result_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.result_ = result_;
      } else {
        result.result_ = resultBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySuggestionsResponse) {
        return mergeFrom((EntitySuggestionsResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySuggestionsResponse other) {
      if (other == EntitySuggestionsResponse.getDefaultInstance()) return this;
      if (other.hasStatus()) {
        mergeStatus(other.getStatus());
      }
      if (resultBuilder_ == null) {
        if (!other.result_.isEmpty()) {
          if (result_.isEmpty()) {
            result_ = other.result_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureResultIsMutable();
            result_.addAll(other.result_);
          }
          onChanged();
        }
      } else {
        if (!other.result_.isEmpty()) {
          if (resultBuilder_.isEmpty()) {
            resultBuilder_.dispose();
            resultBuilder_ = null;
            result_ = other.result_;
            bitField0_ = (bitField0_ & ~0x00000002);
            resultBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getResultFieldBuilder() : null;
          } else {
            resultBuilder_.addAllMessages(other.result_);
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
            com.fenvovel.proto.services.ServiceStatus.Builder subBuilder = com.fenvovel.proto.services.ServiceStatus.newBuilder();
            if (hasStatus()) {
              subBuilder.mergeFrom(getStatus());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setStatus(subBuilder.buildPartial());
            break;
          }
          case 18: {
            EntitySuggestionsResult.Builder subBuilder = EntitySuggestionsResult.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addResult(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional com.fenvovel.proto.services.ServiceStatus status = 1;
    private com.fenvovel.proto.services.ServiceStatus status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder> statusBuilder_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.fenvovel.proto.services.ServiceStatus getStatus() {
      if (statusBuilder_ == null) {
        return status_;
      } else {
        return statusBuilder_.getMessage();
      }
    }
    public Builder setStatus(com.fenvovel.proto.services.ServiceStatus value) {
      if (statusBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        status_ = value;
        onChanged();
      } else {
        statusBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeStatus(com.fenvovel.proto.services.ServiceStatus value) {
      if (statusBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            status_ != com.fenvovel.proto.services.ServiceStatus.getDefaultInstance()) {
          status_ =
            com.fenvovel.proto.services.ServiceStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
          status_ = value;
        }
        onChanged();
      } else {
        statusBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public com.fenvovel.proto.services.ServiceStatusOrBuilder getStatusOrBuilder() {
      if (statusBuilder_ != null) {
        return statusBuilder_.getMessageOrBuilder();
      } else {
        return status_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder> 
        getStatusFieldBuilder() {
      if (statusBuilder_ == null) {
        statusBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder>(
                status_,
                getParentForChildren(),
                isClean());
        status_ = null;
      }
      return statusBuilder_;
    }
    
    // repeated EntitySuggestionsResult result = 2;
    private java.util.List<EntitySuggestionsResult> result_ =
      java.util.Collections.emptyList();
    private void ensureResultIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        result_ = new java.util.ArrayList<EntitySuggestionsResult>(result_);
        bitField0_ |= 0x00000002;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        EntitySuggestionsResult, EntitySuggestionsResult.Builder, EntitySuggestionsResultOrBuilder> resultBuilder_;
    
    public java.util.List<EntitySuggestionsResult> getResultList() {
      if (resultBuilder_ == null) {
        return java.util.Collections.unmodifiableList(result_);
      } else {
        return resultBuilder_.getMessageList();
      }
    }
    public int getResultCount() {
      if (resultBuilder_ == null) {
        return result_.size();
      } else {
        return resultBuilder_.getCount();
      }
    }
    public EntitySuggestionsResult getResult(int index) {
      if (resultBuilder_ == null) {
        return result_.get(index);
      } else {
        return resultBuilder_.getMessage(index);
      }
    }
    public Builder addResult(EntitySuggestionsResult value) {
      if (resultBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureResultIsMutable();
        result_.add(value);
        onChanged();
      } else {
        resultBuilder_.addMessage(value);
      }
      return this;
    }
    public EntitySuggestionsResultOrBuilder getResultOrBuilder(
        int index) {
      if (resultBuilder_ == null) {
        return result_.get(index);  } else {
        return resultBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends EntitySuggestionsResultOrBuilder> 
         getResultOrBuilderList() {
      if (resultBuilder_ != null) {
        return resultBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(result_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        EntitySuggestionsResult, EntitySuggestionsResult.Builder, EntitySuggestionsResultOrBuilder> 
        getResultFieldBuilder() {
      if (resultBuilder_ == null) {
        resultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            EntitySuggestionsResult, EntitySuggestionsResult.Builder, EntitySuggestionsResultOrBuilder>(
                result_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        result_ = null;
      }
      return resultBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySuggestionsResponse)
  }
  
  static {
    defaultInstance = new EntitySuggestionsResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySuggestionsResponse)
}
