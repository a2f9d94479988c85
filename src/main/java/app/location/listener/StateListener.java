package app.location.listener;

/**
 * Location service state change listener.
 * 
 */
public interface StateListener {
    /**
     * Callback method when service status changed. 
     * 
     * @param gpsEnabled
     *            is gps provider available
     * @param networkEnabled
     *            is network provider available
     */
    void onStateChanged(boolean gpsEnabled, boolean networkEnabled);
}
