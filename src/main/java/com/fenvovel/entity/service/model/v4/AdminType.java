/*
 * Names the administrative kinds of an area, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum AdminType {
	municipality, capitial, normal;

}
