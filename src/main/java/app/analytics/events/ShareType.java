package app.analytics.events;

/**
 * Identifies the type of share that happened. Possible values are: eta, poi, address, app
 *
 */
public enum ShareType {
	/**
	 * The Javadoc lists lower-case values, but name() returns upper case, e.g. ETA.
	 */
	ETA,
	POI,
	ADDRESS,
	APP,
}
