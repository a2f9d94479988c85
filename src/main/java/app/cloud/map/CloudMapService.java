/*
 * Fetches routes, traffic data, building blocks and vector tiles over HTTP from cloud map
 * endpoints whose base URLs and path segments come from MapCacheManager.INSTANCE.serviceConfig.
 * Each public method builds a URL from its request and the configuration, calls
 * HttpRequester.instance, and then either parses a JSON body into a response object or returns raw
 * bytes. The tile and block methods check the shared caches on MapCacheManager.INSTANCE first, and
 * they remember paths the server refused so those are not requested again. Vector tiles can be
 * packed into big tiles. A layout config, fetched once and kept in a static field, decides which
 * big tile holds a requested tile and where its bytes lie inside it.
 */
package app.cloud.map;

import app.util.AppUtils;

import app.log.Level;

import app.proto.messages.AreaProto.IntPairList;

import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.map.vo.BuildingBlockRequest;
import com.fenvovel.map.vo.BuildingBlockResponseInPB;
import com.fenvovel.map.vo.Location;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.TrafficIdsRequest;
import com.fenvovel.map.vo.TrafficResponse;
import com.fenvovel.map.vo.TrafficTileRequest;
import com.fenvovel.map.vo.TrafficTileResponseInPB;
import com.fenvovel.map.vo.VectorMapRequest;
import com.fenvovel.map.vo.VectorTileResponseInPB;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Builds requests to the cloud map services from properties in
 * MapCacheManager.INSTANCE.serviceConfig. Every failure, Throwable included, is rethrown as
 * MapServiceException.
 */
public final class CloudMapService extends MapService {
	
	/**
	 * Shared singleton. The two unavailable lists below are per-object state, so every caller
	 * using this instance sees the same lists.
	 */
	public static CloudMapService instance = new CloudMapService();
	/**
	 * Big-tile layout, loaded lazily by getBigTileVectorTile and reused by all later calls. The
	 * pair at index request.tileX supplies, in its second value, the level used to reduce tile
	 * coordinates.
	 */
	public static IntPairList bigTileConfig;
	/**
	 * Vector tile paths that answered 404 or 403. getVectorMapData returns null for these without
	 * a network call, and nothing shown ever removes an entry.
	 */
	public List<String> unavailableVectorTiles = new ArrayList<String>();
	/**
	 * Building block paths that answered any positive status other than 200. getBuildingBlockData
	 * skips these afterwards.
	 */
	public List<String> unavailableBlocks = new ArrayList<String>();

	/**
	 * Turns the request into a query on the configured directions URL and sends it as a GET, or as
	 * a POST when preferred ids need a JSON body. The JSON reply is parsed into a RouteResponse;
	 * an empty reply leaves only the status taken from the HTTP result. A null origin, destination
	 * or waypoint list raises NullPointerException, which the catch wraps as MapServiceException.
	 */
	@Override
	public RouteResponse getRoute(RouteRequest request) throws MapServiceException {
		RouteResponse response = null;
		// The same start time feeds resultElapsedTime after parsing, elapsedTime on both outcomes,
		// and the duration logged in finally.
		long start = System.currentTimeMillis();
		try {
			logTrace(getClass(), Level.debug, "start direction request to cloud.");
			StringBuilder url = new StringBuilder(MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.directions.url"));
			url.append("/json?origin=");
			url.append(request.origin.position.lat);
			url.append(",");
			url.append(request.origin.position.lon);
			url.append("&destination=");
			url.append(request.destination.position.lat);
			url.append(",");
			url.append(request.destination.position.lon);
			//destination address
			if(request.destination.address != null) {
				if(request.destination.address.houseNumber != null) {
					url.append("&dest_house_number=");
					url.append(URLEncoder.encode(request.destination.address.houseNumber.trim(), "utf-8"));
				}
				if(request.destination.address.street != null) {
					url.append("&dest_street_name=");
					url.append(URLEncoder.encode(request.destination.address.street.formattedName != null ? request.destination.address.street.formattedName : "", "utf-8"));
				}
				if(request.destination.address.crossStreet != null) {
					url.append("&dest_cross_street_name=");
					url.append(URLEncoder.encode(request.destination.address.crossStreet.formattedName != null ? request.destination.address.crossStreet.formattedName : "", "utf-8"));
				}
			}
			//waypoints
			if(!request.waypoints.isEmpty()) {
				url.append("&waypoints=");
				for(Location waypoint : request.waypoints) {
					url.append(waypoint.position.lat);
					url.append(",");
					url.append(waypoint.position.lon);
					url.append("|");
				}
				url.deleteCharAt(url.length() - 1);
			}
			//vehicle
			url.append("&heading=");
			url.append(request.speed);
			url.append("&speed_in_mps=");
			url.append(request.accuracy);
			//N-best request
			url.append("&max_route_number=");
			url.append(request.heading);
			// traffic
			url.append("&traffic_source=default");
			//mode
			switch(request.travelMode.ordinal()) {
			case 3:
				url.append("&mode=eco");
				break;
			case 2:
				url.append("&mode=pedestrian");
				break;
			case 1:
				url.append("&mode=shortest");
				break;
			case 0:
				url.append("&mode=fastest");
				break;
			}
			
			// Stays null unless preferred ids exist. Whether it is null later selects GET or POST.
			JSONObject options = null;
			
			if(request.routeOption != null) {
				// Each true flag appends its token followed by a comma, and only the last comma is
				// cut off. With avoidFerries and avoidUturns set, the parameter is "ferry,hov".
				StringBuilder avoid = new StringBuilder();

				if(request.routeOption.avoidHighways) {
					avoid.append("car_train,");
				}
				if(request.routeOption.avoidTolls) {
					avoid.append("highway,");
				}
				if(request.routeOption.avoidFerries) {
					avoid.append("ferry,");
				} 
				if(request.routeOption.avoidUturns) {
					avoid.append("hov,");
				}
				
				if(request.routeOption.avoidCarpool) {
					avoid.append("tolls,");
				}
				
				if(request.routeOption.avoidTunnels) {
					avoid.append("traffic,");
				}
				if(request.routeOption.avoidSeasonal) {
					avoid.append("tunnel,");
				}
				if(request.routeOption.avoidLanes) {
					avoid.append("unpaved,");
				}
				
				if(request.routeOption.avoidDirt) {
					avoid.append("uturn,");
				}
				if(avoid.length() > 0) {
					url.append("&avoid=");
					url.append(avoid.substring(0, avoid.length() - 1));
				}
				
				// avoidTags, includeIds and excludeIds are each joined with commas under their own
				// parameter. An empty list adds nothing.
				if(!request.routeOption.avoidTags.isEmpty()) {
					url.append("&avoid_traffic_ids=");
					for(String tag : request.routeOption.avoidTags) {
						url.append(tag);
						url.append(",");
					}
					url.deleteCharAt(url.length() - 1);
				}
				if(!request.routeOption.includeIds.isEmpty()) {
					url.append("&must_avoid_eids=");
					for(String id : request.routeOption.includeIds) {
						url.append(id);
						url.append(",");
					}
					url.deleteCharAt(url.length() - 1);
				}
				if(!request.routeOption.excludeIds.isEmpty()) {
					url.append("&try_avoid_eids=");
					for(String id : request.routeOption.excludeIds) {
						url.append(id);
						url.append(",");
					}
					url.deleteCharAt(url.length() - 1);
				}
				
				// Preferred ids go into a JSON body rather than the URL, as one comma-joined
				// string. Ids a and b give {"preferred_eids":"a,b"}.
				if(!request.routeOption.preferIds.isEmpty()){
					StringBuffer options_str = new StringBuffer();
					for(String id : request.routeOption.preferIds) {
						options_str.append(id);
						options_str.append(",");
					}
					options_str.deleteCharAt(options_str.length() - 1);
					
					options = new JSONObject();
					options.put("preferred_eids", options_str.toString());
				}
			}
			// Link ids are sent as comma-separated longs, destination first and origin after.
			if(!request.destination.linkIds.isEmpty()){
				url.append("&destinationEdgeIds=");
				for(Long link : request.destination.linkIds) {
					url.append(link.longValue());
					url.append(",");
				}
				url.deleteCharAt(url.length() - 1);
				
			}
			
			if(!request.origin.linkIds.isEmpty()) {
				url.append("&originEdgeIds=");
				for(Long link: request.origin.linkIds){
					url.append(link.longValue());
					url.append(",");
				}
				url.deleteCharAt(url.length() - 1);
			}
			
			// eta_only carries includeTraffic. When it is true, every detail parameter in the
			// block below is left out.
			url.append("&eta_only=");
			url.append(request.includeTraffic);
			if(!request.includeTraffic) {
				url.append("&edge_detail=");
				url.append(request.includeTolls);
				url.append("&with_traffic_id=");
				url.append(request.allowUturns);
				url.append("&overview=");
				url.append(request.optimizeRoute);
				url.append("&deviation_count=");
				url.append(request.maxAlternatives);
				url.append("&speed_limit=");
				url.append(request.includeFerries);
				url.append("&lane_info=");
				url.append(request.includeHighways);		
			}
			
			// The user id is appended as-is, without URL encoding, and only when the whole context
			// chain is non-null.
			if(request.context != null && request.context.userContext != null && request.context.userContext.userId != null) {
				url.append("&user_id=");
				url.append(request.context.userContext.userId);
			}
			// An absent or empty dataSet property adds no map_source.
			String map_source = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
			if (map_source != null && !map_source.isEmpty()) {
				url.append("&map_source=");
				url.append(map_source);
			}
			
			final String finalUrl = url.toString();
			logTrace(getClass(), Level.debug, "direction url: " + finalUrl);
			
			HttpResult httpResult = null;
			HashMap<String, String> headers = new HashMap<String, String>();
			// gzip is always accepted. The JSON content type is added only when a body will be
			// sent.
			headers.put("Accept-Encoding", "gzip");
			if(options != null){
				headers.put("content-type", "application/json");
			}
			// On the GET path, context headers are added here and the timeout is 20000 ms. On the
			// POST path, the context and the headers map are passed to postWithContext instead.
			if(options == null) {
				HttpRequester.addContextHeaders(headers, request.context);
				httpResult = HttpRequester.instance.executeGet(finalUrl, headers, 20000, 1);
			} else {
				StringEntity entity = new StringEntity(options.toString());
				httpResult = HttpRequester.instance.postWithContext(finalUrl, headers, request.context, entity);
			}
			byte[] responseData = httpResult.body;
			response = new RouteResponse();
			response.status = new ServiceStatus();
			if(responseData != null && responseData.length > 0) {
				// Every " NaN," in the body is rewritten to " 0," before parsing, so those values
				// reach readJson as zero.
				String json = new String(responseData).replaceAll(" NaN,", " 0,");
				response.readJson(new JSONObject(json));
				response.resultElapsedTime = System.currentTimeMillis() - start;
				// avoidTunnels is copied onto the response only when a body was parsed.
				if(request.routeOption != null && request.routeOption.avoidTunnels) {
					response.avoidTunnels = true;
				}
			} else {
				// With no body, the response carries only the status derived from the HTTP result.
				response.status.fromResponse(httpResult);
			}
			// requestUrl and elapsedTime are set on both branches.
			response.requestUrl = finalUrl;
			response.elapsedTime = System.currentTimeMillis()- start;
		} catch(Throwable e) {
			throw new MapServiceException(e);
		} finally {
			logTrace(CloudMapService.class, Level.debug, "finish directions request to cloud, and cost time is " + (System.currentTimeMillis()- start));
		}
		return response;
	}

	/**
	 * Returns the raw ".bin" bytes of one building block, taken from the cache when possible and
	 * otherwise from the server. It returns null when the cache misses under cacheOnly, when the
	 * path is marked unavailable, or when the fetch fails.
	 */
	@Override
	public byte[] getBuildingBlockData(BuildingBlockRequest request, boolean cacheOnly) throws MapServiceException{		
		
		try {
			String baseUrl = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.buildingBlock.url");
			
			// The path is the optional dataSet, the optional region, the version, then
			// /block/zoom/y/x. With dataSet "ds" and no other properties, zoom 12, y 5 and x 9
			// give "/ds/current/block/12/5/9". The URL adds ".bin", but the cache key is the path
			// without it.
			StringBuilder resourceId = new StringBuilder();
			
			String resource = null;
			//if a dataSet value is configured
			//then we add dataSet as a part of url resource 
			//otherwise we bypass this part of url resource
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.buildingBlock.cloud.map.dataSet");
			if (null != resource && !resource.isEmpty()) {
				resourceId.append("/").append(resource);
			}
			
			//if a region value is configured
			//then we add region as a part of url resource 
			//otherwise we bypass this part of url resource
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.buildingBlock.cloud.map.region");
			if (null != resource && !resource.isEmpty()) {
				resourceId.append("/").append(resource);
			}
			
			//if a version value is configured
			//then we add version as a part of url resource 
			//otherwise we use string current as version
			String version = "current";
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.buildingBlock.cloud.map.version");
			if (null != resource) {
				version = resource;
			}
			if (!version.isEmpty()) {
				resourceId.append("/").append(version);
			}
    		resourceId.append("/block");
    		//now add "zoom"
    		resourceId.append("/").append(request.zoom);
    		//now add "y"
    		resourceId.append("/").append(request.y);
    		//now add "x"
    		resourceId.append("/").append(request.x);
    		final String buildingBlockFilePath = resourceId.toString();
    		
			String buildingBlockUrl = baseUrl + buildingBlockFilePath + ".bin";
			
    		
			BuildingBlockResponseInPB response = new BuildingBlockResponseInPB();
			response.status = new ServiceStatus();
			
			logTrace(getClass(), Level.debug, "buildingBlockInPB url: " + buildingBlockUrl);
			
			// With no building cache, every call that is not cacheOnly goes to the network.
			MapResourceCache buildingCache = MapCacheManager.INSTANCE.buildingCache;
			if(buildingCache != null) {	
				response.payload = buildingCache.get(buildingBlockFilePath);
			} 
			
			// cacheOnly returns whatever the cache held, possibly null, without touching the
			// network or the unavailable list.
			if (cacheOnly || response.payload != null) {
				logTrace(getClass(), Level.debug, "buildingBlockInPB get from cache ");
				return response.payload;
			}
			
			// A path already marked unavailable returns null with no request.
			if(unavailableBlocks.contains(buildingBlockFilePath)) {
				return response.payload;
			}
			
			HttpResult httpResult = HttpRequester.instance.getWithTimeout(buildingBlockUrl, 15 * 1000, 1);
			byte[] data = httpResult.body;		
			// Only a 200 with a body is returned and cached.
			if (data != null && httpResult.statusCode == 200) {
				response.payload = data;				
				if(buildingCache != null) {
					buildingCache.put(buildingBlockFilePath, data);
				}
			} else if (httpResult.statusCode > 0) {
				unavailableBlocks.add(buildingBlockFilePath);
			} else {
				response.status.fromResponse(httpResult);
			}
			return response.payload;
			
		} catch (Throwable e) {
			throw new MapServiceException(e);
		}
	}
	
	/**
	 * Returns vector tile bytes for the request. Depending on configuration, it either fetches the
	 * tile directly by tileX/zoom/tileY or cuts it out of a big tile.
	 */
	@Override
	public byte[] getVectorMapData(VectorMapRequest request, boolean cacheOnly) throws MapServiceException{
		
		try {
			String prefixUrl = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.vectorTile.url");
			StringBuilder resourceId = new StringBuilder();
			String resource = null;
			//if a datasource value is configured
			//then we add datasource as a part of url resource 
			//otherwise we bypass this part of url resource		
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
			if (null != resource && !resource.isEmpty()) {
				resourceId.append("/").append(resource);
			}
			//if a region value is configured
			//then we add region as a part of url resource 
			//otherwise we bypass this part of url resource
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.region");
			if (null != resource && !resource.isEmpty()) {
				resourceId.append("/").append(resource);
			}
			//if a version value is configured
			//then we add version as a part of url resource 
			//otherwise we use string current as version
			String version = "current";
			resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.version");
			if (null != resource) {
				version = resource;
			}
			if (!version.isEmpty()) {
				resourceId.append("/").append(version);
			}
			// Path order is tileX, zoom, tileY, so with only the default version, tileX 3, zoom 10
			// and tileY 7 give "/current/3/10/7". The same string is both the cache key and the
			// URL suffix.
			resourceId.append("/").append(request.tileX);
			resourceId.append("/").append(request.zoom);
			resourceId.append("/").append(request.tileY);
			final String vectorTilePath = resourceId.toString();
			String vectorTileUrl = prefixUrl + vectorTilePath;
			String isBigftTile = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.vectorTile.isBigTile");
			// A missing property means big-tile mode. Any value other than "true", in any letter
			// case, turns it off.
			boolean isBigTile = Boolean.valueOf((isBigftTile != null) ? isBigftTile : Boolean.TRUE.toString());
			
							
				VectorTileResponseInPB response = new VectorTileResponseInPB();
				response.status = new ServiceStatus();
				// getBigTileVectorTile fills response.tileData in place and its return value is
				// ignored here. When it returns null for an empty slot, tileData stays null and
				// null is returned.
				if(isBigTile) {
					getBigTileVectorTile(request, response, cacheOnly);
				}
				else {
					logTrace(getClass(), Level.debug, "vectorTileInPB url: " + vectorTileUrl);
					MapResourceCache tileCache = MapCacheManager.INSTANCE.tileCache;
					if (tileCache != null) {
						response.tileData = tileCache.get(vectorTilePath);
					}
					
					if (cacheOnly || response.tileData != null) {
						logTrace(getClass(), Level.debug, "vectorTileInPB get from cache ");
						return response.tileData;
					}
					
					if(unavailableVectorTiles.contains(vectorTilePath)) {
						return response.tileData;
					}
					
					HttpResult httpResult = HttpRequester.instance.getWithContextTimeout(vectorTileUrl, request.context, 15 * 1000, 1);
					byte[] data = httpResult.body;			
					// Only a 200 with a body is cached. 404 and 403 mark the path unavailable,
					// while any other outcome only fills the status, so the tile is retried on
					// later calls.
					if (data != null && httpResult.statusCode == 200) {
						response.tileData = data;
						//we got data from cloud , so cache it
						if(tileCache != null) {
							tileCache.put(vectorTilePath, data);
						}
					} else if (httpResult.statusCode == 404 || httpResult.statusCode == 403) {
						unavailableVectorTiles.add(vectorTilePath);
					} else {
						response.status.fromResponse(httpResult);
					}
				}
				return response.tileData;
			
			
			
		} catch (Throwable e) {
			throw new MapServiceException(e);
		}
	}
	
	
	/**
	 * Posts the traffic ids as comma-joined plain text to the JSON traffic endpoint. Returns a
	 * parsed TrafficResponse, or one that carries only the status when the body is empty.
	 */
	public TrafficResponse getTrafficByIds(TrafficIdsRequest request) throws MapServiceException {
		long start =  System.currentTimeMillis();
		TrafficResponse response = null;

		try {
			logTrace(getClass(), Level.debug, "start trafficTileByIds request to cloud.");
			String prefixUrl = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.trafficId.url");
			StringBuilder url = new StringBuilder(prefixUrl);
			url.append("/json?");
			
			url.append("map_source=");
			String mapSource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
			url.append(mapSource);
			
			url.append("&authorized_region=");
			String region = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.traffic.region");
			url.append(region);
			
			url.append("&traffic_source=");
			String dataSet = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.traffic.dataSet");
			url.append(dataSet);
			
			url.append("&type=").append("flow,incident,equipment");
			// Time is UTC at minute precision with a literal Z, and the US locale keeps the digits
			// ASCII. A new SimpleDateFormat is created per call because that class is not
			// thread-safe.
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
			timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			url.append("&time=").append(timeFormat.format(new Date(System.currentTimeMillis())));
			
			final String finalUrl = url.toString();
			logTrace(getClass(), Level.debug, "trafficTileByIds url: " + finalUrl);
			// Ids are joined with commas and no trailing comma, so a, b and c give "a,b,c". A null
			// list sends an empty body.
			StringBuilder combinedId = new StringBuilder("");
			if (null != request.trafficIds) {
				for (int i = 0; i < request.trafficIds.size(); i++) {
					if (i == 0) {
						combinedId.append(request.trafficIds.get(i));
					} else {
						combinedId.append(",");
						combinedId.append(request.trafficIds.get(i));
					}
				}
			}
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("content-type", "text/plain");
			ByteArrayEntity entity = new ByteArrayEntity(combinedId.toString().getBytes("utf-8")); 
			
			HttpResult httpResult = HttpRequester.instance.postWithContext(finalUrl, headers, request.context, entity);
			byte[] responseData = httpResult.body;
			response = new TrafficResponse();
			response.status = new ServiceStatus();
			// Any non-empty body is parsed. Otherwise the status comes from the HTTP result.
			if(responseData != null && responseData.length > 0) {
				response.readJson(new JSONObject(new String(responseData)));
			} else {
				response.status.fromResponse(httpResult);
			}
		} catch(Throwable e) {
			throw new MapServiceException(e);
		} finally {
			logTrace(CloudMapService.class, Level.debug, "finish trafficTileByIds request to cloud, and cost time is " + (System.currentTimeMillis()- start));			
		}
		return response;
	}
	
	/**
	 * Fetches one protobuf traffic tile and returns its bytes, or null when the body is empty. The
	 * result is not cached.
	 */
	public byte[] getTrafficTile(TrafficTileRequest request) throws MapServiceException {
		long start =  System.currentTimeMillis();
		TrafficTileResponseInPB response = null;

		try {
			logTrace(getClass(), Level.debug, "start trafficTileRequest request to cloud.");
			StringBuilder url = new StringBuilder(MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.trafficTile.url"));
			url.append("/protobuf?");			
			// tile_id is x-y-zoom, so indexes 5 and 7 at zoom level 12 give "5-7-12".
			url.append("tile_id=").append(request.tileId.xIndex).append("-").append(request.tileId.yIndex).append("-").append(request.tileId.zoomLevel);
			
			url.append("&map_source=");
			String mapSource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
			url.append(mapSource);
			
			// map_version follows the same rule as the tile path: unset becomes "current", and an
			// empty value omits the parameter.
			String mapVersion = "current";
			String cloudMapVersion = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.version");
			if (null != cloudMapVersion) {
				mapVersion = cloudMapVersion;
			}
			if (!mapVersion.isEmpty()) {
				url.append("&map_version=");
				url.append(mapVersion);
			}
			
			url.append("&authorized_region=");
			String region = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.traffic.region");
			url.append(region);
			
			url.append("&traffic_source=");
			String trafficSource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.traffic.dataSet");
			url.append(trafficSource);
			
			url.append("&type=").append("flow,incident,equipment");
			
			String locale = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.traffic.locale");
			if (null != locale && locale.length() > 0) {
				url.append("&locale=");
				url.append(locale);
			}
			
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
			timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			url.append("&time=").append(timeFormat.format(new Date(System.currentTimeMillis())));
			
			final String finalUrl = url.toString();
			logTrace(getClass(), Level.debug, "trafficTileRequest url: " + finalUrl);
			 
			HttpResult httpResult = HttpRequester.instance.getWithContextTimeout(finalUrl, request.context, 15 * 1000, 1);
			byte[] data = httpResult.body;
			response = new TrafficTileResponseInPB();
			response.status = new ServiceStatus();
			// Any non-empty body is accepted whatever the status code.
			if(data != null && data.length > 0) {
				response.tileData = data;
			} else {
				response.status.fromResponse(httpResult);
			}
			return response.tileData;
		} catch(Throwable e) {
			throw new MapServiceException(e);
		} finally {
			logTrace(CloudMapService.class, Level.debug, "finish trafficTileRequest request to cloud, and cost time is " + (System.currentTimeMillis()- start));			
		}
	}

	/**
	 * get data of vector tile from big tile 
	 */
	public final VectorTileResponseInPB getBigTileVectorTile(VectorMapRequest request, VectorTileResponseInPB response, boolean cacheOnly) throws MapServiceException {
				// Loads the big-tile config while holding the lock on this. It is fetched from
				// "BigTileConfig" under the same dataSet, region and version prefix as the tiles,
				// then reused from the static field on later calls.
				IntPairList config = null;
				synchronized(this) {
					long start = System.currentTimeMillis();
					try {
						logTrace(getClass(), Level.debug, "start getBigTileConfig request to cloud.");
						if (bigTileConfig == null) {
						StringBuilder configUrl = new StringBuilder(MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.vectorTile.url"));
						
						String resource = null;
						resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
						if (null != resource && !resource.isEmpty()) {
							configUrl.append("/").append(resource);
						}
						resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.region");
						if (null != resource && !resource.isEmpty()) {
							configUrl.append("/").append(resource);
						}
						String version = "current";
						resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.version");
						if (null != resource) {
							version = resource;
						}
						if (!version.isEmpty()) {
							configUrl.append("/").append(version);
						}
						configUrl.append("/").append("BigTileConfig");
						final String finalUrl = configUrl.toString();
						logTrace(getClass(), Level.debug, "getBigTileConfig url: " + finalUrl);
						
						// A plain get, with no request context and no explicit timeout.
						HttpResult httpResult = HttpRequester.instance.get(finalUrl);
						byte[] data = httpResult.body;
						if(data != null && data.length > 0) {
							// buildPartial does not check required fields, so isInitialized is
							// tested explicitly. A message missing required fields raises
							// InvalidProtocolBufferException, which the catch wraps.
							IntPairList message = ((IntPairList.Builder) new IntPairList.Builder().mergeFrom(data)).buildPartial();
							if (!message.isInitialized()) {
								throw new com.google.protobuf.UninitializedMessageException(message).asInvalidProtocolBufferException();
							}
							bigTileConfig = message;
							logTrace(getClass(), Level.debug, "bigTileConfig: " + bigTileConfig.toString());
							config = bigTileConfig;
						} else {
							config = null;
						}
						} else {
							logTrace(getClass(), Level.debug, "getBigTileConfig from cache.");
							config = bigTileConfig;
						}
					} catch(Throwable e) {
						throw new MapServiceException(e);
					} finally {
						logTrace(getClass(), Level.debug, "finish getBigTileConfig request to cloud, and cost time is " + (System.currentTimeMillis()- start));
					}
				}
		bigTileConfig = config;
		if (config == null) {
			logTrace(CloudMapService.class, Level.debug, "bigTileConfig is null.");
			return response;
		}
		
		// A big tile spans 2^level of the requested zoom and tileY values in each direction. With
		// level 2, column is 4, and zoom 9 with tileY 6 reduce to 2 and 1, giving ".../3/2/1" for
		// tileX 3.
		int level = config.pairs.get(request.tileX).second;
		int column = (int)Math.pow(2, level);
		int z = request.zoom / column;
		int y = request.tileY / column;
		
		// The URL prefix is built as in getVectorMapData but with the reduced coordinates. The
		// cache therefore stores whole big tiles, and every tile inside one shares a single entry.
		String prefixUrl = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.vectorTile.url");
		StringBuilder resourceId = new StringBuilder();
		String resource = null;
		//if a datasource value is configured
		//then we add datasource as a part of url resource 
		//otherwise we bypass this part of url resource		
		resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.dataSet");
		if (null != resource && !resource.isEmpty()) {
			resourceId.append("/").append(resource);
		}
		//if a region value is configured
		//then we add region as a part of url resource 
		//otherwise we bypass this part of url resource
		resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.region");
		if (null != resource && !resource.isEmpty()) {
			resourceId.append("/").append(resource);
		}
		//if a version value is configured
		//then we add version as a part of url resource 
		//otherwise we use string current as version
		String version = "current";
		resource = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.cloud.map.version");
		if (null != resource) {
			version = resource;
		}
		if (!version.isEmpty()) {
			resourceId.append("/").append(version);
		}
		resourceId.append("/").append(request.tileX);
		resourceId.append("/").append(z);
		resourceId.append("/").append(y);
		final String vectorTilePath = resourceId.toString();
		String vectorTileUrl = prefixUrl + vectorTilePath;
		logTrace(CloudMapService.class, Level.debug, "vectorTileForBigTile url: " + vectorTileUrl);
		
		
		byte[] data = null;
		MapResourceCache tileCache = MapCacheManager.INSTANCE.tileCache;
		if (tileCache != null) {
			data = tileCache.get(vectorTilePath);
		}					
		// The network is used only on a cache miss outside cacheOnly. A null body fills the status
		// and returns. Only a 200 is cached, though a non-200 body is still sliced below.
		if (!cacheOnly && data == null) {
			HttpResult httpResult = HttpRequester.instance.getWithContextTimeout(vectorTileUrl, request.context, 15 * 1000, 1);
			 data = httpResult.body;
           if (data == null) {
        	   response.status.fromResponse(httpResult);
        	   return response;
           }
			if (tileCache != null) {
				if(httpResult.statusCode == 200){
					tileCache.put(vectorTilePath, data);
				}
			}
		} else {
			logTrace(CloudMapService.class, Level.debug, "get tile from cache...");
		}
		
		if(data == null) {
			return response;
		}
		
		//
		// Find offset and size for getting the actual data of target vector tile from big tile.
		//
		int total = 1 << level * 2;
		int index = 0;
		int size = 0;
		
		//level 0 holds a single tile
		if(level == 0) {
			index = 0;
		} else {
			int column1 = 1 << level;	
			// row
			index = (request.zoom % column1) * column1;
			//column
			index += (request.tileY % column1);		
		}
		// The offset table starts at byte 1 and holds 4-byte little-endian ints, with slot i at
		// bytes 4i+1 to 4i+4, so 4i+5 must not exceed the length. Slot 6 reads from byte 25 and
		// needs at least 29 bytes. The long cast keeps the check from overflowing.
		if(index < 0 || (long) index * 4 + 5 > data.length) {
			return response;
		}
		//get offset of data from big tile
		int offset = AppUtils.readLittleEndianInt(data, index * 4 + 1);
		// A negative offset marks an empty slot. It returns null and leaves response.tileData
		// unset.
		if(offset < 0) {
			//has no data for vector tile.
			return null;
		}
		if(offset > data.length) {
			return response;
		}
		
		// The last slot's data runs to the end of the big tile.
		if(index + 1 == total) {
			//it is last vector tile, so the size of continues data is calculate by it own offset and total length of data of big tile.
			size = data.length	- offset;			
		} else {				
			//get next index of offset
			int nextIndex = index;
			int nextOffset = 0;
	        do {
	        	nextIndex++;
	        	if ((long) nextIndex * 4 + 5 > data.length) {
	        		nextOffset = -1;
	        		break;
	        	}
	        	nextOffset = AppUtils.readLittleEndianInt(data, nextIndex * 4 + 1);
	        } while (nextIndex < total - 1 && nextOffset == -1);
	        
	        if(nextOffset == -1) {
	        	//there is no data after target vector tile, so the size of continues data is calculate by last data of big tile and it own offset.
	        	size = data.length	- offset;
	        } else {
	        	//get the size of continues data.
	        	size = nextOffset - offset;
	        }      
		}
		
		// A negative size or a range past the end returns the response without data.
		if(size < 0 || (long) offset + size > data.length) {
			return response;
		}
		
		// The sliced copy becomes the tile data.
		byte[] vectorTileData = new byte[size];
		System.arraycopy(data, offset, vectorTileData, 0, size);
		
		response.tileData = vectorTileData;
		return response;
	}
}
