package com.fenvovel.entity.proto;

public final class EntitySuggestionsRequest extends
    com.google.protobuf.GeneratedMessage
    implements EntitySuggestionsRequestOrBuilder {
  // Use EntitySuggestionsRequest.newBuilder() to construct.
  private EntitySuggestionsRequest(Builder builder) {
    super(builder);
  }
  private EntitySuggestionsRequest(boolean noInit) {}
  
  private static final EntitySuggestionsRequest defaultInstance;
  public static EntitySuggestionsRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySuggestionsRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string requestId = 1;
  public static final int REQUEST_ID_FIELD_NUMBER = 1;
  private java.lang.Object requestId_;
  public boolean hasRequestId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getRequestId() {
    java.lang.Object ref = requestId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        requestId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getRequestIdBytes() {
    java.lang.Object ref = requestId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      requestId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string entitySource = 2;
  public static final int ENTITY_SOURCE_FIELD_NUMBER = 2;
  private java.lang.Object entitySource_;
  public boolean hasEntitySource() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getEntitySource() {
    java.lang.Object ref = entitySource_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        entitySource_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getEntitySourceBytes() {
    java.lang.Object ref = entitySource_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      entitySource_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string geoSource = 3;
  public static final int GEO_SOURCE_FIELD_NUMBER = 3;
  private java.lang.Object geoSource_;
  public boolean hasGeoSource() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getGeoSource() {
    java.lang.Object ref = geoSource_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        geoSource_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getGeoSourceBytes() {
    java.lang.Object ref = geoSource_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      geoSource_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional com.fenvovel.proto.services.Context context = 4;
  public static final int CONTEXT_FIELD_NUMBER = 4;
  private com.fenvovel.proto.services.Context context_;
  public boolean hasContext() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public com.fenvovel.proto.services.Context getContext() {
    return context_;
  }
  public com.fenvovel.proto.services.ContextOrBuilder getContextOrBuilder() {
    return context_;
  }
  
  // optional string keyword = 5;
  public static final int KEYWORD_FIELD_NUMBER = 5;
  private java.lang.Object keyword_;
  public boolean hasKeyword() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getKeyword() {
    java.lang.Object ref = keyword_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        keyword_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getKeywordBytes() {
    java.lang.Object ref = keyword_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      keyword_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional SuggestionsType type = 6;
  public static final int TYPE_FIELD_NUMBER = 6;
  private SuggestionsType type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public SuggestionsType getType() {
    return type_;
  }
  
  // optional int32 limit = 7;
  public static final int LIMIT_FIELD_NUMBER = 7;
  private int limit_;
  public boolean hasLimit() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public int getLimit() {
    return limit_;
  }
  
  // optional string currentLocation = 8;
  public static final int CURRENT_LOCATION_FIELD_NUMBER = 8;
  private java.lang.Object currentLocation_;
  public boolean hasCurrentLocation() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public String getCurrentLocation() {
    java.lang.Object ref = currentLocation_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        currentLocation_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCurrentLocationBytes() {
    java.lang.Object ref = currentLocation_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      currentLocation_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    requestId_ = "";
    entitySource_ = "";
    geoSource_ = "";
    context_ = com.fenvovel.proto.services.Context.getDefaultInstance();
    keyword_ = "";
    type_ = SuggestionsType.CITY_STATE_SUGGESTIONS;
    limit_ = 0;
    currentLocation_ = "";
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
      output.writeBytes(1, getRequestIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getEntitySourceBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getGeoSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, context_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getKeywordBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeEnum(6, type_.getNumber());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, limit_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getCurrentLocationBytes());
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
        .computeBytesSize(1, getRequestIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getEntitySourceBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getGeoSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, context_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getKeywordBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, type_.getNumber());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, limit_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(8, getCurrentLocationBytes());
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
  public static Builder newBuilder(EntitySuggestionsRequest prototype) {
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
     implements EntitySuggestionsRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_fieldAccessorTable;
    }
    
    // Construct using EntitySuggestionsRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getContextFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      requestId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      entitySource_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      geoSource_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      if (contextBuilder_ == null) {
        context_ = com.fenvovel.proto.services.Context.getDefaultInstance();
      } else {
        contextBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      keyword_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      type_ = SuggestionsType.CITY_STATE_SUGGESTIONS;
      bitField0_ = (bitField0_ & ~0x00000020);
      limit_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      currentLocation_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySuggestionsRequest.getDescriptor();
    }
    
    public EntitySuggestionsRequest getDefaultInstanceForType() {
      return EntitySuggestionsRequest.getDefaultInstance();
    }
    
    public EntitySuggestionsRequest build() {
      EntitySuggestionsRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public EntitySuggestionsRequest buildPartial() {
      EntitySuggestionsRequest result = new EntitySuggestionsRequest(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.requestId_ = requestId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.entitySource_ = entitySource_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.geoSource_ = geoSource_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      if (contextBuilder_ == null) {
        result.context_ = context_;
      } else {
        result.context_ = contextBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.keyword_ = keyword_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.limit_ = limit_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.currentLocation_ = currentLocation_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySuggestionsRequest) {
        return mergeFrom((EntitySuggestionsRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySuggestionsRequest other) {
      if (other == EntitySuggestionsRequest.getDefaultInstance()) return this;
      if (other.hasRequestId()) {
        setRequestId(other.getRequestId());
      }
      if (other.hasEntitySource()) {
        setEntitySource(other.getEntitySource());
      }
      if (other.hasGeoSource()) {
        setGeoSource(other.getGeoSource());
      }
      if (other.hasContext()) {
        mergeContext(other.getContext());
      }
      if (other.hasKeyword()) {
        setKeyword(other.getKeyword());
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasLimit()) {
        setLimit(other.getLimit());
      }
      if (other.hasCurrentLocation()) {
        setCurrentLocation(other.getCurrentLocation());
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
            requestId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            entitySource_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            geoSource_ = input.readBytes();
            break;
          }
          case 34: {
            com.fenvovel.proto.services.Context.Builder subBuilder = com.fenvovel.proto.services.Context.newBuilder();
            if (hasContext()) {
              subBuilder.mergeFrom(getContext());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setContext(subBuilder.buildPartial());
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            keyword_ = input.readBytes();
            break;
          }
          case 48: {
            int rawValue = input.readEnum();
            SuggestionsType value = SuggestionsType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(6, rawValue);
            } else {
              bitField0_ |= 0x00000020;
              type_ = value;
            }
            break;
          }
          case 56: {
            bitField0_ |= 0x00000040;
            limit_ = input.readInt32();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            currentLocation_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string requestId = 1;
    private java.lang.Object requestId_ = "";
    public boolean hasRequestId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getRequestId() {
      java.lang.Object ref = requestId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        requestId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setRequestId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      requestId_ = value;
      onChanged();
      return this;
    }
    
    // optional string entitySource = 2;
    private java.lang.Object entitySource_ = "";
    public boolean hasEntitySource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getEntitySource() {
      java.lang.Object ref = entitySource_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        entitySource_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setEntitySource(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      entitySource_ = value;
      onChanged();
      return this;
    }
    
    // optional string geoSource = 3;
    private java.lang.Object geoSource_ = "";
    public boolean hasGeoSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getGeoSource() {
      java.lang.Object ref = geoSource_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        geoSource_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setGeoSource(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      geoSource_ = value;
      onChanged();
      return this;
    }
    
    // optional com.fenvovel.proto.services.Context context = 4;
    private com.fenvovel.proto.services.Context context_ = com.fenvovel.proto.services.Context.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.Context, com.fenvovel.proto.services.Context.Builder, com.fenvovel.proto.services.ContextOrBuilder> contextBuilder_;
    public boolean hasContext() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.fenvovel.proto.services.Context getContext() {
      if (contextBuilder_ == null) {
        return context_;
      } else {
        return contextBuilder_.getMessage();
      }
    }
    public Builder setContext(com.fenvovel.proto.services.Context value) {
      if (contextBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        context_ = value;
        onChanged();
      } else {
        contextBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public Builder setContext(
        com.fenvovel.proto.services.Context.Builder builderForValue) {
      if (contextBuilder_ == null) {
        context_ = builderForValue.build();
        onChanged();
      } else {
        contextBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public Builder mergeContext(com.fenvovel.proto.services.Context value) {
      if (contextBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            context_ != com.fenvovel.proto.services.Context.getDefaultInstance()) {
          context_ =
            com.fenvovel.proto.services.Context.newBuilder(context_).mergeFrom(value).buildPartial();
        } else {
          context_ = value;
        }
        onChanged();
      } else {
        contextBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public com.fenvovel.proto.services.ContextOrBuilder getContextOrBuilder() {
      if (contextBuilder_ != null) {
        return contextBuilder_.getMessageOrBuilder();
      } else {
        return context_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.Context, com.fenvovel.proto.services.Context.Builder, com.fenvovel.proto.services.ContextOrBuilder> 
        getContextFieldBuilder() {
      if (contextBuilder_ == null) {
        contextBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.services.Context, com.fenvovel.proto.services.Context.Builder, com.fenvovel.proto.services.ContextOrBuilder>(
                context_,
                getParentForChildren(),
                isClean());
        context_ = null;
      }
      return contextBuilder_;
    }
    
    // optional string keyword = 5;
    private java.lang.Object keyword_ = "";
    public boolean hasKeyword() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getKeyword() {
      java.lang.Object ref = keyword_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        keyword_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setKeyword(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      keyword_ = value;
      onChanged();
      return this;
    }
    
    // optional SuggestionsType type = 6;
    private SuggestionsType type_ = SuggestionsType.CITY_STATE_SUGGESTIONS;
    public boolean hasType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public SuggestionsType getType() {
      return type_;
    }
    public Builder setType(SuggestionsType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      type_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 limit = 7;
    private int limit_ = 0;
    public boolean hasLimit() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getLimit() {
      return limit_;
    }
    public Builder setLimit(int value) {
      bitField0_ |= 0x00000040;
      limit_ = value;
      onChanged();
      return this;
    }
    
    // optional string currentLocation = 8;
    private java.lang.Object currentLocation_ = "";
    public boolean hasCurrentLocation() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getCurrentLocation() {
      java.lang.Object ref = currentLocation_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        currentLocation_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setCurrentLocation(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      currentLocation_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySuggestionsRequest)
  }
  
  static {
    defaultInstance = new EntitySuggestionsRequest(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySuggestionsRequest)
}
