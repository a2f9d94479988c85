package com.fenvovel.proto.services;

/** The context sent with a service request: application, user, transaction and network. */
public final class Context extends
    com.google.protobuf.GeneratedMessage
    implements ContextOrBuilder {
  // Use Context.newBuilder() to construct.
  private Context(Builder builder) {
    super(builder);
  }
  private Context(boolean noInit) {}
  
  private static final Context defaultInstance;
  public static Context getDefaultInstance() {
    return defaultInstance;
  }
  
  public Context getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_Context_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServiceProtocol.internal_static_com_fenvovel_proto_Context_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional ApplicationContext applicationContext = 1;
  private ApplicationContext applicationContext_;
  public boolean hasApplicationContext() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public ApplicationContext getApplicationContext() {
    return applicationContext_;
  }
  public ApplicationContextOrBuilder getApplicationContextOrBuilder() {
    return applicationContext_;
  }
  
  // optional UserContext userContext = 2;
  private UserContext userContext_;
  public boolean hasUserContext() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public UserContext getUserContext() {
    return userContext_;
  }
  public UserContextOrBuilder getUserContextOrBuilder() {
    return userContext_;
  }
  
  // optional TransactionContext transactionContext = 3;
  private TransactionContext transactionContext_;
  public boolean hasTransactionContext() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public TransactionContext getTransactionContext() {
    return transactionContext_;
  }
  public TransactionContextOrBuilder getTransactionContextOrBuilder() {
    return transactionContext_;
  }
  
  // optional NetworkContext networkContext = 4;
  private NetworkContext networkContext_;
  public boolean hasNetworkContext() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public NetworkContext getNetworkContext() {
    return networkContext_;
  }
  public NetworkContextOrBuilder getNetworkContextOrBuilder() {
    return networkContext_;
  }
  
  private void initFields() {
    applicationContext_ = ApplicationContext.getDefaultInstance();
    userContext_ = UserContext.getDefaultInstance();
    transactionContext_ = TransactionContext.getDefaultInstance();
    networkContext_ = NetworkContext.getDefaultInstance();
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
      output.writeMessage(1, applicationContext_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, userContext_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, transactionContext_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, networkContext_);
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
        .computeMessageSize(1, applicationContext_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, userContext_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, transactionContext_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, networkContext_);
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
  public static Builder newBuilder(Context prototype) {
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
     implements ContextOrBuilder {
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceProtocol.internal_static_com_fenvovel_proto_Context_fieldAccessorTable;
    }
    
    // Construct using Context.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getApplicationContextFieldBuilder();
        getUserContextFieldBuilder();
        getTransactionContextFieldBuilder();
        getNetworkContextFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }
    
    public Builder clear() {
      super.clear();
      if (applicationContextBuilder_ == null) {
        applicationContext_ = ApplicationContext.getDefaultInstance();
      } else {
        applicationContextBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (userContextBuilder_ == null) {
        userContext_ = UserContext.getDefaultInstance();
      } else {
        userContextBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (transactionContextBuilder_ == null) {
        transactionContext_ = TransactionContext.getDefaultInstance();
      } else {
        transactionContextBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      if (networkContextBuilder_ == null) {
        networkContext_ = NetworkContext.getDefaultInstance();
      } else {
        networkContextBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Context.getDescriptor();
    }
    
    public Context getDefaultInstanceForType() {
      return Context.getDefaultInstance();
    }
    
    public Context build() {
      Context result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    public Context buildPartial() {
      Context result = new Context(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      if (applicationContextBuilder_ == null) {
        result.applicationContext_ = applicationContext_;
      } else {
        result.applicationContext_ = applicationContextBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      if (userContextBuilder_ == null) {
        result.userContext_ = userContext_;
      } else {
        result.userContext_ = userContextBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      if (transactionContextBuilder_ == null) {
        result.transactionContext_ = transactionContext_;
      } else {
        result.transactionContext_ = transactionContextBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      if (networkContextBuilder_ == null) {
        result.networkContext_ = networkContext_;
      } else {
        result.networkContext_ = networkContextBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Context) {
        return mergeFrom((Context)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(Context other) {
      if (other == Context.getDefaultInstance()) return this;
      if (other.hasApplicationContext()) {
        mergeApplicationContext(other.getApplicationContext());
      }
      if (other.hasUserContext()) {
        mergeUserContext(other.getUserContext());
      }
      if (other.hasTransactionContext()) {
        mergeTransactionContext(other.getTransactionContext());
      }
      if (other.hasNetworkContext()) {
        mergeNetworkContext(other.getNetworkContext());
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
            ApplicationContext.Builder subBuilder = ApplicationContext.newBuilder();
            if (hasApplicationContext()) {
              subBuilder.mergeFrom(getApplicationContext());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setApplicationContext(subBuilder.buildPartial());
            break;
          }
          case 18: {
            UserContext.Builder subBuilder = UserContext.newBuilder();
            if (hasUserContext()) {
              subBuilder.mergeFrom(getUserContext());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setUserContext(subBuilder.buildPartial());
            break;
          }
          case 26: {
            TransactionContext.Builder subBuilder = TransactionContext.newBuilder();
            if (hasTransactionContext()) {
              subBuilder.mergeFrom(getTransactionContext());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setTransactionContext(subBuilder.buildPartial());
            break;
          }
          case 34: {
            NetworkContext.Builder subBuilder = NetworkContext.newBuilder();
            if (hasNetworkContext()) {
              subBuilder.mergeFrom(getNetworkContext());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setNetworkContext(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional ApplicationContext applicationContext = 1;
    private ApplicationContext applicationContext_ = ApplicationContext.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        ApplicationContext, ApplicationContext.Builder, ApplicationContextOrBuilder> applicationContextBuilder_;
    public boolean hasApplicationContext() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ApplicationContext getApplicationContext() {
      if (applicationContextBuilder_ == null) {
        return applicationContext_;
      } else {
        return applicationContextBuilder_.getMessage();
      }
    }
    public Builder setApplicationContext(ApplicationContext value) {
      if (applicationContextBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        applicationContext_ = value;
        onChanged();
      } else {
        applicationContextBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder setApplicationContext(
        ApplicationContext.Builder builderForValue) {
      if (applicationContextBuilder_ == null) {
        applicationContext_ = builderForValue.build();
        onChanged();
      } else {
        applicationContextBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeApplicationContext(ApplicationContext value) {
      if (applicationContextBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            applicationContext_ != ApplicationContext.getDefaultInstance()) {
          applicationContext_ =
            ApplicationContext.newBuilder(applicationContext_).mergeFrom(value).buildPartial();
        } else {
          applicationContext_ = value;
        }
        onChanged();
      } else {
        applicationContextBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public ApplicationContextOrBuilder getApplicationContextOrBuilder() {
      if (applicationContextBuilder_ != null) {
        return applicationContextBuilder_.getMessageOrBuilder();
      } else {
        return applicationContext_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        ApplicationContext, ApplicationContext.Builder, ApplicationContextOrBuilder> 
        getApplicationContextFieldBuilder() {
      if (applicationContextBuilder_ == null) {
        applicationContextBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            ApplicationContext, ApplicationContext.Builder, ApplicationContextOrBuilder>(
                applicationContext_,
                getParentForChildren(),
                isClean());
        applicationContext_ = null;
      }
      return applicationContextBuilder_;
    }
    
    // optional UserContext userContext = 2;
    private UserContext userContext_ = UserContext.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        UserContext, UserContext.Builder, UserContextOrBuilder> userContextBuilder_;
    public boolean hasUserContext() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public UserContext getUserContext() {
      if (userContextBuilder_ == null) {
        return userContext_;
      } else {
        return userContextBuilder_.getMessage();
      }
    }
    public Builder setUserContext(UserContext value) {
      if (userContextBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        userContext_ = value;
        onChanged();
      } else {
        userContextBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder setUserContext(
        UserContext.Builder builderForValue) {
      if (userContextBuilder_ == null) {
        userContext_ = builderForValue.build();
        onChanged();
      } else {
        userContextBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder mergeUserContext(UserContext value) {
      if (userContextBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            userContext_ != UserContext.getDefaultInstance()) {
          userContext_ =
            UserContext.newBuilder(userContext_).mergeFrom(value).buildPartial();
        } else {
          userContext_ = value;
        }
        onChanged();
      } else {
        userContextBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public UserContextOrBuilder getUserContextOrBuilder() {
      if (userContextBuilder_ != null) {
        return userContextBuilder_.getMessageOrBuilder();
      } else {
        return userContext_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        UserContext, UserContext.Builder, UserContextOrBuilder> 
        getUserContextFieldBuilder() {
      if (userContextBuilder_ == null) {
        userContextBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            UserContext, UserContext.Builder, UserContextOrBuilder>(
                userContext_,
                getParentForChildren(),
                isClean());
        userContext_ = null;
      }
      return userContextBuilder_;
    }
    
    // optional TransactionContext transactionContext = 3;
    private TransactionContext transactionContext_ = TransactionContext.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        TransactionContext, TransactionContext.Builder, TransactionContextOrBuilder> transactionContextBuilder_;
    public boolean hasTransactionContext() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public TransactionContext getTransactionContext() {
      if (transactionContextBuilder_ == null) {
        return transactionContext_;
      } else {
        return transactionContextBuilder_.getMessage();
      }
    }
    public Builder setTransactionContext(TransactionContext value) {
      if (transactionContextBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transactionContext_ = value;
        onChanged();
      } else {
        transactionContextBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder setTransactionContext(
        TransactionContext.Builder builderForValue) {
      if (transactionContextBuilder_ == null) {
        transactionContext_ = builderForValue.build();
        onChanged();
      } else {
        transactionContextBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder mergeTransactionContext(TransactionContext value) {
      if (transactionContextBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            transactionContext_ != TransactionContext.getDefaultInstance()) {
          transactionContext_ =
            TransactionContext.newBuilder(transactionContext_).mergeFrom(value).buildPartial();
        } else {
          transactionContext_ = value;
        }
        onChanged();
      } else {
        transactionContextBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public TransactionContextOrBuilder getTransactionContextOrBuilder() {
      if (transactionContextBuilder_ != null) {
        return transactionContextBuilder_.getMessageOrBuilder();
      } else {
        return transactionContext_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        TransactionContext, TransactionContext.Builder, TransactionContextOrBuilder> 
        getTransactionContextFieldBuilder() {
      if (transactionContextBuilder_ == null) {
        transactionContextBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            TransactionContext, TransactionContext.Builder, TransactionContextOrBuilder>(
                transactionContext_,
                getParentForChildren(),
                isClean());
        transactionContext_ = null;
      }
      return transactionContextBuilder_;
    }
    
    // optional NetworkContext networkContext = 4;
    private NetworkContext networkContext_ = NetworkContext.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
        NetworkContext, NetworkContext.Builder, NetworkContextOrBuilder> networkContextBuilder_;
    public boolean hasNetworkContext() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public NetworkContext getNetworkContext() {
      if (networkContextBuilder_ == null) {
        return networkContext_;
      } else {
        return networkContextBuilder_.getMessage();
      }
    }
    public Builder setNetworkContext(NetworkContext value) {
      if (networkContextBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        networkContext_ = value;
        onChanged();
      } else {
        networkContextBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public Builder setNetworkContext(
        NetworkContext.Builder builderForValue) {
      if (networkContextBuilder_ == null) {
        networkContext_ = builderForValue.build();
        onChanged();
      } else {
        networkContextBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public Builder mergeNetworkContext(NetworkContext value) {
      if (networkContextBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            networkContext_ != NetworkContext.getDefaultInstance()) {
          networkContext_ =
            NetworkContext.newBuilder(networkContext_).mergeFrom(value).buildPartial();
        } else {
          networkContext_ = value;
        }
        onChanged();
      } else {
        networkContextBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      return this;
    }
    public NetworkContextOrBuilder getNetworkContextOrBuilder() {
      if (networkContextBuilder_ != null) {
        return networkContextBuilder_.getMessageOrBuilder();
      } else {
        return networkContext_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        NetworkContext, NetworkContext.Builder, NetworkContextOrBuilder> 
        getNetworkContextFieldBuilder() {
      if (networkContextBuilder_ == null) {
        networkContextBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            NetworkContext, NetworkContext.Builder, NetworkContextOrBuilder>(
                networkContext_,
                getParentForChildren(),
                isClean());
        networkContext_ = null;
      }
      return networkContextBuilder_;
    }
    
    // @@protoc_insertion_point(builder_scope:Context)
  }
  
  static {
    defaultInstance = new Context(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Context)
}
