/*
 * Source modules of a log event, each with a numeric code and a display label. toString returns
 * the label, so places prints as ENTITY.
 */
package app.log;

public enum Module {

	foundation(0, "FOUNDATION"),
	mapEngine(10, "MAP-ENGINE"),
	mapRenderer(20, "MAP_RENDERER"),
	ads(100, "ADS"),
	maps(200, "MAPS"),
	places(300, "ENTITY"),
	speech(400, "SPEECH"), 
	users(500, "USERS"),
	application(900, "APPLICATION"),
	appGuidance(950, "GUIDANCE"), 
	unknown(999, "UNKNOWN");

	public int code;
	public String label;

	private Module(int code, String label) {
		this.code = code;
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}

	public int value() {
		return code;
	}
}
