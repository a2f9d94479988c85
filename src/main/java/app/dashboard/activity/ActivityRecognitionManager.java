/*
 * Subscribes a background service to Google Play activity-recognition updates through a
 * short-lived GoogleApiClient connection. startTracking checks that Play services are available,
 * builds the PendingIntent aimed at ARService, marks the request as START and connects. The
 * connection callbacks then register or remove updates according to trackingState and disconnect
 * again. The connecting flag keeps a second startTracking call from reconnecting while a request
 * is in flight, and each of the three callbacks clears it. recentSamples is a static list shared
 * by all instances, which hasEnoughSamples scans under the list's own lock.
 */
package app.dashboard.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.fenvovel.scout.module.dashboard.tripdetector.ARService;

import java.util.LinkedList;

public class ActivityRecognitionManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static enum TrackingState {
        START, STOP
    }

    /**
     * Shared by every instance; the first constructor call creates it and later ones keep it.
     * hasEnoughSamples synchronizes on the list itself while scanning it.
     */
    public static LinkedList<Integer> recentSamples;

    public Context context;

    public GoogleApiClient apiClient;

    public PendingIntent activityIntent;

    /**
     * True from startTracking's connect() until onConnected, onConnectionFailed or
     * onConnectionSuspended clears it; while true, startTracking checks availability but sends no
     * new request.
     */
    public boolean connecting = false;

    /**
     * Read in onConnected to choose between requesting and removing updates; startTracking sets it
     * to START before connecting.
     */
    public TrackingState trackingState;

    /**
     * Result of the most recent availability check in startTracking.
     */
    public boolean playServicesAvailable = false;

    public ActivityRecognitionManager(Context context) {
        this.context = context;
        if (recentSamples == null) {
            recentSamples = new LinkedList<Integer>();
        }
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this.context).addApi(ActivityRecognition.API).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
        }

    }

    /**
     * Counts the entries of recentSamples that match sampleToMatch and returns true only when more
     * than two match, so three matches are needed; an empty or null list yields false.
     */
    public boolean hasEnoughSamples() {
        boolean hasEnoughSamples = false;
        Integer sampleToMatch = 0;
        int matchesFound = 0;
        LinkedList<Integer> samples = ActivityRecognitionManager.recentSamples;
        if (samples != null) {
            synchronized (samples) {
                for (int i = 0; i < ActivityRecognitionManager.recentSamples.size(); i++) {
                    // boxed values are compared by reference
                    if (ActivityRecognitionManager.recentSamples.get(i) == sampleToMatch) {
                        matchesFound++;
                    }
                }
            }
        }

        if (matchesFound > 2) {
            hasEnoughSamples = true;
        }
        return hasEnoughSamples;
    }

    public void startTracking() {
        // Availability is checked against the application object from ContextFactory, not the
        // context held by this manager.
        int playstatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ContextFactory.instance.getAppState().application);
        if (playstatus != ConnectionResult.SUCCESS) {
            this.playServicesAvailable = false;
            AppUtils.logErrorEvent(Level.warn,  ContextFactory.class, "Google play service is NOT supported in this device.");
            return;
        }
        this.playServicesAvailable = true;
        if (!connecting) {
            Intent intent = new Intent(context, ARService.class);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for ARService with request
            // code 0. FLAG_MUTABLE lets the platform add the recognition result extras.
            this.activityIntent = PendingIntent.getService(this.context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            connecting = true;
            trackingState = TrackingState.START;
            // Registration happens later in onConnected, which needs activityIntent and
            // trackingState set before this call.
            apiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Clearing the flag lets a later startTracking try the connection again.
        connecting = false;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // apiClient is not used for the request itself; it is disconnected right after, so each
        // startTracking opens one connection.
        ActivityRecognitionClient activityRecognitionClient = ActivityRecognition.getClient(context);

        switch (trackingState) {
        case START:
            // Asks for updates about every 3000 ms, delivered to ARService through activityIntent.
            activityRecognitionClient.requestActivityUpdates(3000L, this.activityIntent);
            break;

        case STOP:
            activityRecognitionClient.removeActivityUpdates(this.activityIntent);
            break;
        }
        connecting = false;
        apiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connecting = false;
    }
}
