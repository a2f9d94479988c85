package com.fenvovel.entity.proto;

public final class QueryResolution extends
    com.google.protobuf.GeneratedMessage
    implements QueryResolutionOrBuilder {
  // Use QueryResolution.newBuilder() to construct.
  private QueryResolution(Builder builder) {
    super(builder);
  }
  private QueryResolution(boolean noInit) {}
  
  private static final QueryResolution defaultInstance;
  public static QueryResolution getDefaultInstance() {
    return defaultInstance;
  }
  
  public QueryResolution getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_QueryResolution_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_QueryResolution_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string what = 1;
  public static final int WHAT_FIELD_NUMBER = 1;
  private java.lang.Object what_;
  public boolean hasWhat() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getWhat() {
    java.lang.Object ref = what_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        what_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getWhatBytes() {
    java.lang.Object ref = what_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      what_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string where = 2;
  public static final int WHERE_FIELD_NUMBER = 2;
  private java.lang.Object where_;
  public boolean hasWhere() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getWhere() {
    java.lang.Object ref = where_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        where_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getWhereBytes() {
    java.lang.Object ref = where_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      where_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional com.fenvovel.proto.common.LatLon centerGeocode = 3;
  public static final int CENTER_GEOCODE_FIELD_NUMBER = 3;
  private com.fenvovel.proto.common.LatLon centerGeocode_;
  public boolean hasCenterGeocode() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public com.fenvovel.proto.common.LatLon getCenterGeocode() {
    return centerGeocode_;
  }
  public com.fenvovel.proto.common.LatLonOrBuilder getCenterGeocodeOrBuilder() {
    return centerGeocode_;
  }
  
  // optional string rewrittenQuery = 4;
  public static final int REWRITTEN_QUERY_FIELD_NUMBER = 4;
  private java.lang.Object rewrittenQuery_;
  public boolean hasRewrittenQuery() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getRewrittenQuery() {
    java.lang.Object ref = rewrittenQuery_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        rewrittenQuery_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getRewrittenQueryBytes() {
    java.lang.Object ref = rewrittenQuery_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      rewrittenQuery_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated string category = 5;
  public static final int CATEGORY_FIELD_NUMBER = 5;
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
  
  // optional string queryType = 6;
  public static final int QUERY_TYPE_FIELD_NUMBER = 6;
  private java.lang.Object queryType_;
  public boolean hasQueryType() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getQueryType() {
    java.lang.Object ref = queryType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        queryType_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getQueryTypeBytes() {
    java.lang.Object ref = queryType_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      queryType_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    what_ = "";
    where_ = "";
    centerGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    rewrittenQuery_ = "";
    category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    queryType_ = "";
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
      output.writeBytes(1, getWhatBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getWhereBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, centerGeocode_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getRewrittenQueryBytes());
    }
    for (int i = 0; i < category_.size(); i++) {
      output.writeBytes(5, category_.getByteString(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getQueryTypeBytes());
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
        .computeBytesSize(1, getWhatBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getWhereBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, centerGeocode_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getRewrittenQueryBytes());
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
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getQueryTypeBytes());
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
  public static Builder newBuilder(QueryResolution prototype) {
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
     implements QueryResolutionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_QueryResolution_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_QueryResolution_fieldAccessorTable;
    }
    
    // Construct using QueryResolution.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getCenterGeocodeFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      what_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      where_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      if (centerGeocodeBuilder_ == null) {
        centerGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      } else {
        centerGeocodeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      rewrittenQuery_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      queryType_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return QueryResolution.getDescriptor();
    }
    
    public QueryResolution getDefaultInstanceForType() {
      return QueryResolution.getDefaultInstance();
    }
    
    public QueryResolution build() {
      QueryResolution result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public QueryResolution buildPartial() {
      QueryResolution result = new QueryResolution(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.what_ = what_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.where_ = where_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (centerGeocodeBuilder_ == null) {
        result.centerGeocode_ = centerGeocode_;
      } else {
        result.centerGeocode_ = centerGeocodeBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.rewrittenQuery_ = rewrittenQuery_;
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        category_ = new com.google.protobuf.UnmodifiableLazyStringList(
            category_);
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      result.category_ = category_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000010;
      }
      result.queryType_ = queryType_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof QueryResolution) {
        return mergeFrom((QueryResolution)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(QueryResolution other) {
      if (other == QueryResolution.getDefaultInstance()) return this;
      if (other.hasWhat()) {
        setWhat(other.getWhat());
      }
      if (other.hasWhere()) {
        setWhere(other.getWhere());
      }
      if (other.hasCenterGeocode()) {
        mergeCenterGeocode(other.getCenterGeocode());
      }
      if (other.hasRewrittenQuery()) {
        setRewrittenQuery(other.getRewrittenQuery());
      }
      if (!other.category_.isEmpty()) {
        if (category_.isEmpty()) {
          category_ = other.category_;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          ensureCategoryIsMutable();
          category_.addAll(other.category_);
        }
        onChanged();
      }
      if (other.hasQueryType()) {
        setQueryType(other.getQueryType());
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
            what_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            where_ = input.readBytes();
            break;
          }
          case 26: {
            com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
            if (hasCenterGeocode()) {
              subBuilder.mergeFrom(getCenterGeocode());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setCenterGeocode(subBuilder.buildPartial());
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            rewrittenQuery_ = input.readBytes();
            break;
          }
          case 42: {
            ensureCategoryIsMutable();
            category_.add(input.readBytes());
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            queryType_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string what = 1;
    private java.lang.Object what_ = "";
    public boolean hasWhat() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getWhat() {
      java.lang.Object ref = what_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        what_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setWhat(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      what_ = value;
      onChanged();
      return this;
    }
    
    // optional string where = 2;
    private java.lang.Object where_ = "";
    public boolean hasWhere() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getWhere() {
      java.lang.Object ref = where_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        where_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setWhere(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      where_ = value;
      onChanged();
      return this;
    }
    
    // optional com.fenvovel.proto.common.LatLon centerGeocode = 3;
    private com.fenvovel.proto.common.LatLon centerGeocode_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> centerGeocodeBuilder_;
    public boolean hasCenterGeocode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.fenvovel.proto.common.LatLon getCenterGeocode() {
      if (centerGeocodeBuilder_ == null) {
        return centerGeocode_;
      } else {
        return centerGeocodeBuilder_.getMessage();
      }
    }
    public Builder setCenterGeocode(com.fenvovel.proto.common.LatLon value) {
      if (centerGeocodeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        centerGeocode_ = value;
        onChanged();
      } else {
        centerGeocodeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeCenterGeocode(com.fenvovel.proto.common.LatLon value) {
      if (centerGeocodeBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            centerGeocode_ != com.fenvovel.proto.common.LatLon.getDefaultInstance()) {
          centerGeocode_ =
            com.fenvovel.proto.common.LatLon.newBuilder(centerGeocode_).mergeFrom(value).buildPartial();
        } else {
          centerGeocode_ = value;
        }
        onChanged();
      } else {
        centerGeocodeBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public com.fenvovel.proto.common.LatLonOrBuilder getCenterGeocodeOrBuilder() {
      if (centerGeocodeBuilder_ != null) {
        return centerGeocodeBuilder_.getMessageOrBuilder();
      } else {
        return centerGeocode_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
        getCenterGeocodeFieldBuilder() {
      if (centerGeocodeBuilder_ == null) {
        centerGeocodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                centerGeocode_,
                getParentForChildren(),
                isClean());
        centerGeocode_ = null;
      }
      return centerGeocodeBuilder_;
    }
    
    // optional string rewrittenQuery = 4;
    private java.lang.Object rewrittenQuery_ = "";
    public boolean hasRewrittenQuery() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getRewrittenQuery() {
      java.lang.Object ref = rewrittenQuery_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        rewrittenQuery_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setRewrittenQuery(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      rewrittenQuery_ = value;
      onChanged();
      return this;
    }
    
    // repeated string category = 5;
    private com.google.protobuf.LazyStringList category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureCategoryIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        category_ = new com.google.protobuf.LazyStringArrayList(category_);
        bitField0_ |= 0x00000010;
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
    
    // optional string queryType = 6;
    private java.lang.Object queryType_ = "";
    public boolean hasQueryType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getQueryType() {
      java.lang.Object ref = queryType_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        queryType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setQueryType(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      queryType_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:QueryResolution)
  }
  
  static {
    defaultInstance = new QueryResolution(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:QueryResolution)
}
