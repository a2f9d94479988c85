/*
 * Marker type for log sinks that BrowserLog.delegate can hold.
 */
package app.webbridge;

public interface LogDelegate {
}
