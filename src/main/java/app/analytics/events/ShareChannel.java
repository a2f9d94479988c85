package app.analytics.events;

/**
 * Identifies the channel on which the share took place
 *
 */
public enum ShareChannel {
	/**
	 * toString is not overridden, so it returns name(), e.g. WHATS_APP.
	 */
	FACEBOOK,
	GPLUS,
	SMS,
	EMAIL,
	WHATS_APP,
	TWITTER,
	HANGOUT,
	OTHER,
}
