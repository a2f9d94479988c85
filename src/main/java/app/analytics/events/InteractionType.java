package app.analytics.events;

/**
 * Identifies the type of interaction the user performed on a given experience. Possible values are: CLICK, SCROLL_RIGHT, SCROLL_LEFT, SELECT, ACCEPT, CANCEL, POPUP, BACK
 *
 */
public enum InteractionType {
	/**
	 * CLICK, SELECT and BACK repeat in other action enums. Those are separate, non-interchangeable
	 * types.
	 */
	CLICK,
	SCROLL_RIGHT,
	SCROLL_LEFT,
	SELECT,
	ACCEPT,
	CANCEL,
	POPUP,
	BACK,
}
