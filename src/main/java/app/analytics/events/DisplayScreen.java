package app.analytics.events;

/**
 * The screen names are Dashboard, SRP, Navigation, Place details.
 *
 */
public enum DisplayScreen {
	/**
	 * The Javadoc uses display words, but name() returns upper-case constants, e.g. PLACE_DETAILS.
	 */
	DASHBOARD,
	SRP,
	NAVIGATION,
	PLACE_DETAILS
}
