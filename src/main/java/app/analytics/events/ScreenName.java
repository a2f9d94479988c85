package app.analytics.events;

/**
 * Screens of the app that can be named in events.
 */
public enum ScreenName {
    DASHBOARD,
    PLACE_DETAILS,
    SRP,
    ROUTE,
    NAVIGATION,
    AIRPORTS,
    FAV,
    RECENT,
    CATEGORY
}
