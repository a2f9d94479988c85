package com.fenvovel.entity.proto;

public final class EventFacet extends
    com.google.protobuf.GeneratedMessage
    implements EventFacetOrBuilder {
  // Use EventFacet.newBuilder() to construct.
  private EventFacet(Builder builder) {
    super(builder);
  }
  private EventFacet(boolean noInit) {}
  
  private static final EventFacet defaultInstance;
  public static EventFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public EventFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_EventFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_EventFacet_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string venue = 1;
  public static final int VENUE_FIELD_NUMBER = 1;
  private java.lang.Object venue_;
  public boolean hasVenue() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getVenue() {
    java.lang.Object ref = venue_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        venue_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getVenueBytes() {
    java.lang.Object ref = venue_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      venue_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional int64 eventStartTime = 2;
  public static final int EVENT_START_TIME_FIELD_NUMBER = 2;
  private long eventStartTime_;
  public boolean hasEventStartTime() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getEventStartTime() {
    return eventStartTime_;
  }
  
  // optional int64 eventEndTime = 3;
  public static final int EVENT_END_TIME_FIELD_NUMBER = 3;
  private long eventEndTime_;
  public boolean hasEventEndTime() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public long getEventEndTime() {
    return eventEndTime_;
  }
  
  private void initFields() {
    venue_ = "";
    eventStartTime_ = 0L;
    eventEndTime_ = 0L;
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
      output.writeBytes(1, getVenueBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, eventStartTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, eventEndTime_);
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
        .computeBytesSize(1, getVenueBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, eventStartTime_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, eventEndTime_);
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
  
  public static EventFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static EventFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static EventFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static EventFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static EventFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static EventFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static EventFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static EventFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static EventFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static EventFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(EventFacet prototype) {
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
     implements EventFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_EventFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_EventFacet_fieldAccessorTable;
    }
    
    // Construct using EventFacet.newBuilder()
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
      venue_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      eventStartTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      eventEndTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EventFacet.getDescriptor();
    }
    
    public EventFacet getDefaultInstanceForType() {
      return EventFacet.getDefaultInstance();
    }
    
    public EventFacet build() {
      EventFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private EventFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      EventFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public EventFacet buildPartial() {
      EventFacet result = new EventFacet(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.venue_ = venue_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.eventStartTime_ = eventStartTime_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.eventEndTime_ = eventEndTime_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EventFacet) {
        return mergeFrom((EventFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EventFacet other) {
      if (other == EventFacet.getDefaultInstance()) return this;
      if (other.hasVenue()) {
        setVenue(other.getVenue());
      }
      if (other.hasEventStartTime()) {
        setEventStartTime(other.getEventStartTime());
      }
      if (other.hasEventEndTime()) {
        setEventEndTime(other.getEventEndTime());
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
            venue_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            eventStartTime_ = input.readInt64();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            eventEndTime_ = input.readInt64();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string venue = 1;
    private java.lang.Object venue_ = "";
    public boolean hasVenue() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getVenue() {
      java.lang.Object ref = venue_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        venue_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setVenue(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      venue_ = value;
      onChanged();
      return this;
    }
    public Builder clearVenue() {
      bitField0_ = (bitField0_ & ~0x00000001);
      venue_ = getDefaultInstance().getVenue();
      onChanged();
      return this;
    }
    void setVenue(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000001;
      venue_ = value;
      onChanged();
    }
    
    // optional int64 eventStartTime = 2;
    private long eventStartTime_ = 0L;
    public boolean hasEventStartTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getEventStartTime() {
      return eventStartTime_;
    }
    public Builder setEventStartTime(long value) {
      bitField0_ |= 0x00000002;
      eventStartTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearEventStartTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      eventStartTime_ = 0L;
      onChanged();
      return this;
    }
    
    // optional int64 eventEndTime = 3;
    private long eventEndTime_ = 0L;
    public boolean hasEventEndTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEventEndTime() {
      return eventEndTime_;
    }
    public Builder setEventEndTime(long value) {
      bitField0_ |= 0x00000004;
      eventEndTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearEventEndTime() {
      bitField0_ = (bitField0_ & ~0x00000004);
      eventEndTime_ = 0L;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:EventFacet)
  }
  
  static {
    defaultInstance = new EventFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EventFacet)
}
