/*
 * Search source constants with no data or behavior of their own.
 */
package app.analytics.events;

public enum SearchSource {
    YAH,
    DASHBOARD_RECOMMENDATION,
    ARRIVAL_RECOMMENDATION,
    SRP,
    RECENTS,
    FAVORITES,
    EXPLORE_CATEGORY,
    PLACE_DETAILS
}
