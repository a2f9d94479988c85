/*
 * Singleton that runs the native position engine for the active route, feeds it GPS fixes and
 * passes guidance events to registered listeners. startNavigation stores the route and its
 * settings, then setState(navigation) rebuilds per-segment prompt flags, loads the route into the
 * engine user, and makes sure the engine and location listener exist. stopNavigation drops back to
 * idle, which keeps the engine but clears its route. The stop state releases the listener, the
 * engine and the engine user. While started is false, dispatchEvent, requestResource and location
 * fixes are all ignored.
 */
package app.nav.guidance;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.SparseArray;

import app.audio.AudioPlaybackManager;
import app.context.ContextFactory;
import app.location.gps.LocationService;
import app.log.Level;
import app.placemark.PlaceType;
import nav.jobs.AudioRequestJob;
import nav.jobs.Job;
import nav.jobs.RouteRequestJob;
import nav.jobs.TrafficRequestJob;
import app.navigation.json.RoadInfo;
import app.util.AppUtils;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.positionengine.api.TxNavEngine;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceEvent;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This class implements the NavGuidance service: it drives the native position engine
 * for the current route and dispatches guidance events to the registered listeners.
 */

public final class NavGuidanceEngine
{
    public boolean started;
    /**
     * dispatchEvent always walks the singleton's list, so listeners must be added to
     * instance.listeners.
     */
    public List<NavGuidanceListener> listeners = new ArrayList<>();
    public static final NavGuidanceEngine instance = new NavGuidanceEngine();

    public enum NavState
    {
        start, stop, navigation, idle
    }
    /**
     * setState returns early when asked for this same value, so re-running a state's setup needs a
     * different state in between.
     */
    public NavState state;

    /**
     * Calls onEvent of each listener in order on the caller's thread and ignores null events. One
     * try wraps the whole loop, so an exception from one listener is logged and the listeners
     * after it miss this event.
     */
    public void dispatchEvent(NavGuidanceEvent event)
    {
        if (!started)
        {
            return;
        }
        if (event != null)
        {
            try
            {
                for (NavGuidanceListener l : instance.listeners)
                {
                    l.onEvent(event);
                }
            }
            catch (Exception e)
            {
                AppUtils.logErrorEventWithCause(Level.warn, NavGuidanceEngine.class, "listener failed...", e);
            }
        }
    }

    public TxNavEngine navEngine;
    public TxNavEngineUser engineUser;
    public boolean guidanceEnabled;
    public ThreadPoolExecutor ioExecutor;
    public ThreadPoolExecutor priorityExecutor;
    public Route route;
    public PlaceType driveType;
    public LocationListener locationListener;
    /**
     * Starts from GPS provider availability when the singleton is built. The location listener and
     * setState(navigation) update it later.
     */
    public int locationStatus = (LocationService.INSTANCE.isProviderAvailable(LocationManager.GPS_PROVIDER)) ? LocationProvider.AVAILABLE : LocationProvider.OUT_OF_SERVICE;

    public boolean logEnabled;
    public int zoomLevel;
    public Entity entity;
    public boolean deviationReported;
    public VoiceGuidanceController controller;
    public int routeLength;


    public long navStartTime;//milliseconds

    /** Prompt flags of one route segment, with the segment before it on its path. */
    public class SegmentState
    {
        public boolean prepPlayed;
        public boolean noAudioAfterTurn;
        public boolean adiPlayed;
        public boolean warned;
        public GuidanceSegment previousSegment;
    }
    /**
     * Keyed by GuidanceSegment.segmentIndex and rebuilt on each entry into the navigation state.
     */
    public SparseArray<SegmentState> segmentStates = new SparseArray<>();

    /**
     * Returns an empty string without an entity. When the entity's name is null or empty, it falls
     * back to the street that AppUtils derives.
     */
    public String getEntityName()
    {
        //if entity has a name, use that, otherwise derive one from the entity
        if (entity == null)
        {
            return "";
        }
        String entityName = entity.name;

        if (entityName == null || entityName.isEmpty())
        {
            entityName = AppUtils.getEntityStreet(entity);
        }

        return entityName;
    }

    /**
     * Audio, route and traffic jobs go to priorityExecutor; any other job goes to ioExecutor. Jobs
     * are dropped while not started, and an exception from execute, such as a rejected task, is
     * logged instead of thrown.
     */
    public void requestResource(Job job)
    {
        if (!started)
        {
            return;
        }

        try
        {
            if (job instanceof AudioRequestJob || job instanceof RouteRequestJob || job instanceof TrafficRequestJob)
            {
                priorityExecutor.execute(job);
            }
            else
            {
                ioExecutor.execute(job);
            }
        }
        catch (Exception e)
        {
            AppUtils.logErrorEventWithCause(Level.warn, NavGuidanceEngine.class, "requestResource failed...", e);
        }
    }

    /**
     * The engine is created and started only on first use. Every call binds the engine user with
     * the given mode and registers the location listener, which is built once and kept until the
     * stop state clears it.
     */
    public final void ensureEngine(int userMode)
    {
        if (navEngine == null)
        {
            String logPath = "";
            // With logging on, the engine writes under nav_log in the storage directory. mkdirs
            // returns false when the folder already exists, and that result is only logged.
            if (logEnabled)
            {
                boolean createdLogFile;
                File navLogDir = new File(ContextFactory.instance.getStorageDirectory() + "/nav_log/");
                createdLogFile = navLogDir.mkdirs();
                logPath = navLogDir.getAbsolutePath();
                AppUtils.logErrorEvent(Level.debug, NavGuidanceEngine.class, "logPath : " + logPath + ", isMkDirs: " + createdLogFile);
            }

            RoadInfo roadConfig = new RoadInfo(1000, 440, false, logEnabled, logPath, true, false);
            navEngine = new TxNavEngine(roadConfig);
            if (engineUser != null)
            {
                engineUser.setPredictTime(2.0);
            }
            navEngine.Start(true, 0);
            if (engineUser != null)
            {
                engineUser.setPredictTime(2.0);
            }
        }

        navEngine.setUser(engineUser, userMode);

        if (locationListener == null)
        {
            locationListener = new LocationListener()
            {
                @Override
                public void onLocationChanged(Location location)
                {
                    if (!started)
                    {
                        return;
                    }
                    // Network-provider fixes never reach the engine. Any other fix marks the
                    // status AVAILABLE.
                    if (navEngine != null && !"network".equals(location.getProvider()))
                    {
                        navEngine.setFix(location, true);
                        locationStatus = LocationProvider.AVAILABLE;
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras)
                {
                    // Network reports and TEMPORARILY_UNAVAILABLE are ignored, so a short outage
                    // keeps the last known status.
                    if (!"network".equals(provider) && status != LocationProvider.TEMPORARILY_UNAVAILABLE)
                    {
                        if (status != locationStatus)
                        {
                            locationStatus = status;
                        }
                    }
                }

                @Override
                public void onProviderEnabled(String provider)
                {
                    if (!"network".equals(provider) && locationStatus != LocationProvider.AVAILABLE)
                    {
                        locationStatus = LocationProvider.AVAILABLE;
                    }
                }

                @Override
                public void onProviderDisabled(String provider)
                {
                    if (!"network".equals(provider) && locationStatus != LocationProvider.OUT_OF_SERVICE)
                    {
                        locationStatus = LocationProvider.OUT_OF_SERVICE;
                    }
                }
            };
        }
        LocationService.INSTANCE.addListener(locationListener);
    }

    /**
     * Start and idle run the engine with mode 2. Navigation loads the route with mode 6. Stop
     * releases the listener, the engine and the engine user.
     */
    public final void setState(NavState newState)
    {
        if (state == newState)
        {
            return;
        }
        state = newState;
        switch (newState)
        {
            case start:
                ensureEngine(2);
                break;
            // Afterwards engineUser is null, so startNavigation throws until an engine user is set
            // again.
            case stop:
            {
                if (locationListener != null)
                {
                    LocationService.INSTANCE.removeListener(locationListener);
                    locationListener = null;
                }

                if (navEngine != null)
                {
                    navEngine.Stop();
                    navEngine.FreeMemory();
                    navEngine = null;
                }

                if (engineUser != null)
                {
                    engineUser.freeMemory();
                    engineUser = null;
                }
            }
            break;
            case navigation:
            {
                engineUser.ClearRouteData();
                segmentStates.clear();
                int pathCount = route.paths.size();
                for (int p = 0; p < pathCount; p++)
                {
                    Path path = route.paths.get(p);
                    int segCount = path.getSegments().size();
                    // previousSegment links each segment to the one before it on the same path;
                    // the first segment of each path gets null.
                    GuidanceSegment prevSeg = null;
                    for (int s = 0; s < segCount; s++)
                    {
                        GuidanceSegment gs = path.getSegments().get(s);
                        SegmentState ss = new SegmentState();
                        ss.prepPlayed = false;
                        ss.noAudioAfterTurn = false;
                        ss.adiPlayed = false;
                        ss.previousSegment = prevSeg;

                        // the first state stored for a segment index wins
                        int index = gs.segmentIndex;
                        // If two paths both hold segmentIndex 4, the flags built from the first
                        // path are kept, along with its previousSegment link.
                        SegmentState old = segmentStates.get(index);
                        if (old == null)
                        {
                            segmentStates.put(index, ss);
                        }
                        prevSeg = gs;
                    }
                }

                engineUser.SetRoutes(route);
                ensureEngine(6);
                // A network fix, or one older than 30 seconds, still seeds the engine, but
                // locationStatus stays OUT_OF_SERVICE until a non-network fix arrives through
                // onLocationChanged.
                Location location = LocationService.INSTANCE.getBestLocation();
                if (location.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)
                        || System.currentTimeMillis() - location.getTime() > 30000)
                {
                    navEngine.setFix(location, true);
                    locationStatus = LocationProvider.OUT_OF_SERVICE;
                }
                break;
            }
            case idle:
            {
                // Only the route is cleared; the engine and listener stay alive, so the next
                // navigation state reloads a route without recreating them.
                if (engineUser != null)
                {
                    engineUser.ClearRouteData();
                }
                ensureEngine(2);
            }
            break;
        }

    }

    /**
     * Throws when no engine user is set and does nothing while already navigating, so a new route
     * needs stopNavigation first. Controller state is reset and the route stored before
     * setState(navigation) reads it.
     */
    public void startNavigation(boolean enabled, Route route, Entity entity, int zoomLevel, PlaceType driveType)
    {
        if (engineUser == null)
        {
            throw new IllegalStateException("NavGuidanceService is not started.");
        }
        if (this.state == NavState.navigation)
        {
            return;
        }
        controller.reset();
        controller.eventCount = 0;
        this.route = route;
        this.entity = entity;
        this.guidanceEnabled = enabled;
        this.zoomLevel = zoomLevel;
        this.deviationReported = false;
        this.routeLength = route.routeInfo.distance;
        this.navStartTime = System.currentTimeMillis();
        this.driveType = driveType;
        setState(NavState.navigation);
    }


    /**
     * Acts only while navigating. It returns to idle, clears the deviation flag and controller
     * state, and cancels audio playback.
     */
    public void stopNavigation()
    {
        if (this.state != NavState.navigation)
        {
            return;
        }
        setState(NavState.idle);
        this.deviationReported = false;
        controller.reset();
        controller.eventCount = 0;
        AudioPlaybackManager.instance.cancelPlayback();
    }


}
