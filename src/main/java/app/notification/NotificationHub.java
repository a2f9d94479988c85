package app.notification;

public class NotificationHub {
    public CloudUrlConfig cloudConfig;

    /**
     * The instance is created on first access to this holder. JVM class initialisation makes that
     * thread-safe.
     */
    public static class InstanceHolder {
        public static NotificationHub instance = new NotificationHub();
    }

    private NotificationHub() {

    }
}
