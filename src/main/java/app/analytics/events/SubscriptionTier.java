package app.analytics.events;

/**  Possible values are: REGULAR, PLUS, PREMIUM, DIESEL.
  */
public enum SubscriptionTier{
	/**
	 * REGULAR through DIESEL also exist in TripCategory as a distinct type. Convert by name().
	 */
	REGULAR,
	PLUS,
	PREMIUM,
	DIESEL,
}
