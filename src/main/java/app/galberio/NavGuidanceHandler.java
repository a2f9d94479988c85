/*
 * Turns guidance service messages into map, screen and audio updates for the navigation activity.
 * Info events adjust zoom, the junction view, the wake lock, incident and speed trap markers,
 * segment highlighting and the camera viewport. On arrival they end navigation, and they also
 * record the trip state as extras on the activity's intent before posting a UI update. Voice
 * events pick whether to speak from the voice mode and the user's alert settings, cancel queued or
 * playing clips of lower rank, and play through the shared audio manager with this handler as the
 * callback. Traffic updates are passed to a route list updater on the UI thread. Most state is
 * shared through the activity's intent extras and the public fields here, which the runnables
 * built with this handler can reach.
 */
package app.galberio;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.audio.AudioPlaybackManager;
import app.audio.AudioPlaybackTask;
import app.audio.PlaybackCallback;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventName;
import app.config3.MapEngineConfig;
import app.datastore.DashboardStore;
import app.datastore.SessionStore;
import app.datastore.TripStore;
import app.datastore.UserSettings;
import app.dialog.request.TabCallbacks;
import app.config4.RouteFormatter;
import app.location.gps.LocationService;
import app.map.bridge.ViewportLocationTask;
import app.nav.guidance.GuidanceSession;
import app.nav.guidance.TrafficInfo;
import app.nav.guidance.TrafficSummary;
import app.route.guidance.MapLabelSet;
import app.route.guidance.RouteTurnType;
import app.route.guidance.list.TrafficTurnsAdapter;
import app.util.StringUtils;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.log.Analytics.NavEndLog;
import com.fenvovel.scout.log.Analytics.TrafficLog;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.navguidance.TrafficSegment;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceEvent;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceInfoEvent;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;
import com.fenvovel.scout.module.nav.navguidance.event.NavTrafficUpdateEvent;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.map.GLMapIncidentAnnotation;
import com.fenvovel.scout.widget.swipelist.SwipeListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as an Android Handler, so each message is handled on the thread whose looper it was built
 * with. It also listens for the end of audio playback so it can clear the incident-audio flag.
 */
public class NavGuidanceHandler extends Handler implements PlaybackCallback {
    public GalbeRioActivity activity;

    /**
     * Written only by the GPS lost and GPS recovered voice cases, so that each state change is
     * spoken once. It starts as null, so the first GPS event of either kind is always audible.
     */
    public NavGuidanceVoiceEvent.VoiceType lastVoiceEvent;
    /**
     * Holds the segment number that was last highlighted on the map; -1 means none. showRoute
     * resets it to -1 so the next info event highlights the new route's current segment again.
     */
    public int lastRenderMode = -1;

    /**
     * Static, so every handler instance shares it; updateLeftInfo compares it against 20 when
     * deciding whether to use the planned ETA.
     */
    public static int remainingCount = 0;
    /**
     * Static and shared; in updateLeftInfo the value 0 selects the remaining-distance text and 5
     * selects the ETA and duration text.
     */
    public static int trafficLevel = 0;
    /**
     * The endless scrollX animation for a street name too wide for its view; titleScrolling
     * records whether it is running.
     */
    public ObjectAnimator turnAnimator;
    public ObjectAnimator scrollAnimator;
    /**
     * Prevents a second animator from starting while one is running, and tells updateTurnTitle to
     * cancel and reset the scroll once the name fits.
     */
    public boolean titleScrolling = false;
    public boolean arrivalHandled = false;
    public boolean showTrafficIncidents = false;
    public boolean showSpeedTraps = false;
    public boolean showAudioSpeedAlert = false;
    public boolean laneAssistTomTom = false;
    /**
     * Set below 250 to the next turn and cleared by the same hysteresis as the junction view;
     * while it is true, every info event requests the wake lock again.
     */
    public boolean keepScreenOn;
    /**
     * True while the camera is framed from the event's current location. The first event without
     * that data clears it, and on that event the heading-up render mode and zoom are restored
     * once.
     */
    public boolean routeFollowing;
    /**
     * At most one marker per kind is kept: this one for traffic incidents and the next one for
     * speed traps. updateIncidentAnnotation replaces or removes them by incident id.
     */
    public GLMapIncidentAnnotation trafficIncidentAnnotation;
    public GLMapIncidentAnnotation speedTrapAnnotation;

    /**
     * The alert and lane settings are read once here and stay unchanged for this handler, so a
     * change made later in settings needs a new handler to take effect.
     */
    public NavGuidanceHandler(GalbeRioActivity activity) {
        this.activity = activity;
        showTrafficIncidents = UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showTrafficIncidents);
        showSpeedTraps = UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showSpeedTraps);
        showAudioSpeedAlert = UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert);
        // Lane assistance counts only when the setting is on and the session's map source matches
        // one specific name, ignoring case.
        laneAssistTomTom = UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showLaneAssistance) && SessionStore.instance.getMapSource().equalsIgnoreCase("TomTom");
    }

    /**
     * Returns the pixel width the view's paint would need to draw the whole text, truncated to
     * int. Padding and the view's real width are ignored; updateTurnTitle compares the result with
     * the view width.
     */
    public final int measureTextWidth(TextView textView) {
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }

    @Override
    public void handleMessage(Message msg) {
        NavGuidanceService.ResponseType type = NavGuidanceService.ResponseType.values()[msg.what];
        switch (type) {
            case updateNavGuidanceResponse:
                // Runs for every guidance update message, before the event type is checked.
                SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.PUSH_NOTIFICATION.name());
                Bundle bundle = msg.getData();
                // The bundle must carry the event under the enum name as key. A missing event
                // makes the switch below throw a NullPointerException when it reads the type.
                NavGuidanceEvent navGuidanceEvent = bundle.getParcelable(NavGuidanceService.NavGuidanceEventExtra.navGuidanceEvent.name());
                // Three event kinds are handled: info, voice and trafficUpdate. Any other kind
                // leaves this switch without doing anything.
                switch (navGuidanceEvent.type) {
                    case info:
                        NavGuidanceInfoEvent navGuidanceInfoEvent = (NavGuidanceInfoEvent) navGuidanceEvent;
                        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                        // A selected summary icon means the user is viewing the route overview, so
                        // no automatic close zoom is applied.
                        if (!activity.findViewById(R.id.galbeRio0IconMapSummary).isSelected()) {
                            if (activity.getMapDisplayMode() != GalbeRioActivity.MapMode.searchResult) {
                                // Zooms to 2.0 in 2D heading-up once remainingDistance is at or below
                                // 483. This only happens when the summary icon is not selected and
                                // the map is not showing search results.
                                if (navGuidanceInfoEvent.remainingDistance <= 483) {
                                    mapView.setZoomLevel(2.0F, true);
                                    // The presenter is given the same scale as the map view so the
                                    // two stay in step.
                                    activity.mapPresenter.onScale(2.0F);
                                    mapView.setRenderMode(GLMapSurfaceView.RenderMode.m2dHeadingUp);
                                }
                            }
                        }
                        // Junction view switching runs only in the 2D or 3D navigation modes, and
                        // only for events without a currentLocation. Events that carry one take
                        // the viewport framing path further down instead.
                        if (activity.isMapMode2DOr3D()) {
                            if (navGuidanceInfoEvent.currentLocation == null) {
                                if (navGuidanceInfoEvent.distanceToTurn < 250) {
                                    if (!junctionViewActive) {
                                        setJunctionView(true);
                                    }
                                } else if (junctionViewActive) {
                                    int remainingCount = navGuidanceInfoEvent.segmentLength - navGuidanceInfoEvent.distanceToTurn;
                                    // This local shadows the static remainingCount, so that field
                                    // is never changed here. Junction view switches on below 250
                                    // but switches off only on a roundabout exit or when segmentLength
                                    // - distanceToTurn falls outside 1..100. For example, 300 - 260 =
                                    // 40 keeps it on, while 260 - 260 = 0 turns it off.
                                    if (navGuidanceInfoEvent.turnType == RouteTurnType.ROUNDABOUT_EXIT || remainingCount <= 0 || remainingCount > 100) {
                                        setJunctionView(false);
                                    }
                                }
                            }
                        }

                        // Wake lock handling runs only when turn guidance is on and the trip has
                        // not arrived; arrival takes its own wake lock further down.
                        if (AppUtils.isTurnsOn() && !navGuidanceInfoEvent.hasArrived) {
                            if (navGuidanceInfoEvent.distanceToTurn < 250) {
                                if (!keepScreenOn) {
                                    keepScreenOn = true;
                                }
                            } else if (keepScreenOn) {
                                int remainingCount = navGuidanceInfoEvent.segmentLength - navGuidanceInfoEvent.distanceToTurn;
                                // Same hysteresis as the junction view: keepScreenOn turns on
                                // below 250 and turns off only on a roundabout exit or when
                                // segmentLength - distanceToTurn falls outside 1..100.
                                if (navGuidanceInfoEvent.turnType == RouteTurnType.ROUNDABOUT_EXIT || remainingCount <= 0 || remainingCount > 100) {
                                    keepScreenOn = false;
                                }
                            }

                            if (keepScreenOn) {
                                AppUtils.acquireWakeLock(activity);
                            }
                        }
                        final View speedLimitView = activity.findViewById(R.id.galbeRio0IconSpeedLimitView);
                        // The speed limit view is found here, but its update is handed to the UI
                        // thread. runOnUiThread runs it at once if this is already the UI thread;
                        // otherwise it is queued.
                        activity.runOnUiThread(new SpeedLimitUpdater(this, navGuidanceInfoEvent, speedLimitView));
                        // The event's start incident drives the traffic banner, placed at
                        // incidentDistance, and its end incident drives the speed trap marker.
                        showTrafficIncident(navGuidanceInfoEvent.startIncident, navGuidanceInfoEvent.incidentDistance);
                        showSpeedTrapAlert(navGuidanceInfoEvent.endIncident);

                        final GLMapSurfaceView mapView2 = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);

                        // Highlighting is redone only when the segment number changes. If the map
                        // is not in 2D or 3D mode, lastRenderMode is left as it was, so the
                        // highlight is tried again on a later event.
                        if (lastRenderMode != navGuidanceInfoEvent.segmentNumber) {
                            if (activity.isMapMode2DOr3D()) {
                                mapView2.setHighlightAnnotationId(navGuidanceInfoEvent.segmentNumber);
                                lastRenderMode = navGuidanceInfoEvent.segmentNumber;
                            }
                        }
                        // Map colors and the vehicle position are updated on every info event,
                        // whatever the map mode.
                        activity.updateMapColorByLocation(mapView2, navGuidanceInfoEvent.location);
                        mapView2.updateLocation(navGuidanceInfoEvent.location, false, false, false);

                        if (activity.isMapMode2DOr3D()) {
                            final GLMapSurfaceView navMapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);

                            // The camera is framed between two points only when the event carries
                            // both the current location and the event location.
                            if (navGuidanceInfoEvent.currentLocation != null && navGuidanceInfoEvent.location != null) {
                                // Stays null unless the map is following the vehicle; the viewport
                                // task then gets no rectangle.
                                Rect viewPort = null;
                                if (navMapView.getInteractionMode() == GLMapSurfaceView.InteractionMode.followVehicle) {
                                    Location currentLoc = navGuidanceInfoEvent.currentLocation;
                                    Location location = navGuidanceInfoEvent.location;

                                    // Degrees are scaled by 100000, so each unit is 1e-5 degree.
                                    // Longitude at most 180 becomes 18000000, which still fits an
                                    // int after the casts below.
                                    double currentLat = currentLoc.getLatitude() * 100000;
                                    double currentLon = currentLoc.getLongitude() * 100000;
                                    double destLat = location.getLatitude() * 100000;
                                    double destLon = location.getLongitude() * 100000;

                                    // Pushes the destination point as far past the event location
                                    // again as the event location lies from the current one. For
                                    // example, current lat 4000000 and location lat 4000100 give
                                    // 4000200, so the rectangle covers twice the offset ahead.
                                    destLat += (destLat - currentLat);
                                    destLon += (destLon - currentLon);

                                    int left = (int) Math.min(currentLon, destLon);
                                    int right = (int) Math.max(currentLon, destLon);
                                    // The top is the larger latitude and the bottom the smaller,
                                    // so in this Rect top is greater than bottom, the opposite of
                                    // screen coordinates.
                                    int top = (int) Math.max(currentLat, destLat);
                                    int bottom = (int) Math.min(currentLat, destLat);
                                    viewPort = new Rect(left, top, right, bottom);
                                }
                                // Queued on the map's render thread with north-up mode and the
                                // rectangle, which is null outside follow mode.
                                navMapView.runOnRenderThread(new ViewportLocationTask(navMapView, navGuidanceInfoEvent.currentLocation, GLMapSurfaceView.RenderMode.m2dNorthUp, -1.0F, viewPort, false));
                                // Remembered so that the first event without both locations
                                // restores heading-up mode and zoom.
                                routeFollowing = true;
                            } else if (routeFollowing) {

                                // set render mode
                                GalbeRioActivity.MapMode mapMode = UserSettings.INSTANCE.getMapStyle()
                                        == UserSettings.MapStyle.maps_3d ? GalbeRioActivity.MapMode.galbeRio3D : GalbeRioActivity.MapMode.galbeRio2D;
                                navMapView.setRenderMode(mapMode == GalbeRioActivity.MapMode.galbeRio3D ? GLMapSurfaceView.RenderMode.m3dHeadingUp : GLMapSurfaceView.RenderMode.m2dHeadingUp);

                                // reset zoom level while the map follows the vehicle
                                if (navMapView.getInteractionMode() == GLMapSurfaceView.InteractionMode.followVehicle) {
                                    // Zoom goes back to the viewport helper's scale only when
                                    // following the vehicle, so a map the user has panned keeps
                                    // its zoom.
                                    navMapView.setZoomLevel(activity.viewportHelper.getScale(), true);
                                    activity.mapPresenter.onScale(activity.viewportHelper.getScale());
                                }

                                routeFollowing = false;
                            }
                        }

                        if (navGuidanceInfoEvent.hasArrived) {
                            // Requested on every arrived event, whether turn guidance is on or
                            // not.
                            AppUtils.acquireWakeLock(activity);
                        }
                        boolean isOffRoute = navGuidanceInfoEvent.isHighway;

                        // leaving this block early skips the intent updates but not the UI update below
                        updateExtras:
                        {
                            if (navGuidanceInfoEvent.hasArrived) {
                                // navEndTime == 0 means navigation has not been ended yet, so
                                // endNavigation runs once per activity. A detour recorded in the
                                // dashboard store selects the false argument.
                                if (activity.navEndTime == 0) {
                                    activity.navEndTime = System.currentTimeMillis();
                                    if (DashboardStore.Holder.INSTANCE.getLastTripDetour() != null) {
                                        activity.endNavigation(NavEndLog.EndReason.ARRIVAL, false);
                                    } else {
                                        activity.endNavigation(NavEndLog.EndReason.ARRIVAL, true);
                                    }
                                }
                                // navEndTime was just set on the first arrived event, so this exit
                                // can only fire on a later arrived event more than 60000 ms after
                                // it. For example, navEndTime 1000000 and now 1060001 give 60001,
                                // which exits to the dashboard and skips the extras below.
                                if (activity.navEndTime > 0 && System.currentTimeMillis() - activity.navEndTime > 60 * 1000) {
                                    activity.exitToDashboard();
                                    break updateExtras;
                                }
                            }

                            // TripStore.arrived is assigned on every info event, whatever
                            // isStopped is. Setting isStopped makes the map mode reset and
                            // the exit log happen only once.
                            if ((TripStore.instance.arrived = navGuidanceInfoEvent.hasArrived) && !activity.isStopped) {
                                activity.mapPresenter.switchMapMode(activity.getDefaultMapMode());

                                activity.logNavExit("NavigationArrival");
                                activity.isStopped = true;
                            }

                            // These extras act as shared trip state on the activity's intent. Null
                            // locations leave the previous values in place; the other fields are
                            // overwritten on every event.
                            if (navGuidanceInfoEvent.location != null) {
                                activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentVehicleLocation.name(), navGuidanceInfoEvent.location);
                            }
                            if (navGuidanceInfoEvent.targetLocation != null) {
                                activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.lastDeviationLocation.name(), navGuidanceInfoEvent.targetLocation);
                            }
                            // remainingTime is converted from seconds to milliseconds in int
                            // arithmetic, which holds values up to about 2147483 seconds.
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentTimeToDestinationInMilliSeconds.name(), navGuidanceInfoEvent.remainingTime * 1000);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentSegmentIndex.name(), navGuidanceInfoEvent.segmentIndex);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentEdgeIndex.name(), navGuidanceInfoEvent.edgeIndex);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentStreetName.name(), navGuidanceInfoEvent.currentStreetName);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isOffRoute.name(), isOffRoute);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentPointIndex.name(), navGuidanceInfoEvent.pointIndex);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isArrived.name(), navGuidanceInfoEvent.hasArrived);
                            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.distanceToDestination.name(), navGuidanceInfoEvent.remainingDistance);

                            // When a share-ETA short link is stored, it is copied under the tab
                            // callback key and a share-ETA update is requested on every info
                            // event.
                            String shareEta = activity.getIntent().getStringExtra(GalbeRioActivity.ExtraKeys.shareEtaTinyUrl.name());
                            if (shareEta != null && !shareEta.isEmpty()) {
                                activity.getIntent().putExtra(TabCallbacks.ExtraKey.tinyUrl.name(), shareEta);
                                activity.navigateTo(GalbeRioActivity.EngineAction.updateShareEta.name());
                            }
                        }

                        activity.runOnUiThread(new GuidanceUpdateTask(this, navGuidanceInfoEvent));
                        break;
                    case voice:
                        // A voice mode stored in the session cache takes precedence over the saved
                        // setting. A missing entry, or one of another type, falls back to the
                        // setting.
                        NavGuidanceVoiceEvent navGuidanceVoiceEvent = (NavGuidanceVoiceEvent) navGuidanceEvent;
                        UserSettings.VoiceMode voiceMode;
                        Object o = NavSessionHelper.sessionCache.get(NavSessionHelper.SessionKey.session_audio_guidance.name());
                        if (o instanceof UserSettings.VoiceMode) {
                            voiceMode = (UserSettings.VoiceMode) o;
                        } else {
                            voiceMode = UserSettings.INSTANCE.getVoiceMode();
                        }

                        boolean audio = false;
                        switch (navGuidanceVoiceEvent.voiceType) {
                            case prepare:
                            // Turn prompts speak only in the two modes that include directions.
                            case info:
                            case action:
                            case adi:
                                if (voiceMode == UserSettings.VoiceMode.directions_only || voiceMode == UserSettings.VoiceMode.directions_traffic) {
                                    audio = true;
                                }
                                break;
                            case incident:
                                // An incident event with isPlaying false is always audible,
                                // whatever the mode. With isPlaying true, it needs a traffic mode
                                // and the incident setting, and only then does the incident banner
                                // update.
                                if (!navGuidanceVoiceEvent.isPlaying
                                        || ((voiceMode == UserSettings.VoiceMode.traffic_only || voiceMode == UserSettings.VoiceMode.directions_traffic)
                                        && showTrafficIncidents)) {
                                    audio = true;
                                }
                                if (navGuidanceVoiceEvent.isPlaying) {
                                    showTrafficIncident(navGuidanceVoiceEvent.startIncident, navGuidanceVoiceEvent.incidentDistance);
                                }
                                break;
                            // newRoute and newPath behave the same: they speak in direction modes,
                            // and they load the new route whether or not audio plays.
                            case newRoute:
                                if (voiceMode == UserSettings.VoiceMode.directions_only || voiceMode == UserSettings.VoiceMode.directions_traffic) {
                                    audio = true;
                                }
                                showRoute(navGuidanceVoiceEvent, navGuidanceVoiceEvent.routeIndex, navGuidanceVoiceEvent.segmentIndex, navGuidanceVoiceEvent.edgeIndex, navGuidanceVoiceEvent.pointIndex);
                                break;
                            case newPath:
                                if (voiceMode == UserSettings.VoiceMode.directions_only || voiceMode == UserSettings.VoiceMode.directions_traffic) {
                                    audio = true;
                                }
                                showRoute(navGuidanceVoiceEvent, navGuidanceVoiceEvent.routeIndex, navGuidanceVoiceEvent.segmentIndex, navGuidanceVoiceEvent.edgeIndex, navGuidanceVoiceEvent.pointIndex);
                                break;
                            case gpsUnAvailable:
                                // Speaks only when the GPS state differs from the last one
                                // announced. Lost, lost, recovered speaks on the first and third
                                // events; the car icon switches to grey or normal each time.
                                audio = lastVoiceEvent != navGuidanceVoiceEvent.voiceType;
                                lastVoiceEvent = NavGuidanceVoiceEvent.VoiceType.gpsUnAvailable;
                                updateCarIcon(false);
                                break;
                            case gpsRecover:
                                audio = lastVoiceEvent != navGuidanceVoiceEvent.voiceType;
                                lastVoiceEvent = NavGuidanceVoiceEvent.VoiceType.gpsRecover;
                                updateCarIcon(true);
                                break;
                            case deviationFailed:
                                // A failed reroute always shows a network error toast and is
                                // always spoken.
                                Toast.makeText(activity, R.string.commonNetworkError, Toast.LENGTH_SHORT).show();
                                audio = true;
                                break;
                            case speedWarning:
                                // Speed warnings need a direction mode and the audio speed alert
                                // setting.
                                audio = (voiceMode == UserSettings.VoiceMode.directions_only || voiceMode == UserSettings.VoiceMode.directions_traffic) && showAudioSpeedAlert;
                                break;
                            case camera:
                            case speedTrap:
                                // The marker update runs whatever the voice mode. Audio needs a
                                // traffic mode and the speed trap setting.
                                showSpeedTrapAlert(navGuidanceVoiceEvent.endIncident);
                                if ((voiceMode == UserSettings.VoiceMode.traffic_only || voiceMode == UserSettings.VoiceMode.directions_traffic)
                                        && showSpeedTraps) {
                                    audio = true;
                                }
                                break;
                            default:
                                // Voice types without their own case always play.
                                audio = true;
                                break;
                        }

                        // Leaves the event switch, so nothing below runs: no cancellation, no
                        // incident flag and no playback.
                        if (!audio) {
                            break;
                        }

                        // While muted, or when the event has no audio data, nothing is cancelled
                        // and nothing plays.
                        if (!TripStore.instance.isMuted()) {
                            if (navGuidanceVoiceEvent.audioData != null && !navGuidanceVoiceEvent.audioData.isEmpty()) {

                                NavGuidanceVoiceEvent.VoiceType[] navGuidanceVoiceEvents = NavGuidanceVoiceEvent.VoiceType.values();
                                for (int index = 0, length = navGuidanceVoiceEvents.length; index < length; index++) {
                                    NavGuidanceVoiceEvent.VoiceType otherVoiceType = navGuidanceVoiceEvents[index];

                                    int otherPriority = otherVoiceType.getPriority();

                                    // A type is cancelled when its priority value is greater than
                                    // this event's. Equal values, including this type itself, are
                                    // left alone; for example, priority 1 cancels types with 2 or
                                    // 3 but not another 1.
                                    if (navGuidanceVoiceEvent.voiceType.getPriority() < otherPriority) {
                                        // cancel lower priority audio that is playing or queued
                                        AudioPlaybackManager audioManager = AudioPlaybackManager.instance;
                                        String otherTag = otherVoiceType.name();
                                        AudioPlaybackTask currentTask = audioManager.currentTask;
                                        // Clips are matched by tag, which is the voice type's enum
                                        // name as passed to play below.
                                        if (currentTask != null && currentTask.tag.equals(otherTag)) {
                                            audioManager.currentTask.cancel();
                                        }
                                        for (Runnable runnable : audioManager.executor.getQueue()) {
                                            // Assumes every runnable in the executor queue is an
                                            // AudioPlaybackTask; any other type throws ClassCastException
                                            // here.
                                            AudioPlaybackTask queuedTask = (AudioPlaybackTask) runnable;
                                            if (otherTag.equals(queuedTask.tag)) {
                                                // Queued clips never started, so their listener gets
                                                // a cancel result here. That lets onFinished clear
                                                // the incident flag when a queued incident clip is
                                                // dropped.
                                                PlaybackCallback.PlaybackResult result = new PlaybackCallback.PlaybackResult();
                                                result.status = PlaybackCallback.PlaybackStatus.cancel;
                                                PlaybackCallback callback = queuedTask.listener;
                                                if (callback != null) {
                                                    callback.onFinished(otherTag, result);
                                                }
                                                // Taken out of the executor queue so it will not
                                                // run, then marked cancelled.
                                                audioManager.executor.remove(queuedTask);
                                                queuedTask.cancel();
                                            }
                                        }
                                    }
                                }
                                // The flag is set just before playback; onFinished removes it when
                                // the incident clip ends or is cancelled.
                                if (navGuidanceVoiceEvent.voiceType.name().equalsIgnoreCase(NavGuidanceVoiceEvent.VoiceType.incident.name())) {
                                    activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isIncidentAudioPlaying.name(), true);
                                }

                                // Plays with the voice type name as tag and this handler as the
                                // listener, so onFinished is called when the clip is done.
                                AudioPlaybackManager.instance.play(activity.getApplication(),
                                        navGuidanceVoiceEvent.voiceType.name(), navGuidanceVoiceEvent.audioData,
                                        NavGuidanceHandler.this);
                            }
                        }
                        break;
                    case trafficUpdate:
                        // The route list update runs on the UI thread with the new traffic
                        // segments.
                        final ArrayList<TrafficSegment> segments = ((NavTrafficUpdateEvent) navGuidanceEvent).segments;

                        activity.runOnUiThread(new RouteListUpdater(NavGuidanceHandler.this, segments));

                        break;
                }

                break;
        }
    }

    /**
     * Shows the arrival clock as h:mm AM/PM. In waypoint mode the time of the second leg, stored
     * in the intent, is added. For example, 1500 seconds left at 2:50 PM gives "3:15 PM", followed
     * by the arrival label.
     */
    public final void updateArriveTime(NavGuidanceInfoEvent navGuidanceInfoEvent, boolean portrait) {
        int leftTime;
        boolean isWaypointMode = activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), false);
        if (isWaypointMode) {
            int nextDestinationTime = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.stop2DestTime.name(), 0);
            leftTime = nextDestinationTime + navGuidanceInfoEvent.remainingTime;
        } else {
            leftTime = navGuidanceInfoEvent.remainingTime;
        }
        TextView arriveView = (TextView) activity.findViewById(portrait ? R.id.arriveTime : R.id.arriveTimeLandscape);
        // leftTime is taken as seconds here and converted to milliseconds from now.
        long arrivalTimeMillis = System.currentTimeMillis() + leftTime * 1000;
        String arrivalTimeText = "";
        if (arrivalTimeMillis > 0) {
            Calendar date = Calendar.getInstance();
            date.setTime(new Date(arrivalTimeMillis));
            StringBuilder time = new StringBuilder("");
            // Calendar.HOUR runs from 0 to 11, so 0 becomes 12. For example, 00:05 shows as "12:05
            // AM" and 12:30 as "12:30 PM".
            int hour = date.get(Calendar.HOUR);
            hour = hour == 0 ? 12 : hour;
            time.append(hour).append(":");
            int minute = date.get(Calendar.MINUTE);
            if (minute < 10) {
                time.append("0");
            }
            time.append(minute);
            // AM_PM is 0 for AM and 1 for PM.
            int amPM = date.get(Calendar.AM_PM);
            if (amPM == 0) {
                time.append(" AM");
            } else {
                time.append(" PM");
            }
            arrivalTimeText = time.toString();
        }
        arrivalTimeText = arrivalTimeText.trim();
        SpannableString arrivalTimeSpanText = new SpannableString(StringUtils.newBuilder(arrivalTimeText, " ")
                .append(activity.getResources().getString(R.string.arrivalLabel)).toString());
        // Everything from the space before AM or PM to the end of the label is drawn at 60% size.
        // For "3:15 PM", that starts at index 4.
        int addPos = arrivalTimeText.indexOf(" ");
        if (addPos != -1) {
            arrivalTimeSpanText.setSpan(new RelativeSizeSpan(0.60f), addPos, arrivalTimeSpanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        arriveView.setText(arrivalTimeSpanText);
    }

    /**
     * Fills the remaining distance, ETA and duration views for one orientation and hides the
     * side-of-street text. In waypoint mode both the distance and the time of the second leg are
     * added.
     */
    public final void updateLeftInfo(NavGuidanceInfoEvent navGuidanceInfoEvent, boolean portrait) {
        int leftDistance = navGuidanceInfoEvent.remainingDistance;
        int leftTime = navGuidanceInfoEvent.remainingTime;

        TextView outsideLeftDistanceView = (TextView) activity.findViewById(portrait ? R.id.galbeRio0SideOfStreetInfo : R.id.galbeRio0SideOfStreetInfoLandscape);
        if (outsideLeftDistanceView.getVisibility() == View.VISIBLE) {
            outsideLeftDistanceView.setVisibility(View.GONE);
        }

        boolean isWaypointMode = activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), false);
        if (isWaypointMode) {
            int nextDestinationDistance = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.stop2DestDistance.name(), 0);
            leftDistance += nextDestinationDistance;

            int nextDestinationDuration = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.stop2DestTime.name(), 0);
            leftTime += nextDestinationDuration;
        }

        // When the route was freshly started, the planned ETA is never substituted for the live
        // remaining time.
        boolean routeCacheHit = activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isStartNewRoute.name(), false);
        if (portrait) {
            TextView leftLengthView = (TextView) activity.findViewById(R.id.leftLength);
            TextView arriveView = (TextView) activity.findViewById(R.id.arriveTime);
            TextView leftTimeView = (TextView) activity.findViewById(R.id.leftTime);

            // In portrait, an arrival event updates both distance and ETA, whatever the traffic
            // level. Otherwise level 0 updates only the distance and level 5 only the ETA.
            if (navGuidanceInfoEvent.isArrival || trafficLevel == 0) {
                String distance = RouteFormatter.INSTANCE.formatDistance(activity.getApplication(), leftDistance, UserSettings.INSTANCE.getUnitsType());
                // The distance is written only when the formatted text contains a space, as
                // between value and unit. Otherwise the view keeps its old text.
                int addPos = distance.indexOf(" ");
                if (addPos != -1) {
                    leftLengthView.setText(distance.trim());
                }
            }
            if (navGuidanceInfoEvent.isArrival || trafficLevel == 5) {
                // The planned ETA replaces the remaining time when arriving or when remainingCount
                // is below 20, if no new route was started and the value is positive. For example,
                // 900 gives 900000 ms below. This replacement drops the waypoint leg time added
                // above.
                if ((navGuidanceInfoEvent.isArrival || remainingCount < 20) && !routeCacheHit) {
                    long etaInRoutePlan = activity.getIntent().getLongExtra(GalbeRioActivity.ExtraKeys.etaInRoutePlan.name(), 0);
                    if (etaInRoutePlan > 0) {
                        leftTime = (int) etaInRoutePlan;
                    }
                }

                long now = System.currentTimeMillis();

                RouteFormatter formatter = RouteFormatter.INSTANCE;
                long nextLegMillis = leftTime * 1000;
                // formatClock takes an absolute time in milliseconds, while formatDuration takes
                // the length of time in milliseconds.
                String shownETA = formatter.formatClock(now + nextLegMillis).trim();
                String shownDuration = formatter.formatDuration(activity.getApplication(), nextLegMillis).toString().trim();

                SpannableString arrivalTimeSpanText = new SpannableString(StringUtils.newBuilder(shownETA, " ")
                        .append(activity.getResources().getString(R.string.arrivalLabel)).toString());
                int addPos = shownETA.indexOf(" ");
                if (addPos != -1) {
                    arrivalTimeSpanText.setSpan(new RelativeSizeSpan(0.60f), addPos, arrivalTimeSpanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                arriveView.setText(arrivalTimeSpanText);

                leftTimeView.setText(shownDuration);
            }


            // Views keep text from earlier events, so the divider shows whenever both views hold
            // text, even if this call set neither.
            if (!TextUtils.isEmpty(leftTimeView.getText()) && !TextUtils.isEmpty(leftLengthView.getText())) {
                activity.findViewById(R.id.divideLabelPortrait).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.divideLabelPortrait).setVisibility(View.GONE);
            }

        } else {
            TextView leftLengthView = (TextView) activity.findViewById(R.id.leftLengthLandscape);
            TextView arriveView = (TextView) activity.findViewById(R.id.arriveTimeLandscape);
            TextView leftTimeView = (TextView) activity.findViewById(R.id.leftTimeLandscape);

            // In landscape, level 0 updates only the distance. Arrival at level 0 therefore gets
            // no ETA update here, unlike in portrait.
            if (trafficLevel == 0) {
                String distance = RouteFormatter.INSTANCE.formatDistance(activity.getApplication(), leftDistance, UserSettings.INSTANCE.getUnitsType());
                int addPos = distance.indexOf(" ");
                if (addPos != -1) {
                    leftLengthView.setText(distance.trim());
                }
            } else {
                if (navGuidanceInfoEvent.isArrival || trafficLevel == 5) {
                    if ((navGuidanceInfoEvent.isArrival || remainingCount < 20) && !routeCacheHit) {
                        long etaInRoutePlan = activity.getIntent().getLongExtra(GalbeRioActivity.ExtraKeys.etaInRoutePlan.name(), 0);
                        if (etaInRoutePlan > 0) {
                            leftTime = (int) etaInRoutePlan;
                        }
                    }

                    long now = System.currentTimeMillis();

                    RouteFormatter formatter = RouteFormatter.INSTANCE;
                    long nextLegMillis = leftTime * 1000;
                    String shownETA = formatter.formatClock(now + nextLegMillis).trim();
                    String shownDuration = formatter.formatDuration(activity.getApplication(), nextLegMillis).toString().trim();

                    SpannableString arrivalTimeSpanText = new SpannableString(StringUtils.newBuilder(shownETA, " ")
                            .append(activity.getResources().getString(R.string.arrivalLabel)).toString());
                    int addPos = shownETA.indexOf(" ");
                    if (addPos != -1) {
                        arrivalTimeSpanText.setSpan(new RelativeSizeSpan(0.60f), addPos, arrivalTimeSpanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    arriveView.setText(arrivalTimeSpanText);

                    leftTimeView.setText(shownDuration);
                }
            }

            if (!TextUtils.isEmpty(leftTimeView.getText()) && !TextUtils.isEmpty(leftLengthView.getText())) {
                activity.findViewById(R.id.divideLabel).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.divideLabel).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sets the next street name, the distance to the turn and the turn icon. A name that does not
     * fit is scrolled horizontally in a loop.
     */
    public final void updateTurnTitle(NavGuidanceInfoEvent navGuidanceInfoEvent, String distanceText, boolean portrait) {
        TextView nextStreetView = (TextView) activity.findViewById(portrait ? R.id.galbeRio0TitleNextStreetView : R.id.galbeRio0TitleNextStreetViewLandscape);
        TextView turnDistanceView = (TextView) activity.findViewById(portrait ? R.id.galbeRio0TitleTurnDistanceView : R.id.galbeRio0TitleTurnDistanceViewLandscape);
        TextView turnDistanceUnitView = (TextView) activity.findViewById(portrait ? R.id.galbeRio0TitleTurnDistanceUnitView : R.id.galbeRio0TitleTurnDistanceUnitViewLandscape);
        ImageView turnIconView = (ImageView) activity.findViewById(portrait ? R.id.galbeRio0TitleTurnIconView : R.id.galbeRio0TitleTurnIconViewLandscape);

        turnDistanceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        turnDistanceView.setTextSize(20);
        turnDistanceView.setTextColor(activity.getResources().getColor(R.color.galbeRio0TitleTurnDistanceViewTextColor));

        // Blank or missing road names fall back to the unknown road string.
        String currentRoadName = (navGuidanceInfoEvent.roadName == null || navGuidanceInfoEvent.roadName.trim().isEmpty()) ?
                activity.getString(R.string.commonUnknownRoad) : navGuidanceInfoEvent.roadName;
        // The text is reset only when the name changes, so the scroll of an unchanged name is not
        // interrupted.
        if (nextStreetView.getText() != null && !nextStreetView.getText().equals(currentRoadName)) {
            nextStreetView.setText(currentRoadName);
            nextStreetView.setEllipsize(null);

        }

        int nextStreetTextWidth = measureTextWidth(nextStreetView);
        // The width is checked against the view for the activity's current orientation.
        boolean viewScrollable = nextStreetTextWidth >
                activity.findViewById(activity.isPortrait() ? R.id.galbeRio0TitleNextStreetView : R.id.galbeRio0TitleNextStreetViewLandscape).getWidth();
        if (viewScrollable) {
            if (!titleScrolling) {
                // Scrolls from 0 to the full text width over 6000 ms and restarts forever, so the
                // name moves fully out of view and then jumps back.
                turnAnimator = ObjectAnimator.ofInt(nextStreetView, "scrollX", 0, measureTextWidth(nextStreetView)).setDuration(6000);
                turnAnimator.setRepeatMode(ObjectAnimator.RESTART);
                turnAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                turnAnimator.start();
                titleScrolling = true;
            }
        } else if (titleScrolling) {
            // Once the name fits, the animation stops and the text goes back to its start.
            turnAnimator.cancel();
            titleScrolling = false;
            nextStreetView.scrollTo(0, 0);
        }

        // distanceText must contain a space, as in "0.3 mi", which shows "0.3" and "MI". Without a
        // space, substring(0, -1) throws StringIndexOutOfBoundsException.
        int addPos = distanceText.indexOf(" ");
        String distance = distanceText.substring(0, addPos);
        String unit = distanceText.substring(addPos + 1).toUpperCase();

        turnDistanceView.setText(distance);
        turnDistanceUnitView.setText(unit);

        turnIconView.setImageResource(AppUtils.getTightTurnIcon(navGuidanceInfoEvent.nextTurnType, false));
    }

    /**
     * Shows the destination side text in place of the tight street views. Text up to the last
     * space is drawn at 80%; for a text like "Destination on left", "Destination on" is shrunk and
     * "left" stays full size. With no space, or a space at index 0, the span is empty.
     */
    public final void updateSideOfStreetInfo(NavGuidanceInfoEvent navGuidanceInfoEvent, boolean portrait) {
        TextView outsideLeftDistanceView = (TextView) activity.findViewById(portrait ? R.id.galbeRio0SideOfStreetInfo : R.id.galbeRio0SideOfStreetInfoLandscape);

        hideTightStreetViews();
        outsideLeftDistanceView.setVisibility(View.VISIBLE);
        int addPos = 0;
        SpannableString outsideLeftDistanceSpanText = new SpannableString(AppUtils.getDestinationText(navGuidanceInfoEvent.nextTurnType, activity));
        addPos = outsideLeftDistanceSpanText.toString().lastIndexOf(" ");
        outsideLeftDistanceSpanText.setSpan(new RelativeSizeSpan(.80f), 0, addPos <= 0 ? 0 : addPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        outsideLeftDistanceView.setText(outsideLeftDistanceSpanText);
    }

    public final void hideTightStreetViews() {
        // Uses the activity's current orientation, not an orientation passed by the caller.
        if (activity.isPortrait()) {
            activity.findViewById(R.id.galbeRio0TurnTightStreetToward).setVisibility(View.GONE);
            activity.findViewById(R.id.galbeRio0TurnTightStreetNamePortraitView).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.galbeRio0TurnTightStreetTowardLandscape).setVisibility(View.GONE);
            activity.findViewById(R.id.galbeRio0TurnTightStreetNameViewLandscape).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the car model chosen in settings: the ".mod" file when GPS is connected and the
     * "_grey.mod" variant when it is lost.
     */
    public final void updateCarIcon(boolean connected) {
        String carIconSetting = UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_carIcon);
        String carIconPath = MapEngineConfig.instance.findModel(carIconSetting).name;
        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        if (connected) {
            mapView.loadVectorData(null, carIconPath + ".mod");
        } else {
            mapView.loadVectorData(null, carIconPath + "_grey.mod");
        }
    }

    /**
     * Current junction view state. handleMessage reads it to switch the view on below 250 and off
     * only once the hysteresis range is left.
     */
    public boolean junctionViewActive = false;

    /**
     * The parameter has the same name as the field, so "this." marks the stored state and the bare
     * name marks the request.
     */
    public final void setJunctionView(boolean junctionViewActive) {
        final GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        // While in close zoom, a request can only turn the junction view off; turning it on is ignored.
        // Otherwise both directions update the state, the intent extra and the zoom, without
        // animation.
        if (activity.viewportHelper.isCloseZoom) {
            if (this.junctionViewActive && !junctionViewActive) {
                this.junctionViewActive = false;
                activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isInJunctionView.name(), Boolean.FALSE);
                activity.applyDeclinationLayer();
            }
        } else {
            // Outside close zoom, the state, the intent extra and the zoom are rewritten even when
            // the request matches the current state.
            this.junctionViewActive = junctionViewActive;

            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isInJunctionView.name(), Boolean.valueOf(junctionViewActive));
            mapView.setZoomLevel(activity.viewportHelper.getScale(), false);
            activity.mapPresenter.onScale(activity.viewportHelper.getScale());
            activity.applyDeclinationLayer();
        }
    }

    /**
     * Switches the bottom bar to its active-guidance layout for the current orientation. Share,
     * route list, mute and information are hidden, and parking and stop are shown.
     */
    public final void updateBottomBar() {
        Entity destination = activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.destination.name());

        View bottomBar = null;

        if (activity.isPortrait()) {

            activity.findViewById(R.id.galbeRio0Share).setVisibility(View.GONE);
            activity.hideShareButton();

            activity.findViewById(R.id.galbeRio0BottomRouteList).setVisibility(View.GONE);

            bottomBar = activity.findViewById(R.id.galbeRio0BottomBarPortrait);
            final View muteView = bottomBar.findViewById(R.id.galbeRio0BottomMute);
            final View parkView = bottomBar.findViewById(R.id.galbeRio0BottomParking);
            muteView.setVisibility(View.GONE);
            parkView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.information).setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the divider keeps its layout space.
            activity.findViewById(R.id.divideLabelPortrait).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.galbeRio0Stop).setVisibility(View.VISIBLE);

        } else {

            activity.findViewById(R.id.galbeRio0ShareLandscape).setVisibility(View.GONE);
            activity.hideShareButton();

            activity.findViewById(R.id.galbeRio0BottomRouteListLandscape).setVisibility(View.GONE);

            bottomBar = activity.findViewById(R.id.landScapeBottomBar);
            final View muteView = bottomBar.findViewById(R.id.galbeRio0BottomMuteLandscape);
            final View parkView = bottomBar.findViewById(R.id.galbeRio0BottomParkingLandscape);
            muteView.setVisibility(View.GONE);
            parkView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.informationLandscape).setVisibility(View.GONE);
            activity.findViewById(R.id.divideLabel).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.galbeRio0Stop).setVisibility(View.VISIBLE);
        }

        // The fade-in runs only when the bar was GONE; a bar that was INVISIBLE is not touched.
        if (bottomBar.getVisibility() == View.GONE) {
            bottomBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinished(String tag, PlaybackCallback.PlaybackResult result) {
        if (tag.equalsIgnoreCase(NavGuidanceVoiceEvent.VoiceType.incident.name())) {
            activity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.isIncidentAudioPlaying.name());
        }
    }

    /**
     * Loads a new route from a voice event into the mock location service, the trip store, the
     * intent extras and the map, then builds or refreshes the turn list on the UI thread. A null
     * route does nothing at all.
     */
    public final void showRoute(NavGuidanceVoiceEvent navGuidanceVoiceEvent, int sequence, int segmentIndex, int edgeIndex, int pointIndex) {
        final Route route = navGuidanceVoiceEvent.route;
        if (route == null) {
            return;
        }

        final GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);

        // sequence is the event's route index; it is also stored as the current path index below.
        LocationService.INSTANCE.setMockRoute(route, sequence, segmentIndex, edgeIndex, pointIndex);

        TripStore.instance.setLastTripDistance(route.routeInfo.distance);

        // The runnable below captures this reference, so it uses this activity even if the field
        // changes before it runs.
        final GalbeRioActivity activity = this.activity;

        // Forces the next info event to highlight the current segment of the new route.
        lastRenderMode = -1;

        activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.selectedRoute.name(), route);
        activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentPathIndex.name(), sequence);

        final MapLabelSet trafficRoute = AppUtils.buildRouteStyle(route, sequence);
        // The event location is stored as an entity under the original extra; without a location,
        // the previous value stays.
        if (navGuidanceVoiceEvent.location != null) {
            Entity geoEntity = new Entity();
            LatLon latLon = new LatLon();
            latLon.lat = navGuidanceVoiceEvent.location.getLatitude();
            latLon.lon = navGuidanceVoiceEvent.location.getLongitude();
            geoEntity.rooftopGeocode = latLon;
            activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.original.name(), geoEntity);
        }
        mapView.resetHighlight(trafficRoute);
        mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable may run later, so it reads the intent extras as they are then, not
                // the values passed to this method.
                Route selectedRoute = activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.selectedRoute.name());
                // The entity given to the adapter comes from the destination extra.
                Entity original = activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.destination.name());
                int currentPathIndex = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.currentPathIndex.name(), 0);

                ListView routeListView = (SwipeListView) activity.findViewById(R.id.galbeRio0RouteListListView);
                TrafficTurnsAdapter adapter = null;
                Route stop2DestRoute = activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.stop2DestRoute.name());
                // An existing adapter is reused and only reloaded. Day or night display mode is
                // set only when the adapter is first created.
                if (routeListView.getAdapter() != null) {
                    adapter = (TrafficTurnsAdapter) routeListView.getAdapter();
                } else {
                    adapter = new TrafficTurnsAdapter(activity, selectedRoute, stop2DestRoute, original, activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), false),activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.stopEntity.name()));
                    adapter.displayMode = activity.isDayMode() ? TrafficTurnsAdapter.DisplayMode.daytime : TrafficTurnsAdapter.DisplayMode.nighttime;
                    routeListView.setAdapter(adapter);
                    routeListView.setOnItemClickListener(adapter);
                }

                adapter.loadRouteSegments(selectedRoute, stop2DestRoute, currentPathIndex, original, activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.stopEntity.name()));

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows or hides the traffic incident banner, logs an analytics event when the banner appears,
     * and updates the incident marker. A null incident while the banner is already hidden needs no
     * work.
     */
    public final void showTrafficIncident(TrafficIncident trafficIncident, int distance) {
        final View trafficView = activity.findViewById(R.id.galbeRio0IconTrafficView);
        if (trafficIncident == null && trafficView.getVisibility() == View.GONE) {
            return;
        }

        // With incident display off, nothing changes, including a banner that is already visible.
        if (!showTrafficIncidents) {
            return;
        }

        int summaryIncidentCount;
        TrafficInfo trafficInfo = GuidanceSession.instance.trafficInfo;
        TrafficSummary summary;
        if (trafficInfo != null && (summary = trafficInfo.summary) != null) {
            summaryIncidentCount = summary.incidentCount;
        } else {
            summaryIncidentCount = 0;
        }
        // At least 1 is logged; a missing summary or a count of 0 becomes 1.
        final int incidentCount = summaryIncidentCount <= 0 ? 1 : summaryIncidentCount;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current incident extra is overwritten on every call, set to null when the
                // banner is hidden.
                activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.currentTrafficIncident.name(), trafficIncident);
                if (trafficIncident == null) {
                    trafficView.setVisibility(View.GONE);
                } else {
                    // Analytics is sent only on the change from hidden to shown, so once each time
                    // the banner appears.
                    if (trafficView.getVisibility() == View.GONE) {
                        TrafficLog trafficLog = new TrafficLog();
                        JSONObject packet = null;
                        trafficLog.trigger = null;
                        trafficLog.flowVendor = SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
                        trafficLog.incidentVendor = SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
                        trafficLog.incidentCount = incidentCount;
                        // If building the JSON fails, the stack trace is printed and the send
                        // below still runs with a null packet.
                        try {
                            packet = trafficLog.toJsonPacket();
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                        AnalyticsLogger.sendWithDefaultContext(packet, AnalyticsEvent.TRAFFIC.name(), EventName.Traffic.name());
                    }
                    trafficView.setVisibility(View.VISIBLE);
                    ImageView iconView = (ImageView) trafficView.findViewById(R.id.galbeRio0IconTrafficIconView);
                    iconView.setImageBitmap(MapEngineConfig.instance.getTrafficIcon(trafficIncident.incidentType));

                    TextView textView = (TextView) trafficView.findViewById(R.id.galbeRio0IconTrafficTextView);
                    UserSettings.UnitsType units = UserSettings.INSTANCE.getUnitsType();
                    textView.setText(RouteFormatter.INSTANCE.formatDistance(activity.getApplication(), distance, units));
                }
            }
        });
        // Runs on the calling thread without waiting for the banner update; a null incident
        // removes the marker.
        updateIncidentAnnotation(trafficIncident, false);
    }

    /**
     * Traffic camera incidents are ignored and the marker is left as it is. Speed trap and speed
     * camera incidents are dropped when the setting is off. Null and any other type go to the
     * marker update, where null removes it.
     */
    public final void showSpeedTrapAlert(TrafficIncident trafficIncident) {
        if (trafficIncident != null) {
            if (trafficIncident.incidentType.equalsIgnoreCase("TRAFFIC CAMERA")) {
                return;
            } else if (trafficIncident.incidentType.equalsIgnoreCase("SPEED TRAP") || trafficIncident.incidentType.equalsIgnoreCase("SPEED CAMERA")) {
                if (!showSpeedTraps) {
                    return;
                }
            }
        }
        updateIncidentAnnotation(trafficIncident, true);
    }

    /**
     * Keeps at most one marker per kind. An incident with the same id as the current marker
     * changes nothing. A different id removes the old marker and creates a new one, which is
     * stored in the field and passed to the map's hideAnnotation.
     */
    public void updateIncidentAnnotation(TrafficIncident incident, boolean speedTrap) {
        final GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        if (speedTrap) {
            if (incident == null) {
                if (speedTrapAnnotation != null) {
                    mapView.removeAnnotation(speedTrapAnnotation);
                    speedTrapAnnotation = null;
                }
            } else {
                if (speedTrapAnnotation != null) {
                    if (speedTrapAnnotation.incident.incidentId == incident.incidentId) {
                        return;
                    } else {
                        mapView.removeAnnotation(speedTrapAnnotation);
                        speedTrapAnnotation = null;
                    }
                }
                speedTrapAnnotation = new GLMapIncidentAnnotation(activity, 0, incident);
                mapView.hideAnnotation(speedTrapAnnotation);
            }
        } else {
            if (incident == null) {
                if (trafficIncidentAnnotation != null) {
                    mapView.removeAnnotation(trafficIncidentAnnotation);
                    trafficIncidentAnnotation = null;
                }
            } else {
                if (trafficIncidentAnnotation != null) {
                    if (trafficIncidentAnnotation.incident.incidentId == incident.incidentId) {
                        return;
                    } else {
                        mapView.removeAnnotation(trafficIncidentAnnotation);
                        trafficIncidentAnnotation = null;
                    }
                }
                trafficIncidentAnnotation = new GLMapIncidentAnnotation(activity, 0, incident);
                mapView.hideAnnotation(trafficIncidentAnnotation);
            }
        }
    }
}
