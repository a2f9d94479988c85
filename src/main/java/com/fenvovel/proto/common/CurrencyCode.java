package com.fenvovel.proto.common;

/** ISO code of a currency amount; the one currency the app prices in (see app.model.type.CurrencyType). */
public enum CurrencyCode
    implements com.google.protobuf.ProtocolMessageEnum {
  USD(0, 1),
  ;
  
  
  public final int getNumber() { return value; }
  
  public static CurrencyCode valueOf(int value) {
    switch (value) {
      case 1: return USD;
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
    return CommonProtoc.getDescriptor().getEnumTypes().get(1);
  }
  
  private final int index;
  private final int value;
  
  private CurrencyCode(int index, int value) {
    this.index = index;
    this.value = value;
  }
  
}
