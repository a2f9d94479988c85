package com.fenvovel.proto.common;

/** An amount of money with its ISO code and symbol. */
public final class Currency extends
    com.google.protobuf.GeneratedMessage
    implements CurrencyOrBuilder {
  // Use Currency.newBuilder() to construct.
  private Currency(Builder builder) {
    super(builder);
  }
  private Currency(boolean noInit) {}
  
  private static final Currency defaultInstance;
  public static Currency getDefaultInstance() {
    return defaultInstance;
  }
  
  public Currency getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Currency_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProtoc.internal_static_com_fenvovel_proto_Currency_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional float value = 1;
  private float value_;
  public boolean hasValue() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public float getValue() {
    return value_;
  }
  
  // optional CurrencyCode isoCode = 2;
  private CurrencyCode isoCode_;
  public boolean hasIsoCode() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public CurrencyCode getIsoCode() {
    return isoCode_;
  }
  
  // optional string symbol = 3;
  private java.lang.Object symbol_;
  public boolean hasSymbol() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getSymbol() {
    java.lang.Object ref = symbol_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        symbol_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSymbolBytes() {
    java.lang.Object ref = symbol_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      symbol_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    value_ = 0F;
    isoCode_ = CurrencyCode.USD;
    symbol_ = "";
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
      output.writeFloat(1, value_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, isoCode_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSymbolBytes());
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
        .computeFloatSize(1, value_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(2, isoCode_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getSymbolBytes());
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
  public static Builder newBuilder(Currency prototype) {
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
     implements CurrencyOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProtoc.internal_static_com_fenvovel_proto_Currency_fieldAccessorTable;
    }
    
    // Construct using Currency.newBuilder()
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
      value_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000001);
      isoCode_ = CurrencyCode.USD;
      bitField0_ = (bitField0_ & ~0x00000002);
      symbol_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Currency.getDescriptor();
    }
    
    public Currency getDefaultInstanceForType() {
      return Currency.getDefaultInstance();
    }
    
    public Currency build() {
      Currency result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Currency buildPartial() {
      Currency result = new Currency(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.value_ = value_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.isoCode_ = isoCode_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.symbol_ = symbol_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Currency) {
        return mergeFrom((Currency)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Currency other) {
      if (other == Currency.getDefaultInstance()) return this;
      if (other.hasValue()) {
        setValue(other.getValue());
      }
      if (other.hasIsoCode()) {
        setIsoCode(other.getIsoCode());
      }
      if (other.hasSymbol()) {
        setSymbol(other.getSymbol());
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
          case 13: {
            bitField0_ |= 0x00000001;
            value_ = input.readFloat();
            break;
          }
          case 16: {
            int rawValue = input.readEnum();
            CurrencyCode value = CurrencyCode.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              isoCode_ = value;
            }
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            symbol_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional float value = 1;
    private float value_ = 0F;
    public boolean hasValue() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public float getValue() {
      return value_;
    }
    public Builder setValue(float value) {
      bitField0_ |= 0x00000001;
      value_ = value;
      onChanged();
      return this;
    }
    
    // optional CurrencyCode isoCode = 2;
    private CurrencyCode isoCode_ = CurrencyCode.USD;
    public boolean hasIsoCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public CurrencyCode getIsoCode() {
      return isoCode_;
    }
    public Builder setIsoCode(CurrencyCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      isoCode_ = value;
      onChanged();
      return this;
    }
    
    // optional string symbol = 3;
    private java.lang.Object symbol_ = "";
    public boolean hasSymbol() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSymbol() {
      java.lang.Object ref = symbol_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        symbol_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSymbol(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      symbol_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:Currency)
  }
  
  static {
    defaultInstance = new Currency(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Currency)
}
