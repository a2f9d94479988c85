/*
 * Singleton reached through Holder.instance; the private constructor leaves config null until it
 * is assigned from outside.
 */
package app.notification;

public class NotificationHub {
    public CloudUrlConfig config;

    public static class Holder {
        public static NotificationHub instance = new NotificationHub();
    }

    private NotificationHub() {

    }
}
