/*
 * Protobuf enum naming where review ratings come from: TnReview, Yelp and TripAdvisor, with
 * declaration indexes 0 to 2 and wire numbers 1 to 3. The wire number drives getNumber and
 * valueOf(int), while the index picks the EnumValueDescriptor and the VALUES slot. Both orders
 * must agree with the enum declared in EntityFacetsProtocol.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum ReviewRatingSource implements ProtocolMessageEnum {
  TnReview(0, 1), Yelp(1, 2),

  TripAdvisor(2, 3);

  public static final int TnReview_VALUE = 1;
  public static final int Yelp_VALUE = 2;
  public static final int TripAdvisor_VALUE = 3;

  public static final EnumDescriptor getDescriptor() {
    // Enum type at position 3 of EntityFacetsProtocol's file descriptor; the position must match
    // that file's enum order.
    return EntityFacetsProtocol.getDescriptor().getEnumTypes().get(3);
  }

  /**
   * Number-to-constant lookup for the protobuf runtime, backed by valueOf(int).
   */
  private static EnumLiteMap<ReviewRatingSource> internalValueMap = new EnumLiteMap<ReviewRatingSource>()

  {
    public ReviewRatingSource findValueByNumber(int value) {
      return ReviewRatingSource.valueOf(value);
    }
  };
  private static final ReviewRatingSource[] VALUES = { TnReview, Yelp, TripAdvisor };
  private final int index;
  private final int value;

  private ReviewRatingSource(int index, int value) {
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
   * Maps a wire number to its constant, for example 2 to Yelp; numbers outside 1 to 3, such as 0,
   * yield null rather than an exception.
   */
  public static ReviewRatingSource valueOf(int value) {
    switch (value) {
    case 3:
      return TripAdvisor;
    case 2:
      return Yelp;
    case 1:
      return TnReview;
    }
    return null;
  }

  public static EnumLiteMap<ReviewRatingSource> internalGetValueMap() {
    return internalValueMap;
  }

  /**
   * Descriptors of another enum type are rejected; otherwise the descriptor's index, for example
   * 2, selects TripAdvisor from VALUES.
   */
  public static ReviewRatingSource valueOf(EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
}
