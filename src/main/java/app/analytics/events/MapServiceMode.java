/*
 * Declares four map service modes covering directions, traffic, both, or none.
 */
package app.analytics.events;

public enum MapServiceMode {
  DIRECTIONS_AND_TRAFFIC,
  DIRECTIONS_ONLY,
  TRAFFIC_ONLY,
  NONE
}
