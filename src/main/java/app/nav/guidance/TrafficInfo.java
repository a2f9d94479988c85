package app.nav.guidance;

/**
 * Traffic information of the route being driven.
 */
public class TrafficInfo {
    public TrafficSummary summary;
}
