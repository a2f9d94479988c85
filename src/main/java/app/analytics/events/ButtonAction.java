package app.analytics.events;

/**
 * Identifies the directional action the user performed on the button. Possible values are: click, back
 *
 */
public enum ButtonAction {
	/**
	 * Only CLICK and BACK exist. valueOf of any other text throws IllegalArgumentException.
	 */
	CLICK,
	BACK
}
