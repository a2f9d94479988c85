/*
 * Three trip categories, business, personal and new trips, carried by name only.
 */
package app.model.type;

public enum TripCategory {
    BUSINESS,
    PERSONAL,
    NEWTRIPS
}
