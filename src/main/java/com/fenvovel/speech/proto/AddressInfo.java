package com.fenvovel.speech.proto;

public final class AddressInfo extends
    com.google.protobuf.GeneratedMessage
    implements AddressInfoOrBuilder {
  // Use AddressInfo.newBuilder() to construct.
  private AddressInfo(Builder builder) {
    super(builder);
  }
  private AddressInfo(boolean noInit) {}
  
  private static final AddressInfo defaultInstance;
  public static AddressInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public AddressInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AddressInfo_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AddressInfo_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string street = 1;
  private java.lang.Object street_;
  public boolean hasStreet() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getStreet() {
    java.lang.Object ref = street_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        street_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getStreetBytes() {
    java.lang.Object ref = street_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      street_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string houseNumber = 2;
  private java.lang.Object houseNumber_;
  public boolean hasHouseNumber() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getHouseNumber() {
    java.lang.Object ref = houseNumber_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        houseNumber_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getHouseNumberBytes() {
    java.lang.Object ref = houseNumber_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      houseNumber_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string county = 3;
  private java.lang.Object county_;
  public boolean hasCounty() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getCounty() {
    java.lang.Object ref = county_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        county_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCountyBytes() {
    java.lang.Object ref = county_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      county_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string city = 4;
  private java.lang.Object city_;
  public boolean hasCity() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getCity() {
    java.lang.Object ref = city_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        city_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCityBytes() {
    java.lang.Object ref = city_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      city_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string state = 5;
  private java.lang.Object state_;
  public boolean hasState() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getState() {
    java.lang.Object ref = state_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        state_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getStateBytes() {
    java.lang.Object ref = state_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      state_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string country = 6;
  private java.lang.Object country_;
  public boolean hasCountry() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public String getCountry() {
    java.lang.Object ref = country_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        country_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCountryBytes() {
    java.lang.Object ref = country_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      country_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string formattedAddress = 7;
  private java.lang.Object formattedAddress_;
  public boolean hasFormattedAddress() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getFormattedAddress() {
    java.lang.Object ref = formattedAddress_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        formattedAddress_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getFormattedAddressBytes() {
    java.lang.Object ref = formattedAddress_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      formattedAddress_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional double lon = 8;
  private double lon_;
  public boolean hasLon() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public double getLon() {
    return lon_;
  }
  
  // optional double lat = 9;
  private double lat_;
  public boolean hasLat() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public double getLat() {
    return lat_;
  }
  
  private void initFields() {
    street_ = "";
    houseNumber_ = "";
    county_ = "";
    city_ = "";
    state_ = "";
    country_ = "";
    formattedAddress_ = "";
    lon_ = 0D;
    lat_ = 0D;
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
      output.writeBytes(1, getStreetBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getCountyBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getCityBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getStateBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getCountryBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getFormattedAddressBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeDouble(8, lon_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeDouble(9, lat_);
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
        .computeBytesSize(1, getStreetBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getCountyBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getCityBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getStateBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getCountryBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getFormattedAddressBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(8, lon_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(9, lat_);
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
  public static Builder newBuilder(AddressInfo prototype) {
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
     implements AddressInfoOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AddressInfo_fieldAccessorTable;
    }
    
    // Construct using AddressInfo.newBuilder()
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
      street_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      houseNumber_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      county_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      city_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      state_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      country_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      formattedAddress_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      lon_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000080);
      lat_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AddressInfo.getDescriptor();
    }
    
    public AddressInfo getDefaultInstanceForType() {
      return AddressInfo.getDefaultInstance();
    }
    
    public AddressInfo build() {
      AddressInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public AddressInfo buildPartial() {
      AddressInfo result = new AddressInfo(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.street_ = street_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.houseNumber_ = houseNumber_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.county_ = county_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.city_ = city_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.country_ = country_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.formattedAddress_ = formattedAddress_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.lon_ = lon_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.lat_ = lat_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AddressInfo) {
        return mergeFrom((AddressInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(AddressInfo other) {
      if (other == AddressInfo.getDefaultInstance()) return this;
      if (other.hasStreet()) {
        setStreet(other.getStreet());
      }
      if (other.hasHouseNumber()) {
        setHouseNumber(other.getHouseNumber());
      }
      if (other.hasCounty()) {
        setCounty(other.getCounty());
      }
      if (other.hasCity()) {
        setCity(other.getCity());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasCountry()) {
        setCountry(other.getCountry());
      }
      if (other.hasFormattedAddress()) {
        setFormattedAddress(other.getFormattedAddress());
      }
      if (other.hasLon()) {
        setLon(other.getLon());
      }
      if (other.hasLat()) {
        setLat(other.getLat());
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
            street_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            houseNumber_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            county_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            city_ = input.readBytes();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            state_ = input.readBytes();
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            country_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            formattedAddress_ = input.readBytes();
            break;
          }
          case 65: {
            bitField0_ |= 0x00000080;
            lon_ = input.readDouble();
            break;
          }
          case 73: {
            bitField0_ |= 0x00000100;
            lat_ = input.readDouble();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string street = 1;
    private java.lang.Object street_ = "";
    public boolean hasStreet() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getStreet() {
      java.lang.Object ref = street_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        street_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setStreet(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      street_ = value;
      onChanged();
      return this;
    }
    
    // optional string houseNumber = 2;
    private java.lang.Object houseNumber_ = "";
    public boolean hasHouseNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getHouseNumber() {
      java.lang.Object ref = houseNumber_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        houseNumber_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setHouseNumber(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      houseNumber_ = value;
      onChanged();
      return this;
    }
    
    // optional string county = 3;
    private java.lang.Object county_ = "";
    public boolean hasCounty() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getCounty() {
      java.lang.Object ref = county_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        county_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setCounty(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      county_ = value;
      onChanged();
      return this;
    }
    
    // optional string city = 4;
    private java.lang.Object city_ = "";
    public boolean hasCity() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getCity() {
      java.lang.Object ref = city_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        city_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setCity(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      city_ = value;
      onChanged();
      return this;
    }
    
    // optional string state = 5;
    private java.lang.Object state_ = "";
    public boolean hasState() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getState() {
      java.lang.Object ref = state_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        state_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setState(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      state_ = value;
      onChanged();
      return this;
    }
    
    // optional string country = 6;
    private java.lang.Object country_ = "";
    public boolean hasCountry() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getCountry() {
      java.lang.Object ref = country_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        country_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setCountry(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      country_ = value;
      onChanged();
      return this;
    }
    
    // optional string formattedAddress = 7;
    private java.lang.Object formattedAddress_ = "";
    public boolean hasFormattedAddress() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getFormattedAddress() {
      java.lang.Object ref = formattedAddress_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        formattedAddress_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setFormattedAddress(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      formattedAddress_ = value;
      onChanged();
      return this;
    }
    
    // optional double lon = 8;
    private double lon_ = 0D;
    public boolean hasLon() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public double getLon() {
      return lon_;
    }
    public Builder setLon(double value) {
      bitField0_ |= 0x00000080;
      lon_ = value;
      onChanged();
      return this;
    }
    
    // optional double lat = 9;
    private double lat_ = 0D;
    public boolean hasLat() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public double getLat() {
      return lat_;
    }
    public Builder setLat(double value) {
      bitField0_ |= 0x00000100;
      lat_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:AddressInfo)
  }
  
  static {
    defaultInstance = new AddressInfo(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:AddressInfo)
}
