package com.fenvovel.speech.proto;

public final class AudioResponse extends
    com.google.protobuf.GeneratedMessage
    implements AudioResponseOrBuilder {
  // Use AudioResponse.newBuilder() to construct.
  private AudioResponse(Builder builder) {
    super(builder);
  }
  private AudioResponse(boolean noInit) {}
  
  private static final AudioResponse defaultInstance;
  public static AudioResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public AudioResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioResponse_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional com.fenvovel.proto.services.ServiceStatus status = 1;
  public static final int STATUS_FIELD_NUMBER = 1;
  private com.fenvovel.proto.services.ServiceStatus status_;
  public boolean hasStatus() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public com.fenvovel.proto.services.ServiceStatus getStatus() {
    return status_;
  }
  public com.fenvovel.proto.services.ServiceStatusOrBuilder getStatusOrBuilder() {
    return status_;
  }
  
  // repeated AudioSubResponse audios = 2;
  public static final int AUDIOS_FIELD_NUMBER = 2;
  private java.util.List<AudioSubResponse> audios_;
  public java.util.List<AudioSubResponse> getAudiosList() {
    return audios_;
  }
  public java.util.List<? extends AudioSubResponseOrBuilder> 
      getAudiosOrBuilderList() {
    return audios_;
  }
  public int getAudiosCount() {
    return audios_.size();
  }
  public AudioSubResponse getAudios(int index) {
    return audios_.get(index);
  }
  public AudioSubResponseOrBuilder getAudiosOrBuilder(
      int index) {
    return audios_.get(index);
  }
  
  private void initFields() {
    status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    audios_ = java.util.Collections.emptyList();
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
      output.writeMessage(1, status_);
    }
    for (int i = 0; i < audios_.size(); i++) {
      output.writeMessage(2, audios_.get(i));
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
        .computeMessageSize(1, status_);
    }
    for (int i = 0; i < audios_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, audios_.get(i));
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
  
  public static AudioResponse parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AudioResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AudioResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AudioResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AudioResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AudioResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static AudioResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AudioResponse parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AudioResponse parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AudioResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(AudioResponse prototype) {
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
     implements AudioResponseOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioResponse_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_AudioResponse_fieldAccessorTable;
    }
    
    // Construct using AudioResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getStatusFieldBuilder();
        getAudiosFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (statusBuilder_ == null) {
        status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
      } else {
        statusBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (audiosBuilder_ == null) {
        audios_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        audiosBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AudioResponse.getDescriptor();
    }
    
    public AudioResponse getDefaultInstanceForType() {
      return AudioResponse.getDefaultInstance();
    }
    
    public AudioResponse build() {
      AudioResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private AudioResponse buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      AudioResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public AudioResponse buildPartial() {
      AudioResponse result = new AudioResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (statusBuilder_ == null) {
        result.status_ = status_;
      } else {
        result.status_ = statusBuilder_.build();
      }
      if (audiosBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          audios_ = java.util.Collections.unmodifiableList(audios_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.audios_ = audios_;
      } else {
        result.audios_ = audiosBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AudioResponse) {
        return mergeFrom((AudioResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(AudioResponse other) {
      if (other == AudioResponse.getDefaultInstance()) return this;
      if (other.hasStatus()) {
        mergeStatus(other.getStatus());
      }
      if (audiosBuilder_ == null) {
        if (!other.audios_.isEmpty()) {
          if (audios_.isEmpty()) {
            audios_ = other.audios_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureAudiosIsMutable();
            audios_.addAll(other.audios_);
          }
          onChanged();
        }
      } else {
        if (!other.audios_.isEmpty()) {
          if (audiosBuilder_.isEmpty()) {
            audiosBuilder_.dispose();
            audiosBuilder_ = null;
            audios_ = other.audios_;
            bitField0_ = (bitField0_ & ~0x00000002);
            audiosBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getAudiosFieldBuilder() : null;
          } else {
            audiosBuilder_.addAllMessages(other.audios_);
          }
        }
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
            com.fenvovel.proto.services.ServiceStatus.Builder subBuilder = com.fenvovel.proto.services.ServiceStatus.newBuilder();
            if (hasStatus()) {
              subBuilder.mergeFrom(getStatus());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setStatus(subBuilder.buildPartial());
            break;
          }
          case 18: {
            AudioSubResponse.Builder subBuilder = AudioSubResponse.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addAudios(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional com.fenvovel.proto.services.ServiceStatus status = 1;
    private com.fenvovel.proto.services.ServiceStatus status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder> statusBuilder_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.fenvovel.proto.services.ServiceStatus getStatus() {
      if (statusBuilder_ == null) {
        return status_;
      } else {
        return statusBuilder_.getMessage();
      }
    }
    public Builder setStatus(com.fenvovel.proto.services.ServiceStatus value) {
      if (statusBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        status_ = value;
        onChanged();
      } else {
        statusBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder setStatus(
        com.fenvovel.proto.services.ServiceStatus.Builder builderForValue) {
      if (statusBuilder_ == null) {
        status_ = builderForValue.build();
        onChanged();
      } else {
        statusBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeStatus(com.fenvovel.proto.services.ServiceStatus value) {
      if (statusBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            status_ != com.fenvovel.proto.services.ServiceStatus.getDefaultInstance()) {
          status_ =
            com.fenvovel.proto.services.ServiceStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
          status_ = value;
        }
        onChanged();
      } else {
        statusBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder clearStatus() {
      if (statusBuilder_ == null) {
        status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
        onChanged();
      } else {
        statusBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public com.fenvovel.proto.services.ServiceStatus.Builder getStatusBuilder() {
      bitField0_ |= 0x00000001;
      onChanged();
      return getStatusFieldBuilder().getBuilder();
    }
    public com.fenvovel.proto.services.ServiceStatusOrBuilder getStatusOrBuilder() {
      if (statusBuilder_ != null) {
        return statusBuilder_.getMessageOrBuilder();
      } else {
        return status_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder> 
        getStatusFieldBuilder() {
      if (statusBuilder_ == null) {
        statusBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.services.ServiceStatus, com.fenvovel.proto.services.ServiceStatus.Builder, com.fenvovel.proto.services.ServiceStatusOrBuilder>(
                status_,
                getParentForChildren(),
                isClean());
        status_ = null;
      }
      return statusBuilder_;
    }
    
    // repeated AudioSubResponse audios = 2;
    private java.util.List<AudioSubResponse> audios_ =
      java.util.Collections.emptyList();
    private void ensureAudiosIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        audios_ = new java.util.ArrayList<AudioSubResponse>(audios_);
        bitField0_ |= 0x00000002;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        AudioSubResponse, AudioSubResponse.Builder, AudioSubResponseOrBuilder> audiosBuilder_;
    
    public java.util.List<AudioSubResponse> getAudiosList() {
      if (audiosBuilder_ == null) {
        return java.util.Collections.unmodifiableList(audios_);
      } else {
        return audiosBuilder_.getMessageList();
      }
    }
    public int getAudiosCount() {
      if (audiosBuilder_ == null) {
        return audios_.size();
      } else {
        return audiosBuilder_.getCount();
      }
    }
    public AudioSubResponse getAudios(int index) {
      if (audiosBuilder_ == null) {
        return audios_.get(index);
      } else {
        return audiosBuilder_.getMessage(index);
      }
    }
    public Builder setAudios(
        int index, AudioSubResponse value) {
      if (audiosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAudiosIsMutable();
        audios_.set(index, value);
        onChanged();
      } else {
        audiosBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setAudios(
        int index, AudioSubResponse.Builder builderForValue) {
      if (audiosBuilder_ == null) {
        ensureAudiosIsMutable();
        audios_.set(index, builderForValue.build());
        onChanged();
      } else {
        audiosBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAudios(AudioSubResponse value) {
      if (audiosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAudiosIsMutable();
        audios_.add(value);
        onChanged();
      } else {
        audiosBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addAudios(
        int index, AudioSubResponse value) {
      if (audiosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAudiosIsMutable();
        audios_.add(index, value);
        onChanged();
      } else {
        audiosBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addAudios(
        AudioSubResponse.Builder builderForValue) {
      if (audiosBuilder_ == null) {
        ensureAudiosIsMutable();
        audios_.add(builderForValue.build());
        onChanged();
      } else {
        audiosBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addAudios(
        int index, AudioSubResponse.Builder builderForValue) {
      if (audiosBuilder_ == null) {
        ensureAudiosIsMutable();
        audios_.add(index, builderForValue.build());
        onChanged();
      } else {
        audiosBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllAudios(
        java.lang.Iterable<? extends AudioSubResponse> values) {
      if (audiosBuilder_ == null) {
        ensureAudiosIsMutable();
        super.addAll(values, audios_);
        onChanged();
      } else {
        audiosBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearAudios() {
      if (audiosBuilder_ == null) {
        audios_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        audiosBuilder_.clear();
      }
      return this;
    }
    public Builder removeAudios(int index) {
      if (audiosBuilder_ == null) {
        ensureAudiosIsMutable();
        audios_.remove(index);
        onChanged();
      } else {
        audiosBuilder_.remove(index);
      }
      return this;
    }
    public AudioSubResponse.Builder getAudiosBuilder(
        int index) {
      return getAudiosFieldBuilder().getBuilder(index);
    }
    public AudioSubResponseOrBuilder getAudiosOrBuilder(
        int index) {
      if (audiosBuilder_ == null) {
        return audios_.get(index);  } else {
        return audiosBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends AudioSubResponseOrBuilder> 
         getAudiosOrBuilderList() {
      if (audiosBuilder_ != null) {
        return audiosBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(audios_);
      }
    }
    public AudioSubResponse.Builder addAudiosBuilder() {
      return getAudiosFieldBuilder().addBuilder(
          AudioSubResponse.getDefaultInstance());
    }
    public AudioSubResponse.Builder addAudiosBuilder(
        int index) {
      return getAudiosFieldBuilder().addBuilder(
          index, AudioSubResponse.getDefaultInstance());
    }
    public java.util.List<AudioSubResponse.Builder> 
         getAudiosBuilderList() {
      return getAudiosFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        AudioSubResponse, AudioSubResponse.Builder, AudioSubResponseOrBuilder> 
        getAudiosFieldBuilder() {
      if (audiosBuilder_ == null) {
        audiosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            AudioSubResponse, AudioSubResponse.Builder, AudioSubResponseOrBuilder>(
                audios_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        audios_ = null;
      }
      return audiosBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:AudioResponse)
  }
  
  static {
    defaultInstance = new AudioResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:AudioResponse)
}
