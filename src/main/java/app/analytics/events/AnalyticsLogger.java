/*
 * Builds analytics log records from UI actions and stored settings, and sends them down one of two
 * delivery paths. Most log methods fill a typed log object and then do one of two things. Some
 * hand it to logEvent, which converts it to JSON and takes the event key and schema name from the
 * object itself. Others convert it directly and call sendWithDefaultContext with explicit
 * AnalyticsEvent and EventName names. Both routes end in sendEvent: in QA mode it queues the JSON
 * on LogUploader, and otherwise it copies the fields into a LogEvent on the shared dispatcher
 * queue. Converter helpers turn stored setting enums into report names by ordinal, and several
 * methods read shared session values such as the current search id.
 */
package app.analytics.events;

import android.location.Location;

import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.LogContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnPayPeriod;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.log.Analytics.AlertsWarningsLog;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.log.Analytics.AppDeactivatedLog;
import com.fenvovel.scout.log.Analytics.AppFeedbackLog;
import com.fenvovel.scout.log.Analytics.AppPermissionsLog;
import com.fenvovel.scout.log.Analytics.AppSettingsLog;
import com.fenvovel.scout.log.Analytics.CustomNavIconLog;
import com.fenvovel.scout.log.Analytics.DoubleTapZoomLog;
import com.fenvovel.scout.log.Analytics.EditPersistentLocationLog;
import com.fenvovel.scout.log.Analytics.EntityCallLog;
import com.fenvovel.scout.log.Analytics.EntityFeedbackLog;
import com.fenvovel.scout.log.Analytics.FocusCurrLocationLog;
import com.fenvovel.scout.log.Analytics.FollowMeEnd;
import com.fenvovel.scout.log.Analytics.FtueSplashScreenLog;
import com.fenvovel.scout.log.Analytics.MapAndNavLog;
import com.fenvovel.scout.log.Analytics.MapListToggleLog;
import com.fenvovel.scout.log.Analytics.MapStyleDimensionLog;
import com.fenvovel.scout.log.Analytics.OpenExternalLinkLog;
import com.fenvovel.scout.log.Analytics.OpenUpgradeLog;
import com.fenvovel.scout.log.Analytics.OpenVoiceLog;
import com.fenvovel.scout.log.Analytics.PanMapLog;
import com.fenvovel.scout.log.Analytics.PersistentLocationLog;
import com.fenvovel.scout.log.Analytics.PinDetailsLog;
import com.fenvovel.scout.log.Analytics.PinchZoomLog;
import com.fenvovel.scout.log.Analytics.PlaceDetailsLog;
import com.fenvovel.scout.log.Analytics.PlanCancelLog;
import com.fenvovel.scout.log.Analytics.PlanUpgradeLog;
import com.fenvovel.scout.log.Analytics.RateAppLog;
import com.fenvovel.scout.log.Analytics.RouteOptionLog;
import com.fenvovel.scout.log.Analytics.SavePersistentLocationLog;
import com.fenvovel.scout.log.Analytics.SetPersistentLocationLog;
import com.fenvovel.scout.log.Analytics.ShareETALog;
import com.fenvovel.scout.log.Analytics.ShareLog;
import com.fenvovel.scout.log.Analytics.SharePlaceLog;
import com.fenvovel.scout.log.Analytics.SpeechLog;
import com.fenvovel.scout.log.Analytics.TabBarLog;
import com.fenvovel.scout.log.Analytics.TermsAndConditionsLog;
import com.fenvovel.scout.log.Analytics.TrafficDetailsLog;
import com.fenvovel.scout.log.Analytics.UserLoginLog;
import com.fenvovel.scout.log.Analytics.UserLogoutLog;
import com.fenvovel.scout.log.UserLogEvent;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import app.config3.FoundationConfig;
import app.context.ContextFactory;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.dialog.request.SignInManager;
import app.location.gps.LocationService;
import app.log.Logger;
import app.log.Level;
import app.log.LogDispatcher;
import app.model.type.LoginType;
import app.route.guidance.RouteStrategy;
import app.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delegate of logging common Analytics events.
 */
public class AnalyticsLogger {

    /**
     * Snapshots the stored map and navigation settings at call time and turns each enum into its
     * report name through the converters below. A null map color, backlight, units type or map
     * style throws from the converter's ordinal() call.
     */
    public static void logMapAndNav(String action) {
        MapAndNavLog mapAndNavLog = new MapAndNavLog();
        mapAndNavLog.action = action;
        mapAndNavLog.mapColor = toDayNightSettingName(UserSettings.INSTANCE.getMapColor());
        mapAndNavLog.backlight = toScreenOnSettingName(UserSettings.INSTANCE.getBacklight());
        mapAndNavLog.mode = toDefaultTravelModeName(UserSettings.INSTANCE.getRouteType());
        UserSettings.Region region = UserSettings.INSTANCE.getRegion();
        TimeZoneRegion northAmerica = TimeZoneRegion.NORTH_AMERICA;
        String regionName = northAmerica.name();
        if (region.ordinal() == 0) {
            regionName = northAmerica.name();
        }
        mapAndNavLog.region = regionName;
        mapAndNavLog.units = toUnitSystemName(UserSettings.INSTANCE.getUnitsType());
        mapAndNavLog.mapStyle = toMapStyleName(UserSettings.INSTANCE.getMapStyle());
        logEvent(mapAndNavLog);
    }

    /**
     * Copies the caller's values unchanged; here the search id is supplied by the caller, unlike
     * logPinDetails and logPlaceDetails, which read it from session preferences.
     */
    public static void logMapListToggle(String action, String display, String searchId, boolean sponsored) {
        MapListToggleLog mapListToggleLog = new MapListToggleLog();
        mapListToggleLog.action = action;
        mapListToggleLog.display = display;
        mapListToggleLog.searchId = searchId;
        mapListToggleLog.sponsored = sponsored;
        logEvent(mapListToggleLog);
    }

    /**
     * Both strings pass straight through; null values are stored as null and left to the log
     * object's JSON conversion.
     */
    public static void logMapStyleDimension(String displayScreen, String action) {
        MapStyleDimensionLog mapStyleDimensionLog = new MapStyleDimensionLog();
        mapStyleDimensionLog.displayScreen = displayScreen;
        mapStyleDimensionLog.action = action;
        logEvent(mapStyleDimensionLog);
    }

    /**
     * Plain pass-through of the action and link type to logEvent.
     */
    public static void logOpenExternalLink(String action, String type) {
        OpenExternalLinkLog openExternalLinkLog = new OpenExternalLinkLog();
        openExternalLinkLog.action = action;
        openExternalLinkLog.type = type;
        logEvent(openExternalLinkLog);
    }

    /**
     * Trigger, action and status are caller strings; no validation or mapping is applied here.
     */
    public static void logOpenUpgrade(String trigger, String action, String status) {
        OpenUpgradeLog openUpgradeLog = new OpenUpgradeLog();
        openUpgradeLog.trigger = trigger;
        openUpgradeLog.action = action;
        openUpgradeLog.status = status;
        logEvent(openUpgradeLog);
    }

    /**
     * A null userAction or mapEngine leaves the matching field unset rather than failing.
     */
    public static void logOpenVoice(UserAction userAction, ScreenName mapEngine) {
        OpenVoiceLog openVoiceLog = new OpenVoiceLog();
        if (userAction != null) {
            openVoiceLog.action = userAction.name();
        }
        if (mapEngine != null) {
            openVoiceLog.displayScreen = mapEngine.name();
        }
        // If conversion fails the JSON stays null; sendEvent then drops the event in QA mode, and
        // on the normal path it queues a LogEvent that has no attributes.
        JSONObject json = null;
        try {
            json = openVoiceLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.OPEN_VOICE.name(), EventName.OpenVoice.name());
    }

    /**
     * latLon must be non-null, since its lat and lon are read directly as the map centroid;
     * mapStyle is logged as given, not through toMapStyleName.
     */
    public static void logPanMap(String displayScreen, float zoomLevel, LatLon latLon, String mapStyle) {
        PanMapLog panMapLog = new PanMapLog();
        panMapLog.displayScreen = displayScreen;
        panMapLog.zoomLevel = zoomLevel;
        panMapLog.centroidLat = latLon.lat;
        panMapLog.centroidLon = latLon.lon;
        panMapLog.mapStyle = mapStyle;
        logEvent(panMapLog);
    }

    /**
     * Type and action pass straight through to logEvent.
     */
    public static void logPersistentLocation(String type, String action) {
        PersistentLocationLog persistentLocationLog = new PersistentLocationLog();
        persistentLocationLog.type = type;
        persistentLocationLog.action = action;
        logEvent(persistentLocationLog);
    }

    /**
     * The search id is read from session preferences at call time, so it reflects whatever search
     * was stored last.
     */
    public static void logPinDetails(String action, String iid, double distanceMeters, boolean sponsored) {
        PinDetailsLog pinDetailsLog = new PinDetailsLog();
        pinDetailsLog.action = action;
        pinDetailsLog.iid = iid;
        pinDetailsLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        // meters to miles
        pinDetailsLog.distance = distanceMeters * 6.21371192E-4d;
        pinDetailsLog.sponsored = sponsored;
        logEvent(pinDetailsLog);
    }

    /**
     * Same centroid capture as logPanMap, without a map style; latLon must be non-null.
     */
    public static void logPinchZoom(String displayScreen, float zoomLevel, LatLon latLon) {
        PinchZoomLog pinchZoomLog = new PinchZoomLog();
        pinchZoomLog.displayScreen = displayScreen;
        pinchZoomLog.zoomLevel = zoomLevel;
        pinchZoomLog.centroidLat = latLon.lat;
        pinchZoomLog.centroidLon = latLon.lon;
        logEvent(pinchZoomLog);
    }

    /**
     * Distance uses the same meters-to-miles factor as logPinDetails, and the search id is read
     * from session preferences at call time.
     */
    public static void logPlaceDetails(String trigger, String entityId, String iid, boolean sponsored, String category, String categoryId, double distanceMeters) {
        PlaceDetailsLog placeDetailsLog = new PlaceDetailsLog();
        placeDetailsLog.trigger = trigger;
        placeDetailsLog.entityId = entityId;
        placeDetailsLog.iid = iid;
        placeDetailsLog.sponsored = sponsored;
        placeDetailsLog.category = category;
        placeDetailsLog.categoryId = categoryId;
        placeDetailsLog.distance = distanceMeters * 6.21371192E-4d;
        String value = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        placeDetailsLog.searchId = value;
        logEvent(placeDetailsLog);
    }

    /**
     * Action and status pass straight through to logEvent.
     */
    public static void logPlanCancel(String action, String status) {
        PlanCancelLog planCancelLog = new PlanCancelLog();
        planCancelLog.action = action;
        planCancelLog.status = status;
        logEvent(planCancelLog);
    }

    /**
     * Reports the session's current subscription; nothing is logged when there is no subscription
     * or when it has no offer.
     */
    public static void logPlanUpgrade() {
        TnSubscription currentSubscription = SessionStore.instance.getCurrentSubscription();
        if (currentSubscription == null) {
        } else {
            PlanUpgradeLog planUpgradeLog = new PlanUpgradeLog();
            TnOffer tnOffer = currentSubscription.offer;
            if (tnOffer == null) {
                return;
            }
            // Pay-period unit ordinals 0, 2 and 3 map to DAILY, MONTHLY and ANNUAL. Ordinal 1, any
            // higher ordinal or a missing pay period leaves the cycle as the empty string.
            String renewalCycle = "";
            TnPayPeriod tnPayPeriod = tnOffer.payPeriod;
            if (tnPayPeriod != null) {
                int ordinal = tnPayPeriod.unit.ordinal();
                if (ordinal == 0) {
                    renewalCycle = SubscriptionPeriod.DAILY.name();
                } else if (ordinal == 2) {
                    renewalCycle = SubscriptionPeriod.MONTHLY.name();
                } else if (ordinal == 3) {
                    renewalCycle = SubscriptionPeriod.ANNUAL.name();
                }
            }
            double price = Double.valueOf(tnOffer.price.value);
            // Offer level 0 and any unlisted level report FREE, 2000 reports PROMO and 3000
            // reports PAID; a level of 1000, for example, reports FREE.
            String offerType = OfferType.FREE.name();
            if (tnOffer.level.intValue() == 0) {
                offerType = OfferType.FREE.name();
            } else if (tnOffer.level.intValue() == 2000) {
                offerType = OfferType.PROMO.name();
            } else if (tnOffer.level.intValue() == 3000) {
                offerType = OfferType.PAID.name();
            }
            planUpgradeLog.type = offerType;
            planUpgradeLog.renewalCycle = renewalCycle;
            planUpgradeLog.price = price;
            // Start and end times are unboxed here, so a subscription missing either one throws
            // NullPointerException out of this method.
            planUpgradeLog.startTime = currentSubscription.startTime.longValue();
            planUpgradeLog.expiryTime = currentSubscription.endTime.longValue();
            planUpgradeLog.newOfferCode = tnOffer.offerCode;
            logEvent(planUpgradeLog);
        }
    }

    /**
     * description must be non-null because isEmpty() is called on it; an empty description leaves
     * the field unset. Because the JSON starts as an empty object, a failed conversion still sends
     * an empty packet rather than null.
     */
    public static void logRateApp(RateAppLog.RateChoice rateChoice, EntryPoint entryPoint, String description) {
        RateAppLog rateAppLog = new RateAppLog();
        if (rateChoice != null) {
            rateAppLog.action = rateChoice.name();
        }
        if (entryPoint != null) {
            rateAppLog.trigger = entryPoint.name();
        }
        if (!description.isEmpty()) {
            rateAppLog.description = description;
        }
        JSONObject json = new JSONObject();
        try {
            json = rateAppLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.RATE_APP.name(), EventName.RateApp.name());
    }

    /**
     * Mode comes from the given strategy, where Pedestrian reports PEDESTRIAN and anything else
     * AUTOMOBILE. When the strategy is null, mode comes from the stored route type via
     * toDefaultTravelModeName.
     */
    public static void logRouteOption(String action, String displayScreen, RouteStrategy routeStrategy, RouteOption routeOption) {
        ToggleState highwayState;
        ToggleState tollsState;
        ToggleState ferriesState;
        ToggleState carpoolLanesState;
        RouteOptionLog routeOptionLog = new RouteOptionLog();
        routeOptionLog.action = action;
        routeOptionLog.displayScreen = displayScreen;
        if (routeStrategy == null) {
            routeOptionLog.mode = toDefaultTravelModeName(UserSettings.INSTANCE.getRouteType());
        } else {
            routeOptionLog.mode = (routeStrategy == RouteStrategy.Pedestrian ? TravelMode.PEDESTRIAN : TravelMode.AUTOMOBILE).name();
        }
        // A null routeOption is replaced by the option saved in settings, so the toggle fields are
        // filled in either case.
        if (routeOption == null) {
            routeOption = UserSettings.INSTANCE.getRouteOption();
        }
        // Each toggle field is reported as the ON or OFF enum name.
        ToggleState on = ToggleState.ON;
        if (routeOption.avoidTolls) {
            highwayState = on;
        } else {
            highwayState = ToggleState.OFF;
        }
        routeOptionLog.avoidHighway = highwayState.name();
        if (routeOption.avoidCarpool) {
            tollsState = on;
        } else {
            tollsState = ToggleState.OFF;
        }
        routeOptionLog.avoidTolls = tollsState.name();
        if (routeOption.avoidFerries) {
            ferriesState = on;
        } else {
            ferriesState = ToggleState.OFF;
        }
        routeOptionLog.avoidFerries = ferriesState.name();
        if (routeOption.avoidUturns) {
            carpoolLanesState = on;
        } else {
            carpoolLanesState = ToggleState.OFF;
        }
        routeOptionLog.avoidCarpoolLanes = carpoolLanesState.name();
        logEvent(routeOptionLog);
    }

    /**
     * alwaysSendEta and status are passed through as strings, the search id is read from session
     * preferences, and numberOfPeople is fixed at 0.
     */
    public static void logSavePersistentLocation(String type, String entityId, String alwaysSendEta, String status, String oldEntityId) {
        SavePersistentLocationLog savePersistentLocationLog = new SavePersistentLocationLog();
        savePersistentLocationLog.entityId = entityId;
        savePersistentLocationLog.type = type;
        savePersistentLocationLog.alwaysSendEta = alwaysSendEta;
        savePersistentLocationLog.status = status;
        savePersistentLocationLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        savePersistentLocationLog.oldEntityId = oldEntityId;
        savePersistentLocationLog.numberOfPeople = 0;
        logEvent(savePersistentLocationLog);
    }

    /**
     * Action, type and trigger pass straight through to logEvent.
     */
    public static void logSetPersistentLocation(String action, String type, String trigger) {
        SetPersistentLocationLog setPersistentLocationLog = new SetPersistentLocationLog();
        setPersistentLocationLog.action = action;
        setPersistentLocationLog.type = type;
        setPersistentLocationLog.trigger = trigger;
        logEvent(setPersistentLocationLog);
    }

    /**
     * The share type is fixed to SMS, whatever channel was used.
     */
    public static void logShareEta(UserAction userAction, String entityId, long etaSeconds) {
        ShareETALog shareETALog = new ShareETALog();
        if (userAction != null) {
            shareETALog.action = userAction.name();
        }
        shareETALog.shareType = ShareChannel.SMS.name();
        // Seconds to minutes: 150 s becomes 2.5 and 60 s becomes 1.0; a zero ETA reports 0.0.
        shareETALog.eta = ((double) etaSeconds) / 60.0d;
        if (entityId != null) {
            shareETALog.entityId = entityId;
        }
        // The route id is read from the shared RouteAnalytics.lastRouteId at call time.
        shareETALog.routeId = RouteAnalytics.lastRouteId;
        JSONObject json = null;
        try {
            json = shareETALog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.SHARE_ETA.name(), EventName.ShareETA.name());
    }

    /**
     * shareType fills the trigger field and shareChannel fills the shareType field; either may be
     * null and is then left unset.
     */
    public static void logShare(ShareType shareType, ShareChannel shareChannel, Entity entity, long etaSeconds, int recipientCount) {
        ShareLog shareLog = new ShareLog();
        if (shareType != null) {
            shareLog.trigger = shareType.name();
        }
        if (shareChannel != null) {
            shareLog.shareType = shareChannel.name();
        }
        // ETA minutes and route id are filled only for ETA shares, using the same division as
        // logShareEta; other share types ignore etaSeconds.
        if (shareType == ShareType.ETA) {
            shareLog.eta = ((double) etaSeconds) / 60.0d;
            shareLog.routeId = RouteAnalytics.lastRouteId;
        }
        // With an entity, distance runs from the best known device location to the entity's
        // rooftop point and is converted to miles. Destination coordinates are copied only when
        // that point is present.
        if (entity != null) {
            shareLog.entityId = entity.entityId;
            Location location = LocationService.INSTANCE.getBestLocation();
            shareLog.distance = AppUtils.distanceToLocation(entity.rooftopGeocode, location) * 6.21371192E-4d;
            LatLon latLon = entity.rooftopGeocode;
            if (latLon != null) {
                shareLog.destLat = latLon.lat;
                shareLog.destLon = entity.rooftopGeocode.lon;
            }
        }
        // A count of zero or less is stored as null instead of 0.
        if (recipientCount > 0) {
            shareLog.recipientCount = new Integer(recipientCount);
        } else {
            shareLog.recipientCount = null;
        }
        shareLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        JSONObject json = new JSONObject();
        try {
            json = shareLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.SHARE.name(), EventName.Share.name());
    }

    /**
     * Each null argument leaves its field unset; searchSource is reported as the display screen,
     * and the search id comes from session preferences.
     */
    public static void logSharePlace(UserAction userAction, ShareChannel shareChannel, SearchSource searchSource, String entityId) {
        SharePlaceLog sharePlaceLog = new SharePlaceLog();
        if (userAction != null) {
            sharePlaceLog.action = userAction.name();
        }
        if (shareChannel != null) {
            sharePlaceLog.shareType = shareChannel.name();
        }
        if (searchSource != null) {
            sharePlaceLog.displayScreen = searchSource.name();
        }
        if (entityId != null) {
            sharePlaceLog.entityId = entityId;
        }
        sharePlaceLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        JSONObject json = null;
        try {
            json = sharePlaceLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.SHARE_PLACE.name(), EventName.SharePlace.name());
    }

    /**
     * The trigger is fixed to BUTTON; vendor and status are set only when non-null, and
     * recognizedCommand is copied even if null.
     */
    public static void logSpeech(String vendor, String recognizedCommand, ResultStatus resultStatus) {
        SpeechLog speechLog = new SpeechLog();
        speechLog.trigger = SpeechLog.SpeechTrigger.BUTTON.name();
        speechLog.recognizedCommand = recognizedCommand;
        if (vendor != null) {
            speechLog.vendor = vendor;
        }
        if (resultStatus != null) {
            speechLog.status = resultStatus.name();
        }
        JSONObject json = null;
        try {
            json = speechLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.SPEECH.name(), EventName.Speech.name());
        // Runs after the send and stores the current request id as the speech id in session
        // preferences. Later reads of SpeechID therefore see the id that was current when this
        // speech event was logged.
        SessionPreferences.getInstance().setValue(SessionPreferences.SessionKey.SpeechID, ContextFactory.instance.requestId);
    }

    /**
     * numberOfListedItems passes through unchecked, so zero or negative counts are logged as
     * given.
     */
    public static void logTabBar(String action, String displayScreen, String type, int numberOfListedItems) {
        TabBarLog tabBarLog = new TabBarLog();
        tabBarLog.action = action;
        tabBarLog.type = type;
        tabBarLog.displayScreen = displayScreen;
        tabBarLog.numberOfListedItems = numberOfListedItems;
        logEvent(tabBarLog);
    }

    /**
     * Converts and sends directly; a failed conversion leaves the JSON null, with the outcome
     * decided in sendEvent.
     */
    public static void logTermsAndConditions(String action, String trigger) {
        TermsAndConditionsLog termsAndConditionsLog = new TermsAndConditionsLog();
        termsAndConditionsLog.action = action;
        termsAndConditionsLog.trigger = trigger;
        JSONObject json = null;
        try {
            json = termsAndConditionsLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.TERMS_AND_CONDITIONS.name(), EventName.TermsAndConditions.name());
    }

    /**
     * Matches issueType case-insensitively against fixed labels: "road hazard" maps to HAZARDS,
     * and null or any unmatched label such as "flood" reports MISCELLANEOUS. Calling
     * equalsIgnoreCase on the literal keeps a null issueType from throwing.
     */
    public static void logTrafficDetails(String action, String issueType, String description, String displayScreen) {
        TrafficDetailsLog trafficDetailsLog = new TrafficDetailsLog();
        trafficDetailsLog.action = action;
        String name = TrafficIssueType.MISCELLANEOUS.name();
        if ("CONGESTION".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.CONGESTION.name();
        } else if ("CONSTRUCTION".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.CONSTRUCTION.name();
        } else if ("ACCIDENT".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.ACCIDENT.name();
        } else if ("ROAD HAZARD".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.HAZARDS.name();
        } else if ("POLICE".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.POLICE.name();
        } else if ("CONGESTION".equalsIgnoreCase(issueType)) {
            name = TrafficIssueType.CONGESTION.name();
        }
        trafficDetailsLog.type = name;
        trafficDetailsLog.description = description;
        trafficDetailsLog.displayScreen = displayScreen;
        logEvent(trafficDetailsLog);
    }

    /**
     * A null causedBy is logged as the empty string. Credentials come from the session when
     * present; otherwise fresh ones are built through SignInManager, and only their key and type
     * are read.
     */
    public static void logUserLogin(String loginEvent, String status, String causedBy) throws JSONException {
        UserLoginLog userLoginLog = new UserLoginLog();
        userLoginLog.loginEvent = loginEvent;
        userLoginLog.status = status;
        if (causedBy != null) {
            userLoginLog.causedBy = causedBy;
        } else {
            userLoginLog.causedBy = "";
        }
        if (SessionStore.instance.getUserCredentials() != null) {
            userLoginLog.credentialKey = SessionStore.instance.getUserCredentials().key;
            LoginType loginType = SessionStore.instance.getUserCredentials().credentialType;
            // Two specific login types map to their own credential type; any other type, including
            // null, reports Anonymous.
            UserLogoutLog.CredentialType credentialType = UserLogoutLog.CredentialType.Anonymous;
            if (loginType == LoginType.ATT_PTN) {
                credentialType = UserLogoutLog.CredentialType.AttPtn;
            } else if (loginType == LoginType.USCC_PTN) {
                credentialType = UserLogoutLog.CredentialType.UsccPtn;
            }
            userLoginLog.credentialType = credentialType.toString();
        } else {
            userLoginLog.credentialKey = SignInManager.getInstance().buildCredentials().key;
            LoginType builtLoginType = SignInManager.getInstance().buildCredentials().credentialType;
            UserLogoutLog.CredentialType builtCredentialType = UserLogoutLog.CredentialType.Anonymous;
            if (builtLoginType == LoginType.ATT_PTN) {
                builtCredentialType = UserLogoutLog.CredentialType.AttPtn;
            } else if (builtLoginType == LoginType.USCC_PTN) {
                builtCredentialType = UserLogoutLog.CredentialType.UsccPtn;
            }
            userLoginLog.credentialType = builtCredentialType.toString();
        }
        logEvent(userLoginLog);
    }

    /**
     * Final step for every log in this class. The path is chosen by reading the QA_Test secret
     * setting on each call, and only the exact string "true" selects the uploader path.
     */
    public static void sendEvent(JSONObject json, String eventName, String schemaDefinition, LogContext requestContext) {
        String qaTest = SecretSettingsStore.instance.getString("QA_Test");
        ServiceContext buildServiceContext = ContextFactory.instance.buildServiceContext("Logshed");
        if (Boolean.TRUE.toString().equals(qaTest)) {
            // QA mode: queue the event for the uploader threads instead of the regular dispatcher
            if (LogUploader.endpointUrl == null) {
                // The uploader endpoint is read from configuration the first time QA mode runs
                // while it is still null, and is reused afterwards.
                LogUploader.endpointUrl = FoundationConfig.instance.getConfig().getProperty("log.appender.network.url.usage");
            }
            LogUploader logUploader = LogUploader.instance;
            // In QA mode, a null packet or a null or empty event or schema name drops the event
            // without any error.
            if (json == null || eventName == null || eventName.isEmpty() || schemaDefinition == null || schemaDefinition.isEmpty()) {
                return;
            }
            boolean failed = false;
            try {
                // The names and context are written into the caller's JSON object itself, so the
                // packet passed in is modified. A null requestContext or any failed put is caught
                // and drops the event.
                json.put("event_name", eventName);
                json.put("schema_definition", schemaDefinition);
                json.put("log_context", requestContext.toJsonPacket());
            } catch (Exception e) {
                failed = true;
            }
            if (failed) {
                return;
            }
            try {
                logUploader.queue.add(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first queued event starts two uploader threads sharing the same LogUploader
            // runnable; later calls only enqueue, because running is then true.
            if (logUploader.running) {
                return;
            }
            new Thread(logUploader, "logshed1").start();
            new Thread(logUploader, "logshed2").start();
            logUploader.running = true;
        } else {
            // Normal path: each top-level key of the JSON becomes a LogEvent attribute, and a null
            // packet produces an event carrying only the names and contexts.
            Logger eventLogger = Logger.Holder.instance;
            LogEvent logEvent = new LogEvent(requestContext, eventName, schemaDefinition, buildServiceContext);
            if (json != null) {
                try {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        logEvent.putAttribute(next, json.get(next));
                    }
                } catch (Exception e) {
                    // A failure while copying stops at that key; attributes copied so far are kept
                    // and the event is still queued.
                    e.printStackTrace();
                }
            }
            LogDispatcher logDispatcher = eventLogger.dispatcher;
            try {
                // put may block while the dispatcher queue is full. An interrupt while waiting
                // drops this event and restores the caller's interrupt status.
                logDispatcher.queue.put(logEvent);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Maps by enum declaration order: ordinal 0 gives DEVICE_DEFAULT, 1 gives ALWAYS_ON and 2
     * gives ON_AT_TURNS, and any later ordinal falls back to DEVICE_DEFAULT. Reordering the
     * setting enum changes the reported names, and a null mode throws from ordinal().
     */
    public static String toScreenOnSettingName(UserSettings.BacklightMode backlightMode) {
        ScreenOnMode defaultMode = ScreenOnMode.DEVICE_DEFAULT;
        String name = defaultMode.name();
        int ordinal = backlightMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    name = ScreenOnMode.ON_AT_TURNS.name();
                }
            } else {
                name = ScreenOnMode.ALWAYS_ON.name();
            }
        } else {
            name = defaultMode.name();
        }
        return name;
    }

    /**
     * Ordinal 0 gives AUTOMATIC, 1 gives DAYTIME and 2 gives NIGHTTIME, and any later ordinal
     * stays AUTOMATIC. The mapping depends on the setting enum's order, and a null color throws.
     */
    public static String toDayNightSettingName(UserSettings.MapColor mapColor) {
        MapTheme automatic = MapTheme.AUTOMATIC;
        String name = automatic.name();
        int ordinal = mapColor.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    name = MapTheme.NIGHTTIME.name();
                }
            } else {
                name = MapTheme.DAYTIME.name();
            }
        } else {
            name = automatic.name();
        }
        return name;
    }

    /**
     * Ordinal 1 gives the 3D style, while 0 and any higher ordinal give 2D. This converter uses
     * toString() rather than name(), so the result follows that enum's toString.
     */
    public static String toMapStyleName(UserSettings.MapStyle mapStyle) {
        MapStyle mapStyle2D = MapStyle.MAP_STYLE_2D;
        String name = mapStyle2D.toString();
        int ordinal = mapStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                name = MapStyle.MAP_STYLE_3D.toString();
            }
        } else {
            name = mapStyle2D.toString();
        }
        return name;
    }

    /**
     * Null, or any strategy whose ordinal is not 2, reports AUTOMOBILE; only ordinal 2 reports
     * PEDESTRIAN. This matches by position, whereas logRouteOption compares against
     * RouteStrategy.Pedestrian.
     */
    public static String toTravelModeName(RouteStrategy routeStrategy) {
        TravelMode mode = TravelMode.AUTOMOBILE;
        String name = mode.name();
        if (routeStrategy != null) {
            name = routeStrategy.ordinal() != 2 ? mode.name() : TravelMode.PEDESTRIAN.name();
        }
        return name;
    }

    /**
     * A null type, ordinal 0, 1 or any ordinal above 2 reports AUTOMOBILE; only ordinal 2 reports
     * PEDESTRIAN.
     */
    public static String toDefaultTravelModeName(UserSettings.RouteType type) {
        TravelMode mode = TravelMode.AUTOMOBILE;
        String name = mode.name();
        if (type != null) {
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 2) {
                    name = mode.name();
                } else {
                    name = TravelMode.PEDESTRIAN.name();
                }
            } else {
                name = mode.name();
            }
        }
        return name;
    }

    /**
     * Shared by the settings logs to report a boolean setting as the ON or OFF name.
     */
    public static String toOnOffName(boolean status) {
        if (status) {
            return ToggleState.ON.name();
        }
        return ToggleState.OFF.name();
    }

    /**
     * Ordinal 1 reports METRIC, while 0 and anything above 1 report IMPERIAL, both via toString();
     * a null units type throws.
     */
    public static String toUnitSystemName(UserSettings.UnitsType unitsType) {
        DistanceUnit imperial = DistanceUnit.IMPERIAL;
        String distanceUnit = imperial.toString();
        int ordinal = unitsType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                distanceUnit = DistanceUnit.METRIC.toString();
            }
        } else {
            distanceUnit = imperial.toString();
        }
        return distanceUnit;
    }

    /**
     * Unlike the methods that print a stack trace and still send, a conversion failure here is
     * logged as a warning and the event is not sent at all.
     */
    public static void logJsonPacket(JsonPacket jsonPacket, AnalyticsEvent analyticsEvent, EventName name) {
        JSONObject packet = null;
        try {
            packet = jsonPacket.toJsonPacket();
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, AnalyticsLogger.class, "JsonPacket to JSONObject failed", e);
        }
        if (packet != null) {
            sendWithDefaultContext(packet, analyticsEvent.name(), name.name());
        }
    }

    /**
     * Converts the log object and takes both names from it through getAnalyticsKey and
     * getAnalyticsName. A conversion failure logs a warning and skips sending.
     */
    public static void logEvent(UserLogEvent userLogEvent) {
        JSONObject json = null;
        try {
            json = userLogEvent.toJsonPacket();
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, AnalyticsLogger.class, "JsonPacket to JSONObject failed", e);
        }
        if (json != null) {
            try {
                // Each event gets a freshly built log context; a non-empty label replaces its
                // logId, and a null or empty label keeps the default.
                LogContext buildLogContext = ContextFactory.instance.buildLogContext();
                String label = userLogEvent.label;
                if (label != null && !label.isEmpty()) {
                    buildLogContext.logId = userLogEvent.label;
                }
                sendEvent(json, userLogEvent.getAnalyticsKey(), userLogEvent.getAnalyticsName(), buildLogContext);
            } catch (Exception e) {
                AppUtils.logErrorEventWithCause(Level.warn, AnalyticsLogger.class, "log failed", e);
            }
        }
    }

    /**
     * A new log context is built on every call; logFollowMeEnd instead builds its own context
     * before reading the request id and calls sendEvent directly.
     */
    public static void sendWithDefaultContext(JSONObject json, String eventName, String schemaDefinition) {
        sendEvent(json, eventName, schemaDefinition, ContextFactory.instance.buildLogContext());
    }

    /**
     * The speed-trap field is filled only when the session's carrier check returns false;
     * otherwise it stays at the log object's default.
     */
    public static void logAlertsWarnings(String action) {
        AlertsWarningsLog alertsWarningsLog = new AlertsWarningsLog();
        alertsWarningsLog.action = action;
        alertsWarningsLog.audioSpeedAlert = toOnOffName(UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert));
        alertsWarningsLog.visualSpeedAlert = toOnOffName(UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showTrafficIncidents));
        if (!SessionStore.instance.isCarrierAtt()) {
            alertsWarningsLog.speedTrap = toOnOffName(UserSettings.INSTANCE.getBooleanSetting(UserSettings.SettingKey.scout_navigation_showSpeedTraps));
        }
        logEvent(alertsWarningsLog);
    }

    /**
     * Reads the stored activation trigger and display screen, then removes both keys so a later
     * activation does not report these values again. The reads must come before the removals.
     */
    public static void logAppActivated(AppActivatedLog.LaunchType launchType) {
        AppActivatedLog appActivatedLog = new AppActivatedLog();
        SessionStore.instance.getActivatedTrigger();
        appActivatedLog.trigger = SessionStore.instance.getActivatedTrigger();
        if (launchType != null) {
            appActivatedLog.launchType = launchType.name();
        }
        SessionStore.instance.readString(SessionStore.SessionKey.k_appActivatedDisplayScreen.name());
        appActivatedLog.displayScreen = SessionStore.instance.readString(SessionStore.SessionKey.k_appActivatedDisplayScreen.name());
        SessionStore.instance.removeValue(SessionStore.SessionKey.k_appActivatedTrigger.name());
        SessionStore.instance.removeValue(SessionStore.SessionKey.k_appActivatedDisplayScreen.name());
        sendWithDefaultContext(appActivatedLog.toJsonPacket(), AnalyticsEvent.APP_ACTIVATED.name(), EventName.AppActivated.name());
    }

    /**
     * causedBy is copied even when null; the JSON starts as an empty object, so a failed
     * conversion still sends an empty packet.
     */
    public static void logAppDeactivated(AppDeactivatedLog.DeactivationReason deactivationReason, String causedBy) {
        AppDeactivatedLog appDeactivatedLog = new AppDeactivatedLog();
        if (deactivationReason != null) {
            appDeactivatedLog.trigger = deactivationReason.name();
        }
        appDeactivatedLog.causedBy = causedBy;
        JSONObject json = new JSONObject();
        try {
            json = appDeactivatedLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.APP_DEACTIVATED.name(), EventName.AppDeactivated.name());
    }

    /**
     * Only the tap action is reported; description, follow-up, notes and status are explicitly set
     * to null.
     */
    public static void logAppFeedback(TapAction tapAction) {
        AppFeedbackLog appFeedbackLog = new AppFeedbackLog();
        if (tapAction != null) {
            appFeedbackLog.action = tapAction.name();
        }
        appFeedbackLog.description = null;
        appFeedbackLog.followup = null;
        appFeedbackLog.notes = null;
        appFeedbackLog.status = null;
        JSONObject json = null;
        try {
            json = appFeedbackLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.APP_FEEDBACK.name(), EventName.AppFeedback.name());
    }

    /**
     * All four arguments are required, because name() is called on each and a null throws
     * NullPointerException. Sending goes through logJsonPacket, which drops the event on
     * conversion failure.
     */
    public static void logAppPermissions(PromptChoice promptChoice, PermissionType permissionType, LaunchSource launchSource, TriggerScreen triggerScreen) {
        AppPermissionsLog appPermissionsLog = new AppPermissionsLog();
        appPermissionsLog.action = promptChoice.name();
        appPermissionsLog.type = permissionType.name();
        appPermissionsLog.trigger = launchSource.name();
        appPermissionsLog.displayScreen = triggerScreen.name();
        logJsonPacket(appPermissionsLog, AnalyticsEvent.APP_PERMISSIONS, EventName.AppPermissions);
    }

    /**
     * Builds a snapshot of the stored settings. Camera, satellite and speed-trap settings are
     * reported OFF and gas type REGULAR on every call, whatever values are stored.
     */
    public static void logAppSettings() {
        ToggleState trafficState;
        ToggleState laneAssistState;
        ToggleState visualSpeedAlertState;
        ToggleState audioSpeedAlertState;
        String regionName;
        boolean isTrafficLayerOn = UserSettings.INSTANCE.isTrafficLayerOn();
        ToggleState off = ToggleState.OFF;
        ToggleState on = ToggleState.ON;
        if (isTrafficLayerOn) {
            trafficState = on;
        } else {
            trafficState = off;
        }
        String trafficSetting = trafficState.name();
        String cameraSetting = off.name();
        String satelliteSetting = off.name();
        // String settings count as ON only when the stored value equals "true" ignoring case:
        // "TRUE" is ON, while "1" or "yes" is OFF.
        if (UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showLaneAssistance).equalsIgnoreCase("true")) {
            laneAssistState = on;
        } else {
            laneAssistState = off;
        }
        String laneAssist = laneAssistState.name();
        if (UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showTrafficIncidents).equalsIgnoreCase("true")) {
            visualSpeedAlertState = on;
        } else {
            visualSpeedAlertState = off;
        }
        String visualSpeedAlert = visualSpeedAlertState.name();
        if (UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert).equalsIgnoreCase("true")) {
            audioSpeedAlertState = on;
        } else {
            audioSpeedAlertState = off;
        }
        String audioSpeedAlert = audioSpeedAlertState.name();
        String speedTrap = off.name();
        String gasType = SubscriptionTier.REGULAR.name();
        AppSettingsLog appSettingsLog = new AppSettingsLog();
        appSettingsLog.traffic_setting = trafficSetting;
        appSettingsLog.camera_setting = cameraSetting;
        appSettingsLog.satellite_setting = satelliteSetting;
        UserSettings.Region region = UserSettings.INSTANCE.getRegion();
        TimeZoneRegion northAmerica = TimeZoneRegion.NORTH_AMERICA;
        String defaultRegion = northAmerica.name();
        if (region.ordinal() == 0) {
            regionName = northAmerica.name();
        } else {
            regionName = defaultRegion;
        }
        appSettingsLog.region = regionName;
        String currentLocale = SessionStore.instance.getCurrentLocale();
        // Only the locale es_MX, ignoring case, reports SPANISH; es_ES or en_US report ENGLISH,
        // and a null locale throws.
        String language = Language.ENGLISH.name();
        if (currentLocale.equalsIgnoreCase("es_MX")) {
            language = Language.SPANISH.name();
        }
        appSettingsLog.language = language;
        appSettingsLog.units = toUnitSystemName(UserSettings.INSTANCE.getUnitsType());
        // Mode here comes from the navigation type through toTravelModeName, whereas logMapAndNav
        // uses the route type.
        appSettingsLog.mode = toTravelModeName(UserSettings.INSTANCE.getNavigationType());
        appSettingsLog.map_color = toDayNightSettingName(UserSettings.INSTANCE.getMapColor());
        appSettingsLog.map_style = toMapStyleName(UserSettings.INSTANCE.getMapStyle());
        appSettingsLog.backlight = toScreenOnSettingName(UserSettings.INSTANCE.getBacklight());
        appSettingsLog.lane_assist = laneAssist;
        appSettingsLog.visual_speed_alert = visualSpeedAlert;
        appSettingsLog.audio_speed_alert = audioSpeedAlert;
        appSettingsLog.speed_trap = speedTrap;
        appSettingsLog.gas_type = gasType;
        logEvent(appSettingsLog);
    }

    /**
     * Action and icon name pass straight through to logEvent.
     */
    public static void logCustomNavIcon(String action, String navIcon) {
        CustomNavIconLog customNavIconLog = new CustomNavIconLog();
        customNavIconLog.action = action;
        customNavIconLog.navIcon = navIcon;
        logEvent(customNavIconLog);
    }

    /**
     * Same centroid capture as logPinchZoom; latLon must be non-null.
     */
    public static void logDoubleTapZoom(String displayScreen, float zoomLevel, LatLon latLon) {
        DoubleTapZoomLog doubleTapZoomLog = new DoubleTapZoomLog();
        doubleTapZoomLog.displayScreen = displayScreen;
        doubleTapZoomLog.zoomLevel = zoomLevel;
        doubleTapZoomLog.centroidLat = latLon.lat;
        doubleTapZoomLog.centroidLon = latLon.lon;
        logEvent(doubleTapZoomLog);
    }

    /**
     * Action and type pass straight through to logEvent.
     */
    public static void logEditPersistentLocation(String action, String type) {
        EditPersistentLocationLog editPersistentLocationLog = new EditPersistentLocationLog();
        editPersistentLocationLog.action = action;
        editPersistentLocationLog.type = type;
        logEvent(editPersistentLocationLog);
    }

    /**
     * The search id is read before the log object is built; distance is converted from meters to
     * miles with the shared factor.
     */
    public static void logEntityCall(String action, double distanceMeters, String category, boolean sponsored, String entityId) {
        String value = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        EntityCallLog entityCallLog = new EntityCallLog();
        entityCallLog.action = action;
        entityCallLog.distance = distanceMeters * 6.21371192E-4d;
        entityCallLog.category = category;
        entityCallLog.sponsored = sponsored;
        entityCallLog.entityId = entityId;
        entityCallLog.searchId = value;
        logEvent(entityCallLog);
    }

    /**
     * Shortcut with no entity id, category or category id and zero distance, which reports 0.0
     * miles.
     */
    public static void logEntityFeedback(TapAction tapAction, boolean sponsored) {
        logEntityFeedbackDetailed(tapAction, sponsored, null, 0.0d, null, null);
    }

    /**
     * Description, notes and status are set to null on every call. Other values pass through, with
     * distance converted to miles and the search id read from session preferences.
     */
    public static void logEntityFeedbackDetailed(TapAction tapAction, boolean sponsored, String entityId, double distanceMeters, String categoryId, String category) {
        EntityFeedbackLog entityFeedbackLog = new EntityFeedbackLog();
        if (tapAction != null) {
            entityFeedbackLog.action = tapAction.name();
        }
        entityFeedbackLog.description = null;
        entityFeedbackLog.notes = null;
        entityFeedbackLog.entityId = entityId;
        entityFeedbackLog.distance = distanceMeters * 6.21371192E-4d;
        entityFeedbackLog.categoryId = categoryId;
        entityFeedbackLog.category = category;
        entityFeedbackLog.sponsored = sponsored;
        entityFeedbackLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
        entityFeedbackLog.status = null;
        JSONObject json = null;
        try {
            json = entityFeedbackLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.ENTITY_FEEDBACK.name(), EventName.EntityFeedback.name());
    }

    /**
     * mapStyle is logged as the caller's string, not through toMapStyleName.
     */
    public static void logFocusCurrLocation(String displayScreen, float zoomLevel, String mapStyle) {
        FocusCurrLocationLog focusCurrLocationLog = new FocusCurrLocationLog();
        focusCurrLocationLog.displayScreen = displayScreen;
        focusCurrLocationLog.zoomLevel = zoomLevel;
        focusCurrLocationLog.mapStyle = mapStyle;
        logEvent(focusCurrLocationLog);
    }

    /**
     * Builds its log context first, then reads the current request id as the follow-me start id,
     * and sends with that context rather than through sendWithDefaultContext.
     */
    public static void logFollowMeEnd(String trigger) {
        LogContext buildLogContext = ContextFactory.instance.buildLogContext();
        FollowMeEnd followMeEnd = new FollowMeEnd();
        followMeEnd.followMeStartId = ContextFactory.instance.requestId;
        followMeEnd.trigger = trigger;
        JSONObject json = new JSONObject();
        try {
            json = followMeEnd.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(json, AnalyticsEvent.FOLLOW_ME_END.name(), EventName.FollowMeEnd.name(), buildLogContext);
    }

    /**
     * Only the action is reported; a failed conversion leaves the JSON null, and sendEvent then
     * decides whether anything is sent.
     */
    public static void logFtueSplashScreen(String action) {
        FtueSplashScreenLog ftueSplashScreenLog = new FtueSplashScreenLog();
        ftueSplashScreenLog.action = action;
        JSONObject json = null;
        try {
            json = ftueSplashScreenLog.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithDefaultContext(json, AnalyticsEvent.FTUE_SPLASH_SCREEN.name(), EventName.FtueSplashScreen.name());
    }
}
