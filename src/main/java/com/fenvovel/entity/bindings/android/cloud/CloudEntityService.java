/*
 * Maps each entity operation onto an HTTP request against the configured cloud endpoint. A
 * create*Url or callRemote* helper turns the request into a GET query string or a JSON POST body.
 * doHttpGet or doHttpPost then hands it, with the shared connection and a per-operation timeout
 * from the config, to CloudHttpService, and the public method parses the returned JSON with
 * EntityJsonConverter into the matching response type. Every remote operation except version times
 * its call and parse steps and, when the request's isTndebug flag is set, writes those durations
 * into the response's debug map inside a finally block. Three operations make no call and answer
 * with a not-supported status.
 */
package com.fenvovel.entity.bindings.android.cloud;

import com.fenvovel.entity.bindings.android.EntityException;
import com.fenvovel.entity.bindings.android.EntityService;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.cloud.converter.RequestConverter;
import com.fenvovel.entity.bindings.android.cloud.converter.SearchResponseConverter;
import com.fenvovel.entity.bindings.android.cloud.util.URLParamBuilder;
import com.fenvovel.entity.bindings.android.cloud.util.URLUtil;
import com.fenvovel.entity.bindings.android.commons.util.PolylineUtils;
import com.fenvovel.entity.bindings.android.helper.EntityServiceStatusHelper;
import com.fenvovel.entity.bindings.android.response.ResponseStatusHelper;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.json.EntityJsonConverter;
import com.fenvovel.entity.service.model.v4.EntityActionReportingRequest;
import com.fenvovel.entity.service.model.v4.EntityActionReportingResponse;
import com.fenvovel.entity.service.model.v4.EntityCategoryRequest;
import com.fenvovel.entity.service.model.v4.EntityCategoryResponse;
import com.fenvovel.entity.service.model.v4.EntityDetailRequest;
import com.fenvovel.entity.service.model.v4.EntityDetailResponse;
import com.fenvovel.entity.service.model.v4.EntityDiscoverBrandRequest;
import com.fenvovel.entity.service.model.v4.EntityDiscoverBrandResponse;
import com.fenvovel.entity.service.model.v4.EntityDiscoverCategoryRequest;
import com.fenvovel.entity.service.model.v4.EntityDiscoverCategoryResponse;
import com.fenvovel.entity.service.model.v4.EntityDtsFilterRequest;
import com.fenvovel.entity.service.model.v4.EntityDtsFilterResponse;
import com.fenvovel.entity.service.model.v4.EntityDtsRequest;
import com.fenvovel.entity.service.model.v4.EntityDtsResponse;
import com.fenvovel.entity.service.model.v4.EntityExitSearchRequest;
import com.fenvovel.entity.service.model.v4.EntityExitSearchResponse;
import com.fenvovel.entity.service.model.v4.EntityGroupSearchRequest;
import com.fenvovel.entity.service.model.v4.EntityGroupSearchResponse;
import com.fenvovel.entity.service.model.v4.EntityRequest;
import com.fenvovel.entity.service.model.v4.EntityRgcRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchResponse;
import com.fenvovel.entity.service.model.v4.EntityServiceStatus;
import com.fenvovel.entity.service.model.v4.EntitySuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntitySuggestionResponse;
import com.fenvovel.entity.service.model.v4.EntityVersionResponse;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * EntityService that answers every request by calling the cloud endpoint from EntityServiceConfig
 * over HTTP and parsing the JSON reply; every operation reports failures as a status on the
 * returned response instead of throwing.
 */
public class CloudEntityService implements EntityService {
    /**
     * Pattern used by formatDate for the detail request's date parameter: four-digit year,
     * two-digit month and two-digit day, separated by hyphens.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Transport handed to every CloudHttpService call; it is never null after construction because
     * the constructor substitutes a DefaultCloudConnection when none is given.
     */
    private CloudConnectionInterface connection;
    /**
     * Supplies the cloud endpoint that every URL is built from and the per-operation timeouts
     * passed to the HTTP helpers; its getters are read anew on every call.
     */
    private EntityServiceConfig entityServiceConfig;

    /**
     * Delegates with a null connection, so the two-argument constructor falls back to the default
     * connection.
     */
    public CloudEntityService(EntityServiceConfig entityServiceConfig) {
        this(null, entityServiceConfig);
    }

    /**
     * A null connection is replaced by a new DefaultCloudConnection. The config is stored as given
     * and must be non-null before any remote operation runs, since every URL and timeout is read
     * from it.
     */
    public CloudEntityService(CloudConnectionInterface connection, EntityServiceConfig entityServiceConfig) {
        this.connection = connection;
        this.entityServiceConfig = entityServiceConfig;
        if (connection == null) {
            this.connection = new DefaultCloudConnection();
        }
    }

    /**
     * Builds the detail GET URL and fetches it with the detail timeout; the raw JSON string goes
     * back to detail() for parsing.
     */
    private String callRemoteDetailService(EntityDetailRequest request, EntityServiceContext context) throws EntityException {
        String requestUrl = this.createDetailUrl(request);
        String detailRemoteResponse = this.doHttpGet(requestUrl, request,context,this.entityServiceConfig.getDetailTimeout());
        return detailRemoteResponse;
    }

    /**
     * Discover-brand query: location as "lat,lon", categories as a comma list under cat.list, plus
     * radius, limit, user and locale. It uses the discover timeout that it shares with
     * discoverCategory.
     */
    private String callRemoteDiscoverBrandService(EntityDiscoverBrandRequest request,EntityServiceContext context) throws EntityException {
        String discoverBrandUrl = URLUtil.getDiscoverBrandUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("location", this.formatLocation(request.getLocation()));
        urlParamBuilder.addUrlParameter("cat.list", this.formatList(request.getCategories()));
        urlParamBuilder.addUrlParameter("radius", request.getRadius());
        urlParamBuilder.addUrlParameter("limit",request.getLimit());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        discoverBrandUrl = discoverBrandUrl + urlParamBuilder.getQueryString();
        return this.doHttpGet(discoverBrandUrl, request, context, this.entityServiceConfig.getDiscoverTimeout());
    }

    /**
     * Same parameter set as the brand variant, but sent to the discover-category URL; both read
     * getDiscoverTimeout.
     */
    private String callRemoteDiscoverCategoryService(EntityDiscoverCategoryRequest request, EntityServiceContext context) throws EntityException {
        String url = URLUtil.getDiscoverCategoryUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("location",this.formatLocation(request.getLocation()));
        urlParamBuilder.addUrlParameter("cat.list", this.formatList(request.getCategories()));
        urlParamBuilder.addUrlParameter("radius", request.getRadius());
        urlParamBuilder.addUrlParameter("limit", request.getLimit());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        url = url + urlParamBuilder.getQueryString();
        return this.doHttpGet(url,request,context,this.entityServiceConfig.getDiscoverTimeout());
    }

    /**
     * DTS requests go out as POST: the whole request object is serialized to JSON as the body
     * instead of being flattened into query parameters.
     */
    private String callRemoteDtsService(EntityDtsRequest dtsRequest,EntityServiceContext context) throws EntityException {
        String postPayload = EntityJsonConverter.toJson(dtsRequest);
        String dtsUrl = URLUtil.getDtsUrl(this.entityServiceConfig.getCloudEndPoint());
        return this.doHttpPost(dtsUrl, postPayload,dtsRequest,context,this.entityServiceConfig.getDtsTimeout());
    }

    /**
     * Filter variant of the DTS POST, with its own URL and its own timeout from the config.
     */
    private String callRemoteFilterDtsService(EntityDtsFilterRequest dtsFilterRequest,EntityServiceContext context) throws EntityException {
        String postPayload = EntityJsonConverter.toJson(dtsFilterRequest);
        String dtsFilterUrl = URLUtil.getDtsFilterUrl(this.entityServiceConfig.getCloudEndPoint());
        return this.doHttpPost(dtsFilterUrl, postPayload,dtsFilterRequest,context,this.entityServiceConfig.getDtsFilterTimeout());
    }

    /**
     * Reverse-geocoding GET; the URL comes from createRgcUrl and the timeout from getRgcTimeout.
     */
    private String callRemoteRgcService(EntityRgcRequest request,EntityServiceContext context) throws EntityException {
        String requestUrl = this.createRgcUrl(request);
        String result = this.doHttpGet(requestUrl, request,context, this.entityServiceConfig.getRgcTimeout());
        return result;
    }

    /**
     * Search GET using createSearchUrl and the search timeout; the JSON string is returned
     * unparsed.
     */
    private String callRemoteSearchService(EntitySearchRequest request,EntityServiceContext context) throws EntityException {
        String requestUrl = createSearchUrl(request);
        String result = doHttpGet(requestUrl, request,context, this.entityServiceConfig.getSearchTimeout());
        return result;
    }

    /**
     * Suggestion GET using createSuggestionsUrl and the suggestion timeout.
     */
    private String callRemoteSuggestionsService(EntitySuggestionRequest request,EntityServiceContext context) throws EntityException {
        String requestUrl = createSuggestionsUrl(request);
        String result = doHttpGet(requestUrl, request,context, this.entityServiceConfig.getSuggestionTimeout());
        return result;
    }

    /**
     * Version has no request, so null request and context are passed down to CloudHttpService, and
     * the search timeout is used for this call.
     */
    private String callRemoteVersionService()throws EntityException{
        String requestUrl = createVersionUrl();
        String result = doHttpGet(requestUrl, null,null, this.entityServiceConfig.getSearchTimeout());
        return result;
    }


    /**
     * Builds the word-suggestion query inline. Intent is sent as the enum constant's name and only
     * when set, while the other values are handed to the builder even when they are null.
     */
    private String callRemoteWordSuggestionService(EntityWordSuggestionRequest request,EntityServiceContext context) throws EntityException {
        String url = URLUtil.getWordSuggestionUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        urlParamBuilder.addUrlParameter("query", request.getQuery());
        if(request.getIntent() != null)
            urlParamBuilder.addUrlParameter("intent", request.getIntent().name());
        urlParamBuilder.addUrlParameter("location", this.formatLocation(request.getLocation()));
        urlParamBuilder.addUrlParameter("limit", request.getLimit());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        urlParamBuilder.addUrlParameter("wtag", request.getWtag());
        url = url + urlParamBuilder.getQueryString();
        return this.doHttpGet(url, request,context, this.entityServiceConfig.getWordSuggestionTimeout());
    }

    /**
     * Detail URL: entity ids and facets become comma lists, and the date is formatted as
     * yyyy-MM-dd. The address options are added only when present, and address_line carries the
     * line number rather than the object.
     */
    private String createDetailUrl(EntityDetailRequest request) {
        String url = URLUtil.getDetailUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        if (request.getAddressLine() != null)
            urlParamBuilder.addUrlParameter("address_line", request.getAddressLine().getLineNumber());
        if (request.getAddressHiddenElement() != null)
            urlParamBuilder.addUrlParameter("address_hidden_elements", this.formatList(request.getAddressHiddenElement()));
        urlParamBuilder.addUrlParameter("entity_id", this.formatList(request.getEntityIds()));
        urlParamBuilder.addUrlParameter("detail_level", request.getDetailLevel());
        // formatDate returns null for a missing date, and that null is what the builder receives.
        urlParamBuilder.addUrlParameter("date", formatDate(request.getDate()));
        urlParamBuilder.addUrlParameter("context", request.getContext());
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        urlParamBuilder.addUrlParameter("facet", this.formatList(request.getFacets()));
        url = url + urlParamBuilder.getQueryString();
        return url;
    }

    /**
     * RGC URL built from the request's location, user and locale, plus optional address and intent
     * options; the address handling mirrors the detail URL.
     */
    private String createRgcUrl(EntityRgcRequest request) {
        String url = URLUtil.getRgcUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        if (request.getAddressLine() != null)
            urlParamBuilder.addUrlParameter("address_line", request.getAddressLine().getLineNumber());
        if (request.getAddressHiddenElement() != null)
            urlParamBuilder.addUrlParameter("address_hidden_elements", formatList(request.getAddressHiddenElement()));
        urlParamBuilder.addUrlParameter("location", formatLocation(request.getLocation()));
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        if(request.getIntent() != null)
            urlParamBuilder.addUrlParameter("intent", request.getIntent().name());
        url += urlParamBuilder.getQueryString();
        return url;
    }

    /**
     * Search URL: the geometric filters (route, bbox, polygon) and the brand, match-type and
     * address options are added only when present. The remaining parameters are always handed to
     * the builder.
     */
    private String createSearchUrl(EntitySearchRequest request) {
        String searchUrl = URLUtil.getSearchUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        urlParamBuilder.addUrlParameter("query", request.getQuery());
        urlParamBuilder.addUrlParameter("location", formatLocation(request.getLocation()));
        // Route points are compressed into one string with PolylineUtils.encodePolyLine. An empty
        // route list is skipped like a null one, so encodePolyLine never receives zero points.
        if(request.getRoutes() != null && request.getRoutes().size() > 0) {
            urlParamBuilder.addUrlParameter("route", PolylineUtils.encodePolyLine(request.getRoutes()));
        }
        if(request.getBbox() != null)
            urlParamBuilder.addUrlParameter("bbox", request.getBbox().toString());
        if(request.getPolygon() != null)
            urlParamBuilder.addUrlParameter("polygon", RequestConverter.formatGeoPoints(request.getPolygon()));
        if(request.getBrandIds() != null)
            urlParamBuilder.addUrlParameter("f.brand.list", this.formatList(request.getBrandIds()));
        if(request.getMatchType() != null)
            urlParamBuilder.addUrlParameter("match_type", request.getMatchType().name());
        if (request.getAddressLine() != null)
            urlParamBuilder.addUrlParameter("address_line", request.getAddressLine().getLineNumber());
        if (request.getAddressHiddenElement() != null)
            urlParamBuilder.addUrlParameter("address_hidden_elements", this.formatList(request.getAddressHiddenElement()));
        // From here the paging and filter values go through the three-argument overload with
        // false; only the final locale call uses the two-argument form.
        urlParamBuilder.addUrlParameter("f.radius", request.getRadius(), false);
        // Categories go under f.cat.list here, unlike the cat.list name used by the discover
        // queries.
        urlParamBuilder.addUrlParameter("f.cat.list", formatList(request.getCategories()));
        urlParamBuilder.addUrlParameter("offset", request.getOffset(), false);
        urlParamBuilder.addUrlParameter("limit", request.getLimit(), false);
        urlParamBuilder.addUrlParameter("context", request.getContext(), false);
        urlParamBuilder.addUrlParameter("intent", request.getIntent(), false);
        urlParamBuilder.addUrlParameter("sort", request.getSort(), false);
        urlParamBuilder.addUrlParameter("user_id", request.getUserId(), false);
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        searchUrl = searchUrl + urlParamBuilder.getQueryString();
        return searchUrl;
    }

    /**
     * Suggestion URL: query, location, limit, intent, user and locale, each passed to the builder
     * without a null check. Intent is passed here as the object itself, not as its name.
     */
    private String createSuggestionsUrl(EntitySuggestionRequest request) {
        String url = URLUtil.getSuggestionsUrl(this.entityServiceConfig.getCloudEndPoint());
        URLParamBuilder urlParamBuilder = new URLParamBuilder();
        urlParamBuilder.addUrlParameter("query", request.getQuery());
        urlParamBuilder.addUrlParameter("location", formatLocation(request.getLocation()));
        urlParamBuilder.addUrlParameter("limit", request.getLimit());
        urlParamBuilder.addUrlParameter("intent", request.getIntent());
        urlParamBuilder.addUrlParameter("user_id", request.getUserId());
        urlParamBuilder.addUrlParameter("locale", request.getLocale());
        url = url + urlParamBuilder.getQueryString();
        return url;
    }

    /**
     * The version URL is just the endpoint's version path, with no query string.
     */
    private String createVersionUrl() {
        String url = URLUtil.getVersionUrl(this.entityServiceConfig.getCloudEndPoint());
        return url;
    }


    /**
     * All GET operations go through here to CloudHttpService.callServiceGet with the shared
     * connection, the config, the request, the context and the caller's timeout. Exceptions it
     * throws propagate to the public method's catch block.
     */
    private String doHttpGet(String requestUrl,EntityRequest request,EntityServiceContext context, int timeout) throws EntityException {
        return CloudHttpService.callServiceGet(this.connection,requestUrl,timeout, entityServiceConfig,request,context);
    }

    /**
     * POST counterpart, used by the DTS, DTS-filter and exit-search operations, with the
     * serialized JSON as the payload.
     */
    private String doHttpPost(String requestUrl, String payload,EntityRequest request,EntityServiceContext context, int timeout) throws EntityException {
        return CloudHttpService.callServicePost(this.connection,requestUrl, payload, timeout, entityServiceConfig,request,context);
    }

    /**
     * Returns null for a null date; otherwise the date is formatted in the JVM's default time
     * zone.
     */
    private String formatDate(Date date) {
        if (date != null) {
            // A new formatter is created on each call, so no SimpleDateFormat instance, which is
            // not thread-safe, is shared between concurrent callers.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
            return dateFormat.format(date);
        } else {
            return null;
        }

    }

    /**
     * Joins the elements' toString values with commas and skips null elements: [a, null, b] gives
     * "a,b". A null list gives null, and an empty or all-null list gives an empty string.
     */
    private String formatList(List<? extends Object> list){
        if(list == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator<? extends Object> iterator = list.iterator();
            while(iterator.hasNext()) {
                Object t = iterator.next();
                if(t != null) {
                    // A comma is written only before the second and later appended items, so
                    // skipped nulls never leave ",," or a leading comma.
                    if(sb.length() > 0) {
                        sb.append(",");
                    }

                    sb.append(t.toString());
                }
            }

            return sb.toString();
        }
    }

    /**
     * Produces "latitude,longitude" by string concatenation; for example, 52.5 and 13.4 give
     * "52.5,13.4". A null location gives null.
     */
    private String formatLocation(GeoPoint location) {
        if (location == null)
            return null;
        return location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * No HTTP call is made and the request is ignored; the caller only gets a not-supported
     * status.
     */
    @Override
    public EntityActionReportingResponse action(EntityActionReportingRequest request,EntityServiceContext context) {

        EntityActionReportingResponse outerResponse = new EntityActionReportingResponse();
        outerResponse.setStatus(EntityServiceStatusHelper.createResponseStatus(EntityServiceStatus.MOTHOD_NOT_SUPPORTED));
        return outerResponse;
    }

    /**
     * Same not-supported answer as action; nothing is sent to the cloud.
     */
    @Override
    public EntityCategoryResponse categories(EntityCategoryRequest request,EntityServiceContext context) {
        EntityCategoryResponse outerResponse = new EntityCategoryResponse();
        outerResponse.setStatus(EntityServiceStatusHelper.createResponseStatus(EntityServiceStatus.MOTHOD_NOT_SUPPORTED));
        return outerResponse;
    }

    /**
     * Pattern shared by the remote operations: time the call, parse the JSON, and on any Throwable
     * build an empty response for ResponseStatusHelper.handleError. The finally block then
     * attaches timings when debugging is requested.
     */
    @Override
    public EntityDetailResponse detail(EntityDetailRequest request,EntityServiceContext context) {
        EntityDetailResponse response = null;
        // The time markers start at 0, and a marker stays 0 if the step before it throws; the
        // durations in finally are computed from whatever values the markers hold.
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteDetailService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityDetailResponse.class);
            convertionEnd = System.currentTimeMillis();
            // The return value is the response reference, so the debug entries that finally adds
            // afterwards still appear on the object the caller receives.
            return response;
        } catch (Throwable e) {
            response = new EntityDetailResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        }finally{
            end = System.currentTimeMillis();
            // Debug timing requires a non-null request; the map is created when the parsed or
            // error response has none.
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                // Values are strings of milliseconds: the total runs from the start to the finally
                // block, the call ends when the HTTP reply arrives, and the conversion covers JSON
                // parsing.
                debugInfo.put("detail-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("detail-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("detail-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }
    }

    /**
     * Discover-brand follows detail's call, parse, error and debug pattern, and its debug entries
     * use the same detail-timecost keys.
     */
    @Override
    public EntityDiscoverBrandResponse discoverBrand(EntityDiscoverBrandRequest request,EntityServiceContext context) {
        EntityDiscoverBrandResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteDiscoverBrandService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityDiscoverBrandResponse.class);
            convertionEnd = System.currentTimeMillis();
            return response;
        } catch (Throwable e) {
            response = new EntityDiscoverBrandResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        }finally{
            end = System.currentTimeMillis();
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("detail-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("detail-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("detail-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }

    }

    /**
     * Discover-category follows the same call, parse, error and debug pattern, again with
     * detail-timecost keys.
     */
    @Override
    public EntityDiscoverCategoryResponse discoverCategory(EntityDiscoverCategoryRequest request,EntityServiceContext context) {
        EntityDiscoverCategoryResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteDiscoverCategoryService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityDiscoverCategoryResponse.class);
            convertionEnd = System.currentTimeMillis();
            return response;
        } catch (Throwable e) {
            response = new EntityDiscoverCategoryResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        }finally{
            end = System.currentTimeMillis();
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("detail-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("detail-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("detail-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }
    }

    /**
     * Filtered driving search: JSON POST, parse, error fallback. The single return after finally
     * hands back whichever response was set.
     */
    @Override
    public EntityDtsFilterResponse drivingFilterSearch(EntityDtsFilterRequest request,EntityServiceContext context) {
        EntityDtsFilterResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteFilterDtsService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityDtsFilterResponse.class);
            convertionEnd = System.currentTimeMillis();

        } catch (Throwable e) {
            // On failure a fresh object replaces any partial result, so the catch path always
            // returns a non-null response.
            response = new EntityDtsFilterResponse();
            ResponseStatusHelper.handleError(e, response);
        } finally{
            end = System.currentTimeMillis();
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("dts-filter-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("dts-filter-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("dts-filter-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }
        return response;

    }

    /**
     * Driving search uses the same POST flow, with debug entries under the dts-timecost prefix.
     */
    @Override
    public EntityDtsResponse drivingSearch(EntityDtsRequest request,EntityServiceContext context) {
        EntityDtsResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;

        try {
            String jsonString = this.callRemoteDtsService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityDtsResponse.class);
            convertionEnd = System.currentTimeMillis();
        }
        catch (Throwable e) {
            response = new EntityDtsResponse();
            ResponseStatusHelper.handleError(e, response);
        }
        finally {
            end = System.currentTimeMillis();
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("dts-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("dts-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("dts-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }
        return response;

    }

    /**
     * Exit search builds its POST body and URL inline, before the try block.
     */
    @Override
    public EntityExitSearchResponse exitSearch(EntityExitSearchRequest request,EntityServiceContext context) {
        EntityExitSearchResponse response = null;
        long timeStart = System.currentTimeMillis();
        // These two steps run outside the try, so an exception from serialization or URL building
        // reaches the caller instead of becoming an error status.
        String json = EntityJsonConverter.toJson(request);
        String url = URLUtil.getExitSearchUrl(this.entityServiceConfig.getCloudEndPoint());
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;

        try {
            // Posts with the exit-search timeout and forwards the request and context like the
            // other POSTs.
            String responseJson = this.doHttpPost(url, json, request, context, this.entityServiceConfig.getExitSearchTimeout());
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(responseJson, EntityExitSearchResponse.class);
            convertionEnd = System.currentTimeMillis();
        }
        catch (Throwable e) {
            response = new EntityExitSearchResponse();
            ResponseStatusHelper.handleError(e, response);
        }
        finally {
            end = System.currentTimeMillis();
            // The extra null check skips debug timing whenever no response object was created.
            if(request.isTndebug() && response != null){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("exit-search-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("exit-search-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("exit-search-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }
        return response;

    }
    /**
     * Group search is not supported here and returns that status without any network call.
     */
    @Override
    public EntityGroupSearchResponse groupSearch(EntityGroupSearchRequest request,EntityServiceContext context) {
        EntityGroupSearchResponse outerResponse = new EntityGroupSearchResponse();
        outerResponse.setStatus(EntityServiceStatusHelper.createResponseStatus(EntityServiceStatus.MOTHOD_NOT_SUPPORTED));
        return outerResponse;

    }

    /**
     * Reverse geocoding answers with the detail response type, parsed from the RGC endpoint's
     * JSON.
     */
    @Override
    public EntityDetailResponse rgc(EntityRgcRequest rgcRequest,EntityServiceContext context) {
        EntityDetailResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try{
            String jsonString  = this.callRemoteRgcService(rgcRequest,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString,EntityDetailResponse.class);
            convertionEnd = System.currentTimeMillis();
            return response;
        }
        catch(Throwable e){
            response = new EntityDetailResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        }finally {
            end = System.currentTimeMillis();
            if(rgcRequest.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if(debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("rgc-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("rgc-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("rgc-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }


    }
    /**
     * Search follows the shared pattern but adds a pagination step after parsing.
     */
    @Override
    public EntitySearchResponse search(EntitySearchRequest request,EntityServiceContext context) {
        EntitySearchResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteSearchService(request, context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntitySearchResponse.class);
            // setPaginationContext runs on the parsed response before convertionEnd is taken, so
            // its cost counts toward the conversion time. A failure in it turns the whole result
            // into an error response.
            SearchResponseConverter.setPaginationContext(response);
            convertionEnd = System.currentTimeMillis();
            return response;
        } catch (Throwable e) {
            response = new EntitySearchResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        } finally {
            end = System.currentTimeMillis();
            if (request.isTndebug()) {
                Map<String, Object> debugInfo = response.getDebugInfo();
                if (debugInfo == null) {
                    debugInfo = new HashMap<String, Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("search-timecost-total", String.valueOf(end - timeStart));
                debugInfo.put("search-timecost-call", String.valueOf(remoteCallEnd - timeStart));
                debugInfo.put("search-timecost-convertion", String.valueOf(convertionEnd - remoteCallEnd));
            }
        }
    }

    /**
     * Suggestions follow the shared call, parse, error and debug pattern, with suggestion-timecost
     * keys.
     */
    @Override
    public EntitySuggestionResponse suggestions(EntitySuggestionRequest request,EntityServiceContext context) {
        EntitySuggestionResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteSuggestionsService(request, context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntitySuggestionResponse.class);
            convertionEnd = System.currentTimeMillis();
            return response;
        } catch (Throwable e) {
            response = new EntitySuggestionResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        } finally {
            end = System.currentTimeMillis();
            if (request.isTndebug()) {
                Map<String, Object> debugInfo = response.getDebugInfo();
                if (debugInfo == null) {
                    debugInfo = new HashMap<String, Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("suggestion-timecost-total", String.valueOf(end - timeStart));
                debugInfo.put("suggestion-timecost-call", String.valueOf(remoteCallEnd - timeStart));
                debugInfo.put("suggestion-timecost-convertion", String.valueOf(convertionEnd - remoteCallEnd));
            }
        }
    }

    /**
     * Version takes no request, so it records no timings and has no debug flag to check.
     */
    @Override
    public EntityVersionResponse version() {
        // Created up front so the catch block has an object to fill. On success it is replaced by
        // the parsed response; if the call or parsing throws, this initial object is returned with
        // the error status.
        EntityVersionResponse response = new EntityVersionResponse();
        try {
            String jsonString = this.callRemoteVersionService();
            response = EntityJsonConverter.fromJson(jsonString, EntityVersionResponse.class);
            return response;
        } catch (Throwable e) {
            ResponseStatusHelper.handleError(e, response);
            return response;
        }
    }


    /**
     * Word suggestion follows the shared pattern, and its debug entries use the detail-timecost
     * keys.
     */
    @Override
    public EntityWordSuggestionResponse wordSuggestion(EntityWordSuggestionRequest request, EntityServiceContext context) {
        EntityWordSuggestionResponse response = null;
        long timeStart = System.currentTimeMillis();
        long remoteCallEnd = 0;
        long convertionEnd = 0;
        long end = 0;
        try {
            String jsonString = this.callRemoteWordSuggestionService(request,context);
            remoteCallEnd = System.currentTimeMillis();
            response = EntityJsonConverter.fromJson(jsonString, EntityWordSuggestionResponse.class);
            convertionEnd = System.currentTimeMillis();
            return response;
        } catch (Throwable e) {
            response = new EntityWordSuggestionResponse();
            ResponseStatusHelper.handleError(e, response);
            return response;
        }finally{
            end = System.currentTimeMillis();
            if(request.isTndebug()){
                Map<String,Object> debugInfo = response.getDebugInfo();
                if( debugInfo == null){
                    debugInfo = new HashMap<String,Object>();
                    response.setDebugInfo(debugInfo);
                }
                debugInfo.put("detail-timecost-total",String.valueOf(end-timeStart));
                debugInfo.put("detail-timecost-call",String.valueOf(remoteCallEnd-timeStart));
                debugInfo.put("detail-timecost-convertion",String.valueOf(convertionEnd-remoteCallEnd));
            }
        }

    }
}
