/*
 * Names the kinds of address component, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum AddressType {
	street, cross_street, city, zipcode, locality, state, county, country, door;

}
