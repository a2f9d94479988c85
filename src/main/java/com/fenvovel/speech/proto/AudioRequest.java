package com.fenvovel.speech.proto;

public final class AudioRequest extends
    com.google.protobuf.GeneratedMessage
    implements AudioRequestOrBuilder {
  // Use AudioRequest.newBuilder() to construct.
  private AudioRequest(Builder builder) {
    super(builder);
  }
  private AudioRequest(boolean noInit) {}
  
  private static final AudioRequest defaultInstance;
  public static AudioRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public AudioRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioRequest_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioRequest_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string locale = 1;
  public static final int LOCALE_FIELD_NUMBER = 1;
  private java.lang.Object locale_;
  public boolean hasLocale() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getLocale() {
    java.lang.Object ref = locale_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        locale_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getLocaleBytes() {
    java.lang.Object ref = locale_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      locale_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string format = 2;
  public static final int FORMAT_FIELD_NUMBER = 2;
  private java.lang.Object format_;
  public boolean hasFormat() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getFormat() {
    java.lang.Object ref = format_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        format_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getFormatBytes() {
    java.lang.Object ref = format_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      format_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string ttsText = 3;
  public static final int TTS_TEXT_FIELD_NUMBER = 3;
  private java.lang.Object ttsText_;
  public boolean hasTtsText() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getTtsText() {
    java.lang.Object ref = ttsText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        ttsText_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getTtsTextBytes() {
    java.lang.Object ref = ttsText_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      ttsText_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string entity = 4;
  public static final int ENTITY_FIELD_NUMBER = 4;
  private java.lang.Object entity_;
  public boolean hasEntity() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getEntity() {
    java.lang.Object ref = entity_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        entity_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getEntityBytes() {
    java.lang.Object ref = entity_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      entity_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string street = 5;
  public static final int STREET_FIELD_NUMBER = 5;
  private java.lang.Object street_;
  public boolean hasStreet() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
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
  
  // optional string houseNumber = 6;
  public static final int HOUSE_NUMBER_FIELD_NUMBER = 6;
  private java.lang.Object houseNumber_;
  public boolean hasHouseNumber() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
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
  
  // optional string city = 7;
  public static final int CITY_FIELD_NUMBER = 7;
  private java.lang.Object city_;
  public boolean hasCity() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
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
  
  // optional string state = 8;
  public static final int STATE_FIELD_NUMBER = 8;
  private java.lang.Object state_;
  public boolean hasState() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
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
  
  // optional string favorite = 9;
  public static final int FAVORITE_FIELD_NUMBER = 9;
  private java.lang.Object favorite_;
  public boolean hasFavorite() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public String getFavorite() {
    java.lang.Object ref = favorite_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        favorite_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getFavoriteBytes() {
    java.lang.Object ref = favorite_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      favorite_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    locale_ = "";
    format_ = "";
    ttsText_ = "";
    entity_ = "";
    street_ = "";
    houseNumber_ = "";
    city_ = "";
    state_ = "";
    favorite_ = "";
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
      output.writeBytes(1, getLocaleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getFormatBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getTtsTextBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getEntityBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getStreetBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getCityBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getStateBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(9, getFavoriteBytes());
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
        .computeBytesSize(1, getLocaleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getFormatBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getTtsTextBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getEntityBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getStreetBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getHouseNumberBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getCityBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(8, getStateBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(9, getFavoriteBytes());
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
  
  public static AudioRequest parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AudioRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AudioRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AudioRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AudioRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AudioRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static AudioRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AudioRequest parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AudioRequest parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AudioRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(AudioRequest prototype) {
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
     implements AudioRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioRequest_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioRequest_fieldAccessorTable;
    }
    
    // Construct using AudioRequest.newBuilder()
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
      locale_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      format_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      ttsText_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      entity_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      street_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      houseNumber_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      city_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      state_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      favorite_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AudioRequest.getDescriptor();
    }
    
    public AudioRequest getDefaultInstanceForType() {
      return AudioRequest.getDefaultInstance();
    }
    
    public AudioRequest build() {
      AudioRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private AudioRequest buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      AudioRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public AudioRequest buildPartial() {
      AudioRequest result = new AudioRequest(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.locale_ = locale_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.format_ = format_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.ttsText_ = ttsText_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.entity_ = entity_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.street_ = street_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.houseNumber_ = houseNumber_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.city_ = city_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.favorite_ = favorite_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AudioRequest) {
        return mergeFrom((AudioRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(AudioRequest other) {
      if (other == AudioRequest.getDefaultInstance()) return this;
      if (other.hasLocale()) {
        setLocale(other.getLocale());
      }
      if (other.hasFormat()) {
        setFormat(other.getFormat());
      }
      if (other.hasTtsText()) {
        setTtsText(other.getTtsText());
      }
      if (other.hasEntity()) {
        setEntity(other.getEntity());
      }
      if (other.hasStreet()) {
        setStreet(other.getStreet());
      }
      if (other.hasHouseNumber()) {
        setHouseNumber(other.getHouseNumber());
      }
      if (other.hasCity()) {
        setCity(other.getCity());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasFavorite()) {
        setFavorite(other.getFavorite());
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
            locale_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            format_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            ttsText_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            entity_ = input.readBytes();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            street_ = input.readBytes();
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            houseNumber_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            city_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            state_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            favorite_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string locale = 1;
    private java.lang.Object locale_ = "";
    public boolean hasLocale() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getLocale() {
      java.lang.Object ref = locale_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        locale_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setLocale(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      locale_ = value;
      onChanged();
      return this;
    }
    public Builder clearLocale() {
      bitField0_ = (bitField0_ & ~0x00000001);
      locale_ = getDefaultInstance().getLocale();
      onChanged();
      return this;
    }
    void setLocale(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000001;
      locale_ = value;
      onChanged();
    }
    
    // optional string format = 2;
    private java.lang.Object format_ = "";
    public boolean hasFormat() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getFormat() {
      java.lang.Object ref = format_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        format_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setFormat(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      format_ = value;
      onChanged();
      return this;
    }
    public Builder clearFormat() {
      bitField0_ = (bitField0_ & ~0x00000002);
      format_ = getDefaultInstance().getFormat();
      onChanged();
      return this;
    }
    void setFormat(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000002;
      format_ = value;
      onChanged();
    }
    
    // optional string ttsText = 3;
    private java.lang.Object ttsText_ = "";
    public boolean hasTtsText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getTtsText() {
      java.lang.Object ref = ttsText_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        ttsText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setTtsText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      ttsText_ = value;
      onChanged();
      return this;
    }
    public Builder clearTtsText() {
      bitField0_ = (bitField0_ & ~0x00000004);
      ttsText_ = getDefaultInstance().getTtsText();
      onChanged();
      return this;
    }
    void setTtsText(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000004;
      ttsText_ = value;
      onChanged();
    }
    
    // optional string entity = 4;
    private java.lang.Object entity_ = "";
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getEntity() {
      java.lang.Object ref = entity_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        entity_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setEntity(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      entity_ = value;
      onChanged();
      return this;
    }
    public Builder clearEntity() {
      bitField0_ = (bitField0_ & ~0x00000008);
      entity_ = getDefaultInstance().getEntity();
      onChanged();
      return this;
    }
    void setEntity(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000008;
      entity_ = value;
      onChanged();
    }
    
    // optional string street = 5;
    private java.lang.Object street_ = "";
    public boolean hasStreet() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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
      bitField0_ |= 0x00000010;
      street_ = value;
      onChanged();
      return this;
    }
    public Builder clearStreet() {
      bitField0_ = (bitField0_ & ~0x00000010);
      street_ = getDefaultInstance().getStreet();
      onChanged();
      return this;
    }
    void setStreet(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000010;
      street_ = value;
      onChanged();
    }
    
    // optional string houseNumber = 6;
    private java.lang.Object houseNumber_ = "";
    public boolean hasHouseNumber() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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
      bitField0_ |= 0x00000020;
      houseNumber_ = value;
      onChanged();
      return this;
    }
    public Builder clearHouseNumber() {
      bitField0_ = (bitField0_ & ~0x00000020);
      houseNumber_ = getDefaultInstance().getHouseNumber();
      onChanged();
      return this;
    }
    void setHouseNumber(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000020;
      houseNumber_ = value;
      onChanged();
    }
    
    // optional string city = 7;
    private java.lang.Object city_ = "";
    public boolean hasCity() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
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
      bitField0_ |= 0x00000040;
      city_ = value;
      onChanged();
      return this;
    }
    public Builder clearCity() {
      bitField0_ = (bitField0_ & ~0x00000040);
      city_ = getDefaultInstance().getCity();
      onChanged();
      return this;
    }
    void setCity(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000040;
      city_ = value;
      onChanged();
    }
    
    // optional string state = 8;
    private java.lang.Object state_ = "";
    public boolean hasState() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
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
      bitField0_ |= 0x00000080;
      state_ = value;
      onChanged();
      return this;
    }
    public Builder clearState() {
      bitField0_ = (bitField0_ & ~0x00000080);
      state_ = getDefaultInstance().getState();
      onChanged();
      return this;
    }
    void setState(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000080;
      state_ = value;
      onChanged();
    }
    
    // optional string favorite = 9;
    private java.lang.Object favorite_ = "";
    public boolean hasFavorite() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getFavorite() {
      java.lang.Object ref = favorite_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        favorite_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setFavorite(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      favorite_ = value;
      onChanged();
      return this;
    }
    public Builder clearFavorite() {
      bitField0_ = (bitField0_ & ~0x00000100);
      favorite_ = getDefaultInstance().getFavorite();
      onChanged();
      return this;
    }
    void setFavorite(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000100;
      favorite_ = value;
      onChanged();
    }
    
    // @@protoc_insertion_point(builder_scope:AudioRequest)
  }
  
  static {
    defaultInstance = new AudioRequest(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:AudioRequest)
}
