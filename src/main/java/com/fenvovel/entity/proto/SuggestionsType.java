/*
 * Protobuf enum choosing which suggestions to return: CITY_STATE_SUGGESTIONS with index 0 and wire
 * number 1, and ALL_SUGGESTIONS with index 1 and wire number 100. Index and number differ here, so
 * getNumber and valueOf(int) use the wire number, while getValueDescriptor and the descriptor form
 * of valueOf use the index. The descriptor comes from EntityProtocol.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum SuggestionsType implements ProtocolMessageEnum {
  CITY_STATE_SUGGESTIONS(0, 1), ALL_SUGGESTIONS(1, 100);

  public static final int CITY_STATE_SUGGESTIONS_VALUE = 1;
  public static final int ALL_SUGGESTIONS_VALUE = 100;

  public static final EnumDescriptor getDescriptor() {
    // Enum type at position 1 of EntityProtocol's file descriptor; the position must match that
    // file's enum order.
    return EntityProtocol.getDescriptor().getEnumTypes().get(1);
  }

  /**
   * Number-to-constant lookup for the protobuf runtime, backed by valueOf(int).
   */
  private static EnumLiteMap<SuggestionsType> internalValueMap = new EnumLiteMap<SuggestionsType>()

  {
    public SuggestionsType findValueByNumber(int value) {
      return SuggestionsType.valueOf(value);
    }
  };
  private static final SuggestionsType[] VALUES = { CITY_STATE_SUGGESTIONS, ALL_SUGGESTIONS };
  private final int index;
  private final int value;

  private SuggestionsType(int index, int value) {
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
   * Maps a wire number to its constant: 100 gives ALL_SUGGESTIONS and 1 gives
   * CITY_STATE_SUGGESTIONS, while any other number, such as 2, yields null.
   */
  public static SuggestionsType valueOf(int value) {
    switch (value) {
    case 100:
      return ALL_SUGGESTIONS;
    case 1:
      return CITY_STATE_SUGGESTIONS;
    }
    return null;
  }

  public static EnumLiteMap<SuggestionsType> internalGetValueMap() {
    return internalValueMap;
  }

  /**
   * Descriptors of another enum type are rejected; otherwise the descriptor index, not the wire
   * number, picks from VALUES, so ALL_SUGGESTIONS is found at index 1.
   */
  public static SuggestionsType valueOf(EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
}
