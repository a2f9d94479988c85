/*
 * Holds a publicly assignable static reference to an instance of itself.
 */
package notification.config;

public class NotificationHolder {
    public static NotificationHolder instance;
}
