/*
 * Builds analytics log objects for route, navigation, alternative-route, directions, DTS and
 * waypoint events and hands them to AnalyticsLogger. Static fields carry ids between calls.
 * logRouteDetails rebuilds routeSessionIds and routeIds for each route response and sets
 * lastRouteId. logNavStart then picks the entries at the chosen position, stores the parent route
 * id in SessionPreferences and records the nav id in sessionId, which later events attach.
 * logRouteDetails must therefore run before logNavStart and logStaticNavDirection; otherwise their
 * lookups are skipped and older ids remain.
 */
package app.analytics.events;

import android.text.TextUtils;

import app.context.ContextFactory;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.placemark.PlaceType;
import app.route.guidance.RouteStrategy;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.log.Analytics.AlterRouteLog;
import com.fenvovel.scout.log.Analytics.AlternativeRoutesLog;
import com.fenvovel.scout.log.Analytics.NavStartLog;
import com.fenvovel.scout.log.Analytics.OpenDTSLog;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.log.Analytics.RouteModeLog;
import com.fenvovel.scout.log.Analytics.StaticNavDirectionLog;
import com.fenvovel.scout.log.Analytics.WaypointLog;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs route and navigation analytics events.
 */
public class RouteAnalytics {

    /**
     * Id used for linking Navigation to the Route that spawned it.
     */
    public static String currentRouteId;

    /**
     * Id of the selected route, used to link later route operations to it.
     */
    public static String lastRouteId;

    /**
     * Set when a route is altered by swipe.
     */
    public static boolean swipeUsed = false;

    /**
     * Request ids of the routes in the last route response, in the order of the routes in the response.
     */
    public static ArrayList<String> routeSessionIds = new ArrayList<>();

    /**
     * Parent route ids of the routes in the last route response, in the order of the routes in the response.
     */
    public static ArrayList<String> routeIds;

    /**
     * Navigation id, set when navigation starts.
     */
    public static String sessionId;

    /**
     * Kind of place the route destination was chosen from.
     */
    public static PlaceType originType;

    /**
     * Trigger of the last logged route.
     */
    public static RouteLog.RouteEventType lastRouteTrigger = null;

    /**
     * Original route id for logging of deviation event
     */
    public static String originalRouteId;

    /**
     * Logs the change type name with the selected route id and nav id; a null type leaves action
     * unset. SWIPE also sets swipeUsed, which nothing in this class resets.
     */
    public static void logAlterRoute(AlterRouteLog.RouteChangeType routeChangeType) {
        AlterRouteLog alterRouteLog = new AlterRouteLog();
        if (routeChangeType != null) {
            alterRouteLog.action = routeChangeType.name();
            if (routeChangeType == AlterRouteLog.RouteChangeType.SWIPE) {
                swipeUsed = true;
            }
        }

        if (null != lastRouteId) {
            alterRouteLog.routeId = lastRouteId;
        }
        if (null != sessionId) {
            alterRouteLog.navId = sessionId;
        }
        // If toJsonPacket throws, message stays null and is still passed to
        // sendWithDefaultContext. The same pattern repeats in the other send methods.
        JSONObject message = null;
        try {
            message = alterRouteLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.sendWithDefaultContext(message, AnalyticsEvent.ALTER_ROUTE.name(), EventName.AlterRoute.name());
    }

    /**
     * action must be non-null because name() is called on it. id is logged as routePosition as
     * given, and the packet goes through logJsonPacket rather than sendWithDefaultContext.
     */
    public static void logAlternativeRoutes(UserAction action, int id) {

        AlternativeRoutesLog alternativeRoutesLog = new AlternativeRoutesLog();
        alternativeRoutesLog.action = action.name();
        alternativeRoutesLog.routePosition = id;
        if (null != lastRouteId) {
            alternativeRoutesLog.routeId = lastRouteId;
        }
        AnalyticsLogger.logJsonPacket(alternativeRoutesLog, AnalyticsEvent.ALTERNATIVE_ROUTES, EventName.AlternativeRoutes);

    }

    /**
     * routePosition is a 0-based index into the lists filled by the last logRouteDetails call. For
     * example, with three routes, 1 selects the second route's request id and parent route id.
     */
    public static void logNavStart(Entity originAddress, Entity destinationAddress, int totalDistance, int totalDuration, int routePosition) {
        NavStartLog navStartLog = new NavStartLog();
        // When the position is beyond the list, lastRouteId keeps whatever value it had before.
        if (routeSessionIds.size() > routePosition && routeSessionIds.get(routePosition) != null) {
            lastRouteId = routeSessionIds.get(routePosition);
        }
        // routeIds is null until logRouteDetails has run once, so the null check keeps the earlier
        // currentRouteId in that case.
        if (routeIds != null && routeIds.size() > routePosition && routeIds.get(routePosition) != null) {
            currentRouteId = routeIds.get(routePosition);
        }
        navStartLog.parentRouteId = currentRouteId;
        // Persisted so that a later RESUME_ROUTE in logRouteDetails can reuse this parent route id
        // instead of minting a new one.
        SessionPreferences.getInstance().setValue(SessionPreferences.SessionKey.ParentRouteID, currentRouteId);

        if (null != destinationAddress && null != destinationAddress.rooftopGeocode) {
            navStartLog.destLat = destinationAddress.rooftopGeocode.lat;
            navStartLog.destLon = destinationAddress.rooftopGeocode.lon;
        }
        // Divides by 1609.3; for example, 3218.6 gives 2.0.
        navStartLog.distance = totalDistance / 1609.3;
        // Divides by 60; for example, 90 gives 1.5.
        navStartLog.duration = totalDuration / 60.0;
        if (null != lastRouteId) {
            navStartLog.routeId = lastRouteId;
        }
        if (null != originAddress && null != originAddress.rooftopGeocode) {
            navStartLog.originLat = originAddress.rooftopGeocode.lat;
            navStartLog.originLon = originAddress.rooftopGeocode.lon;
        }

        JSONObject message = null;
        try {
            message = navStartLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.sendWithDefaultContext(message, AnalyticsEvent.NAV_START.name(), EventName.NavStart.name());
        // Read after the event is sent. Later alter-route, DTS and waypoint events attach it as
        // navId.
        sessionId = ContextFactory.instance.requestId;
    }

    /**
     * categoryId is trimmed only for the lookup in SearchAnalytics.categoryCodeToType; the logged
     * categoryId keeps the caller's text. Codes missing from the map leave category null.
     */
    public static void logOpenDts(UserAction action, String categoryId) {
        OpenDTSLog openDTSLog = new OpenDTSLog();
        if (action != null) {
            openDTSLog.action = action.name();
        }
        openDTSLog.categoryId = categoryId;
        if (categoryId != null) {
            openDTSLog.category = SearchAnalytics.categoryCodeToType.get(categoryId.trim());
        }
        if (null != sessionId) {
            openDTSLog.navId = sessionId;
        }
        JSONObject message = null;
        try {
            message = openDTSLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.sendWithDefaultContext(message, AnalyticsEvent.OPEN_DTS.name(), EventName.OpenDTS.name());
    }

    public static void logRouteRequest(Entity originAddress, Entity destinationAddress, RouteResponse routeResponse, RouteLog.RouteEventType eventType
            , String iid) {
        // Delegates with null causedBy and null strategy, so the trigger and ids are handled
        // exactly as in logRouteDetails.
        logRouteDetails(originAddress, destinationAddress, routeResponse, eventType, iid, null, null);

    }

    /***
     * Logs one route event per route in the response. causedBy is logged only for DEVIATION.
     */
    public static void logRouteDetails(Entity originAddress, Entity destinationAddress, RouteResponse routeResponse, RouteLog.RouteEventType eventType
            , String iid, String causedBy, RouteStrategy strategy) {
        // One RouteLog instance is filled first with fields shared by every route, then refilled
        // inside the loop and logged once per route.
        RouteLog routeLog = new RouteLog();

        // ADDRESS stays when originType is null or is a PlaceType not handled by the switch.
        RouteLog.PlaceCategory placeCategory = RouteLog.PlaceCategory.ADDRESS;
        //set placeType
        if (originType != null) {
            switch (originType) {
                case poi:
                    placeCategory = RouteLog.PlaceCategory.POI;
                    break;
                case home:
                    placeCategory = RouteLog.PlaceCategory.HOME;
                    break;
                case work:
                    placeCategory = RouteLog.PlaceCategory.WORK;
                    break;
                case recent:
                    placeCategory = RouteLog.PlaceCategory.RECENT;
                    break;
                case favorite:
                    placeCategory = RouteLog.PlaceCategory.FAVORITE;
                    break;
                case commuteAlert:
                    placeCategory = RouteLog.PlaceCategory.COMMUTE_REPORT;
                    break;
                case meetup:
                    placeCategory = RouteLog.PlaceCategory.MEETUP;
                    break;
            }
        }
        // lastRouteTrigger records every non-null trigger. WAYPOINT overrides the category chosen
        // from originType with POI.
        if (null != eventType) {
            routeLog.trigger = eventType.name();
            lastRouteTrigger = eventType;
            if (eventType == RouteLog.RouteEventType.WAYPOINT) {
                placeCategory = RouteLog.PlaceCategory.POI;
            }
            if (eventType == RouteLog.RouteEventType.DEVIATION) {
                routeLog.causedBy = causedBy;
            }
        }

        //get traffic vendor
        TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
        // Both vendor fields get the offer's trafficSource; without a subscription or offer they
        // stay unset.
        if (subscription != null) {
            TnOffer offer = subscription.offer;
            if (offer != null) {
                routeLog.trafficIncidentVendor = routeLog.trafficFlowVendor = offer.trafficSource;
            }
        }

        //get origin lat and lon
        if (null != originAddress && null != originAddress.rooftopGeocode) {
            routeLog.originLat = originAddress.rooftopGeocode.lat;
            routeLog.originLon = originAddress.rooftopGeocode.lon;
        }

        //get destination lat and lon
        if (null != destinationAddress && null != destinationAddress.rooftopGeocode) {
            routeLog.destLat = destinationAddress.rooftopGeocode.lat;
            routeLog.destLon = destinationAddress.rooftopGeocode.lon;
            // entityId is set only when the destination also has a rooftop geocode.
            routeLog.entityId = destinationAddress.entityId;
        }
        routeLog.shareEta = RouteLog.ToggleState.OFF.name();
        // add search id
        routeLog.parentSearchId = SearchAnalytics.lastSearchId;
        // The SearchID preference is written by SearchAnalytics.logSearch. For example, with
        // lastSearchId "" and stored SearchID "s1", both searchId and parentSearchId become "s1".
        if (!TextUtils.isEmpty(SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID))) {
            routeLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
            if (TextUtils.isEmpty(routeLog.parentSearchId) && !TextUtils.isEmpty(routeLog.searchId)) {
                routeLog.parentSearchId = routeLog.searchId;
            }
        }
        routeLog.edgeId = null;
        routeLog.iid = iid;
        routeLog.destType = placeCategory.name();
        // mode is left unset when the strategy yields no name.
        String name = AnalyticsLogger.toTravelModeName(strategy);
        if (!TextUtils.isEmpty(name)) {
            routeLog.mode = name;
        }
        // Request ids are rebuilt for every response, like routeIds, so both lists stay
        // indexed by the position of the routes in this response.
        if (!routeSessionIds.isEmpty()) {
            // Both id lists are emptied before the loop, so entry i always belongs to route i of
            // this response.
            routeSessionIds.clear(); //empty old route ids
        }
        //take care of route ids
        if (routeIds == null) {
            routeIds = new ArrayList<>();
        } else {
            routeIds.clear();
        }
        // Each route gets a fresh request id. The local sessionId shadows the static nav id, which
        // this method leaves untouched.
        for (int i = 0; i < routeResponse.routes.size(); i++) {
            String sessionId = ContextFactory.instance.newRequestId();
            // RESUME_ROUTE reuses the ParentRouteID stored by logNavStart when it is non-empty,
            // and otherwise uses the new id. The first route's id becomes originalRouteId, which
            // DEVIATION events later log as routeId.
            if (eventType == RouteLog.RouteEventType.RESUME_ROUTE) {
                String parentRouteId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.ParentRouteID);
                if (null != parentRouteId && parentRouteId.length() > 0) {
                    //just use the parentRouteId we stored
                    currentRouteId = parentRouteId;
                } else {
                    currentRouteId = sessionId;
                }
                if (i == 0) {
                    originalRouteId = sessionId;
                }
            } else {
                // These triggers keep the parent route id from before the call. Every other
                // trigger, including a null eventType, makes each route its own parent.
                if (eventType == RouteLog.RouteEventType.WAYPOINT ||
                        eventType == RouteLog.RouteEventType.DEVIATION ||
                        eventType == RouteLog.RouteEventType.DETOUR ||
                        eventType == RouteLog.RouteEventType.WAYPOINT_DELETED ||
                        eventType == RouteLog.RouteEventType.RESUME_FROM_WP
                        ) {
                    // keep the current parent route id
                } else {
                    currentRouteId = sessionId;
                }
            }
            //store parentRouteId
            routeLog.parentRouteId = currentRouteId;
            // Parallel to routeSessionIds, which gets this route's id at the end of the same pass.
            routeIds.add(currentRouteId);

            Route route = routeResponse.routes.get(i);
            RouteInfo routeInfo = route.routeInfo;
            // Same conversions as logNavStart: for example, 1609.3 gives 1.0 and a travelTime of
            // 120 gives 2.0.
            routeLog.distance = routeInfo.distance / 1609.3;
            routeLog.eta = routeInfo.travelTime / 60.0;
            int numberOfIncidents = 0;
            // Incidents are summed over every edge of every segment; for example, edges with 2 and
            // 3 incidents give 5.
            for (GuidanceSegment segment : route.segments) {

                for (Edge edge : segment.edges) {
                    //get combined incidents for total number of incidents
                    if (edge.incidents.size() > 0) {
                        numberOfIncidents += edge.incidents.size();
                    }
                }
            }
            routeLog.numberOfIncidents = numberOfIncidents;

            // The logged position is 1-based, while logNavStart and logStaticNavDirection take the
            // 0-based list index.
            routeLog.routePosition = i + 1;//should start from 1 and not 0
            if (null != sessionId) {
                routeLog.label = sessionId;
            }
            // This is lastRouteId from before this call reassigns it at the end, so it names the
            // previously selected route and may be null on the first call.
            routeLog.routeId = lastRouteId;//use the last route id
            //for DEVIATION use the original route id
            if (eventType == RouteLog.RouteEventType.DEVIATION) {
                routeLog.routeId = originalRouteId;
            }
            AnalyticsLogger.logEvent(routeLog);
            routeSessionIds.add(sessionId);//add the sessionId for later reference
        }
        // lastRouteId becomes the first route's new id. An empty response clears both lists but
        // leaves lastRouteId unchanged.
        if (routeSessionIds != null && routeSessionIds.size() > 0) {
            lastRouteId = routeSessionIds.get(0);
        }
    }

    /**
     * Both arguments must be non-null, since name() is called on each.
     */
    public static void logRouteMode(UserAction action, TravelMode routeAnalyticsMode) {
        RouteModeLog routeModeLog = new RouteModeLog();
        routeModeLog.action = action.name();
        routeModeLog.mode = routeAnalyticsMode.name();
        AnalyticsLogger.logJsonPacket(routeModeLog, AnalyticsEvent.ROUTE_MODE, EventName.RouteMode);
    }

    /**
     * index is 0-based into routeSessionIds; an index outside the list, including a negative one,
     * leaves routeId unset.
     */
    public static void logStaticNavDirection(UserAction action, int index) {
        StaticNavDirectionLog staticNavDirectionLog = new StaticNavDirectionLog();
        if (null != action) {
            staticNavDirectionLog.action = action.name();
        }
        if (null != routeSessionIds && routeSessionIds.size() > index && index >= 0) {
            staticNavDirectionLog.routeId = routeSessionIds.get(index);
        }
        JSONObject message = null;
        try {
            message = staticNavDirectionLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.sendWithDefaultContext(message, AnalyticsEvent.STATIC_NAV_DIRECTION.name(), EventName.StaticNavDirection.name());
    }

    /**
     * entityId is always logged as null. Unlike logRouteDetails, searchId is copied whenever the
     * preference is non-null, even if it is empty.
     */
    public static void logWaypoint(WaypointLog.WaypointAction waypointAction, String categoryId, PoiCategory poiCategory) {

        WaypointLog waypointLog = new WaypointLog();
        if (null != waypointAction) {
            waypointLog.action = waypointAction.name();
        }
        if (null != categoryId) {
            waypointLog.categoryId = categoryId;
        }
        if (null != poiCategory) {
            waypointLog.category = poiCategory.name();
        }
        waypointLog.entityId = null;
        if (null != sessionId) {
            waypointLog.navId = sessionId;
        }
        if (null != SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID)) {
            waypointLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        }

        JSONObject message = null;
        try {
            message = waypointLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.sendWithDefaultContext(message, AnalyticsEvent.WAYPOINT.name(), EventName.Waypoint.name());
    }


}
