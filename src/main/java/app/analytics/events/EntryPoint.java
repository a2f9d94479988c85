/*
 * Five entry-point constants; names and ordinals follow declaration order.
 */
package app.analytics.events;

public enum EntryPoint {
    DASHBOARD,
    PROFILE,
    APP_PROMPT,
    FTUE,
    DSR
}
