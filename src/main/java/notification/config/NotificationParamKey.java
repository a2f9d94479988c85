/*
 * Four notification parameter names: detailLogId, incidentType, trafficMessage, entityId.
 */
package notification.config;

public enum NotificationParamKey {
    detailLogId,
    incidentType,
    trafficMessage,
    entityId,
}
