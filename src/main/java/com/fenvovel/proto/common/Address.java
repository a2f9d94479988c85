package com.fenvovel.proto.common;

/** A postal address: formatted line, street parts, locality, region, country and postal code. */
public final class Address extends
    com.google.protobuf.GeneratedMessage
    implements AddressOrBuilder {
  // Use Address.newBuilder() to construct.
  private Address(Builder builder) {
    super(builder);
  }
  private Address(boolean noInit) {}
  
  private static final Address defaultInstance;
  public static Address getDefaultInstance() {
    return defaultInstance;
  }
  
  public Address getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Address_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Address_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string formattedAddress = 1;
  private java.lang.Object formattedAddress_;
  public boolean hasFormattedAddress() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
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
  
  // optional string suite = 3;
  private java.lang.Object suite_;
  public boolean hasSuite() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getSuite() {
    java.lang.Object ref = suite_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        suite_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSuiteBytes() {
    java.lang.Object ref = suite_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      suite_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string subStreet = 4;
  private java.lang.Object subStreet_;
  public boolean hasSubStreet() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getSubStreet() {
    java.lang.Object ref = subStreet_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        subStreet_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSubStreetBytes() {
    java.lang.Object ref = subStreet_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      subStreet_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional Street street = 5;
  private Street street_;
  public boolean hasStreet() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Street getStreet() {
    return street_;
  }
  public StreetOrBuilder getStreetOrBuilder() {
    return street_;
  }
  
  // optional Street crossStreet = 6;
  private Street crossStreet_;
  public boolean hasCrossStreet() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public Street getCrossStreet() {
    return crossStreet_;
  }
  public StreetOrBuilder getCrossStreetOrBuilder() {
    return crossStreet_;
  }
  
  // optional string subLocality = 7;
  private java.lang.Object subLocality_;
  public boolean hasSubLocality() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getSubLocality() {
    java.lang.Object ref = subLocality_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        subLocality_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSubLocalityBytes() {
    java.lang.Object ref = subLocality_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      subLocality_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string locality = 8;
  private java.lang.Object locality_;
  public boolean hasLocality() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public String getLocality() {
    java.lang.Object ref = locality_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        locality_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getLocalityBytes() {
    java.lang.Object ref = locality_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      locality_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string city = 9;
  private java.lang.Object city_;
  public boolean hasCity() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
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
  
  // optional string county = 10;
  private java.lang.Object county_;
  public boolean hasCounty() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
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
  
  // optional string state = 11;
  private java.lang.Object state_;
  public boolean hasState() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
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
  
  // optional Country country = 12;
  private Country country_;
  public boolean hasCountry() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  public Country getCountry() {
    return country_;
  }
  
  // optional string postalCode = 13;
  private java.lang.Object postalCode_;
  public boolean hasPostalCode() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }
  public String getPostalCode() {
    java.lang.Object ref = postalCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        postalCode_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getPostalCodeBytes() {
    java.lang.Object ref = postalCode_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      postalCode_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    formattedAddress_ = "";
    houseNumber_ = "";
    suite_ = "";
    subStreet_ = "";
    street_ = Street.getDefaultInstance();
    crossStreet_ = Street.getDefaultInstance();
    subLocality_ = "";
    locality_ = "";
    city_ = "";
    county_ = "";
    state_ = "";
    country_ = Country.US;
    postalCode_ = "";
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
      output.writeBytes(1, getFormattedAddressBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSuiteBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getSubStreetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, street_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, crossStreet_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getSubLocalityBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getLocalityBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(9, getCityBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(10, getCountyBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeBytes(11, getStateBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeEnum(12, country_.getNumber());
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeBytes(13, getPostalCodeBytes());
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
        .computeBytesSize(1, getFormattedAddressBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getSuiteBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getSubStreetBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, street_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, crossStreet_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getSubLocalityBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(8, getLocalityBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(9, getCityBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(10, getCountyBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(11, getStateBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(12, country_.getNumber());
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(13, getPostalCodeBytes());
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
  public static Builder newBuilder(Address prototype) {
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
     implements AddressOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProtoc.internal_static_com_fenvovel_proto_Address_fieldAccessorTable;
    }
    
    // Construct using Address.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getStreetFieldBuilder();
        getCrossStreetFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      formattedAddress_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      houseNumber_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      suite_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      subStreet_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (streetBuilder_ == null) {
        street_ = Street.getDefaultInstance();
      } else {
        streetBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      if (crossStreetBuilder_ == null) {
        crossStreet_ = Street.getDefaultInstance();
      } else {
        crossStreetBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      subLocality_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      locality_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      city_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      county_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      state_ = "";
      bitField0_ = (bitField0_ & ~0x00000400);
      country_ = Country.US;
      bitField0_ = (bitField0_ & ~0x00000800);
      postalCode_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Address.getDescriptor();
    }
    
    public Address getDefaultInstanceForType() {
      return Address.getDefaultInstance();
    }
    
    public Address build() {
      Address result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Address buildPartial() {
      Address result = new Address(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.formattedAddress_ = formattedAddress_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.houseNumber_ = houseNumber_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.suite_ = suite_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.subStreet_ = subStreet_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      if (streetBuilder_ == null) {
        result.street_ = street_;
      } else {
        result.street_ = streetBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      if (crossStreetBuilder_ == null) {
        result.crossStreet_ = crossStreet_;
      } else {
        result.crossStreet_ = crossStreetBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.subLocality_ = subLocality_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.locality_ = locality_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.city_ = city_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000200;
      }
      result.county_ = county_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000400;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
        to_bitField0_ |= 0x00000800;
      }
      result.country_ = country_;
      if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
        to_bitField0_ |= 0x00001000;
      }
      result.postalCode_ = postalCode_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Address) {
        return mergeFrom((Address)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Address other) {
      if (other == Address.getDefaultInstance()) return this;
      if (other.hasFormattedAddress()) {
        setFormattedAddress(other.getFormattedAddress());
      }
      if (other.hasHouseNumber()) {
        setHouseNumber(other.getHouseNumber());
      }
      if (other.hasSuite()) {
        setSuite(other.getSuite());
      }
      if (other.hasSubStreet()) {
        setSubStreet(other.getSubStreet());
      }
      if (other.hasStreet()) {
        mergeStreet(other.getStreet());
      }
      if (other.hasCrossStreet()) {
        mergeCrossStreet(other.getCrossStreet());
      }
      if (other.hasSubLocality()) {
        setSubLocality(other.getSubLocality());
      }
      if (other.hasLocality()) {
        setLocality(other.getLocality());
      }
      if (other.hasCity()) {
        setCity(other.getCity());
      }
      if (other.hasCounty()) {
        setCounty(other.getCounty());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasCountry()) {
        setCountry(other.getCountry());
      }
      if (other.hasPostalCode()) {
        setPostalCode(other.getPostalCode());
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
            formattedAddress_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            houseNumber_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            suite_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            subStreet_ = input.readBytes();
            break;
          }
          case 42: {
            Street.Builder subBuilder = Street.newBuilder();
            if (hasStreet()) {
              subBuilder.mergeFrom(getStreet());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setStreet(subBuilder.buildPartial());
            break;
          }
          case 50: {
            Street.Builder subBuilder = Street.newBuilder();
            if (hasCrossStreet()) {
              subBuilder.mergeFrom(getCrossStreet());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setCrossStreet(subBuilder.buildPartial());
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            subLocality_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            locality_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            city_ = input.readBytes();
            break;
          }
          case 82: {
            bitField0_ |= 0x00000200;
            county_ = input.readBytes();
            break;
          }
          case 90: {
            bitField0_ |= 0x00000400;
            state_ = input.readBytes();
            break;
          }
          case 96: {
            int rawValue = input.readEnum();
            Country value = Country.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(12, rawValue);
            } else {
              bitField0_ |= 0x00000800;
              country_ = value;
            }
            break;
          }
          case 106: {
            bitField0_ |= 0x00001000;
            postalCode_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string formattedAddress = 1;
    private java.lang.Object formattedAddress_ = "";
    public boolean hasFormattedAddress() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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
      bitField0_ |= 0x00000001;
      formattedAddress_ = value;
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
    
    // optional string suite = 3;
    private java.lang.Object suite_ = "";
    public boolean hasSuite() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSuite() {
      java.lang.Object ref = suite_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        suite_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSuite(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      suite_ = value;
      onChanged();
      return this;
    }
    
    // optional string subStreet = 4;
    private java.lang.Object subStreet_ = "";
    public boolean hasSubStreet() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getSubStreet() {
      java.lang.Object ref = subStreet_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        subStreet_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSubStreet(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      subStreet_ = value;
      onChanged();
      return this;
    }
    
    // optional Street street = 5;
    private Street street_ = Street.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        Street, Street.Builder, StreetOrBuilder> streetBuilder_;
    public boolean hasStreet() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Street getStreet() {
      if (streetBuilder_ == null) {
        return street_;
      } else {
        return streetBuilder_.getMessage();
      }
    }
    public Builder setStreet(Street value) {
      if (streetBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        street_ = value;
        onChanged();
      } else {
        streetBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public Builder mergeStreet(Street value) {
      if (streetBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            street_ != Street.getDefaultInstance()) {
          street_ =
            Street.newBuilder(street_).mergeFrom(value).buildPartial();
        } else {
          street_ = value;
        }
        onChanged();
      } else {
        streetBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public StreetOrBuilder getStreetOrBuilder() {
      if (streetBuilder_ != null) {
        return streetBuilder_.getMessageOrBuilder();
      } else {
        return street_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        Street, Street.Builder, StreetOrBuilder> 
        getStreetFieldBuilder() {
      if (streetBuilder_ == null) {
        streetBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Street, Street.Builder, StreetOrBuilder>(
                street_,
                getParentForChildren(),
                isClean());
        street_ = null;
      }
      return streetBuilder_;
    }
    
    // optional Street crossStreet = 6;
    private Street crossStreet_ = Street.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        Street, Street.Builder, StreetOrBuilder> crossStreetBuilder_;
    public boolean hasCrossStreet() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Street getCrossStreet() {
      if (crossStreetBuilder_ == null) {
        return crossStreet_;
      } else {
        return crossStreetBuilder_.getMessage();
      }
    }
    public Builder setCrossStreet(Street value) {
      if (crossStreetBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        crossStreet_ = value;
        onChanged();
      } else {
        crossStreetBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    public Builder mergeCrossStreet(Street value) {
      if (crossStreetBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            crossStreet_ != Street.getDefaultInstance()) {
          crossStreet_ =
            Street.newBuilder(crossStreet_).mergeFrom(value).buildPartial();
        } else {
          crossStreet_ = value;
        }
        onChanged();
      } else {
        crossStreetBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    public StreetOrBuilder getCrossStreetOrBuilder() {
      if (crossStreetBuilder_ != null) {
        return crossStreetBuilder_.getMessageOrBuilder();
      } else {
        return crossStreet_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        Street, Street.Builder, StreetOrBuilder> 
        getCrossStreetFieldBuilder() {
      if (crossStreetBuilder_ == null) {
        crossStreetBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Street, Street.Builder, StreetOrBuilder>(
                crossStreet_,
                getParentForChildren(),
                isClean());
        crossStreet_ = null;
      }
      return crossStreetBuilder_;
    }
    
    // optional string subLocality = 7;
    private java.lang.Object subLocality_ = "";
    public boolean hasSubLocality() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getSubLocality() {
      java.lang.Object ref = subLocality_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        subLocality_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSubLocality(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      subLocality_ = value;
      onChanged();
      return this;
    }
    
    // optional string locality = 8;
    private java.lang.Object locality_ = "";
    public boolean hasLocality() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getLocality() {
      java.lang.Object ref = locality_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        locality_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setLocality(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      locality_ = value;
      onChanged();
      return this;
    }
    
    // optional string city = 9;
    private java.lang.Object city_ = "";
    public boolean hasCity() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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
      bitField0_ |= 0x00000100;
      city_ = value;
      onChanged();
      return this;
    }
    
    // optional string county = 10;
    private java.lang.Object county_ = "";
    public boolean hasCounty() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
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
      bitField0_ |= 0x00000200;
      county_ = value;
      onChanged();
      return this;
    }
    
    // optional string state = 11;
    private java.lang.Object state_ = "";
    public boolean hasState() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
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
      bitField0_ |= 0x00000400;
      state_ = value;
      onChanged();
      return this;
    }
    
    // optional Country country = 12;
    private Country country_ = Country.US;
    public boolean hasCountry() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public Country getCountry() {
      return country_;
    }
    public Builder setCountry(Country value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      country_ = value;
      onChanged();
      return this;
    }
    
    // optional string postalCode = 13;
    private java.lang.Object postalCode_ = "";
    public boolean hasPostalCode() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getPostalCode() {
      java.lang.Object ref = postalCode_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        postalCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setPostalCode(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      postalCode_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:Address)
  }
  
  static {
    defaultInstance = new Address(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Address)
}
