/*
 * Names the additional attribute kinds, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum AdditionalAttributeType {

	richAddress,
	addressScore,
	addressDataSource;

}
