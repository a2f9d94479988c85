package com.fenvovel.speech.proto;

public final class NLUResponse extends
    com.google.protobuf.GeneratedMessage
    implements NLUResponseOrBuilder {
  // Use NLUResponse.newBuilder() to construct.
  private NLUResponse(Builder builder) {
    super(builder);
  }
  private NLUResponse(boolean noInit) {}
  
  private static final NLUResponse defaultInstance;
  public static NLUResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public NLUResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_NLUResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_NLUResponse_fieldAccessorTable;
  }
  
  /** The action understood; names are those of app.dsr.DsrCommand. */
  public static enum Action
      implements com.google.protobuf.ProtocolMessageEnum {
    DRIVE(0, 1),
    SEARCH(1, 2),
    MAP(2, 3),
    RESUME(3, 4),
    DRIVE_HOME(4, 5),
    DRIVE_WORK(5, 6),
    MAP_HOME(6, 7),
    MAP_WORK(7, 8),
    HEY_SCOUT(8, 9),
    INFORM_USER(9, 10),
    REPEAT_GUIDANCE(10, 11),
    SHARE_ETA(11, 12),
    CALL(12, 13),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static Action valueOf(int value) {
      switch (value) {
        case 1: return DRIVE;
        case 2: return SEARCH;
        case 3: return MAP;
        case 4: return RESUME;
        case 5: return DRIVE_HOME;
        case 6: return DRIVE_WORK;
        case 7: return MAP_HOME;
        case 8: return MAP_WORK;
        case 9: return HEY_SCOUT;
        case 10: return INFORM_USER;
        case 11: return REPEAT_GUIDANCE;
        case 12: return SHARE_ETA;
        case 13: return CALL;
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
      return NLUResponse.getDescriptor().getEnumTypes().get(0);
    }
    
    private final int index;
    private final int value;
    
    private Action(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  private int bitField0_;
  // optional NLUResponse.Action action = 1;
  private NLUResponse.Action action_;
  public boolean hasAction() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public NLUResponse.Action getAction() {
    return action_;
  }
  
  // repeated AttributeValuePair attributeValuePairs = 2;
  private java.util.List<AttributeValuePair> attributeValuePairs_;
  public java.util.List<AttributeValuePair> getAttributeValuePairsList() {
    return attributeValuePairs_;
  }
  public java.util.List<? extends AttributeValuePairOrBuilder> 
      getAttributeValuePairsOrBuilderList() {
    return attributeValuePairs_;
  }
  public int getAttributeValuePairsCount() {
    return attributeValuePairs_.size();
  }
  public AttributeValuePair getAttributeValuePairs(int index) {
    return attributeValuePairs_.get(index);
  }
  public AttributeValuePairOrBuilder getAttributeValuePairsOrBuilder(
      int index) {
    return attributeValuePairs_.get(index);
  }
  
  // optional DSRContextOutput dsrContextOutput = 3;
  private DSRContextOutput dsrContextOutput_;
  public boolean hasDsrContextOutput() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public DSRContextOutput getDsrContextOutput() {
    return dsrContextOutput_;
  }
  public DSRContextOutputOrBuilder getDsrContextOutputOrBuilder() {
    return dsrContextOutput_;
  }
  
  private void initFields() {
    action_ = NLUResponse.Action.DRIVE;
    attributeValuePairs_ = java.util.Collections.emptyList();
    dsrContextOutput_ = DSRContextOutput.getDefaultInstance();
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
      output.writeEnum(1, action_.getNumber());
    }
    for (int i = 0; i < attributeValuePairs_.size(); i++) {
      output.writeMessage(2, attributeValuePairs_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(3, dsrContextOutput_);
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
        .computeEnumSize(1, action_.getNumber());
    }
    for (int i = 0; i < attributeValuePairs_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, attributeValuePairs_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, dsrContextOutput_);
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
  public static Builder newBuilder(NLUResponse prototype) {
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
     implements NLUResponseOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_NLUResponse_fieldAccessorTable;
    }
    
    // Construct using NLUResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getAttributeValuePairsFieldBuilder();
        getDsrContextOutputFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      action_ = NLUResponse.Action.DRIVE;
      bitField0_ = (bitField0_ & ~0x00000001);
      if (attributeValuePairsBuilder_ == null) {
        attributeValuePairs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        attributeValuePairsBuilder_.clear();
      }
      if (dsrContextOutputBuilder_ == null) {
        dsrContextOutput_ = DSRContextOutput.getDefaultInstance();
      } else {
        dsrContextOutputBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return NLUResponse.getDescriptor();
    }
    
    public NLUResponse getDefaultInstanceForType() {
      return NLUResponse.getDefaultInstance();
    }
    
    public NLUResponse build() {
      NLUResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public NLUResponse buildPartial() {
      NLUResponse result = new NLUResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.action_ = action_;
      if (attributeValuePairsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          attributeValuePairs_ = java.util.Collections.unmodifiableList(attributeValuePairs_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.attributeValuePairs_ = attributeValuePairs_;
      } else {
        result.attributeValuePairs_ = attributeValuePairsBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000002;
      }
      if (dsrContextOutputBuilder_ == null) {
        result.dsrContextOutput_ = dsrContextOutput_;
      } else {
        result.dsrContextOutput_ = dsrContextOutputBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof NLUResponse) {
        return mergeFrom((NLUResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(NLUResponse other) {
      if (other == NLUResponse.getDefaultInstance()) return this;
      if (other.hasAction()) {
        setAction(other.getAction());
      }
      if (attributeValuePairsBuilder_ == null) {
        if (!other.attributeValuePairs_.isEmpty()) {
          if (attributeValuePairs_.isEmpty()) {
            attributeValuePairs_ = other.attributeValuePairs_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureAttributeValuePairsIsMutable();
            attributeValuePairs_.addAll(other.attributeValuePairs_);
          }
          onChanged();
        }
      } else {
        if (!other.attributeValuePairs_.isEmpty()) {
          if (attributeValuePairsBuilder_.isEmpty()) {
            attributeValuePairsBuilder_.dispose();
            attributeValuePairsBuilder_ = null;
            attributeValuePairs_ = other.attributeValuePairs_;
            bitField0_ = (bitField0_ & ~0x00000002);
            attributeValuePairsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getAttributeValuePairsFieldBuilder() : null;
          } else {
            attributeValuePairsBuilder_.addAllMessages(other.attributeValuePairs_);
          }
        }
      }
      if (other.hasDsrContextOutput()) {
        mergeDsrContextOutput(other.getDsrContextOutput());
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
            NLUResponse.Action value = NLUResponse.Action.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              action_ = value;
            }
            break;
          }
          case 18: {
            AttributeValuePair.Builder subBuilder = AttributeValuePair.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addAttributeValuePairs(subBuilder.buildPartial());
            break;
          }
          case 26: {
            DSRContextOutput.Builder subBuilder = DSRContextOutput.newBuilder();
            if (hasDsrContextOutput()) {
              subBuilder.mergeFrom(getDsrContextOutput());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrContextOutput(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional NLUResponse.Action action = 1;
    private NLUResponse.Action action_ = NLUResponse.Action.DRIVE;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public NLUResponse.Action getAction() {
      return action_;
    }
    public Builder setAction(NLUResponse.Action value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      action_ = value;
      onChanged();
      return this;
    }
    
    // repeated AttributeValuePair attributeValuePairs = 2;
    private java.util.List<AttributeValuePair> attributeValuePairs_ =
      java.util.Collections.emptyList();
    private void ensureAttributeValuePairsIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        attributeValuePairs_ = new java.util.ArrayList<AttributeValuePair>(attributeValuePairs_);
        bitField0_ |= 0x00000002;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        AttributeValuePair, AttributeValuePair.Builder, AttributeValuePairOrBuilder> attributeValuePairsBuilder_;
    
    public java.util.List<AttributeValuePair> getAttributeValuePairsList() {
      if (attributeValuePairsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(attributeValuePairs_);
      } else {
        return attributeValuePairsBuilder_.getMessageList();
      }
    }
    public int getAttributeValuePairsCount() {
      if (attributeValuePairsBuilder_ == null) {
        return attributeValuePairs_.size();
      } else {
        return attributeValuePairsBuilder_.getCount();
      }
    }
    public AttributeValuePair getAttributeValuePairs(int index) {
      if (attributeValuePairsBuilder_ == null) {
        return attributeValuePairs_.get(index);
      } else {
        return attributeValuePairsBuilder_.getMessage(index);
      }
    }
    public Builder addAttributeValuePairs(AttributeValuePair value) {
      if (attributeValuePairsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAttributeValuePairsIsMutable();
        attributeValuePairs_.add(value);
        onChanged();
      } else {
        attributeValuePairsBuilder_.addMessage(value);
      }
      return this;
    }
    public AttributeValuePairOrBuilder getAttributeValuePairsOrBuilder(
        int index) {
      if (attributeValuePairsBuilder_ == null) {
        return attributeValuePairs_.get(index);  } else {
        return attributeValuePairsBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends AttributeValuePairOrBuilder> 
         getAttributeValuePairsOrBuilderList() {
      if (attributeValuePairsBuilder_ != null) {
        return attributeValuePairsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(attributeValuePairs_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        AttributeValuePair, AttributeValuePair.Builder, AttributeValuePairOrBuilder> 
        getAttributeValuePairsFieldBuilder() {
      if (attributeValuePairsBuilder_ == null) {
        attributeValuePairsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            AttributeValuePair, AttributeValuePair.Builder, AttributeValuePairOrBuilder>(
                attributeValuePairs_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        attributeValuePairs_ = null;
      }
      return attributeValuePairsBuilder_;
    }
    
    // optional DSRContextOutput dsrContextOutput = 3;
    private DSRContextOutput dsrContextOutput_ = DSRContextOutput.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRContextOutput, DSRContextOutput.Builder, DSRContextOutputOrBuilder> dsrContextOutputBuilder_;
    public boolean hasDsrContextOutput() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public DSRContextOutput getDsrContextOutput() {
      if (dsrContextOutputBuilder_ == null) {
        return dsrContextOutput_;
      } else {
        return dsrContextOutputBuilder_.getMessage();
      }
    }
    public Builder setDsrContextOutput(DSRContextOutput value) {
      if (dsrContextOutputBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrContextOutput_ = value;
        onChanged();
      } else {
        dsrContextOutputBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeDsrContextOutput(DSRContextOutput value) {
      if (dsrContextOutputBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            dsrContextOutput_ != DSRContextOutput.getDefaultInstance()) {
          dsrContextOutput_ =
            DSRContextOutput.newBuilder(dsrContextOutput_).mergeFrom(value).buildPartial();
        } else {
          dsrContextOutput_ = value;
        }
        onChanged();
      } else {
        dsrContextOutputBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public DSRContextOutputOrBuilder getDsrContextOutputOrBuilder() {
      if (dsrContextOutputBuilder_ != null) {
        return dsrContextOutputBuilder_.getMessageOrBuilder();
      } else {
        return dsrContextOutput_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRContextOutput, DSRContextOutput.Builder, DSRContextOutputOrBuilder> 
        getDsrContextOutputFieldBuilder() {
      if (dsrContextOutputBuilder_ == null) {
        dsrContextOutputBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRContextOutput, DSRContextOutput.Builder, DSRContextOutputOrBuilder>(
                dsrContextOutput_,
                getParentForChildren(),
                isClean());
        dsrContextOutput_ = null;
      }
      return dsrContextOutputBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:NLUResponse)
  }
  
  static {
    defaultInstance = new NLUResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:NLUResponse)
}
