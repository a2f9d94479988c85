/*
 * Runs in-trip navigation for the moving-map screen: executeRequest maps an action name to an
 * engine step, reads that step's inputs from the activity intent and writes its results back into
 * the intent. Resuming, recovering and rerouting all go through startDetour. It builds a route
 * request, calls the map router synchronously and, on success, stores the new route in the intent,
 * TripStore and LocationService before handing it to the guidance service through
 * startNavGuidanceListener. Messages to the guidance service use the Messenger returned by
 * getNavGuidanceMessenger, which polls for up to ten seconds, and every reply goes to one shared
 * NavGuidanceHandler. Several steps block the calling thread, either by sleeping or by waiting on
 * a network request.
 */
package app.galberio;

import android.location.Location;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.analytics.events.EventLogger;
import app.analytics.events.RouteAnalytics;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.context.ContextFactory;
import app.datastore.DashboardStore;
import app.datastore.TripStore;
import app.datastore.UserMarkerManager;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.location.listener.StateListener;
import app.log.Level;
import app.model.type.RecentItemType;
import app.audio.AudioPlaybackManager;
import app.nav.guidance.GuidanceServiceConnection;
import app.placemark.PlaceType;
import app.route.guidance.ResultCode;
import app.route.guidance.RouteStrategy;
import app.dorriria.DorriRiaException;
import app.dorriria.DorriRiaService;
import app.search.results.SearchResultsHandler;
import app.util.AppUtils;


import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity.ExtraKeys;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaShareETARequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

/**
 * Presenter for GalbeRioActivity. It registers itself as a connectivity listener when constructed
 * and unregisters in onViewCreated, and its onStateChanged callback does nothing.
 */
public class GalbeRioNavController extends BasePresenter implements StateListener {
    /**
     * Wall-clock milliseconds of the last share-ETA attempt, used to throttle sharing. It starts
     * at 0, so the first request always passes the ten-second check.
     */
    public long lastShareEtaTime;
    public GalbeRioActivity galbeRioActivity;
    /**
     * Each message sent to the guidance service carries a new Messenger wrapping this handler as
     * replyTo, so every reply arrives here.
     */
    public NavGuidanceHandler replyHandler;
    /**
     * Receives every action whose name starts with "common", in place of the engine switch.
     */
    public SearchResultsHandler detourHelper;

    public GalbeRioNavController(GalbeRioActivity galbeRioActivity) {
        super(galbeRioActivity);
        this.galbeRioActivity = galbeRioActivity;
        this.replyHandler = new NavGuidanceHandler(galbeRioActivity);
        this.detourHelper = new SearchResultsHandler(galbeRioActivity);
        // The listener stays registered only from construction until onViewCreated removes it.
        TnConnectivityManager.getInstance().addListener(this);
    }

    @Override
    public SignInFeedback executeRequest(String action) {
        // "common" actions skip the engine switch entirely and return the helper's feedback as it
        // is.
        if (action.startsWith("common")) {
            return this.detourHelper.handleAction(action);
        }
        SignInFeedback feedback = new SignInFeedback();
        // valueOf throws IllegalArgumentException for a name that is not an EngineAction constant.
        // The switch works on ordinals, so reordering the enum constants changes which case runs.
        int ordinal = GalbeRioActivity.EngineAction.valueOf(action).ordinal();
        switch (ordinal) {
            // Records the trip in TripStore and starts guidance with the route chosen on the
            // previous screen, all taken from intent extras.
            case 0: {
                // start engine
                long startTime = System.currentTimeMillis();
                boolean isDefaultSelectedRoute = getIntent().getBooleanExtra(ExtraKeys.isDefaultRoute.name(), false);
                Route route = (Route) getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
                Entity original = (Entity) getIntent().getParcelableExtra(ExtraKeys.original.name());
                Entity destination = (Entity) getIntent().getParcelableExtra(ExtraKeys.destination.name());
                TripStore.instance.setLastTripOriginal(original);
                TripStore.instance.setLastTripDestination(destination);
                TripStore.instance.setLastTripDistance(route.routeInfo.distance);
                // Guidance is started before the pause, and the mock route is set only after it.
                startNavGuidanceListener(isDefaultSelectedRoute, route, destination);
                try {
                    // Pads the step to about 450 ms in total. If setup took 120 ms it sleeps 330
                    // ms; if setup took 450 ms or more it sleeps a fixed 100 ms instead.
                    long tmSpent = System.currentTimeMillis() - startTime;
                    long timeToSleep = 450 - tmSpent;
                    if (timeToSleep <= 0) {
                        timeToSleep = 100;
                    }
                    Thread.sleep(timeToSleep);
                } catch (InterruptedException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "startEngine", e);
                }
                LocationService.INSTANCE.setMockRoute(route, 0, 0, 0, 0);
                // Clears the dashboard's detour state and saves this destination as the pre-detour
                // destination, which the resume-trip case reads back later.
                DashboardStore.Holder.INSTANCE.clearTripEtaAndDest();
                DashboardStore.Holder.INSTANCE.clearTripEtaAndDetour();
                DashboardStore.Holder.INSTANCE.setLastTripDestBeforeDetour(destination);
                DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
                break;
            }
            case 8: {
                // play the audio of the current traffic incident
                TrafficIncident incident = (TrafficIncident) getIntent().getParcelableExtra(ExtraKeys.currentTrafficIncident.name());
                // The playing flag is set before sending and is not cleared in this class. Later
                // requests on the same intent are ignored, even when no messenger was found and
                // nothing was sent.
                if (!getIntent().getBooleanExtra(ExtraKeys.isIncidentAudioPlaying.name(), false)) {
                    getIntent().putExtra(ExtraKeys.isIncidentAudioPlaying.name(), true);
                    AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "start playIncidentAudio()");
                    Messenger reqMessenger = getNavGuidanceMessenger();
                    if (reqMessenger != null) {
                        AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "send playIncidentAudio()");
                        Message msg = Message.obtain(null, NavGuidanceService.RequestType.playIncidentAudio.ordinal());
                        msg.replyTo = new Messenger(this.replyHandler);
                        msg.getData().putParcelable(NavGuidanceService.BundleKey.trafficListPlayIncident.name(), incident);
                        try {
                            reqMessenger.send(msg);
                        } catch (RemoteException remoteException) {
                            AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "playIncidentAudio()", remoteException);
                        }
                    }
                }
                break;
            }
            case 5: {
                // resume trip
                Entity destination = DashboardStore.Holder.INSTANCE.getLastTripDestBeforeDetour();
                // The action name is the pending-task key, so a result that arrives after the task
                // is no longer pending is discarded.
                startDetour(null, destination, "ResumeTrip", feedback, null, null, action, false);
                break;
            }
            case 4: {
                // do navigation
                GuidanceSegment segmentToAvoid = (GuidanceSegment) getIntent().getParcelableExtra(ExtraKeys.guidanceSegmentToAvoid.name());
                ArrayList<String> trafficIdsToAvoid = getIntent().getStringArrayListExtra(ExtraKeys.trafficIdsToAvoid.name());
                Entity destination;
                ArrayList<Edge> guidanceSegmentToAvoid;
                // With no segment to avoid, the target is the detour destination if one exists,
                // otherwise the trip destination, and no edges are avoided. With a segment to
                // avoid, the destination comes from the intent, and its edges are avoided only
                // when that destination is present.
                if (segmentToAvoid == null) {
                    destination = DashboardStore.Holder.INSTANCE.getLastTripDetour();
                    if (destination == null) {
                        destination = DashboardStore.Holder.INSTANCE.getLastTripDest();
                    }
                    guidanceSegmentToAvoid = null;
                } else {
                    destination = (Entity) getIntent().getParcelableExtra(ExtraKeys.destination.name());
                    if (destination != null) {
                        guidanceSegmentToAvoid = segmentToAvoid.edges;
                    } else {
                        guidanceSegmentToAvoid = null;
                    }
                }
                // isFromMiniPoi defaults to true. In waypoint mode the first call routes from the
                // new stop to the pre-detour destination and stores only the stop2Dest extras. The
                // second call below always runs and replaces the active route.
                if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false) && !getIntent().getBooleanExtra(ExtraKeys.isFromTurnList.name(), false) && getIntent().getBooleanExtra(ExtraKeys.isFromMiniPoi.name(), true)) {
                    startDetour(destination, DashboardStore.Holder.INSTANCE.getLastTripDestBeforeDetour(), "DoNavigation", feedback, trafficIdsToAvoid, guidanceSegmentToAvoid, action, true);
                }
                startDetour(null, destination, "DoNavigation", feedback, trafficIdsToAvoid, guidanceSegmentToAvoid, action, false);
                break;
            }
            case 7: {
                // recover engine
                Location currentVehicleLocation = LocationService.INSTANCE.getBestLocation();
                getIntent().putExtra(ExtraKeys.currentVehicleLocation.name(), currentVehicleLocation);
                Entity destination = TripStore.instance.getLastTripDestination();
                // With a null key the result is never discarded by the pending-task check.
                startDetour(null, destination, "recoverEngine", feedback, null, null, null, false);
                break;
            }
            case 6: {
                // replay audio, unless a prompt is already playing
                if (AudioPlaybackManager.instance.currentTask == null) {
                    AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "start replayAudio()");
                    Messenger reqMessenger = getNavGuidanceMessenger();
                    if (reqMessenger != null) {
                        AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "send replayAudio()");
                        Message msg = Message.obtain(null, NavGuidanceService.RequestType.replayAudio.ordinal());
                        msg.replyTo = new Messenger(this.replyHandler);
                        try {
                            reqMessenger.send(msg);
                        } catch (RemoteException remoteException2) {
                            AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "replayAudio()", remoteException2);
                        }
                    }
                }
                break;
            }
            case 1: {
                // share ETA
                boolean isStopped = getIntent().getBooleanExtra(ExtraKeys.isStopped.name(), false);
                // Sends at most once every 10 seconds unless the trip is stopped. For example,
                // with the last attempt at 1000 and now at 8000, the 7000 ms gap skips sending.
                // The timestamp is updated before any check that may still cancel the send.
                if (System.currentTimeMillis() - this.lastShareEtaTime >= 10000 || isStopped) {
                    this.lastShareEtaTime = System.currentTimeMillis();
                    String etaTinyUrlStr = getIntent().getStringExtra(ExtraKeys.shareEtaTinyUrl.name());
                    String tinyUrlWord = "";
                    if (etaTinyUrlStr != null) {
                        try {
                            // The session word is the last path piece of the URL, so "a/b/xyz"
                            // gives "xyz". Java's split drops trailing empty pieces, so "a/b/"
                            // gives "b". A lone "/" gives an empty array, the index -1 throws, and
                            // the word falls back to empty.
                            String[] tmp = etaTinyUrlStr.split("/");
                            tinyUrlWord = tmp[tmp.length - 1];
                        } catch (Exception e2) {
                            tinyUrlWord = "";
                        }
                    }
                    // An empty or whitespace-only session word means nothing is sent and the
                    // feedback stays empty.
                    if (tinyUrlWord != null && tinyUrlWord.trim().length() != 0) {
                        // Status precedence is arrived, then stopped, then driving.
                        String status = getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false) ? getString(R.string.shareEtaArrived) : isStopped ? getString(R.string.shareEtaRemoveMe) : getString(R.string.shareEtaDriving);
                        Location currentLocation = (Location) getIntent().getParcelableExtra(ExtraKeys.currentVehicleLocation.name());
                        int etaTime = getIntent().getIntExtra(ExtraKeys.currentTimeToDestinationInMilliSeconds.name(), 0);
                        String routeId = getIntent().getStringExtra("0");
                        String name = getString(R.string.shareEtaFriend);
                        // Without a current location nothing is sent, even though the throttle
                        // time was already updated.
                        if (currentLocation != null) {
                            DorriRiaShareETARequest req = new DorriRiaShareETARequest();
                            double lat = currentLocation.getLatitude();
                            double lon = currentLocation.getLongitude();
                            // getSpeed is in metres per second; it is multiplied by 10, divided by
                            // 1.113 and truncated, so 11.13 m/s gives roughly 100.
                            int speed = (int) (currentLocation.getSpeed() * 10.0F / 1.113);
                            // accuracy scaled by 7358 / 8192
                            int hac = (int) currentLocation.getAccuracy() * 7358 >> 13;
                            req.routeId = routeId;
                            req.horizontalAccuracy = String.valueOf(hac);
                            // The ETA arrives in milliseconds and is sent as whole seconds by
                            // integer division, so 125999 becomes "125".
                            req.eta = "" + etaTime / 1000;
                            req.lat = String.valueOf(lat);
                            req.lon = String.valueOf(lon);
                            req.speed = String.valueOf(speed);
                            req.name = name;
                            req.session = tinyUrlWord;
                            req.status = status;
                            try {
                                // Synchronous network call made on the calling thread.
                                BaseServiceResponse response = DorriRiaService.instance.requestShareEta(req);
                                // A non-OK status is handed back through the feedback. A thrown
                                // DorriRiaException sets only the message.
                                if (response.status.status != StatusCode.OK.value()) {
                                    feedback.category = SignInFeedback.ServiceGroup.entity;
                                    feedback.status = response.status;
                                }
                            } catch (DorriRiaException e3) {
                                feedback.message = getString(R.string.commonNetworkException);
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        return feedback;
    }

    @Override
    public void onViewCreated() {
        // Unregisters the connectivity listener added in the constructor.
        TnConnectivityManager.getInstance().removeListener(this);
    }

    @Override
    public void onStateChanged(boolean isWiFiOn, boolean isMobileOn) {
    }

    /**
     * Polls every 200 ms for up to about ten seconds until the guidance connection has a
     * messenger, and returns null if none appears. An interrupt is logged and polling continues.
     */
    public final Messenger getNavGuidanceMessenger() {
        long startTime = System.currentTimeMillis();
        while (GuidanceServiceConnection.instance.messenger == null && System.currentTimeMillis() - startTime <= 10000) {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                AppUtils.logErrorEventWithCause(Level.debug, GalbeRioNavController.class, "getNavGuidanceMessenger()", e);
            }
        }
        return GuidanceServiceConnection.instance.messenger;
    }

    /**
     * Returns true when there is no stored route to compare against. Otherwise it indexes every
     * map edge id of the stored route's first path, from the current segment index to the end,
     * keyed by id.
     */
    public final boolean isRouteOnTrack(Route selectedRoute) {
        Route route = (Route) getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        if (route == null || route.paths == null || route.paths.size() <= 0) {
            return true;
        }
        Path original = route.paths.get(0);
        int currentSegmentIndex = getIntent().getIntExtra(ExtraKeys.currentSegmentIndex.name(), 0);
        int totalSegment = original.getSegments().size();
        HashMap<String, Edge> map = new HashMap<>();
        for (int i = currentSegmentIndex; i < totalSegment; i++) {
            ArrayList<Edge> segmentEdges = original.getSegments().get(i).edges;
            for (Edge edge : segmentEdges) {
                for (String id : edge.mapEdgeIds) {
                    map.put(id, edge);
                }
            }
        }
        // Assumes the new route has at least one path, segment, edge and edge id.
        Path newPath = selectedRoute.paths.get(0);
        ArrayList<String> ids0 = newPath.getSegments().get(0).edges.get(0).mapEdgeIds;
        // A new route whose very first edge id is not on the remaining old route is rejected
        // immediately.
        if (!map.containsKey(ids0.get(0))) {
            return false;
        }
        // total length of the new route's edges that are not on the remaining old route
        int diffDist = 0;
        Iterator<GuidanceSegment> segmentIterator = newPath.getSegments().iterator();
        while (segmentIterator.hasNext()) {
            GuidanceSegment segment = segmentIterator.next();
            ArrayList<Edge> segmentEdges = segment.edges;
            for (Edge edge : segmentEdges) {
                boolean isExsited = false;
                Iterator<String> idIterator = edge.mapEdgeIds.iterator();
                while (true) {
                    if (!idIterator.hasNext()) {
                        break;
                    }
                    String id = idIterator.next();
                    if (map.containsKey(id)) {
                        isExsited = true;
                        break;
                    }
                }
                // An edge counts as new only when none of its ids appear on the remaining old
                // route; its length is then added, truncated to int.
                if (!isExsited) {
                    diffDist = (int) (diffDist + edge.lengthInMeter);
                }
            }
        }
        // Accepts the route only when at least 100 m of it lies off the old route. For example,
        // new edges of 60 m and 50 m give 110 and return true, while a total of 90 returns false.
        return diffDist >= 100;
    }

    /**
     * Builds a source entity that carries only the origin coordinates. Actions other than
     * "ResumeTrip" and "DoNavigation", such as "recoverEngine", log nothing.
     */
    public final void logRouteEvent(com.fenvovel.map.vo.Location origin, Entity destination, String action, RouteResponse response) {
        Entity source = new Entity();
        LatLon latlon = new LatLon();
        latlon.lat = origin.position.lat;
        latlon.lon = origin.position.lon;
        source.rooftopGeocode = latlon;
        String routeId = this.galbeRioActivity.getIntent().getStringExtra(TabCallbacks.ExtraKey.iid.name());
        if (action.equals("ResumeTrip")) {
            RouteLog.RouteEventType routeEventType = (RouteLog.RouteEventType) this.galbeRioActivity.getIntent().getSerializableExtra(ExtraKeys.rerouteTriggerType.name());
            boolean isDeleteWaypoint = this.galbeRioActivity.getIntent().getBooleanExtra(ExtraKeys.isFromWayPointDelete.name(), false);
            // With no stored trigger type, the event is WAYPOINT_DELETED when a waypoint was
            // deleted and RESUME_FROM_WP otherwise.
            if (routeEventType == null) {
                routeEventType = isDeleteWaypoint ? RouteLog.RouteEventType.WAYPOINT_DELETED : RouteLog.RouteEventType.RESUME_FROM_WP;
            }
            RouteAnalytics.logRouteRequest(source, destination, response, routeEventType, routeId);
            return;
        }
        if (action.equals("DoNavigation")) {
            RouteLog.RouteEventType eventType = (RouteLog.RouteEventType) this.galbeRioActivity.getIntent().getSerializableExtra(ExtraKeys.rerouteTriggerType.name());
            // WAYPOINT and DEVIATION triggers are consumed: their extras are removed after
            // logging, so the next DoNavigation logs DETOUR unless a trigger is set again. Any
            // other trigger, including none, logs DETOUR and leaves the extra in place.
            if (eventType == RouteLog.RouteEventType.WAYPOINT) {
                RouteAnalytics.logRouteRequest(source, destination, response, eventType, routeId);
                getIntent().removeExtra(ExtraKeys.rerouteTriggerType.name());
            } else if (eventType == RouteLog.RouteEventType.DEVIATION) {
                String deviationThreshold = this.galbeRioActivity.getIntent().getStringExtra(ExtraKeys.deviationCause.name());
                RouteAnalytics.logRouteDetails(source, destination, response, RouteLog.RouteEventType.DEVIATION, null, deviationThreshold, null);
                getIntent().removeExtra(ExtraKeys.rerouteTriggerType.name());
                getIntent().removeExtra(ExtraKeys.deviationCause.name());
            } else {
                RouteAnalytics.logRouteRequest(source, destination, response, RouteLog.RouteEventType.DETOUR, routeId);
            }
        }
    }

    /**
     * Sends a startNavigation message carrying the route, destination, default-route flag and the
     * intent's drive type. If no messenger appears within the polling window, nothing is sent and
     * no error reaches the caller.
     */
    public final void startNavGuidanceListener(boolean isDefaultSelectedRoute, Route route, Entity destination) {
        AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "start startNavGuidanceListener()");
        PlaceType driveType = (PlaceType) getIntent().getSerializableExtra(ExtraKeys.driveType.name());
        Messenger reqMessenger = getNavGuidanceMessenger();
        if (reqMessenger != null) {
            AppUtils.logErrorEvent(Level.debug, GalbeRioNavController.class, "send startNavGuidanceListener()");
            Message msg = Message.obtain(null, NavGuidanceService.RequestType.startNavigation.ordinal());
            msg.replyTo = new Messenger(this.replyHandler);
            msg.getData().putBoolean(NavGuidanceService.BundleKey.isDefaultSelectedRoute.name(), isDefaultSelectedRoute);
            msg.getData().putParcelable(NavGuidanceService.BundleKey.route.name(), route);
            msg.getData().putParcelable(NavGuidanceService.BundleKey.destination.name(), destination);
            msg.getData().putSerializable(NavGuidanceService.BundleKey.driveType.name(), driveType);
            try {
                reqMessenger.send(msg);
            } catch (RemoteException remoteException) {
                AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "startNavGuidanceListener()", remoteException);
            }
        }
    }

    /**
     * Computes a route to destEntity from originEntity, or from the current vehicle location when
     * originEntity is null. In normal mode the route becomes the active trip; when isWithWpMode is
     * true it is stored only as the stop-to-destination leg. Network and JSON failures put a
     * message in feedback.
     */
    public final void startDetour(Entity originEntity, Entity destEntity, String action, SignInFeedback feedback, ArrayList<String> incidentIds, ArrayList<Edge> avoidEdges, String key, boolean isWithWpMode) {
        // A null destination ends the call without routing, logging or touching feedback.
        if (destEntity == null) {
            return;
        }
        RouteRequest routeRequest = new RouteRequest();
        // The destination is saved as a recent stop before routing, so it is recorded even if the
        // request fails.
        UserMarkerManager.instance.addItemTo(destEntity, null, RecentItemType.RECENT_STOP);
        com.fenvovel.map.vo.Location loc = new com.fenvovel.map.vo.Location();
        Location from = originEntity == null ? (Location) getIntent().getParcelableExtra(ExtraKeys.currentVehicleLocation.name()) : NavSessionHelper.toLocation(originEntity);
        LatLon latlon = new LatLon();
        latlon.lat = from.getLatitude();
        latlon.lon = from.getLongitude();
        loc.position = latlon;
        routeRequest.origin = loc;
        // The request's speed field takes the bearing in whole degrees, or -1 when the location
        // has no bearing.
        routeRequest.speed = from.hasBearing() ? (int) from.getBearing() : -1;
        com.fenvovel.map.vo.Location dest = new com.fenvovel.map.vo.Location();
        dest.position = destEntity.rooftopGeocode;
        dest.address = destEntity.displayAddress;
        routeRequest.destination = dest;
        routeRequest.includeTolls = true;
        routeRequest.maxAlternatives = 1;
        routeRequest.includeHighways = true;
        routeRequest.includeFerries = true;
        routeRequest.allowUturns = true;
        RouteOption routeOption = NavSessionHelper.getSessionRouteOptions();
        RouteStrategy routeStrategy = NavSessionHelper.getSessionRouteStyle();
        // Incident ids replace the session option's avoidTags, while the ids of each avoided edge
        // are appended to its excludeIds.
        if (incidentIds != null && incidentIds.size() > 0) {
            routeOption.avoidTags = incidentIds;
        }
        if (avoidEdges != null && avoidEdges.size() > 0) {
            Iterator<Edge> edgeIterator = avoidEdges.iterator();
            while (edgeIterator.hasNext()) {
                Edge edge = edgeIterator.next();
                routeOption.excludeIds.addAll(edge.mapEdgeIds);
            }
        }
        routeRequest.travelMode = routeStrategy;
        routeRequest.routeOption = routeOption;
        ServiceContext context = ContextFactory.instance.buildServiceContext("RouteCalculation");
        routeRequest.context = context;
        try {
            // This IllegalStateException is not caught here, so it propagates out of
            // executeRequest.
            if (MapCacheManager.INSTANCE.serviceConfig == null) {
                throw new IllegalStateException("map service configuration is null, and please init().");
            }
            RouteResponse response = MapRouterFacade.INSTANCE.getRoute(routeRequest);
            // drop the result when the request is no longer pending
            if (key != null && !activity.dialogHelper.pendingTasks.containsKey(key)) {
                return;
            }
            int statusCode = response.status.status;
            // Only an OK status with at least one route is acted on, and only the first route is
            // used.
            if (statusCode == ResultCode.Ok.value() && response.routes != null && !response.routes.isEmpty()) {
                Route route = response.routes.get(0);
                // The segment to avoid is read from the intent again, independently of the
                // avoidEdges argument, so any call made while that extra is set goes through the
                // on-track check.
                GuidanceSegment avoidSegment = (GuidanceSegment) getIntent().getParcelableExtra(ExtraKeys.guidanceSegmentToAvoid.name());
                boolean isAvoidSegmentResultOK = false;
                if (avoidSegment != null) {
                    isAvoidSegmentResultOK = isRouteOnTrack(route);
                }
                AppUtils.logErrorEvent(Level.debug, getClass(), "Avoid segment result = " + isAvoidSegmentResultOK);
                // The detour flag is true only when a segment was avoided and the new route passed
                // isRouteOnTrack.
                getIntent().putExtra(ExtraKeys.guidanceSegmentDetourFlag.name(), avoidSegment != null && isAvoidSegmentResultOK);
                // When a segment was avoided and the check fails, the route is not adopted, but
                // the event is still logged below.
                if (avoidSegment == null || isAvoidSegmentResultOK) {
                    // Normal mode mirrors the engine-start bookkeeping with the new route and
                    // restarts guidance marked as the default route.
                    if (!isWithWpMode) {
                        getIntent().putExtra(ExtraKeys.newRoute.name(), route);
                        LocationService.INSTANCE.setMockRoute(route, 0, 0, 0, 0);
                        Entity origin = new Entity();
                        origin.rooftopGeocode = latlon;
                        getIntent().putExtra(ExtraKeys.original.name(), origin);
                        TripStore.instance.setLastTripOriginal(origin);
                        TripStore.instance.setLastTripDestination(destEntity);
                        TripStore.instance.setLastTripDistance(route.routeInfo.distance);
                        startNavGuidanceListener(true, route, destEntity);
                    } else {
                        // Waypoint mode only stores the leg, its distance and travel time, and the
                        // stop in the intent, leaving the active route unchanged.
                        getIntent().putExtra(ExtraKeys.stop2DestRoute.name(), route);
                        getIntent().putExtra(ExtraKeys.stop2DestDistance.name(), route.routeInfo.distance);
                        getIntent().putExtra(ExtraKeys.stop2DestTime.name(), route.routeInfo.travelTime);
                        getIntent().putExtra(ExtraKeys.stopEntity.name(), originEntity);
                    }
                }
                // Waypoint-mode legs are not reported through logRouteEvent.
                if (!isWithWpMode) {
                    logRouteEvent(loc, destEntity, action, response);
                }
            }
            // Logged for every status, including failures, but skipped when a listed exception is
            // thrown or the pending-task check returned early.
            EventLogger.logRouteRequest(context, statusCode, loc, dest, destEntity, routeRequest.travelMode, response, routeRequest.includeTraffic, action);
        } catch (MapServiceException mce) {
            AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "startDetour", mce);
            feedback.message = getString(R.string.commonNetworkException);
        } catch (JSONException je) {
            AppUtils.logErrorEventWithCause(Level.warn, GalbeRioNavController.class, "startDetour", je);
            feedback.message = getString(R.string.commonNetworkException);
        }
    }
}
