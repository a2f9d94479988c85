/*
 * Declares the two app states, background and foreground, as constants.
 */
package app.analytics.events;

public enum AppState {
  BACKGROUND,
  FOREGROUND,
}
