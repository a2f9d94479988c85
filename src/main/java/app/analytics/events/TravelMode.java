/*
 * Travel modes; RouteAnalytics.logRouteMode logs the chosen constant's name.
 */
package app.analytics.events;

public enum TravelMode {
    AUTOMOBILE,
    PEDESTRIAN,
    BIKE,
    FASTEST,
    SHORTEST
}
