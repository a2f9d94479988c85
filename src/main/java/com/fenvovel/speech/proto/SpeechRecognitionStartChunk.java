package com.fenvovel.speech.proto;

public final class SpeechRecognitionStartChunk extends
    com.google.protobuf.GeneratedMessage
    implements SpeechRecognitionStartChunkOrBuilder {
  // Use SpeechRecognitionStartChunk.newBuilder() to construct.
  private SpeechRecognitionStartChunk(Builder builder) {
    super(builder);
  }
  private SpeechRecognitionStartChunk(boolean noInit) {}
  
  private static final SpeechRecognitionStartChunk defaultInstance;
  public static SpeechRecognitionStartChunk getDefaultInstance() {
    return defaultInstance;
  }
  
  public SpeechRecognitionStartChunk getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionStartChunk_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionStartChunk_fieldAccessorTable;
  }
  
  // repeated string buttons = 1;
  public static final int BUTTONS_FIELD_NUMBER = 1;
  private com.google.protobuf.LazyStringList buttons_;
  public java.util.List<String>
      getButtonsList() {
    return buttons_;
  }
  public int getButtonsCount() {
    return buttons_.size();
  }
  public String getButtons(int index) {
    return buttons_.get(index);
  }
  
  // repeated string labels = 2;
  public static final int LABELS_FIELD_NUMBER = 2;
  private com.google.protobuf.LazyStringList labels_;
  public java.util.List<String>
      getLabelsList() {
    return labels_;
  }
  public int getLabelsCount() {
    return labels_.size();
  }
  public String getLabels(int index) {
    return labels_.get(index);
  }
  
  // repeated string misc = 3;
  public static final int MISC_FIELD_NUMBER = 3;
  private com.google.protobuf.LazyStringList misc_;
  public java.util.List<String>
      getMiscList() {
    return misc_;
  }
  public int getMiscCount() {
    return misc_.size();
  }
  public String getMisc(int index) {
    return misc_.get(index);
  }
  
  private void initFields() {
    buttons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    misc_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
    for (int i = 0; i < buttons_.size(); i++) {
      output.writeBytes(1, buttons_.getByteString(i));
    }
    for (int i = 0; i < labels_.size(); i++) {
      output.writeBytes(2, labels_.getByteString(i));
    }
    for (int i = 0; i < misc_.size(); i++) {
      output.writeBytes(3, misc_.getByteString(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < buttons_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(buttons_.getByteString(i));
      }
      size += dataSize;
      size += 1 * buttons_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < labels_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(labels_.getByteString(i));
      }
      size += dataSize;
      size += 1 * labels_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < misc_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(misc_.getByteString(i));
      }
      size += dataSize;
      size += 1 * misc_.size();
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
  
  public static SpeechRecognitionStartChunk parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static SpeechRecognitionStartChunk parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static SpeechRecognitionStartChunk parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static SpeechRecognitionStartChunk parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static SpeechRecognitionStartChunk parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(SpeechRecognitionStartChunk prototype) {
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
     implements SpeechRecognitionStartChunkOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionStartChunk_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionStartChunk_fieldAccessorTable;
    }
    
    // Construct using SpeechRecognitionStartChunk.newBuilder()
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
      buttons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      misc_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SpeechRecognitionStartChunk.getDescriptor();
    }
    
    public SpeechRecognitionStartChunk getDefaultInstanceForType() {
      return SpeechRecognitionStartChunk.getDefaultInstance();
    }
    
    public SpeechRecognitionStartChunk build() {
      SpeechRecognitionStartChunk result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private SpeechRecognitionStartChunk buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      SpeechRecognitionStartChunk result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public SpeechRecognitionStartChunk buildPartial() {
      SpeechRecognitionStartChunk result = new SpeechRecognitionStartChunk(this);
      int from_bitField0_ = bitField0_;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        buttons_ = new com.google.protobuf.UnmodifiableLazyStringList(
            buttons_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.buttons_ = buttons_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        labels_ = new com.google.protobuf.UnmodifiableLazyStringList(
            labels_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.labels_ = labels_;
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        misc_ = new com.google.protobuf.UnmodifiableLazyStringList(
            misc_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.misc_ = misc_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SpeechRecognitionStartChunk) {
        return mergeFrom((SpeechRecognitionStartChunk)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SpeechRecognitionStartChunk other) {
      if (other == SpeechRecognitionStartChunk.getDefaultInstance()) return this;
      if (!other.buttons_.isEmpty()) {
        if (buttons_.isEmpty()) {
          buttons_ = other.buttons_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureButtonsIsMutable();
          buttons_.addAll(other.buttons_);
        }
        onChanged();
      }
      if (!other.labels_.isEmpty()) {
        if (labels_.isEmpty()) {
          labels_ = other.labels_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureLabelsIsMutable();
          labels_.addAll(other.labels_);
        }
        onChanged();
      }
      if (!other.misc_.isEmpty()) {
        if (misc_.isEmpty()) {
          misc_ = other.misc_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureMiscIsMutable();
          misc_.addAll(other.misc_);
        }
        onChanged();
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
            ensureButtonsIsMutable();
            buttons_.add(input.readBytes());
            break;
          }
          case 18: {
            ensureLabelsIsMutable();
            labels_.add(input.readBytes());
            break;
          }
          case 26: {
            ensureMiscIsMutable();
            misc_.add(input.readBytes());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated string buttons = 1;
    private com.google.protobuf.LazyStringList buttons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureButtonsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        buttons_ = new com.google.protobuf.LazyStringArrayList(buttons_);
        bitField0_ |= 0x00000001;
       }
    }
    public java.util.List<String>
        getButtonsList() {
      return java.util.Collections.unmodifiableList(buttons_);
    }
    public int getButtonsCount() {
      return buttons_.size();
    }
    public String getButtons(int index) {
      return buttons_.get(index);
    }
    public Builder setButtons(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureButtonsIsMutable();
      buttons_.set(index, value);
      onChanged();
      return this;
    }
    public Builder addButtons(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureButtonsIsMutable();
      buttons_.add(value);
      onChanged();
      return this;
    }
    public Builder addAllButtons(
        java.lang.Iterable<String> values) {
      ensureButtonsIsMutable();
      super.addAll(values, buttons_);
      onChanged();
      return this;
    }
    public Builder clearButtons() {
      buttons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    void addButtons(com.google.protobuf.ByteString value) {
      ensureButtonsIsMutable();
      buttons_.add(value);
      onChanged();
    }
    
    // repeated string labels = 2;
    private com.google.protobuf.LazyStringList labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureLabelsIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        labels_ = new com.google.protobuf.LazyStringArrayList(labels_);
        bitField0_ |= 0x00000002;
       }
    }
    public java.util.List<String>
        getLabelsList() {
      return java.util.Collections.unmodifiableList(labels_);
    }
    public int getLabelsCount() {
      return labels_.size();
    }
    public String getLabels(int index) {
      return labels_.get(index);
    }
    public Builder setLabels(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLabelsIsMutable();
      labels_.set(index, value);
      onChanged();
      return this;
    }
    public Builder addLabels(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLabelsIsMutable();
      labels_.add(value);
      onChanged();
      return this;
    }
    public Builder addAllLabels(
        java.lang.Iterable<String> values) {
      ensureLabelsIsMutable();
      super.addAll(values, labels_);
      onChanged();
      return this;
    }
    public Builder clearLabels() {
      labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    void addLabels(com.google.protobuf.ByteString value) {
      ensureLabelsIsMutable();
      labels_.add(value);
      onChanged();
    }
    
    // repeated string misc = 3;
    private com.google.protobuf.LazyStringList misc_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureMiscIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        misc_ = new com.google.protobuf.LazyStringArrayList(misc_);
        bitField0_ |= 0x00000004;
       }
    }
    public java.util.List<String>
        getMiscList() {
      return java.util.Collections.unmodifiableList(misc_);
    }
    public int getMiscCount() {
      return misc_.size();
    }
    public String getMisc(int index) {
      return misc_.get(index);
    }
    public Builder setMisc(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMiscIsMutable();
      misc_.set(index, value);
      onChanged();
      return this;
    }
    public Builder addMisc(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMiscIsMutable();
      misc_.add(value);
      onChanged();
      return this;
    }
    public Builder addAllMisc(
        java.lang.Iterable<String> values) {
      ensureMiscIsMutable();
      super.addAll(values, misc_);
      onChanged();
      return this;
    }
    public Builder clearMisc() {
      misc_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    void addMisc(com.google.protobuf.ByteString value) {
      ensureMiscIsMutable();
      misc_.add(value);
      onChanged();
    }
    
    // @@protoc_insertion_point(builder_scope:SpeechRecognitionStartChunk)
  }
  
  static {
    defaultInstance = new SpeechRecognitionStartChunk(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SpeechRecognitionStartChunk)
}
