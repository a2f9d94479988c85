/*
 * Distance display choices whose toString returns a label, so KM_METERS prints as KM/METERS.
 */
package app.analytics.events;

/** Identifies the choice of distance display.
 */
public enum DistanceUnit {

	IMPERIAL("IMPERIAL"),
	METRIC("METRIC"),
	KM_METERS("KM/METERS"),
	MILES_FEET("MILES/FEET"),
	;
	public String label;
	
	DistanceUnit(String s) {
		label = s;
	}
	
	@Override
	public String toString() {
		return label;
	}
}
