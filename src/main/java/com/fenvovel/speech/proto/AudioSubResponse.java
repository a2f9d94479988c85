package com.fenvovel.speech.proto;

public final class AudioSubResponse extends
    com.google.protobuf.GeneratedMessage
    implements AudioSubResponseOrBuilder {
  // Use AudioSubResponse.newBuilder() to construct.
  private AudioSubResponse(Builder builder) {
    super(builder);
  }
  private AudioSubResponse(boolean noInit) {}
  
  private static final AudioSubResponse defaultInstance;
  public static AudioSubResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public AudioSubResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioSubResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioSubResponse_fieldAccessorTable;
  }
  
  /** Which part of an audio request a clip speaks. */
  public static enum Type
      implements com.google.protobuf.ProtocolMessageEnum {
    TTS_TEXT(0, 1),
    ENTITY(1, 2),
    STREET(2, 3),
    HOUSE_NUMBER(3, 4),
    CITY(4, 5),
    STATE(5, 6),
    FAVORITE(6, 7),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static Type valueOf(int value) {
      switch (value) {
        case 1: return TTS_TEXT;
        case 2: return ENTITY;
        case 3: return STREET;
        case 4: return HOUSE_NUMBER;
        case 5: return CITY;
        case 6: return STATE;
        case 7: return FAVORITE;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return AudioSubResponse.getDescriptor().getEnumTypes().get(0);
    }
    
    private final int index;
    private final int value;
    
    private Type(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  private int bitField0_;
  // optional AudioSubResponse.Type type = 1;
  private AudioSubResponse.Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public AudioSubResponse.Type getType() {
    return type_;
  }
  
  // optional bytes audio = 2;
  private com.google.protobuf.ByteString audio_;
  public boolean hasAudio() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public com.google.protobuf.ByteString getAudio() {
    return audio_;
  }
  
  private void initFields() {
    type_ = AudioSubResponse.Type.TTS_TEXT;
    audio_ = com.google.protobuf.ByteString.EMPTY;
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
      output.writeEnum(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, audio_);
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
        .computeEnumSize(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, audio_);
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
  public static Builder newBuilder(AudioSubResponse prototype) {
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
     implements AudioSubResponseOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioSubResponse_fieldAccessorTable;
    }
    
    // Construct using AudioSubResponse.newBuilder()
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
      type_ = AudioSubResponse.Type.TTS_TEXT;
      bitField0_ = (bitField0_ & ~0x00000001);
      audio_ = com.google.protobuf.ByteString.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AudioSubResponse.getDescriptor();
    }
    
    public AudioSubResponse getDefaultInstanceForType() {
      return AudioSubResponse.getDefaultInstance();
    }
    
    public AudioSubResponse build() {
      AudioSubResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public AudioSubResponse buildPartial() {
      AudioSubResponse result = new AudioSubResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.audio_ = audio_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AudioSubResponse) {
        return mergeFrom((AudioSubResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(AudioSubResponse other) {
      if (other == AudioSubResponse.getDefaultInstance()) return this;
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasAudio()) {
        setAudio(other.getAudio());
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
          case 8: {
            int rawValue = input.readEnum();
            AudioSubResponse.Type value = AudioSubResponse.Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            audio_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional AudioSubResponse.Type type = 1;
    private AudioSubResponse.Type type_ = AudioSubResponse.Type.TTS_TEXT;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public AudioSubResponse.Type getType() {
      return type_;
    }
    public Builder setType(AudioSubResponse.Type value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value;
      onChanged();
      return this;
    }
    
    // optional bytes audio = 2;
    private com.google.protobuf.ByteString audio_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasAudio() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString getAudio() {
      return audio_;
    }
    public Builder setAudio(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      audio_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:AudioSubResponse)
  }
  
  static {
    defaultInstance = new AudioSubResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:AudioSubResponse)
}
