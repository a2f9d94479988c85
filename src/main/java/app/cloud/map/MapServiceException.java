/*
 * Checked exception that wraps another throwable as its cause.
 */
package app.cloud.map;

public class MapServiceException extends Exception {
    public MapServiceException(Throwable cause) {
        super(cause);
    }
}
