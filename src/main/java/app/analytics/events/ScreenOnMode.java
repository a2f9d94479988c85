/*
 * Declares three screen-on modes: always on, device default, on at turns.
 */
package app.analytics.events;

public enum ScreenOnMode {
  ALWAYS_ON,
  DEVICE_DEFAULT,
  ON_AT_TURNS
}
