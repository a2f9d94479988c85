/*
 * Tap action constants with no attached data or behavior.
 */
package app.analytics.events;

public enum TapAction {
    CLICK,
    SUBMIT,
    SELECT,
    CANCEL,
    BACK
}
