/*
 * Time zone region constants with no attached data or behavior.
 */
package app.analytics.events;

public enum TimeZoneRegion {
    WESTERN_US,
    CENTRAL_US,
    EASTERN_US,
    NORTH_AMERICA
}
