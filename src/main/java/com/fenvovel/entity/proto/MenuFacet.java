package com.fenvovel.entity.proto;

public final class MenuFacet extends
    com.google.protobuf.GeneratedMessage
    implements MenuFacetOrBuilder {
  // Use MenuFacet.newBuilder() to construct.
  private MenuFacet(Builder builder) {
    super(builder);
  }
  private MenuFacet(boolean noInit) {}
  
  private static final MenuFacet defaultInstance;
  public static MenuFacet getDefaultInstance() {
    return defaultInstance;
  }
  
  public MenuFacet getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_MenuFacet_descriptor;
  }
  
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_MenuFacet_fieldAccessorTable;
  }
  
  private int bitField0_;
  // optional string menuText = 1;
  public static final int MENU_TEXT_FIELD_NUMBER = 1;
  private java.lang.Object menuText_;
  public boolean hasMenuText() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getMenuText() {
    java.lang.Object ref = menuText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        menuText_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getMenuTextBytes() {
    java.lang.Object ref = menuText_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      menuText_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string menuImage = 2;
  public static final int MENU_IMAGE_FIELD_NUMBER = 2;
  private java.lang.Object menuImage_;
  public boolean hasMenuImage() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getMenuImage() {
    java.lang.Object ref = menuImage_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        menuImage_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getMenuImageBytes() {
    java.lang.Object ref = menuImage_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      menuImage_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    menuText_ = "";
    menuImage_ = "";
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
      output.writeBytes(1, getMenuTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getMenuImageBytes());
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
        .computeBytesSize(1, getMenuTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getMenuImageBytes());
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
  
  public static MenuFacet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MenuFacet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MenuFacet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MenuFacet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MenuFacet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MenuFacet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MenuFacet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MenuFacet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MenuFacet parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MenuFacet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(MenuFacet prototype) {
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
     implements MenuFacetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_MenuFacet_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityFacetsProtocol.internal_static_com_fenvovel_proto_entity_MenuFacet_fieldAccessorTable;
    }
    
    // Construct using MenuFacet.newBuilder()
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
      menuText_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      menuImage_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return MenuFacet.getDescriptor();
    }
    
    public MenuFacet getDefaultInstanceForType() {
      return MenuFacet.getDefaultInstance();
    }
    
    public MenuFacet build() {
      MenuFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    private MenuFacet buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      MenuFacet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return result;
    }
    
    public MenuFacet buildPartial() {
      MenuFacet result = new MenuFacet(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.menuText_ = menuText_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.menuImage_ = menuImage_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }
    
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof MenuFacet) {
        return mergeFrom((MenuFacet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    public Builder mergeFrom(MenuFacet other) {
      if (other == MenuFacet.getDefaultInstance()) return this;
      if (other.hasMenuText()) {
        setMenuText(other.getMenuText());
      }
      if (other.hasMenuImage()) {
        setMenuImage(other.getMenuImage());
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
            menuText_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            menuImage_ = input.readBytes();
            break;
          }
        }
      }
    }
    
    private int bitField0_;
    
    // optional string menuText = 1;
    private java.lang.Object menuText_ = "";
    public boolean hasMenuText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getMenuText() {
      java.lang.Object ref = menuText_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        menuText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setMenuText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      menuText_ = value;
      onChanged();
      return this;
    }
    public Builder clearMenuText() {
      bitField0_ = (bitField0_ & ~0x00000001);
      menuText_ = getDefaultInstance().getMenuText();
      onChanged();
      return this;
    }
    void setMenuText(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000001;
      menuText_ = value;
      onChanged();
    }
    
    // optional string menuImage = 2;
    private java.lang.Object menuImage_ = "";
    public boolean hasMenuImage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMenuImage() {
      java.lang.Object ref = menuImage_;
      if (!(ref instanceof String)) {
        String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
        menuImage_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public Builder setMenuImage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      menuImage_ = value;
      onChanged();
      return this;
    }
    public Builder clearMenuImage() {
      bitField0_ = (bitField0_ & ~0x00000002);
      menuImage_ = getDefaultInstance().getMenuImage();
      onChanged();
      return this;
    }
    void setMenuImage(com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000002;
      menuImage_ = value;
      onChanged();
    }
    
    // @@protoc_insertion_point(builder_scope:MenuFacet)
  }
  
  static {
    defaultInstance = new MenuFacet(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:MenuFacet)
}
