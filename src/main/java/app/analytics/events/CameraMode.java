package app.analytics.events;

/** Identifies the mode to adjusting the camera, i.e. after navigation ends. Possible values are: BACKGROUND, RECENTER.
 *
 */
public enum CameraMode {
	/**
	 * No toString override, so name() returns BACKGROUND or RECENTER.
	 */
	BACKGROUND,
	RECENTER,
}
