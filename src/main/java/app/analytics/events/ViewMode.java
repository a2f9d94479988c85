/*
 * View modes; SearchAnalytics logs MAP or LIST as a search's display.
 */
package app.analytics.events;

public enum ViewMode {
    MAP,
    LIST
}
