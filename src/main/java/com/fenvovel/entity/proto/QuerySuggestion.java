package com.fenvovel.entity.proto;

public final class QuerySuggestion extends
    com.google.protobuf.GeneratedMessage
    implements QuerySuggestionOrBuilder {
  // Use QuerySuggestion.newBuilder() to construct.
  private QuerySuggestion(Builder builder) {
    super(builder);
  }
  private QuerySuggestion(boolean noInit) {}
  
  private static final QuerySuggestion defaultInstance;
  public static QuerySuggestion getDefaultInstance() {
    return defaultInstance;
  }
  
  public QuerySuggestion getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_QuerySuggestion_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_QuerySuggestion_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string query = 1;
  public static final int QUERY_FIELD_NUMBER = 1;
  private java.lang.Object query_;
  public boolean hasQuery() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getQuery() {
    java.lang.Object ref = query_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        query_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getQueryBytes() {
    java.lang.Object ref = query_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      query_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string displayLabel = 2;
  public static final int DISPLAY_LABEL_FIELD_NUMBER = 2;
  private java.lang.Object displayLabel_;
  public boolean hasDisplayLabel() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getDisplayLabel() {
    java.lang.Object ref = displayLabel_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        displayLabel_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getDisplayLabelBytes() {
    java.lang.Object ref = displayLabel_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      displayLabel_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    query_ = "";
    displayLabel_ = "";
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
      output.writeBytes(1, getQueryBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getDisplayLabelBytes());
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
        .computeBytesSize(1, getQueryBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getDisplayLabelBytes());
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
  public static Builder newBuilder(QuerySuggestion prototype) {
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
     implements QuerySuggestionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_QuerySuggestion_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_QuerySuggestion_fieldAccessorTable;
    }
    
    // Construct using QuerySuggestion.newBuilder()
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
      query_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      displayLabel_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return QuerySuggestion.getDescriptor();
    }
    
    public QuerySuggestion getDefaultInstanceForType() {
      return QuerySuggestion.getDefaultInstance();
    }
    
    public QuerySuggestion build() {
      QuerySuggestion result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public QuerySuggestion buildPartial() {
      QuerySuggestion result = new QuerySuggestion(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.query_ = query_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.displayLabel_ = displayLabel_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof QuerySuggestion) {
        return mergeFrom((QuerySuggestion)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(QuerySuggestion other) {
      if (other == QuerySuggestion.getDefaultInstance()) return this;
      if (other.hasQuery()) {
        setQuery(other.getQuery());
      }
      if (other.hasDisplayLabel()) {
        setDisplayLabel(other.getDisplayLabel());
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
            query_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            displayLabel_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string query = 1;
    private java.lang.Object query_ = "";
    public boolean hasQuery() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getQuery() {
      java.lang.Object ref = query_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        query_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setQuery(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      query_ = value;
      onChanged();
      return this;
    }
    
    // optional string displayLabel = 2;
    private java.lang.Object displayLabel_ = "";
    public boolean hasDisplayLabel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getDisplayLabel() {
      java.lang.Object ref = displayLabel_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        displayLabel_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setDisplayLabel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      displayLabel_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:QuerySuggestion)
  }
  
  static {
    defaultInstance = new QuerySuggestion(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:QuerySuggestion)
}
