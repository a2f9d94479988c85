package com.fenvovel.entity.proto;

public final class Pagination extends
    com.google.protobuf.GeneratedMessage
    implements PaginationOrBuilder {
  // Use Pagination.newBuilder() to construct.
  private Pagination(Builder builder) {
    super(builder);
  }
  private Pagination(boolean noInit) {}
  
  private static final Pagination defaultInstance;
  public static Pagination getDefaultInstance() {
    return defaultInstance;
  }
  
  public Pagination getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Pagination_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Pagination_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional int32 pageSize = 1;
  public static final int PAGE_SIZE_FIELD_NUMBER = 1;
  private int pageSize_;
  public boolean hasPageSize() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getPageSize() {
    return pageSize_;
  }
  
  // optional int32 offset = 2;
  public static final int OFFSET_FIELD_NUMBER = 2;
  private int offset_;
  public boolean hasOffset() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getOffset() {
    return offset_;
  }
  
  // optional int32 total = 3;
  public static final int TOTAL_FIELD_NUMBER = 3;
  private int total_;
  public boolean hasTotal() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getTotal() {
    return total_;
  }
  
  private void initFields() {
    pageSize_ = 0;
    offset_ = 0;
    total_ = 0;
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
      output.writeInt32(1, pageSize_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, offset_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, total_);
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
        .computeInt32Size(1, pageSize_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, offset_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, total_);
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
  public static Builder newBuilder(Pagination prototype) {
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
     implements PaginationOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Pagination_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_Pagination_fieldAccessorTable;
    }
    
    // Construct using Pagination.newBuilder()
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
      pageSize_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      offset_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      total_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Pagination.getDescriptor();
    }
    
    public Pagination getDefaultInstanceForType() {
      return Pagination.getDefaultInstance();
    }
    
    public Pagination build() {
      Pagination result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Pagination buildPartial() {
      Pagination result = new Pagination(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.pageSize_ = pageSize_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.offset_ = offset_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.total_ = total_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Pagination) {
        return mergeFrom((Pagination)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Pagination other) {
      if (other == Pagination.getDefaultInstance()) return this;
      if (other.hasPageSize()) {
        setPageSize(other.getPageSize());
      }
      if (other.hasOffset()) {
        setOffset(other.getOffset());
      }
      if (other.hasTotal()) {
        setTotal(other.getTotal());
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
            bitField0_ |= 0x00000001;
            pageSize_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            offset_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            total_ = input.readInt32();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional int32 pageSize = 1;
    private int pageSize_ = 0;
    public boolean hasPageSize() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageSize() {
      return pageSize_;
    }
    public Builder setPageSize(int value) {
      bitField0_ |= 0x00000001;
      pageSize_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 offset = 2;
    private int offset_ = 0;
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getOffset() {
      return offset_;
    }
    public Builder setOffset(int value) {
      bitField0_ |= 0x00000002;
      offset_ = value;
      onChanged();
      return this;
    }
    
    // optional int32 total = 3;
    private int total_ = 0;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTotal() {
      return total_;
    }
    public Builder setTotal(int value) {
      bitField0_ |= 0x00000004;
      total_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:Pagination)
  }
  
  static {
    defaultInstance = new Pagination(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Pagination)
}
