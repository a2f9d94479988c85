/*
 * Names the translated-name kinds for each address level, serialized by constant name.
 */
package com.fenvovel.entity.service.model.v4;

public enum AdditonalDataType {

	StateTranslateName,
	CityTranslateName,
	CountyTranslateName,
	LocalityTranslateName,
	SubLocalityTranslateName,
	StreetTranslateName,
	XStreetTranslateName;

}
