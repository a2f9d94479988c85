/*
 * Nine trigger-screen constants; valueOf accepts exactly these uppercase names.
 */
package app.analytics.events;

public enum TriggerScreen {
    FTUE,
    SPLASH,
    DASHBOARD,
    ROUTE,
    PLACE_DETAILS,
    WAYPOINT,
    NAVIGATION,
    SRP,
    OTHER
}
