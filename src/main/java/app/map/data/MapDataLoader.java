/*
 * Loads the data behind the map screen's actions on request and records the results as extras on
 * the hosting activity. The results come from reverse geocoding, ad and place detail, ratings,
 * theater showtimes, route ETA and weather. executeRequest turns an action name into a branch,
 * calls the matching service client, writes the results into the activity's intent and returns a
 * SignInFeedback carrying any service status or network-error message. Actions whose names start
 * with "common" go to the shared SearchResultsHandler instead. As a LocationListener, the class
 * also forwards GPS fixes and GPS loss to the handler between onResume and onViewDestroyed.
 */
package app.map.data;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import ads.AdsClient;
import ads.AdsContext;
import ads.AdsException;
import app.context.ContextFactory;
import app.datastore.PoiHintCounter;
import app.datastore.RatingStore;
import app.datastore.StoreManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.location.gps.LocationService;
import app.log.Level;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.entity.model.StatusCode;
import app.route.guidance.ResultCode;
import app.route.guidance.RouteStrategy;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultUtils;
import app.search.results.SearchResultsHandler;
import storage.PrefsStore;
import app.types.ErrorCode;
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
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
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
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class MapDataLoader extends BasePresenter
        implements LocationListener {

    /**
     * Handles every action whose name starts with "common", and fetches place detail for the
     * poi-detail branch; it is built on the same activity as this presenter.
     */
    public SearchResultsHandler dataLoader;

    public MapDataLoader(BaseActivity activity) {
        super(activity);
        dataLoader = new SearchResultsHandler(activity);
    }

    /**
     * Executes the request, and sets the data in the intent on success.
     */
    @Override
    public SignInFeedback executeRequest(String action) {
        // The "common" prefix is checked before the enum lookup, so those names never reach
        // MapAction.valueOf.
        if (action.startsWith("common")) {
            return dataLoader.handleAction(action);
        }

        SignInFeedback feedback = new SignInFeedback();

        // Branches by the constant's ordinal position, so the case numbers depend on the
        // declaration order of MapActivity.MapAction; an unknown name makes valueOf throw
        // IllegalArgumentException before any branch runs.
        int mapAction = MapActivity.MapAction.valueOf(action).ordinal();
        switch (mapAction) {
            case 0: // initial data load
                try {
                    // The preference store is fetched while holding the StoreManager singleton's
                    // lock; the read that follows happens outside it.
                    StoreManager storeManager = StoreManager.INSTANCE;
                    PrefsStore oxygen;
                    synchronized (storeManager) {
                        oxygen = storeManager.getStore(StoreManager.StoreId.entertainment_preferences);
                    }

                    // Defaults to true, so the swipe hint shows until the stored flag says
                    // otherwise.
                    boolean displaySwipeInstruction = oxygen.readBoolean(
                            PoiHintCounter.swipe_poi_instruction.name(),
                            true);
                    activity.putBooleanExtra(
                            MapActivity.ExtraKey.isDisplaySwipePoiInstruction.name(),
                            displaySwipeInstruction);

                    // Holds the initial load for 450 ms; an interrupt only logs a warning and the
                    // branch still ends normally with an empty feedback.
                    Thread.sleep(450L);
                } catch (InterruptedException ie) {
                    AppUtils.logErrorEventWithCause(Level.warn, MapDataLoader.class,
                            "buildLoadDataRequest sleep failed", ie);
                }
                break;
            case 2: // reverse geocode of a position
                // Reverse geocoding asks the entity service for a single result (offset 0, limit
                // 1) at the position passed in the geocodeLatLon extra.
                LatLon geocodeLatLon = (LatLon) getParcelable(
                        MapActivity.ExtraKey.geocodeLatLon.name());
                EntitySearchRequest rgcRequest = new EntitySearchRequest();
                rgcRequest.context = ContextFactory.instance.buildServiceContext("RGC");
                RGCSearchQuery rgcQuery = new RGCSearchQuery();
                rgcQuery.setLatLon(geocodeLatLon);
                rgcRequest.currentLocation = geocodeLatLon;
                rgcRequest.query = rgcQuery.toQuery();
                rgcRequest.offset = 0;
                rgcRequest.limit = 1;
                // A missing entity configuration throws out of executeRequest, because this branch
                // has no catch around the call.
                if (EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                EntitySearchResponse rgcResponse = EntityServiceClient.INSTANCE.searchEntities(rgcRequest);
                // With OK status but no results, nothing is shown and the feedback stays empty.
                if (rgcResponse.status.status == StatusCode.OK.value()) {
                    if (!rgcResponse.results.isEmpty()) {
                        SearchResult rgcResult = rgcResponse.results.get(0);
                        Entity rgcEntity = rgcResult.entity;
                        if (rgcEntity != null) {
                            // Marks the entity so later code can tell it came from a position
                            // lookup rather than a text search.
                            rgcEntity.reverseGeocoded = true;
                        }
                        showSearchResult(rgcResult);
                    }
                } else {
                    // fall back to a dropped pin at the requested position
                    LatLon anchor = rgcRequest.currentLocation;
                    if (anchor != null) {
                        SearchResult droppedPinResult = new SearchResult();
                        droppedPinResult.entity = AppUtils.createEntityFromLatLon(anchor, getString(R.string.DroppedPin));
                        showSearchResult(droppedPinResult);
                    }
                }
                break;
            case 5: // ad detail
                // The ad-detail branch needs, in this order, an annotation, a SearchAdvertisement
                // payload and a non-empty ad id; if any is missing it breaks out with an empty
                // feedback.
                GLMapEntityAnnotation poiDetailEntity = (GLMapEntityAnnotation) getParcelable(
                        MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name());
                if (poiDetailEntity == null) {
                    break;
                }
                // The annotation's zOrder serves as the index of the result, and it is written
                // back so the screen knows which entry was filled.
                int detailResultIndex = poiDetailEntity.zOrder;

                SearchAdvertisement adEntity = null;
                Parcelable parcelable = poiDetailEntity.searchResult.payload;
                if (parcelable instanceof SearchAdvertisement) {
                    adEntity = (SearchAdvertisement) parcelable;
                }

                if (adEntity == null) {
                    break;
                }

                String adId = adEntity.id;

                if (adId == null || adId.length() <= 0) {
                    break;
                }

                try {
                    AdDetailRequest request = new AdDetailRequest();
                    // The second argument to buildCachedServiceContext is false, as in the other
                    // entity-detail requests.
                    request.context = ContextFactory.instance
                            .buildCachedServiceContext("AdsDetail", false);
                    request.adId = adId;
                    AdsContext adsContext = AdsContext.instance;
                    AdsContext.ServiceType adsMode = AdsContext.ServiceType.cloud;
                    if (adsContext.properties == null) {
                        throw new IllegalStateException("ad service configuration is null, and please init().");
                    }
                    AdDetailResponse response = (adsMode.ordinal() != 0 ? AdsClient.instance : AdsClient.instance)
                            .detail(request);
                    AppUtils.logErrorEvent(Level.debug,
                            getClass(), "Ads service status "
                                    + response.status.status);
                    if (response.status.status == ErrorCode.OK.value()) {
                        RichAdvertisement advertisement = response.advertisement;
                        if (advertisement != null
                                && advertisement.facets != null) {
                            ArrayList<Facet> list = advertisement.facets;
                            // ArrayList.clone is a shallow copy: the advertisement gets its own
                            // list that holds the same Facet objects as the response.
                            adEntity.facets = (ArrayList<Facet>) list.clone();
                        }

                        // The result index is written only on OK status; any other status instead
                        // puts the ads group and status into the feedback.
                        activity.putIntExtra(MapActivity.ExtraKey.poiDetailResponseId.name(),
                                detailResultIndex);
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.ads;
                        feedback.status = response.status;
                    }
                } catch (AdsException adssException) {

                    AppUtils.logErrorEventWithCause(Level.warn, MapDataLoader.class,
                            "buildAdsDetailRequest", adssException);
                    // Network failures surface only as a generic message; category and status stay
                    // unset.
                    feedback.message = getString(R.string.commonNetworkException);
                }
                break;
            case 6: // poi detail
                GLMapAnnotation poiAnnotation = (GLMapEntityAnnotation) getParcelable(
                        MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name());
                if (poiAnnotation != null) {
                    int poiResultIndex = poiAnnotation.zOrder;
                    // Place detail is fetched by the shared handler, which writes into the same
                    // feedback; the index extra is written whatever that call reports.
                    dataLoader.fetchEntityDetails(feedback);
                    activity.putIntExtra(MapActivity.ExtraKey.poiDetailResponseId.name(),
                            poiResultIndex);
                }
                break;
            case 10: // eta to the poi
                GLMapEntityAnnotation etaEntityAnnotation = (GLMapEntityAnnotation) getParcelable(
                        MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name());
                if (etaEntityAnnotation == null) {
                    break;
                }
                // The ETA route runs from the best-known current location to the entity's rooftop
                // geocode, and the entity's display address is copied to the destination.
                Entity entity = etaEntityAnnotation.searchResult.getEntity();


                Location location = LocationService.INSTANCE.getBestLocation();
                com.fenvovel.map.vo.Location origin = new com.fenvovel.map.vo.Location();
                RouteRequest request = new RouteRequest();

                LatLon originLatLon = new LatLon();
                originLatLon.lat = location.getLatitude();
                originLatLon.lon = location.getLongitude();

                origin.position = originLatLon;
                request.origin = origin;

                if (location.hasBearing()) {
                    // The request's speed field receives the bearing in degrees, truncated to int,
                    // or -1 when the fix has no bearing.
                    request.speed = (int) location.getBearing();
                } else {
                    request.speed = -1;
                }
                com.fenvovel.map.vo.Location destination = new com.fenvovel.map.vo.Location();
                destination.position = entity.rooftopGeocode;
                destination.address = entity.displayAddress;
                request.destination = destination;
                request.includeTolls = false;

                int width = ContextFactory.instance.getAppState().widthPixels;
                int height = ContextFactory.instance.getAppState().heightPixels;
                // The smaller screen side selects the value put in request.heading: for example, a
                // 1080x1920 screen gives 1080, which is over 500 and so gives 3; 480 gives 2; 400
                // or less gives 1.
                width = Math.min(width, height);

                int scale = 1;
                if (width > 500) {
                    scale = 3;
                } else if (width > 400) {
                    scale = 2;
                } else {
                    scale = 1;
                }

                request.heading = scale;

                request.includeHighways = false;
                request.includeFerries = false;
                request.allowUturns = false;

                RouteOption userRouteOption = UserSettings.INSTANCE.getRouteOption();
                request.travelMode = UserSettings.INSTANCE.getNavigationType();

                // Pedestrian routing ignores the user's saved avoid options and sends a
                // RouteOption with every avoid flag false; other travel modes use the saved
                // option.
                if (request.travelMode.value() == RouteStrategy.Pedestrian.value()) {
                    RouteOption pedestrianRouteOption = new RouteOption();
                    pedestrianRouteOption.avoidTolls = false;
                    pedestrianRouteOption.avoidCarpool = false;
                    pedestrianRouteOption.avoidUturns = false;
                    pedestrianRouteOption.avoidFerries = false;
                    request.routeOption = pedestrianRouteOption;
                } else {
                    request.routeOption = userRouteOption;
                }

                request.context = ContextFactory.instance.buildServiceContext("RouteCalculation");
                try {
                    MapCacheManager mapManager = MapCacheManager.INSTANCE;
                    MapCacheManager.MapMode mapMode = MapCacheManager.MapMode.hybrid;
                    // Unlike the entity branches, this configuration check is inside the try, so
                    // its IllegalStateException is caught below and reported as a network error.
                    if (mapManager.serviceConfig == null) {
                        throw new IllegalStateException("map service configuration is null, and please init().");
                    }
                    RouteResponse response = (mapMode.ordinal() != 0 ? MapRouterFacade.INSTANCE : MapRouterFacade.INSTANCE)
                            .getRoute(request);
                    if (response.status.status == ResultCode.Ok.value()) {
                        // Only an Ok status writes the ETA onto the annotation; other statuses are
                        // passed back through the feedback under the map group.
                        applyRouteEta(response, etaEntityAnnotation);
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.map;
                        feedback.status = response.status;
                    }
                } catch (MapServiceException mcException) {
                    AppUtils.logErrorEventWithCause(Level.warn,
                            MapDataLoader.class, "buildEtaRequest", mcException);
                    feedback.message = getString(R.string.commonNetworkException);
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.warn,
                            MapDataLoader.class, "buildEtaRequest", e);
                    feedback.message = getString(R.string.commonNetworkException);
                }
                break;
            case 7: // ratings and reviews
                // Ratings need an entity with a non-empty entityId; otherwise the branch ends
                // without writing the ratings index.
                GLMapEntityAnnotation detailRatingEntity = (GLMapEntityAnnotation) getParcelable(
                        MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name());
                if (detailRatingEntity == null) {
                    break;
                }
                int ratingResultIndex = detailRatingEntity.zOrder;

                Entity ratingEntity = detailRatingEntity.searchResult.getEntity();
                if (ratingEntity == null) {
                    break;
                }
                String entityId = ratingEntity.entityId;

                if (entityId == null || entityId.length() <= 0) {
                    break;
                }

                EntityDetailRequest ratingRequest = new EntityDetailRequest();
                ratingRequest.context = ContextFactory.instance.buildCachedServiceContext(
                        "EntityDetail", false);

                ratingRequest.entityIds.add(entityId);

                if (EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                // Request to service layer and then get search response as result.
                EntityDetailResponse ratingResponse = EntityServiceClient.INSTANCE.fetchEntityRating(ratingRequest);

                int entityStatus = ratingResponse.status.status;
                // OK merges the returned facets into the entity. UnknownEntity is only logged and
                // leaves the feedback empty. Any other status is reported under the entity group.
                if (entityStatus == StatusCode.OK.value()) {

                    applyEntityDetails(ratingResponse.details, ratingEntity);
                } else if (entityStatus == StatusCode.UnknownEntity.value()) {
                    AppUtils.logErrorEvent(Level.debug,
                            MapDataLoader.class, new StringBuilder("buildReviewRatingsRequest Entity service status ")
                                    .append(ratingResponse.status.status)
                                    .toString());
                } else {
                    feedback.category = SignInFeedback.ServiceGroup.entity;
                    feedback.status = ratingResponse.status;
                }
                // The ratings index is written in all three outcomes once the request has been
                // made.
                activity.putIntExtra(MapActivity.ExtraKey.poiRatingsResponseId.name(),
                        ratingResultIndex);

                break;
            case 8: // theater showtimes
                GLMapEntityAnnotation detailTheaterAnnotation =
                        (GLMapEntityAnnotation) getParcelable(
                                MapActivity.ExtraKey.requestTheaterAnnotation.name());
                if (detailTheaterAnnotation == null) {
                    break;
                }

                Intent mapIntent = getIntent();
                // The page index selects the day of showtimes, with 0 as today, and it also sets
                // where the page's entry goes in the entity's theater list.
                int theaterPageIndex =
                        mapIntent.getIntExtra(MapActivity.ExtraKey.theaterPageIndex.name(), 0);
                int theaterResultIndex = detailTheaterAnnotation.zOrder;

                Entity theaterEntity = detailTheaterAnnotation.searchResult.getEntity();
                if (theaterEntity == null || theaterEntity.entityId == null) {
                    break;
                }

                EntityDetailRequest theaterRequest = new EntityDetailRequest();
                ServiceContext context = ContextFactory.instance.buildCachedServiceContext(
                        "EntityDetail", false);

                Calendar showTime = Calendar.getInstance();
                // Shifts the request date by the page index: page 2 requested on the 10th asks for
                // the 12th, and Calendar rolls over month ends.
                showTime.add(Calendar.DAY_OF_MONTH, theaterPageIndex);
                showTime.getTime();
                theaterRequest.context = context;
                theaterRequest.entityIds.add(theaterEntity.entityId);
                theaterRequest.requestDate = showTime.getTime();

                if (EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                EntityDetailResponse theaterResponse =
                        EntityServiceClient.INSTANCE.fetchTheaterDetail(theaterRequest);
                Level level = Level.debug;
                AppUtils.logErrorEvent(level, MapDataLoader.class, new StringBuilder("Entity service status ")
                        .append(theaterResponse.status.status).toString());
                int theaterStatus = theaterResponse.status.status;
                if (theaterStatus == StatusCode.OK.value()) {
                    ArrayList<EntityDetail> list = theaterResponse.details;
                    if (list != null && list.size() > 0) {
                        EntityDetail detail;
                        // Each returned detail adds one entry at the page position, either its
                        // first theater or an empty TheaterLocal when the detail has no theaters.
                        for (int i = 0; i < list.size(); i++) {
                            detail = list.get(i);
                            // When the entity itself has no facet, addTheaterLocal is called but
                            // stores nothing.
                            if (theaterEntity.facet == null
                                    || detail.facet == null
                                    || detail.facet.theaters.isEmpty()){
                                addTheaterLocal(theaterEntity, theaterPageIndex, null);
                            } else {
                                addTheaterLocal(theaterEntity, theaterPageIndex,
                                        detail.facet.theaters.get(0));
                            }

                        }
                    }
                } else if (theaterStatus == StatusCode.UnknownEntity.value()) {
                    // Non-OK statuses still insert an empty TheaterLocal, so the page slot exists
                    // even without showtimes.
                    addTheaterLocal(theaterEntity, theaterPageIndex, null);
                    entityStatus = theaterResponse.status.status;
                    AppUtils.logErrorEvent(level, MapDataLoader.class,
                            "buildTheaterRequest Entity service status " + entityStatus);
                } else {
                    addTheaterLocal(theaterEntity, theaterPageIndex, null);
                    feedback.category = SignInFeedback.ServiceGroup.entity;
                    feedback.status = theaterResponse.status;
                }

                // The detail index is written only when the intent also carries the place-result
                // annotation; the page index is written always.
                if ((GLMapEntityAnnotation) getIntent().getParcelableExtra(
                        MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name())
                        != null) {
                    activity.putIntExtra(MapActivity.ExtraKey.poiDetailResponseId.name(),
                            theaterResultIndex);
                }
                activity.putIntExtra(MapActivity.ExtraKey.theaterPageResponseId.name(),
                        theaterPageIndex);

                break;
            case 9: // realtime weather
                GLMapEntityAnnotation detailWeatherEntity =
                        (GLMapEntityAnnotation) getParcelable(
                                MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name());
                // Weather needs an annotation with a position and an available network; without
                // either, the branch returns an empty feedback and makes no request.
                if (detailWeatherEntity == null || detailWeatherEntity.position == null) {
                    break;
                }

                TnConnectivityManager tnConnectivityManager = TnConnectivityManager.getInstance();
                if (!tnConnectivityManager.isNetworkAvailable()) {
                    break;
                }

                LatLon weatherLatLon = detailWeatherEntity.position;
                WeatherRequest weatherRequest = new WeatherRequest();
                weatherRequest.latitude = weatherLatLon.lat;
                weatherRequest.longitude = weatherLatLon.lon;
                // The service is asked for metric units only when the user's setting is metric.
                weatherRequest.metric = UserSettings.INSTANCE.getUnitsType()
                        == UserSettings.UnitsType.metric;

                try {
                    WeatherResponse response = WeatherService.instance.getWeather(
                            weatherRequest);
                    // A null response leaves the annotation's temperature and weatherCode as they were.
                    if (response != null) {
                        // The "#" pattern drops the fraction with DecimalFormat's default
                        // half-even rounding: 21.6 gives "22", 22.5 gives "22".
                        detailWeatherEntity.temperature = new DecimalFormat("#")
                                .format(response.temperature);
                        detailWeatherEntity.weatherCode = response.weatherCode;
                    }
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.warn,
                            MapDataLoader.class, "requestWeather", e);
                    feedback.message = getString(R.string.commonNetworkException);
                }

                break;
            default:
                break;
        }

        return feedback;
    }

    @Override
    public void onViewDestroyed() {
        // Pairs with onResume; removing the listener here stops fixes from reaching a view that is
        // gone.
        LocationService.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        // Registers on every resume, so location updates flow only between resume and view
        // destruction.
        LocationService.INSTANCE.addListener(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A new fix also clears any earlier GPS-error flag before the map is told to redraw the
        // vehicle.
        activity.putParcelableExtra(MapActivity.ExtraKey.vehicleLocation.name(), location);
        activity.putBooleanExtra(MapActivity.ExtraKey.isGpsError.name(), false);
        handler.navigateTo(MapActivity.MapAction.updateVehicleLocation.name());
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only the disable event is forwarded; onProviderEnabled does nothing, so recovery shows
        // up through the next onLocationChanged.
        handler.navigateTo(MapActivity.MapAction.providerDisabled.name());
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Only the GPS provider going OUT_OF_SERVICE counts as signal loss; other statuses and
        // providers are ignored.
        if (LocationManager.GPS_PROVIDER.equals(provider)) {

            if (status == LocationProvider.OUT_OF_SERVICE) {
                // state condition from normal to the lost GPS
                // signal
                RatingStore.Holder.INSTANCE.setLostGps(true);
                activity.putBooleanExtra(MapActivity.ExtraKey.isGpsError.name(), true);
                // Uses the same update action as a new fix, with isGpsError now true, so the map
                // redraws in its error state.
                handler.navigateTo(MapActivity.MapAction.updateVehicleLocation.name());
            }
        }
    }

    /**
     * Puts theaterLocal at theaterPageIndex when the list already reaches past that index,
     * otherwise appends it. With 2 entries and page 1 it goes in at 1 and shifts the old entry to
     * 2; with 1 entry and page 3 it lands at 1. A null theaterLocal becomes an empty one, and an
     * entity without a facet is left unchanged.
     */
    public final void addTheaterLocal(Entity theaterEntity, int theaterPageIndex, TheaterLocal theaterLocal) {
        if ( theaterLocal == null ) {
            theaterLocal = new TheaterLocal();
        }
        if ( theaterEntity.facet != null ) {
            if ( theaterEntity.facet.theaters.size() > theaterPageIndex ) {
                theaterEntity.facet.theaters.add(theaterPageIndex, theaterLocal);
            } else {
                theaterEntity.facet.theaters.add(theaterLocal);
            }
        }
    }

    /**
     * Publishes a single result the same way a search does: as a wrapped list, then as a container
     * whose source is set to RGC.
     */
    public final void showSearchResult(SearchResult searchResult) {
        ArrayList<CommonSearchResult> resultList = SearchResultUtils.wrapSearchResult(searchResult);

        activity.putParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name(),
                resultList);
        CommonSearchResultContainer container = CommonSearchResultContainer
                .fromResults(resultList);

        container.source = CommonSearchResultContainer.ResultSource.RGC;

        activity.putParcelableExtra(
                TabCallbacks.ExtraKey.searchResultContainer.name(),
                container);
        String categoryKey = TabCallbacks.ExtraKey.searchCategory.name();
        BaseActivity owner = activity;
        // The searchCategory extra is removed under the activity's intentLock so a concurrent
        // writer cannot interleave; leaving it would keep a previous category tied to this
        // position result.
        synchronized (owner.intentLock) {
            owner.getIntent().removeExtra(categoryKey);
        }
    }

    /**
     * Copies each detail's non-null ratings, edges, open hours, overview and reviews into the
     * entity's facet, creating the facet first if needed. With several details, later ones
     * overwrite earlier ones field by field.
     */
    public final void applyEntityDetails(ArrayList<EntityDetail> detailsList,
            Entity entity) {
        if (detailsList != null && detailsList.size() > 0) {
            EntityDetail details;
            for (int i = 0; i < detailsList.size(); i++) {
                details = detailsList.get(i);
                FacetLocal facet = null;
                if (entity.facet == null) {
                    entity.facet = facet = new FacetLocal();
                } else {
                    facet = entity.facet;
                }
                if (details.facet != null) {
                    if (details.facet.ratings != null) {
                        facet.ratings = details.facet.ratings;
                        // The entity becomes enabled only when ratings arrive; otherwise its flag
                        // is left as it was.
                        entity.enabled = true;
                    }
                    if (details.facet.edges != null) {
                        facet.edges = details.facet.edges;
                    }
                    if (details.facet.openHours != null) {
                        facet.openHours = details.facet.openHours;
                    }
                    if (details.facet.overview != null) {
                        facet.overview = details.facet.overview;
                    }
                    if (details.facet.reviews != null) {
                        facet.reviews = details.facet.reviews;
                    }
                    // The available-facet list is replaced, not merged, and only for details that
                    // carry a facet.
                    entity.availableFacets.clear();
                    entity.availableFacets.addAll(details.availableFacets);
                }
            }
        }
    }

    /**
     * Formats the first route's time plus traffic delay as "Nhr Mmin", leaving out the hour part
     * below one hour. For example, 3725 + 100 = 3825 s, which is 63 whole minutes, giving "1hr
     * 3min". Seconds are truncated, so 59 s gives "0min". Nothing changes when the response has no
     * routes.
     */
    public final void applyRouteEta(RouteResponse routeResponse, GLMapEntityAnnotation entityAnnotation) {
        if (!routeResponse.routes.isEmpty()) {
            if (routeResponse.routes.size() > 1) {
                // With more than one route, the order set by RouteComparator decides which route's
                // time is shown.
                Collections.sort(routeResponse.routes, new RouteComparator(this));
            }
            RouteInfo routeInfo = routeResponse.routes.get(0).routeInfo;
            String eta = String.valueOf(routeInfo.travelTime + routeInfo.trafficDelay);
            getApplication();

            long estimatedTime = Long.valueOf(eta) * 1000L;
            estimatedTime = estimatedTime / (1000 * 60);
            int hour = (int) (estimatedTime / 60);
            int minute = (int) (estimatedTime % 60);
            StringBuilder builder = new StringBuilder();
            if (hour > 0) {
                builder.append(hour).append("hr ");
            }
            builder.append(minute);
            builder.append("min");
            String timeEta = builder.toString();
            SpannableString spannableString = new SpannableString(timeEta);
            int lengthHr = 0;
            if (hour > 0) {
                lengthHr = String.valueOf(hour).length();
            }

            int startM = 0;
            if (hour > 0) {
                // For "1hr 3min": lengthHr is 1, startM is the index of "hr " (1) plus 3, so 4,
                // and endM is 5; the spans then cover "1" and "3".
                startM = timeEta.indexOf("hr ") + 3;
            }

            int endM = timeEta.indexOf("min");

            // enlarge the numbers of hours and minutes
            if (lengthHr > 0) {
                spannableString.setSpan(new RelativeSizeSpan(1.3125f), 0, lengthHr,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Without hours startM is 0, so for "7min" the span covers "7" at positions 0 to 1.
            if (endM > startM) {
                spannableString.setSpan(new RelativeSizeSpan(1.3125f), startM, endM,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The annotation's address field is overwritten with the ETA text, replacing any
            // address it held.
            entityAnnotation.address = spannableString.toString();
        }
    }
}
