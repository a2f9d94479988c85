/*
 * Callback contract for reporting messages at info, warning and error levels.
 */
package app.map.bridge;

public interface AnnotationListener {
    void notifyInfo(String notifyMessage);

    void notifyWarning(String notifyMessage);

    void notifyError(String notifyMessage);
}
