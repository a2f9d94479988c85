package com.fenvovel.entity.proto;

/** What a thumb rating rates; only the overall rating is known. */
public enum ThumbRatingType
    implements com.google.protobuf.ProtocolMessageEnum {
  OVERALL(0, 1),
  ;
  
  public static final int OVERALL_VALUE = 1;
  
  
  public final int getNumber() { return value; }
  
  public static ThumbRatingType valueOf(int value) {
    switch (value) {
      case 1: return OVERALL;
      default: return null;
    }
  }
  
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return EntityFacetsProtocol.getDescriptor().getEnumTypes().get(1);
  }
  
  private static final ThumbRatingType[] VALUES = {
    OVERALL, 
  };
  
  public static ThumbRatingType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  
  private final int index;
  private final int value;
  
  private ThumbRatingType(int index, int value) {
    this.index = index;
    this.value = value;
  }
  
}
