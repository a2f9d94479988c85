/*
 * Answers service requests sent from a web page as JSON, each holding a serviceId, a service name
 * and optional data, and replies with JSON status or result objects tagged with that serviceId.
 * handleRequest maps the name onto NativeService and dispatches it. Favorites go through
 * EntityJsonParser and UserMarkerManager. Share and drive put the parsed entity on the activity
 * intent and then post a fragment event. Location and token requests answer "async" at once and
 * deliver the real reply later from a worker thread through the NativeCallback. The static helpers
 * build the query parameters and client-info JSON that are added to page addresses.
 */
package app.webview.bridge;

import android.location.Location;
import android.os.Build;

import ads.AdsContext;
import app.config2.PlaceConfig;
import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.RatingStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SessionManager;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks.ExtraKey;
import app.location.gps.LocationService;
import app.log.Level;
import app.model.type.RecentItemType;
import app.util.AppUtils;
import app.util.StringUtils;
import app.webbridge.NativeCallback;
import app.webbridge.NativeServiceHandler;

import com.fenvovel.foundation.vo.ApplicationContext;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.UserContext;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.webview.WebViewActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Item;
import com.fenvovel.user.vo.Marker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServiceBridge extends BasePresenter implements NativeServiceHandler {

    /**
     * Constants are matched by exact, case-sensitive name against the request's "service" string.
     * Only names with a case in handleRequest do any work; every other valid name falls to default
     * and gets the fail reply at the end.
     */
    public enum NativeService {
        getEntityInfo, isFavorite, saveToFav, removeFromFav, shareAddress, getPoiDataForFeedback, IsFavoriteAddress, getMapProvider, getContext, callTo, exitBrowser, logEvent,
        navTo, getPreference, getCurrentLocation, notifyClient, refreshSecureToken, reportAnIssue, purchase_free, getPurchaseOptions, onPurchase, onNoThanks, exitApp,
        navigatePage, updateOffers, saveSelectedOffer, cancelSubscription
    }

    public NativeServiceBridge(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String serviceUrl) {
        SignInFeedback feedback = new SignInFeedback();
        return feedback;
    }


    @Override
    public JSONObject handleRequest(JSONObject jsonData, final NativeCallback callbackHandler) {
        // serviceId starts at 0, so a request whose id cannot be read still gets a fail reply,
        // tagged 0.
        int serviceId = 0;
        try {
            serviceId = jsonData.getInt("serviceId");
            String serviceName = jsonData.getString("service");
            AppUtils.logErrorEvent(Level.info, getClass(), "Native service request name: " + serviceName);
            NativeService serviceType;
            try {
                // An unknown name returns fail at once instead of reaching the switch.
                serviceType = NativeService.valueOf(serviceName);
            } catch (IllegalArgumentException e) {
                AppUtils.logErrorEventWithCause(Level.error, getClass(), "Unknown native service: " + serviceName, e);
                return AppUtils.buildStatusJson("fail", serviceId);
            }
            JSONObject data = null;
            // data stays null when the key is absent or not an object. Cases that parse an entity
            // then fail inside EntityJsonParser, and removeFromFav treats null data as nothing to
            // remove.
            if (jsonData.has("data")) {
                data = jsonData.optJSONObject("data");
            }
            switch (serviceType) {
                case isFavorite:
                    Entity entity = EntityJsonParser.parseEntity(data);
                    // Reports membership as the number 1 or 0 under "isFav". IsFavoriteAddress
                    // below answers the same question with a boolean under "return_result".
                    int isInFav = UserMarkerManager.instance.hasMarker(entity, RecentItemType.FAVORITE) ? 1 : 0;
                    JSONObject resultData = new JSONObject();
                    resultData.put("isFav", isInFav);
                    return AppUtils.buildResultJson("success", serviceId, resultData.toString());
                case IsFavoriteAddress:
                    Entity entityFav = EntityJsonParser.parseEntity(data);
                    boolean isfav = UserMarkerManager.instance.hasMarker(entityFav, RecentItemType.FAVORITE);
                    JSONObject isFav = new JSONObject();
                    isFav.put("return_result", isfav);
                    return AppUtils.buildResultJson("success", serviceId, isFav.toString());
                case saveToFav:
                    Entity entityFavSave = EntityJsonParser.parseEntity(data);
                    // The reply carries the stored item's own JSON packet instead of a string
                    // result.
                    Item favMi = UserMarkerManager.instance.addItemTo(entityFavSave, null, RecentItemType.FAVORITE);
                    return AppUtils.buildResultJsonWithData("success", serviceId, favMi.toJsonPacket());
                case removeFromFav:
                    if (data != null) {
                        Entity entityRemoveFav = EntityJsonParser.parseEntity(data);
                        // Looks up every favorite item stored for this entity. Each item is
                        // removed using a newly created favorite marker, and then its markers are
                        // removed. If nothing matches, or data is null, the reply is still
                        // success.
                        ArrayList<Item> items = UserMarkerManager.instance.getItemsForMarker(entityRemoveFav, UserMarkerManager.instance.createMarker(RecentItemType.FAVORITE));
                        if (items != null && !items.isEmpty()) {
                            for (Item item : items) {
                                Marker marker = UserMarkerManager.instance.createMarker(RecentItemType.FAVORITE);
                                UserMarkerManager.instance.removeUserItem(item.itemId, marker.markerId, marker.type);
                                UserMarkerManager.instance.removeUserMarkers(item);
                            }
                        }
                    }
                    return AppUtils.buildStatusJson("success", serviceId);
                case shareAddress:
                    Entity entityShare = EntityJsonParser.parseEntity(data);
                    // The entity is put on the intent before the share event is posted, so the
                    // code that handles the event can read it.
                    getIntent().putExtra(ExtraKey.entity.name(), entityShare);
                    activity.postFragmentEvent(WebViewActivity.ActionType.share.name());
                    return AppUtils.buildStatusJson("success", serviceId);
                case getContext:
                    // The context JSON is passed through escapeJsString before it is wrapped as
                    // the result string.
                    return AppUtils.buildResultJson("success", serviceId, escapeJsString(buildServiceContext().toString()));
                case getCurrentLocation:
                    // The best known fix is read on the calling thread. The worker only formats it
                    // and sends it through callbackHandler, while this call returns "async" at
                    // once. Both replies carry the same serviceId.
                    Location location = LocationService.INSTANCE.getBestLocation();
                    final int callId = serviceId;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject packet = new JSONObject();
                            JSONObject location_infor = new JSONObject();
                            JSONObject resultJson = null;
                            try {
                                if (location != null) {
                                    location_infor.put("speed", location.getSpeed());// 移动速度（米/秒）
                                    location_infor.put("accuracy", location.getAccuracy());// 测量精度（米）
                                    location_infor.put("altitude", location.getAltitude());// 海拔（米）
                                    location_infor.put("longitude", location.getLongitude());// 经度（十进制）
                                    location_infor.put("heading", location.getBearing());// 方向，是度数，从正北开始顺时针方向计算
                                    location_infor.put("latitude", location.getLatitude());// 纬度（十进制）
                                    location_infor.put("altitudeAccuracy", "");//海拔高度精度（米）
                                    packet.put("coords", location_infor);//地理位置信息
                                } else {
                                    // Without a fix, coords is an empty string instead of an
                                    // object, but the timestamp is still sent.
                                    packet.put("coords", "");
                                }
                                packet.put("timestamp", System.currentTimeMillis());//地理位置信息系统，以毫秒为单位
                                resultJson = AppUtils.buildResultJson("success", callId, packet.toString());
                            } catch (JSONException e) {
                                // A JSON error produces a fail status, and that status still goes
                                // through the callback, so the pending request is always answered.
                                e.printStackTrace();
                                resultJson = AppUtils.buildStatusJson("fail", callId);
                            }
                            callbackHandler.callbackHandlerResponse(resultJson);

                        }
                    }).start();
                    return AppUtils.buildStatusJson("async", serviceId);
                case getPoiDataForFeedback:
                    // type chooses the payload: "poidetail" sends the entity stored on the intent,
                    // "poilist" sends the search state, and any other value sends an empty object.
                    String type = data.getString("type");
                    JSONObject object = new JSONObject();
                    if ("poidetail".equals(type)) {
                        Entity feedbackEntity = getIntent().getParcelableExtra(WebViewActivity.IntentExtra.feedbackEntity.name());
                        object.put("entity", feedbackEntity.toJsonPacket());
                    } else if ("poilist".equals(type)) {
                        String keyword = getIntent().getStringExtra(WebViewActivity.IntentExtra.searchTerm.name());
                        CategoryNode selectedCategory = getIntent().getParcelableExtra(WebViewActivity.IntentExtra.searchCategory.name());
                        // pageIndex defaults to -1 when the intent lacks it and is sent as a
                        // string, for example "-1".
                        int pageIndex = getIntent().getIntExtra(WebViewActivity.IntentExtra.pageIndex.name(), -1);
                        String searchId = getIntent().getStringExtra("searchId");
                        // A missing category gives an empty name, and escapeJsString also returns
                        // "" for empty input.
                        String categoryName = selectedCategory != null ? selectedCategory.displayLabel : "";
                        object.put("keyword", escapeJsString(keyword));
                        object.put("categoryName", escapeJsString(categoryName));
                        object.put("searchId", searchId);
                        object.put("pageIndex", String.valueOf(pageIndex));
                        LatLon anchorStop = getIntent().getParcelableExtra(WebViewActivity.IntentExtra.anchorStop.name());
                        JSONObject rooftop_geocode = new JSONObject();
                        rooftop_geocode.put("lat", anchorStop.lat);
                        rooftop_geocode.put("lon", anchorStop.lon);
                        object.put("rooftop_geocode", rooftop_geocode);
                    }
                    // The whole object is escaped again as one string, so keyword and categoryName
                    // pass through escapeJsString a second time.
                    return AppUtils.buildResultJson("success", serviceId, escapeJsString(object.toString()));
                case navTo:
                    JSONObject original = null;
                    JSONObject destination = null;
                    try {
                        // Origin and destination are read from the top-level request, not from
                        // data, under the keys "orignial" and "destination".
                        original = jsonData.getJSONObject("orignial");
                    } catch (JSONException ignored) {
                        // a missing origin is passed on as an empty entry
                    }
                    try {
                        destination = jsonData.getJSONObject("destination");
                    } catch (JSONException ignored) {
                        // a missing destination is passed on as an empty entry
                    }
                    // Builds [origin or "", destination or "", serviceId] in the positions
                    // handleDriveCallback reads: index 1 for the destination and index 2 for the
                    // id.
                    JSONArray array = new JSONArray();
                    if (original != null) {
                        array.put(original);
                    } else {
                        array.put("");
                    }
                    if (destination != null) {
                        array.put(destination);
                    } else {
                        array.put("");
                    }
                    array.put(serviceId);
                    return handleDriveCallback(array);
                case notifyClient:
                    String eventName = jsonData.getString("eventName");
                    // Only "loveApp" is acted on; any other event name breaks out of the switch
                    // and gets the fail reply.
                    if (eventName.equals("loveApp")) {
                        RatingStore.Holder.INSTANCE.setLoveAppInFeedback(true);
                        return AppUtils.buildStatusJson("success", serviceId);
                    }
                    break;
                case refreshSecureToken:
                    // The token check runs on a worker thread and its reply goes through
                    // callbackHandler, while this call answers "async" with the same serviceId.
                    final String securetoken = data.getString("X-TN-Securetoken");
                    final int callbackServiceId = serviceId;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jObj = null;
                            try {
                                // If the page already holds the stored token, ensureValidSession
                                // must succeed, and the token is then read again for the reply; if
                                // it fails, the reply is fail. If the tokens differ, the page just
                                // gets the stored token.
                                if (SessionStore.instance.getSecureToken().equals(securetoken)) {
                                    if (!SessionManager.instance.ensureValidSession()) {
                                        jObj = AppUtils.buildStatusJson("fail", callbackServiceId);
                                    } else {
                                        JSONObject jo = new JSONObject();
                                        String secureToken = SessionStore.instance.getSecureToken();
                                        jo.put("X-TN-Securetoken", secureToken);
                                        jObj = AppUtils.buildResultJson("success", callbackServiceId, jo.toString());
                                    }
                                } else {
                                    JSONObject jo = new JSONObject();
                                    String secureToken = SessionStore.instance.getSecureToken();
                                    jo.put("X-TN-Securetoken", secureToken);
                                    jObj = AppUtils.buildResultJson("success", callbackServiceId, jo.toString());
                                }

                            } catch (JSONException e)

                            {
                                jObj = AppUtils.buildStatusJson("fail", callbackServiceId);
                            }
                            callbackHandler.callbackHandlerResponse(jObj);
                        }
                    }).

                            start();
                    return AppUtils.buildStatusJson("async", serviceId);
                case exitBrowser:
                    // Posts the exit event and then breaks, so the reply is the fail status built
                    // at the end.
                    activity.postFragmentEvent(WebViewActivity.ActionType.exit.name());
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, getClass(), "Native service callback failed.", e);
        }

        // Reached by every case that breaks and by any JSONException thrown above.
        return AppUtils.buildStatusJson("fail", serviceId);
    }

    /**
     * Rewrites escaped sequences in JSON text into forms that can sit inside a JavaScript string.
     * Order matters: two-character escapes such as \r\n and \n are replaced before the last step
     * turns every remaining backslash into a space. For example, a\r\nb becomes a<br>b, while
     * doing \n first would leave a stray "\r", which would end up as " r". Null, empty or
     * whitespace-only input returns an empty string.
     */
    public String escapeJsString(String value) {
        if (value == null || value.trim().length() == 0) {
            return "";
        }
        value = replaceAllOccurrences("'", "%27", value);
        value = replaceAllOccurrences("\\\"", "&quot;", value);
        value = replaceAllOccurrences("\\r\\n", "<br>", value);
        value = replaceAllOccurrences("\\n", "<br>", value);
        value = replaceAllOccurrences("\\/", "/", value);
        value = replaceAllOccurrences("\\t", TAB, value);
        value = replaceAllOccurrences("\\", " ", value);
        return value;
    }

    /**
     * Scans left to right and replaces each non-overlapping occurrence; text already produced is
     * not scanned again. For example, replacing "ab" with "X" in "cabab": m=1 appends "c" and "X",
     * then m=0 on "ab" appends "X", which gives "cXX". A null input returns null.
     */
    public static String replaceAllOccurrences(String oldToken, String newToken, String input) {
        String tempString = input;
        StringBuilder result = null;
        if (tempString != null) {
            result = new StringBuilder();
            int m = -1;
            while ((m = tempString.indexOf(oldToken)) != -1) {
                result.append(tempString.substring(0, m));
                result.append(newToken);
                tempString = tempString.substring(m + oldToken.length());
            }
            result.append(tempString);
        }
        return result == null ? null : result.toString();
    }

    /**
     * Expects the array built by the navTo case. Index 1 holds either the destination object or
     * "", never null, so a missing destination reaches getJSONObject(1). That call throws for a
     * string, and the reply is fail. The origin at index 0 is not read.
     */
    public JSONObject handleDriveCallback(JSONArray array) {
        int serviceId = 0;
        JSONObject result = null;
        try {
            serviceId = array.getInt(2);
            if (array.get(1) != null) {
                Entity desEntity = EntityJsonParser.parseEntity(array.getJSONObject(1));
                // As with sharing, the entity is put on the intent before the drive event is
                // posted.
                getIntent().putExtra(ExtraKey.entity.name(), desEntity);
                activity.postFragmentEvent(WebViewActivity.ActionType.drive.name());
            }
            result = AppUtils.buildStatusJson("success", serviceId);
        } catch (JSONException e) {
            e.printStackTrace();
            result = AppUtils.buildStatusJson("fail", serviceId);
        }
        return result;
    }


    /**
     * Builds three groups for the page: app identity with the user's secure token, service
     * addresses taken from the ads and place configs, and the mobile carrier. The two entity
     * services are sent as empty strings, and the ad detail address ends in the literal
     * placeholder /{id}/json.
     */
    public JSONObject buildServiceContext() throws JSONException {
        JSONObject serviceContextPackage = null;
        ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("HTMLPOI");
        ApplicationContext appContext = serviceContext.applicationContext;
        UserContext userContext = serviceContext.userContext;
        JSONObject appContextPackage = new JSONObject();
        appContextPackage.put("X-TN-AppId", appContext.applicationId);
        appContextPackage.put("X-TN-AppSignature", appContext.applicationSignature);
        appContextPackage.put("X-TN-Securetoken", userContext.secureToken);

        JSONObject serviceUrlPackage = new JSONObject();
        serviceUrlPackage.put("entityDetailService", "");
        serviceUrlPackage.put("entityFacetService", "");
        serviceUrlPackage.put("adDetailService", AdsContext.instance.properties.getProperty("service.ads.cloud.detail.url") + "/{id}/json");
        serviceUrlPackage.put("feedbackSubmitService", PlaceConfig.instance.getHtmlFeedback().getProperty("scout.feedback.data.submit.url"));
        serviceUrlPackage.put("mediaService", PlaceConfig.instance.getHtmlPoi().getProperty("scout.poi.media.url"));
        serviceUrlPackage.put("rasterMapService", PlaceConfig.instance.getHtmlPoi().getProperty("scout.poi.rasterMap.url"));

        NetworkContext networkContext = serviceContext.networkContext;
        JSONObject deviceContextPackage = new JSONObject();
        deviceContextPackage.put("mobileCarrier", networkContext.mobileCarrier);

        serviceContextPackage = new JSONObject();
        serviceContextPackage.put("appContext", appContextPackage);
        serviceContextPackage.put("serviceContext", serviceUrlPackage);
        serviceContextPackage.put("deviceContext", deviceContextPackage);
        return serviceContextPackage;
    }

    /**
     * Eight spaces, used by escapeJsString in place of an escaped tab.
     */
    private static final String TAB = "        ";

    public static String appendFeedbackDataUrl(String url) {
        String baseUrl = ResourceConfig.instance.getResource().baseUrl;
        // Locale "es_MX", in any letter case, selects the Spanish feedback file; every other
        // locale gets en_US. The address is URL-encoded so that it fits inside one query
        // parameter. It is added after "&", so url should already have a query part. If encoding
        // fails, url comes back unchanged.
        String feedbackDataUrl = SessionStore.instance.getCurrentLocale().equalsIgnoreCase("es_MX") ? (baseUrl + "/service/feedback/feedback_es_MX.json") : (baseUrl + "/service/feedback/feedback_en_US.json");
        try {
            feedbackDataUrl = URLEncoder.encode(feedbackDataUrl, "UTF-8");
            url += "&feedbackDataURL=" + feedbackDataUrl;
        } catch (UnsupportedEncodingException ex) {
            AppUtils.logErrorEventWithCause(Level.error, NativeServiceBridge.class, "feedback data url retrieval failed", ex);
        }
        return url;
    }

    public static String appendViewportSize(String url) {
        // Adds the screen size in pixels after "&" separators, so url should already contain "?".
        url += "&width=" + ContextFactory.instance.getAppState().widthPixels;
        url += "&height=" + ContextFactory.instance.getAppState().heightPixels;
        return url;
    }

    public static String appendClientInfo(String urlStrBuilder) {
        String urlStr = urlStrBuilder;
        // Makes sure the address ends in a query part that can take another parameter. "page"
        // becomes "page?clientInfo=...", "page?a=1" becomes "page?a=1&clientInfo=...", and
        // "page?a=1&" gets no extra separator.
        if (urlStrBuilder != null && !urlStrBuilder.contains("?")) {
            urlStr = StringUtils.concat(urlStr, "?");
        }

        if (urlStr != null && !urlStr.endsWith("?") && !urlStr.endsWith("&")) {
            urlStr = StringUtils.concat(urlStr, "&");
        }
        JSONObject obj = buildClientInfo();
        String clientInfo;
        String content = (obj).toString();
        try {
            content = URLEncoder.encode(content, "UTF-8");
            clientInfo = content;
        } catch (Exception e) {
            // If encoding fails, the client info is appended as raw JSON from a second build.
            clientInfo = buildClientInfo().toString();
        }
        return StringUtils.concat(urlStr, "clientInfo=", clientInfo);
    }

    /**
     * Describes the app version and build, device, locale, carrier and screen size for the page;
     * ui, style and platform are fixed values. Returns null instead of a partial object if any put
     * throws.
     */
    public static JSONObject buildClientInfo() {
        int width = ContextFactory.instance.getAppState().widthPixels;
        int height = ContextFactory.instance.getAppState().heightPixels;

        String buildNumber = ContextFactory.instance.getVersionSuffix();
        String version = ContextFactory.instance.getVersionPrefix();
        String deviceCarrier = ContextFactory.instance.getCarrierName();
        String locale = SessionStore.instance.getCurrentLocale();
        String device = Build.DEVICE;
        JSONObject nativeInfo = null;
        try {
            nativeInfo = new JSONObject();
            nativeInfo.put("ui", "avenger");
            nativeInfo.put("style", "ATTNAVPROG");
            nativeInfo.put("platform", "ANDROID");
            nativeInfo.put("version", version);
            nativeInfo.put("buildNumber", buildNumber);
            nativeInfo.put("device", device);
            nativeInfo.put("locale", locale);
            nativeInfo.put("deviceCarrier", deviceCarrier);
            nativeInfo.put("deviceWidth", width);
            nativeInfo.put("deviceHeight", height);
        } catch (JSONException ex) {
            AppUtils.logErrorEventWithCause(Level.error, NativeServiceBridge.class, "TNInfo json object retrieval failed", ex);
            nativeInfo = null;
        }

        return nativeInfo;
    }

}
