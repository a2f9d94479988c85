/*
 * Three offer-type constants; the trailing comma after PROMO is legal.
 */
package app.analytics.events;

public enum OfferType {
    FREE,
    PAID,
    PROMO,
}
