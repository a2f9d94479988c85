/*
 * Two review-provider constants; their names keep mixed case for valueOf.
 */
package app.analytics.events;

public enum ReviewProvider {
    Yelp,
    TripAdvisor
}
