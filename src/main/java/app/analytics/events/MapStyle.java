package app.analytics.events;

/** Identifies the style of the map.
 */
public enum MapStyle {
	MAP_STYLE_2D("2D"),
	MAP_STYLE_3D("3D"),
	MAP_STYLE_2D_NORTH("2D_NORTH"),
	;

	public String label;

	MapStyle(String s) {
		label = s;
	}

	/**
	 * Returns the label, e.g. "3D". valueOf still needs the name MAP_STYLE_3D.
	 */
	@Override
	public String toString() {
		return label;
	}
}
