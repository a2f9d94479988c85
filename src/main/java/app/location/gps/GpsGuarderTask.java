package app.location.gps;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;

import app.location.gps.GpsGuarder.FixState;

import java.util.TimerTask;

/**
 * A timer task that tracks the GPS fix state and restarts the GPS provider
 * through {@link GpsGuarder} when fixes stop arriving.
 * 
 */
public class GpsGuarderTask extends TimerTask {

    public final GpsGuarder guarder;

    /**
     * Create GPS guarder task.
     * 
     * @param guarder
     *            the GPS guarder
     */
    public GpsGuarderTask(GpsGuarder guarder) {
        this.guarder = guarder;
    }
    
    /**
     * Runs on the guarder timer thread, first after 5 s and then 5 s after each run ends. A
     * restart inside restartGps blocks this thread for 2 s.
     */
    @Override
    public void run() {
        // A GPS fix younger than this counts as fresh. An older one counts as a drop while in
        // continuousFix.
        int onceFixTime = 30000;

        LocationRelay mockLocationProvider = LocationService.INSTANCE.gpsRelay;
        if (mockLocationProvider == null) {
            return;
        }

        Location fix = mockLocationProvider.lastLocation;

        // Each fresh GPS fix moves the state one step per run, unknown to firstFix to
        // continuousFix. It clears the counter that the entered state uses.
        if (fix != null && LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                && System.currentTimeMillis() - fix.getTime() < onceFixTime) {
            if (guarder.fixState == FixState.unknown) {
                guarder.fixState = FixState.firstFix;
                guarder.unknownCount = 0;
            } else if (guarder.fixState == FixState.firstFix) {
                guarder.fixState = FixState.continuousFix;
                guarder.continuousCount = 0;
            }
        }

        // Restarts in every state when the engine reports stopped. restartGps itself skips calls
        // within 15 s of the last restart.
        if (mockLocationProvider.gpsStatus == GpsStatus.GPS_EVENT_STOPPED) {
            GpsGuarder.restartGps(guarder);
        }

        if (fix != null && LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            switch (guarder.fixState) {
            case continuousFix:
                // The counter rises even when restartGps skipped the restart inside its 15 s gap.
                if (System.currentTimeMillis() - fix.getTime() >= onceFixTime) {
                    GpsGuarder.restartGps(guarder); // prevent gps from dropping
                    guarder.continuousCount++;
                }

                // if continuously dropped more than 3 times in continuousFix state 
                // change state to firstFIX from continuousFix and reset the 
                // continuous count to 0
                
                if (guarder.continuousCount > 3) {
                	
                    guarder.continuousCount = 0;
                    guarder.fixState = FixState.firstFix;
                }
                break;
            case firstFix:
                // In firstFix only a fix ten minutes or older restarts. The fourth such restart
                // falls back to unknown, where only GPS_EVENT_STOPPED still restarts.
                if (System.currentTimeMillis() - fix.getTime() >= 10 * 60 * 1000) {
                    GpsGuarder.restartGps(guarder);
                    guarder.unknownCount++;
                }
                if (guarder.unknownCount > 3) {
                    guarder.unknownCount = 0;
                    guarder.fixState = FixState.unknown;
                }
                break;
            case unknown:
                break;
            default:
                break;
            }
        }
    }

}
