package app.nav.guidance;

/**
 * Summary of the traffic on the route: the number of incidents on it.
 */
public class TrafficSummary {
    public int incidentCount;
}
