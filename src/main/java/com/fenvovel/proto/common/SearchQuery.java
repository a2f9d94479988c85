package com.fenvovel.proto.common;

/** The domains and categories a search is limited to. */
public final class SearchQuery extends
    com.google.protobuf.GeneratedMessage
    implements SearchQueryOrBuilder {
  // Use SearchQuery.newBuilder() to construct.
  private SearchQuery(Builder builder) {
    super(builder);
  }
  private SearchQuery(boolean noInit) {}
  
  private static final SearchQuery defaultInstance;
  public static SearchQuery getDefaultInstance() {
    return defaultInstance;
  }
  
  public SearchQuery getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonProtoc.internal_static_com_fenvovel_proto_SearchQuery_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonProtoc.internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable;
  }
  
  // repeated string domain = 1;
  private com.google.protobuf.LazyStringList domain_;
  public java.util.List<String>
      getDomainList() {
    return domain_;
  }
  public int getDomainCount() {
    return domain_.size();
  }
  public String getDomain(int index) {
    return domain_.get(index);
  }
  
  // repeated string category = 2;
  private com.google.protobuf.LazyStringList category_;
  public java.util.List<String>
      getCategoryList() {
    return category_;
  }
  public int getCategoryCount() {
    return category_.size();
  }
  public String getCategory(int index) {
    return category_.get(index);
  }
  
  private void initFields() {
    domain_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
    for (int i = 0; i < domain_.size(); i++) {
      output.writeBytes(1, domain_.getByteString(i));
    }
    for (int i = 0; i < category_.size(); i++) {
      output.writeBytes(2, category_.getByteString(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < domain_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(domain_.getByteString(i));
      }
      size += dataSize;
      size += 1 * domain_.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < category_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(category_.getByteString(i));
      }
      size += dataSize;
      size += 1 * category_.size();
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
  public static Builder newBuilder(SearchQuery prototype) {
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
     implements SearchQueryOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonProtoc.internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable;
    }
    
    // Construct using SearchQuery.newBuilder()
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
      domain_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SearchQuery.getDescriptor();
    }
    
    public SearchQuery getDefaultInstanceForType() {
      return SearchQuery.getDefaultInstance();
    }
    
    public SearchQuery build() {
      SearchQuery result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public SearchQuery buildPartial() {
      SearchQuery result = new SearchQuery(this);
      int from_bitField0_ = bitField0_;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        domain_ = new com.google.protobuf.UnmodifiableLazyStringList(
            domain_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.domain_ = domain_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        category_ = new com.google.protobuf.UnmodifiableLazyStringList(
            category_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.category_ = category_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SearchQuery) {
        return mergeFrom((SearchQuery)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SearchQuery other) {
      if (other == SearchQuery.getDefaultInstance()) return this;
      if (!other.domain_.isEmpty()) {
        if (domain_.isEmpty()) {
          domain_ = other.domain_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureDomainIsMutable();
          domain_.addAll(other.domain_);
        }
        onChanged();
      }
      if (!other.category_.isEmpty()) {
        if (category_.isEmpty()) {
          category_ = other.category_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureCategoryIsMutable();
          category_.addAll(other.category_);
        }
        onChanged();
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
            ensureDomainIsMutable();
            domain_.add(input.readBytes());
            break;
          }
          case 18: {
            ensureCategoryIsMutable();
            category_.add(input.readBytes());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // repeated string domain = 1;
    private com.google.protobuf.LazyStringList domain_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureDomainIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        domain_ = new com.google.protobuf.LazyStringArrayList(domain_);
        bitField0_ |= 0x00000001;
       }
    }
    public java.util.List<String>
        getDomainList() {
      return java.util.Collections.unmodifiableList(domain_);
    }
    public int getDomainCount() {
      return domain_.size();
    }
    public String getDomain(int index) {
      return domain_.get(index);
    }
    
    // repeated string category = 2;
    private com.google.protobuf.LazyStringList category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureCategoryIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        category_ = new com.google.protobuf.LazyStringArrayList(category_);
        bitField0_ |= 0x00000002;
       }
    }
    public java.util.List<String>
        getCategoryList() {
      return java.util.Collections.unmodifiableList(category_);
    }
    public int getCategoryCount() {
      return category_.size();
    }
    public String getCategory(int index) {
      return category_.get(index);
    }
    
    // @@protoc_insertion_point(builder_scope:SearchQuery)
  }
  
  static {
    defaultInstance = new SearchQuery(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SearchQuery)
}
