/*
 * Two states, EXPAND and COLLAPSE, with no attached data.
 */
package app.analytics.events;

public enum ExpandState {
    EXPAND,
    COLLAPSE
}
