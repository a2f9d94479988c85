package app.nav.guidance;

/**
 * State of the current guidance session that the moving map reads; trafficInfo stays null until
 * traffic information is known for the session.
 */
public class GuidanceSession {
    public static final GuidanceSession instance = new GuidanceSession();

    public TrafficInfo trafficInfo;
}
