package com.fenvovel.proto.common;

/** A geographic point in degrees: latitude and longitude. */
public final class LatLon extends
    com.google.protobuf.GeneratedMessage
    implements LatLonOrBuilder {
  // Use LatLon.newBuilder() to construct.
  private LatLon(Builder builder) {
    super(builder);
  }
  private LatLon(boolean noInit) {}
  
  private static final LatLon defaultInstance;
  public static LatLon getDefaultInstance() {
    return defaultInstance;
  }
  
  public LatLon getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonProtoc.internal_static_com_fenvovel_proto_LatLon_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProtoc.internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional double lat = 1;
  private double lat_;
  public boolean hasLat() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public double getLat() {
    return lat_;
  }
  
  // optional double lon = 2;
  private double lon_;
  public boolean hasLon() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public double getLon() {
    return lon_;
  }
  
  private void initFields() {
    lat_ = 0D;
    lon_ = 0D;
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
      output.writeDouble(1, lat_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeDouble(2, lon_);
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
        .computeDoubleSize(1, lat_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(2, lon_);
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
  public static Builder newBuilder(LatLon prototype) {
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
     implements LatLonOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProtoc.internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable;
    }
    
    // Construct using LatLon.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      lat_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000001);
      lon_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return LatLon.getDescriptor();
    }
    
    public LatLon getDefaultInstanceForType() {
      return LatLon.getDefaultInstance();
    }
    
    public LatLon build() {
      LatLon result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public LatLon buildPartial() {
      LatLon result = new LatLon(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.lat_ = lat_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.lon_ = lon_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof LatLon) {
        return mergeFrom((LatLon)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(LatLon other) {
      if (other == LatLon.getDefaultInstance()) return this;
      if (other.hasLat()) {
        setLat(other.getLat());
      }
      if (other.hasLon()) {
        setLon(other.getLon());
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
          case 9: {
            bitField0_ |= 0x00000001;
            lat_ = input.readDouble();
            break;
          }
          case 17: {
            bitField0_ |= 0x00000002;
            lon_ = input.readDouble();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional double lat = 1;
    private double lat_ = 0D;
    public boolean hasLat() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public double getLat() {
      return lat_;
    }
    public Builder setLat(double value) {
      bitField0_ |= 0x00000001;
      lat_ = value;
      onChanged();
      return this;
    }
    
    // optional double lon = 2;
    private double lon_ = 0D;
    public boolean hasLon() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public double getLon() {
      return lon_;
    }
    public Builder setLon(double value) {
      bitField0_ |= 0x00000002;
      lon_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:LatLon)
  }
  
  static {
    defaultInstance = new LatLon(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:LatLon)
}
