/*
 * Converts the app's own request objects into entity service v4 requests, sends them through a
 * service obtained from createEntityService, and wraps each reply in the app's matching response
 * type through its constructor. Every call stamps the user id from SessionStore and passes the
 * caller's ServiceContext through createServiceContext. Only reverseGeocode and searchEntities
 * check for a missing service and answer with an UnknownError status instead of calling out.
 * Driving search also reads map version, data set and region from EntityConfigHolder properties,
 * and the locale from SessionStore. Each call builds a fresh service and request, so the class
 * declares no state besides INSTANCE.
 */
package app.entity;

import app.util.AppUtils;

import app.datastore.SessionStore;
import app.entity.model.SearchScope;
import app.entity.model.StatusCode;

import com.fenvovel.entity.bindings.android.EntityService;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.commons.util.PolylineUtils;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.v4.DtsEdge;
import com.fenvovel.entity.service.model.v4.DtsExitSign;
import com.fenvovel.entity.service.model.v4.DtsRoute;
import com.fenvovel.entity.service.model.v4.EntityDetailLevel;
import com.fenvovel.entity.service.model.v4.EntityDtsRequest;
import com.fenvovel.entity.service.model.v4.EntityDtsResponse;
import com.fenvovel.entity.service.model.v4.EntityRgcRequest;
import com.fenvovel.entity.service.model.v4.EntitySuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntitySuggestionResponse;
import com.fenvovel.entity.service.model.v4.Intent;
import com.fenvovel.entity.service.model.v4.SortType;
import com.fenvovel.entity.service.model.v4.SuggestionIntent;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.DrivingSearchRequest;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.DrivingSearchResponse;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.SearchEdge;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailRequest;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsResponse;

import java.util.ArrayList;
import java.util.Objects;

/**
 * An interface to talk to entity service.
 * 
 * It's essentially a singleton.
 *
 */
public class EntityServiceClient extends EntityServiceFactory{

  /**
   * Shared instance that callers use; the class declares no other fields, so calls through it do
   * not affect each other.
   */
  public static final EntityServiceClient INSTANCE = new EntityServiceClient();

  // Reverse Geo code 
  public EntitySearchResponse reverseGeocode(EntitySearchRequest eReq){
	  EntitySearchResponse eResponse = null;
	  EntityService entityService = createEntityService();
	  // Without a service, the method returns a response that carries only the UnknownError code,
	  // so callers still get a status to inspect.
	  if(entityService == null){
		  eResponse = new EntitySearchResponse();
		  eResponse.status = new ServiceStatus();
		  eResponse.status.status = StatusCode.UnknownError.value();
		  return eResponse;
	  }
	  
	  EntityRgcRequest rgcReq = new EntityRgcRequest();
	  rgcReq.setUserId(SessionStore.instance.getUserId());
	  // eReq.currentLocation must be non-null; its lat and lon become the point to reverse
	  // geocode.
	  rgcReq.setLocation(new GeoPoint(eReq.currentLocation.lat, eReq.currentLocation.lon));
	  // The rgc call answers with a detail response, which is wrapped as an EntitySearchResponse
	  // so callers read it in the same shape as a search result.
	  com.fenvovel.entity.service.model.v4.EntityDetailResponse eDetailResp = entityService.rgc(rgcReq, createServiceContext(eReq.context));
	  eResponse = new EntitySearchResponse(eDetailResp);
	  
	  return eResponse;
  }
  
  /**
   * Fetch the EntityDetail of a given EntityId.
   */
  public EntityDetailResponse fetchEntityDetail(EntityDetailRequest entityDetailRequest) {
    
	EntityService entityService = createEntityService();
	
	long startTime= System.currentTimeMillis();
	
    com.fenvovel.entity.service.model.v4.EntityDetailRequest eReq = new com.fenvovel.entity.service.model.v4.EntityDetailRequest();
    eReq.setUserId(SessionStore.instance.getUserId());
    
    // Ids are set only when the list has entries; a null or empty list leaves the request's ids
    // unset.
    if(entityDetailRequest.entityIds != null && !entityDetailRequest.entityIds.isEmpty())
	  eReq.setEntityIds(entityDetailRequest.entityIds);
	
	// Asks for the full detail level, while the rating and theater lookups narrow the reply with a
	// single facet instead.
	eReq.setDetailLevel(EntityDetailLevel.full);
    com.fenvovel.entity.service.model.v4.EntityDetailResponse eResp =
        entityService.detail(eReq, createServiceContext(entityDetailRequest.context));
    
    EntityDetailResponse eDetailResp = new EntityDetailResponse(eResp);
     return eDetailResp;
  }

  /**
   * Fetch rating information for a given entityId.
   */
  public EntityDetailResponse fetchEntityRating(EntityDetailRequest entityDetailRequest){
    
	EntityService entityService = createEntityService();
    com.fenvovel.entity.service.model.v4.EntityDetailRequest eReq = new com.fenvovel.entity.service.model.v4.EntityDetailRequest();
    
    eReq.setUserId(SessionStore.instance.getUserId());
    
    if(entityDetailRequest.entityIds != null && !entityDetailRequest.entityIds.isEmpty())
	  eReq.setEntityIds(entityDetailRequest.entityIds);
	
	// The lone "rating" facet limits the reply to rating information, and no detail level is set
	// on this request.
	ArrayList<String> facets = new ArrayList<String>(1);
	facets.add("rating");
	eReq.setFacets(facets);
	
    com.fenvovel.entity.service.model.v4.EntityDetailResponse ser =
        entityService.detail(eReq, createServiceContext(entityDetailRequest.context));
    
    return new EntityDetailResponse(ser);

  }
  
  /**
   * Fectch theater facet for given entityIds.
   */
  public EntityDetailResponse fetchTheaterDetail(final EntityDetailRequest req){
	  EntityService entityService = createEntityService();
	    com.fenvovel.entity.service.model.v4.EntityDetailRequest eReq = new com.fenvovel.entity.service.model.v4.EntityDetailRequest();
	    eReq.setUserId(SessionStore.instance.getUserId());
	    if(req.entityIds != null && !req.entityIds.isEmpty())
		  eReq.setEntityIds(req.entityIds);
		
		ArrayList<String> facets = new ArrayList<String>(1);
		facets.add("theater");
		eReq.setFacets(facets);
		// The date is forwarded only when present; otherwise the request carries no date.
		if (req.requestDate != null) eReq.setDate(req.requestDate);
		
	    com.fenvovel.entity.service.model.v4.EntityDetailResponse resp =
	        entityService.detail(eReq, createServiceContext(req.context));
	    
	    return new EntityDetailResponse(resp);
  }
  
  /**
   * Wraps the caller's context as the additional context of a new EntityServiceContext; every
   * service call in this class builds its context here, and final keeps subclasses from changing
   * it.
   */
  public final EntityServiceContext createServiceContext(ServiceContext serviceContext) {
	    EntityServiceContext entityServiceContext = new EntityServiceContext();
	    entityServiceContext.setAdditionalContext(serviceContext);
	    return entityServiceContext;
	  }

  /**
   * Search entities, or continue a previous search by its context when paging.
   */
  public EntitySearchResponse searchEntities(EntitySearchRequest esReq) {
    EntitySearchResponse eResponse = null;

    EntityService entityService = createEntityService();
    if(entityService == null){
      eResponse = new EntitySearchResponse();
      eResponse.status = new ServiceStatus();
      eResponse.status.status = StatusCode.UnknownError.value();
      return eResponse;
    }

    com.fenvovel.entity.service.model.v4.EntitySearchRequest searchRequest = new com.fenvovel.entity.service.model.v4.EntitySearchRequest();
    searchRequest.setUserId(SessionStore.instance.getUserId());
    // When paging (offset above zero) and the previous response's context string is available,
    // only that context and the user id are sent, and every other field of esReq is ignored.
    if(esReq.offset > 0 && esReq.extraParam != null){
      searchRequest.setContext(esReq.extraParam);
    }else{
      searchRequest.setQuery(esReq.query);
      if (esReq.currentLocation != null) {
        searchRequest.setLocation(new GeoPoint(esReq.currentLocation.lat, esReq.currentLocation.lon));
      }
      java.util.ArrayList<GeoPoint> routes = null;
      // Route points are converted one by one; a null or empty list leaves routes null, and null
      // is what setRoutes receives.
      if(esReq.routePoints != null && !esReq.routePoints.isEmpty()){
        routes = new ArrayList<GeoPoint>(esReq.routePoints.size());
        for(LatLon loc : esReq.routePoints){
          routes.add(new GeoPoint(loc.lat, loc.lon));
        }

      }

      searchRequest.setRoutes(routes);

      searchRequest.setCategories(esReq.categories);
      searchRequest.setOffset(esReq.offset);
      searchRequest.setLimit(esReq.limit);

      SortType sort;
      // rankBy is matched to SortType names without regard to case, so "Distance" gives distance,
      // while null or an unknown word such as "rating" falls back to best_match.
      if (esReq.rankBy != null) {
        if (esReq.rankBy.equalsIgnoreCase(SortType.best_match.name())) {
          sort = SortType.best_match;
        } else if (esReq.rankBy.equalsIgnoreCase(SortType.distance.name())) {
          sort = SortType.distance;
        } else if (esReq.rankBy.equalsIgnoreCase(SortType.price.name())) {
          sort = SortType.price;
        } else {
          sort = SortType.best_match;
        }
      } else {
        sort = SortType.best_match;
      }
      searchRequest.setSort(sort);

      searchRequest.setRadius(esReq.radius);

      // the second intent constant maps to a recommendation, all others to around
      Intent intent;
      // esReq.searchIntent must be non-null. Because the switch uses the ordinal, the mapping
      // follows the declaration order of the intent enum, and reordering its constants changes
      // which intent is sent.
      switch (esReq.searchIntent.ordinal()) {
      case 0:
        intent = Intent.around;
        break;
      case 1:
        intent = Intent.recommendation;
        break;
      default:
        intent = Intent.around;
      }
      searchRequest.setIntent(intent);
    }

    com.fenvovel.entity.service.model.v4.EntitySearchResponse eResp = entityService.search(searchRequest, createServiceContext(esReq.context));
    eResponse = new EntitySearchResponse(eResp);

    return eResponse;
  }

  /**
   * Fetch suggestions for a keyword around the current location.
   */
  public EntitySuggestionsResponse fetchSuggestions(final EntitySuggestionsRequest req) {
    EntityService entityService = createEntityService();
    EntitySuggestionRequest suggReq = new EntitySuggestionRequest();
    suggReq.setUserId(SessionStore.instance.getUserId());
    // req.currentLocation must be non-null; suggestions are always located around it.
    suggReq.setLocation(new GeoPoint(req.currentLocation.lat,req.currentLocation.lon));
    suggReq.setLimit(req.limit);
    suggReq.setQuery(req.keyword);
    // Only CITYSTATE selects the city intent; any other scope, including null, asks for
    // suggestions around the location.
    if (req.suggestionType == SearchScope.CITYSTATE) {
      suggReq.setIntent(SuggestionIntent.city);
    }
    else {
      suggReq.setIntent(SuggestionIntent.around);
    }
    EntitySuggestionResponse resp =
        entityService.suggestions(suggReq, createServiceContext(req.context));
    return new EntitySuggestionsResponse(resp);
  }
  
  /**
   * Search ahead of a given driving route.
   */
  public DrivingSearchResponse searchDriving(DrivingSearchRequest drivingSearchRequest){
	  EntityService entityService = createEntityService();
	  // A null request fails here with NullPointerException before any request is built; the
	  // reassignment keeps the same reference.
	  drivingSearchRequest = Objects.requireNonNull(drivingSearchRequest);
	  
	  final EntityDtsRequest req = new EntityDtsRequest();
	  req.setUserId(SessionStore.instance.getUserId());

	  // A missing location or route is sent explicitly as null rather than as an empty value.
	  if(null == drivingSearchRequest.location) req.setLocation(null);
	  else{
		  GeoPoint point = new GeoPoint();
		  point.setLatitude(drivingSearchRequest.location.lat);
		  point.setLongitude(drivingSearchRequest.location.lon);
		  req.setLocation(point);
	  }
	  req.setCategory(drivingSearchRequest.category);
	  req.setBrand(drivingSearchRequest.brand);
	  if(null == drivingSearchRequest.route) req.setRoute(null);
	  else{
		  DtsRoute rute = new DtsRoute();
		  // The route's data version, map source and region come from the configuration
		  // properties, not from the request.
		  String dataVerison = EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.version");
		  String mapSource = EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.dataSet");
		  String region = EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.region");
		  
		  rute.setDataVersion(dataVerison);
		  rute.setMapSource(mapSource);
		  rute.setRegion(region);
		  
		   if(null!=drivingSearchRequest.route.edges){
			   for(SearchEdge edge : drivingSearchRequest.route.edges){
				   DtsEdge dts = null;
				  // A null edge is still added to the route as a null entry, so the route's edges
				  // stay in the same order and number as the input.
				  if (null == edge) dts = null;
				  else{
					  dts = new DtsEdge();
					  // edge.edgeIds must be non-null. Ids that Long.valueOf rejects are dropped
					  // without notice, so the ids "7", "x" and "9" give the edge ids 7 and 9.
					  for(String id : edge.edgeIds){
						  try{
							  dts.addEdgeId(Long.valueOf(id));
						  }catch(Exception e){}
					  }
					  dts.setSpeed(edge.travelSpeedInMps);
					  dts.setEdgeType(edge.edgeType);
					  if(edge.exitSign == null) dts.setExitSign(null);
					  else{
						  DtsExitSign exitSign = new DtsExitSign();
						  exitSign.setExitNumber(edge.exitSign.exitNumber);
						  // With no road names, the exit sign carries only the exit number.
						  if(edge.exitSign.roadNames != null)
						  for(String roadName : edge.exitSign.roadNames){
							  exitSign.addRoadName(roadName);
						  }
						  dts.setExitSign(exitSign);
					  }
					  dts.setLength(edge.lengthInMeter);
					  // toGeoPoints is called once for the check and again for the encoding. A
					  // null result leaves the shape null; otherwise the points are encoded into a
					  // polyline string.
					  if(AppUtils.toGeoPoints(edge.shapePoints) == null){
						  dts.setShape(null);
					  }
					  else{
						  dts.setShape(PolylineUtils.encodePolyLine(AppUtils.toGeoPoints(edge.shapePoints)));
					  }
				  }
				  rute.addEdge(dts);
			  }
		   }	  
		  req.setRoute(rute);
	  }
	  req.setLimit(drivingSearchRequest.limit);
	  req.setOffset(drivingSearchRequest.offset);
	  // The locale comes from the session, not from the request.
	  req.setLocale(SessionStore.instance.getCurrentLocale());
	  req.setRequestId(drivingSearchRequest.requestId);
	  
	  // The response is wrapped as a DrivingSearchResponse by its constructor, with no status
	  // check here.
	  EntityDtsResponse resp = entityService.drivingSearch(req, createServiceContext(drivingSearchRequest.context));
	  
	  DrivingSearchResponse searchResponse = new DrivingSearchResponse(resp);
	  
	  return searchResponse;
  }
}
