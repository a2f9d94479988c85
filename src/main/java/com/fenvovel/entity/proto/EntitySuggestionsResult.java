package com.fenvovel.entity.proto;

public final class EntitySuggestionsResult extends
    com.google.protobuf.GeneratedMessage
    implements EntitySuggestionsResultOrBuilder {
  // Use EntitySuggestionsResult.newBuilder() to construct.
  private EntitySuggestionsResult(Builder builder) {
    super(builder);
  }
  private EntitySuggestionsResult(boolean noInit) {}
  
  private static final EntitySuggestionsResult defaultInstance;
  public static EntitySuggestionsResult getDefaultInstance() {
    return defaultInstance;
  }
  
  public EntitySuggestionsResult getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional QuerySuggestion suggestion = 1;
  public static final int SUGGESTION_FIELD_NUMBER = 1;
  private QuerySuggestion suggestion_;
  public boolean hasSuggestion() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public QuerySuggestion getSuggestion() {
    return suggestion_;
  }
  public QuerySuggestionOrBuilder getSuggestionOrBuilder() {
    return suggestion_;
  }
  
  // optional com.fenvovel.proto.common.LatLon suggestionLocation = 2;
  public static final int SUGGESTION_LOCATION_FIELD_NUMBER = 2;
  private com.fenvovel.proto.common.LatLon suggestionLocation_;
  public boolean hasSuggestionLocation() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public com.fenvovel.proto.common.LatLon getSuggestionLocation() {
    return suggestionLocation_;
  }
  public com.fenvovel.proto.common.LatLonOrBuilder getSuggestionLocationOrBuilder() {
    return suggestionLocation_;
  }
  
  // optional double score = 3;
  public static final int SCORE_FIELD_NUMBER = 3;
  private double score_;
  public boolean hasScore() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public double getScore() {
    return score_;
  }
  
  private void initFields() {
    suggestion_ = QuerySuggestion.getDefaultInstance();
    suggestionLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    score_ = 0D;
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
      output.writeMessage(1, suggestion_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, suggestionLocation_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeDouble(3, score_);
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
        .computeMessageSize(1, suggestion_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, suggestionLocation_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(3, score_);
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
  public static Builder newBuilder(EntitySuggestionsResult prototype) {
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
     implements EntitySuggestionsResultOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_fieldAccessorTable;
    }
    
    // Construct using EntitySuggestionsResult.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getSuggestionFieldBuilder();
        getSuggestionLocationFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (suggestionBuilder_ == null) {
        suggestion_ = QuerySuggestion.getDefaultInstance();
      } else {
        suggestionBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (suggestionLocationBuilder_ == null) {
        suggestionLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      } else {
        suggestionLocationBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      score_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EntitySuggestionsResult.getDescriptor();
    }
    
    public EntitySuggestionsResult getDefaultInstanceForType() {
      return EntitySuggestionsResult.getDefaultInstance();
    }
    
    public EntitySuggestionsResult build() {
      EntitySuggestionsResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public EntitySuggestionsResult buildPartial() {
      EntitySuggestionsResult result = new EntitySuggestionsResult(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (suggestionBuilder_ == null) {
        result.suggestion_ = suggestion_;
      } else {
        result.suggestion_ = suggestionBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (suggestionLocationBuilder_ == null) {
        result.suggestionLocation_ = suggestionLocation_;
      } else {
        result.suggestionLocation_ = suggestionLocationBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.score_ = score_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof EntitySuggestionsResult) {
        return mergeFrom((EntitySuggestionsResult)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(EntitySuggestionsResult other) {
      if (other == EntitySuggestionsResult.getDefaultInstance()) return this;
      if (other.hasSuggestion()) {
        mergeSuggestion(other.getSuggestion());
      }
      if (other.hasSuggestionLocation()) {
        mergeSuggestionLocation(other.getSuggestionLocation());
      }
      if (other.hasScore()) {
        setScore(other.getScore());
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
            QuerySuggestion.Builder subBuilder = QuerySuggestion.newBuilder();
            if (hasSuggestion()) {
              subBuilder.mergeFrom(getSuggestion());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setSuggestion(subBuilder.buildPartial());
            break;
          }
          case 18: {
            com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
            if (hasSuggestionLocation()) {
              subBuilder.mergeFrom(getSuggestionLocation());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setSuggestionLocation(subBuilder.buildPartial());
            break;
          }
          case 25: {
            bitField0_ |= 0x00000004;
            score_ = input.readDouble();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional QuerySuggestion suggestion = 1;
    private QuerySuggestion suggestion_ = QuerySuggestion.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder> suggestionBuilder_;
    public boolean hasSuggestion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public QuerySuggestion getSuggestion() {
      if (suggestionBuilder_ == null) {
        return suggestion_;
      } else {
        return suggestionBuilder_.getMessage();
      }
    }
    public Builder setSuggestion(QuerySuggestion value) {
      if (suggestionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        suggestion_ = value;
        onChanged();
      } else {
        suggestionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeSuggestion(QuerySuggestion value) {
      if (suggestionBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            suggestion_ != QuerySuggestion.getDefaultInstance()) {
          suggestion_ =
            QuerySuggestion.newBuilder(suggestion_).mergeFrom(value).buildPartial();
        } else {
          suggestion_ = value;
        }
        onChanged();
      } else {
        suggestionBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public QuerySuggestionOrBuilder getSuggestionOrBuilder() {
      if (suggestionBuilder_ != null) {
        return suggestionBuilder_.getMessageOrBuilder();
      } else {
        return suggestion_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder> 
        getSuggestionFieldBuilder() {
      if (suggestionBuilder_ == null) {
        suggestionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            QuerySuggestion, QuerySuggestion.Builder, QuerySuggestionOrBuilder>(
                suggestion_,
                getParentForChildren(),
                isClean());
        suggestion_ = null;
      }
      return suggestionBuilder_;
    }
    
    // optional com.fenvovel.proto.common.LatLon suggestionLocation = 2;
    private com.fenvovel.proto.common.LatLon suggestionLocation_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> suggestionLocationBuilder_;
    public boolean hasSuggestionLocation() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.fenvovel.proto.common.LatLon getSuggestionLocation() {
      if (suggestionLocationBuilder_ == null) {
        return suggestionLocation_;
      } else {
        return suggestionLocationBuilder_.getMessage();
      }
    }
    public Builder setSuggestionLocation(com.fenvovel.proto.common.LatLon value) {
      if (suggestionLocationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        suggestionLocation_ = value;
        onChanged();
      } else {
        suggestionLocationBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeSuggestionLocation(com.fenvovel.proto.common.LatLon value) {
      if (suggestionLocationBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            suggestionLocation_ != com.fenvovel.proto.common.LatLon.getDefaultInstance()) {
          suggestionLocation_ =
            com.fenvovel.proto.common.LatLon.newBuilder(suggestionLocation_).mergeFrom(value).buildPartial();
        } else {
          suggestionLocation_ = value;
        }
        onChanged();
      } else {
        suggestionLocationBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public com.fenvovel.proto.common.LatLonOrBuilder getSuggestionLocationOrBuilder() {
      if (suggestionLocationBuilder_ != null) {
        return suggestionLocationBuilder_.getMessageOrBuilder();
      } else {
        return suggestionLocation_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
        getSuggestionLocationFieldBuilder() {
      if (suggestionLocationBuilder_ == null) {
        suggestionLocationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                suggestionLocation_,
                getParentForChildren(),
                isClean());
        suggestionLocation_ = null;
      }
      return suggestionLocationBuilder_;
    }
    
    // optional double score = 3;
    private double score_ = 0D;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public double getScore() {
      return score_;
    }
    public Builder setScore(double value) {
      bitField0_ |= 0x00000004;
      score_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:EntitySuggestionsResult)
  }
  
  static {
    defaultInstance = new EntitySuggestionsResult(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:EntitySuggestionsResult)
}
