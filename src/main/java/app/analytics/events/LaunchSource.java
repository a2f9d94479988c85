/*
 * Six launch-source constants; OTHER is declared last, at ordinal five.
 */
package app.analytics.events;

public enum LaunchSource {
    FTUE,
    SPLASH,
    SHARE_ETA,
    VOICE,
    ONEBOX,
    OTHER
}
