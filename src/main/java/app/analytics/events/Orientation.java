/*
 * Two orientation values, PORTRAIT and LANDSCAPE, with no attached data.
 */
package app.analytics.events;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
