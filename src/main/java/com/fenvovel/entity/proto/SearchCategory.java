package com.fenvovel.entity.proto;

public final class SearchCategory extends
    com.google.protobuf.GeneratedMessage
    implements SearchCategoryOrBuilder {
  // Use SearchCategory.newBuilder() to construct.
  private SearchCategory(Builder builder) {
    super(builder);
  }
  private SearchCategory(boolean noInit) {}
  
  private static final SearchCategory defaultInstance;
  public static SearchCategory getDefaultInstance() {
    return defaultInstance;
  }
  
  public SearchCategory getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_SearchCategory_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_SearchCategory_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string categoryId = 1;
  public static final int CATEGORY_ID_FIELD_NUMBER = 1;
  private java.lang.Object categoryId_;
  public boolean hasCategoryId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getCategoryId() {
    java.lang.Object ref = categoryId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        categoryId_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCategoryIdBytes() {
    java.lang.Object ref = categoryId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      categoryId_ = b;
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
  
  // optional string searchQuery = 3;
  public static final int SEARCH_QUERY_FIELD_NUMBER = 3;
  private java.lang.Object searchQuery_;
  public boolean hasSearchQuery() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getSearchQuery() {
    java.lang.Object ref = searchQuery_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        searchQuery_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getSearchQueryBytes() {
    java.lang.Object ref = searchQuery_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      searchQuery_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string icon = 4;
  public static final int ICON_FIELD_NUMBER = 4;
  private java.lang.Object icon_;
  public boolean hasIcon() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getIcon() {
    java.lang.Object ref = icon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        icon_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getIconBytes() {
    java.lang.Object ref = icon_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      icon_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional bool sortableByBestMatch = 5;
  public static final int SORTABLE_BY_BEST_MATCH_FIELD_NUMBER = 5;
  private boolean sortableByBestMatch_;
  public boolean hasSortableByBestMatch() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public boolean getSortableByBestMatch() {
    return sortableByBestMatch_;
  }
  
  // optional bool sortableByPrice = 6;
  public static final int SORTABLE_BY_PRICE_FIELD_NUMBER = 6;
  private boolean sortableByPrice_;
  public boolean hasSortableByPrice() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public boolean getSortableByPrice() {
    return sortableByPrice_;
  }
  
  // repeated SearchCategory childNodes = 7;
  public static final int CHILD_NODES_FIELD_NUMBER = 7;
  private java.util.List<SearchCategory> childNodes_;
  public java.util.List<SearchCategory> getChildNodesList() {
    return childNodes_;
  }
  public java.util.List<? extends SearchCategoryOrBuilder> 
      getChildNodesOrBuilderList() {
    return childNodes_;
  }
  public int getChildNodesCount() {
    return childNodes_.size();
  }
  public SearchCategory getChildNodes(int index) {
    return childNodes_.get(index);
  }
  public SearchCategoryOrBuilder getChildNodesOrBuilder(
      int index) {
    return childNodes_.get(index);
  }
  
  private void initFields() {
    categoryId_ = "";
    displayLabel_ = "";
    searchQuery_ = "";
    icon_ = "";
    sortableByBestMatch_ = false;
    sortableByPrice_ = false;
    childNodes_ = java.util.Collections.emptyList();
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
      output.writeBytes(1, getCategoryIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getDisplayLabelBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSearchQueryBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getIconBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBool(5, sortableByBestMatch_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBool(6, sortableByPrice_);
    }
    for (int i = 0; i < childNodes_.size(); i++) {
      output.writeMessage(7, childNodes_.get(i));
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
        .computeBytesSize(1, getCategoryIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getDisplayLabelBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getSearchQueryBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getIconBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(5, sortableByBestMatch_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(6, sortableByPrice_);
    }
    for (int i = 0; i < childNodes_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, childNodes_.get(i));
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
  public static Builder newBuilder(SearchCategory prototype) {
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
     implements SearchCategoryOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_SearchCategory_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntitySearchDSLProtocol.internal_static_com_fenvovel_proto_entity_SearchCategory_fieldAccessorTable;
    }
    
    // Construct using SearchCategory.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getChildNodesFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      categoryId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      displayLabel_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      searchQuery_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      icon_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      sortableByBestMatch_ = false;
      bitField0_ = (bitField0_ & ~0x00000010);
      sortableByPrice_ = false;
      bitField0_ = (bitField0_ & ~0x00000020);
      if (childNodesBuilder_ == null) {
        childNodes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        childNodesBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SearchCategory.getDescriptor();
    }
    
    public SearchCategory getDefaultInstanceForType() {
      return SearchCategory.getDefaultInstance();
    }
    
    public SearchCategory build() {
      SearchCategory result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public SearchCategory buildPartial() {
      SearchCategory result = new SearchCategory(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.categoryId_ = categoryId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.displayLabel_ = displayLabel_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.searchQuery_ = searchQuery_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.icon_ = icon_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.sortableByBestMatch_ = sortableByBestMatch_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.sortableByPrice_ = sortableByPrice_;
      if (childNodesBuilder_ == null) {
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          childNodes_ = java.util.Collections.unmodifiableList(childNodes_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.childNodes_ = childNodes_;
      } else {
        result.childNodes_ = childNodesBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SearchCategory) {
        return mergeFrom((SearchCategory)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SearchCategory other) {
      if (other == SearchCategory.getDefaultInstance()) return this;
      if (other.hasCategoryId()) {
        setCategoryId(other.getCategoryId());
      }
      if (other.hasDisplayLabel()) {
        setDisplayLabel(other.getDisplayLabel());
      }
      if (other.hasSearchQuery()) {
        setSearchQuery(other.getSearchQuery());
      }
      if (other.hasIcon()) {
        setIcon(other.getIcon());
      }
      if (other.hasSortableByBestMatch()) {
        setSortableByBestMatch(other.getSortableByBestMatch());
      }
      if (other.hasSortableByPrice()) {
        setSortableByPrice(other.getSortableByPrice());
      }
      if (childNodesBuilder_ == null) {
        if (!other.childNodes_.isEmpty()) {
          if (childNodes_.isEmpty()) {
            childNodes_ = other.childNodes_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureChildNodesIsMutable();
            childNodes_.addAll(other.childNodes_);
          }
          onChanged();
        }
      } else {
        if (!other.childNodes_.isEmpty()) {
          if (childNodesBuilder_.isEmpty()) {
            childNodesBuilder_.dispose();
            childNodesBuilder_ = null;
            childNodes_ = other.childNodes_;
            bitField0_ = (bitField0_ & ~0x00000040);
            childNodesBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getChildNodesFieldBuilder() : null;
          } else {
            childNodesBuilder_.addAllMessages(other.childNodes_);
          }
        }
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
            categoryId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            displayLabel_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            searchQuery_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            icon_ = input.readBytes();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            sortableByBestMatch_ = input.readBool();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            sortableByPrice_ = input.readBool();
            break;
          }
          case 58: {
            SearchCategory.Builder subBuilder = SearchCategory.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addChildNodes(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string categoryId = 1;
    private java.lang.Object categoryId_ = "";
    public boolean hasCategoryId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getCategoryId() {
      java.lang.Object ref = categoryId_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        categoryId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setCategoryId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      categoryId_ = value;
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
    
    // optional string searchQuery = 3;
    private java.lang.Object searchQuery_ = "";
    public boolean hasSearchQuery() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSearchQuery() {
      java.lang.Object ref = searchQuery_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        searchQuery_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setSearchQuery(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      searchQuery_ = value;
      onChanged();
      return this;
    }
    
    // optional string icon = 4;
    private java.lang.Object icon_ = "";
    public boolean hasIcon() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getIcon() {
      java.lang.Object ref = icon_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        icon_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setIcon(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      icon_ = value;
      onChanged();
      return this;
    }
    
    // optional bool sortableByBestMatch = 5;
    private boolean sortableByBestMatch_ = false;
    public boolean hasSortableByBestMatch() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getSortableByBestMatch() {
      return sortableByBestMatch_;
    }
    public Builder setSortableByBestMatch(boolean value) {
      bitField0_ |= 0x00000010;
      sortableByBestMatch_ = value;
      onChanged();
      return this;
    }
    
    // optional bool sortableByPrice = 6;
    private boolean sortableByPrice_ = false;
    public boolean hasSortableByPrice() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getSortableByPrice() {
      return sortableByPrice_;
    }
    public Builder setSortableByPrice(boolean value) {
      bitField0_ |= 0x00000020;
      sortableByPrice_ = value;
      onChanged();
      return this;
    }
    
    // repeated SearchCategory childNodes = 7;
    private java.util.List<SearchCategory> childNodes_ =
      java.util.Collections.emptyList();
    private void ensureChildNodesIsMutable() {
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        childNodes_ = new java.util.ArrayList<SearchCategory>(childNodes_);
        bitField0_ |= 0x00000040;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        SearchCategory, SearchCategory.Builder, SearchCategoryOrBuilder> childNodesBuilder_;
    
    public java.util.List<SearchCategory> getChildNodesList() {
      if (childNodesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(childNodes_);
      } else {
        return childNodesBuilder_.getMessageList();
      }
    }
    public int getChildNodesCount() {
      if (childNodesBuilder_ == null) {
        return childNodes_.size();
      } else {
        return childNodesBuilder_.getCount();
      }
    }
    public SearchCategory getChildNodes(int index) {
      if (childNodesBuilder_ == null) {
        return childNodes_.get(index);
      } else {
        return childNodesBuilder_.getMessage(index);
      }
    }
    public Builder addChildNodes(SearchCategory value) {
      if (childNodesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChildNodesIsMutable();
        childNodes_.add(value);
        onChanged();
      } else {
        childNodesBuilder_.addMessage(value);
      }
      return this;
    }
    public SearchCategoryOrBuilder getChildNodesOrBuilder(
        int index) {
      if (childNodesBuilder_ == null) {
        return childNodes_.get(index);  } else {
        return childNodesBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends SearchCategoryOrBuilder> 
         getChildNodesOrBuilderList() {
      if (childNodesBuilder_ != null) {
        return childNodesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(childNodes_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        SearchCategory, SearchCategory.Builder, SearchCategoryOrBuilder> 
        getChildNodesFieldBuilder() {
      if (childNodesBuilder_ == null) {
        childNodesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            SearchCategory, SearchCategory.Builder, SearchCategoryOrBuilder>(
                childNodes_,
                ((bitField0_ & 0x00000040) == 0x00000040),
                getParentForChildren(),
                isClean());
        childNodes_ = null;
      }
      return childNodesBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:SearchCategory)
  }
  
  static {
    defaultInstance = new SearchCategory(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SearchCategory)
}
