/*
 * POI categories. SearchAnalytics maps category codes to these names and falls back to MORE.
 */
package app.analytics.events;

public enum PoiCategory {
    COFFEE,
    RESTAURANTS,
    FASTFOOD,
    ATM,
    GAS,
    LODGING,
    PARKING,
    AIRPORTS,
    MOVIES,
    GROCERY,
    SHOPPING,
    BARS,
    BRAND,
    MORE
}
