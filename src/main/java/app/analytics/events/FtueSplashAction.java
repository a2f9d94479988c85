package app.analytics.events;

/**
 * Identifies the action the user performed on the entity, i.e. before the user taps an entity as the destination during a search flow. Possible values are:
 * SELECT, DESELECT, SUBMIT, BACK, CLICK, CLOSE
 */
public enum FtueSplashAction {
	/**
	 * CLICK here is a separate type from GestureAction.CLICK or ButtonAction.CLICK.
	 */
	SELECT,
	DESELECT,
	SUBMIT,
	BACK,
	CLICK,
	CLOSE,
}
