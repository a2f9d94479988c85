package app.location.gps;

import android.Manifest;

import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import java.util.Timer;

/**
 * The GPS guarder to make sure that the GPS provider is not stuck. refer to {@link GpsGuarderTask} too.
 * 
 */
public class GpsGuarder {

    /**
     * The gps fix states.
     * 
     */
    public enum FixState {
        /**
         * Unknown fix state.
         */
        unknown,
        /**
         * First gps fix.
         */
        firstFix,
        /**
         * Continuously getting gps fix.
         */
        continuousFix
    }
    
    /**
     * unknownCount counts stale restarts while in firstFix, and continuousCount counts them while
     * in continuousFix. GpsGuarderTask zeroes each one on entering its state.
     */
    public FixState fixState;
    public int unknownCount;
    public int continuousCount;
    /**
     * Set by LocationService.stop. While true, restartGps returns at once.
     */
    public boolean stopped;
    
    // for holding GpsGuarder instance
    public static GpsGuarder INSTANCE = new GpsGuarder();
    
    /**
     * The GPS guarder timer.
     */
    public Timer timer;
    /**
     * The last restart time.
     */
    public long lastRestartTime;

    /**
     * For restart GPS provider, at most once per restart interval.
     * @param guarder GPS Guarder for current LocationService
     */
    public static void restartGps(GpsGuarder guarder) {
        // Restarts less than 15 s apart are only logged. lastRestartTime starts at 0, so the first
        // call passes unless stopped.
        int interval = 15000;
        if (guarder.stopped) {
            return;
        }
        if (System.currentTimeMillis() - guarder.lastRestartTime > interval) {
            AppUtils.logErrorEvent(Level.debug, GpsGuarder.class, "GpsGuarder, restartGpsProvider");
            
            LocationService locationService = LocationService.INSTANCE;
            // Without either location permission only lastRestartTime moves, which still opens a
            // new 15 s gap.
            boolean gpsPermitted = ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (gpsPermitted) {
                // false keeps the GPS status listener registered, so GPS_EVENT_STOPPED keeps
                // reaching the relay across restarts.
                locationService.stopGpsUpdates(false);
                locationService.stopNetworkUpdates();
                try {
                    // Pauses the calling thread for 2 s between removal and re-request. An
                    // interrupt only cuts the pause short, and the re-request still runs.
                    Thread.sleep(2000);
                } catch (Throwable ex) {
                    AppUtils.logErrorEventWithCause(Level.debug, LocationService.class, "restartGpsProvider", ex);
                }
                locationService.requestGpsUpdates(false);
                locationService.requestNetworkUpdates();
            }
            guarder.lastRestartTime = System.currentTimeMillis();
        } else {
            AppUtils.logErrorEvent(Level.debug, GpsGuarder.class,
                    "GpsGuarder, restart time gap: " + (System.currentTimeMillis() - guarder.lastRestartTime));
        }
    }
}
