package app.billing.decode;

/**
 * The client's description of itself as the legacy app kept it: user, credential, app and media
 * settings. AppUtils.buildClientInfoJson turns it into the clientInfo JSON.
 */
public class ClientInfo
{
    public User user = new User();
    public Credential credential = new Credential();
    public App app = new App();
    public Media media = new Media();

    public static class User
    {
        public String userId;
        public String token;
        public String phoneNumber;
        public String account;
        public String region;
        public String locale;
        public String min;
        public String ssoToken;
        public String ptnSource;
        public String eqpin;
        public String guideTone;
    }

    public static class Credential
    {
        public String id;
        public String secret;
        public String type;
        public String value;
    }

    public static class App
    {
        public String version;
        public String buildNumber;
        public String programCode;
        public String platform;
        public String product;
        public String device;
        public String deviceCarrier;
    }

    public static class Media
    {
        public String audioFormat;
        public String audioLevel;
        public String imageType;
    }
}
