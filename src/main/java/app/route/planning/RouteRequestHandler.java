/*
 * Handles named route-planning requests: waiting for a GPS fix, computing drive or pedestrian
 * routes, pushing a shared ETA, and coloring routes by live traffic. The hosting activity's intent
 * extras serve as shared state. onLocationChanged fills the origin extra that the GPS wait loop
 * polls, and buildAndRequestRoute reads origin, destination and options from those same extras. On
 * a successful route request, processRouteResponse sorts and stores the routes and gives each
 * route one numbered label, moving labels along their route when their screen boxes collide. Drive
 * requests then queue a traffic-flow request. The returned SignInFeedback holds an error message
 * or a failing service status, and stays empty on success.
 */
package app.route.planning;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;


import app.cloud.map.CloudMapService;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;

import app.location.gps.LocationService;

import app.log.Level;

import app.map.bridge.TouchPoint;

import app.route.guidance.ResultCode;
import app.route.guidance.RouteFeature;
import app.route.guidance.RouteStrategy;

import app.context.ContextFactory;

import app.datastore.RatingStore;
import app.datastore.UserSettings;

import app.analytics.events.EventLogger;
import app.analytics.events.RouteAnalytics;

import app.dialog.request.BaseActivity;
import app.util.AppUtils;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;

import app.entity.model.StatusCode;

import app.dorriria.DorriRiaException;
import app.dorriria.DorriRiaService;

import com.fenvovel.app.android.jni.GLEngineJNI.RouteLabelPlacement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.TrafficFlow;
import com.fenvovel.map.vo.TrafficIdsRequest;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity.ExtraKey;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity.RequestType;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaShareETARequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Presenter that also receives location updates. It is registered with LocationService from
 * onResume until onViewDestroyed.
 */
public class RouteRequestHandler extends BasePresenter implements LocationListener {
    /**
     * The same object handed to the superclass constructor. Every result is written into its
     * extras, and processRouteResponse also casts it to RoutePlanningActivity.
     */
    public BaseActivity activity;
    /**
     * Time of the last share-ETA attempt, used to allow one attempt per 10 seconds. Its initial 0
     * lets the first attempt through.
     */
    public long lastShareEtaMillis;

    public RouteRequestHandler(BaseActivity requestContext) {
        super(requestContext);
        activity = requestContext;
    }

    @Override
    public SignInFeedback executeRequest(String request) {
        SignInFeedback response = new SignInFeedback();
        // Enum valueOf throws IllegalArgumentException for any string that is not a RequestType
        // constant name, so callers must pass a constant's name.
        RequestType requestType = RequestType.valueOf(request);
        switch (requestType) {
            case requestGps:
                // Start time for the minimum-duration padding at the end of this branch.
                long tm1 = System.currentTimeMillis();

                //get last location
                Location lastLocation = LocationService.INSTANCE.getBestLocation();
                // A cached fix newer than 60 000 ms is applied at once. onLocationChanged then
                // sets the origin extra if it is absent, which lets the wait loop below exit on
                // its first check.
                if (System.currentTimeMillis() - lastLocation.getTime() < 60000L) {
                    onLocationChanged(lastLocation);
                }

                //wait 45 sec for the location
                try {
                    long currentTime = System.currentTimeMillis();
                    // Polls every 200 ms, for up to 45 seconds, for the origin extra that
                    // onLocationChanged sets from the location listener. The calling thread is
                    // blocked while it waits.
                    while (System.currentTimeMillis() - currentTime < 45000L) {
                        Entity original = getIntent().getParcelableExtra(ExtraKey.original.name());
                        if (original != null) {
                            break;
                        }
                        Thread.sleep(200);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early. The check below then decides on whatever
                    // origin is present at that moment.
                    AppUtils.logErrorEventWithCause(Level.warn, RouteRequestHandler.class, "gpsRequest sleep failed", e);
                }
                // Read again after the loop, because the loop's variable is scoped inside the try
                // block.
                Entity original = getIntent().getParcelableExtra(ExtraKey.original.name());
                if (original == null) {
                    response.message = getString(R.string.commonGpsUnavailable);
                    RatingStore.Holder.INSTANCE.setLostGps(true);
                } else {
                    //Got GPS fix, request the fastest route
                    activity.putStringExtra(
                            TabCallbacks.ExtraKey.routeStyle.name(),
                            RouteStrategy.Fastest.name());
                    // The routeStyle extra set just above takes precedence over the user's saved
                    // navigation type in buildAndRequestRoute, so this queued route request uses
                    // Fastest.
                    handler.navigateTo(RequestType.requestRoute.name());
                }
                long tm2 = System.currentTimeMillis();

                // keep this request running for at least 450 ms
                long sleepValue = 450L - (tm2 - tm1);
                if (sleepValue > 0) {
                    try {
                        Thread.sleep(sleepValue);
                    } catch (InterruptedException e) {
                        AppUtils.logErrorEventWithCause(Level.warn, RouteRequestHandler.class, "sleep failed", e);
                    }
                }
                break;

            // Nothing to do here. onLocationChanged queues this type after it has already stored
            // the new location.
            case updateLocation:
                break;

            // Both route types share one builder. The request name passed along tells
            // processRouteResponse which extras and label field receive the result.
            case requestPedRoute:
                buildAndRequestRoute(response, request);
                break;

            case requestRoute:
                buildAndRequestRoute(response, request);
                break;

            case updateShareEta:
                // Within 10 000 ms of the last attempt, this returns an empty response. The
                // timestamp is set before the network call, so a failed attempt also starts a new
                // 10-second window.
                if (System.currentTimeMillis() - lastShareEtaMillis < (1000 * 10)) {
                    break;
                }
                lastShareEtaMillis = System.currentTimeMillis();
                String tinyUrl = getIntent().getStringExtra(ExtraKey.shareEtaTinyUrl.name());
                String session = "";
                if (tinyUrl != null) {
                    // The session is the last path segment of the short URL. For "a/b/XYZ" it is
                    // "XYZ". String.split drops trailing empty strings, so "a/b/" yields "b".
                    String[] urls = tinyUrl.split("/");
                    session = urls[urls.length - 1];
                }
                // Without a session, or without routes below, the response returns with no message
                // set.
                if (session == null || session.trim().length() == 0) {
                    return response;
                }
                String status = getString(R.string.shareEtaNotStart);
                Location location = LocationService.INSTANCE.getBestLocation();
                List<Route> inputData = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                if (inputData == null || inputData.isEmpty()) {
                    return response;
                }
                // The selected route index defaults to 0, the first route after sorting.
                int index = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                RouteInfo infoRoute = inputData.get(index).routeInfo;
                // Both values are scaled by 1000 here and divided by 1000 again for eta, so eta is
                // travelTime plus trafficDelay. For example, 600 and 120 give endTs 720000 and eta
                // "720".
                int startTs = infoRoute.travelTime * 1000;
                int endTs = startTs + infoRoute.trafficDelay * 1000;
                // The route id is read from the extra whose key is the string "0".
                String routeId = getIntent().getStringExtra("0");
                String name = getString(R.string.shareEtaFriend);
                DorriRiaShareETARequest dorriRiaShareETARequest = new DorriRiaShareETARequest();
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                // Scales the float speed into an integer before it is sent. A speed of 2.226 gives
                // 22.26 / 1.113, which is 20.
                int speed = (int) (location.getSpeed() * 10 / 1.113);
                // The int cast binds to the accuracy alone, before the multiply and the shift. An
                // accuracy of 8.7 gives 8 * 7358 = 58864, and 58864 >> 13 = 7.
                int horizontalAccuracy = (int) location.getAccuracy() * 7358 >> 13;
                dorriRiaShareETARequest.routeId = routeId;
                dorriRiaShareETARequest.horizontalAccuracy = String.valueOf(horizontalAccuracy);
                dorriRiaShareETARequest.eta = "" + endTs / 1000;
                dorriRiaShareETARequest.lat = String.valueOf(lat);
                dorriRiaShareETARequest.lon = String.valueOf(lon);
                dorriRiaShareETARequest.speed = String.valueOf(speed);
                dorriRiaShareETARequest.name = name;
                dorriRiaShareETARequest.session = session;
                dorriRiaShareETARequest.status = status;
                try {
                    // Synchronous network call on the calling thread.
                    BaseServiceResponse bsRes = DorriRiaService.instance.requestShareEta(dorriRiaShareETARequest);
                    // Only a non-OK status is copied into the response. A DorriRiaException becomes
                    // the generic network message.
                    if (bsRes.status.status != StatusCode.OK.value()) {
                        response.category = SignInFeedback.ServiceGroup.entity;
                        response.status = bsRes.status;
                    }
                } catch (DorriRiaException e) {
                    response.message = getString(R.string.commonNetworkException);
                }
                break;

            case requestTrafficFlow:
                // Distinct traffic ids over all edges of all routes. ArrayList.contains is a
                // linear scan, so the work grows with the square of the edge count. A null id is
                // collected once, like any other value.
                ArrayList<String> trafficIds = new ArrayList<String>();
                ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());

                /*************Alter the color of route ***************/
                if (routes == null)
                    return response;
                for (Route route : routes) {
                    for (GuidanceSegment segment : route.segments) {
                        for (Edge edge : segment.edges) {

                            if (!trafficIds.contains(edge.trafficId))
                                trafficIds.add(edge.trafficId);
                        }
                    }
                }
                ArrayList<Integer> trafficColors = new ArrayList<Integer>();
                try {
                    // This IllegalStateException is not caught here and reaches the caller. Only
                    // MapServiceException is handled below.
                    if (MapCacheManager.INSTANCE.serviceConfig == null) {
                        throw new IllegalStateException("map service configuration is null, and please init().");
                    }
                    // Service context tagged "TrafficCheck" for this lookup.
                    ServiceContext trafficContext = ContextFactory.instance.buildServiceContext("TrafficCheck");
                    TrafficIdsRequest trafficRequest = new TrafficIdsRequest();
                    trafficRequest.trafficIds = trafficIds;
                    trafficRequest.context = trafficContext;
                    ArrayList<TrafficFlow> trafficFlows = CloudMapService.instance.getTrafficByIds(trafficRequest).flows;
                    for (Route route : routes) {
                        // starts at 7 and drops to level 3 or 5 when a lower one of those is found
                        int routeColorIndex = 7;
                        for (GuidanceSegment segment : route.segments) {
                            for (Edge edge : segment.edges) {
                                String trafficId = edge.trafficId;
                                if(trafficId == null){
                                    continue;
                                }
                                // Linear search for the flow whose id matches the edge. The first
                                // match copies its level and id into the edge's own TrafficFlow,
                                // creating one if the edge has none, and then ends the search.
                                for (TrafficFlow trafficFlow : trafficFlows) {
                                    if (trafficId.equals(trafficFlow.trafficId)) {
                                        TrafficFlow edgeTrafficFlow = edge.trafficFlow;
                                        if (edgeTrafficFlow == null)
                                            edgeTrafficFlow = new TrafficFlow();
                                        edgeTrafficFlow.trafficLevel = trafficFlow.trafficLevel;
                                        edgeTrafficFlow.trafficId = trafficFlow.trafficId;
                                        edge.trafficFlow = edgeTrafficFlow;
                                        int trafficLevel = trafficFlow.trafficLevel;
                                        // Only levels 3 and 5 can lower the route's color index,
                                        // and a lower value is never raised again. For edge levels
                                        // 5, 3, 5 the index goes 7 → 5 → 3 and stays at 3.
                                        if ((trafficLevel == 3 || trafficLevel == 5) && routeColorIndex > trafficLevel) {
                                            routeColorIndex = trafficLevel;
                                            break;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // One color per route, in the same order as the routes extra, so color i
                        // belongs to route i.
                        trafficColors.add(routeColorIndex);
                    }
                    // Colors are stored only when the whole lookup succeeds. On
                    // MapServiceException nothing is stored and the response stays empty.
                    activity.putSerializableExtra(RoutePlanningActivity.ExtraKey.trafficColors.name(), trafficColors);
                } catch (MapServiceException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, RouteRequestHandler.class, "buildTrafficRequest", e);
                }
                break;
        }
        return response;
    }

    @Override
    public void onViewDestroyed() {
        // Stops location callbacks once the view is gone. It pairs with the registration in
        // onResume.
        LocationService.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        LocationService.INSTANCE.addListener(this);
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        if (getIntent().getParcelableExtra(ExtraKey.original.name()) == null) {
            com.fenvovel.foundation.vo.LatLon latLon = new com.fenvovel.foundation.vo.LatLon();
            latLon.lat = location.getLatitude();
            latLon.lon = location.getLongitude();
            // Stores the bearing as an int, or -1 when the fix has no bearing.
            activity.putIntExtra(ExtraKey.gpsHeading.name(), location.hasBearing() ? (int) location.getBearing() : -1);
            Entity entity = new Entity();
            entity.rooftopGeocode = latLon;
            activity.putParcelableExtra(ExtraKey.original.name(), entity);
        }

        activity.putParcelableExtra(ExtraKey.vehicleLocation.name(), location);
        // Queues updateLocation, which executeRequest handles as a no-op.
        handler.navigateTo(RequestType.updateLocation.name());
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Builds a RouteRequest from the intent extras and calls the router. On Ok it hands the result
     * to processRouteResponse, logs analytics, and queues a traffic-flow request for
     * non-pedestrian modes. Other outcomes are written into signInFeedback.
     */
    public final void buildAndRequestRoute(SignInFeedback signInFeedback, String request) {
        Entity original = getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = getIntent().getParcelableExtra(ExtraKey.dest.name());
        RouteRequest routeRequest = new RouteRequest();
        // At most this many routes are asked for, with 1 as the default.
        int maxRouteCount = getIntent().getIntExtra(ExtraKey.maxRouteNumber.name(), 1);
        com.fenvovel.map.vo.Location reqOrigin = new com.fenvovel.map.vo.Location();
        // The origin comes from the origin extra when it is set. Otherwise it is the current best
        // location, with no address.
        if (original != null) {
            reqOrigin.position = original.rooftopGeocode;
            reqOrigin.address = original.displayAddress;
        } else {
            LocationService lMgr = LocationService.INSTANCE;
            lMgr.getBestLocation();
            LatLon lonLan = new LatLon();
            lonLan.lat = lMgr.getBestLocation().getLatitude();
            lonLan.lon = lMgr.getBestLocation().getLongitude();
            reqOrigin.position = lonLan;
        }

        routeRequest.origin = reqOrigin;
        routeRequest.speed = getIntent().getIntExtra(ExtraKey.gpsHeading.name(), 0);
        com.fenvovel.map.vo.Location reqDest = new com.fenvovel.map.vo.Location();
        reqDest.position = dest.rooftopGeocode;
        reqDest.address = dest.displayAddress;
        routeRequest.destination = reqDest;
        // The include flags are all set to true, and any avoidances are carried by routeOption
        // instead.
        routeRequest.includeTolls = true;
        routeRequest.heading = maxRouteCount;
        routeRequest.includeHighways = true;
        routeRequest.includeFerries = true;
        routeRequest.allowUturns = true;
        RouteOption routeOption = UserSettings.INSTANCE.getRouteOption();
        // A routeOption extra overrides the user's saved route option.
        if (getIntent().hasExtra(TabCallbacks.ExtraKey.routeOption.name())) {
            routeOption = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
        }

        RouteStrategy defaultNavigationType = UserSettings.INSTANCE.getNavigationType();
        RouteStrategy navigationType = defaultNavigationType;

        // A routeStyle extra overrides the saved navigation type. valueOf throws if the extra
        // holds an unknown name.
        if (getIntent().hasExtra(TabCallbacks.ExtraKey.routeStyle.name())) {
            navigationType = RouteStrategy.valueOf(
                    getIntent().getStringExtra(TabCallbacks.ExtraKey.routeStyle.name()));
        }

        routeRequest.travelMode = navigationType;

        // Pedestrian mode uses a fresh RouteOption with every avoid flag false, so the user's
        // options are ignored. As a result, the ferry filter in processRouteResponse never removes
        // pedestrian routes.
        if (navigationType.value() == RouteStrategy.Pedestrian.value()) {
            routeRequest.routeOption = new RouteOption();
            routeRequest.routeOption.avoidTolls = false;
            routeRequest.routeOption.avoidCarpool = false;
            routeRequest.routeOption.avoidUturns = false;
            routeRequest.routeOption.avoidFerries = false;
        } else {
            routeRequest.routeOption = routeOption;
        }

        // Its requestId is what processRouteResponse stores as routeRequestId.
        ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("RouteCalculation");
        routeRequest.context = serviceContext;
        try {
            // This IllegalStateException is not one of the caught types, so it reaches the caller.
            if (MapCacheManager.INSTANCE.serviceConfig == null) {
                throw new IllegalStateException("map service configuration is null, and please init().");
            }
            MapRouterFacade service;
            if (MapCacheManager.MapMode.hybrid.ordinal() != 0) {
                service = MapRouterFacade.INSTANCE;
            } else {
                service = MapRouterFacade.INSTANCE;
            }
            RouteResponse resRouteResponse = service.getRoute(routeRequest);
            int statusCode = resRouteResponse.status.status;
            // Ok goes on to processing. PedestrianRouteTooLong, and BadRequest in pedestrian mode,
            // both set the too-long message. Any other status is copied into the feedback under
            // the map category.
            if (statusCode == ResultCode.Ok.value()) {
                processRouteResponse(routeRequest, resRouteResponse, signInFeedback, request);
                // A resumed trip is logged as RESUME_ROUTE, and any other request as
                // ROUTE_REQUEST.
                RouteLog.RouteEventType eventType = getIntent().getBooleanExtra(RoutePlanningActivity.ExtraKey.isResumedTrip.name(), false) ? RouteLog.RouteEventType.RESUME_ROUTE
                        : RouteLog.RouteEventType.ROUTE_REQUEST;
                String iid = activity.getIntent().getStringExtra(TabCallbacks.ExtraKey.iid.name());
                RouteAnalytics.logRouteDetails(original, dest, resRouteResponse, eventType, iid, null,
                        navigationType);
                // name() returns the constant's stored name, so this is true for every mode but
                // Pedestrian, and traffic coloring is requested only for those modes.
                if (navigationType.name() != RouteStrategy.Pedestrian.name()) {
                    String requestType = RequestType.requestTrafficFlow.name();
                    handler.navigateTo(requestType);
                }
            } else if (statusCode == ResultCode.PedestrianRouteTooLong.value()) {
                signInFeedback.message = getString(R.string.navRoutePlanningRouteTooLongFailed);
            } else if (statusCode == ResultCode.BadRequest.value()
                    && navigationType.value() == RouteStrategy.Pedestrian.value()) {
                signInFeedback.message = getString(R.string.navRoutePlanningRouteTooLongFailed);
            } else {
                signInFeedback.category = SignInFeedback.ServiceGroup.map;
                signInFeedback.status = resRouteResponse.status;
            }
            // Runs for every status that reaches this point, failures included.
            EventLogger.logRouteRequest(serviceContext, statusCode, reqOrigin, reqDest, dest, navigationType,
                    resRouteResponse, routeRequest.includeTraffic, "RoutesCalculation");
        } catch (MapServiceException e) {
            AppUtils.logErrorEventWithCause(Level.warn, RouteRequestHandler.class, "buildRouteRequest", e);
            // A MapServiceException sets the generic network message. A JSONException below is
            // only logged and leaves the feedback empty.
            signInFeedback.message = getString(R.string.commonNetworkException);
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, RouteRequestHandler.class, "buildRouteRequest", e);
        }
    }


    /**
     * Reads the Edge field named "encodedPolyline" by reflection and returns null on any failure. The result is
     * passed to Edge.decodePolyline, so it holds an encoded polyline.
     */
    public final String readEdgeId(Edge edge) {
        try {
            Class<?> edgeClass = Edge.class;

            Field edgeIdField = edgeClass.getDeclaredField("encodedPolyline");
            edgeIdField.setAccessible(true);
            return (String) edgeIdField.get(edge);
        } catch (Exception e) {
            // When the read fails, the null result still works as a HashMap key in
            // processRouteResponse. Edges whose polyline cannot be read are therefore all counted
            // under one id.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Filters, sorts and stores the routes, then computes one label position per route. The label
     * goes at the middle of the edges unique to that route and is moved along the route when it
     * collides on screen with another label. The route list from the response is changed in place.
     */
    public final void processRouteResponse(RouteRequest request, RouteResponse routeResponse,
            SignInFeedback feedback, String item) {
        // An Ok status with no routes is reported as a network error at the bottom of this method.
        if (!routeResponse.routes.isEmpty()) {
            ArrayList<Route> routes = routeResponse.routes;
            RouteOption routeOption = request.routeOption;
            //Filter ferry routes
            if (routeOption.avoidFerries) {
                boolean found = false;
                for (int i = 0; i < routes.size(); i++) {
                    if (found)
                        break;
                    Route route = routes.get(i);

                    List<GuidanceSegment> segments = route.segments;

                    for (GuidanceSegment segment : segments) {
                        if (found)
                            break;
                        for (RouteFeature feature : segment.warnings) {
                            // if we know a ferry route should be avoided, remove it right away.
                            // no matter it's an extra route or preferred route
                            if (feature.name().equals(RouteFeature.HAS_FERRY.name())) {
                                if (routeOption.avoidFerries) {
                                    routes.remove(route);
                                    found = true;
                                    break;
                                }
                            }

                        }

                    }

                }
            }
            // Every route was removed, so report that no route was found.
            if (routes.size() == 0) {
                feedback.message = getString(R.string.commonMapServiceServiceRouteNotFound);
            } else {
                if (routes.size() > 1) {
                    // Sorted with RouteTimeComparator. From here on, the labels, the selected
                    // index and the traffic colors all follow this order.
                    Collections.sort(routes, new RouteTimeComparator(this));
                }

                // Drive routes go under both routes and routesOfDrive. Pedestrian routes go only
                // under routesOfPedestrian, so share-ETA and traffic coloring read drive routes
                // only.
                if (RequestType.valueOf(item) == RequestType.requestRoute) {
                    activity.putSerializableExtra(ExtraKey.routes.name(), routes);
                    activity.putSerializableExtra(ExtraKey.routesOfDrive.name(), routes);
                } else if (RequestType.valueOf(item) == RequestType.requestPedRoute) {
                    activity.putSerializableExtra(ExtraKey.routesOfPedestrian.name(), routes);
                }

                int routeCount = routes.size();
                // deletedEdges[i] starts as every edge of route i. edgeIdAppearTimes counts each
                // polyline across all routes, including repeats within a single route.
                List<Edge>[] deletedEdges = new ArrayList[routeCount];
                Map<String, Integer> edgeIdAppearTimes = new HashMap<>();
                // Put all routes edges into the lists and count how often each edge appears
                for (int index = 0; index < routeCount; index++) {
                    Route route = routes.get(index);
                    List<GuidanceSegment> segments = route.segments;
                    deletedEdges[index] = new ArrayList<>();
                    for (int j = 0; j < segments.size(); j++) {
                        GuidanceSegment segment = segments.get(j);
                        List<Edge> edges = segment.edges;
                        for (int k = 0; k < edges.size(); k++) {
                            Edge edge = edges.get(k);
                            String edgeId = readEdgeId(edge);
                            deletedEdges[index].add(edge);
                            Integer integer = edgeIdAppearTimes.get(edgeId) == null ? 0 : edgeIdAppearTimes
                                    .get(edgeId);
                            edgeIdAppearTimes.put(edgeId, integer + 1);
                        }
                    }
                }

                // calculate starting point and ending point location of preferred route
                {
                    // The first route is expected to have at least one edge, because get(0) throws
                    // otherwise.
                    String firstEdge = readEdgeId(deletedEdges[0].get(0));
                    if (!TextUtils.isEmpty(firstEdge)) {
                        List<com.fenvovel.foundation.vo.LatLon> points = Edge
                                .decodePolyline(firstEdge);
                        com.fenvovel.foundation.vo.LatLon first = points.get(0);

                        points = Edge.decodePolyline(readEdgeId(
                                deletedEdges[0].get(deletedEdges[0].size() - 1)));


                        com.fenvovel.foundation.vo.LatLon latLon = points.get(points.size() - 1);

                        double distance = Math.sqrt(Math.pow((latLon.lon - first.lon), 2) + Math.pow((latLon.lat - first.lat), 2));
                    }

                }

                // Drop the edges that are shared by more than one route
                for (int index = 0; index < routeCount; index++) {
                    List<Edge> edges = deletedEdges[index];
                    for (int j = edges.size() - 1; j >= 0; j--) {
                        Edge edge = edges.get(j);
                        String edgeId = readEdgeId(edge);
                        Integer appearTimes = edgeIdAppearTimes.get(edgeId);
                        if (appearTimes != null && appearTimes > 1) {
                            edges.remove(j);
                        }
                    }
                }

                //If route is completely overlapping, show the original route.
                for (int index = 0; index < routeCount; index++) {
                    if(!deletedEdges[index].isEmpty()){
                        continue;
                    }
                    Route route = routes.get(index);
                    List<GuidanceSegment> segments = route.segments;
                    for (int j = 0; j < segments.size(); j++) {
                        GuidanceSegment segment = segments.get(j);
                        List<Edge> edges = segment.edges;
                        for (int k = 0; k < edges.size(); k++) {
                            Edge edge = edges.get(k);
                            deletedEdges[index].add(edge);
                        }
                    }
                }
                // Candidate label spots, one per remaining edge in order: the straight midpoint
                // between the first and last decoded points. For first (10, 20) and last (12, 24),
                // the spot is (11, 22).
                List<com.fenvovel.foundation.vo.LatLon>[] routesCenterLocation = new ArrayList[routeCount];
                for (int index = 0; index < routeCount; index++) {
                    List<Edge> edges = deletedEdges[index];
                    routesCenterLocation[index] = new ArrayList<>();
                    for (int j = 0; j < edges.size(); j++) {
                        Edge edge = edges.get(j);

                        List<com.fenvovel.foundation.vo.LatLon> points = Edge
                                .decodePolyline(readEdgeId(edge));

                        com.fenvovel.foundation.vo.LatLon first = points.get(0);
                        com.fenvovel.foundation.vo.LatLon last = points.get(points.size() - 1);

                        com.fenvovel.foundation.vo.LatLon center = new com.fenvovel.foundation.vo.LatLon();
                        center.lon = first.lon + (last.lon - first.lon) / 2;
                        center.lat = first.lat + (last.lat - first.lat) / 2;
                        routesCenterLocation[index].add(center);
                    }
                }

                RouteLabelPlacement[] routeLabelPlacement = new RouteLabelPlacement[routeCount];

                // Calculate route index label
                for (int index = 0; index < routeCount; index++) {
                    double preLength = 0;
                    List<Edge> edges = deletedEdges[index];
                    for (int j = 0; j < edges.size(); j++) {
                        preLength += edges.get(j).lengthInMeter;
                    }
                    double halfLength = preLength * 0.5;
                    preLength = 0;
                    com.fenvovel.foundation.vo.LatLon middlePoint = null;
                    for (int j = 0; j < edges.size(); j++) {
                        Edge edge = edges.get(j);
                        preLength += edge.lengthInMeter;
                        if (preLength >= halfLength) {
                            com.fenvovel.foundation.vo.LatLon first = edge.polyline.get(0);
                            com.fenvovel.foundation.vo.LatLon last = edge.polyline.get(edge.polyline.size() - 1);
                            middlePoint = new com.fenvovel.foundation.vo.LatLon();
                            middlePoint.lon = first.lon + (last.lon - first.lon) / 2;
                            middlePoint.lat = first.lat + (last.lat - first.lat) / 2;
                            break;
                        }
                    }
                    routeLabelPlacement[index] = new RouteLabelPlacement();
                    routeLabelPlacement[index].text = String.valueOf(index);
                    // middlePoint stays null only when the route has no edges left. The label then
                    // keeps RouteLabelPlacement's default coordinates.
                    if (middlePoint != null) {
                        routeLabelPlacement[index].lon = middlePoint.lon;
                        routeLabelPlacement[index].lat = middlePoint.lat;
                    }
                }

                // Collision handling runs only with two or more routes. If any route's travelTime
                // plus trafficDelay reaches 3600, every label uses the wider box.
                if (routeCount > 1) {
                    boolean arrow_length_larger_than_hour = false;
                    for (int routeIndex = 0; routeIndex < routeCount; routeIndex++) {
                        Route route = routes.get(routeIndex);
                        RouteInfo routeInfo = route.routeInfo;
                        if (routeInfo != null
                                && (routeInfo.travelTime + routeInfo.trafficDelay) >= 3600) {
                            arrow_length_larger_than_hour = true;
                            break;
                        }
                    }
                    for (int routeIndex = 0; routeIndex < routeCount; routeIndex++) {
                        List<com.fenvovel.foundation.vo.LatLon> routeCenter = routesCenterLocation[routeIndex];
                        // For a colliding label, first find the candidate spot nearest to it. Then
                        // try spots alternately before and after it: with selectIndex 4 and 10
                        // spots, the order is 3, 5, 2, 6, and so on, until one no longer overlaps.
                        if (isLabelOverlapping(routeLabelPlacement, routeIndex, arrow_length_larger_than_hour)) {
                            int markNumber = routeLabelPlacement.length;
                            int selectIndex = 0;
                            double minDistance = Double.MAX_VALUE;
                            for (int k = 0; k < routeCenter.size(); k++) {
                                com.fenvovel.foundation.vo.LatLon loc = routeCenter.get(k);
                                double distance = Math.sqrt(Math.pow(
                                        Math.abs(loc.lon - routeLabelPlacement[routeIndex].lon), 2)
                                        + Math.pow(Math.abs(loc.lat - routeLabelPlacement[routeIndex].lat), 2));
                                if (minDistance > distance) {
                                    minDistance = distance;
                                    selectIndex = k;
                                }
                            }
                            // Trial positions go into a copy. routeLabelPlacement is replaced only
                            // when a free spot is found, so a label with no free spot keeps its
                            // first position.
                            RouteLabelPlacement[] tempRouteLabelPlacement = new RouteLabelPlacement[markNumber];
                            for (int i = 0; i < markNumber; i++) {
                                tempRouteLabelPlacement[i] = new RouteLabelPlacement();
                                tempRouteLabelPlacement[i].text = routeLabelPlacement[i].text;
                                tempRouteLabelPlacement[i].lat = routeLabelPlacement[i].lat;
                                tempRouteLabelPlacement[i].lon = routeLabelPlacement[i].lon;
                            }
                            int circle = routeCenter.size();
                            int strategy = 1;
                            // Move the label outwards along the route until it no longer overlaps
                            while (strategy < circle) {
                                int negativeOffset = selectIndex - strategy;
                                int positiveOffset = selectIndex + strategy;
                                // Both directions are exhausted, so give up on this label.
                                if (negativeOffset < 0 && positiveOffset >= circle) {
                                    break;
                                }
                                if (negativeOffset >= 0) {
                                    com.fenvovel.foundation.vo.LatLon center = routeCenter.get(negativeOffset);
                                    tempRouteLabelPlacement[routeIndex].lat = center.lat;
                                    tempRouteLabelPlacement[routeIndex].lon = center.lon;
                                    if (!isLabelOverlapping(tempRouteLabelPlacement, routeIndex,
                                            arrow_length_larger_than_hour)) {
                                        routeLabelPlacement = tempRouteLabelPlacement;
                                        break;
                                    }
                                }
                                // Only the forward side has run out, so widen the step and keep
                                // trying backwards.
                                if (positiveOffset >= circle) {
                                    strategy = strategy + 1;
                                    continue;
                                }
                                com.fenvovel.foundation.vo.LatLon center = routeCenter.get(positiveOffset);
                                tempRouteLabelPlacement[routeIndex].lat = center.lat;
                                tempRouteLabelPlacement[routeIndex].lon = center.lon;
                                if (!isLabelOverlapping(tempRouteLabelPlacement, routeIndex,
                                        arrow_length_larger_than_hour)) {
                                    routeLabelPlacement = tempRouteLabelPlacement;
                                    break;
                                } else {
                                    strategy = strategy + 1;
                                    continue;
                                }
                            }
                        }
                    }
                }


                // Placements are stored per mode in the activity's fields, which requires activity
                // to be a RoutePlanningActivity.
                if (RequestType.valueOf(item) == RequestType.requestRoute) {
                    ((RoutePlanningActivity) activity).driveLabelPlacements = routeLabelPlacement;
                } else if (RequestType.valueOf(item) == RequestType.requestPedRoute) {
                    ((RoutePlanningActivity) activity).pedestrianLabelPlacements = routeLabelPlacement;
                }


                activity.putStringExtra(ExtraKey.routeRequestId.name(), request.context.requestContext.requestId);
            }
        } else {
            //Even Ok from the servers, but empty routes
            feedback.message = getString(R.string.commonNetworkError);
        }
    }

    /**
     * Converts every label to screen coordinates through the map view, then tests the current
     * label against each other label with a box check. They overlap when both the horizontal and
     * the vertical distance are below the box size. With density 2 and the narrow box, the box is
     * 118 by 40 px, so labels at (100, 100) and (200, 130) overlap, since 100 < 118 and 30 < 40.
     */
    public final synchronized boolean isLabelOverlapping(RouteLabelPlacement[] routeLabelPlacement, int currentIndex,
            boolean arrow_filter_larger_than_hour) {
        final int markNumber = routeLabelPlacement.length;
        float ratio = activity != null ? activity.getResources().getDisplayMetrics().density : 1;
        // Box width in density-independent units: 87 when any route takes an hour or more,
        // otherwise 59. The height is a fixed 20.
        int itemRouteLabelWidth = arrow_filter_larger_than_hour ? 87 : 59;
        float itemWidth = ratio * itemRouteLabelWidth;
        float itemHeight = ratio * 20;
        float[][] screenRouteLabelLocation = new float[markNumber][2];
        // Transfer the route index label's lon and lat to screen coordinates
        for (int i = 0; i < markNumber; i++) {
            // The map view is looked up again for each label on every call.
            GLMapSurfaceView mapView = activity.findViewById(R.id.commonMapSurfaceView);
            TouchPoint point = mapView.latLonToScreen(routeLabelPlacement[i].lat, routeLabelPlacement[i].lon);
            screenRouteLabelLocation[i][0] = point.x;
            screenRouteLabelLocation[i][1] = point.y;
        }
        float routeLabelLon_i = screenRouteLabelLocation[currentIndex][0];
        float routeLabelLat_i = screenRouteLabelLocation[currentIndex][1];
        for (int j = 0; j < markNumber; j++) {
            if (j == currentIndex) {
                continue;
            }
            float routeLabelLon_j = screenRouteLabelLocation[j][0];
            float abs_lon = Math.abs(routeLabelLon_j - routeLabelLon_i);
            boolean lon_overlap = false;
            boolean lat_overlap = false;
            if (abs_lon < itemWidth) {
                lon_overlap = true;
            }
            float routeLabelLatY_j = screenRouteLabelLocation[j][1];
            float abs_lat = Math.abs(routeLabelLatY_j - routeLabelLat_i);
            if (abs_lat < itemHeight) {
                lat_overlap = true;
            }
            if (lon_overlap && lat_overlap) {
                return true;
            }
        }
        return false;
    }
}
