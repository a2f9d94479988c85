/*
 * Per-navigation voice guidance state that NavGuidanceEngine and the prompt tasks read and reset.
 * pushLocationUpdate turns the raw location into tile requests, and their results come back in
 * onFinished to be loaded into the engine user. Route responses there either restart navigation on
 * the new route or report a failed deviation once. computeAverageSpeed and shouldPlayPrepPrompt
 * together decide, by speed band and next segment length, whether a prep prompt is due.
 */
package app.nav.guidance;

import android.location.Location;

import app.config3.NavThresholds;
import nav.jobs.Job;
import nav.jobs.RouteRequestJob;
import nav.jobs.TileRequestJob;
import app.navigation.state.NavigationObserver;
import app.navigation.state.NavigationStatus;
import app.route.guidance.RouteTurnType;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TileId;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

/**
 * Voice guidance state of the active navigation.
 *
 * Requests map tiles around the current location, hands loaded tiles and new routes
 * to the position engine and decides whether a prep prompt should be played.
 */
public class VoiceGuidanceController implements NavigationObserver, Job.Listener
{
    public int guidanceIndex;
    public boolean audioPending;
    public boolean initialized;
    public Location bestLocation;
    public Location lastLocation;
    /**
     * Null after reset; SegmentPromptTask and pushLocationUpdate then do nothing.
     */
    public NavigationStatus navState;
    public long lastPromptTime;
    /**
     * Set when an off-route request returns no route, so deviationFailed goes out once. Cleared
     * when a route arrives or on reset.
     */
    public boolean deviationReported;
    /**
     * Counts route responses in onFinished; startNavigation and stopNavigation zero it.
     */
    public int eventCount;

    public TrafficUpdateHandler segmentTracker = new TrafficUpdateHandler();
    public IncidentDistanceCalculator routeTracker = new IncidentDistanceCalculator();
    public VoiceGuidanceManager promptState = new VoiceGuidanceManager();
    public GuidanceInfoUpdater audioTracker = new GuidanceInfoUpdater();

    /**
     * Main "should I play the prep prompt?" threshold check.
     * The thresholds are keyed by speed ranges.
     **/
    public static boolean shouldPlayPrepPrompt(GuidanceSegment currSegment, GuidanceSegment nextSegment, double speedMph)
    {
        
        // Without a next segment there is nothing to prepare for, and a U-turn current segment
        // never gets a prep prompt.
        if (nextSegment == null)
        {
            return false;
        }
        
        // u-turn
        if (currSegment != null && currSegment.turnType == RouteTurnType.L2L_U_TURN)
        {
            return false;
        }
        
        // The prompt is due when the prep threshold exceeds the next segment length minus the
        // no-audio threshold. For a 300 m segment with thresholds 200 and 150, 200 > 150 gives
        // true. At 400 m, 200 > 250 fails.
        double dist = nextSegment.lengthInMeter;
        String speedKey = null;
        boolean result = false;
        
        // Bands include their upper limit: exactly 25 mph uses mph_00_25, and anything above 55
        // uses mph_55_1000.
        if (speedMph <= 25)
        {
            speedKey = "mph_00_25";
            if (NavThresholds.instance.getThreshold("minThresholdsForPrepAudio", speedKey) > dist - NavThresholds.instance.getThreshold("minThresholdsForNoAudioAfterTurn", speedKey))
            {
                result = true;
            }
        }
        else if (speedMph <= 35)
        {
            speedKey = "mph_25_35";
            if (NavThresholds.instance.getThreshold("minThresholdsForPrepAudio", speedKey) > dist - NavThresholds.instance.getThreshold("minThresholdsForNoAudioAfterTurn", speedKey))
            {
                result = true;
            }
        }
        else if (speedMph <= 45)
        {
            speedKey = "mph_35_45";
            if (NavThresholds.instance.getThreshold("minThresholdsForPrepAudio", speedKey) > dist - NavThresholds.instance.getThreshold("minThresholdsForNoAudioAfterTurn", speedKey))
            {
                result = true;
            }
        }
        else if (speedMph <= 55)
        {
            speedKey = "mph_45_55";
            if (NavThresholds.instance.getThreshold("minThresholdsForPrepAudio", speedKey) > dist - NavThresholds.instance.getThreshold("minThresholdsForNoAudioAfterTurn", speedKey))
            {
                result = true;
            }
        }
        else
        {
            speedKey = "mph_55_1000";
            if (NavThresholds.instance.getThreshold("minThresholdsForPrepAudio", speedKey) > dist - NavThresholds.instance.getThreshold("minThresholdsForNoAudioAfterTurn", speedKey))
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Feeds loaded tiles to the engine user; on a route response installs the new route
     * or reports a failed deviation once.
     */
    @Override
    public void onFinished(Job job)
    {
        if (job instanceof TileRequestJob)
        {
            for (TileRequestJob.TileData tile : ((TileRequestJob) job).tiles)
            {
                NavGuidanceEngine service = NavGuidanceEngine.instance;
                byte[] data = tile.data;
                TileId tileId = tile.tileId;
                TxNavEngineUser engineUser = service.engineUser;
                // Tiles with null data are skipped, and so is every tile while the engine has no
                // engine user.
                if (engineUser != null && data != null)
                {
                    engineUser.AddTile(data, tileId, false);
                }
            }
        }
        else if (job instanceof RouteRequestJob)
        {
            eventCount++;
            audioPending = false;
            RouteRequestJob routeJob = (RouteRequestJob) job;
            Route route = routeJob.route;
            if (route != null)
            {
                deviationReported = false;
                NavGuidanceEngine service = NavGuidanceEngine.instance;
                service.route = route;
                // Jobs queued for the old route are dropped from both pools.
                service.ioExecutor.getQueue().clear();
                service.priorityExecutor.getQueue().clear();
                service.deviationReported = false;
                // restart navigation on the new route
                service.setState(NavGuidanceEngine.NavState.idle);
                // setState ignores a request for the current state, so passing through idle is
                // what makes the navigation setup run again for the new route.
                service.setState(NavGuidanceEngine.NavState.navigation);
                service.controller.reset();
                NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(0, 0, 0, 0);
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.newRoute;
                // Read after the controller reset, so the event gets a location only if a status
                // is still present.
                NavigationStatus state = this.navState;
                if (state != null)
                {
                    event.location = state.navLocation;
                }
                event.route = route;
                service.dispatchEvent(event);
            }
            else if (routeJob.offRoute && !deviationReported)
            {
                deviationReported = true;
                NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(0, 0, 0, 0);
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.deviationFailed;
                NavGuidanceEngine.instance.dispatchEvent(event);
            }
        }
    }

    /** calculates the average speed in m/s for the current segment **/
    public final double computeAverageSpeed(GuidanceSegment segment)
    {
        // Returns 0 for a null segment, missing or empty edges, or zero total time. The result
        // divides total length by total travel time, so each edge weighs by the time spent on it.
        if (segment == null || segment.edges == null)
        {
            return 0;
        }
        
        int nbEdges = segment.edges.size();
        if (nbEdges <= 0)
        {
            return 0;
        }
        
        double totalLength = 0;
        double totalTime = 0;
        double lDuration = 0;
        double lLength = 0;
        
        for (int j = 0; j < nbEdges; j++)
        {
            Edge edge = segment.edges.get(j);
            lLength = edge.lengthInMeter;
            lDuration = lLength / edge.travelSpeedInMps;
            totalLength += lLength;
            totalTime += lDuration;
        }
        
        if (totalTime > 0)
        {
            return totalLength / totalTime;
        }
        return 0;
    }

    /**
     * Requests the tiles around the current raw location, unless the location has barely
     * moved within the last five seconds.
     */
    public void pushLocationUpdate()
    {
        NavigationStatus state = this.navState;

        if (state == null || state.rawLocation == null)
        {
            return;
        }

        Location location = state.rawLocation;


        if (lastLocation != null)
        {
            // A location within 9.0E-6 degrees of the last pushed one in both axes, less than five
            // seconds later, is dropped. A larger move or an older push sends a request.
            boolean sameLat = Math.abs(lastLocation.getLatitude() - location.getLatitude()) < 9.0E-6;
            boolean sameLon = Math.abs(lastLocation.getLongitude() - location.getLongitude()) < 9.0E-6;
            boolean recentUpdate = System.currentTimeMillis() - lastLocationTime < 5000;

            if (sameLat && sameLon && recentUpdate)
            {
                return;
            }
        }

        // remember this location so we don't push duplicates if the GPS stutters
        lastLocation = location;
        lastLocationTime = System.currentTimeMillis();


        // Cycles 1 to 5: reset sets it to 0, the first push sends 1, and the push after 5 sends 1
        // again.
        tileSequence++;
        if (tileSequence > 5)
        {
            tileSequence = 1;
        }


        int seq = tileSequence;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        NavGuidanceEngine service = NavGuidanceEngine.instance;
        int zoomLevel = service.zoomLevel;
        Job job = new TileRequestJob(lat, lng, seq, zoomLevel);
        // The job reports back here, so the tiles arrive in onFinished.
        job.listener = this;
        service.requestResource(job);
    }
    public int tileSequence;


    /**
     * reset leaves this and lastLocation untouched, so the duplicate check spans a route restart.
     */
    public long lastLocationTime;

    public Location prevLocation;
    public long prevLocationTime;

    /**
     * Clears counters, trackers and prompt state, drops navState, sets initialized to true and
     * lastSegmentId to -1. eventCount is left for the callers to zero.
     */
    public void reset() {
        tileSequence = 0;
        navState = null;
        guidanceIndex = 0;
        audioPending = false;
        initialized = true;
        prevLocation = null;
        prevLocationTime = 0;
        segmentTracker.reset();
        routeTracker.primaryIncident = null;
        routeTracker.secondaryIncident = null;
        routeTracker.primaryIncidentDistance = 0;
        routeTracker.secondaryIncidentDistance = 0;
        routeTracker.pointIndex = 0;
        promptState.lastIncidentText = "";
        promptState.lastSpokenText = "";
        promptState.lastGpsChangeTime = 0L;
        promptState.speedWarningSent = false;
        promptState.speedWarningWindowOpen = false;
        promptState.lastWarnedSpeedLimit = 0;

        promptState.lastSegmentId = -1;


        deviationReported = false;

    }
}
