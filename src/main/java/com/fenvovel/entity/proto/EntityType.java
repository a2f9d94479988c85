/*
 * Maps three entity kinds to wire numbers 1 to 3 and back, binding each constant to the first enum
 * in EntityProtocol's descriptor. Each constant holds index, its position in that descriptor, and
 * value, its wire number; getNumber serves encoding, and the two valueOf overloads decode from a
 * number or a descriptor.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public enum EntityType implements ProtocolMessageEnum {
	ADDRESS (0, 1),
	POI (1, 2),
	EVENT (2, 3),
	;

	public static final int ADDRESS_VALUE = 1;
	public static final int POI_VALUE = 2;
	public static final int EVENT_VALUE = 3;


	public final int getNumber() { return value; }

	/**
	 * Unknown numbers such as 0 or 4 return null instead of throwing, so decoded values need a
	 * null check.
	 */
	public static EntityType valueOf(int value) {
		switch (value) {
			case 1: return ADDRESS;
			case 2: return POI;
			case 3: return EVENT;
			default: return null;
		}
	}

	public static EnumLiteMap<EntityType>
			internalGetValueMap() {
		return internalValueMap;
	}
	private static EnumLiteMap<EntityType>
			internalValueMap =
				new EnumLiteMap<EntityType>() {
					public EntityType findValueByNumber(int number) {
				return EntityType.valueOf(number);
			}
		};

	public final Descriptors.EnumValueDescriptor
			getValueDescriptor() {
		// Looks up by index, not number: POI has index 1 but number 2, and get(2) would return the
		// EVENT entry.
		return getDescriptor().getValues().get(index);
	}
	public final Descriptors.EnumDescriptor
			getDescriptorForType() {
		return getDescriptor();
	}
	public static final Descriptors.EnumDescriptor
			getDescriptor() {
		return EntityProtocol.getDescriptor().getEnumTypes().get(0);
	}

	private static final EntityType[] VALUES = {
		ADDRESS, POI, EVENT, 	};

	public static EntityType valueOf(
			Descriptors.EnumValueDescriptor desc) {
		// Rejects descriptors from other enums, whose indexes would otherwise pick an unrelated
		// constant.
		if (desc.getType() != getDescriptor()) {
			throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
		}
		// Relies on VALUES listing constants in descriptor order.
		return VALUES[desc.getIndex()];
	}

	private final int index;
	private final int value;

	private EntityType(int index, int value) {
		this.index = index;
		this.value = value;
	}
}
