/*
 * Pairs each kind of location query with a fixed numeric code. value() returns that code, and
 * valueOf(int) looks a code up again, falling back to UNKNOWN.
 */
package app.entity.model;

public enum LocationQueryType {

	ADDRESS_EXACTLY(12221), ADDRESS_LATLON(12222), ADDRESS_MULTI(12220), 
	POI_AIRPORT(12235),
	POI_BY_DEFAULT_LOC(12230), 
	POI_BY_USER_INPUT(12231), POI_LANDMARK(12232),
	SUGGESTIONS(12240), 
	UNKNOWN(12299);

	public final int code;

	private LocationQueryType(int code) {
		this.code = code;
	}

	public int value() {
		return this.code;
	}

	/**
	 * Overloads the enum's name-based valueOf with a lookup by code. For example, 12235 gives
	 * POI_AIRPORT, while 0, or any code without a case, stays UNKNOWN. 12299 has no case of its
	 * own but still yields UNKNOWN through the default.
	 */
	public static LocationQueryType valueOf(int v) {
		LocationQueryType locationQueryType = LocationQueryType.UNKNOWN;
		switch (v) {
		case 12221:
			locationQueryType = LocationQueryType.ADDRESS_EXACTLY;
			break;
		case 12222:
			locationQueryType = LocationQueryType.ADDRESS_LATLON;
			break;
		case 12220:
			locationQueryType = LocationQueryType.ADDRESS_MULTI;
			break;
		case 12230:
			locationQueryType = LocationQueryType.POI_BY_DEFAULT_LOC;
			break;
		case 12231:
			locationQueryType = LocationQueryType.POI_BY_USER_INPUT;
			break;
		case 12232:
			locationQueryType = LocationQueryType.POI_LANDMARK;
			break;
		case 12235:
			locationQueryType = LocationQueryType.POI_AIRPORT;
			break;	
		case 12240:
			locationQueryType = LocationQueryType.SUGGESTIONS;
			break;

		}
		return locationQueryType;
	}
}
