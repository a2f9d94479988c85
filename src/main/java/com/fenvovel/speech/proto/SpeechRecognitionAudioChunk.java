package com.fenvovel.speech.proto;

public final class SpeechRecognitionAudioChunk extends
    com.google.protobuf.GeneratedMessage
    implements SpeechRecognitionAudioChunkOrBuilder {
  // Use SpeechRecognitionAudioChunk.newBuilder() to construct.
  private SpeechRecognitionAudioChunk(Builder builder) {
    super(builder);
  }
  private SpeechRecognitionAudioChunk(boolean noInit) {}
  
  private static final SpeechRecognitionAudioChunk defaultInstance;
  public static SpeechRecognitionAudioChunk getDefaultInstance() {
    return defaultInstance;
  }
  
  public SpeechRecognitionAudioChunk getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionAudioChunk_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionAudioChunk_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional bytes audio = 1;
  public static final int AUDIO_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString audio_;
  public boolean hasAudio() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public com.google.protobuf.ByteString getAudio() {
    return audio_;
  }
  
  private void initFields() {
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
      output.writeBytes(1, audio_);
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
        .computeBytesSize(1, audio_);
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
  
  public static SpeechRecognitionAudioChunk parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static SpeechRecognitionAudioChunk parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static SpeechRecognitionAudioChunk parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static SpeechRecognitionAudioChunk parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(SpeechRecognitionAudioChunk prototype) {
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
     implements SpeechRecognitionAudioChunkOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionAudioChunk_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionAudioChunk_fieldAccessorTable;
    }
    
    // Construct using SpeechRecognitionAudioChunk.newBuilder()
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
      audio_ = com.google.protobuf.ByteString.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SpeechRecognitionAudioChunk.getDescriptor();
    }
    
    public SpeechRecognitionAudioChunk getDefaultInstanceForType() {
      return SpeechRecognitionAudioChunk.getDefaultInstance();
    }
    
    public SpeechRecognitionAudioChunk build() {
      SpeechRecognitionAudioChunk result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private SpeechRecognitionAudioChunk buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      SpeechRecognitionAudioChunk result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public SpeechRecognitionAudioChunk buildPartial() {
      SpeechRecognitionAudioChunk result = new SpeechRecognitionAudioChunk(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.audio_ = audio_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SpeechRecognitionAudioChunk) {
        return mergeFrom((SpeechRecognitionAudioChunk)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SpeechRecognitionAudioChunk other) {
      if (other == SpeechRecognitionAudioChunk.getDefaultInstance()) return this;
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
          case 10: {
            bitField0_ |= 0x00000001;
            audio_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional bytes audio = 1;
    private com.google.protobuf.ByteString audio_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasAudio() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.ByteString getAudio() {
      return audio_;
    }
    public Builder setAudio(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      audio_ = value;
      onChanged();
      return this;
    }
    public Builder clearAudio() {
      bitField0_ = (bitField0_ & ~0x00000001);
      audio_ = getDefaultInstance().getAudio();
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:SpeechRecognitionAudioChunk)
  }
  
  static {
    defaultInstance = new SpeechRecognitionAudioChunk(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SpeechRecognitionAudioChunk)
}
