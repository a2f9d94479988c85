/*
 * Shared static holder for a single NotificationProperties reference, which starts out null.
 */
package app.services;

import notification.config.NotificationProperties;

public class RouteServiceHolder {
    public static RouteServiceHolder instance = new RouteServiceHolder();
    public NotificationProperties service;
}
