/*
 * Serves dashboard requests named by string keys. executeRequest maps each key to a
 * DashboardRequest constant and, by the constant's position, runs a blocking service call or a
 * local load: reverse geocoding, route ETAs, entity details, ratings, theaters, ad details or
 * weather. Results go into the shared Intent, into the annotation objects read from it, or into
 * the DashboardStore. Failures are reported through the returned SignInFeedback's category, status
 * or message. Most POI cases end by setting the poi manager's response id to the annotation title.
 * Between onResume and onViewDestroyed the handler also receives location updates and forwards
 * them through the inherited handler as navigation requests.
 */
package app.dashboard.action;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import ads.AdsClient;
import ads.AdsContext;
import ads.AdsException;
import app.types.ErrorCode;
import app.analytics.events.EventLogger;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchSource;
import app.audio.AudioPlaybackManager;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.DashboardStore.DashboardKey;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dashboard.poidetail.PoiPanelController;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.model.type.OwnerType;
import app.model.type.RecentItemType;
import app.route.guidance.ResultCode;
import app.route.guidance.RouteStrategy;
import app.search.results.SearchResultUtils;
import app.search.results.SearchResultsHandler;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.util.StringUtils;
import app.util.AppUtils;
import app.weather.WeatherService;

import com.fenvovel.ad.vo.AdDetailRequest;
import com.fenvovel.ad.vo.AdDetailResponse;
import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.entity.bindings.android.micro.dsl.RGCSearchQuery;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import app.analytics.events.SearchTrigger;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntityDetail;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailRequest;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.TheaterLocal;
import com.fenvovel.scout.service.weather.vo.WeatherRequest;
import com.fenvovel.scout.service.weather.vo.WeatherResponse;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;
import com.fenvovel.user.vo.ItemMarker;
import com.fenvovel.user.vo.Marker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * Presenter for the dashboard screen. Keys starting with "common" go to the SearchResultsHandler,
 * and all other keys are served here. It also acts as the LocationListener registered with
 * LocationService while the screen is resumed.
 */
public class DashboardRequestHandler extends BasePresenter implements LocationListener {
    public SearchResultsHandler helper;
    /**
     * Holds the same BaseActivity that was passed as the view. Each POI case casts it to
     * DashboardFragmentActivity to reach poiManager, so those cases need that activity type.
     */
    public Activity activity;
    /**
     * Set in onResume and compared in onLocationChanged. It is not updated when a fix is accepted,
     * so only fixes in the first 1500 ms after resuming are dropped.
     */
    public long lastLocationTime;

    /**
     * The view is cast to BaseActivity, so any TabCallbacks passed here must also be a
     * BaseActivity, or a ClassCastException is thrown. The same activity instance backs the
     * SearchResultsHandler.
     */
    public DashboardRequestHandler(TabCallbacks view) {
        super(view);
        BaseActivity baseActivity = (BaseActivity) view;
        activity = baseActivity;
        helper = new SearchResultsHandler(baseActivity);
    }


    @Override
    public SignInFeedback executeRequest(String actionKey) {
        SignInFeedback feedback;
        if (actionKey.startsWith("common")) {
            return helper.handleAction(actionKey);
        } else {
            feedback = new SignInFeedback();
        }
        DashboardFragmentActivity.DashboardRequest action = DashboardFragmentActivity.DashboardRequest.valueOf(actionKey);
        Location location;
        switch (action.ordinal()) {
            // Asks the view to show the current position, then refreshes all three dashboard ETAs
            // from one best-location fix, so they share a starting point. If one requestEta call
            // throws, the calls after it are skipped.
            case 0:
                handler.navigateTo(DashboardFragmentActivity.DashboardRequest.requestFindMe.name());
                location = LocationService.INSTANCE.getBestLocation();
                requestEta(feedback, location, DashboardFragmentActivity.DashboardRequest.requestLastTripEta);
                requestEta(feedback, location, DashboardFragmentActivity.DashboardRequest.requestHomeEta);
                requestEta(feedback, location, DashboardFragmentActivity.DashboardRequest.requestWorkEta);
                break;
            case 1:
                // Reverse-geocodes the best fix only when mobile data or Wi‑Fi is available.
                // Without a network the stored address is left as it is.
                location = LocationService.INSTANCE.getBestLocation();
                if(isNetworkReady()) {
                    EntitySearchRequest request = new EntitySearchRequest();
                    request.context = ContextFactory.instance.buildServiceContext("EntitySearch");
                    RGCSearchQuery rgcSearchQuery = new RGCSearchQuery();
                    LatLon latLon = new LatLon();
                    latLon.lat = location.getLatitude();
                    latLon.lon = location.getLongitude();
                    rgcSearchQuery.setLatLon(latLon);
                    request.currentLocation = latLon;
                    request.query = rgcSearchQuery.toQuery();
                    // Offset 0 and limit 1 request a single result, and saveLastLocation reads
                    // only results.get(0).
                    request.offset = 0;
                    request.limit = 1;

                    EntitySearchResponse response;
                    try {
                        // This IllegalStateException is caught below with any other runtime
                        // failure of the lookup and logged.
                        if (EntityConfigHolder.instance.entityProperties == null) {
                            throw new IllegalStateException("entity service configuration is null, and please init().");
                        }
                        response = EntityServiceClient.INSTANCE.reverseGeocode(request);
                        // On OK, the first result becomes the stored last-location address. On any
                        // other status the stored address is removed and the store is saved, so no
                        // address from an earlier position remains, and the status is reported
                        // under the entity group.
                        if (response.status.status == StatusCode.OK.value()) {
                            saveLastLocation(response);
                        } else {
                            feedback.category = SignInFeedback.ServiceGroup.entity;
                            feedback.status = response.status;
                            DashboardStore store = DashboardStore.Holder.INSTANCE;
                            store.remove(DashboardKey.lastLocationAddress.name());
                            store.getStore().save();
                        }
                    } catch(RuntimeException ex) {
                        // The failure is only logged. Feedback gets no category, status or
                        // message, so the caller receives an empty feedback as it would on
                        // success.
                        AppUtils.logErrorEventWithCause(Level.error, DashboardRequestHandler.class, "buildFindMeRequest",ex);
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                requestEta(feedback, LocationService.INSTANCE.getBestLocation(), action);
                break;
            // Reverse-geocodes a point passed in the intent under geocodeLatLon and returns the
            // first match in the intent as rgcResult. Unlike case 1 there is no network check and
            // no try block, so the configuration IllegalStateException and any runtime failure of
            // the lookup propagate out of executeRequest.
            case 9: {
                LatLon latLon = getIntent().getParcelableExtra(DashboardFragmentActivity.IntentExtraKey.geocodeLatLon.name());
                EntitySearchRequest rgcRequest = new EntitySearchRequest();
                rgcRequest.context = ContextFactory.instance.buildServiceContext("RGC");
                RGCSearchQuery rgcSearchQuery = new RGCSearchQuery();
                rgcSearchQuery.setLatLon(latLon);
                rgcRequest.currentLocation = latLon;
                rgcRequest.query = rgcSearchQuery.toQuery();
                rgcRequest.offset = 0;
                rgcRequest.limit = 1;
                if (EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                EntitySearchResponse rgcResponse = EntityServiceClient.INSTANCE.reverseGeocode(rgcRequest);
                if (rgcResponse.status.status == StatusCode.OK.value()) {
                    if (!rgcResponse.results.isEmpty()) {
                        SearchResult searchResult = rgcResponse.results.get(0);
                        getIntent().putExtra(DashboardFragmentActivity.IntentExtraKey.rgcResult.name(), searchResult);
                    }
                    // Analytics are written only when the request's service context carries a
                    // non-empty transaction id and addOrganicAds leaves at least one entry. The
                    // search is recorded under the RGC trigger.
                    ServiceContext rgcContext = rgcRequest.context;
                    if (rgcContext != null) {
                        String searchId = rgcContext.transactionContext.transactionId;
                        if (!TextUtils.isEmpty(searchId) && rgcResponse.results != null) {
                            ArrayList<CommonSearchResult> searchResults = new ArrayList<>();
                            SearchResultUtils.addOrganicAds(searchResults, rgcResponse.results);
                            if (!searchResults.isEmpty()) {
                                SearchAnalytics.logSearch(SearchTrigger.RGC, searchId, null, searchResults, "", 1, 0, true);
                            }
                        }
                    }

                } else if (rgcRequest.currentLocation != null) {
                    // When the lookup status is not OK but a point was given, a dropped-pin entity
                    // built from that point is stored as rgcResult, so the caller still finds a
                    // result in the intent.
                    SearchResult result = new SearchResult();
                    result.entity = AppUtils.createEntityFromLatLon(rgcRequest.currentLocation, getString(R.string.DroppedPin));
                    getIntent().putExtra(DashboardFragmentActivity.IntentExtraKey.rgcResult.name(), result);
                }
                break;
            }
            case 10: {
                // Loads favorite items for the list screen. The sort order is time by default and
                // alphabetical on the likes tab. A listOrder string in the arguments overrides
                // both, and valueOf throws if it names no SortOrder constant. The chosen order and
                // the FAVORITE system marker are written back into the arguments.
                RecentItemType categoryType = RecentItemType.FAVORITE;
                UserItem.SortOrder order = UserItem.SortOrder.time;
                if (getStateArgument() != null && getStateArgument() == TabCallbacks.TabType.likes) {
                    order = UserItem.SortOrder.alphabet;
                }
                Marker marker = null;
                if (getArguments() != null) {
                    Bundle bundle = getArguments();
                    if (bundle.containsKey(AddressListActivity.ExtraKey.listOrder.name())) {
                        order = UserItem.SortOrder.valueOf(getArguments().getString(AddressListActivity.ExtraKey.listOrder.name()));
                    }
                    getArguments().putString(AddressListActivity.ExtraKey.systemMarker.name(), categoryType.name());
                    getArguments().putString(AddressListActivity.ExtraKey.listOrder.name(), order.name());
                    marker = (Marker) getArguments().getParcelable(AddressListActivity.ExtraKey.userMarker.name());
                }
                boolean sortByLikes = getStateArgument() == TabCallbacks.TabType.likes;
                ArrayList<UserItem> userItems;
                // With a marker passed in the arguments, that marker's items are loaded and then
                // filtered. Without one, a marker created for FAVORITE is used and no filtering
                // takes place.
                if (marker != null) {
                    userItems = UserMarkerManager.instance.loadUserItems(marker, order, sortByLikes);
                    // keep only items that carry a system marker
                    for(Iterator<UserItem> iter = userItems.iterator(); iter.hasNext();) {
                        // Removing through the iterator is what lets the list shrink while it is
                        // being walked. Calling userItems.remove inside a for-each loop would
                        // throw ConcurrentModificationException.
                        UserItem userItem = iter.next();
                        List<ItemMarker> entityMarkers = userItem.item.getMarkers(OwnerType.SYSTEM);
                        if (entityMarkers == null || entityMarkers.size() == 0) {
                            iter.remove();
                        }
                    }
                } else {
                    UserMarkerManager markerManager = UserMarkerManager.instance;
                    userItems = markerManager.loadUserItems(markerManager.createMarker(categoryType), order, sortByLikes);
                }
                // The resulting list is returned to the caller through the intent under
                // userItemList.
                getIntent().putParcelableArrayListExtra(DashboardFragmentActivity.IntentExtraKey.userItemList.name(), userItems);
                break;
            }
            case 12: {
                // The profile sync writes to its own feedback object, so its outcome never reaches
                // the feedback this method returns.
                SignInFeedback syncFeedback = new SignInFeedback();
                UserSettings.INSTANCE.syncProfile(syncFeedback);
                break;
            }
            case 13:
                // Starts an entity sync with false. Nothing from it is reflected in feedback.
                UserMarkerManager.instance.syncEntities(false);
                break;
            case 14: {
                // Fetches ad details for the selected annotation. This happens only when the
                // annotation exists and its search payload is a SearchAdvertisement with a
                // non-empty id; otherwise the case ends without a request or a response id.
                AdDetailRequest adRequest = new AdDetailRequest();
                GLMapDashboardPOIAnnotation adAnnotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation.name());
                if (adAnnotation == null) {
                    break;
                }
                String adTitle = adAnnotation.getTitle();
                SearchAdvertisement advertisement = null;
                Parcelable source = adAnnotation.searchResult.payload;
                if (source instanceof SearchAdvertisement) {
                    advertisement = (SearchAdvertisement) source;
                }
                if (advertisement == null) {
                    break;
                }
                String adId = advertisement.id;
                if (adId == null || adId.length() <= 0) {
                    break;
                }
                // On OK, the detail's facets are placed on the advertisement read from the
                // annotation. ArrayList.clone makes a shallow copy, so the lists are separate but
                // share Facet objects. The finally step sets the response id even when the
                // configuration check throws; that IllegalStateException is not caught and
                // propagates after it.
                try {
                    adRequest.context = ContextFactory.instance.buildCachedServiceContext("AdsDetail", false);
                    adRequest.adId = adId;
                    if (AdsContext.instance.properties == null) {
                        throw new IllegalStateException("ad service configuration is null, and please init().");
                    }
                    AdDetailResponse adResponse = AdsClient.instance.detail(adRequest);
                    AppUtils.logErrorEvent(Level.debug, getClass(), "Ads service status " + adResponse.status.status);
                    if (adResponse.status.status == ErrorCode.OK.value()) {
                        RichAdvertisement richAdvertisement = adResponse.advertisement;
                        if (richAdvertisement != null) {
                            ArrayList<Facet> facets = richAdvertisement.facets;
                            if (facets != null) {
                                advertisement.facets = (ArrayList) facets.clone();
                            }
                        }
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.ads;
                        feedback.status = adResponse.status;
                    }
                } catch (AdsException ex) {
                    // AdsException is treated as a network failure: it is logged at warn level and
                    // the common network message is set for the caller.
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "buildAdsDetailRequest", ex);
                    feedback.message = getString(R.string.commonNetworkException);
                } finally {
                    ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(adTitle);
                }
                break;
            }
            case 15: {
                // Fetches place details for the selected annotation. Presence is checked on this
                // presenter's intent, but the entity is read from the annotation in the helper's
                // activity intent, and the fetched facets are written onto that entity. The
                // response id is set whenever a selected annotation exists, even if no request was
                // made.
                Intent intent = getIntent();
                PoiPanelController.IntentExtraKey currentAnnotationKey = PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation;
                GLMapDashboardPOIAnnotation selectedAnnotation = intent.getParcelableExtra(currentAnnotationKey.name());
                if (selectedAnnotation != null) {
                    String name = selectedAnnotation.getTitle();
                    SearchResultsHandler resultsHandler = helper;
                    GLMapDashboardPOIAnnotation handlerAnnotation = resultsHandler.activity.getIntent()
                            .getParcelableExtra(currentAnnotationKey.name());
                    if (handlerAnnotation != null) {
                        ArrayList<String> entityIds = new ArrayList<>();
                        Entity entity = handlerAnnotation.searchResult.getEntity();
                        if (entity != null && entity.entityId != null) {
                            entityIds.add(entity.entityId);
                        }
                        if (!entityIds.isEmpty()) {
                            try {
                                EntityDetailRequest detailRequest = new EntityDetailRequest();
                                detailRequest.context = ContextFactory.instance.buildCachedServiceContext("EntityDetail", false);
                                detailRequest.entityIds.addAll(entityIds);
                                if (EntityConfigHolder.instance.entityProperties == null) {
                                    throw new IllegalStateException("entity service configuration is null, and please init().");
                                }
                                EntityDetailResponse detailResponse = EntityServiceClient.INSTANCE.fetchEntityDetail(detailRequest);
                                int status = detailResponse.status.status;
                                // PartialSuccess is accepted like OK. Only a detail whose entityId
                                // equals the requested id is applied, and applying it marks the
                                // entity active. UnknownEntity is logged at debug level and leaves
                                // feedback unset; any other status is reported under the entity
                                // group.
                                if (status == StatusCode.OK.value() || status == StatusCode.PartialSuccess.value()) {
                                    for (EntityDetail detail : detailResponse.details) {
                                        Entity detailEntity = detail.entity;
                                        if (detailEntity.entityId.equals(entity.entityId)) {
                                            entity.facet = detailEntity.facet;
                                            entity.availableFacets = detailEntity.availableFacets;
                                            entity.active = true;
                                            break;
                                        }
                                    }
                                } else if (status == StatusCode.UnknownEntity.value()) {
                                    AppUtils.logErrorEvent(Level.debug, resultsHandler.getClass(), "Entity service status " + detailResponse.status.status);
                                } else {
                                    feedback.category = SignInFeedback.ServiceGroup.entity;
                                    feedback.status = detailResponse.status;
                                }
                            } catch (Exception ex) {
                                // Any exception, including the configuration
                                // IllegalStateException, is logged and reported to the caller as
                                // the common network message.
                                AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "buildPlaceDetailRequest", ex);
                                feedback.message = getString(R.string.commonNetworkException);
                            }
                        }
                    }
                    ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(name);
                }
                break;
            }
            case 16: {
                // Fetches ratings for the selected entity when its id is non-empty and merges them
                // through applyReviewRatings. There is no catch here, so exceptions, including the
                // configuration check, propagate after the finally block has set the response id.
                GLMapDashboardPOIAnnotation selectedAnnotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation.name());
                if (selectedAnnotation == null) {
                    break;
                }
                Entity entity = selectedAnnotation.searchResult.getEntity();
                if (entity != null && entity.entityId != null && entity.entityId.length() > 0) {
                    String name = selectedAnnotation.getTitle();
                    try {
                        EntityDetailRequest detailRequest = new EntityDetailRequest();
                        detailRequest.context = ContextFactory.instance.buildCachedServiceContext("EntityDetail", false);
                        String entityId = entity.entityId;
                        detailRequest.entityIds.add(entityId);
                        if (EntityConfigHolder.instance.entityProperties == null) {
                            throw new IllegalStateException("entity service configuration is null, and please init().");
                        }
                        EntityDetailResponse detailResponse = EntityServiceClient.INSTANCE.fetchEntityRating(detailRequest);
                        int status = detailResponse.status.status;
                        // Only OK merges details. UnknownEntity is logged at debug level only, and
                        // other statuses are reported under the entity group.
                        if (status == StatusCode.OK.value()) {
                            applyReviewRatings(detailResponse.details, entity);
                        } else if (status == StatusCode.UnknownEntity.value()) {
                            AppUtils.logErrorEvent(Level.debug, getClass(), "buildReviewRatingsRequest Entity service status " + detailResponse.status.status);
                        } else {
                            feedback.category = SignInFeedback.ServiceGroup.entity;
                            feedback.status = detailResponse.status;
                        }
                    } finally {
                        ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(name);
                    }
                }
                break;
            }
            case 17:
                // Theater requests read their own annotation key and page index from the intent;
                // see requestTheaterDetails.
                requestTheaterDetails(feedback);
                break;
            case 18: {
                // Weather is fetched only for a selected annotation that has a position, and only
                // when mobile data is available. Unlike isNetworkReady, Wi‑Fi alone does not
                // qualify here.
                GLMapDashboardPOIAnnotation selectedAnnotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation.name());
                if(selectedAnnotation != null && selectedAnnotation.position != null
                   && TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    String name = selectedAnnotation.getTitle();
                    WeatherRequest weatherRequest = new WeatherRequest();
                    LatLon position = selectedAnnotation.position;
                    weatherRequest.latitude = position.lat;
                    weatherRequest.longitude = position.lon;
                    // The request's metric flag follows the user's units setting.
                    weatherRequest.metric = UserSettings.INSTANCE.getUnitsType() == UserSettings.UnitsType.metric;
                    try {
                        WeatherResponse weatherResponse = WeatherService.instance.getWeather(weatherRequest);
                        if(weatherResponse != null) {
                            // DecimalFormat with the pattern "#" prints no fraction digits and
                            // rounds half-even, so 21.5 becomes "22" and 22.5 also becomes "22". A
                            // null response leaves the annotation unchanged without setting any
                            // feedback.
                            selectedAnnotation.temperature = new DecimalFormat("#").format(weatherResponse.temperature);
                            selectedAnnotation.weatherCode = weatherResponse.weatherCode;
                        }
                    } catch (Exception ex) {
                        AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "requestWeather", ex);
                        feedback.message = getString(R.string.commonNetworkException);
                    } finally {
                        ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(name);
                    }
                }
                break;
            }
            case 19: {
                // Computes an ETA from the best fix to the selected annotation's entity and writes
                // it into the annotation's address through showEtaText. The request is built as in
                // requestEta but without the network check or the distance limits.
                GLMapDashboardPOIAnnotation annotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation.name());
                if(annotation != null) {
                    String eventName = annotation.getTitle();
                    Entity entity = annotation.searchResult.getEntity();

                    Location userLatLon = LocationService.INSTANCE.getBestLocation();
                    com.fenvovel.map.vo.Location startingLocation = new com.fenvovel.map.vo.Location();
                    RouteRequest routeRequest = new RouteRequest();

                    LatLon start = new LatLon();
                    start.lat = userLatLon.getLatitude();
                    start.lon = userLatLon.getLongitude();

                    startingLocation.position = start;
                    routeRequest.origin = startingLocation;
                    routeRequest.speed = userLatLon.hasBearing()? (int)userLatLon.getBearing() : -1;

                    //destination
                    com.fenvovel.map.vo.Location destinationLocation = new com.fenvovel.map.vo.Location();
                    destinationLocation.position = entity.rooftopGeocode;
                    destinationLocation.address = entity.displayAddress;
                    routeRequest.destination = destinationLocation;

                    //other settings
                    routeRequest.includeTolls = false;
                    routeRequest.heading = getMapResolutionLevel();
                    routeRequest.includeHighways = false;
                    routeRequest.includeFerries = false;
                    routeRequest.allowUturns = false;
                    RouteOption routeOption = UserSettings.INSTANCE.getRouteOption();
                    routeRequest.travelMode = UserSettings.INSTANCE.getNavigationType();
                    // Pedestrian mode replaces the user's route options with one that avoids
                    // nothing. Other modes pass the stored options unchanged.
                    if (routeRequest.travelMode.value() == RouteStrategy.Pedestrian.value()) {
                        RouteOption option = new RouteOption();
                        option.avoidTolls = false;
                        option.avoidCarpool = false;
                        option.avoidUturns = false;
                        option.avoidFerries = false;
                        routeRequest.routeOption = option;
                    } else {
                        routeRequest.routeOption = routeOption;
                    }
                    ServiceContext context = ContextFactory.instance.buildServiceContext("RouteCalculation");
                    routeRequest.context = context;
                    try {
                        if (MapCacheManager.INSTANCE.serviceConfig == null) {
                            throw new IllegalStateException("map service configuration is null, and please init().");
                        }
                        RouteResponse response = MapRouterFacade.INSTANCE.getRoute(routeRequest);
                        // An OK status writes the ETA text into the annotation; other statuses are
                        // reported under the map group.
                        if(response.status.status == ResultCode.Ok.value()) {
                            showEtaText(response, annotation);
                        } else {
                            feedback.category = SignInFeedback.ServiceGroup.map;
                            feedback.status = response.status;
                        }
                    } catch (MapServiceException ex) {
                        // MapServiceException sets the common network message. Any other
                        // exception, including the configuration IllegalStateException, is only
                        // logged and leaves feedback empty.
                        AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "buildEtaRequest", ex);
                        feedback.message = getString(R.string.commonNetworkException);
                    } catch (Exception ex) {
                        AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "buildEtaRequest", ex);
                    } finally {
                        ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(eventName);
                    }
                }
                break;
            }
            default:
                break;
        }
        return feedback;

    }



    /**
     * Inserts the theater at the page index of the entity's theater list, or appends it.
     */
    public final void addTheaterToEntity(Entity entity, int pageIndex, TheaterLocal theater) {
        if (theater == null) {
            theater = new TheaterLocal();
        }
        if (entity.facet != null) {
            if (entity.facet.theaters.size() > pageIndex) {
                entity.facet.theaters.add(pageIndex, theater);
            } else {
                entity.facet.theaters.add(theater);
            }
        }
    }

    /**
     * Request EntityDetailRequest with Theater Facet
     */
    public final void requestTheaterDetails(SignInFeedback feedback) {
        // Reads the annotation stored under requestTheaterAnnotation and the page index, which
        // defaults to 0, from the intent. The page index also sets the number of days added to
        // today for the requested date, so page 2 asks about the date two days from now. Without
        // an annotation or entity id the method returns before the try, so neither the response id
        // nor theaterPageResponseId is written.
        GLMapDashboardPOIAnnotation selectedAnnotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.requestTheaterAnnotation.name());
        if (selectedAnnotation == null) {
            return;
        }
        int pageIndex = getIntent().getIntExtra(PoiPanelController.IntentExtraKey.theaterPageIndex.name(), 0);
        String name = selectedAnnotation.getTitle();
        Entity entity = selectedAnnotation.searchResult.getEntity();
        if (entity == null || entity.entityId == null) {
            return;
        }
        try {
            EntityDetailRequest detailRequest = new EntityDetailRequest();
            ServiceContext context = ContextFactory.instance.buildCachedServiceContext("EntityDetail", false);
            // Calendar.add carries over month ends: pageIndex 3 counted from the 30th of a 31-day
            // month gives the 2nd of the next month.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, pageIndex);
            cal.getTime();
            detailRequest.context = context;
            String entityId = entity.entityId;
            detailRequest.entityIds.add(entityId);
            detailRequest.requestDate = cal.getTime();
            if (EntityConfigHolder.instance.entityProperties == null) {
                throw new IllegalStateException("entity service configuration is null, and please init().");
            }
            EntityDetailResponse detailResponse = EntityServiceClient.INSTANCE.fetchTheaterDetail(detailRequest);
            AppUtils.logErrorEvent(Level.debug, getClass(), "Entity service status " + detailResponse.status.status);
            int status = detailResponse.status.status;
            // On OK, each detail adds one theater at pageIndex, either the first theater of its
            // facet or an empty placeholder. An OK response with no details adds nothing.
            // UnknownEntity and any other status each add one placeholder, and the other statuses
            // are also reported under the entity group.
            if (status == StatusCode.OK.value()) {
                // the response may hold several details
                if (detailResponse.details != null && detailResponse.details.size() > 0) {

                    for (EntityDetail detail : detailResponse.details) {
                        if (entity.facet != null && detail.facet != null && !detail.facet.theaters.isEmpty()) {
                            addTheaterToEntity(entity, pageIndex, detail.facet.theaters.get(0));
                        } else {
                            addTheaterToEntity(entity, pageIndex, null);
                        }
                    }
                }
            } else if (status == StatusCode.UnknownEntity.value()){
                // The placeholder keeps the page filled even though the service did not recognise
                // the entity.
                addTheaterToEntity(entity, pageIndex, null);
                AppUtils.logErrorEvent(Level.debug, getClass(), "buildTheaterRequest Entity service status " + detailResponse.status.status);
            } else {
                addTheaterToEntity(entity, pageIndex, null);
                feedback.category = SignInFeedback.ServiceGroup.entity;
                feedback.status = detailResponse.status;
            }
        } finally {
            // Runs whether the request succeeded or threw, since exceptions here are not caught.
            // The response id is set only when a current annotation exists, and the page index is
            // written back as theaterPageResponseId in every case that reaches the try.
            GLMapDashboardPOIAnnotation annotation = getIntent().getParcelableExtra(PoiPanelController.IntentExtraKey.placeResultCurrentAnnotation.name());
            if (annotation != null) {
                ((DashboardFragmentActivity) activity).poiManager.setPoiDetailResponseId(name);
            }
            getIntent().putExtra(PoiPanelController.IntentExtraKey.theaterPageResponseId.name(), pageIndex);
        }
    }

    /**
     * Maps the shorter screen side in pixels to a level: above 500 gives 3, above 400 gives 2, and
     * anything else gives 1. A 480x800 screen has a shorter side of 480 and gives 2, and exactly
     * 500 also gives 2.
     */
    public final int getMapResolutionLevel() {
        int width = ContextFactory.instance.getAppState().widthPixels;
        int height = ContextFactory.instance.getAppState().heightPixels;
        int min = Math.min(height, width);
        boolean xhdpi = min > 500;
        boolean hdpi = min > 400;
        return xhdpi ? 3 : ( hdpi ? 2 : 1 );
    }

    /**
     * Counts as ready when either mobile data or Wi‑Fi is reported available. Several cases use
     * this check, while the weather case checks mobile data alone.
     */
    public final boolean isNetworkReady() {
        return TnConnectivityManager.getInstance().isNetworkAvailable()
                || TnConnectivityManager.getInstance().isWifiAvailable();
    }

    /**
     * Requests the ETA to the home, work or suspended-trip destination.
     */
    public final void requestEta(SignInFeedback feedback, Location location, DashboardFragmentActivity.DashboardRequest action) {
        // Does nothing without a network or without a destination entity. The ordinal picks the
        // destination: 2 is the cached home entity, 3 the work entity, and 4 the newest
        // suspended-navigation item by time. Only a suspended trip sets hasSuspendedNavigation,
        // which lifts the upper distance limit. When the distance test fails, the matching stored
        // ETA is blanked instead of requested.
        if(isNetworkReady()) {
            Entity entity = null;
            boolean hasSuspendedNavigation = false;
            switch (action.ordinal()) {
                case 2:
                    AddressCache addressCache = AddressCache.instance;
                    entity = addressCache.getHomeEntity();
                    break;
                case 3:
                    entity = AddressCache.instance.getWorkEntity();
                    break;
                case 4:
                    RecentItemType recentItemType = RecentItemType.NAVIGATION_SUSPENDED;

                    ArrayList<UserItem> userItems = UserMarkerManager.instance.loadUserItemsFor(recentItemType, UserItem.SortOrder.time, false);
                    UserItem selectedUserItem = userItems.size() > 0 ? userItems.get(0) : null;
                    if (selectedUserItem != null) {
                        userItems = UserMarkerManager.instance.loadUserItemsFor(recentItemType,
                                UserItem.SortOrder.time,
                                false);
                        selectedUserItem = userItems.size() > 0 ? userItems.get(0) : null;
                        entity = selectedUserItem.getEntity();
                        hasSuspendedNavigation = true;
                    }
                    break;
                default:
                    break;
            }

            if (entity == null) {
                return;
            }
            // Beyond 300 miles the ETA is requested only for a suspended trip; home or work that
            // far away fall into the blanking branch. A 200 m distance blanks the ETA, while a
            // 400-mile suspended trip is still routed.
            int distance = AppUtils.distanceToLocation(entity.rooftopGeocode, location);
            // show the eta only if the destination is at least 750 m away
            if (distance >= 750 && (hasSuspendedNavigation || !(distance > AppUtils.milesToMeters(300.0)))) {
                com.fenvovel.map.vo.Location startingLocation = new com.fenvovel.map.vo.Location();
                RouteRequest routeRequest = new RouteRequest();
                LatLon start = new LatLon();
                start.lat = location.getLatitude();
                start.lon = location.getLongitude();

                startingLocation.position = start;
                routeRequest.origin = startingLocation;
                routeRequest.speed = location.hasBearing()? (int)location.getBearing() : -1;

                com.fenvovel.map.vo.Location destinationLocation = new com.fenvovel.map.vo.Location();
                destinationLocation.position = entity.rooftopGeocode;
                destinationLocation.address = entity.displayAddress;
                routeRequest.destination = destinationLocation;
                routeRequest.includeTolls = false;
                routeRequest.heading = getMapResolutionLevel();

                routeRequest.includeHighways = false;
                routeRequest.includeFerries = false;
                routeRequest.allowUturns = false;
                RouteOption routeOption = UserSettings.INSTANCE.getRouteOption();
                routeRequest.travelMode = UserSettings.INSTANCE.getNavigationType();
                if (routeRequest.travelMode.value() == RouteStrategy.Pedestrian.value()) {
                    RouteOption option = new RouteOption();
                    option.avoidTolls = false;
                    option.avoidCarpool = false;
                    option.avoidUturns = false;
                    option.avoidFerries = false;
                    routeRequest.routeOption = option;
                } else {
                    routeRequest.routeOption = routeOption;
                }
                ServiceContext context = ContextFactory.instance.buildServiceContext("RouteCalculation");
                routeRequest.context = context;
                try {
                    // This IllegalStateException is not caught by either handler below. It
                    // therefore leaves requestEta, and in case 0 of executeRequest it skips the
                    // ETA requests that follow.
                    if (MapCacheManager.INSTANCE.serviceConfig == null) {
                        throw new IllegalStateException("map service configuration is null, and please init().");
                    }
                    RouteResponse response = MapRouterFacade.INSTANCE.getRoute(routeRequest);
                    if (response.status.status == ResultCode.Ok.value()) {
                        saveEtaResult(response, action);
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.map;
                        feedback.status = response.status;
                    }
                    // The route request is logged for both OK and failing statuses. A
                    // JSONException is only written to the error log, whereas a
                    // MapServiceException also sets the common network message.
                    EventLogger.logRouteRequest(context, response.status.status, startingLocation, destinationLocation, entity, routeRequest.travelMode, response, routeRequest.includeTraffic, "");
                } catch (MapServiceException ex) {
                    AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "buildEtaRequest", ex);
                    feedback.message = getString(R.string.commonNetworkException);
                } catch (JSONException ex) {
                    AppUtils.logErrorEventWithCause(Level.warn, DashboardRequestHandler.class, "buildEtaRequest", ex);
                }
            } else {

                // Home and work ETAs are cleared with their own setters. The trip ETA goes through
                // setString followed by an explicit save, just as saveEtaResult stores it.
                switch (action.ordinal()) {
                    case 2:
                        DashboardStore.Holder.INSTANCE.setLastHomeEta("");
                        break;
                    case 3:
                        DashboardStore.Holder.INSTANCE.setLastWorkEta("");
                        break;
                    case 4:
                        DashboardStore.Holder.INSTANCE.setString(DashboardKey.lastTripEta.name(), "");
                        DashboardStore.Holder.INSTANCE.getStore().save();
                        break;
                    default:
                        break;
                }
                // The update time is refreshed even when the ETA was only blanked.
                DashboardStore.Holder.INSTANCE.setLastUpdateTime(System.currentTimeMillis());

            }
        }

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Any provider being disabled, not only GPS, raises the gpsProviderDisabled request.
        handler.navigateTo(DashboardFragmentActivity.DashboardRequest.gpsProviderDisabled.name());
    }

    /**
     * Merges each detail's facet into the entity's facet and creates that facet if it is missing.
     * Only the non-null parts of a detail (ratings, edges, open hours, overview, reviews) replace
     * the entity's, so parts it lacks keep their earlier values. Received ratings also set
     * enabled. For every detail that has a facet, availableFacets is cleared and refilled, so with
     * several details the last one wins. Null or empty details leave the entity untouched.
     */
    public final void applyReviewRatings(ArrayList<EntityDetail> details, Entity entity) {
        if (details != null && details.size() > 0) {
            for (EntityDetail detail : details) {
                FacetLocal facet = entity.facet;
                if (facet == null) {
                    facet = new FacetLocal();
                    entity.facet = facet;
                }
                FacetLocal detailFacet = detail.facet;
                if (detailFacet != null) {
                    if (detailFacet.ratings != null) {
                        facet.ratings = detailFacet.ratings;
                        entity.enabled = true;
                    }
                    if (detailFacet.edges != null) {
                        facet.edges = detailFacet.edges;
                    }
                    if (detailFacet.openHours != null) {
                        facet.openHours = detailFacet.openHours;
                    }
                    if (detailFacet.overview != null) {
                        facet.overview = detailFacet.overview;
                    }
                    if (detailFacet.reviews != null) {
                        facet.reviews = detailFacet.reviews;
                    }
                    entity.availableFacets.clear();
                    entity.availableFacets.addAll(detail.availableFacets);
                }
            }
        }
    }

    /**
     * Publishes the new location, ignoring updates within 1.5 s of resuming.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Resuming at time t, a fix at t+1499 ms is dropped and a fix at t+1500 ms is published. A
        // published location is stored in the intent under currentLocation before the update
        // request is raised.
        long cur = System.currentTimeMillis();
        if (cur - lastLocationTime < 1500) {
            return;
        }
        getIntent().putExtra(DashboardFragmentActivity.IntentExtraKey.currentLocation.name(), location);
        handler.navigateTo(DashboardFragmentActivity.DashboardRequest.updateCurrentLocationAction.name());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Only the GPS provider going OUT_OF_SERVICE raises gpsError. TEMPORARILY_UNAVAILABLE and
        // status changes from other providers are ignored.
        if (LocationManager.GPS_PROVIDER.equals(provider) && status == LocationProvider.OUT_OF_SERVICE) {
            handler.navigateTo(DashboardFragmentActivity.DashboardRequest.gpsError.name());
        }
    }

    /**
     * When there are several routes, they are sorted in place with RouteComparator and the first
     * is used. The stored ETA string is travelTime plus trafficDelay, so 1200 and 300 give "1500";
     * showEtaText treats the same sum as seconds. An empty route list leaves the stored ETAs and
     * the update time unchanged.
     */
    public final void saveEtaResult(RouteResponse response, DashboardFragmentActivity.DashboardRequest action) {
        if (!response.routes.isEmpty()) {
            if (response.routes.size() > 1) {
                Collections.sort(response.routes, new RouteComparator(this));
            }
            RouteInfo first = response.routes.get(0).routeInfo;
            String realETA = String.valueOf(first.travelTime + first.trafficDelay);

            switch (action.ordinal()) {
                case 2:
                    DashboardStore.Holder.INSTANCE.setLastHomeEta(realETA);
                    break;
                case 3:
                    DashboardStore.Holder.INSTANCE.setLastWorkEta(realETA);
                    break;
                case 4:
                    DashboardStore.Holder.INSTANCE.setString(DashboardKey.lastTripEta.name(), realETA);
                    DashboardStore.Holder.INSTANCE.getStore().save();
                    break;
                default:
                    break;
            }

            DashboardStore.Holder.INSTANCE.setLastUpdateTime(System.currentTimeMillis());
        }
    }

    /**
     * Uses the same sorted first route as saveEtaResult. The sum is converted to whole minutes by
     * integer division: 5000 gives 83 minutes, split into 1 hour and 23 minutes. A total under 60
     * minutes has no hour part. An empty route list leaves the annotation's address unchanged.
     */
    public final void showEtaText(RouteResponse response, GLMapDashboardPOIAnnotation annotation) {
        if (!response.routes.isEmpty()) {
            if (response.routes.size() > 1) {
                Collections.sort(response.routes, new RouteComparator(this));
            }
            RouteInfo first = response.routes.get(0).routeInfo;
            String realETA = String.valueOf(first.travelTime + first.trafficDelay);
            getApplication();
            int totalMinutes = (int) (Long.valueOf(realETA) * 1000L / 60000L);
            int etaHrs = totalMinutes / 60;
            int etaMins = totalMinutes % 60;
            StringBuilder builder = new StringBuilder();
            if (etaHrs > 0) {
                builder.append(etaHrs);
                builder.append("hr ");
            }
            String etaLabel = StringUtils.appendToString(builder, etaMins, "min");
            SpannableString spannable = new SpannableString(etaLabel);
            // hrsIndex is the length of the hour number, minsIndex the position just after "hr ",
            // and minsIndex2 the position of "min". With no hours both start indexes are 0, so the
            // minutes span runs from the start of the label up to "min".
            int hrsIndex = etaHrs > 0 ? String.valueOf(etaHrs).length() : 0;
            int minsIndex = etaHrs > 0 ? etaLabel.indexOf("hr ") + 3 : 0;
            int minsIndex2 = etaLabel.indexOf("min");
            if (hrsIndex > 0) {
                StringUtils.setRelativeSize(1.3125f,spannable, 0, hrsIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (minsIndex2 > minsIndex) {
                StringUtils.setRelativeSize(1.3125f,spannable, minsIndex, minsIndex2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            annotation.address = spannable.toString();
        }
    }

    /**
     * Stores the reverse-geocoded address of the current location.
     */
    public final void saveLastLocation(EntitySearchResponse response) {
        // Only the first result's entity is stored. An empty result list leaves the previous
        // address and update time in place, and the store is saved before the update time is set.
        if (!response.results.isEmpty()) {
            SearchResult rgcResult = response.results.get(0);
            DashboardStore store = DashboardStore.Holder.INSTANCE;
            store.setEntity(DashboardKey.lastLocationAddress.name(), rgcResult.entity);
            store.getStore().save();
            store.setLastUpdateTime(System.currentTimeMillis());

        }
    }

    /**
     * Starts listening for location updates.
     */
    @Override
    public void onResume() {
        // Pending audio playback is turned on only when audio during calls is off in the settings.
        // Resetting lastLocationTime before registering the listener means the first callback
        // already measures against this resume.
        AudioPlaybackManager.instance.playPending = !UserSettings.INSTANCE.isAudioDuringCall();
        lastLocationTime = System.currentTimeMillis();
        LocationService.INSTANCE.addListener(this);
    }

    @Override
    public void onViewDestroyed() {
        // Removes the listener added in onResume, so LocationService stops calling back into this
        // presenter once its view is destroyed.
        LocationService.INSTANCE.removeListener(this);
    }
}
