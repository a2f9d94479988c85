package app.analytics.events;

/**
 * Identifies state of a toggle, i.e before the user applies a toggle. Possible values are: ON, OFF.
 *
 */
public enum ToggleState {
	/**
	 * This records the state before the toggle is applied, not the resulting one.
	 */
	ON,
	OFF
}
