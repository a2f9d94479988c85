package com.fenvovel.speech.proto;

public final class DSRContextInput extends
    com.google.protobuf.GeneratedMessage
    implements DSRContextInputOrBuilder {
  // Use DSRContextInput.newBuilder() to construct.
  private DSRContextInput(Builder builder) {
    super(builder);
  }
  private DSRContextInput(boolean noInit) {}
  
  private static final DSRContextInput defaultInstance;
  public static DSRContextInput getDefaultInstance() {
    return defaultInstance;
  }
  
  public DSRContextInput getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextInput_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextInput_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional DSRListContextInput dsrVisualContextInput = 1;
  private DSRListContextInput dsrVisualContextInput_;
  public boolean hasDsrVisualContextInput() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public DSRListContextInput getDsrVisualContextInput() {
    return dsrVisualContextInput_;
  }
  public DSRListContextInputOrBuilder getDsrVisualContextInputOrBuilder() {
    return dsrVisualContextInput_;
  }
  
  // optional DSRListContextInput dsrAudioContextInput = 2;
  private DSRListContextInput dsrAudioContextInput_;
  public boolean hasDsrAudioContextInput() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public DSRListContextInput getDsrAudioContextInput() {
    return dsrAudioContextInput_;
  }
  public DSRListContextInputOrBuilder getDsrAudioContextInputOrBuilder() {
    return dsrAudioContextInput_;
  }
  
  private void initFields() {
    dsrVisualContextInput_ = DSRListContextInput.getDefaultInstance();
    dsrAudioContextInput_ = DSRListContextInput.getDefaultInstance();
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
      output.writeMessage(1, dsrVisualContextInput_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, dsrAudioContextInput_);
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
        .computeMessageSize(1, dsrVisualContextInput_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, dsrAudioContextInput_);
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
  public static Builder newBuilder(DSRContextInput prototype) {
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
     implements DSRContextInputOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextInput_fieldAccessorTable;
    }
    
    // Construct using DSRContextInput.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getDsrVisualContextInputFieldBuilder();
        getDsrAudioContextInputFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (dsrVisualContextInputBuilder_ == null) {
        dsrVisualContextInput_ = DSRListContextInput.getDefaultInstance();
      } else {
        dsrVisualContextInputBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (dsrAudioContextInputBuilder_ == null) {
        dsrAudioContextInput_ = DSRListContextInput.getDefaultInstance();
      } else {
        dsrAudioContextInputBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return DSRContextInput.getDescriptor();
    }
    
    public DSRContextInput getDefaultInstanceForType() {
      return DSRContextInput.getDefaultInstance();
    }
    
    public DSRContextInput build() {
      DSRContextInput result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public DSRContextInput buildPartial() {
      DSRContextInput result = new DSRContextInput(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (dsrVisualContextInputBuilder_ == null) {
        result.dsrVisualContextInput_ = dsrVisualContextInput_;
      } else {
        result.dsrVisualContextInput_ = dsrVisualContextInputBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (dsrAudioContextInputBuilder_ == null) {
        result.dsrAudioContextInput_ = dsrAudioContextInput_;
      } else {
        result.dsrAudioContextInput_ = dsrAudioContextInputBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof DSRContextInput) {
        return mergeFrom((DSRContextInput)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(DSRContextInput other) {
      if (other == DSRContextInput.getDefaultInstance()) return this;
      if (other.hasDsrVisualContextInput()) {
        mergeDsrVisualContextInput(other.getDsrVisualContextInput());
      }
      if (other.hasDsrAudioContextInput()) {
        mergeDsrAudioContextInput(other.getDsrAudioContextInput());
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
            DSRListContextInput.Builder subBuilder = DSRListContextInput.newBuilder();
            if (hasDsrVisualContextInput()) {
              subBuilder.mergeFrom(getDsrVisualContextInput());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrVisualContextInput(subBuilder.buildPartial());
            break;
          }
          case 18: {
            DSRListContextInput.Builder subBuilder = DSRListContextInput.newBuilder();
            if (hasDsrAudioContextInput()) {
              subBuilder.mergeFrom(getDsrAudioContextInput());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrAudioContextInput(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional DSRListContextInput dsrVisualContextInput = 1;
    private DSRListContextInput dsrVisualContextInput_ = DSRListContextInput.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder> dsrVisualContextInputBuilder_;
    public boolean hasDsrVisualContextInput() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public DSRListContextInput getDsrVisualContextInput() {
      if (dsrVisualContextInputBuilder_ == null) {
        return dsrVisualContextInput_;
      } else {
        return dsrVisualContextInputBuilder_.getMessage();
      }
    }
    public Builder setDsrVisualContextInput(DSRListContextInput value) {
      if (dsrVisualContextInputBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrVisualContextInput_ = value;
        onChanged();
      } else {
        dsrVisualContextInputBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder setDsrVisualContextInput(
        DSRListContextInput.Builder builderForValue) {
      if (dsrVisualContextInputBuilder_ == null) {
        dsrVisualContextInput_ = builderForValue.build();
        onChanged();
      } else {
        dsrVisualContextInputBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeDsrVisualContextInput(DSRListContextInput value) {
      if (dsrVisualContextInputBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            dsrVisualContextInput_ != DSRListContextInput.getDefaultInstance()) {
          dsrVisualContextInput_ =
            DSRListContextInput.newBuilder(dsrVisualContextInput_).mergeFrom(value).buildPartial();
        } else {
          dsrVisualContextInput_ = value;
        }
        onChanged();
      } else {
        dsrVisualContextInputBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public DSRListContextInputOrBuilder getDsrVisualContextInputOrBuilder() {
      if (dsrVisualContextInputBuilder_ != null) {
        return dsrVisualContextInputBuilder_.getMessageOrBuilder();
      } else {
        return dsrVisualContextInput_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder> 
        getDsrVisualContextInputFieldBuilder() {
      if (dsrVisualContextInputBuilder_ == null) {
        dsrVisualContextInputBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder>(
                dsrVisualContextInput_,
                getParentForChildren(),
                isClean());
        dsrVisualContextInput_ = null;
      }
      return dsrVisualContextInputBuilder_;
    }
    
    // optional DSRListContextInput dsrAudioContextInput = 2;
    private DSRListContextInput dsrAudioContextInput_ = DSRListContextInput.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder> dsrAudioContextInputBuilder_;
    public boolean hasDsrAudioContextInput() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public DSRListContextInput getDsrAudioContextInput() {
      if (dsrAudioContextInputBuilder_ == null) {
        return dsrAudioContextInput_;
      } else {
        return dsrAudioContextInputBuilder_.getMessage();
      }
    }
    public Builder setDsrAudioContextInput(DSRListContextInput value) {
      if (dsrAudioContextInputBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrAudioContextInput_ = value;
        onChanged();
      } else {
        dsrAudioContextInputBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder setDsrAudioContextInput(
        DSRListContextInput.Builder builderForValue) {
      if (dsrAudioContextInputBuilder_ == null) {
        dsrAudioContextInput_ = builderForValue.build();
        onChanged();
      } else {
        dsrAudioContextInputBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeDsrAudioContextInput(DSRListContextInput value) {
      if (dsrAudioContextInputBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            dsrAudioContextInput_ != DSRListContextInput.getDefaultInstance()) {
          dsrAudioContextInput_ =
            DSRListContextInput.newBuilder(dsrAudioContextInput_).mergeFrom(value).buildPartial();
        } else {
          dsrAudioContextInput_ = value;
        }
        onChanged();
      } else {
        dsrAudioContextInputBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public DSRListContextInputOrBuilder getDsrAudioContextInputOrBuilder() {
      if (dsrAudioContextInputBuilder_ != null) {
        return dsrAudioContextInputBuilder_.getMessageOrBuilder();
      } else {
        return dsrAudioContextInput_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder> 
        getDsrAudioContextInputFieldBuilder() {
      if (dsrAudioContextInputBuilder_ == null) {
        dsrAudioContextInputBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRListContextInput, DSRListContextInput.Builder, DSRListContextInputOrBuilder>(
                dsrAudioContextInput_,
                getParentForChildren(),
                isClean());
        dsrAudioContextInput_ = null;
      }
      return dsrAudioContextInputBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:DSRContextInput)
  }
  
  static {
    defaultInstance = new DSRContextInput(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:DSRContextInput)
}
