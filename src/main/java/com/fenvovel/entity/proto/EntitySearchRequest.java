package com.fenvovel.entity.proto;

public final class EntitySearchRequest extends
    com.google.protobuf.GeneratedMessage
    implements EntitySearchRequestOrBuilder {
  // Use EntitySearchRequest.newBuilder() to construct.
  private EntitySearchRequest(Builder builder) {
    super(builder);
  }
  private EntitySearchRequest(boolean noInit) {}
  
  private static final EntitySearchRequest defaultInstance;
  public static EntitySearchRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySearchRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchRequest_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchRequest_fieldAccessorTable;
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
  
  // optional int32 offset = 5;
  public static final int OFFSET_FIELD_NUMBER = 5;
  private int offset_;
  public boolean hasOffset() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getOffset() {
    return offset_;
  }
  
  // optional int32 limit = 6;
  public static final int LIMIT_FIELD_NUMBER = 6;
  private int limit_;
  public boolean hasLimit() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public int getLimit() {
    return limit_;
  }
  
  // optional string query = 7;
  public static final int QUERY_FIELD_NUMBER = 7;
  private java.lang.Object query_;
  public boolean hasQuery() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getQuery() {
    java.lang.Object ref = query_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        query_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getQueryBytes() {
    java.lang.Object ref = query_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      query_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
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
  
  // optional string rankBy = 9;
  public static final int RANK_BY_FIELD_NUMBER = 9;
  private java.lang.Object rankBy_;
  public boolean hasRankBy() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public String getRankBy() {
    java.lang.Object ref = rankBy_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        rankBy_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getRankByBytes() {
    java.lang.Object ref = rankBy_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      rankBy_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated com.fenvovel.proto.common.LatLon routePoint = 10;
  public static final int ROUTE_POINT_FIELD_NUMBER = 10;
  private java.util.List<com.fenvovel.proto.common.LatLon> routePoint_;
  public java.util.List<com.fenvovel.proto.common.LatLon> getRoutePointList() {
    return routePoint_;
  }
  public java.util.List<? extends com.fenvovel.proto.common.LatLonOrBuilder> 
      getRoutePointOrBuilderList() {
    return routePoint_;
  }
  public int getRoutePointCount() {
    return routePoint_.size();
  }
  public com.fenvovel.proto.common.LatLon getRoutePoint(int index) {
    return routePoint_.get(index);
  }
  public com.fenvovel.proto.common.LatLonOrBuilder getRoutePointOrBuilder(
      int index) {
    return routePoint_.get(index);
  }
  
  // repeated string category = 11;
  public static final int CATEGORY_FIELD_NUMBER = 11;
  private com.google.protobuf.LazyStringList category_;
  public java.util.List<String>
      getCategoryList() {
    return category_;
  }
  public int getCategoryCount() {
    return category_.size();
  }
  public String getCategory(int index) {
    return category_.get(index);
  }
  
  private void initFields() {
    requestId_ = "";
    entitySource_ = "";
    geoSource_ = "";
    context_ = com.fenvovel.proto.services.Context.getDefaultInstance();
    offset_ = 0;
    limit_ = 0;
    query_ = "";
    currentLocation_ = "";
    rankBy_ = "";
    routePoint_ = java.util.Collections.emptyList();
    category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
      output.writeInt32(5, offset_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, limit_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getQueryBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getCurrentLocationBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(9, getRankByBytes());
    }
    for (int i = 0; i < routePoint_.size(); i++) {
      output.writeMessage(10, routePoint_.get(i));
    }
    for (int i = 0; i < category_.size(); i++) {
      output.writeBytes(11, category_.getByteString(i));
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
        .computeInt32Size(5, offset_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, limit_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getQueryBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(8, getCurrentLocationBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(9, getRankByBytes());
    }
    for (int i = 0; i < routePoint_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, routePoint_.get(i));
    }
    {
      int dataSize = 0;
      for (int i = 0; i < category_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(category_.getByteString(i));
      }
      size += dataSize;
      size += 1 * category_.size();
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
  public static Builder newBuilder(EntitySearchRequest prototype) {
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
     implements EntitySearchRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchRequest_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchRequest_fieldAccessorTable;
    }
    
    // Construct using EntitySearchRequest.newBuilder()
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
        getRoutePointFieldBuilder();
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
      offset_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      limit_ = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      query_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      currentLocation_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      rankBy_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      if (routePointBuilder_ == null) {
        routePoint_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);
      } else {
        routePointBuilder_.clear();
      }
      category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySearchRequest.getDescriptor();
    }
    
    public EntitySearchRequest getDefaultInstanceForType() {
      return EntitySearchRequest.getDefaultInstance();
    }
    
    public EntitySearchRequest build() {
      EntitySearchRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public EntitySearchRequest buildPartial() {
      EntitySearchRequest result = new EntitySearchRequest(this);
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
      result.offset_ = offset_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.limit_ = limit_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.query_ = query_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.currentLocation_ = currentLocation_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.rankBy_ = rankBy_;
      if (routePointBuilder_ == null) {
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          routePoint_ = java.util.Collections.unmodifiableList(routePoint_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.routePoint_ = routePoint_;
      } else {
        result.routePoint_ = routePointBuilder_.build();
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        category_ = new com.google.protobuf.UnmodifiableLazyStringList(
            category_);
        bitField0_ = (bitField0_ & ~0x00000400);
      }
      result.category_ = category_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySearchRequest) {
        return mergeFrom((EntitySearchRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySearchRequest other) {
      if (other == EntitySearchRequest.getDefaultInstance()) return this;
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
      if (other.hasOffset()) {
        setOffset(other.getOffset());
      }
      if (other.hasLimit()) {
        setLimit(other.getLimit());
      }
      if (other.hasQuery()) {
        setQuery(other.getQuery());
      }
      if (other.hasCurrentLocation()) {
        setCurrentLocation(other.getCurrentLocation());
      }
      if (other.hasRankBy()) {
        setRankBy(other.getRankBy());
      }
      if (routePointBuilder_ == null) {
        if (!other.routePoint_.isEmpty()) {
          if (routePoint_.isEmpty()) {
            routePoint_ = other.routePoint_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureRoutePointIsMutable();
            routePoint_.addAll(other.routePoint_);
          }
          onChanged();
        }
      } else {
        if (!other.routePoint_.isEmpty()) {
          if (routePointBuilder_.isEmpty()) {
            routePointBuilder_.dispose();
            routePointBuilder_ = null;
            routePoint_ = other.routePoint_;
            bitField0_ = (bitField0_ & ~0x00000200);
            routePointBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getRoutePointFieldBuilder() : null;
          } else {
            routePointBuilder_.addAllMessages(other.routePoint_);
          }
        }
      }
      if (!other.category_.isEmpty()) {
        if (category_.isEmpty()) {
          category_ = other.category_;
          bitField0_ = (bitField0_ & ~0x00000400);
        } else {
          ensureCategoryIsMutable();
          category_.addAll(other.category_);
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
          case 40: {
            bitField0_ |= 0x00000010;
            offset_ = input.readInt32();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            limit_ = input.readInt32();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            query_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            currentLocation_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            rankBy_ = input.readBytes();
            break;
          }
          case 82: {
            com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addRoutePoint(subBuilder.buildPartial());
            break;
          }
          case 90: {
            ensureCategoryIsMutable();
            category_.add(input.readBytes());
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
    
    // optional int32 offset = 5;
    private int offset_ = 0;
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getOffset() {
      return offset_;
    }
    public Builder setOffset(int value) {
      bitField0_ |= 0x00000010;
      offset_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 limit = 6;
    private int limit_ = 0;
    public boolean hasLimit() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getLimit() {
      return limit_;
    }
    public Builder setLimit(int value) {
      bitField0_ |= 0x00000020;
      limit_ = value;
      onChanged();
      return this;
    }
    
    // optional string query = 7;
    private java.lang.Object query_ = "";
    public boolean hasQuery() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getQuery() {
      java.lang.Object ref = query_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        query_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setQuery(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      query_ = value;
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
    
    // optional string rankBy = 9;
    private java.lang.Object rankBy_ = "";
    public boolean hasRankBy() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getRankBy() {
      java.lang.Object ref = rankBy_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        rankBy_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setRankBy(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      rankBy_ = value;
      onChanged();
      return this;
    }
    
    // repeated com.fenvovel.proto.common.LatLon routePoint = 10;
    private java.util.List<com.fenvovel.proto.common.LatLon> routePoint_ =
      java.util.Collections.emptyList();
    private void ensureRoutePointIsMutable() {
      if (!((bitField0_ & 0x00000200) == 0x00000200)) {
        routePoint_ = new java.util.ArrayList<com.fenvovel.proto.common.LatLon>(routePoint_);
        bitField0_ |= 0x00000200;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> routePointBuilder_;
    
    public java.util.List<com.fenvovel.proto.common.LatLon> getRoutePointList() {
      if (routePointBuilder_ == null) {
        return java.util.Collections.unmodifiableList(routePoint_);
      } else {
        return routePointBuilder_.getMessageList();
      }
    }
    public int getRoutePointCount() {
      if (routePointBuilder_ == null) {
        return routePoint_.size();
      } else {
        return routePointBuilder_.getCount();
      }
    }
    public com.fenvovel.proto.common.LatLon getRoutePoint(int index) {
      if (routePointBuilder_ == null) {
        return routePoint_.get(index);
      } else {
        return routePointBuilder_.getMessage(index);
      }
    }
    public Builder addRoutePoint(com.fenvovel.proto.common.LatLon value) {
      if (routePointBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRoutePointIsMutable();
        routePoint_.add(value);
        onChanged();
      } else {
        routePointBuilder_.addMessage(value);
      }
      return this;
    }
    public com.fenvovel.proto.common.LatLonOrBuilder getRoutePointOrBuilder(
        int index) {
      if (routePointBuilder_ == null) {
        return routePoint_.get(index);  } else {
        return routePointBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends com.fenvovel.proto.common.LatLonOrBuilder> 
         getRoutePointOrBuilderList() {
      if (routePointBuilder_ != null) {
        return routePointBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(routePoint_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
        getRoutePointFieldBuilder() {
      if (routePointBuilder_ == null) {
        routePointBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                routePoint_,
                ((bitField0_ & 0x00000200) == 0x00000200),
                getParentForChildren(),
                isClean());
        routePoint_ = null;
      }
      return routePointBuilder_;
    }
    
    // repeated string category = 11;
    private com.google.protobuf.LazyStringList category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureCategoryIsMutable() {
      if (!((bitField0_ & 0x00000400) == 0x00000400)) {
        category_ = new com.google.protobuf.LazyStringArrayList(category_);
        bitField0_ |= 0x00000400;
       }
    }
    public java.util.List<String>
        getCategoryList() {
      return java.util.Collections.unmodifiableList(category_);
    }
    public int getCategoryCount() {
      return category_.size();
    }
    public String getCategory(int index) {
      return category_.get(index);
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySearchRequest)
  }
  
  static {
    defaultInstance = new EntitySearchRequest(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySearchRequest)
}
