package app.analytics.events;

/** Identifies what the intent of the feature toggle is. ENABLED: user has toggled on when previously unchecked or is toggled on in dialog
 *  DISABLED: user has toggled off when previously checked or is toggled off in dialog.
 */
public enum FeatureState {
	/**
	 * This records the intended result, unlike ToggleState, which records the prior state.
	 */
	ENABLED,
	DISABLED,
}
