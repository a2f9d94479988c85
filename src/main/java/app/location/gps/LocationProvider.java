/*
 * Polls a subclass's fetchLocation on a dedicated thread and turns each result into relay
 * callbacks. run() loops until stopped is set. Each pass fetches with a 30 s timeout, forwards any
 * location, and reports a status only when it differs from the last one sent. Between polls the
 * thread waits up to one second on lock. LocationService.stop() ends the loop by setting stopped
 * and notifying lock under that monitor.
 */
package app.location.gps;

import android.location.Location;

import app.log.Level;
import app.util.AppUtils;

import java.io.IOException;

/**
 * An abstract supporting class for implementing location provider.
 * 
 */
public abstract class LocationProvider implements Runnable {

    public LocationService.ProviderType type;
    /**
     * Last status sent to the relay. It starts at 0, the value of OUT_OF_SERVICE, so a failing
     * first fetch reports nothing.
     */
    public int status;
    public LocationRelay relay;
    public final Object lock = new Object();
    public boolean stopped;

    /**
     * Instantiates a new mock location provider.
     * 
     * @param type location provider type.
     * @param parent parent calling location provider.
     */
    public LocationProvider(LocationService.ProviderType type, LocationRelay parent) {
        this.type = type;
        this.relay = parent;
    }

    /**
     * Start.
     */
    public void start() {
        new Thread(this, "MockLocationProvider-" + this.type).start();
    }

    @Override
    public void run() {
        while (!this.stopped) {
            Location location = null;
            try {
                // Any failure, including a connect or read timeout, leaves location null, and that
                // is treated as out of service below.
                location = fetchLocation(30000);
            } catch (Throwable e) {
                AppUtils.logErrorEventWithCause(Level.warn, getClass(), "can't get gps", e);
            }

            synchronized (lock) {
                try {
                    if (location != null) {
                        if (this.status != android.location.LocationProvider.AVAILABLE) {
                            // The assignment inside the call records the new status, so repeated
                            // fixes don't resend AVAILABLE.
                            this.relay.onStatusChanged(this.type.name(), this.status = android.location.LocationProvider.AVAILABLE, null);
                        }
                        /* And pass location to all listening parties. */
                        this.relay.onLocationChanged(location);
                    } else if (this.status != android.location.LocationProvider.OUT_OF_SERVICE) {
                        this.relay.onStatusChanged(this.type.name(), this.status = android.location.LocationProvider.OUT_OF_SERVICE, null);
                    }
                } catch (Throwable t) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "getLocation()", t);
                    // Errors thrown by the relay or its listeners end up here instead of ending
                    // the thread.
                    if (this.status != android.location.LocationProvider.TEMPORARILY_UNAVAILABLE) {
                        this.relay.onStatusChanged(this.type.name(), this.status = android.location.LocationProvider.TEMPORARILY_UNAVAILABLE,
                                null);
                    }
                }

                try {
                    // wait releases lock, so stop() can take it, set stopped and notify, ending
                    // the loop before the second is up.
                    lock.wait(1000L);
                } catch (InterruptedException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "getLocation()", e);
                }
            }
        }
    }

    public abstract Location fetchLocation(int timeout) throws IOException;
}
