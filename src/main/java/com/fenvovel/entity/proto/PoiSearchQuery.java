package com.fenvovel.entity.proto;

public final class PoiSearchQuery extends
    com.google.protobuf.GeneratedMessage
    implements PoiSearchQueryOrBuilder {
  // Use PoiSearchQuery.newBuilder() to construct.
  private PoiSearchQuery(Builder builder) {
    super(builder);
  }
  private PoiSearchQuery(boolean noInit) {}
  
  private static final PoiSearchQuery defaultInstance;
  public static PoiSearchQuery getDefaultInstance() {
    return defaultInstance;
  }
  
  public PoiSearchQuery getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQuery_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQuery_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional PoiSearchQueryWhat what = 1;
  public static final int WHAT_FIELD_NUMBER = 1;
  private PoiSearchQueryWhat what_;
  public boolean hasWhat() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public PoiSearchQueryWhat getWhat() {
    return what_;
  }
  public PoiSearchQueryWhatOrBuilder getWhatOrBuilder() {
    return what_;
  }
  
  // optional PoiSearchQueryWhere where = 2;
  public static final int WHERE_FIELD_NUMBER = 2;
  private PoiSearchQueryWhere where_;
  public boolean hasWhere() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public PoiSearchQueryWhere getWhere() {
    return where_;
  }
  public PoiSearchQueryWhereOrBuilder getWhereOrBuilder() {
    return where_;
  }
  
  private void initFields() {
    what_ = PoiSearchQueryWhat.getDefaultInstance();
    where_ = PoiSearchQueryWhere.getDefaultInstance();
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
      output.writeMessage(1, what_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, where_);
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
        .computeMessageSize(1, what_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, where_);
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
  public static Builder newBuilder(PoiSearchQuery prototype) {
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
     implements PoiSearchQueryOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQuery_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_PoiSearchQuery_fieldAccessorTable;
    }
    
    // Construct using PoiSearchQuery.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getWhatFieldBuilder();
        getWhereFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (whatBuilder_ == null) {
        what_ = PoiSearchQueryWhat.getDefaultInstance();
      } else {
        whatBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (whereBuilder_ == null) {
        where_ = PoiSearchQueryWhere.getDefaultInstance();
      } else {
        whereBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return PoiSearchQuery.getDescriptor();
    }
    
    public PoiSearchQuery getDefaultInstanceForType() {
      return PoiSearchQuery.getDefaultInstance();
    }
    
    public PoiSearchQuery build() {
      PoiSearchQuery result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public PoiSearchQuery buildPartial() {
      PoiSearchQuery result = new PoiSearchQuery(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (whatBuilder_ == null) {
        result.what_ = what_;
      } else {
        result.what_ = whatBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (whereBuilder_ == null) {
        result.where_ = where_;
      } else {
        result.where_ = whereBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof PoiSearchQuery) {
        return mergeFrom((PoiSearchQuery)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(PoiSearchQuery other) {
      if (other == PoiSearchQuery.getDefaultInstance()) return this;
      if (other.hasWhat()) {
        mergeWhat(other.getWhat());
      }
      if (other.hasWhere()) {
        mergeWhere(other.getWhere());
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
            PoiSearchQueryWhat.Builder subBuilder = PoiSearchQueryWhat.newBuilder();
            if (hasWhat()) {
              subBuilder.mergeFrom(getWhat());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setWhat(subBuilder.buildPartial());
            break;
          }
          case 18: {
            PoiSearchQueryWhere.Builder subBuilder = PoiSearchQueryWhere.newBuilder();
            if (hasWhere()) {
              subBuilder.mergeFrom(getWhere());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setWhere(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional PoiSearchQueryWhat what = 1;
    private PoiSearchQueryWhat what_ = PoiSearchQueryWhat.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQueryWhat, PoiSearchQueryWhat.Builder, PoiSearchQueryWhatOrBuilder> whatBuilder_;
    public boolean hasWhat() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public PoiSearchQueryWhat getWhat() {
      if (whatBuilder_ == null) {
        return what_;
      } else {
        return whatBuilder_.getMessage();
      }
    }
    public Builder setWhat(PoiSearchQueryWhat value) {
      if (whatBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        what_ = value;
        onChanged();
      } else {
        whatBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeWhat(PoiSearchQueryWhat value) {
      if (whatBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            what_ != PoiSearchQueryWhat.getDefaultInstance()) {
          what_ =
            PoiSearchQueryWhat.newBuilder(what_).mergeFrom(value).buildPartial();
        } else {
          what_ = value;
        }
        onChanged();
      } else {
        whatBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public PoiSearchQueryWhatOrBuilder getWhatOrBuilder() {
      if (whatBuilder_ != null) {
        return whatBuilder_.getMessageOrBuilder();
      } else {
        return what_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQueryWhat, PoiSearchQueryWhat.Builder, PoiSearchQueryWhatOrBuilder> 
        getWhatFieldBuilder() {
      if (whatBuilder_ == null) {
        whatBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            PoiSearchQueryWhat, PoiSearchQueryWhat.Builder, PoiSearchQueryWhatOrBuilder>(
                what_,
                getParentForChildren(),
                isClean());
        what_ = null;
      }
      return whatBuilder_;
    }
    
    // optional PoiSearchQueryWhere where = 2;
    private PoiSearchQueryWhere where_ = PoiSearchQueryWhere.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQueryWhere, PoiSearchQueryWhere.Builder, PoiSearchQueryWhereOrBuilder> whereBuilder_;
    public boolean hasWhere() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public PoiSearchQueryWhere getWhere() {
      if (whereBuilder_ == null) {
        return where_;
      } else {
        return whereBuilder_.getMessage();
      }
    }
    public Builder setWhere(PoiSearchQueryWhere value) {
      if (whereBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        where_ = value;
        onChanged();
      } else {
        whereBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeWhere(PoiSearchQueryWhere value) {
      if (whereBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            where_ != PoiSearchQueryWhere.getDefaultInstance()) {
          where_ =
            PoiSearchQueryWhere.newBuilder(where_).mergeFrom(value).buildPartial();
        } else {
          where_ = value;
        }
        onChanged();
      } else {
        whereBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public PoiSearchQueryWhereOrBuilder getWhereOrBuilder() {
      if (whereBuilder_ != null) {
        return whereBuilder_.getMessageOrBuilder();
      } else {
        return where_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        PoiSearchQueryWhere, PoiSearchQueryWhere.Builder, PoiSearchQueryWhereOrBuilder> 
        getWhereFieldBuilder() {
      if (whereBuilder_ == null) {
        whereBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            PoiSearchQueryWhere, PoiSearchQueryWhere.Builder, PoiSearchQueryWhereOrBuilder>(
                where_,
                getParentForChildren(),
                isClean());
        where_ = null;
      }
      return whereBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:PoiSearchQuery)
  }
  
  static {
    defaultInstance = new PoiSearchQuery(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:PoiSearchQuery)
}
