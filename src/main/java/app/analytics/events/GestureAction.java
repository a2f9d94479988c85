package app.analytics.events;

/**
 * Identifies the directional action the user performed on the gesture. Possible values are: left, right, click, close
 *
 */
public enum GestureAction {
	/**
	 * The Javadoc gives lower case, but name() returns LEFT, RIGHT, CLICK and CLOSE.
	 */
	LEFT,
	RIGHT,
	CLICK,
	CLOSE,
}
