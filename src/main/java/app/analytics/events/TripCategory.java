package app.analytics.events;

/**
 * Identifies the Category selected by the user where you are moving a trip to a different category. Possible values are: NEW_TRIPS, BUSINESS, PERSONAL,
 * REGULAR, PLUS, PREMIUM, DIESEL, DEFAULT
 *
 */
public enum TripCategory {
	/**
	 * REGULAR through DIESEL repeat SubscriptionTier names but belong to this separate type.
	 */
	NEW_TRIPS,
	BUSINESS,
	PERSONAL,
	REGULAR,
	PLUS,
	PREMIUM,
	DIESEL,
	DEFAULT,
}
