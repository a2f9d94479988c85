package app.analytics.events;

/**
 * Identifies request status for calls to 3rd party servers. Possible values are: SUCCESS or FAIL.
 *
 */
public enum RequestStatus {
	/**
	 * Mirrors ResultStatus. Pass the type the receiving method declares, since the two are not
	 * interchangeable.
	 */
	SUCCESS, FAIL
}
