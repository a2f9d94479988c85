package com.fenvovel.entity.proto;

public final class PoiSearchQueryWhere extends
    com.google.protobuf.GeneratedMessage
    implements PoiSearchQueryWhereOrBuilder {
  // Use PoiSearchQueryWhere.newBuilder() to construct.
  private PoiSearchQueryWhere(Builder builder) {
    super(builder);
  }
  private PoiSearchQueryWhere(boolean noInit) {}
  
  private static final PoiSearchQueryWhere defaultInstance;
  public static PoiSearchQueryWhere getDefaultInstance() {
    return defaultInstance;
  }
  
  public PoiSearchQueryWhere getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional com.fenvovel.proto.common.LatLon searchLocation = 1;
  public static final int SEARCH_LOCATION_FIELD_NUMBER = 1;
  private com.fenvovel.proto.common.LatLon searchLocation_;
  public boolean hasSearchLocation() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public com.fenvovel.proto.common.LatLon getSearchLocation() {
    return searchLocation_;
  }
  public com.fenvovel.proto.common.LatLonOrBuilder getSearchLocationOrBuilder() {
    return searchLocation_;
  }
  
  // optional string routePointPolyline = 2;
  public static final int ROUTE_POINT_POLYLINE_FIELD_NUMBER = 2;
  private java.lang.Object routePointPolyline_;
  public boolean hasRoutePointPolyline() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getRoutePointPolyline() {
    java.lang.Object ref = routePointPolyline_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        routePointPolyline_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getRoutePointPolylineBytes() {
    java.lang.Object ref = routePointPolyline_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      routePointPolyline_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    searchLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    routePointPolyline_ = "";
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
      output.writeMessage(1, searchLocation_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getRoutePointPolylineBytes());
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
        .computeMessageSize(1, searchLocation_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getRoutePointPolylineBytes());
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
  public static Builder newBuilder(PoiSearchQueryWhere prototype) {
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
     implements PoiSearchQueryWhereOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_fieldAccessorTable;
    }
    
    // Construct using PoiSearchQueryWhere.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getSearchLocationFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (searchLocationBuilder_ == null) {
        searchLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      } else {
        searchLocationBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      routePointPolyline_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return PoiSearchQueryWhere.getDescriptor();
    }
    
    public PoiSearchQueryWhere getDefaultInstanceForType() {
      return PoiSearchQueryWhere.getDefaultInstance();
    }
    
    public PoiSearchQueryWhere build() {
      PoiSearchQueryWhere result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public PoiSearchQueryWhere buildPartial() {
      PoiSearchQueryWhere result = new PoiSearchQueryWhere(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (searchLocationBuilder_ == null) {
        result.searchLocation_ = searchLocation_;
      } else {
        result.searchLocation_ = searchLocationBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.routePointPolyline_ = routePointPolyline_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof PoiSearchQueryWhere) {
        return mergeFrom((PoiSearchQueryWhere)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(PoiSearchQueryWhere other) {
      if (other == PoiSearchQueryWhere.getDefaultInstance()) return this;
      if (other.hasSearchLocation()) {
        mergeSearchLocation(other.getSearchLocation());
      }
      if (other.hasRoutePointPolyline()) {
        setRoutePointPolyline(other.getRoutePointPolyline());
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
            com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
            if (hasSearchLocation()) {
              subBuilder.mergeFrom(getSearchLocation());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setSearchLocation(subBuilder.buildPartial());
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            routePointPolyline_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional com.fenvovel.proto.common.LatLon searchLocation = 1;
    private com.fenvovel.proto.common.LatLon searchLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> searchLocationBuilder_;
    public boolean hasSearchLocation() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.fenvovel.proto.common.LatLon getSearchLocation() {
      if (searchLocationBuilder_ == null) {
        return searchLocation_;
      } else {
        return searchLocationBuilder_.getMessage();
      }
    }
    public Builder setSearchLocation(com.fenvovel.proto.common.LatLon value) {
      if (searchLocationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        searchLocation_ = value;
        onChanged();
      } else {
        searchLocationBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeSearchLocation(com.fenvovel.proto.common.LatLon value) {
      if (searchLocationBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            searchLocation_ != com.fenvovel.proto.common.LatLon.getDefaultInstance()) {
          searchLocation_ =
            com.fenvovel.proto.common.LatLon.newBuilder(searchLocation_).mergeFrom(value).buildPartial();
        } else {
          searchLocation_ = value;
        }
        onChanged();
      } else {
        searchLocationBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public com.fenvovel.proto.common.LatLonOrBuilder getSearchLocationOrBuilder() {
      if (searchLocationBuilder_ != null) {
        return searchLocationBuilder_.getMessageOrBuilder();
      } else {
        return searchLocation_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
        getSearchLocationFieldBuilder() {
      if (searchLocationBuilder_ == null) {
        searchLocationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                searchLocation_,
                getParentForChildren(),
                isClean());
        searchLocation_ = null;
      }
      return searchLocationBuilder_;
    }
    
    // optional string routePointPolyline = 2;
    private java.lang.Object routePointPolyline_ = "";
    public boolean hasRoutePointPolyline() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getRoutePointPolyline() {
      java.lang.Object ref = routePointPolyline_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        routePointPolyline_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setRoutePointPolyline(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      routePointPolyline_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:PoiSearchQueryWhere)
  }
  
  static {
    defaultInstance = new PoiSearchQueryWhere(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:PoiSearchQueryWhere)
}
