/*
 * Runs the entity-search and ads calls behind the search actions of one host activity, reading
 * inputs from its intent extras and writing outputs back to them. handleAction picks a branch from
 * an action name and returns a SignInFeedback that holds the failing service group, status or
 * message. Search branches wrap service results as CommonSearchResult pages and merge them into a
 * shared CommonSearchResultContainer, numbering organic-ad entries across pages. Ad requests and
 * the searches for the other gas categories are queued through activity.navigateTo with
 * SearchAction names. The ListingPageTracker singleton and this handler's flags carry state
 * between calls.
 */
package app.search.results;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import ads.AdsClient;
import ads.AdsContext;
import ads.AdsException;
import app.analytics.event.EntityEventType;
import app.analytics.event.EventRecord;
import app.analytics.events.EventLogger;
import app.analytics.events.ListingPageTracker;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchTrigger;
import app.analytics.events.ServiceEventLogger;
import app.config.legal.MapInfo;
import app.config2.PlaceConfig;
import app.context.ContextFactory;
import app.dashboard.recommend.DashboardRecommendationManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.SearchIntent;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.log.Module;
import app.search.response.SearchResponseType;
import app.types.ActionType;
import app.types.ErrorCode;

import app.util.AppUtils;

import com.fenvovel.ad.vo.OrganicAdsRequest;
import com.fenvovel.ad.vo.OrganicAdsResponse;
import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.ad.vo.SearchAdsRequest;
import com.fenvovel.ad.vo.SearchAdsResponse;
import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.entity.bindings.android.micro.dsl.AddressSearchQuery;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.foundation.vo.TransactionContext;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.module.common.search.vo.GasTypeResult;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.DrivingSearchRequest;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.DrivingSearchResponse;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntityDetail;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailRequest;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.QueryResolution;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultsHandler {
    /**
     * Its constant's name() is the extra key for the latest search response, stored by
     * putResultExtras, applyEntitySearchResponse, applyDrivingSearchResult and runEntitySearch,
     * and read back by the ad branches of handleAction.
     */
    public enum SearchExtraKey {
        entitySearchResponse
    }

    /**
     * Host whose intent supplies every input extra and whose put methods receive every output
     * extra; it also provides navigateTo, the string resources and the dialog helper's
     * pending-task map.
     */
    public BaseActivity activity;
    /**
     * Set once runGasSearch has queued the searches for the other three gas categories; nothing in
     * this class clears it, so this handler queues them at most once.
     */
    public boolean gasSearchRequested = false;
    /**
     * Copied from the isDetaiLoadingMore extra in runGasSearch when a container exists; when true,
     * a cached gas result is refreshed by another search.
     */
    public boolean isDetailLoadingMore;
    /**
     * Read from the isGasBottom extra on each runGasSearch call, and cleared after the extra page
     * it triggered has been fetched.
     */
    public boolean isGasBottom;

    /**
     * The handler keeps only a reference to the activity; all other state lives in the intent
     * extras, the container and the shared tracker.
     */
    public SearchResultsHandler(BaseActivity tab) {
        activity = tab;
    }

    /**
     * Logs a tap on the result at index, together with the request id stored earlier under
     * searchRequestId. A null list or an index outside 0 to size-1 logs nothing, and the id is
     * null when no search has stored one.
     */
    public static void openResult(Intent intent, int index, EntityEventType eventType, ActionType interactionType, String remoteUrl, ArrayList<CommonSearchResult> results) {
        String serviceRequestId = intent.getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
        if(results != null && index >= 0 && index < results.size()) {
            EventLogger.logSearchResult(results.get(index), index, eventType, interactionType, remoteUrl, serviceRequestId);
        }
    }

    /**
     * Numbers the organic-ad entries of the page published under commonSearchResultList so they
     * continue after those the container already holds. The container's list is scanned from its
     * end for its last organic-ad entry. Example: if that entry has position 4, the new page's
     * organic-ad entries get 5, 6 and 7 in list order, and the other entries keep their values;
     * with no earlier entry, numbering starts at 0. The returned list is the one read from the
     * intent, which is null or empty when nothing was published.
     */
    public final ArrayList<CommonSearchResult> assignAdPositions(CommonSearchResultContainer bigResultSet, Intent intent) {
        int maxAdPositionInList = 0;
        // The container's lock keeps its list from changing while the last ad position is read;
        // the new page itself is numbered outside the lock.
        synchronized (bigResultSet) {
            ArrayList<CommonSearchResult> results = bigResultSet.results;
            if(results != null) {
                for (int i = results.size(); --i >= 0; ) {
                    CommonSearchResult result = bigResultSet.results.get(i);
                    if(result.isOrganicAds()) {
                        maxAdPositionInList = ((EntityResultWithOrganicAds) result.payload).position + 1;
                        break;
                    }
                }
            }
        }

        ArrayList<CommonSearchResult> newResultSet = (ArrayList<CommonSearchResult>) (ArrayList) intent.getParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name());
        if(newResultSet == null || newResultSet.isEmpty()) {
            return newResultSet;
        }

        // Counter for the next free ad position. It advances only on organic-ad entries, so
        // positions count ads, not list indices.
        int adPosInListCandidate = maxAdPositionInList;
        for (int i = 0; i < newResultSet.size(); i++) {
            CommonSearchResult result = newResultSet.get(i);
            if(result.isOrganicAds()) {
                ((EntityResultWithOrganicAds) result.payload).position = adPosInListCandidate++;
            }
        }

        return newResultSet;
    }

    /**
     * Loads facet details for the organic-ad entries of the current page that are not yet active,
     * copies them onto those entries and marks the entries active, so an entry already marked is
     * not requested again. Service failures go to the given feedback, except UnknownEntity, which
     * is only logged.
     */
    public void fetchEntityDetails(SignInFeedback signinFeedback) {
        Intent intent = activity.getIntent();
        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent
                .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if(bigResultSet == null || bigResultSet.results == null || bigResultSet.results.isEmpty()) {
            return;
        }

        ArrayList<CommonSearchResult> bigResultList = bigResultSet.results;
        ArrayList<String> entityIds = new ArrayList<String>(bigResultList.size());

        // A pageIndex below 0 means no page has been searched yet, and it is treated as page 0.
        int searchedIndex = bigResultSet.pageIndex;
        if(searchedIndex <= -1) {
            // not searched yet, search from page 0
            searchedIndex = 0;
        }

        // parseInt throws NumberFormatException when the property is missing or not a number.
        // Example: pageIndex 2, page size 10 and 25 results give the range 20 to 25, because
        // pageEnd is clamped to the list size.
        int pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
        int pageStart = searchedIndex * pageSize;
        int pageEnd = (searchedIndex + 1) * pageSize;
        if(pageEnd > bigResultList.size()) {
            pageEnd = bigResultList.size();
        }

        // Only organic-ad entries whose entity is present and still inactive are requested; the
        // other entries on the page are skipped.
        for (int i = pageStart; i < pageEnd; i++) {
            CommonSearchResult result = bigResultList.get(i);
            if(result.isOrganicAds()) {
                Entity organicEntity = result.getEntity();
                if( (organicEntity != null) && (!organicEntity.active)) {
                    entityIds.add(organicEntity.entityId);
                }
            }
        }

        // With nothing to fetch, no service call is made and the feedback stays unchanged.
        if(entityIds.isEmpty()) {
            return;
        }

        EntityDetailRequest entityRequestor = new EntityDetailRequest();
        entityRequestor.context = ContextFactory.instance.buildCachedServiceContext("EntityDetail", false);
        entityRequestor.entityIds.addAll(entityIds);

        // Fails fast with an IllegalStateException, which this method does not catch, when the
        // entity service has not been configured.
        if(EntityConfigHolder.instance.entityProperties == null) {
            throw new IllegalStateException("entity service configuration is null, and please init().");
        }
        EntityDetailResponse response = EntityServiceClient.INSTANCE.fetchEntityDetail(entityRequestor);
        // OK and PartialSuccess both go on to merge whatever details came back. UnknownEntity is
        // logged at debug level and leaves the feedback empty, and any other status is handed to
        // the caller through the feedback.
        if(response.status.status != StatusCode.OK.value() && response.status.status != StatusCode.PartialSuccess.value()) {
            if(response.status.status == StatusCode.UnknownEntity.value()) {
                AppUtils.logErrorEvent(Level.debug, SearchResultsHandler.class, "Entity service status " + response.status.status);
                return;
            }
            signinFeedback.category = SignInFeedback.ServiceGroup.entity;
            signinFeedback.status = response.status;
            return;
        }

        ArrayList<EntityDetail> responseEntities = response.details;
        // A null details list ends the call without changing any entry.
        if(responseEntities == null || bigResultList.isEmpty()) {
            return;
        }

        // the scan goes on from the last matched position for each detail
        int listIndex = pageStart;
        for (EntityDetail entityResponse : responseEntities) {
            Entity detailed = entityResponse.entity;
            String detailedEntityId = detailed.entityId;

            for (; listIndex < pageEnd; listIndex++) {
                Entity listEntity = bigResultList.get(listIndex).getEntity();
                if( (listEntity != null) && detailedEntityId.equals(listEntity.entityId)) {
                    // just update detailed attributes, not replace original
                    listEntity.facet = detailed.facet;
                    listEntity.availableFacets = detailed.availableFacets;
                    listEntity.active = true;
                    break;
                }
            }
        }
    }

    /**
     * Runs a non-gas category search for the category in the intent and feeds an OK response into
     * the container. Parking results are filtered by distance to the destination first, the
     * response and request id are stored as extras, the page is merged with ad positions, and ads
     * are queued when at least two results remain. A failing status sets hasMore to false and is
     * returned through the feedback. A null category ends the call at once.
     */
    public final void runCategorySearch(SignInFeedback signinFeedback) {
        Intent intent = activity.getIntent();
        CategoryNode category = (CategoryNode) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        if(category == null) {
            return;
        }

        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent
                .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        // The offset extra defaults to 0, the first page; buildSearchRequest sends the container's
        // paging token only when the offset is positive.
        int offset = intent.getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
        EntitySearchRequest entityRequestor = new EntitySearchRequest();
        buildSearchRequest(intent, offset, entityRequestor, category, bigResultSet, MapInfo.instance.maxEntries);

        try {
            {
                // The tracker's category and active flag are set before the service call, each
                // under the tracker's lock, so the tracker points at this search even if the call
                // fails.
                ListingPageTracker tr = ListingPageTracker.Holder.instance;
                synchronized(tr) {
                    tr.category = category;
                }
                tr = ListingPageTracker.Holder.instance;
                synchronized(tr) {
                    tr.active = true;
                }
            }

            if(EntityConfigHolder.instance.entityProperties == null) {
                throw new IllegalStateException("entity service configuration is null, and please init().");
            }
            EntitySearchResponse entityResponse = EntityServiceClient.INSTANCE.searchEntities(entityRequestor);

            {
                // The filter runs before the response is stored in the tracker or applied, so
                // later steps and the result count below see only the filtered list.
                if(entityResponse.status.status == StatusCode.OK.value()) {
                    filterParkingNearDestination(category, entityResponse);
                    if(entityRequestor.context != null && entityRequestor.context.transactionContext != null) {
                        // The request's transaction id becomes the tracker's query, but only when
                        // both the service context and the transaction context exist.
                        ListingPageTracker.Holder.instance.query = entityRequestor.context.transactionContext.transactionId;
                    }
                    ListingPageTracker tr = ListingPageTracker.Holder.instance;
                    synchronized(tr) {
                        tr.searchResponse = entityResponse;
                    }
                }
            }

            if(entityResponse.status.status == StatusCode.OK.value()) {
                // applyEntitySearchResponse publishes the new page as an extra and
                // updateContainerFromIntent then merges it, so this order is required.
                applyEntitySearchResponse(bigResultSet, intent, entityResponse);
                // The context was set by buildSearchRequest; the request id stored here is the one
                // openResult later attaches to result events.
                activity.putStringExtra(TabCallbacks.ExtraKey.searchRequestId.name(), entityRequestor.context.requestContext.requestId);
                updateContainerFromIntent();
                // Ads are requested only when at least two results remain after filtering.
                if(entityResponse.results.size() > 1) {
                    requestOrganicAds(intent, entityResponse);
                }
            } else {
                // A failed page records that no further page is expected for this container.
                if(bigResultSet != null) {
                    bigResultSet.hasMore = false;
                }
                signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                signinFeedback.status = entityResponse.status;
            }
            ArrayList<SearchResult> results = entityResponse.results;
            // The search is reported for every status, with a count of 0 when the results list is
            // null.
            ServiceEventLogger.reportSearch(entityRequestor, entityResponse, offset, results != null ? results.size() : 0, activity.getClass().getName());
        } catch(JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, SearchResultsHandler.class, "buildCategoryRequest", e);
        }
    }

    /**
     * Serves a gas category from the per-category results cached in the container, and searches
     * only when needed. With no cached result it searches, merges the new result and, on this
     * handler's first such call, queues searches for the other three gas categories. With a cached
     * result it first fetches another page when the list bottom was reached and more results
     * exist, or when a detail screen asks for more. It then rebuilds the container from the cached
     * result.
     */
    public final void runGasSearch(SignInFeedback signinFeedback) {
        Intent intent = activity.getIntent();
        CategoryNode category = (CategoryNode) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        if(category == null) {
            return;
        }
        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent
                .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        int offset = intent.getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
        isGasBottom = intent.getBooleanExtra(TabCallbacks.ExtraKey.isGasBottom.name(), false);

        // A null container also gives null here, so the search branch runs. runEntitySearch then
        // has nowhere to store its result, result2 stays null and nothing is merged.
        GasTypeResult result = getGasTypeResult(category, bigResultSet);
        if(result == null) {
            runEntitySearch(intent, offset, category, bigResultSet, signinFeedback);
            GasTypeResult result2 = getGasTypeResult(category, bigResultSet);
            if(result2 != null) {
                // The result that runEntitySearch stored is merged into the container, and the
                // container is published again as an extra.
                updateResultContainer(bigResultSet, intent, getGasTypeResult(category, bigResultSet));
            }
            if(!gasSearchRequested) {
                // request the other gas types (702 - 705) as well
                for (int i = 0; i < 4; i++) {
                    CategoryNode nodeCategory = new CategoryNode();
                    int index = Integer.valueOf("702").intValue() + i;
                    if(index == Integer.valueOf(category.categoryId).intValue()) {
                        continue;
                    }
                    nodeCategory.categoryId = String.valueOf(index);

                    if("702".equalsIgnoreCase(nodeCategory.categoryId)) {
                        activity.navigateTo(SearchCoordinator.SearchAction.commonGasRegularSearch.name());
                    } else if("703".equalsIgnoreCase(nodeCategory.categoryId)) {
                        activity.navigateTo(SearchCoordinator.SearchAction.commonGasPlusSearch.name());
                    } else if("704".equalsIgnoreCase(nodeCategory.categoryId)) {
                        activity.navigateTo(SearchCoordinator.SearchAction.commonGasPremiumSearch.name());
                    } else if("705".equalsIgnoreCase(nodeCategory.categoryId)) {
                        activity.navigateTo(SearchCoordinator.SearchAction.commonGasDieselSearch.name());
                    }
                }
                // Set after queuing, so later calls on this handler search only their own
                // category.
                gasSearchRequested = true;
            }
            return;
        }
        if(bigResultSet != null) {
            // isDetailLoadingMore is refreshed only on this cached path.
            isDetailLoadingMore = intent.getBooleanExtra(TabCallbacks.ExtraKey.isDetaiLoadingMore.name(), false);
            // Another page is fetched when the bottom was reached and the cached result reports
            // more, or when a detail screen asks for more; isGasBottom is cleared after that
            // fetch.
            if((isGasBottom && result.hasMore) || isDetailLoadingMore) {
                runEntitySearch(intent, offset, category, bigResultSet, signinFeedback);
                isGasBottom = false;
            }
            // The container is cleared before updateResultContainer publishes the cached result
            // for this category again.
            bigResultSet.clear();
            updateResultContainer(bigResultSet, intent, getGasTypeResult(category, bigResultSet));
        }
    }

    /**
     * Runs the step named by actionName and returns its feedback, whose fields stay unset unless a
     * service call fails or throws an exception that is caught. valueOf throws
     * IllegalArgumentException for a name that is not a SearchAction constant. Branches are chosen
     * by the constant's ordinal, so reordering SearchAction changes which branch runs. Ordinal 6
     * and ordinals above 11 fall to default and return the empty feedback.
     */
    public final SignInFeedback handleAction(String actionName) {
        SignInFeedback signinFeedback = new SignInFeedback();

        SearchCoordinator.SearchAction action = SearchCoordinator.SearchAction.valueOf(actionName);
        switch(action.ordinal())
        {
        // Ordinal 0: gas categories 702 to 705 go to runGasSearch and all others to
        // runCategorySearch. The category extra must be present, since isGasCategory reads its id.
        case 0: {
            CategoryNode category = (CategoryNode) activity.getIntent()
                    .getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if(isGasCategory(category)) {
                runGasSearch(signinFeedback);
            } else {
                runCategorySearch(signinFeedback);
            }
            break;
        }
        // Ordinal 1: requests sponsor ads for the last entity search response stored in the
        // intent. The branch stops when the response, the category or the response's query
        // resolution is missing.
        case 1: {
            Intent intent = activity.getIntent();
            EntitySearchResponse entityResponse = (EntitySearchResponse) intent
                    .getParcelableExtra(SearchExtraKey.entitySearchResponse.name());
            CategoryNode category = (CategoryNode) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if(entityResponse == null || category == null) {
                break;
            }
            QueryResolution queryResolution = entityResponse.queryResolution;
            if(queryResolution == null) {
                break;
            }

            String what = queryResolution.what;
            LatLon location = queryResolution.centerGeocode;
            String query = queryResolution.rewrittenQuery;
            // The query falls back to the category's searchQuery when rewrittenQuery is null or
            // empty, and what falls back to that query. Example: with both fields empty, what
            // becomes category.searchQuery.
            if(query == null || query.length() <= 0) {
                query = category.searchQuery;
            }

            if(what == null || what.length() <= 0) {
                what = query;
            }

            SearchAdsRequest req = new SearchAdsRequest();
            try {
                ServiceContext serviceContext = ContextFactory.instance
                        .buildCachedServiceContext("SearchAds", false);
                req.context = serviceContext;
                // The ads request is centred on the device's best location, while the logged
                // payload uses the resolved center geocode, written as 0.0 and 0.0 when there is
                // none.
                Location currentLocation = LocationService.INSTANCE.getBestLocation();
                LatLon centerGeocode = new LatLon();
                centerGeocode.lat = currentLocation.getLatitude();
                centerGeocode.lon = currentLocation.getLongitude();
                req.location = centerGeocode;
                req.query = what;
                req.pageIndex = 0;

                // The ad page size comes from configuration, and only page 0 is ever requested
                // here.
                req.pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.sponsor.ads.size"));

                // Route points are passed as given; when the extra is absent, locations is null.
                ArrayList<LatLon> routePoints = (ArrayList<LatLon>) (ArrayList) intent.getParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.searchRoutePoints.name());
                req.locations = routePoints;

                JSONObject payload = new JSONObject();
                payload.put("query", what != null ? what : "");
                payload.put("lat", location == null ? 0.0 : location.lat);
                payload.put("lon", location == null ? 0.0 : location.lon);

                if(AdsContext.instance.properties == null) {
                    throw new IllegalStateException("ad service configuration is null, and please init().");
                }
                SearchAdsResponse adsResponse = AdsClient.instance.searchAds(req);
                AppUtils.logErrorEvent(Level.debug, getClass(), "Sponsor ads service status " + adsResponse.status.status);
                int serviceStatus = adsResponse.status.status;
                // On OK the ads are attached to the container and counted in the payload; any
                // other status logs a count of 0 and returns the status under the ads group.
                if(serviceStatus == ErrorCode.OK.value()) {
                    payload.put("ads-count", adsResponse.results.size());
                    attachSponsorAds(intent, adsResponse);
                } else {
                    payload.put("ads-count", 0);
                    signinFeedback.category = SignInFeedback.ServiceGroup.ads;
                    signinFeedback.status = adsResponse.status;
                }

                // The service event is sent for every status, with the response's elapsed time as
                // its duration.
                EventRecord.EventRecordBuilder eventBuilder = new EventRecord.EventRecordBuilder();
                eventBuilder.serviceContext = serviceContext;
                eventBuilder.source = Module.ads;
                eventBuilder.statusCode = serviceStatus;
                eventBuilder.payload = payload;
                eventBuilder.name = "Scout";
                eventBuilder.duration = adsResponse.elapsedTime;
                ServiceEventLogger.sendServiceEvent(eventBuilder.build());

                // Attaching the tracker here pairs with requestOrganicAds, which skips its own
                // attachment when it queued this sponsor step; the catch paths below skip the
                // attachment.
                ListingPageTracker.Holder.instance.attachToActivity(activity);
            } catch(AdsException e) {
                AppUtils.logErrorEventWithCause(Level.warn, SearchResultsHandler.class, "buildSponsorAdsRequest", e);
                signinFeedback.message = activity.getString(R.string.commonNetworkException);
            } catch(JSONException e) {
                AppUtils.logErrorEventWithCause(Level.error, SearchResultsHandler.class, "buildSponsorAdsRequest", e);
            }
            break;
        }
        // Ordinal 2: requests organic ads for every entity id in the stored search response. An
        // absent response or an empty result list ends the branch.
        case 2: {
            Intent intent = activity.getIntent();
            EntitySearchResponse entityResponse = (EntitySearchResponse) intent
                    .getParcelableExtra(SearchExtraKey.entitySearchResponse.name());

            if(entityResponse == null) {
                break;
            }

            ArrayList<SearchResult> entityResults = entityResponse.results;
            if(entityResults == null || entityResults.size() == 0) {
                break;
            }

            ArrayList<String> entityIds = new ArrayList<String>();
            for (SearchResult entityResult : entityResults) {
                // Each result must carry an entity, since its id is read without a null check; the
                // ids keep the response's order.
                entityIds.add(entityResult.entity.entityId);
            }

            OrganicAdsRequest adReq = new OrganicAdsRequest();
            try {
                ServiceContext serviceContext = ContextFactory.instance
                        .buildCachedServiceContext("OrganicAds", false);
                adReq.context = serviceContext;
                adReq.ids = entityIds;

                if(AdsContext.instance.properties == null) {
                    throw new IllegalStateException("ad service configuration is null, and please init().");
                }
                OrganicAdsResponse adsResponse = AdsClient.instance.organicAds(adReq);
                AppUtils.logErrorEvent(Level.debug, getClass(), "Organic Ads search for entities: service response status " + adsResponse.status);

                JSONObject payload = new JSONObject();
                int serviceStatus = adsResponse.status.status;
                if(serviceStatus == ErrorCode.OK.value()) {
                    payload.put("ads-count", adsResponse.results.size());
                    // attachOrganicAds writes the ads into the page list published under
                    // commonSearchResultList, matching them by entity id.
                    attachOrganicAds(intent, adsResponse);
                } else {
                    signinFeedback.category = SignInFeedback.ServiceGroup.ads;
                    signinFeedback.status = adsResponse.status;
                    payload.put("ads-count", 0);
                }

                // The requested ids are logged, joined by commas, for every status.
                payload.put("entity_ids", AppUtils.joinList(entityIds, ","));

                EventRecord.EventRecordBuilder eventBuilder = new EventRecord.EventRecordBuilder();
                eventBuilder.serviceContext = serviceContext;
                eventBuilder.source = Module.ads;
                eventBuilder.statusCode = serviceStatus;
                eventBuilder.payload = payload;
                eventBuilder.name = "Scout";
                eventBuilder.duration = adsResponse.elapsedTime;
                ServiceEventLogger.sendServiceEvent(eventBuilder.build());

            } catch(AdsException e) {
                AppUtils.logErrorEventWithCause(Level.warn, SearchResultsHandler.class, "buildOrganicAdsRequest", e);
                signinFeedback.message = activity.getString(R.string.commonNetworkException);
            } catch(JSONException e) {
                AppUtils.logErrorEventWithCause(Level.error, SearchResultsHandler.class, "buildOrganicAdsRequest", e);
            }
            break;
        }
        // Ordinal 3: validates the contact's address by searching for it. It sends the raw address
        // when the network is available, and a structured query built from the address when it is
        // not.
        case 3: {
            EntitySearchRequest request = new EntitySearchRequest();
            ServiceContext context = ContextFactory.instance.buildServiceContext("AddressSearch");
            request.context = context;

            // The device location is read before the contact check, so it is fetched even when the
            // branch then stops.
            Location currentLocation = LocationService.INSTANCE.getBestLocation();
            LatLon currentLatLon = new LatLon();
            currentLatLon.lat = currentLocation.getLatitude();
            currentLatLon.lon = currentLocation.getLongitude();
            request.currentLocation = currentLatLon;

            Intent intent = activity.getIntent();
            Contact contact = (Contact) intent
                    .getParcelableExtra(SearchCoordinator.SearchExtraKey.contact.name());

            // no address to validate
            if(contact == null || contact.address == null) {
                break;
            }
            if(TnConnectivityManager.getInstance().isNetworkAvailable()) {
                request.query = contact.address;
            } else {
                String street = "";
                String city = "";
                AddressSearchQuery addressQuery = new AddressSearchQuery();
                // The address is split at its first comma only. Example: "A, B, C" gives street
                // "A" and city " B, C", and the city keeps its leading space; without a comma the
                // city stays empty.
                int index = contact.address.indexOf(',');
                if(index != -1) {
                    street = contact.address.substring(0, index);
                    city = contact.address.substring(index + 1);
                } else {
                    // if can't find ",", just set street as the whole value
                    street = contact.address;
                }
                // Street and city are stored as extras for the caller, then set as the query's
                // first and second lines.
                activity.putStringExtra(SearchCoordinator.SearchExtraKey.street.name(), street);
                activity.putStringExtra(SearchCoordinator.SearchExtraKey.city.name(), city);
                addressQuery.setFirstLine(street);
                addressQuery.setSecondLine(city);
                request.query = addressQuery.toQuery();

            }
            request.offset = 0;
            // Only the first page is requested, sized by the common search page size property.
            request.limit = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
            EntitySearchResponse addrResponse = null;
            try {
                if(EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                addrResponse = EntityServiceClient.INSTANCE.searchEntities(request);
                if(addrResponse.status.status == StatusCode.OK.value()) {
                    // On OK the contact's phone is copied onto every result before the response
                    // and its entity or list are published as extras.
                    setContactEntityAddress(intent, addrResponse);
                    putResultExtras(intent, addrResponse);
                } else {
                    signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                    signinFeedback.status = addrResponse.status;
                }
                ArrayList<SearchResult> results = addrResponse.results;
                // The search is reported for every status, with offset 0.
                ServiceEventLogger.reportSearch(request, addrResponse, 0, results == null ? 0 : results.size(), activity.getClass().getName());
            } catch(JSONException e) {
                AppUtils.logErrorEventWithCause(Level.error, SearchResultsHandler.class, "requestAddressValidation", e);
            }
            break;
        }
        // Ordinal 4: searches for nearby recommendations ranked by distance. The limit and radius
        // extras default to -1, so a missing or negative value skips the search.
        case 4: {
            Intent intent = activity.getIntent();
            int limit = intent.getIntExtra(DashboardRecommendationManager.RecommendationExtra.limt.name() , -1) ;
            if(limit < 0) {
                break;
            }
            int range = intent.getIntExtra(DashboardRecommendationManager.RecommendationExtra.radius.name() , -1) ;
            if(range < 0) {
                break;
            }
            // When the location extra is absent, the request carries a null current location.
            LatLon currentLocationEntity = (LatLon) intent.getParcelableExtra(DashboardRecommendationManager.RecommendationExtra.location.name());
            CommonSearchResultContainer container = (CommonSearchResultContainer)
                    intent.getParcelableExtra(DashboardRecommendationManager.RecommendationExtra.recommendationCommonSearchResult.name());
            EntitySearchRequest requestNearbyCommonSearch = new EntitySearchRequest();
            requestNearbyCommonSearch.currentLocation = currentLocationEntity;
            ServiceContext serviceContextRecommendation = ContextFactory.instance.buildCachedServiceContext("EntitySearch", false);
            requestNearbyCommonSearch.context = serviceContextRecommendation;
            requestNearbyCommonSearch.rankBy = "DISTANCE";
            requestNearbyCommonSearch.searchIntent = SearchIntent.SearchIntent_Recommend;
            requestNearbyCommonSearch.limit = limit;
            requestNearbyCommonSearch.radius = range;

            try {
                if(EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                EntitySearchResponse responseNearbyEntity = EntityServiceClient.INSTANCE.searchEntities(requestNearbyCommonSearch);
                if(responseNearbyEntity.status.status == StatusCode.OK.value()) {
                    if(responseNearbyEntity.results != null) {
                        ArrayList<CommonSearchResult> newResultSet = new ArrayList<CommonSearchResult>();
                        // Results become common search entries and are appended to the
                        // recommendation container with a null category; with no container they
                        // are dropped.
                        SearchResultUtils.addOrganicAds(newResultSet, responseNearbyEntity.results);
                        if(container != null) {
                            container.addResults(newResultSet, null);
                        }
                    }
                } else {
                    // Unlike the other branches, a failed status here also sets the network error
                    // message.
                    if(container != null) {
                        container.hasMore = false;
                    }
                    signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                    signinFeedback.status = responseNearbyEntity.status;
                    signinFeedback.message = activity.getString(R.string.commonNetworkException);
                }
            } catch(Exception e) {
                e.printStackTrace();
                signinFeedback.message = activity.getString(R.string.commonNetworkException);
            }
            break;
        }
        // Ordinal 5: runs a driving search whose request comes ready-made from the intent; the
        // offset extra serves as the page index for logging.
        case 5: {
            Intent intent = activity.getIntent();
            DrivingSearchRequest drivingSearchRequest = (DrivingSearchRequest) intent
                    .getParcelableExtra(SearchCoordinator.SearchExtraKey.drivingSearchRequest.name());
            int pageIndex = intent.getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
            try {
                if(EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                DrivingSearchResponse drivingSearchResponse = EntityServiceClient.INSTANCE.searchDriving(drivingSearchRequest);
                // On OK the results are published and merged into the container through
                // applyDrivingSearchResult.
                if(drivingSearchResponse.status.status == StatusCode.OK.value()) {
                    applyDrivingSearchResult(activity.getIntent(), drivingSearchRequest, drivingSearchResponse);
                } else {
                    signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                    signinFeedback.status = drivingSearchResponse.status;
                }
                ArrayList<SearchResult> results = drivingSearchResponse.entityResults;
                int resultSize = results != null ? results.size() : 0;
                // Search analytics and the service event below run for every status.
                recordSearchTrigger(drivingSearchRequest, drivingSearchResponse);

                String message = "drivingSearchResponse status:" + drivingSearchResponse.status + ",requestId:" + drivingSearchResponse.requestId + ",getEntityResults:" + drivingSearchResponse.entityResults;
                JSONObject payload = new JSONObject();
                payload.put("offset", pageIndex);
                payload.put("count", resultSize);
                payload.put("search_type", "POI");
                // The originator is derived from the request context, the activity's class name
                // and the page index, and its name becomes the event name.
                SearchOriginator searchOriginator = SearchOriginator.searchOriginatorFromClass(drivingSearchRequest.context, activity.getClass().getName(), pageIndex);

                EventRecord.EventRecordBuilder eventBuilder = new EventRecord.EventRecordBuilder();
                eventBuilder.serviceContext = drivingSearchRequest.context;
                eventBuilder.source = Module.places;
                eventBuilder.statusCode = drivingSearchResponse.status.status;
                eventBuilder.payload = payload;
                eventBuilder.name = searchOriginator.name();
                eventBuilder.label = drivingSearchResponse.metaData;
                eventBuilder.duration = drivingSearchResponse.elapsedTime;
                ServiceEventLogger.sendServiceEvent(eventBuilder.build());

            } catch(JSONException e) {
                e.printStackTrace();
            }
            break;
        }
        // Ordinal 7: loads details for the current page.
        case 7:
            fetchEntityDetails(signinFeedback);
            break;
        // Ordinals 8 to 11 each run one gas search for a fixed category id. The category extra
        // only gates the branch; the search uses a new CategoryNode that carries just the id.
        case 8:
        case 9:
        case 10:
        case 11: {
            Intent intent = activity.getIntent();
            if((CategoryNode) activity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name()) == null) {
                break;
            }
            CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent
                    .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            int offset = intent.getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
            CategoryNode nodeCategory = new CategoryNode();

            // Ordinal 8 maps to 702, 9 to 703, 10 to 704 and 11 to 705; the outer cases admit only
            // these four, so default is not reached.
            switch(action.ordinal())
            {
            case 8:
                nodeCategory.categoryId = "702";
                break;
            case 9:
                nodeCategory.categoryId = "703";
                break;
            case 10:
                nodeCategory.categoryId = "704";
                break;
            case 11:
                nodeCategory.categoryId = "705";
                break;
            default:
                break;
            }
            // With offset 0 this search also fetches the cheapest station, and an OK result is
            // stored in the container for this category.
            runEntitySearch(intent, offset, nodeCategory, bigResultSet, signinFeedback);
            break;
        }
        default:
            break;

        }

        return signinFeedback;
    }

    /**
     * Turns a cached gas result into a page and merges it into the container. The page is
     * published under commonSearchResultList, the container takes the result's hasMore and paging
     * token, ad positions are assigned, and the page is added under the intent's category. A null
     * gas result changes nothing, and a missing container is created and stored first.
     */
    public final void updateResultContainer(CommonSearchResultContainer bigResultSet, Intent intent, GasTypeResult gasTypeResult) {

        if(gasTypeResult == null) {
            return;
        }
        ArrayList<CommonSearchResult> newResultSet = new ArrayList<CommonSearchResult>();
        SearchResultUtils.addOrganicAds(newResultSet, gasTypeResult.results);

        if(bigResultSet == null) {
            CommonSearchResultContainer.Builder containerBuilder = new CommonSearchResultContainer.Builder();
            bigResultSet = containerBuilder.build();
            activity.putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), bigResultSet);
        }

        bigResultSet.hasMore = gasTypeResult.hasMore;
        // The page must be published before assignAdPositions, which reads it back from that
        // extra.
        activity.putParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name(), newResultSet);
        String query = gasTypeResult.nextToken;
        // A null nextToken keeps the previous paging token, which buildSearchRequest sends as
        // extraParam for later pages.
        if(query != null) {
            bigResultSet.query = query;
        }
        // clearResults runs before assignAdPositions scans the container, so ad numbering is based
        // on what remains after clearing.
        if(activity instanceof OneboxActivity) {
            bigResultSet.clearResults();
        }

        ArrayList<CommonSearchResult> newResultSetSnapshot = assignAdPositions(bigResultSet, intent);

        CategoryNode category = (CategoryNode) intent
                .getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        if(newResultSetSnapshot != null) {
            bigResultSet.addResults(newResultSetSnapshot, category);
        }
        // The container is stored again after the merge.
        activity.putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), bigResultSet);
    }

    /**
     * Looks up the cached result for the category's id. The method is synchronized on the handler,
     * the same lock runEntitySearch holds while adding results. A null container gives null, and
     * the category must be non-null.
     */
    public final synchronized GasTypeResult getGasTypeResult(CategoryNode category, CommonSearchResultContainer bigResultSet) {
        return bigResultSet != null ? bigResultSet.gasTypeResults.get(category.categoryId) : null;
    }

    /**
     * Moves the cheapest station, the first price result, to the front of the main results and
     * keeps their count when it can. If that station's id is already listed, that entry is
     * removed; otherwise the last entry is dropped. Example: [A, B, C] with cheapest B gives [B,
     * A, C], and with cheapest D gives [D, A, B]. When the price entry has no entity id, nothing
     * is removed and the list grows by one. The caller ensures the price list is not empty.
     */
    public final void insertFirstResult(EntitySearchResponse priceResponse, EntitySearchResponse entityResponse) {
        ArrayList<SearchResult> results = entityResponse.results;

        boolean sameResult = false;
        SearchResult firstResultEntry = priceResponse.results.get(0);
        if(firstResultEntry != null && firstResultEntry.entity != null && firstResultEntry.entity.entityId != null) {
            for (int i = 0; i < results.size(); i++) {
                SearchResult resultEntry = results.get(i);
                if(resultEntry != null && resultEntry.entity != null && resultEntry.entity.entityId != null && resultEntry.entity.entityId.equals(firstResultEntry.entity.entityId)) {
                    results.remove(i);
                    sameResult = true;
                    break;
                }
            }
            if(!sameResult) {
                results.remove(results.size() - 1);
            }
        }
        // The entry is read again from the price list, and it is inserted even when its entity or
        // id is null.
        entityResponse.results.add(0, priceResponse.results.get(0));
    }

    /**
     * True only for category ids 702, 703, 704 and 705, compared ignoring case. A null id gives
     * false, and the category itself must be non-null.
     */
    public final boolean isGasCategory(CategoryNode category) {
        return (category.categoryId != null && ((category.categoryId.equalsIgnoreCase("702")
                || (category.categoryId.equalsIgnoreCase("703"))
                || (category.categoryId.equalsIgnoreCase("704")) || (category.categoryId
                    .equalsIgnoreCase("705")))));
    }

    /**
     * Publishes a search response: the whole response always, plus the single entity when there is
     * exactly one result, or the result list when there are several. With no results only the
     * response is stored. The results list must be non-null.
     */
    public final void putResultExtras(Intent intent, EntitySearchResponse entityResponse) {
        ArrayList<SearchResult> results = entityResponse.results;
        activity.putParcelableExtra(SearchExtraKey.entitySearchResponse.name(), entityResponse);

        if(results.size() == 1) {
            SearchResult result = results.get(0);
            activity.putParcelableExtra(TabCallbacks.ExtraKey.entity.name(), result.entity);
        } else if(results.size() > 1) {
            activity.putParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name(), results);
        }
    }

    /**
     * Merges the page published under commonSearchResultList into the container taken from the
     * intent, after numbering its ad entries. It returns that container, or null when the intent
     * holds none. OneboxActivity clears earlier results first. The container is changed but not
     * stored again here.
     */
    public CommonSearchResultContainer updateContainerFromIntent() {
        Intent intent = activity.getIntent();
        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if(bigResultSet != null) {
            if(activity instanceof OneboxActivity) {
                bigResultSet.clearResults();
            }

            ArrayList<CommonSearchResult> newResultSetSnapshot = assignAdPositions(bigResultSet, intent);
            CategoryNode category = (CategoryNode) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if(newResultSetSnapshot != null) {
                bigResultSet.addResults(newResultSetSnapshot, category);
            }
        }
        return bigResultSet;
    }

    /**
     * Same steps as applyEntitySearchResponse for a driving response, except that rewrittenQuery and
     * query are left alone, followed by the merge.
     */
    public final void applyDrivingSearchResult(Intent intent, DrivingSearchRequest request, DrivingSearchResponse response) {

        ArrayList<CommonSearchResult> newResultSet = new ArrayList<CommonSearchResult>();
        SearchResultUtils.addOrganicAds(newResultSet, response.entityResults);

        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if(bigResultSet == null) {
            CommonSearchResultContainer.Builder containerBuilder = new CommonSearchResultContainer.Builder();
            bigResultSet = containerBuilder.build();
            activity.putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), bigResultSet);
        }

        bigResultSet.hasMore = response.hasMore;
        activity.putParcelableExtra(SearchExtraKey.entitySearchResponse.name(), response);
        activity.putParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name(), newResultSet);

        // The request context must be non-null here, unlike in recordSearchTrigger, which checks
        // it.
        activity.putStringExtra(TabCallbacks.ExtraKey.searchRequestId.name(), request.context.requestContext.requestId);

        // The merge reads the container back from the activity's intent, which handleAction also
        // passes in as intent.
        updateContainerFromIntent();
    }

    /**
     * Ads are stored by their entityId and looked up by the result's entity id, so an ad matches
     * only when the two are equal. With duplicate ids the last one wins. Entries without a match keep
     * their current advertisement. The list in the intent is changed in place.
     */
    public final void attachOrganicAds(Intent intent, OrganicAdsResponse organicAds) {
        ArrayList<CommonSearchResult> newResultSet = (ArrayList<CommonSearchResult>) (ArrayList) intent.getParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name());

        ArrayList<RichAdvertisement> ads = organicAds.results;
        // Ads are indexed in a Bundle keyed by entity id before the page is checked, so a null
        // page list returns after that work.
        Bundle adBundle = new Bundle(ads.size());
        for (RichAdvertisement ad : ads) {
            adBundle.putParcelable(ad.entityId, ad);
        }

        if(newResultSet == null) {
            return;
        }

        for (CommonSearchResult commonSearchResult : newResultSet) {
            if(commonSearchResult.isOrganicAds()) {
                EntityResultWithOrganicAds entityResult = (EntityResultWithOrganicAds) commonSearchResult.payload;
                // Each organic-ad entry must hold a search result with an entity, since its id is
                // read without a null check.
                RichAdvertisement richAd = (RichAdvertisement) adBundle.get(entityResult.searchResult.entity.entityId);
                if(richAd != null) {
                    entityResult.advertisement = richAd;
                }
            }
        }
    }

    /**
     * Hands the sponsor ads to the container taken from the intent; with no container the ads are
     * dropped.
     */
    public final void attachSponsorAds(Intent intent, SearchAdsResponse adsResponse) {
        CommonSearchResultContainer bigResultSet = (CommonSearchResultContainer) intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

        if(bigResultSet == null) {
            return;
        }

        ArrayList<SearchAdvertisement> list = adsResponse.results;
        // The ad list and the reset of mergedResults change together under the container's lock,
        // the lock assignAdPositions also takes. A reader holding that lock therefore never sees
        // the new ads alongside a merged list built before them.
        synchronized(bigResultSet) {
            bigResultSet.sponsorAds = list;
            bigResultSet.mergedResults = null;
        }
    }

    /**
     * Runs only when the isSearchParkingAtDest extra is true and the category id is "600". It
     * keeps records at most 1000 m (distanceBetweenLatLon) from the destination's rooftop geocode.
     * Records without an entity are dropped, and every record is dropped when there is no
     * destination. The list is filtered in place, so every holder of this response sees the
     * result.
     */
    public final void filterParkingNearDestination(CategoryNode category, EntitySearchResponse entityResponse) {
        if(activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isSearchParkingAtDest.name(), false)) {

            boolean searchOnParking = (category.categoryId != null && category.categoryId.equalsIgnoreCase("600")) ? true : false;
            if(searchOnParking) {
                ArrayList<SearchResult> result = entityResponse.results;
                if(result != null) {
                    ArrayList<SearchResult> filterResult = new ArrayList<SearchResult>();
                    Entity destinationEntity = (Entity) activity.getIntent().getParcelableExtra(
                            GalbeRioActivity.ExtraKeys.destination.name());

                    for (int i = 0; i < result.size(); i++) {
                        SearchResult record = result.get(i);
                        // Short-circuiting skips the distance call when either entity is missing;
                        // the rooftop geocodes are passed as they are.
                        boolean nearDest = record.entity != null
                                && destinationEntity != null
                                && AppUtils.distanceBetweenLatLon(record.entity.rooftopGeocode, destinationEntity.rooftopGeocode) <= 1000;

                        if(nearDest) {
                            filterResult.add(record);
                        }
                    }
                    result.clear();
                    result.addAll(filterResult);
                }
            }
        }
    }

    /**
     * Prepares an OK entity response for merging without merging it. It wraps the results as a
     * page, creates and stores a container when none is given, copies hasMore, publishes the
     * response and the page, and records the rewritten query and the next-page token. Callers must
     * run updateContainerFromIntent afterwards, as runCategorySearch does. A missing query
     * resolution or nextPageContext leaves the previous value.
     */
    public final void applyEntitySearchResponse(CommonSearchResultContainer bigResultSet, Intent intent,
            EntitySearchResponse entityResponse) {
        ArrayList<CommonSearchResult> newResultSet = new ArrayList<CommonSearchResult>();
        SearchResultUtils.addOrganicAds(newResultSet, entityResponse.results);

        if(bigResultSet == null) {
            CommonSearchResultContainer.Builder containerBuilder = new CommonSearchResultContainer.Builder();
            bigResultSet = containerBuilder.build();
            activity.putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), bigResultSet);
        }

        bigResultSet.hasMore = entityResponse.hasMore;
        activity.putParcelableExtra(SearchExtraKey.entitySearchResponse.name(), entityResponse);
        activity.putParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.commonSearchResultList.name(), newResultSet);
        QueryResolution queryResolution = entityResponse.queryResolution;
        if (queryResolution != null) {
            bigResultSet.rewrittenQuery = queryResolution.rewrittenQuery;
        }

        if (entityResponse.nextPageContext != null) {
            bigResultSet.query = entityResponse.nextPageContext;
        }
    }

    /**
     * Records the search trigger of a driving search for analytics.
     */
    public final void recordSearchTrigger(DrivingSearchRequest serviceRequest, DrivingSearchResponse drivingResponse) {

        // All three inputs come from the activity's intent, and the offset defaults to 0.
        CategoryNode category = (CategoryNode) activity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        String searchTrigger = activity.getIntent().getStringExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name());
        int offset = activity.getIntent().getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);

        // Logs only with a category, a non-empty trigger, a service context, a transaction context
        // and non-null results. The trigger must name a SearchTrigger constant, or valueOf throws.
        if(category != null && searchTrigger != null && !searchTrigger.isEmpty()) {
            SearchTrigger source = SearchTrigger.valueOf(searchTrigger);
            ServiceContext serviceContext = serviceRequest.context;
            if(serviceContext != null) {
                TransactionContext transactionContext = serviceContext.transactionContext;
                if(transactionContext != null) {
                    String transactionId = transactionContext.transactionId;
                    ArrayList<SearchResult> results = drivingResponse.entityResults;
                    String categoryName = category.displayLabel;
                    int limit = serviceRequest.limit;

                    HashMap<String, String> categoryMap = SearchAnalytics.categoryNameMap;
                    if(results != null) {

                        ArrayList<CommonSearchResult> newResultSet = new ArrayList<CommonSearchResult>();
                        // The previous search id is kept in lastSearchId before logSearch runs; an
                        // empty id leaves lastSearchId unchanged.
                        if(!TextUtils.isEmpty(SearchAnalytics.searchId)) {
                            SearchAnalytics.lastSearchId = SearchAnalytics.searchId;
                        }
                        // Results are wrapped as common search entries before logging.
                        SearchResultUtils.addOrganicAds(newResultSet, results);
                        SearchAnalytics.logSearch(source, transactionId, category, newResultSet, categoryName, limit, offset, true);
                    }
                }
            }
        }
    }

    /**
     * Searches one category page. For gas categories on the first page, it first asks for the
     * single cheapest station, which is then moved to the front of the main results. The response
     * is stored as an extra and in the tracker, and an OK response is cached in the container as
     * that category's gas result. Failures of either call are returned through the feedback.
     */
    public final void runEntitySearch(Intent intent, int offset, CategoryNode category,
            CommonSearchResultContainer bigResultSet, SignInFeedback signinFeedback) {
        EntitySearchRequest entityRequestor = new EntitySearchRequest();
        buildSearchRequest(intent, offset, entityRequestor, category, bigResultSet, MapInfo.instance.maxEntries);
        // Gas searches are always ranked by distance, which overrides any searchRankBy extra.
        if(isGasCategory(category)) {
            entityRequestor.rankBy = "DISTANCE";
        }
        EntitySearchResponse priceEntityResponse = null;
        if(offset == 0) {
            // on the first page the cheapest station is requested as well
            EntitySearchRequest priceEntityRequestor = null;
            if(isGasCategory(category)) {
                // The price request copies location, categories, query, offset and route points,
                // and shares the main request's context object; it is ranked by price with a limit
                // of 1.
                priceEntityRequestor = new EntitySearchRequest();
                priceEntityRequestor.currentLocation = entityRequestor.currentLocation;
                priceEntityRequestor.context = entityRequestor.context;
                priceEntityRequestor.categories = entityRequestor.categories;
                priceEntityRequestor.query = entityRequestor.query;
                priceEntityRequestor.offset = entityRequestor.offset;
                priceEntityRequestor.routePoints = entityRequestor.routePoints;
                priceEntityRequestor.rankBy = "PRICE";
                priceEntityRequestor.limit = 1;
            }
            if(priceEntityRequestor != null) {
                if(EntityConfigHolder.instance.entityProperties == null) {
                    throw new IllegalStateException("entity service configuration is null, and please init().");
                }
                priceEntityResponse = EntityServiceClient.INSTANCE.searchEntities(priceEntityRequestor);
                // A failed price search is reported and nulled, which ends the call below without
                // running the main search.
                if(priceEntityResponse.status.status != StatusCode.OK.value()) {
                    signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                    signinFeedback.status = priceEntityResponse.status;
                    priceEntityResponse = null;
                }
            }

            // At offset 0 the main search runs only after a successful price search, so a non-gas
            // category on the first page returns here without searching.
            if(priceEntityResponse == null) {
                return;
            }
        }

        try {
            {
                ListingPageTracker tr = ListingPageTracker.Holder.instance;
                synchronized(tr) {
                    tr.category = category;
                }
                tr = ListingPageTracker.Holder.instance;
                synchronized(tr) {
                    tr.active = true;
                }
            }

            if(EntityConfigHolder.instance.entityProperties == null) {
                throw new IllegalStateException("entity service configuration is null, and please init().");
            }
            EntitySearchResponse entityResponse = EntityServiceClient.INSTANCE.searchEntities(entityRequestor);
            if(entityResponse.status.status == StatusCode.OK.value()) {

                // The cheapest station is inserted only into an OK main response with at least one
                // price result; on later pages priceEntityResponse stays null.
                if(priceEntityResponse != null && priceEntityResponse.results != null && !priceEntityResponse.results.isEmpty()) {
                    insertFirstResult(priceEntityResponse, entityResponse);
                }

                if(entityRequestor.context != null && entityRequestor.context.transactionContext != null) {
                    ListingPageTracker.Holder.instance.query = entityRequestor.context.transactionContext.transactionId;
                }

                ListingPageTracker tr = ListingPageTracker.Holder.instance;
                synchronized(tr) {
                    tr.searchResponse = entityResponse;
                }

                activity.putParcelableExtra(SearchExtraKey.entitySearchResponse.name(), entityResponse);
                activity.putStringExtra(TabCallbacks.ExtraKey.searchRequestId.name(), entityRequestor.context.requestContext.requestId);

                // Adding under the handler's lock pairs with getGasTypeResult, which reads the
                // same map under that lock.
                synchronized (this) {
                    if (bigResultSet != null) {
                        bigResultSet.addGasTypeResult(category, new GasTypeResult(entityResponse));
                    }
                }


            } else {
                // hasMore is cleared only on failure; on success it travels inside the stored
                // GasTypeResult, which runGasSearch checks.
                if(bigResultSet != null) {
                    bigResultSet.hasMore = false;
                }
                signinFeedback.category = SignInFeedback.ServiceGroup.entity;
                signinFeedback.status = entityResponse.status;
            }
            ArrayList<SearchResult> results = entityResponse.results;
            ServiceEventLogger.reportSearch(entityRequestor, entityResponse, offset, results != null ? results.size() : 0, activity.getClass().getName());
        } catch(JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, SearchResultsHandler.class, "buildGasCategoryRequest", e);
        }
    }

    /**
     * Queues the ad steps after a category search. Ads are queued only for a response of type poi,
     * resolved from the offset and the response, while a commonRequestCategory task is pending.
     * The first page queues sponsor ads, and every such page queues organic ads. When no sponsor
     * step was queued, the tracker is attached now; otherwise the sponsor branch of handleAction
     * attaches it after its call.
     */
    public final void requestOrganicAds(Intent intent, EntitySearchResponse entityResponse) {
        int offset = intent.getIntExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
        SearchResponseType responseType = SearchResponseType.resolveResponseType(offset, entityResponse);
        boolean hasSponsorAds = false;
        if(responseType == SearchResponseType.poi
                && activity.dialogHelper.pendingTasks.containsKey(SearchCoordinator.SearchAction.commonRequestCategory.name())) {

            if(offset == 0) {
                activity.navigateTo(SearchCoordinator.SearchAction.commonRequestSponsorAds.name());
                hasSponsorAds = true;
            }
            activity.navigateTo(SearchCoordinator.SearchAction.commonRequestOrganicAds.name());
        }

        if(!hasSponsorAds) {
            ListingPageTracker.Holder.instance.attachToActivity(activity);
        }
    }

    /**
     * Copies the contact's phone number onto every result entity when the contact has a non-blank
     * phone; the address itself is not touched. Every result must have an entity.
     */
    public final void setContactEntityAddress(Intent intent, EntitySearchResponse response) {
        Contact contact = (Contact) intent.getParcelableExtra(SearchCoordinator.SearchExtraKey.contact.name());
        String phoneNumber = contact != null ? contact.phone : null;
        if(phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return;
        }

        for (int i = 0; i < response.results.size(); i++) {
            response.results.get(i).entity.phoneNumber = phoneNumber;
        }
    }

    /**
     * Fills an entity search request from the intent and the category. The center is the anchor
     * entity's rooftop geocode when one is given, else the device's best location. A non-empty
     * category id becomes the single category filter; otherwise the category's search query is
     * sent. Offset and maxAddress set paging and size. The tracker is attached first, so
     * attachment happens even if the search later fails.
     */
    public final void buildSearchRequest(Intent intent, int offset, EntitySearchRequest req, CategoryNode category,
            CommonSearchResultContainer bigResultSet, int maxAddress) {
        ListingPageTracker.Holder.instance.attachToActivity(activity);

        LatLon centerGeocode = new LatLon();
        Entity rawAnchor = (Entity) intent
                .getParcelableExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
        if(rawAnchor != null) {
            // The anchor must carry a rooftop geocode; its coordinates are copied into a new
            // LatLon.
            LatLon anchor = rawAnchor.rooftopGeocode;
            centerGeocode.lat = anchor.lat;
            centerGeocode.lon = anchor.lon;
        } else {
            Location currentLocation = LocationService.INSTANCE.getBestLocation();
            centerGeocode.lat = currentLocation.getLatitude();
            centerGeocode.lon = currentLocation.getLongitude();

        }
        req.currentLocation = centerGeocode;

        ServiceContext serviceContext = ContextFactory.instance.buildCachedServiceContext("EntitySearch", false);
        req.context = serviceContext;

        String categoryId = category.categoryId;
        if(!TextUtils.isEmpty(categoryId)) {
            ArrayList<String> categories = new ArrayList<String>();
            categories.add(categoryId);
            req.categories = categories;
        } else {
            req.query = category.searchQuery;
        }

        req.offset = offset;

        req.limit = maxAddress;

        // A non-empty searchRankBy extra sets the ranking, which runEntitySearch overrides
        // afterwards for gas categories.
        String rankBy = intent.getStringExtra(SearchCoordinator.SearchExtraKey.searchRankBy.name());
        if(rankBy != null && rankBy.length() > 0) {
            req.rankBy = rankBy;
        }

        // The container's paging token is sent only for later pages, so page 0 always starts a
        // fresh query.
        if(offset > 0 && bigResultSet != null) {
            req.extraParam = bigResultSet.query;
        }


        // When the extra is absent, routePoints is null.
        ArrayList<LatLon> routePoints = (ArrayList<LatLon>) (ArrayList) intent.getParcelableArrayListExtra(SearchCoordinator.SearchExtraKey.searchRoutePoints.name());
        req.routePoints = routePoints;

    }
}
