/*
 * Declares the two place kinds, home and work, as constants.
 */
package app.analytics.events;

public enum PlaceKind {
  HOME,
  WORK
}
