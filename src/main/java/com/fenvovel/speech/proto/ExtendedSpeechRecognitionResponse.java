package com.fenvovel.speech.proto;

public final class ExtendedSpeechRecognitionResponse extends
    com.google.protobuf.GeneratedMessage
    implements ExtendedSpeechRecognitionResponseOrBuilder {
  // Use ExtendedSpeechRecognitionResponse.newBuilder() to construct.
  private ExtendedSpeechRecognitionResponse(Builder builder) {
    super(builder);
  }
  private ExtendedSpeechRecognitionResponse(boolean noInit) {}
  
  private static final ExtendedSpeechRecognitionResponse defaultInstance;
  public static ExtendedSpeechRecognitionResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public ExtendedSpeechRecognitionResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional com.fenvovel.proto.services.ServiceStatus status = 1;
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
  
  // optional int64 timestamp = 2;
  private long timestamp_;
  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getTimestamp() {
    return timestamp_;
  }
  
  // repeated NLUResponse nluResponses = 3;
  private java.util.List<NLUResponse> nluResponses_;
  public java.util.List<NLUResponse> getNluResponsesList() {
    return nluResponses_;
  }
  public java.util.List<? extends NLUResponseOrBuilder> 
      getNluResponsesOrBuilderList() {
    return nluResponses_;
  }
  public int getNluResponsesCount() {
    return nluResponses_.size();
  }
  public NLUResponse getNluResponses(int index) {
    return nluResponses_.get(index);
  }
  public NLUResponseOrBuilder getNluResponsesOrBuilder(
      int index) {
    return nluResponses_.get(index);
  }
  
  // optional string literal = 4;
  private java.lang.Object literal_;
  public boolean hasLiteral() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getLiteral() {
    java.lang.Object ref = literal_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        literal_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getLiteralBytes() {
    java.lang.Object ref = literal_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      literal_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional DSRContextInput dsrContextInput = 5;
  private DSRContextInput dsrContextInput_;
  public boolean hasDsrContextInput() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public DSRContextInput getDsrContextInput() {
    return dsrContextInput_;
  }
  public DSRContextInputOrBuilder getDsrContextInputOrBuilder() {
    return dsrContextInput_;
  }
  
  // optional DSRServiceInfo dsrServiceInfo = 6;
  private DSRServiceInfo dsrServiceInfo_;
  public boolean hasDsrServiceInfo() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public DSRServiceInfo getDsrServiceInfo() {
    return dsrServiceInfo_;
  }
  public DSRServiceInfoOrBuilder getDsrServiceInfoOrBuilder() {
    return dsrServiceInfo_;
  }
  
  private void initFields() {
    status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    timestamp_ = 0L;
    nluResponses_ = java.util.Collections.emptyList();
    literal_ = "";
    dsrContextInput_ = DSRContextInput.getDefaultInstance();
    dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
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
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, timestamp_);
    }
    for (int i = 0; i < nluResponses_.size(); i++) {
      output.writeMessage(3, nluResponses_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(4, getLiteralBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(5, dsrContextInput_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(6, dsrServiceInfo_);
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
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    for (int i = 0; i < nluResponses_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, nluResponses_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getLiteralBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, dsrContextInput_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, dsrServiceInfo_);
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
  public static Builder newBuilder(ExtendedSpeechRecognitionResponse prototype) {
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
     implements ExtendedSpeechRecognitionResponseOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_fieldAccessorTable;
    }
    
    // Construct using ExtendedSpeechRecognitionResponse.newBuilder()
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
        getNluResponsesFieldBuilder();
        getDsrContextInputFieldBuilder();
        getDsrServiceInfoFieldBuilder();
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
      timestamp_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (nluResponsesBuilder_ == null) {
        nluResponses_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        nluResponsesBuilder_.clear();
      }
      literal_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (dsrContextInputBuilder_ == null) {
        dsrContextInput_ = DSRContextInput.getDefaultInstance();
      } else {
        dsrContextInputBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      if (dsrServiceInfoBuilder_ == null) {
        dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
      } else {
        dsrServiceInfoBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ExtendedSpeechRecognitionResponse.getDescriptor();
    }
    
    public ExtendedSpeechRecognitionResponse getDefaultInstanceForType() {
      return ExtendedSpeechRecognitionResponse.getDefaultInstance();
    }
    
    public ExtendedSpeechRecognitionResponse build() {
      ExtendedSpeechRecognitionResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ExtendedSpeechRecognitionResponse buildPartial() {
      ExtendedSpeechRecognitionResponse result = new ExtendedSpeechRecognitionResponse(this);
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
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.timestamp_ = timestamp_;
      if (nluResponsesBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          nluResponses_ = java.util.Collections.unmodifiableList(nluResponses_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.nluResponses_ = nluResponses_;
      } else {
        result.nluResponses_ = nluResponsesBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.literal_ = literal_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000008;
      }
      if (dsrContextInputBuilder_ == null) {
        result.dsrContextInput_ = dsrContextInput_;
      } else {
        result.dsrContextInput_ = dsrContextInputBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000010;
      }
      if (dsrServiceInfoBuilder_ == null) {
        result.dsrServiceInfo_ = dsrServiceInfo_;
      } else {
        result.dsrServiceInfo_ = dsrServiceInfoBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ExtendedSpeechRecognitionResponse) {
        return mergeFrom((ExtendedSpeechRecognitionResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ExtendedSpeechRecognitionResponse other) {
      if (other == ExtendedSpeechRecognitionResponse.getDefaultInstance()) return this;
      if (other.hasStatus()) {
        mergeStatus(other.getStatus());
      }
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (nluResponsesBuilder_ == null) {
        if (!other.nluResponses_.isEmpty()) {
          if (nluResponses_.isEmpty()) {
            nluResponses_ = other.nluResponses_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureNluResponsesIsMutable();
            nluResponses_.addAll(other.nluResponses_);
          }
          onChanged();
        }
      } else {
        if (!other.nluResponses_.isEmpty()) {
          if (nluResponsesBuilder_.isEmpty()) {
            nluResponsesBuilder_.dispose();
            nluResponsesBuilder_ = null;
            nluResponses_ = other.nluResponses_;
            bitField0_ = (bitField0_ & ~0x00000004);
            nluResponsesBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getNluResponsesFieldBuilder() : null;
          } else {
            nluResponsesBuilder_.addAllMessages(other.nluResponses_);
          }
        }
      }
      if (other.hasLiteral()) {
        setLiteral(other.getLiteral());
      }
      if (other.hasDsrContextInput()) {
        mergeDsrContextInput(other.getDsrContextInput());
      }
      if (other.hasDsrServiceInfo()) {
        mergeDsrServiceInfo(other.getDsrServiceInfo());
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
          case 16: {
            bitField0_ |= 0x00000002;
            timestamp_ = input.readInt64();
            break;
          }
          case 26: {
            NLUResponse.Builder subBuilder = NLUResponse.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addNluResponses(subBuilder.buildPartial());
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            literal_ = input.readBytes();
            break;
          }
          case 42: {
            DSRContextInput.Builder subBuilder = DSRContextInput.newBuilder();
            if (hasDsrContextInput()) {
              subBuilder.mergeFrom(getDsrContextInput());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrContextInput(subBuilder.buildPartial());
            break;
          }
          case 50: {
            DSRServiceInfo.Builder subBuilder = DSRServiceInfo.newBuilder();
            if (hasDsrServiceInfo()) {
              subBuilder.mergeFrom(getDsrServiceInfo());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrServiceInfo(subBuilder.buildPartial());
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
    
    // optional int64 timestamp = 2;
    private long timestamp_ = 0L;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTimestamp() {
      return timestamp_;
    }
    public Builder setTimestamp(long value) {
      bitField0_ |= 0x00000002;
      timestamp_ = value;
      onChanged();
      return this;
    }
    
    // repeated NLUResponse nluResponses = 3;
    private java.util.List<NLUResponse> nluResponses_ =
      java.util.Collections.emptyList();
    private void ensureNluResponsesIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        nluResponses_ = new java.util.ArrayList<NLUResponse>(nluResponses_);
        bitField0_ |= 0x00000004;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        NLUResponse, NLUResponse.Builder, NLUResponseOrBuilder> nluResponsesBuilder_;
    
    public java.util.List<NLUResponse> getNluResponsesList() {
      if (nluResponsesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(nluResponses_);
      } else {
        return nluResponsesBuilder_.getMessageList();
      }
    }
    public int getNluResponsesCount() {
      if (nluResponsesBuilder_ == null) {
        return nluResponses_.size();
      } else {
        return nluResponsesBuilder_.getCount();
      }
    }
    public NLUResponse getNluResponses(int index) {
      if (nluResponsesBuilder_ == null) {
        return nluResponses_.get(index);
      } else {
        return nluResponsesBuilder_.getMessage(index);
      }
    }
    public Builder addNluResponses(NLUResponse value) {
      if (nluResponsesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNluResponsesIsMutable();
        nluResponses_.add(value);
        onChanged();
      } else {
        nluResponsesBuilder_.addMessage(value);
      }
      return this;
    }
    public NLUResponseOrBuilder getNluResponsesOrBuilder(
        int index) {
      if (nluResponsesBuilder_ == null) {
        return nluResponses_.get(index);  } else {
        return nluResponsesBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends NLUResponseOrBuilder> 
         getNluResponsesOrBuilderList() {
      if (nluResponsesBuilder_ != null) {
        return nluResponsesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(nluResponses_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        NLUResponse, NLUResponse.Builder, NLUResponseOrBuilder> 
        getNluResponsesFieldBuilder() {
      if (nluResponsesBuilder_ == null) {
        nluResponsesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            NLUResponse, NLUResponse.Builder, NLUResponseOrBuilder>(
                nluResponses_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        nluResponses_ = null;
      }
      return nluResponsesBuilder_;
    }
    
    // optional string literal = 4;
    private java.lang.Object literal_ = "";
    public boolean hasLiteral() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getLiteral() {
      java.lang.Object ref = literal_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        literal_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setLiteral(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      literal_ = value;
      onChanged();
      return this;
    }
    
    // optional DSRContextInput dsrContextInput = 5;
    private DSRContextInput dsrContextInput_ = DSRContextInput.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRContextInput, DSRContextInput.Builder, DSRContextInputOrBuilder> dsrContextInputBuilder_;
    public boolean hasDsrContextInput() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public DSRContextInput getDsrContextInput() {
      if (dsrContextInputBuilder_ == null) {
        return dsrContextInput_;
      } else {
        return dsrContextInputBuilder_.getMessage();
      }
    }
    public Builder setDsrContextInput(DSRContextInput value) {
      if (dsrContextInputBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrContextInput_ = value;
        onChanged();
      } else {
        dsrContextInputBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public Builder mergeDsrContextInput(DSRContextInput value) {
      if (dsrContextInputBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            dsrContextInput_ != DSRContextInput.getDefaultInstance()) {
          dsrContextInput_ =
            DSRContextInput.newBuilder(dsrContextInput_).mergeFrom(value).buildPartial();
        } else {
          dsrContextInput_ = value;
        }
        onChanged();
      } else {
        dsrContextInputBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public DSRContextInputOrBuilder getDsrContextInputOrBuilder() {
      if (dsrContextInputBuilder_ != null) {
        return dsrContextInputBuilder_.getMessageOrBuilder();
      } else {
        return dsrContextInput_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRContextInput, DSRContextInput.Builder, DSRContextInputOrBuilder> 
        getDsrContextInputFieldBuilder() {
      if (dsrContextInputBuilder_ == null) {
        dsrContextInputBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRContextInput, DSRContextInput.Builder, DSRContextInputOrBuilder>(
                dsrContextInput_,
                getParentForChildren(),
                isClean());
        dsrContextInput_ = null;
      }
      return dsrContextInputBuilder_;
    }
    
    // optional DSRServiceInfo dsrServiceInfo = 6;
    private DSRServiceInfo dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRServiceInfo, DSRServiceInfo.Builder, DSRServiceInfoOrBuilder> dsrServiceInfoBuilder_;
    public boolean hasDsrServiceInfo() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public DSRServiceInfo getDsrServiceInfo() {
      if (dsrServiceInfoBuilder_ == null) {
        return dsrServiceInfo_;
      } else {
        return dsrServiceInfoBuilder_.getMessage();
      }
    }
    public Builder setDsrServiceInfo(DSRServiceInfo value) {
      if (dsrServiceInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dsrServiceInfo_ = value;
        onChanged();
      } else {
        dsrServiceInfoBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    public Builder mergeDsrServiceInfo(DSRServiceInfo value) {
      if (dsrServiceInfoBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            dsrServiceInfo_ != DSRServiceInfo.getDefaultInstance()) {
          dsrServiceInfo_ =
            DSRServiceInfo.newBuilder(dsrServiceInfo_).mergeFrom(value).buildPartial();
        } else {
          dsrServiceInfo_ = value;
        }
        onChanged();
      } else {
        dsrServiceInfoBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    public DSRServiceInfoOrBuilder getDsrServiceInfoOrBuilder() {
      if (dsrServiceInfoBuilder_ != null) {
        return dsrServiceInfoBuilder_.getMessageOrBuilder();
      } else {
        return dsrServiceInfo_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        DSRServiceInfo, DSRServiceInfo.Builder, DSRServiceInfoOrBuilder> 
        getDsrServiceInfoFieldBuilder() {
      if (dsrServiceInfoBuilder_ == null) {
        dsrServiceInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DSRServiceInfo, DSRServiceInfo.Builder, DSRServiceInfoOrBuilder>(
                dsrServiceInfo_,
                getParentForChildren(),
                isClean());
        dsrServiceInfo_ = null;
      }
      return dsrServiceInfoBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:ExtendedSpeechRecognitionResponse)
  }
  
  static {
    defaultInstance = new ExtendedSpeechRecognitionResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ExtendedSpeechRecognitionResponse)
}
