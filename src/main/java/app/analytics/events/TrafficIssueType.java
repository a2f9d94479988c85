/*
 * Traffic issue type constants, plain names with no attached data.
 */
package app.analytics.events;

public enum TrafficIssueType {
    CONGESTION,
    ACCIDENT,
    HAZARDS,
    POLICE,
    NAVIGATION_ISSUES,
    CONSTRUCTION,
    ROAD_CLOSED,
    MISCELLANEOUS
}
