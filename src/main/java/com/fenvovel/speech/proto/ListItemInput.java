package com.fenvovel.speech.proto;

public final class ListItemInput extends
    com.google.protobuf.GeneratedMessage
    implements ListItemInputOrBuilder {
  // Use ListItemInput.newBuilder() to construct.
  private ListItemInput(Builder builder) {
    super(builder);
  }
  private ListItemInput(boolean noInit) {}
  
  private static final ListItemInput defaultInstance;
  public static ListItemInput getDefaultInstance() {
    return defaultInstance;
  }
  
  public ListItemInput getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ListItemInput_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ListItemInput_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string name = 1;
  private java.lang.Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    java.lang.Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional int64 timestamp = 2;
  private long timestamp_;
  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getTimestamp() {
    return timestamp_;
  }
  
  // optional int64 itemNumber = 3;
  private long itemNumber_;
  public boolean hasItemNumber() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public long getItemNumber() {
    return itemNumber_;
  }
  
  // optional string initiatedBy = 4;
  private java.lang.Object initiatedBy_;
  public boolean hasInitiatedBy() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getInitiatedBy() {
    java.lang.Object ref = initiatedBy_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        initiatedBy_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getInitiatedByBytes() {
    java.lang.Object ref = initiatedBy_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      initiatedBy_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional AddressInfo address = 5;
  private AddressInfo address_;
  public boolean hasAddress() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public AddressInfo getAddress() {
    return address_;
  }
  public AddressInfoOrBuilder getAddressOrBuilder() {
    return address_;
  }
  
  // optional string summary = 6;
  private java.lang.Object summary_;
  public boolean hasSummary() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public String getSummary() {
    java.lang.Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        summary_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSummaryBytes() {
    java.lang.Object ref = summary_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      summary_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string sentenceType = 7;
  private java.lang.Object sentenceType_;
  public boolean hasSentenceType() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getSentenceType() {
    java.lang.Object ref = sentenceType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        sentenceType_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSentenceTypeBytes() {
    java.lang.Object ref = sentenceType_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      sentenceType_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    name_ = "";
    timestamp_ = 0L;
    itemNumber_ = 0L;
    initiatedBy_ = "";
    address_ = AddressInfo.getDefaultInstance();
    summary_ = "";
    sentenceType_ = "";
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
      output.writeBytes(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, timestamp_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, itemNumber_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getInitiatedByBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, address_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getSummaryBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getSentenceTypeBytes());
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
        .computeBytesSize(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, itemNumber_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getInitiatedByBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, address_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getSummaryBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, getSentenceTypeBytes());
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
  public static Builder newBuilder(ListItemInput prototype) {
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
     implements ListItemInputOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechProtocol.internal_static_com_fenvovel_proto_speech_ListItemInput_fieldAccessorTable;
    }
    
    // Construct using ListItemInput.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getAddressFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      timestamp_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      itemNumber_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      initiatedBy_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (addressBuilder_ == null) {
        address_ = AddressInfo.getDefaultInstance();
      } else {
        addressBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      summary_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      sentenceType_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ListItemInput.getDescriptor();
    }
    
    public ListItemInput getDefaultInstanceForType() {
      return ListItemInput.getDefaultInstance();
    }
    
    public ListItemInput build() {
      ListItemInput result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ListItemInput buildPartial() {
      ListItemInput result = new ListItemInput(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.name_ = name_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.timestamp_ = timestamp_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.itemNumber_ = itemNumber_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.initiatedBy_ = initiatedBy_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      if (addressBuilder_ == null) {
        result.address_ = address_;
      } else {
        result.address_ = addressBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.summary_ = summary_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.sentenceType_ = sentenceType_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ListItemInput) {
        return mergeFrom((ListItemInput)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(ListItemInput other) {
      if (other == ListItemInput.getDefaultInstance()) return this;
      if (other.hasName()) {
        setName(other.getName());
      }
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (other.hasItemNumber()) {
        setItemNumber(other.getItemNumber());
      }
      if (other.hasInitiatedBy()) {
        setInitiatedBy(other.getInitiatedBy());
      }
      if (other.hasAddress()) {
        mergeAddress(other.getAddress());
      }
      if (other.hasSummary()) {
        setSummary(other.getSummary());
      }
      if (other.hasSentenceType()) {
        setSentenceType(other.getSentenceType());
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
            name_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            timestamp_ = input.readInt64();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            itemNumber_ = input.readInt64();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            initiatedBy_ = input.readBytes();
            break;
          }
          case 42: {
            AddressInfo.Builder subBuilder = AddressInfo.newBuilder();
            if (hasAddress()) {
              subBuilder.mergeFrom(getAddress());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setAddress(subBuilder.buildPartial());
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            summary_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            sentenceType_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string name = 1;
    private java.lang.Object name_ = "";
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getName() {
      java.lang.Object ref = name_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        name_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      name_ = value;
      onChanged();
      return this;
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
    
    // optional int64 itemNumber = 3;
    private long itemNumber_ = 0L;
    public boolean hasItemNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getItemNumber() {
      return itemNumber_;
    }
    public Builder setItemNumber(long value) {
      bitField0_ |= 0x00000004;
      itemNumber_ = value;
      onChanged();
      return this;
    }
    
    // optional string initiatedBy = 4;
    private java.lang.Object initiatedBy_ = "";
    public boolean hasInitiatedBy() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getInitiatedBy() {
      java.lang.Object ref = initiatedBy_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        initiatedBy_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setInitiatedBy(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      initiatedBy_ = value;
      onChanged();
      return this;
    }
    
    // optional AddressInfo address = 5;
    private AddressInfo address_ = AddressInfo.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        AddressInfo, AddressInfo.Builder, AddressInfoOrBuilder> addressBuilder_;
    public boolean hasAddress() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public AddressInfo getAddress() {
      if (addressBuilder_ == null) {
        return address_;
      } else {
        return addressBuilder_.getMessage();
      }
    }
    public Builder setAddress(AddressInfo value) {
      if (addressBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        address_ = value;
        onChanged();
      } else {
        addressBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public Builder mergeAddress(AddressInfo value) {
      if (addressBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            address_ != AddressInfo.getDefaultInstance()) {
          address_ =
            AddressInfo.newBuilder(address_).mergeFrom(value).buildPartial();
        } else {
          address_ = value;
        }
        onChanged();
      } else {
        addressBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    public AddressInfoOrBuilder getAddressOrBuilder() {
      if (addressBuilder_ != null) {
        return addressBuilder_.getMessageOrBuilder();
      } else {
        return address_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        AddressInfo, AddressInfo.Builder, AddressInfoOrBuilder> 
        getAddressFieldBuilder() {
      if (addressBuilder_ == null) {
        addressBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            AddressInfo, AddressInfo.Builder, AddressInfoOrBuilder>(
                address_,
                getParentForChildren(),
                isClean());
        address_ = null;
      }
      return addressBuilder_;
    }
    
    // optional string summary = 6;
    private java.lang.Object summary_ = "";
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getSummary() {
      java.lang.Object ref = summary_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        summary_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSummary(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      summary_ = value;
      onChanged();
      return this;
    }
    
    // optional string sentenceType = 7;
    private java.lang.Object sentenceType_ = "";
    public boolean hasSentenceType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getSentenceType() {
      java.lang.Object ref = sentenceType_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        sentenceType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSentenceType(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      sentenceType_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:ListItemInput)
  }
  
  static {
    defaultInstance = new ListItemInput(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:ListItemInput)
}
