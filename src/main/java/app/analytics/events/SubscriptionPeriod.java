/*
 * Subscription period constants with no attached data or behavior.
 */
package app.analytics.events;

public enum SubscriptionPeriod {
    DAILY,
    MONTHLY,
    ANNUAL,
    ANNUAL_ONETIME,
    LIFETIME
}
