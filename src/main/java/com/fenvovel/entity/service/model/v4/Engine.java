/*
 * Names the available engines, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum Engine {
	fenvovel,
	here;

}
