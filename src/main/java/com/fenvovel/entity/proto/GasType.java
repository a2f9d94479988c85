/*
 * Maps four fuel grades to wire numbers 1 to 4 and back, bound to the enum at position 5 in
 * EntityFacetsProtocol's descriptor. Each constant stores its descriptor index and its wire
 * number, and for every grade the number is the index plus one.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum GasType implements ProtocolMessageEnum {
	Regular (0, 1),
	Plus (1, 2),
	Premium (2, 3),
	Diesel (3, 4),
	;

	public static final int Regular_VALUE = 1;
	public static final int Plus_VALUE = 2;
	public static final int Premium_VALUE = 3;
	public static final int Diesel_VALUE = 4;


	public final int getNumber() { return value; }

	/**
	 * Numbers outside 1 to 4 return null, so decoding can yield no grade.
	 */
	public static GasType valueOf(int value) {
		switch (value) {
			case 1: return Regular;
			case 2: return Plus;
			case 3: return Premium;
			case 4: return Diesel;
			default: return null;
		}
	}

	public static EnumLiteMap<GasType>
			internalGetValueMap() {
		return internalValueMap;
	}
	private static EnumLiteMap<GasType>
			internalValueMap =
				new EnumLiteMap<GasType>() {
					public GasType findValueByNumber(int number) {
				return GasType.valueOf(number);
			}
		};

	public final Descriptors.EnumValueDescriptor
			getValueDescriptor() {
		return getDescriptor().getValues().get(index);
	}
	public final Descriptors.EnumDescriptor
			getDescriptorForType() {
		return getDescriptor();
	}
	public static final Descriptors.EnumDescriptor
			getDescriptor() {
		// Position 5 must stay in step with the enum order in EntityFacetsProtocol; FacetType
		// reads position 0 of the same list.
		return EntityFacetsProtocol.getDescriptor().getEnumTypes().get(5);
	}

	private static final GasType[] VALUES = {
		Regular, Plus, Premium, Diesel, 	};

	public static GasType valueOf(
			Descriptors.EnumValueDescriptor desc) {
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
		}
		// Diesel has index 3 and number 4; indexing VALUES by the descriptor's index keeps the
		// lookup within the four entries.
		return VALUES[desc.getIndex()];
	}

	private final int index;
	private final int value;

	private GasType(int index, int value) {
		this.index = index;
		this.value = value;
	}
}
