package com.fenvovel.entity.proto;

public final class EntitySearchResponse extends
    com.google.protobuf.GeneratedMessage
    implements EntitySearchResponseOrBuilder {
  // Use EntitySearchResponse.newBuilder() to construct.
  private EntitySearchResponse(Builder builder) {
    super(builder);
  }
  private EntitySearchResponse(boolean noInit) {}
  
  private static final EntitySearchResponse defaultInstance;
  public static EntitySearchResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySearchResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchResponse_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchResponse_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional com.fenvovel.proto.services.ServiceStatus status = 1;
  public static final int STATUS_FIELD_NUMBER = 1;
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
  
  // optional EntitySearchSubStatus subStatus = 2;
  public static final int SUB_STATUS_FIELD_NUMBER = 2;
  private EntitySearchSubStatus subStatus_;
  public boolean hasSubStatus() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public EntitySearchSubStatus getSubStatus() {
    return subStatus_;
  }
  
  // optional QueryResolution queryResolution = 3;
  public static final int QUERY_RESOLUTION_FIELD_NUMBER = 3;
  private QueryResolution queryResolution_;
  public boolean hasQueryResolution() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public QueryResolution getQueryResolution() {
    return queryResolution_;
  }
  public QueryResolutionOrBuilder getQueryResolutionOrBuilder() {
    return queryResolution_;
  }
  
  // optional int32 totalResults = 4;
  public static final int TOTAL_RESULTS_FIELD_NUMBER = 4;
  private int totalResults_;
  public boolean hasTotalResults() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getTotalResults() {
    return totalResults_;
  }
  
  // repeated SearchResult result = 5;
  public static final int RESULT_FIELD_NUMBER = 5;
  private java.util.List<SearchResult> result_;
  public java.util.List<SearchResult> getResultList() {
    return result_;
  }
  public java.util.List<? extends SearchResultOrBuilder> 
      getResultOrBuilderList() {
    return result_;
  }
  public int getResultCount() {
    return result_.size();
  }
  public SearchResult getResult(int index) {
    return result_.get(index);
  }
  public SearchResultOrBuilder getResultOrBuilder(
      int index) {
    return result_.get(index);
  }
  
  // repeated QuerySuggestion suggestion = 6;
  public static final int SUGGESTION_FIELD_NUMBER = 6;
  private java.util.List<QuerySuggestion> suggestion_;
  public java.util.List<QuerySuggestion> getSuggestionList() {
    return suggestion_;
  }
  public java.util.List<? extends QuerySuggestionOrBuilder> 
      getSuggestionOrBuilderList() {
    return suggestion_;
  }
  public int getSuggestionCount() {
    return suggestion_.size();
  }
  public QuerySuggestion getSuggestion(int index) {
    return suggestion_.get(index);
  }
  public QuerySuggestionOrBuilder getSuggestionOrBuilder(
      int index) {
    return suggestion_.get(index);
  }
  
  private void initFields() {
    status_ = com.fenvovel.proto.services.ServiceStatus.getDefaultInstance();
    subStatus_ = EntitySearchSubStatus.ADDRESS_MULTI;
    queryResolution_ = QueryResolution.getDefaultInstance();
    totalResults_ = 0;
    result_ = java.util.Collections.emptyList();
    suggestion_ = java.util.Collections.emptyList();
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
      output.writeEnum(2, subStatus_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, queryResolution_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, totalResults_);
    }
    for (int i = 0; i < result_.size(); i++) {
      output.writeMessage(5, result_.get(i));
    }
    for (int i = 0; i < suggestion_.size(); i++) {
      output.writeMessage(6, suggestion_.get(i));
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
        .computeEnumSize(2, subStatus_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, queryResolution_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, totalResults_);
    }
    for (int i = 0; i < result_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, result_.get(i));
    }
    for (int i = 0; i < suggestion_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, suggestion_.get(i));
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
  
  public static EntitySearchResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(EntitySearchResponse prototype) {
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
     implements EntitySearchResponseOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchResponse_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySearchResponse_fieldAccessorTable;
    }
    
    // Construct using EntitySearchResponse.newBuilder()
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
        getQueryResolutionFieldBuilder();
        getResultFieldBuilder();
        getSuggestionFieldBuilder();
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
      subStatus_ = EntitySearchSubStatus.ADDRESS_MULTI;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (queryResolutionBuilder_ == null) {
        queryResolution_ = QueryResolution.getDefaultInstance();
      } else {
        queryResolutionBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      totalResults_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      if (resultBuilder_ == null) {
        result_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        resultBuilder_.clear();
      }
      if (suggestionBuilder_ == null) {
        suggestion_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        suggestionBuilder_.clear();
      }
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySearchResponse.getDescriptor();
    }
    
    public EntitySearchResponse getDefaultInstanceForType() {
      return EntitySearchResponse.getDefaultInstance();
    }
    
    public EntitySearchResponse build() {
      EntitySearchResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private EntitySearchResponse buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      EntitySearchResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public EntitySearchResponse buildPartial() {
      EntitySearchResponse result = new EntitySearchResponse(this);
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
      result.subStatus_ = subStatus_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (queryResolutionBuilder_ == null) {
        result.queryResolution_ = queryResolution_;
      } else {
        result.queryResolution_ = queryResolutionBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.totalResults_ = totalResults_;
      if (resultBuilder_ == null) {
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          result_ = java.util.Collections.unmodifiableList(result_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.result_ = result_;
      } else {
        result.result_ = resultBuilder_.build();
      }
      if (suggestionBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          suggestion_ = java.util.Collections.unmodifiableList(suggestion_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.suggestion_ = suggestion_;
      } else {
        result.suggestion_ = suggestionBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySearchResponse) {
        return mergeFrom((EntitySearchResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySearchResponse other) {
      if (other == EntitySearchResponse.getDefaultInstance()) return this;
      if (other.hasStatus()) {
        mergeStatus(other.getStatus());
      }
      if (other.hasSubStatus()) {
        setSubStatus(other.getSubStatus());
      }
      if (other.hasQueryResolution()) {
        mergeQueryResolution(other.getQueryResolution());
      }
      if (other.hasTotalResults()) {
        setTotalResults(other.getTotalResults());
      }
      if (resultBuilder_ == null) {
        if (!other.result_.isEmpty()) {
          if (result_.isEmpty()) {
            result_ = other.result_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureResultIsMutable();
            result_.addAll(other.result_);
          }
          onChanged();
        }
      } else {
        if (!other.result_.isEmpty()) {
          if (resultBuilder_.isEmpty()) {
            resultBuilder_.dispose();
            resultBuilder_ = null;
            result_ = other.result_;
            bitField0_ = (bitField0_ & ~0x00000010);
            resultBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getResultFieldBuilder() : null;
          } else {
            resultBuilder_.addAllMessages(other.result_);
          }
        }
      }
      if (suggestionBuilder_ == null) {
        if (!other.suggestion_.isEmpty()) {
          if (suggestion_.isEmpty()) {
            suggestion_ = other.suggestion_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureSuggestionIsMutable();
            suggestion_.addAll(other.suggestion_);
          }
          onChanged();
        }
      } else {
        if (!other.suggestion_.isEmpty()) {
          if (suggestionBuilder_.isEmpty()) {
            suggestionBuilder_.dispose();
            suggestionBuilder_ = null;
            suggestion_ = other.suggestion_;
            bitField0_ = (bitField0_ & ~0x00000020);
            suggestionBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getSuggestionFieldBuilder() : null;
          } else {
            suggestionBuilder_.addAllMessages(other.suggestion_);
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
            com.fenvovel.proto.services.ServiceStatus.Builder subBuilder = com.fenvovel.proto.services.ServiceStatus.newBuilder();
            if (hasStatus()) {
              subBuilder.mergeFrom(getStatus());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setStatus(subBuilder.buildPartial());
            break;
          }
          case 16: {
            int rawValue = input.readEnum();
            EntitySearchSubStatus value = EntitySearchSubStatus.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              subStatus_ = value;
            }
            break;
          }
          case 26: {
            QueryResolution.Builder subBuilder = QueryResolution.newBuilder();
            if (hasQueryResolution()) {
              subBuilder.mergeFrom(getQueryResolution());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setQueryResolution(subBuilder.buildPartial());
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            totalResults_ = input.readInt32();
            break;
          }
          case 42: {
            SearchResult.Builder subBuilder = SearchResult.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addResult(subBuilder.buildPartial());
            break;
          }
          case 50: {
            QuerySuggestion.Builder subBuilder = QuerySuggestion.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addSuggestion(subBuilder.buildPartial());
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
    
    // optional EntitySearchSubStatus subStatus = 2;
    private EntitySearchSubStatus subStatus_ = EntitySearchSubStatus.ADDRESS_MULTI;
    public boolean hasSubStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public EntitySearchSubStatus getSubStatus() {
      return subStatus_;
    }
    public Builder setSubStatus(EntitySearchSubStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      subStatus_ = value;
      onChanged();
      return this;
    }
    
    // optional QueryResolution queryResolution = 3;
    private QueryResolution queryResolution_ = QueryResolution.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        QueryResolution, QueryResolution.Builder, QueryResolutionOrBuilder> queryResolutionBuilder_;
    public boolean hasQueryResolution() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public QueryResolution getQueryResolution() {
      if (queryResolutionBuilder_ == null) {
        return queryResolution_;
      } else {
        return queryResolutionBuilder_.getMessage();
      }
    }
    public Builder setQueryResolution(QueryResolution value) {
      if (queryResolutionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        queryResolution_ = value;
        onChanged();
      } else {
        queryResolutionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeQueryResolution(QueryResolution value) {
      if (queryResolutionBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            queryResolution_ != QueryResolution.getDefaultInstance()) {
          queryResolution_ =
            QueryResolution.newBuilder(queryResolution_).mergeFrom(value).buildPartial();
        } else {
          queryResolution_ = value;
        }
        onChanged();
      } else {
        queryResolutionBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public QueryResolutionOrBuilder getQueryResolutionOrBuilder() {
      if (queryResolutionBuilder_ != null) {
        return queryResolutionBuilder_.getMessageOrBuilder();
      } else {
        return queryResolution_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        QueryResolution, QueryResolution.Builder, QueryResolutionOrBuilder> 
        getQueryResolutionFieldBuilder() {
      if (queryResolutionBuilder_ == null) {
        queryResolutionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            QueryResolution, QueryResolution.Builder, QueryResolutionOrBuilder>(
                queryResolution_,
                getParentForChildren(),
                isClean());
        queryResolution_ = null;
      }
      return queryResolutionBuilder_;
    }
    
    // optional int32 totalResults = 4;
    private int totalResults_ = 0;
    public boolean hasTotalResults() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTotalResults() {
      return totalResults_;
    }
    public Builder setTotalResults(int value) {
      bitField0_ |= 0x00000008;
      totalResults_ = value;
      onChanged();
      return this;
    }
    
    // repeated SearchResult result = 5;
    private java.util.List<SearchResult> result_ =
      java.util.Collections.emptyList();
    private void ensureResultIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        result_ = new java.util.ArrayList<SearchResult>(result_);
        bitField0_ |= 0x00000010;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        SearchResult, SearchResult.Builder, SearchResultOrBuilder> resultBuilder_;
    
    public java.util.List<SearchResult> getResultList() {
      if (resultBuilder_ == null) {
        return java.util.Collections.unmodifiableList(result_);
      } else {
        return resultBuilder_.getMessageList();
      }
    }
    public int getResultCount() {
      if (resultBuilder_ == null) {
        return result_.size();
      } else {
        return resultBuilder_.getCount();
      }
    }
    public SearchResult getResult(int index) {
      if (resultBuilder_ == null) {
        return result_.get(index);
      } else {
        return resultBuilder_.getMessage(index);
      }
    }
    public Builder addResult(SearchResult value) {
      if (resultBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureResultIsMutable();
        result_.add(value);
        onChanged();
      } else {
        resultBuilder_.addMessage(value);
      }
      return this;
    }
    public SearchResultOrBuilder getResultOrBuilder(
        int index) {
      if (resultBuilder_ == null) {
        return result_.get(index);  } else {
        return resultBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends SearchResultOrBuilder> 
         getResultOrBuilderList() {
      if (resultBuilder_ != null) {
        return resultBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(result_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        SearchResult, SearchResult.Builder, SearchResultOrBuilder> 
        getResultFieldBuilder() {
      if (resultBuilder_ == null) {
        resultBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            SearchResult, SearchResult.Builder, SearchResultOrBuilder>(
                result_,
                ((bitField0_ & 0x00000010) == 0x00000010),
                getParentForChildren(),
                isClean());
        result_ = null;
      }
      return resultBuilder_;
    }
    
    // repeated QuerySuggestion suggestion = 6;
    private java.util.List<QuerySuggestion> suggestion_ =
      java.util.Collections.emptyList();
    private void ensureSuggestionIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        suggestion_ = new java.util.ArrayList<QuerySuggestion>(suggestion_);
        bitField0_ |= 0x00000020;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder> suggestionBuilder_;
    
    public java.util.List<QuerySuggestion> getSuggestionList() {
      if (suggestionBuilder_ == null) {
        return java.util.Collections.unmodifiableList(suggestion_);
      } else {
        return suggestionBuilder_.getMessageList();
      }
    }
    public int getSuggestionCount() {
      if (suggestionBuilder_ == null) {
        return suggestion_.size();
      } else {
        return suggestionBuilder_.getCount();
      }
    }
    public QuerySuggestion getSuggestion(int index) {
      if (suggestionBuilder_ == null) {
        return suggestion_.get(index);
      } else {
        return suggestionBuilder_.getMessage(index);
      }
    }
    public Builder addSuggestion(QuerySuggestion value) {
      if (suggestionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSuggestionIsMutable();
        suggestion_.add(value);
        onChanged();
      } else {
        suggestionBuilder_.addMessage(value);
      }
      return this;
    }
    public QuerySuggestionOrBuilder getSuggestionOrBuilder(
        int index) {
      if (suggestionBuilder_ == null) {
        return suggestion_.get(index);  } else {
        return suggestionBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends QuerySuggestionOrBuilder> 
         getSuggestionOrBuilderList() {
      if (suggestionBuilder_ != null) {
        return suggestionBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(suggestion_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder> 
        getSuggestionFieldBuilder() {
      if (suggestionBuilder_ == null) {
        suggestionBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder>(
                suggestion_,
                ((bitField0_ & 0x00000020) == 0x00000020),
                getParentForChildren(),
                isClean());
        suggestion_ = null;
      }
      return suggestionBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySearchResponse)
  }
  
  static {
    defaultInstance = new EntitySearchResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySearchResponse)
}
