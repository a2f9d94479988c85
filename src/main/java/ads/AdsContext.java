package ads;

/**
 * Holds the settings used by the ads client before calling a service.
 *
 */
public class AdsContext {
    /**
     * A single shared context. properties starts null and is read by AdsClient inside its try
     * blocks, so leaving it unset surfaces as an AdsException.
     */
    public static AdsContext instance = new AdsContext();

    public enum ServiceType {
        // the ad service is implemented using the cloud service
        cloud;
    }

    public AdsConfig properties;
}
