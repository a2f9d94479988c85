package com.fenvovel.speech.proto;

public final class DSRContextOutput extends
    com.google.protobuf.GeneratedMessage
    implements DSRContextOutputOrBuilder {
  // Use DSRContextOutput.newBuilder() to construct.
  private DSRContextOutput(Builder builder) {
    super(builder);
  }
  private DSRContextOutput(boolean noInit) {}
  
  private static final DSRContextOutput defaultInstance;
  public static DSRContextOutput getDefaultInstance() {
    return defaultInstance;
  }
  
  public DSRContextOutput getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextOutput_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextOutput_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional DSRListContextOutput dsrListContextOutput = 1;
  private DSRListContextOutput dsrListContextOutput_;
  public boolean hasDsrListContextOutput() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public DSRListContextOutput getDsrListContextOutput() {
    return dsrListContextOutput_;
  }
  public DSRListContextOutputOrBuilder getDsrListContextOutputOrBuilder() {
    return dsrListContextOutput_;
  }
  
  private void initFields() {
    dsrListContextOutput_ = DSRListContextOutput.getDefaultInstance();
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
      output.writeMessage(1, dsrListContextOutput_);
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
        .computeMessageSize(1, dsrListContextOutput_);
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
  public static Builder newBuilder(DSRContextOutput prototype) {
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
     implements DSRContextOutputOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_DSRContextOutput_fieldAccessorTable;
    }
    
    // Construct using DSRContextOutput.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getDsrListContextOutputFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (dsrListContextOutputBuilder_ == null) {
        dsrListContextOutput_ = DSRListContextOutput.getDefaultInstance();
      } else {
        dsrListContextOutputBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return DSRContextOutput.getDescriptor();
    }
    
    public DSRContextOutput getDefaultInstanceForType() {
      return DSRContextOutput.getDefaultInstance();
    }
    
    public DSRContextOutput build() {
      DSRContextOutput result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public DSRContextOutput buildPartial() {
      DSRContextOutput result = new DSRContextOutput(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (dsrListContextOutputBuilder_ == null) {
        result.dsrListContextOutput_ = dsrListContextOutput_;
      } else {
        result.dsrListContextOutput_ = dsrListContextOutputBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof DSRContextOutput) {
        return mergeFrom((DSRContextOutput)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(DSRContextOutput other) {
      if (other == DSRContextOutput.getDefaultInstance()) return this;
      if (other.hasDsrListContextOutput()) {
        mergeDsrListContextOutput(other.getDsrListContextOutput());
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
            DSRListContextOutput.Builder subBuilder = DSRListContextOutput.newBuilder();
            if (hasDsrListContextOutput()) {
              subBuilder.mergeFrom(getDsrListContextOutput());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrListContextOutput(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional DSRListContextOutput dsrListContextOutput = 1;
    private DSRListContextOutput dsrListContextOutput_ = DSRListContextOutput.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextOutput, DSRListContextOutput.Builder, DSRListContextOutputOrBuilder> dsrListContextOutputBuilder_;
    public boolean hasDsrListContextOutput() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public DSRListContextOutput getDsrListContextOutput() {
      if (dsrListContextOutputBuilder_ == null) {
        return dsrListContextOutput_;
      } else {
        return dsrListContextOutputBuilder_.getMessage();
      }
    }
    public Builder setDsrListContextOutput(DSRListContextOutput value) {
      if (dsrListContextOutputBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrListContextOutput_ = value;
        onChanged();
      } else {
        dsrListContextOutputBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeDsrListContextOutput(DSRListContextOutput value) {
      if (dsrListContextOutputBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            dsrListContextOutput_ != DSRListContextOutput.getDefaultInstance()) {
          dsrListContextOutput_ =
            DSRListContextOutput.newBuilder(dsrListContextOutput_).mergeFrom(value).buildPartial();
        } else {
          dsrListContextOutput_ = value;
        }
        onChanged();
      } else {
        dsrListContextOutputBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public DSRListContextOutputOrBuilder getDsrListContextOutputOrBuilder() {
      if (dsrListContextOutputBuilder_ != null) {
        return dsrListContextOutputBuilder_.getMessageOrBuilder();
      } else {
        return dsrListContextOutput_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRListContextOutput, DSRListContextOutput.Builder, DSRListContextOutputOrBuilder> 
        getDsrListContextOutputFieldBuilder() {
      if (dsrListContextOutputBuilder_ == null) {
        dsrListContextOutputBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRListContextOutput, DSRListContextOutput.Builder, DSRListContextOutputOrBuilder>(
                dsrListContextOutput_,
                getParentForChildren(),
                isClean());
        dsrListContextOutput_ = null;
      }
      return dsrListContextOutputBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:DSRContextOutput)
  }
  
  static {
    defaultInstance = new DSRContextOutput(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:DSRContextOutput)
}
