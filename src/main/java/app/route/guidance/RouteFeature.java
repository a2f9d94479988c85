/*
 * Lists route characteristics; the constants carry no explicit codes, only ordinals.
 */
package app.route.guidance;

public enum RouteFeature{
    HAS_HIGHWAY,
    HAS_TOLL,
    HAS_FERRY,
    HAS_HOV,
    HAS_TUNNEL,
    HAS_AVOID_SEGMENT,
    HAS_TIME_RESTRICTION
}
