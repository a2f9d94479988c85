/*
 * Names the two detail levels, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum EntityDetailLevel {
	basic,
	full;

}
