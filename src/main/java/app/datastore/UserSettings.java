/*
 * Reads and writes user settings held as key/value profile entries in a cloud user service, with
 * an LRU cache in front. getProfileValue checks the cache under the store's file name plus the
 * key; on a miss it lists profiles whose key starts with the key, picks the exact match and caches
 * it. saveProfileValue updates the cache first and then saves remotely. Typed getters turn blank
 * values into defaults and also fall back to a default when parsing fails. The last sync time is
 * kept in the userProfileStore sorted map, and a successful syncProfile empties the cache so
 * values are fetched again.
 */
package app.datastore;

import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.model.type.ContentScope;
import app.model.type.ResponseCode;
import app.route.guidance.RouteStrategy;
import app.util.AppUtils;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.user.vo.ListProfilesRequest;
import com.fenvovel.user.vo.ListProfilesResponse;
import com.fenvovel.user.vo.Profile;
import com.fenvovel.user.vo.SaveProfileRequest;
import com.fenvovel.user.vo.SyncRequest;
import com.fenvovel.user.vo.SyncResponse;
import storage.PersistentSortedMap;

public class UserSettings
{
    public static UserSettings INSTANCE = new UserSettings();

    public enum SettingKey
    {
        invalid,
        map_routing_avoidTraffic,
        map_routing_avoidFerries,
        map_routing_avoidFerry,
        map_routing_avoidTolls,
        map_routing_useCarPoolLanes,
        map_routing_avoidHighway,
        map_routing_routeType,
        scout_navigation_mapColor,
        scout_navigation_mapStyle,
        scout_navigation_backlight,
        scout_navigation_carIcon,
        scout_navigation_audioGuidance,
        scout_navigation_trafficAudioGuidance,
        scout_navigation_showAudioSpeedAlert,
        scout_navigation_showTrafficIncidents,
        scout_navigation_showSpeedTraps,
        scout_navigation_showLaneAssistance,
        scout_navigation_directionAudioGuidance,
        scout_navigation_audioDuringCall,
        scout_general_region,
        scout_general_units,
        alert_settings,
        scout_map_layer_traffic,
        scout_map_layer_favorites
    }

    public enum Region
    {
        north_america,
        europe
    }

    public enum UnitsType
    {
        imperial,
        metric
    }

    public enum RouteType
    {
        fastest,
        shortest,
        pedestrian
    }

    public enum MapStyle
    {
        maps_2d,
        maps_3d
    }

    public enum MapColor
    {
        automatic,
        daytime,
        nighttime
    }

    public enum BacklightMode
    {
        device_default,
        always_on,
        on_at_turns
    }

    public enum VoiceMode
    {
        directions_traffic,
        directions_only,
        traffic_only,
        no_voice
    }

    /**
     * Keys are getStore().fileName + setting key. Values are Strings for profile entries and a
     * Long for lastSyncTime, which is why readers check the type with instanceof.
     */
    public androidx.collection.LruCache<String, Object> cache;

    public UserSettings()
    {
        // Holds at most 100 entries; the least recently used entry is evicted first, and an
        // evicted setting is fetched again from the service on its next read.
        cache = new androidx.collection.LruCache<String, Object>(100);
    }

    /**
     * Two boolean profile values map to four modes, and a blank value counts as true: both true
     * gives directions_traffic, audio only gives directions_only, traffic only gives traffic_only,
     * and neither gives no_voice. parseBoolean treats any text other than "true" (in any case) as
     * false.
     */
    public VoiceMode getVoiceMode()
    {
        String s1 = getProfileValue(SettingKey.scout_navigation_audioGuidance.name());
        if (s1 == null || s1.trim().length() == 0)
        {
            s1 = "true";
        }
        Boolean audioGuidance = Boolean.parseBoolean(s1);

        String s2 = getProfileValue(SettingKey.scout_navigation_trafficAudioGuidance.name());
        if (s2 == null || s2.trim().length() == 0)
        {
            s2 = "true";
        }
        Boolean trafficGuidance = Boolean.parseBoolean(s2);

        VoiceMode vm = VoiceMode.no_voice;
        if (audioGuidance && trafficGuidance)
        {
            vm = VoiceMode.directions_traffic;
        }
        else if (audioGuidance)
        {
            vm = VoiceMode.directions_only;
        }
        else if (trafficGuidance)
        {
            vm = VoiceMode.traffic_only;
        }
        return vm;
    }

    /**
     * A blank value, or a name that is not a BacklightMode constant, yields always_on; valueOf is
     * case-sensitive.
     */
    public BacklightMode getBacklight()
    {
        String mode = getProfileValue(SettingKey.scout_navigation_backlight.name());
        if (mode == null || mode.trim().length() == 0)
        {
            return BacklightMode.always_on;
        }
        try
        {
            return BacklightMode.valueOf(mode);
        }
        catch (Throwable tr)
        {
            AppUtils.logErrorEventWithCause(Level.debug, UserSettings.class, "getBackLight", tr);
            return BacklightMode.always_on;
        }
    }

    /**
     * Checks the cache first. On a miss, it reads the stored bytes, parses them as a decimal long
     * and caches the result. Missing or unparsable data gives 0, which syncProfile then sends as
     * its starting timestamp.
     */
    public long getLastSyncTime()
    {
        Object lastSyncTime = cache.get(getStore().fileName + "lastSyncTime");
        if (lastSyncTime instanceof Long)
        {
            return ((Long) lastSyncTime).longValue();
        }
        else
        {
            byte[] data = getStore().map.get("lastSyncTime");
            if (data != null)
            {
                try
                {
                    Long time = Long.parseLong(new String(data));
                    cache.put(getStore().fileName + "lastSyncTime", time);
                    return time.longValue();
                }
                catch (Throwable tr)
                {
                    AppUtils.logErrorEventWithCause(Level.warn, UserSettings.class, "getLastSyncTime", tr);
                }
            }

            return 0;
        }
    }

    /**
     * Same pattern as getBacklight, with automatic as the fallback for blank or unknown names.
     */
    public MapColor getMapColor()
    {
        String mapColor = getProfileValue(SettingKey.scout_navigation_mapColor.name());
        if (mapColor == null || mapColor.trim().length() == 0)
        {
            return MapColor.automatic;
        }

        try
        {
            return MapColor.valueOf(mapColor);
        }
        catch (Throwable tr)
        {
            AppUtils.logErrorEventWithCause(Level.debug, UserSettings.class, "getMapColor", tr);
            return MapColor.automatic;
        }
    }

    /**
     * Values are stored as "2d_maps" or "3d_maps", compared ignoring case, and not as enum names;
     * blank or any other text gives maps_3d. setMapStyle writes the same strings.
     */
    public MapStyle getMapStyle()
    {
        String mapStyle = getProfileValue(SettingKey.scout_navigation_mapStyle.name());
        if (mapStyle == null || mapStyle.trim().length() == 0)
        {
            return MapStyle.maps_3d;
        }
        if (mapStyle.equalsIgnoreCase("2d_maps"))
        {
            return MapStyle.maps_2d;
        }
        else if (mapStyle.equalsIgnoreCase("3d_maps"))
        {
            return MapStyle.maps_3d;
        }
        return MapStyle.maps_3d;

    }

    /**
     * "0" and "1" are accepted along with true/false. Any other text, including the "suspend" and
     * "" defaults from getSettingValue, gives false.
     */
    public boolean getBooleanSetting(SettingKey key)
    {
        String value = getSettingValue(key);
        if ("0".equals(value))
        {
            return false;
        }
        else if ("1".equals(value))
        {
            return true;
        }
        else
        {
            return Boolean.valueOf(value).booleanValue();
        }
    }

    public String getSettingValue(SettingKey key)
    {
        // getProfileValue returns null when the service call throws, so a failed lookup also falls
        // through to these defaults.
        String value = getProfileValue(key.name());
        if (value == null || value.trim().length() == 0)
        {
            // defaults for keys without a stored profile value
            switch (key)
            {
                case map_routing_avoidTolls:
                case map_routing_useCarPoolLanes:
                case map_routing_avoidHighway:
                case scout_navigation_showAudioSpeedAlert:
                case scout_navigation_audioDuringCall:
                    // "suspend" is a third value beside true and false: isAudioDuringCall treats
                    // it as true, while getBooleanSetting and Boolean.valueOf treat it as false.
                    value = "suspend";
                    break;
                case scout_navigation_carIcon:
                case alert_settings:
                    value = "";
                    break;
                case scout_map_layer_traffic:
                    // The traffic layer defaults to on when the traffic offer is active or its
                    // free trial has not expired.
                    value = String.valueOf(SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.MAP_TRAFFIC) || !SessionStore.instance.getMapTrafficFreeTrialExpired());
                    break;
                default:
                    value = "true";
            }
        }
        return value;
    }

    /**
     * A cache hit makes no request. With an OK status, only a profile whose key equals key exactly
     * is used, because keyStartsWith also returns longer keys: map_routing_avoidFerry also matches
     * map_routing_avoidFerries. A non-OK status leaves "" and caches it. A UserException returns
     * null without caching, so the next call tries again.
     */
    public final String getProfileValue(String key)
    {
        Object obj = cache.get(getStore().fileName + key);
        if (obj instanceof String)
        {
            return (String) obj;
        }
        else
        {
            ListProfilesRequest request = new ListProfilesRequest();
            request.context = ContextFactory.instance.buildServiceContext("removeUserItem");
            request.applicationSignature = ContextFactory.instance.buildSignatureToken();
            request.applicationId = ApplicationIdConfig.instance.appId;
            request.secureToken = SessionStore.instance.getSecureToken();
            request.keyStartsWith = key;
            ListProfilesResponse response = null;
            String valueStr = "";
            try
            {
                response = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).listProfiles(request);

                if (response.status.status == ResponseCode.OK.value())
                {
                    boolean get = false;
                    for (Profile profile : response.profiles)
                    {
                        if (profile.key.equals(key))
                        {
                            get = true;
                            valueStr = profile.value;
                            break;
                        }
                    }

                    if (!get)
                    {
                        valueStr = "";
                    }
                }
            }
            catch (UserException tr)
            {
                AppUtils.logErrorEventWithCause(Level.warn, UserSettings.class, "getProfileValueForKey", tr);
                return null;
            }

            cache.put(getStore().fileName + key, valueStr);
            return valueStr;
        }
    }

    public Region getRegion()
    {
        String region = getProfileValue(SettingKey.scout_general_region.name());
        if (region == null || region.trim().length() == 0)
        {
            return Region.north_america;
        }

        try
        {
            return Region.valueOf(region);
        }
        catch (Throwable tr)
        {
            AppUtils.logErrorEventWithCause(Level.debug, UserSettings.class, "getRegion", tr);
            return Region.north_america;
        }
    }

    /**
     * Each flag is read through getSettingValue, so unset flags take its defaults, and "suspend"
     * becomes false through Boolean.valueOf.
     */
    public RouteOption getRouteOption()
    {
        RouteOption routeOption = new RouteOption();
        boolean avoidTraffic = Boolean.valueOf(getSettingValue(SettingKey.map_routing_avoidTraffic));
        boolean avoidHighway = Boolean.valueOf(getSettingValue(SettingKey.map_routing_avoidHighway));
        boolean avoidTolls = Boolean.valueOf(getSettingValue(SettingKey.map_routing_avoidTolls));
        boolean avoidCarpool = Boolean.valueOf(getSettingValue(SettingKey.map_routing_useCarPoolLanes));
        String ferret = SettingKey.map_routing_avoidFerries.name();
        // migrate the old ferries key to the current ferry key
        if ("true".equals(getProfileValue(ferret)))
        {
            saveProfileValue(SettingKey.map_routing_avoidFerry.name(), "true");
            saveProfileValue(ferret, "false");
        }
        // This is read after the migration, so a value just saved is returned from the cache that
        // saveProfileValue updated.
        boolean avoidFerry = Boolean.valueOf(getSettingValue(SettingKey.map_routing_avoidFerry));

        routeOption.avoidTunnels = avoidTraffic;
        routeOption.avoidTolls = avoidHighway;
        routeOption.avoidCarpool = avoidTolls;
        routeOption.avoidUturns = !avoidCarpool;
        routeOption.avoidFerries = avoidFerry;
        return routeOption;
    }

    public RouteStrategy getNavigationType()
    {
        return toNavigationType(getRouteType());
    }

    /**
     * shortest maps to Fastest just as fastest does, which matches getRouteType rewriting a stored
     * shortest to fastest.
     */
    public RouteStrategy toNavigationType(RouteType type)
    {
        RouteStrategy navType = RouteStrategy.Fastest;
        switch (type)
        {
            case fastest:
                navType = RouteStrategy.Fastest;
                break;
            case shortest:
                navType = RouteStrategy.Fastest;
                break;
            case pedestrian:
                navType = RouteStrategy.Pedestrian;
                break;
        }

        return navType;
    }

    /**
     * A blank value returns fastest without saving anything. A stored shortest, or any text that
     * is not a RouteType name, is replaced by fastest and written back through setRouteType, so
     * the next read gets fastest from the cache.
     */
    public RouteType getRouteType()
    {
        String routeType = getProfileValue(SettingKey.map_routing_routeType.name());
        if (routeType == null || routeType.trim().length() == 0)
        {
            return RouteType.fastest;
        }

        RouteType type = RouteType.fastest;
        try
        {
            type = RouteType.valueOf(routeType);
            switch (type)
            {
                case fastest:
                case pedestrian:
                    break;

                case shortest:
                default:
                    type = RouteType.fastest;
                    setRouteType(type);
                    break;
            }
        }
        catch (Throwable tr)
        {
            AppUtils.logErrorEventWithCause(Level.debug, UserSettings.class, "getRouteType", tr);
            type = RouteType.fastest;
            setRouteType(type);
        }
        return type;
    }

    /**
     * Same lookup as the other stores: locks the shared StoreManager and returns the
     * userProfileStore sorted map; the map itself is used here only for lastSyncTime and its
     * fileName as a cache-key prefix.
     */
    public PersistentSortedMap<String, byte[]> getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getSortedStore(StoreManager.StoreId.userProfileStore, new StringComparator());
        }
    }

    /**
     * Falls back to imperial for a blank value or a name that is not a UnitsType constant.
     */
    public UnitsType getUnitsType()
    {
        String unitType = getProfileValue(SettingKey.scout_general_units.name());
        if (unitType == null || unitType.trim().length() == 0)
        {
            return UnitsType.imperial;
        }
        try
        {
            return UnitsType.valueOf(unitType);
        }
        catch (Throwable tr)
        {
            AppUtils.logErrorEventWithCause(Level.debug, UserSettings.class, "getUnitsType", tr);
            return UnitsType.imperial;
        }
    }

    /**
     * Returns true for "suspend", which is the default when unset, or for "true"; any other value
     * gives false.
     */
    public boolean isAudioDuringCall()
    {
        String audioDuringCall = getSettingValue(SettingKey.scout_navigation_audioDuringCall);
        return "suspend".equals(audioDuringCall) || Boolean.TRUE.toString().equals(audioDuringCall);
    }

    public boolean isFavoritesLayerOn()
    {
        return "true".equals(getSettingValue(SettingKey.scout_map_layer_favorites));
    }

    /**
     * When unset, the result follows the offer and free-trial check in getSettingValue.
     */
    public boolean isTrafficLayerOn()
    {
        return "true".equals(getSettingValue(SettingKey.scout_map_layer_traffic));
    }

    /**
     * Inverse of getVoiceMode: each mode becomes two boolean strings, written in two separate
     * saves whose results are ignored, so one can succeed while the other fails remotely.
     */
    public void setVoiceMode(VoiceMode mode)
    {
        boolean trafficAlert = false;
        boolean turnByTurn = false;
        switch (mode)
        {
            case directions_traffic:
                trafficAlert = true;
                turnByTurn = true;
                break;

            case directions_only:
                trafficAlert = false;
                turnByTurn = true;
                break;

            case traffic_only:
                trafficAlert = true;
                turnByTurn = false;
                break;

            case no_voice:
                trafficAlert = false;
                turnByTurn = false;
                break;
        }

        saveProfileValue(SettingKey.scout_navigation_audioGuidance.name(), String.valueOf(turnByTurn));
        saveProfileValue(SettingKey.scout_navigation_trafficAudioGuidance.name(), String.valueOf(trafficAlert));
    }

    /**
     * Updates the cache, then the sorted map with the decimal string bytes, then saves, so both
     * read paths in getLastSyncTime agree.
     */
    public void setLastSyncTime(long time)
    {
        cache.put(getStore().fileName + "lastSyncTime", time);
        getStore().put("lastSyncTime", ("" + time).getBytes());
        getStore().save();
    }

    public void setMapStyle(MapStyle mapStyle)
    {
        String s = "";
        switch (mapStyle)
        {
            case maps_2d:
                s = "2d_maps";
                break;

            case maps_3d:
                s = "3d_maps";
                break;
        }
        saveProfileValue(SettingKey.scout_navigation_mapStyle.name(), s);
    }

    /**
     * Writes the raw string with no validation; the typed getters above handle values they cannot
     * parse.
     */
    public void setSetting(SettingKey key, String value)
    {
        saveProfileValue(key.name(), value);
    }

    /**
     * The cache is updated before the remote save and is not rolled back, so reads return the new
     * value even when this returns false. Returns true only for an OK status.
     */
    public final boolean saveProfileValue(String key, String value)
    {
        cache.put(getStore().fileName + key, value);
        SaveProfileRequest request = new SaveProfileRequest();
        request.context = ContextFactory.instance.buildServiceContext("removeUserItem");
        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
        request.applicationId = ApplicationIdConfig.instance.appId;
        request.secureToken = SessionStore.instance.getSecureToken();
        request.key = key;
        request.value = value;
        try
        {
            if (((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).saveProfile(request).status.status == ResponseCode.OK.value())
            {
                return true;
            }
        }
        catch (UserException tr)
        {
            AppUtils.logErrorEventWithCause(Level.warn, UserSettings.class, "setProfileValue", tr);
        }
        return false;
    }

    public void setRouteType(RouteType type)
    {
        saveProfileValue(SettingKey.map_routing_routeType.name(), type.name());
    }


    /**
     * Synchronized on this instance, so concurrent syncs run one after another. With an OK status,
     * it stores the returned timestamp and evicts the whole cache, including the lastSyncTime
     * entry just set; the next read then reloads it from the store. On a non-OK status,
     * signinFeedback (which must then be non-null) gets the user group and the status. A null
     * response or a UserException returns false without touching it.
     */
    public synchronized boolean syncProfile(final SignInFeedback signinFeedback)
    {
                SyncRequest syncRequest = new SyncRequest();
                syncRequest.latestSyncTimestamp = UserSettings.INSTANCE.getLastSyncTime();
                syncRequest.type = ContentScope.PROFILE;
                syncRequest.context = ContextFactory.instance.buildServiceContext("syncRequest");
                syncRequest.applicationId = ApplicationIdConfig.instance.appId;
                syncRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                syncRequest.secureToken = SessionStore.instance.getSecureToken();
                SyncResponse syncResponse = null;
                try
                {
                    CloudUserService cloudUserService = (CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
                    syncResponse = cloudUserService.sync(syncRequest);
                    if (syncResponse != null && syncResponse.status.status == ResponseCode.OK.value())
                    {
                        UserSettings.INSTANCE.setLastSyncTime(syncResponse.syncTimestamp);
                        this.cache.evictAll();
                        return true;
                    }
                    else
                    {
                        if (syncResponse != null)
                        {
                            signinFeedback.category = SignInFeedback.ServiceGroup.user;
                            signinFeedback.status = syncResponse.status;
                        }
                        return false;
                    }
                }
                catch (UserException tr)
                {
                    AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "saveProfile", tr);
                }

                return false;
    }

}
