/*
 * Turns a push data message into a commute alert: when its JSON "type" names a direction whose
 * alert is enabled and both a home and a work place are saved, it requests one route between them,
 * counts the traffic incidents on it, picks a street name and posts a notification that opens
 * CommuteAlertEventLinkActivity. onMessageReceived drives the whole path under the service's lock
 * and stores the alert type, destination id and commute type in instance fields that the later
 * steps and logs read. countTrafficIncidents makes a second map-service call for the route's
 * distinct traffic ids, and findSegmentIndex chooses the guidance segment that supplies the street
 * name. A failed parse or route request ends the work without a notification.
 */
package com.fenvovel.scout.module.commute;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.cf;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.location.LocationProvider;
import com.fenvovel.core.logging.Logger;
import com.fenvovel.foundation.log.LogLevel;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.MapService;
import com.fenvovel.map.MapServiceException;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Location;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.RouteStatusCode;
import com.fenvovel.map.vo.TrafficIdsRequest;
import com.fenvovel.map.vo.TravelMode;
import com.fenvovel.scout.context.ServiceContextFactory;
import com.fenvovel.scout.data.store.CommuteAlertSettings;
import com.fenvovel.scout.data.store.HomeWorkManager;
import com.fenvovel.scout.data.store.RecentPlaceManager;
import com.fenvovel.scout.data.store.RouteSettingsManager;
import com.fenvovel.scout.log.Analytics.RouteEvent;
import com.fenvovel.scout.log.CommuteAlertLog;
import com.fenvovel.scout.log.CommuteType;
import com.fenvovel.scout.log.RouteCalculationLog;
import com.fenvovel.scout.log.RouteRequestLog;
import com.fenvovel.scout.module.ErrorType;
import com.fenvovel.scout.module.ModuleError;
import com.fenvovel.scout.module.applinks.commute.CommuteAlertEventLinkActivity;
import com.fenvovel.scout.module.nav.DestinationType;
import com.fenvovel.scout.module.nav.navguidance.GuidanceTextHelper;
import com.fenvovel.scout.service.ServiceManager;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.util.AddressFormatter;
import com.fenvovel.user.vo.PlaceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages arrive through FirebaseMessagingService; all of the work happens in onMessageReceived,
 * which the messaging library calls once for each incoming message.
 */
public class CommuteIntentService extends FirebaseMessagingService {
    /**
     * Id of the destination entity of the current alert; it is set from the route's end place and
     * sent both in the notification intent and to CommuteAlertLog.
     */
    private String entityId = "";
    /**
     * Raw "type" string from the last parsed message; later steps compare it by exact match
     * against "HomeToWork", so it has to stay set for the whole handling of one message.
     */
    public String alertType;
    /**
     * Name of the CommuteType constant for the chosen direction; it is used only when logging the
     * alert.
     */
    private String commuteType = "";

    /**
     * The steps run in a fixed order: parse the type, gate on the saved places and settings, build
     * and send the route request, derive the street name and timings, post the notification, then
     * log. Each failure check either returns or falls through to the logging at the end.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.a.getString("from");
        // If the message has no cached map yet, one is filled here from its raw entries. It keeps
        // only String values and skips keys with the prefix "google." or "gcm." and the keys from,
        // message_type and collapse_key; later reads reuse the same map.
        if (remoteMessage.b == null) {
            remoteMessage.b = new ArrayMap<>();
            for (String key : remoteMessage.a.keySet()) {
                Object value = remoteMessage.a.get(key);
                if (value instanceof String) {
                    String str = (String) value;
                    if (!(key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type") || key.equals("collapse_key"))) {
                        remoteMessage.b.put(key, str);
                    }
                }
            }
        }
        Map<String, String> msg = remoteMessage.b;
        // Only messages with a "data" entry are handled. Its value must be a JSON object string
        // with a "type" field, otherwise the JSON calls throw and the outer catch drops the
        // message.
        if (msg != null && msg.containsKey("data") && msg.size() > 0) {
            String jsonStr = msg.get("data").toString();
            // The lock keeps the shared instance fields alertType, entityId and commuteType
            // consistent for the length of one message if calls ever overlap on the same service
            // instance.
            synchronized (this) {
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        this.alertType = jsonObject.getString("type");
                        final Entity entityHome = HomeWorkManager.getInstance().getHome();
                        final Entity entityWork = HomeWorkManager.getInstance().getWork();
                        // Alerts need both saved places; if either is missing, the message is
                        // dropped silently.
                        if (entityHome != null && entityWork != null) {
                            // Each direction is checked case-insensitively against its own
                            // setting, and a disabled direction returns before any route work. A
                            // type that matches neither name passes this gate and is then handled
                            // as work-to-home.
                            if ("HomeToWork".equalsIgnoreCase(this.alertType)) {
                                CommuteAlertSettings.getInstance();
                                if (!CommuteAlertSettings.isHomeToWorkEnabled()) {
                                    return;
                                }
                            }
                            if ("WorkToHome".equalsIgnoreCase(this.alertType)) {
                                CommuteAlertSettings.getInstance();
                                if (!CommuteAlertSettings.isWorkToHomeEnabled()) {
                                    return;
                                }
                            }
                            Logger.log(LogLevel.warn, this.getClass(), "Start get route....");
                            // Collects a failure message or error for the status branches below.
                            final ModuleError alertEventBase = new ModuleError();
                            String type = this.alertType;
                            Logger.log(LogLevel.warn, this.getClass(), "Alert Type -------------- " + type);
                            Entity start, end;
                            // The direction test is case-sensitive: only the exact string
                            // "HomeToWork" makes home the start, and every other value routes from
                            // work to home.
                            if ("HomeToWork".equals(type)) {
                                start = HomeWorkManager.getInstance().getHome();
                                end = HomeWorkManager.getInstance().getWork();
                                this.commuteType = CommuteType.HOME_TO_WORK.name();
                            } else {
                                start = HomeWorkManager.getInstance().getWork();
                                end = HomeWorkManager.getInstance().getHome();
                                this.commuteType = CommuteType.WORK_TO_HOME.name();
                            }

                            // Without a destination there is nothing to route to, so no request,
                            // notification or log is made.
                            if (end != null) {
                                this.entityId = end.id;
                                final RouteRequest request = new RouteRequest();
                                // The destination is recorded as a recent stop before the route
                                // request, so this happens even if routing later fails.
                                RecentPlaceManager.getInstance().addPlace(end, null, PlaceType.RECENT_STOP);
                                final Location sourceLocation = new Location();
                                // The origin comes from the saved start place. Only if that is
                                // null does it fall back to the device's last known position; with
                                // neither, the origin is left without coordinates.
                                if (start != null) {
                                    sourceLocation.latLon = start.latLon;
                                    sourceLocation.address = start.address;
                                } else if (LocationProvider.getInstance().getLastKnownLocation() != null) {
                                    LatLon location = new LatLon();
                                    location.latitude = LocationProvider.getInstance().getLastKnownLocation().getLatitude();
                                    location.longitude = LocationProvider.getInstance().getLastKnownLocation().getLongitude();
                                    sourceLocation.latLon = location;
                                }
                                request.origin = sourceLocation;
                                request.originHeading = 0;

                                final Location destLocation = new Location();
                                assert end != null;
                                destLocation.latLon = end.latLon;
                                destLocation.address = end.address;
                                request.destination = destLocation;

                                // One route is requested with guidance, traffic, edges and route
                                // info. Later steps need each of these: guidance segments for the
                                // street name, edge traffic ids for the incident count, and route
                                // info for distance, delay and travel time.
                                request.includeGuidance = true;
                                request.routeCount = 1;
                                request.includeTraffic = true;
                                request.includeEdges = true;
                                request.includeRouteInfo = true;
                                // The user's route option is read first but is used only for modes
                                // other than pedestrian.
                                RouteOption routeOption = RouteSettingsManager.getInstance().getRouteOption();
                                TravelMode travelModel = RouteSettingsManager.toTravelMode(RouteSettingsManager.getInstance().getTravelModeSetting());
                                request.travelMode = travelModel;
                                // For walking routes, the saved avoid options are replaced by an
                                // option with all four avoid flags off, so driving preferences
                                // such as avoiding tolls never constrain a pedestrian route.
                                if (travelModel.value() == TravelMode.Pedestrian.value()) {
                                    RouteOption tempOption = new RouteOption();
                                    tempOption.avoidFerries = false;
                                    tempOption.avoidTolls = false;
                                    tempOption.avoidHighways = false;
                                    tempOption.avoidCarpoolLanes = false;
                                    request.routeOption = tempOption;
                                } else {
                                    request.routeOption = routeOption;
                                }
                                // The same service context goes into the request and, later, into
                                // RouteCalculationLog, so the calculation log matches this
                                // request.
                                ServiceContext serviceContext = ServiceContextFactory.getInstance().create("RouteCalculation");
                                request.serviceContext = serviceContext;
                                try {
                                    ServiceManager.getInstance();
                                    MapService mapService = ServiceManager.getMapService();
                                    // A MapServiceException thrown here skips all route handling
                                    // and the calculation log and lands in the catch below.
                                    final RouteResponse response = mapService.requestRoute(request);
                                    final RouteResponse responseTemp = response;
                                    int statusCode = responseTemp.status.status;
                                    // Only an Ok status leads to a notification; the other
                                    // statuses record a reason and go straight to the calculation
                                    // log.
                                    if (statusCode == RouteStatusCode.Ok.value()) {
                                        RouteInfo routeInfo;
                                        ArrayList<Route> routeList;
                                        Route route;
                                        // An Ok status with an empty route list counts as a
                                        // network error. The request log below is still written.
                                        if (!responseTemp.routes.isEmpty()) {
                                            routeList = responseTemp.routes;
                                            route = routeList.get(0);
                                            routeInfo = route.routeInfo;
                                            Logger.log(LogLevel.warn, this.getClass(), "Generate route successfully !!!!");

                                            // The route info JSON is built only for the log line;
                                            // if serialization fails, the log shows an empty
                                            // string and processing continues.
                                            String jsonTemp = "";
                                            try {
                                                jsonTemp = routeInfo.toJsonPacket().toString();
                                            } catch (JSONException e3) {
                                                e3.printStackTrace();
                                            }
                                            Logger.log(LogLevel.warn, this.getClass(), "RouteInfo Json == " + jsonTemp);

                                            // only alert for routes shorter than 482700 (about 300 miles in meters)
                                            if (routeInfo.distance < 482700) {
                                                // The entity is the destination again, fetched once
                                                // more by exact type match. Its name or address is
                                                // the fallback street label when no guidance segment
                                                // can be chosen.
                                                Entity entity;
                                                if ("HomeToWork".equals(this.alertType)) {
                                                    entity = HomeWorkManager.getInstance().getWork();
                                                } else {
                                                    entity = HomeWorkManager.getInstance().getHome();
                                                }

                                                String streetAddr = null;
                                                // The first leg of the first route has to exist
                                                // before its guidance segments are read; if any
                                                // check fails, the street name falls to the
                                                // unknown-road text below.
                                                if (routeList != null
                                                        && entity != null
                                                        && routeList.get(0) != null
                                                        && routeList.get(0).legs != null
                                                        && routeList.get(0).legs.get(0) != null) {
                                                    ArrayList<GuidanceSegment> segmentsByShapePoint = (routeList.get(0)).legs.get(0).getGuidanceSegments();
                                                    // The chosen segment gives the street name; -1 means
                                                    // the segment list was empty.
                                                    int index = findSegmentIndex(segmentsByShapePoint);
                                                    if (index != -1) {
                                                        GuidanceSegment currentSegment = segmentsByShapePoint.get(index);
                                                        GuidanceSegment previousSegment = null;
                                                        // The first segment has no predecessor, so the
                                                        // helper receives null for the previous segment.
                                                        if (index != 0) {
                                                            previousSegment = segmentsByShapePoint.get(index - 1);
                                                        }
                                                        streetAddr = GuidanceTextHelper.getStreetName(previousSegment, currentSegment);
                                                        if (streetAddr == null || streetAddr.trim().isEmpty()) {
                                                            streetAddr = getString(R.string.commonUnknownRoad);
                                                        }
                                                    } else {
                                                        // The fallback prefers the entity's name and uses
                                                        // the formatted address only when the name is null
                                                        // or empty.
                                                        if (entity.name != null && !entity.name.isEmpty()) {
                                                            streetAddr = entity.name;
                                                        } else if (entity.address != null) {
                                                            streetAddr = AddressFormatter.format(entity.address);
                                                        }
                                                        // keep only the part before the first comma
                                                        if (!TextUtils.isEmpty(streetAddr)) {
                                                            // For example, "Office, Floor 3" becomes "Office"; a
                                                            // value with no comma is kept whole.
                                                            int commaIndex = streetAddr.indexOf(",");
                                                            if (commaIndex != -1) {
                                                                streetAddr = streetAddr.substring(0, commaIndex);
                                                            }
                                                        }
                                                    }
                                                }
                                                // Whichever branch ran, an empty or null result ends
                                                // up as the localized unknown-road text, so the
                                                // message always names a road.
                                                if (TextUtils.isEmpty(streetAddr)) {
                                                    streetAddr = getString(R.string.commonUnknownRoad);
                                                }

                                                // These values are stored in the intent and summed
                                                // below; the code treats the sum as seconds.
                                                final int delay = routeInfo.delay;
                                                final int travelTime = routeInfo.travelTime;
                                                // This makes a second network call inside the lock;
                                                // on a traffic service error it reports 0 incidents
                                                // instead of failing the alert.
                                                final int incidentsNum = countTrafficIncidents(route);

                                                // The intent carries every value the notification
                                                // shows, so the opened activity receives the same
                                                // figures. SINGLE_TOP together with CLEAR_TOP reuses
                                                // an existing instance at the top of the stack
                                                // instead of stacking a new one.
                                                Intent intent = new Intent(this, CommuteAlertEventLinkActivity.class);
                                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                intent.setAction(Intent.ACTION_MAIN);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("delay", delay);
                                                intent.putExtra("travelTime", travelTime);
                                                intent.putExtra("type", this.alertType);
                                                intent.putExtra("incidentsNum", incidentsNum);
                                                intent.putExtra("entityId", this.entityId);
                                                intent.putExtra("longestStreet", streetAddr);

                                                long when = System.currentTimeMillis();
                                                // The word for the destination follows the same
                                                // exact "HomeToWork" match used for the direction.
                                                String commuteWord = this.alertType.equals("HomeToWork") ? getString(R.string.commute0WorkString)
                                                        : getString(R.string.commute0HomeString);
                                                // The values are read back from the intent extras,
                                                // so the message text and the activity always agree.
                                                int notiTimeInSecond = intent.getIntExtra("travelTime", 0) + intent.getIntExtra("delay", 0);
                                                int numOfEvent = intent.getIntExtra("incidentsNum", 0);
                                                String longestStreetName = intent.getStringExtra("longestStreet");
                                                // The total is converted by multiplying by 1000 and
                                                // dividing by 60000, which truncates. For example,
                                                // travelTime 3000 plus delay 900 gives 3900 seconds,
                                                // which is 65 minutes, giving hrs 1 and mins 5 and
                                                // the text "1hr 5min". 1500 seconds gives 25 minutes
                                                // and "25min".
                                                int minitues = (int) (notiTimeInSecond * 1000 / 60000L);

                                                int hrs = minitues / 60;
                                                int mins = minitues % 60;
                                                StringBuilder strTime = new StringBuilder();
                                                // Hours are shown only when there is at least one
                                                // full hour; the minute part always appears, even as
                                                // "0min".
                                                if (hrs > 0) {
                                                    strTime.append(hrs).append("hr ").append(mins).append("min");
                                                } else {
                                                    strTime.append(mins).append("min");
                                                }
                                                // The format arguments are the destination word, the
                                                // duration text, the street name and the incident
                                                // count, in that order.
                                                String message = getString(R.string.commute0NotificationMessage, commuteWord, strTime.toString(), longestStreetName, numOfEvent);
                                                String title = getString(R.string.commonAppName);

                                                // The alert is logged with the same total seconds
                                                // and incident count that the user sees.
                                                CommuteAlertLog.log(this.commuteType, this.entityId,
                                                        notiTimeInSecond, numOfEvent);

                                                // From Android O on, notifications need a channel.
                                                // Creating a channel with an existing id does not
                                                // create a duplicate, so this call can run on every
                                                // alert.
                                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    String CHANNEL_ID = "my_channel_02";// The id of the channel.
                                                    CharSequence name = "commuteNotification";// The user-visible name of the channel.
                                                    int importance = NotificationManager.IMPORTANCE_HIGH;
                                                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                                                    mChannel.setDescription("channe2");
                                                    mChannel.enableVibration(false);
                                                    mNotificationManager.createNotificationChannel(mChannel);
                                                }
                                                // With request code 0 and FLAG_UPDATE_CURRENT, an
                                                // existing pending intent is reused and its extras
                                                // are replaced by this alert's values.
                                                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                                                        .a(title)
                                                        .a(new cf().a(message))
                                                        .a(R.drawable.app_notification)
                                                        .a(when)
                                                        .b(message)
                                                        .c(message);
                                                mBuilder.d = contentIntent;
                                                mBuilder.b(8);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    mBuilder.H = "my_channel_02";
                                                }
                                                // The flags are OR-ed in after building, so the bits
                                                // the builder already set are kept; auto-cancel
                                                // dismisses the notification when it is tapped.
                                                Notification pushNotification = mBuilder.a();
                                                pushNotification.flags = pushNotification.flags | Notification.FLAG_AUTO_CANCEL;
                                                pushNotification.defaults = pushNotification.defaults | Notification.DEFAULT_VIBRATE;

                                                // A fixed notification id means each new commute
                                                // alert replaces the previous one instead of adding
                                                // another.
                                                mNotificationManager.notify(21233, pushNotification);
                                            }
                                        } else {
                                            // An Ok status without routes is recorded as a network
                                            // error.
                                            alertEventBase.message = getString(R.string.commonNetworkError);
                                        }
                                        // The destination type is a shared static field, assigned
                                        // right before the request log call that follows.
                                        if (type.equals("HomeToWork")) {
                                            RouteRequestLog.destinationType = DestinationType.work;
                                        } else {
                                            RouteRequestLog.destinationType = DestinationType.home;
                                        }
                                        RouteRequestLog.log(start, end, response, RouteEvent.ROUTE_REQUEST);
                                    } else if (statusCode == RouteStatusCode.PedestrianRouteTooLong.value()) {
                                        alertEventBase.message = getString(R.string.navRoutePlanningRouteTooLongFailed);
                                    } else {
                                        alertEventBase.setError(ErrorType.SERVICE_ERROR, response.status);
                                    }
                                    // This runs for every status reached without an exception, so
                                    // both successful and failed calculations are logged.
                                    RouteCalculationLog.log(
                                            serviceContext,
                                            statusCode,
                                            sourceLocation,
                                            destLocation,
                                            end,
                                            travelModel,
                                            response,
                                            request.requestId,
                                            "RoutesCalculation");
                                } catch (MapServiceException e) {
                                    // A map-service failure is logged and stored as a
                                    // network-exception message, and no notification is posted.
                                    Logger.log(LogLevel.warn, getClass(), "buildRouteRequest", e);
                                    alertEventBase.message = getString(R.string.commonNetworkException);
                                } catch (JSONException e) {
                                    Logger.log(LogLevel.warn, getClass(), "buildRouteRequest", e);
                                }
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Counts the incidents on the route's first leg. It collects the distinct non-empty traffic
     * ids of every edge in every guidance segment, in first-seen order, sends them in one
     * TrafficIdsRequest with its own "TrafficCheck" service context, and returns the size of the
     * returned incident list, or 0 if the request throws.
     */
    private static int countTrafficIncidents(Route route) {
        int incidentsNum = 0;
        ArrayList<String> edgeIdList = new ArrayList<>();
        ArrayList<GuidanceSegment> segs = route.legs.get(0).getGuidanceSegments();
        for (int i = 0; i < segs.size(); i++) {
            GuidanceSegment seg = segs.get(i);
            for (int j = 0; j < seg.edges.size(); j++) {
                Edge edge = seg.edges.get(j);
                // A null, empty or repeated id is skipped. For example, edges with ids "a", "b",
                // "a" and "" produce the list ["a", "b"].
                if (edge.trafficId != null && edge.trafficId.length() > 0 && !edgeIdList.contains(edge.trafficId)) {
                    edgeIdList.add(edge.trafficId);
                }
            }
        }
        ServiceManager.getInstance();
        MapService mapService = ServiceManager.getMapService();
        ServiceContext serviceContext = ServiceContextFactory.getInstance().create("TrafficCheck");
        TrafficIdsRequest trafficIdsRequest = new TrafficIdsRequest();
        trafficIdsRequest.trafficIds = edgeIdList;
        trafficIdsRequest.serviceContext = serviceContext;
        try {
            // The count is the number of incidents returned, not the number of ids sent, so two
            // ids can yield any number of incidents.
            incidentsNum = mapService.requestTrafficIncidents(trafficIdsRequest).incidents.size();
        } catch (MapServiceException e) {
            e.printStackTrace();
        }
        return incidentsNum;
    }

    /**
     * Returns the index of the longest guidance segment, or -1 for an empty list. The street name
     * of that segment is shown as the route's main road.
     */
    private static int findSegmentIndex(ArrayList<GuidanceSegment> segmentsByShapePoint) {
        int index = -1;
        int i = -1;
        GuidanceSegment minGuid = null;
        Iterator<GuidanceSegment> segmentGeoIt = segmentsByShapePoint.iterator();
        while (segmentGeoIt.hasNext()) {
            GuidanceSegment guiSeg = segmentGeoIt.next();
            i++;
            // The strict less-than keeps the first of equal lengths. For example, lengths 120, 300
            // and 300 give index 1.
            if (minGuid == null || minGuid.length < guiSeg.length) {
                index = i;
                minGuid = guiSeg;
            }
        }
        return index;
    }
}
