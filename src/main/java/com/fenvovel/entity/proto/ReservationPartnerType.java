/*
 * Protobuf enum of reservation partners with one constant, OpenTable, holding declaration index 0
 * and wire number 1. The wire number drives getNumber and valueOf(int); the index picks the
 * EnumValueDescriptor and the slot in VALUES, so both must follow the order declared in
 * EntityFacetsProtocol.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum ReservationPartnerType implements ProtocolMessageEnum {
  OpenTable(0, 1);

  public static final int OpenTable_VALUE = 1;

  public static final EnumDescriptor getDescriptor() {
    // Enum type at position 4 of EntityFacetsProtocol's file descriptor; this position must match
    // that file's enum order.
    return EntityFacetsProtocol.getDescriptor().getEnumTypes().get(4);
  }

  /**
   * Number-to-constant lookup for the protobuf runtime, backed by valueOf(int).
   */
  private static EnumLiteMap<ReservationPartnerType> internalValueMap = new EnumLiteMap<ReservationPartnerType>()

  {
    public ReservationPartnerType findValueByNumber(int value) {
      return ReservationPartnerType.valueOf(value);
    }
  };
  private static final ReservationPartnerType[] VALUES = { OpenTable };
  private final int index;
  private final int value;

  private ReservationPartnerType(int index, int value) {
    this.index = index;
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  public final EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(this.index);
  }

  public final EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Any wire number other than 1, such as 0 or 2, yields null rather than an exception.
   */
  public static ReservationPartnerType valueOf(int value) {
    switch (value) {
    case 1:
      return OpenTable;
    }
    return null;
  }

  public static EnumLiteMap<ReservationPartnerType> internalGetValueMap() {
    return internalValueMap;
  }

  /**
   * Descriptors of any other enum type are rejected; otherwise the descriptor's index selects the
   * constant from VALUES.
   */
  public static ReservationPartnerType valueOf(EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
}
