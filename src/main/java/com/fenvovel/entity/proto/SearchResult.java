package com.fenvovel.entity.proto;

public final class SearchResult extends
    com.google.protobuf.GeneratedMessage
    implements SearchResultOrBuilder {
  // Use SearchResult.newBuilder() to construct.
  private SearchResult(Builder builder) {
    super(builder);
  }
  private SearchResult(boolean noInit) {}
  
  private static final SearchResult defaultInstance;
  public static SearchResult getDefaultInstance() {
    return defaultInstance;
  }
  
  public SearchResult getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_SearchResult_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityProtocol.internal_static_com_fenvovel_proto_entity_SearchResult_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional Entity entity = 1;
  public static final int ENTITY_FIELD_NUMBER = 1;
  private Entity entity_;
  public boolean hasEntity() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Entity getEntity() {
    return entity_;
  }
  public EntityOrBuilder getEntityOrBuilder() {
    return entity_;
  }
  
  // optional int32 distance = 2;
  public static final int DISTANCE_FIELD_NUMBER = 2;
  private int distance_;
  public boolean hasDistance() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getDistance() {
    return distance_;
  }
  
  // repeated com.fenvovel.proto.common.Facet facet = 3;
  public static final int FACET_FIELD_NUMBER = 3;
  private java.util.List<com.fenvovel.proto.common.Facet> facet_;
  public java.util.List<com.fenvovel.proto.common.Facet> getFacetList() {
    return facet_;
  }
  public java.util.List<? extends com.fenvovel.proto.common.FacetOrBuilder> 
      getFacetOrBuilderList() {
    return facet_;
  }
  public int getFacetCount() {
    return facet_.size();
  }
  public com.fenvovel.proto.common.Facet getFacet(int index) {
    return facet_.get(index);
  }
  public com.fenvovel.proto.common.FacetOrBuilder getFacetOrBuilder(
      int index) {
    return facet_.get(index);
  }
  
  // optional double score = 4;
  public static final int SCORE_FIELD_NUMBER = 4;
  private double score_;
  public boolean hasScore() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public double getScore() {
    return score_;
  }
  
  private void initFields() {
    entity_ = Entity.getDefaultInstance();
    distance_ = 0;
    facet_ = java.util.Collections.emptyList();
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
      output.writeMessage(1, entity_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, distance_);
    }
    for (int i = 0; i < facet_.size(); i++) {
      output.writeMessage(3, facet_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeDouble(4, score_);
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
        .computeMessageSize(1, entity_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, distance_);
    }
    for (int i = 0; i < facet_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, facet_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(4, score_);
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
  public static Builder newBuilder(SearchResult prototype) {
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
     implements SearchResultOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_SearchResult_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProtocol.internal_static_com_fenvovel_proto_entity_SearchResult_fieldAccessorTable;
    }
    
    // Construct using SearchResult.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getEntityFieldBuilder();
        getFacetFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (entityBuilder_ == null) {
        entity_ = Entity.getDefaultInstance();
      } else {
        entityBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      distance_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (facetBuilder_ == null) {
        facet_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        facetBuilder_.clear();
      }
      score_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SearchResult.getDescriptor();
    }
    
    public SearchResult getDefaultInstanceForType() {
      return SearchResult.getDefaultInstance();
    }
    
    public SearchResult build() {
      SearchResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public SearchResult buildPartial() {
      SearchResult result = new SearchResult(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (entityBuilder_ == null) {
        result.entity_ = entity_;
      } else {
        result.entity_ = entityBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.distance_ = distance_;
      if (facetBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          facet_ = java.util.Collections.unmodifiableList(facet_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.facet_ = facet_;
      } else {
        result.facet_ = facetBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.score_ = score_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SearchResult) {
        return mergeFrom((SearchResult)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(SearchResult other) {
      if (other == SearchResult.getDefaultInstance()) return this;
      if (other.hasEntity()) {
        mergeEntity(other.getEntity());
      }
      if (other.hasDistance()) {
        setDistance(other.getDistance());
      }
      if (facetBuilder_ == null) {
        if (!other.facet_.isEmpty()) {
          if (facet_.isEmpty()) {
            facet_ = other.facet_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureFacetIsMutable();
            facet_.addAll(other.facet_);
          }
          onChanged();
        }
      } else {
        if (!other.facet_.isEmpty()) {
          if (facetBuilder_.isEmpty()) {
            facetBuilder_.dispose();
            facetBuilder_ = null;
            facet_ = other.facet_;
            bitField0_ = (bitField0_ & ~0x00000004);
            facetBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getFacetFieldBuilder() : null;
          } else {
            facetBuilder_.addAllMessages(other.facet_);
          }
        }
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
            Entity.Builder subBuilder = Entity.newBuilder();
            if (hasEntity()) {
              subBuilder.mergeFrom(getEntity());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setEntity(subBuilder.buildPartial());
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            distance_ = input.readInt32();
            break;
          }
          case 26: {
            com.fenvovel.proto.common.Facet.Builder subBuilder = com.fenvovel.proto.common.Facet.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addFacet(subBuilder.buildPartial());
            break;
          }
          case 33: {
            bitField0_ |= 0x00000008;
            score_ = input.readDouble();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional Entity entity = 1;
    private Entity entity_ = Entity.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        Entity, Entity.Builder, EntityOrBuilder> entityBuilder_;
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Entity getEntity() {
      if (entityBuilder_ == null) {
        return entity_;
      } else {
        return entityBuilder_.getMessage();
      }
    }
    public Builder setEntity(Entity value) {
      if (entityBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        entity_ = value;
        onChanged();
      } else {
        entityBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeEntity(Entity value) {
      if (entityBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            entity_ != Entity.getDefaultInstance()) {
          entity_ =
            Entity.newBuilder(entity_).mergeFrom(value).buildPartial();
        } else {
          entity_ = value;
        }
        onChanged();
      } else {
        entityBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public EntityOrBuilder getEntityOrBuilder() {
      if (entityBuilder_ != null) {
        return entityBuilder_.getMessageOrBuilder();
      } else {
        return entity_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        Entity, Entity.Builder, EntityOrBuilder> 
        getEntityFieldBuilder() {
      if (entityBuilder_ == null) {
        entityBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Entity, Entity.Builder, EntityOrBuilder>(
                entity_,
                getParentForChildren(),
                isClean());
        entity_ = null;
      }
      return entityBuilder_;
    }
    
    // optional int32 distance = 2;
    private int distance_ = 0;
    public boolean hasDistance() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getDistance() {
      return distance_;
    }
    public Builder setDistance(int value) {
      bitField0_ |= 0x00000002;
      distance_ = value;
      onChanged();
      return this;
    }
    
    // repeated com.fenvovel.proto.common.Facet facet = 3;
    private java.util.List<com.fenvovel.proto.common.Facet> facet_ =
      java.util.Collections.emptyList();
    private void ensureFacetIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        facet_ = new java.util.ArrayList<com.fenvovel.proto.common.Facet>(facet_);
        bitField0_ |= 0x00000004;
       }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
        com.fenvovel.proto.common.Facet, com.fenvovel.proto.common.Facet.Builder, com.fenvovel.proto.common.FacetOrBuilder> facetBuilder_;
    
    public java.util.List<com.fenvovel.proto.common.Facet> getFacetList() {
      if (facetBuilder_ == null) {
        return java.util.Collections.unmodifiableList(facet_);
      } else {
        return facetBuilder_.getMessageList();
      }
    }
    public int getFacetCount() {
      if (facetBuilder_ == null) {
        return facet_.size();
      } else {
        return facetBuilder_.getCount();
      }
    }
    public com.fenvovel.proto.common.Facet getFacet(int index) {
      if (facetBuilder_ == null) {
        return facet_.get(index);
      } else {
        return facetBuilder_.getMessage(index);
      }
    }
    public Builder addFacet(com.fenvovel.proto.common.Facet value) {
      if (facetBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFacetIsMutable();
        facet_.add(value);
        onChanged();
      } else {
        facetBuilder_.addMessage(value);
      }
      return this;
    }
    public com.fenvovel.proto.common.FacetOrBuilder getFacetOrBuilder(
        int index) {
      if (facetBuilder_ == null) {
        return facet_.get(index);  } else {
        return facetBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends com.fenvovel.proto.common.FacetOrBuilder> 
         getFacetOrBuilderList() {
      if (facetBuilder_ != null) {
        return facetBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(facet_);
      }
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        com.fenvovel.proto.common.Facet, com.fenvovel.proto.common.Facet.Builder, com.fenvovel.proto.common.FacetOrBuilder> 
        getFacetFieldBuilder() {
      if (facetBuilder_ == null) {
        facetBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            com.fenvovel.proto.common.Facet, com.fenvovel.proto.common.Facet.Builder, com.fenvovel.proto.common.FacetOrBuilder>(
                facet_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        facet_ = null;
      }
      return facetBuilder_;
    }
    
    // optional double score = 4;
    private double score_ = 0D;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public double getScore() {
      return score_;
    }
    public Builder setScore(double value) {
      bitField0_ |= 0x00000008;
      score_ = value;
      onChanged();
      return this;
    }
    
    // @@protoc_insertion_point(builder_scope:SearchResult)
  }
  
  static {
    defaultInstance = new SearchResult(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:SearchResult)
}
