/*
 * Six permission-type constants, ending with OTHER at ordinal five.
 */
package app.analytics.events;

public enum PermissionType {
    PHONE_CALLS,
    LOCATION,
    CONTACTS,
    AUDIO,
    SMS,
    OTHER
}
