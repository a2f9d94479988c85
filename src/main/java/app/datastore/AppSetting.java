/*
 * Lists four app setting names; the enum itself holds no values.
 */
package app.datastore;

public enum AppSetting {
	logCatEnabled,
	loginFileEnabled,
	followModeZoomLevel,
	followModeAngle
}
