package app.analytics.events;

/**
 * Identifies the theme of the map
 *
 */
public enum MapTheme {
	/**
	 * No toString override, so the text is the constant name, e.g. NIGHTTIME.
	 */
	AUTOMATIC,
	DAYTIME,
	NIGHTTIME
}
