/*
 * Shared static holder for a single AlertProperties reference, which starts out null.
 */
package app.services;

import app.alert.service.AlertProperties;

public class TrafficServiceHolder {
    public static TrafficServiceHolder instance = new TrafficServiceHolder();
    public AlertProperties service;
}
