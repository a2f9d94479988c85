package app.analytics.events;

/**
 * Identifies Result status for calls to 3rd party servers.
 *
 */
public enum ResultStatus {
	/**
	 * Same constants as RequestStatus, but values never compare equal across the two types.
	 */
	SUCCESS, FAIL
}
