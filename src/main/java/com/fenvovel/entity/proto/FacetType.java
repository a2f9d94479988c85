/*
 * Maps thirteen facet kinds to their wire numbers and back, binding each constant to the first
 * enum in EntityFacetsProtocol's descriptor. Numbers 1 to 10 run in step with indexes 0 to 9, but
 * EVENT_DETAIL, ALL_FACETS and NO_FACETS sit at 20, 100 and 200, so index and number diverge from
 * EVENT_DETAIL on. getNumber serves encoding; the two valueOf overloads decode from a wire number
 * or a descriptor.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum FacetType implements ProtocolMessageEnum {
	DESCRIPTION (0, 1),
	OPEN_HOURS (1, 2),
	REVIEW_RATINGS (2, 3),
	RESERVATION (3, 4),
	PHOTOS (4, 5),
	MENU (5, 6),
	DEALS (6, 7),
	EXTRA_ATTRIBUTES (7, 8),
	GAS_PRICES (8, 9),
	THEATER (9, 10),
	/**
	 * Index 10 but number 20: index locates the descriptor entry, while number is what goes on the
	 * wire.
	 */
	EVENT_DETAIL (10, 20),
	ALL_FACETS (11, 100),
	NO_FACETS (12, 200),
	;

	public static final int DESCRIPTION_VALUE = 1;
	public static final int OPEN_HOURS_VALUE = 2;
	public static final int REVIEW_RATINGS_VALUE = 3;
	public static final int RESERVATION_VALUE = 4;
	public static final int PHOTOS_VALUE = 5;
	public static final int MENU_VALUE = 6;
	public static final int DEALS_VALUE = 7;
	public static final int EXTRA_ATTRIBUTES_VALUE = 8;
	public static final int GAS_PRICES_VALUE = 9;
	public static final int THEATER_VALUE = 10;
	public static final int EVENT_DETAIL_VALUE = 20;
	public static final int ALL_FACETS_VALUE = 100;
	public static final int NO_FACETS_VALUE = 200;


	public final int getNumber() { return value; }

	/**
	 * Only the thirteen listed numbers map; gaps such as 0 or 11 to 19 return null, which callers
	 * must handle.
	 */
	public static FacetType valueOf(int value) {
		switch (value) {
			case 1: return DESCRIPTION;
			case 2: return OPEN_HOURS;
			case 3: return REVIEW_RATINGS;
			case 4: return RESERVATION;
			case 5: return PHOTOS;
			case 6: return MENU;
			case 7: return DEALS;
			case 8: return EXTRA_ATTRIBUTES;
			case 9: return GAS_PRICES;
			case 10: return THEATER;
			case 20: return EVENT_DETAIL;
			case 100: return ALL_FACETS;
			case 200: return NO_FACETS;
			default: return null;
		}
	}

	public static EnumLiteMap<FacetType>
			internalGetValueMap() {
		return internalValueMap;
	}
	private static EnumLiteMap<FacetType>
			internalValueMap =
				new EnumLiteMap<FacetType>() {
					public FacetType findValueByNumber(int number) {
				return FacetType.valueOf(number);
			}
		};

	public final Descriptors.EnumValueDescriptor
			getValueDescriptor() {
		// Looks up by index: ALL_FACETS has index 11 but number 100, and get(100) would fall
		// outside the thirteen descriptor values.
		return getDescriptor().getValues().get(index);
	}
	public final Descriptors.EnumDescriptor
			getDescriptorForType() {
		return getDescriptor();
	}
	public static final Descriptors.EnumDescriptor
			getDescriptor() {
		return EntityFacetsProtocol.getDescriptor().getEnumTypes().get(0);
	}

	/**
	 * Order must match declaration and descriptor order, because valueOf(descriptor) indexes this
	 * array with getIndex.
	 */
	private static final FacetType[] VALUES = {
		DESCRIPTION, OPEN_HOURS, REVIEW_RATINGS, RESERVATION, PHOTOS, MENU, DEALS, EXTRA_ATTRIBUTES, GAS_PRICES, THEATER, EVENT_DETAIL, ALL_FACETS, NO_FACETS, 	};

	public static FacetType valueOf(
			Descriptors.EnumValueDescriptor desc) {
		// Rejects descriptors of other enums, such as GasType from the same file, whose indexes
		// would otherwise pick an unrelated FacetType.
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
		}
		return VALUES[desc.getIndex()];
	}

	private final int index;
	private final int value;

	private FacetType(int index, int value) {
		this.index = index;
		this.value = value;
	}
}
