/*
 * Three detail levels, declared in order from SMALL to FULL.
 */
package app.analytics.events;

public enum DetailLevel {
    SMALL,
    MID,
    FULL
}
