package com.fenvovel.speech.proto;

public final class SpeechRecognitionResponse extends
    com.google.protobuf.GeneratedMessage
    implements SpeechRecognitionResponseOrBuilder {
  // Use SpeechRecognitionResponse.newBuilder() to construct.
  private SpeechRecognitionResponse(Builder builder) {
    super(builder);
  }
  private SpeechRecognitionResponse(boolean noInit) {}
  
  private static final SpeechRecognitionResponse defaultInstance;
  public static SpeechRecognitionResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public SpeechRecognitionResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_fieldAccessorTable;
  }
  
  /** Whether the dialog is finished or waits for more speech. */
  public static enum DialogState
      implements com.google.protobuf.ProtocolMessageEnum {
    COMPLETE(0, 1),
    CONTINUE(1, 2),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static DialogState valueOf(int value) {
      switch (value) {
        case 1: return COMPLETE;
        case 2: return CONTINUE;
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
      return SpeechRecognitionResponse.getDescriptor().getEnumTypes().get(0);
    }
    
    private final int index;
    private final int value;
    
    private DialogState(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** The command recognised; names are those of app.dsr.DsrCommand. */
  public static enum Command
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
    
    public static Command valueOf(int value) {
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
      return SpeechRecognitionResponse.getDescriptor().getEnumTypes().get(1);
    }
    
    private final int index;
    private final int value;
    
    private Command(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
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
  
  // optional string literal = 3;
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
  
  // optional ExtendedSpeechRecognitionResponse extendedSpeechRecognitionResponse = 4;
  private ExtendedSpeechRecognitionResponse extendedSpeechRecognitionResponse_;
  public boolean hasExtendedSpeechRecognitionResponse() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public ExtendedSpeechRecognitionResponse getExtendedSpeechRecognitionResponse() {
    return extendedSpeechRecognitionResponse_;
  }
  public ExtendedSpeechRecognitionResponseOrBuilder getExtendedSpeechRecognitionResponseOrBuilder() {
    return extendedSpeechRecognitionResponse_;
  }
  
  // optional string headerText = 5;
  private java.lang.Object headerText_;
  public boolean hasHeaderText() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getHeaderText() {
    java.lang.Object ref = headerText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        headerText_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getHeaderTextBytes() {
    java.lang.Object ref = headerText_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      headerText_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string displayText = 6;
  private java.lang.Object displayText_;
  public boolean hasDisplayText() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public String getDisplayText() {
    java.lang.Object ref = displayText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        displayText_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getDisplayTextBytes() {
    java.lang.Object ref = displayText_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      displayText_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string audioText = 7;
  private java.lang.Object audioText_;
  public boolean hasAudioText() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getAudioText() {
    java.lang.Object ref = audioText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        audioText_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getAudioTextBytes() {
    java.lang.Object ref = audioText_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      audioText_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional SpeechRecognitionResponse.DialogState dialogState = 8;
  private SpeechRecognitionResponse.DialogState dialogState_;
  public boolean hasDialogState() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public SpeechRecognitionResponse.DialogState getDialogState() {
    return dialogState_;
  }
  
  // optional SpeechRecognitionResponse.Command command = 9;
  private SpeechRecognitionResponse.Command command_;
  public boolean hasCommand() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public SpeechRecognitionResponse.Command getCommand() {
    return command_;
  }
  
  // optional string entityName = 10;
  private java.lang.Object entityName_;
  public boolean hasEntityName() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public String getEntityName() {
    java.lang.Object ref = entityName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        entityName_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getEntityNameBytes() {
    java.lang.Object ref = entityName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      entityName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional DSRServiceInfo dsrServiceInfo = 11;
  private DSRServiceInfo dsrServiceInfo_;
  public boolean hasDsrServiceInfo() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  public DSRServiceInfo getDsrServiceInfo() {
    return dsrServiceInfo_;
  }
  public DSRServiceInfoOrBuilder getDsrServiceInfoOrBuilder() {
    return dsrServiceInfo_;
  }
  
  // optional string interpretation = 12;
  private java.lang.Object interpretation_;
  public boolean hasInterpretation() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  public String getInterpretation() {
    java.lang.Object ref = interpretation_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        interpretation_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getInterpretationBytes() {
    java.lang.Object ref = interpretation_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      interpretation_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    timestamp_ = 0L;
    literal_ = "";
    extendedSpeechRecognitionResponse_ = ExtendedSpeechRecognitionResponse.getDefaultInstance();
    headerText_ = "";
    displayText_ = "";
    audioText_ = "";
    dialogState_ = SpeechRecognitionResponse.DialogState.COMPLETE;
    command_ = SpeechRecognitionResponse.Command.DRIVE;
    entityName_ = "";
    dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
    interpretation_ = "";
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
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getLiteralBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, extendedSpeechRecognitionResponse_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getHeaderTextBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getDisplayTextBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getAudioTextBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeEnum(8, dialogState_.getNumber());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeEnum(9, command_.getNumber());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(10, getEntityNameBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeMessage(11, dsrServiceInfo_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeBytes(12, getInterpretationBytes());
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
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getLiteralBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, extendedSpeechRecognitionResponse_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getHeaderTextBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getDisplayTextBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getAudioTextBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(8, dialogState_.getNumber());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(9, command_.getNumber());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(10, getEntityNameBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, dsrServiceInfo_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(12, getInterpretationBytes());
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
  public static Builder newBuilder(SpeechRecognitionResponse prototype) {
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
     implements SpeechRecognitionResponseOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_fieldAccessorTable;
    }
    
    // Construct using SpeechRecognitionResponse.newBuilder()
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
        getExtendedSpeechRecognitionResponseFieldBuilder();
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
      literal_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        extendedSpeechRecognitionResponse_ = ExtendedSpeechRecognitionResponse.getDefaultInstance();
      } else {
        extendedSpeechRecognitionResponseBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      headerText_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      displayText_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      audioText_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      dialogState_ = SpeechRecognitionResponse.DialogState.COMPLETE;
      bitField0_ = (bitField0_ & ~0x00000080);
      command_ = SpeechRecognitionResponse.Command.DRIVE;
      bitField0_ = (bitField0_ & ~0x00000100);
      entityName_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      if (dsrServiceInfoBuilder_ == null) {
        dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
      } else {
        dsrServiceInfoBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000400);
      interpretation_ = "";
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SpeechRecognitionResponse.getDescriptor();
    }
    
    public SpeechRecognitionResponse getDefaultInstanceForType() {
      return SpeechRecognitionResponse.getDefaultInstance();
    }
    
    public SpeechRecognitionResponse build() {
      SpeechRecognitionResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public SpeechRecognitionResponse buildPartial() {
      SpeechRecognitionResponse result = new SpeechRecognitionResponse(this);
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
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.literal_ = literal_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        result.extendedSpeechRecognitionResponse_ = extendedSpeechRecognitionResponse_;
      } else {
        result.extendedSpeechRecognitionResponse_ = extendedSpeechRecognitionResponseBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.headerText_ = headerText_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.displayText_ = displayText_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.audioText_ = audioText_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.dialogState_ = dialogState_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.command_ = command_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000200;
      }
      result.entityName_ = entityName_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000400;
      }
      if (dsrServiceInfoBuilder_ == null) {
        result.dsrServiceInfo_ = dsrServiceInfo_;
      } else {
        result.dsrServiceInfo_ = dsrServiceInfoBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
        to_bitField0_ |= 0x00000800;
      }
      result.interpretation_ = interpretation_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SpeechRecognitionResponse) {
        return mergeFrom((SpeechRecognitionResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SpeechRecognitionResponse other) {
      if (other == SpeechRecognitionResponse.getDefaultInstance()) return this;
      if (other.hasStatus()) {
        mergeStatus(other.getStatus());
      }
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (other.hasLiteral()) {
        setLiteral(other.getLiteral());
      }
      if (other.hasExtendedSpeechRecognitionResponse()) {
        mergeExtendedSpeechRecognitionResponse(other.getExtendedSpeechRecognitionResponse());
      }
      if (other.hasHeaderText()) {
        setHeaderText(other.getHeaderText());
      }
      if (other.hasDisplayText()) {
        setDisplayText(other.getDisplayText());
      }
      if (other.hasAudioText()) {
        setAudioText(other.getAudioText());
      }
      if (other.hasDialogState()) {
        setDialogState(other.getDialogState());
      }
      if (other.hasCommand()) {
        setCommand(other.getCommand());
      }
      if (other.hasEntityName()) {
        setEntityName(other.getEntityName());
      }
      if (other.hasDsrServiceInfo()) {
        mergeDsrServiceInfo(other.getDsrServiceInfo());
      }
      if (other.hasInterpretation()) {
        setInterpretation(other.getInterpretation());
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
            bitField0_ |= 0x00000004;
            literal_ = input.readBytes();
            break;
          }
          case 34: {
            ExtendedSpeechRecognitionResponse.Builder subBuilder = ExtendedSpeechRecognitionResponse.newBuilder();
            if (hasExtendedSpeechRecognitionResponse()) {
              subBuilder.mergeFrom(getExtendedSpeechRecognitionResponse());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setExtendedSpeechRecognitionResponse(subBuilder.buildPartial());
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            headerText_ = input.readBytes();
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            displayText_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            audioText_ = input.readBytes();
            break;
          }
          case 64: {
            int rawValue = input.readEnum();
            SpeechRecognitionResponse.DialogState value = SpeechRecognitionResponse.DialogState.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(8, rawValue);
            } else {
              bitField0_ |= 0x00000080;
              dialogState_ = value;
            }
            break;
          }
          case 72: {
            int rawValue = input.readEnum();
            SpeechRecognitionResponse.Command value = SpeechRecognitionResponse.Command.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(9, rawValue);
            } else {
              bitField0_ |= 0x00000100;
              command_ = value;
            }
            break;
          }
          case 82: {
            bitField0_ |= 0x00000200;
            entityName_ = input.readBytes();
            break;
          }
          case 90: {
            DSRServiceInfo.Builder subBuilder = DSRServiceInfo.newBuilder();
            if (hasDsrServiceInfo()) {
              subBuilder.mergeFrom(getDsrServiceInfo());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setDsrServiceInfo(subBuilder.buildPartial());
            break;
          }
          case 98: {
            bitField0_ |= 0x00000800;
            interpretation_ = input.readBytes();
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
    
    // optional string literal = 3;
    private java.lang.Object literal_ = "";
    public boolean hasLiteral() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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
      bitField0_ |= 0x00000004;
      literal_ = value;
      onChanged();
      return this;
    }
    
    // optional ExtendedSpeechRecognitionResponse extendedSpeechRecognitionResponse = 4;
    private ExtendedSpeechRecognitionResponse extendedSpeechRecognitionResponse_ = ExtendedSpeechRecognitionResponse.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        ExtendedSpeechRecognitionResponse, ExtendedSpeechRecognitionResponse.Builder, ExtendedSpeechRecognitionResponseOrBuilder> extendedSpeechRecognitionResponseBuilder_;
    public boolean hasExtendedSpeechRecognitionResponse() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public ExtendedSpeechRecognitionResponse getExtendedSpeechRecognitionResponse() {
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        return extendedSpeechRecognitionResponse_;
      } else {
        return extendedSpeechRecognitionResponseBuilder_.getMessage();
      }
    }
    public Builder setExtendedSpeechRecognitionResponse(ExtendedSpeechRecognitionResponse value) {
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        extendedSpeechRecognitionResponse_ = value;
        onChanged();
      } else {
        extendedSpeechRecognitionResponseBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public Builder mergeExtendedSpeechRecognitionResponse(ExtendedSpeechRecognitionResponse value) {
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            extendedSpeechRecognitionResponse_ != ExtendedSpeechRecognitionResponse.getDefaultInstance()) {
          extendedSpeechRecognitionResponse_ =
            ExtendedSpeechRecognitionResponse.newBuilder(extendedSpeechRecognitionResponse_).mergeFrom(value).buildPartial();
        } else {
          extendedSpeechRecognitionResponse_ = value;
        }
        onChanged();
      } else {
        extendedSpeechRecognitionResponseBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public ExtendedSpeechRecognitionResponseOrBuilder getExtendedSpeechRecognitionResponseOrBuilder() {
      if (extendedSpeechRecognitionResponseBuilder_ != null) {
        return extendedSpeechRecognitionResponseBuilder_.getMessageOrBuilder();
      } else {
        return extendedSpeechRecognitionResponse_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        ExtendedSpeechRecognitionResponse, ExtendedSpeechRecognitionResponse.Builder, ExtendedSpeechRecognitionResponseOrBuilder> 
        getExtendedSpeechRecognitionResponseFieldBuilder() {
      if (extendedSpeechRecognitionResponseBuilder_ == null) {
        extendedSpeechRecognitionResponseBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            ExtendedSpeechRecognitionResponse, ExtendedSpeechRecognitionResponse.Builder, ExtendedSpeechRecognitionResponseOrBuilder>(
                extendedSpeechRecognitionResponse_,
                getParentForChildren(),
                isClean());
        extendedSpeechRecognitionResponse_ = null;
      }
      return extendedSpeechRecognitionResponseBuilder_;
    }
    
    // optional string headerText = 5;
    private java.lang.Object headerText_ = "";
    public boolean hasHeaderText() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getHeaderText() {
      java.lang.Object ref = headerText_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        headerText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setHeaderText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      headerText_ = value;
      onChanged();
      return this;
    }
    
    // optional string displayText = 6;
    private java.lang.Object displayText_ = "";
    public boolean hasDisplayText() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getDisplayText() {
      java.lang.Object ref = displayText_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        displayText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setDisplayText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      displayText_ = value;
      onChanged();
      return this;
    }
    
    // optional string audioText = 7;
    private java.lang.Object audioText_ = "";
    public boolean hasAudioText() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getAudioText() {
      java.lang.Object ref = audioText_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        audioText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setAudioText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      audioText_ = value;
      onChanged();
      return this;
    }
    
    // optional SpeechRecognitionResponse.DialogState dialogState = 8;
    private SpeechRecognitionResponse.DialogState dialogState_ = SpeechRecognitionResponse.DialogState.COMPLETE;
    public boolean hasDialogState() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public SpeechRecognitionResponse.DialogState getDialogState() {
      return dialogState_;
    }
    public Builder setDialogState(SpeechRecognitionResponse.DialogState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      dialogState_ = value;
      onChanged();
      return this;
    }
    
    // optional SpeechRecognitionResponse.Command command = 9;
    private SpeechRecognitionResponse.Command command_ = SpeechRecognitionResponse.Command.DRIVE;
    public boolean hasCommand() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public SpeechRecognitionResponse.Command getCommand() {
      return command_;
    }
    public Builder setCommand(SpeechRecognitionResponse.Command value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      command_ = value;
      onChanged();
      return this;
    }
    
    // optional string entityName = 10;
    private java.lang.Object entityName_ = "";
    public boolean hasEntityName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getEntityName() {
      java.lang.Object ref = entityName_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        entityName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setEntityName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      entityName_ = value;
      onChanged();
      return this;
    }
    
    // optional DSRServiceInfo dsrServiceInfo = 11;
    private DSRServiceInfo dsrServiceInfo_ = DSRServiceInfo.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        DSRServiceInfo, DSRServiceInfo.Builder, DSRServiceInfoOrBuilder> dsrServiceInfoBuilder_;
    public boolean hasDsrServiceInfo() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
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
      bitField0_ |= 0x00000400;
      return this;
    }
    public Builder mergeDsrServiceInfo(DSRServiceInfo value) {
      if (dsrServiceInfoBuilder_ == null) {
        if (((bitField0_ & 0x00000400) == 0x00000400) &&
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
      bitField0_ |= 0x00000400;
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
    
    // optional string interpretation = 12;
    private java.lang.Object interpretation_ = "";
    public boolean hasInterpretation() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getInterpretation() {
      java.lang.Object ref = interpretation_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        interpretation_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setInterpretation(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      interpretation_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:SpeechRecognitionResponse)
  }
  
  static {
    defaultInstance = new SpeechRecognitionResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SpeechRecognitionResponse)
}
