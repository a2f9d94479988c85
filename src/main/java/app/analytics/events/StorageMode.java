package app.analytics.events;

/**
 * Identifies the type of storage used on change or interaction of a setting.
 *
 */
public enum StorageMode {
	/**
	 * There are two storage modes, and name() returns ONBOARD or CLOUD.
	 */
	ONBOARD,
	CLOUD
}
