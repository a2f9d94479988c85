package app.analytics.events;

/**
 * Identifies the app feature that opened the url
 *
 */
public enum AppSection {
	/**
	 * PROFILE, FTUE and ROUTE also exist in other enums as distinct types.
	 */
	PROFILE,
	FTUE,
	RETENTION,
	DOWNLOAD_MAPS,
	TRAFFIC_ALERT,
	CAMERA_ALERT,
	SATELLITE_MAP_VIEW,
	DSR,
	ROUTE,
	STATIC_NAV
}
