/*
 * Implements the entity service on top of a native embedded module reached through JNI, with
 * protobuf bytes going both ways. search and suggestions first call ensureServiceIsReady, which
 * loads the native library and initializes the index once. They then build a proto request whose
 * context is copied from the caller's service context, call the native method, and map the proto
 * reply back into v4 response objects with a status, an elapsed time and a random reference id.
 * rgc turns a coordinate into a query string and reuses search. detail rebuilds entities by
 * decoding their ids rather than searching, and most other operations just answer with a
 * not-supported status.
 */
package com.fenvovel.entity.bindings.android.micro;

import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.ENTITY_MOVED;
import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.ENTITY_NOT_FOUND;
import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.INTERNAL_SERVER_ERROR;
import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.INVALID_REQUEST;
import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.MOTHOD_NOT_SUPPORTED;
import static com.fenvovel.entity.service.model.v4.EntityServiceStatus.SUCCESS;

import app.log.Level;

import com.fenvovel.app.android.jni.EmbeddedEntityJNI;
import com.fenvovel.entity.bindings.android.EntityException;
import com.fenvovel.entity.bindings.android.EntityService;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.address.AddressEntityId;
import com.fenvovel.entity.bindings.android.address.AddressEntityIdCoderFacade;
import com.fenvovel.entity.bindings.android.helper.EntityServiceStatusHelper;
import com.fenvovel.entity.bindings.android.log.Logger;
import com.fenvovel.entity.bindings.android.micro.dsl.RGCSearchQuery;
import com.fenvovel.entity.bindings.android.response.ResponseStatusHelper;
import com.fenvovel.entity.bindings.android.sf.adapter.SFServiceContextAdapter;
import com.fenvovel.entity.proto.EntitySuggestionsRequest;
import com.fenvovel.entity.proto.EntitySuggestionsResponse;
import com.fenvovel.entity.proto.EntitySuggestionsResult;
import com.fenvovel.entity.proto.SuggestionsType;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.common.ResponseStatus;
import com.fenvovel.entity.service.model.common.Street;
import com.fenvovel.entity.service.model.v4.Entity;
import com.fenvovel.entity.service.model.v4.EntityActionReportingRequest;
import com.fenvovel.entity.service.model.v4.EntityActionReportingResponse;
import com.fenvovel.entity.service.model.v4.EntityAddress;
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
import com.fenvovel.entity.service.model.v4.EntityRgcRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchResponse;
import com.fenvovel.entity.service.model.v4.EntityServiceStatus;
import com.fenvovel.entity.service.model.v4.EntitySuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntitySuggestionResponse;
import com.fenvovel.entity.service.model.v4.EntityType;
import com.fenvovel.entity.service.model.v4.EntityVersionResponse;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionResponse;
import com.fenvovel.entity.service.model.v4.Metadata;
import com.fenvovel.entity.service.model.v4.MetadataItemDescriptor;
import com.fenvovel.entity.service.model.v4.Suggestion;
import com.fenvovel.entity.service.model.v4.SuggestionIntent;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.proto.services.ApplicationContext;
import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.InternetConnectionType;
import com.fenvovel.proto.services.NetworkContext;
import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.proto.services.TransactionContext;
import com.fenvovel.proto.services.UserContext;

import java.util.UUID;

public class MicroEntityService extends Object implements EntityService {

	/**
	 * Set only from the native Initialize result and read only inside the synchronized
	 * ensureServiceIsReady; while it is false, every request repeats the load and initialize
	 * sequence.
	 */
	private boolean isInitialized;

	/**
	 * Supplies the index path, the native library path, and the geo and entity sources. The paths
	 * are read only until initialization succeeds, while the sources are read again on every
	 * request.
	 */
	private EntityServiceConfig serviceConfig;

	public MicroEntityService(EntityServiceConfig serviceConfig) {
		super();
		this.serviceConfig = serviceConfig;
	}

	/**
	 * Copies application, transaction and user fields into a new proto Context builder. When the
	 * adapter yields no service context, the builder is returned empty, so the native request
	 * carries a context with none of these parts set.
	 */
	private Context.Builder builderContext(EntityServiceContext context) {
		Context.Builder builder = Context.newBuilder();

		ServiceContext serviceContext = SFServiceContextAdapter.getSFServiceContext(context);
		if (serviceContext != null) {
			// application context
			ApplicationContext.Builder applicationContext = ApplicationContext.newBuilder();
			applicationContext.setApplicationId(serviceContext.applicationContext.applicationId);
			applicationContext.setApplicationName(serviceContext.applicationContext.applicationName);
			applicationContext.setApplicationSignature(serviceContext.applicationContext.applicationSignature);
			builder.setApplicationContext(applicationContext);

			// network context
			NetworkContext.Builder networkContext = NetworkContext.newBuilder();
			// The connection type is always OFFLINE here, whatever the caller's context says.
			networkContext.setConnectionType(InternetConnectionType.OFFLINE);
			builder.setNetworkContext(networkContext);

			// transaction context
			TransactionContext.Builder transactionContext = TransactionContext.newBuilder();
			transactionContext.setTransactionId(serviceContext.transactionContext.transactionId);
			transactionContext.setTransactionName(serviceContext.transactionContext.transactionName);
			transactionContext.setTransactionTimestamp(serviceContext.transactionContext.transactionTimestamp);
			builder.setTransactionContext(transactionContext);

			// user context
			UserContext.Builder userContext = UserContext.newBuilder();
			userContext.setSecureToken(serviceContext.userContext.secureToken);
			userContext.setUserId(serviceContext.userContext.userId);
			builder.setUserContext(userContext);
		}

		return builder;
	}

	/**
	 * Adds one address entity for each proto result that carries an entity and skips the others.
	 * It then attaches metadata only when the response holds at least one result. For example,
	 * three proto results, one of which has no entity, give two entities and a single metadata
	 * item of type address with count 2.
	 */
	private void convertToEntitySearchResponse(EntitySearchResponse searchResponse, com.fenvovel.entity.proto.EntitySearchResponse embeddedResponse) {
		// assemble the entity batch result
		if (embeddedResponse.getResultCount() > 0) {
			for (com.fenvovel.entity.proto.SearchResult protoResult : embeddedResponse.getResultList()) {
				Entity entity = this.fromProtoSearchResult(protoResult);
				if (entity != null) {
					searchResponse.addResult(entity);
				}
			}
		}

		// assemble search metadata
		int v4EntitySize = searchResponse.getResults() != null ? searchResponse.getResults().size() : 0;
		if (v4EntitySize > 0) {
			Metadata searchMetadata = new Metadata();
			MetadataItemDescriptor v4MetadataItem = new MetadataItemDescriptor();
			v4MetadataItem.setType(EntityType.address.name());
			v4MetadataItem.setCount(v4EntitySize);
			searchMetadata.addItem(v4MetadataItem);
			searchResponse.setMetadata(searchMetadata);
		}

		// assemble the status
		EntityServiceStatus serviceStatus = this.convertToServiceStatusVO(embeddedResponse.getStatus());
		// Only the status code is copied into the response's existing status object; suggestions
		// instead replaces the whole status.
		searchResponse.getStatus().setCode(serviceStatus.getStatusCode());
	}

	/**
	 * Maps native status numbers to service statuses: 12200 and 12204 give SUCCESS, 12301 gives
	 * ENTITY_MOVED, 12404 gives ENTITY_NOT_FOUND, 12400 gives INVALID_REQUEST and 12500 gives
	 * INTERNAL_SERVER_ERROR. Any other number also yields SUCCESS.
	 */
	private EntityServiceStatus convertToServiceStatusVO(ServiceStatus status) {
		switch (status.getStatus()) {
		case 12200:
		case 12204:
			return SUCCESS;
		case 12301:
			return ENTITY_MOVED;
		case 12404:
			return ENTITY_NOT_FOUND;
		case 12400:
			return INVALID_REQUEST;
		case 12500:
			return INTERNAL_SERVER_ERROR;
		default:
			return SUCCESS;
		}
	}

	/**
	 * Each proto result becomes a Suggestion of type "query", with its display label and query
	 * copied over. A null embedded response, or one with no results, leaves the response
	 * unchanged.
	 */
	public static void convertToSuggestionResponse(EntitySuggestionResponse response, EntitySuggestionsResponse embeddedResponse) {
		if (embeddedResponse != null && embeddedResponse.getResultCount() > 0) {
			for (EntitySuggestionsResult result : embeddedResponse.getResultList()) {
				Suggestion suggestion = new Suggestion();
				suggestion.setType("query");
				suggestion.setLabel(result.getSuggestion().getDisplayLabel());
				suggestion.setQuery(result.getSuggestion().getQuery());
				response.addResult(suggestion);
			}
		}
	}

	/**
	 * A fresh random UUID is made for every response, so the id is unrelated to the request's
	 * transaction id.
	 */
	public static String createReferenceId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Being synchronized, concurrent first requests wait here so that the library is loaded and
	 * initialized by one caller at a time. After a successful Initialize, every later call returns
	 * at once.
	 */
	private synchronized void ensureServiceIsReady() {
		if (this.isInitialized) {
			return;
		}

		String configPath = this.serviceConfig.getEmbeddedIndexPath();
		// The config path and the data path are both read from getEmbeddedIndexPath, so the native
		// Initialize receives the same value twice.
		String dataPath = this.serviceConfig.getEmbeddedIndexPath();

		String soFilePath = this.serviceConfig.getEntitySoFilePath();

		// The crash-log property is set only when it is absent, which keeps any value given
		// earlier. This happens before the native library is loaded.
		if (System.getProperty("entity_crash_log") == null) {
			System.setProperty("entity_crash_log", "crash_log");
		}

		Logger.log(this.getClass(), Level.info, "config path: " + configPath);
		Logger.log(this.getClass(), Level.info, "data path: " + dataPath);
		Logger.log(this.getClass(), Level.info, "entity so file path" + soFilePath);

		// The library has to be loaded before Initialize or any other EmbeddedEntityJNI native
		// call can be made.
		EmbeddedEntityJNI.loadEntitySoFile(soFilePath);

		// If Initialize returns false, no exception is raised and the flag stays false. The next
		// request then loads the library and initializes again.
		this.isInitialized = EmbeddedEntityJNI.Initialize(configPath, dataPath);
	}

	/**
	 * Rebuilds an address entity from the id alone through the address id coder, with no native
	 * lookup. It returns null when the id does not decode, and detail then skips that id.
	 */
	private Entity entityById(String entityId) {
		AddressEntityId addressEntityId = AddressEntityIdCoderFacade.getInstance().decode(entityId);
		if (addressEntityId != null) {
			Entity entity = new Entity();
			entity.setId(entityId);
			entity.setType(EntityType.address);
			entity.setAddress(addressEntityId.getAddress());
			return entity;
		}
		return null;
	}

	private Entity fromProtoSearchResult(final com.fenvovel.entity.proto.SearchResult searchResult) {
		// Results without an entity become null, and convertToEntitySearchResponse drops them.
		return searchResult.hasEntity() ? this.convertToAddressEntity(searchResult.getEntity()) : null;
	}

	/**
	 * Any intent whose ordinal equals city's ordinal selects CITY_STATE_SUGGESTIONS; every other
	 * intent selects ALL_SUGGESTIONS. A null intent throws, which suggestions catches and turns
	 * into an error response.
	 */
	public static SuggestionsType getSuggestionType(EntitySuggestionRequest suggestionRequest) {
		SuggestionsType suggestionsType = SuggestionsType.ALL_SUGGESTIONS;
		if (SuggestionIntent.city.ordinal() == suggestionRequest.getIntent().ordinal()) {
			suggestionsType = SuggestionsType.CITY_STATE_SUGGESTIONS;
		}
		return suggestionsType;
	}

	@Override
	public EntityActionReportingResponse action(EntityActionReportingRequest request, EntityServiceContext context) {
		// TODO not support yet
		final EntityActionReportingResponse response = new EntityActionReportingResponse();
		// This answers at once with MOTHOD_NOT_SUPPORTED and never touches the native module.
		// categories, discoverBrand, discoverCategory, drivingFilterSearch, drivingSearch,
		// exitSearch, groupSearch, version and wordSuggestion behave the same way.
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityCategoryResponse categories(EntityCategoryRequest request, EntityServiceContext context) {
		// TODO not support yet
		final EntityCategoryResponse response = new EntityCategoryResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	/**
	 * The type is always address, and the address is filled in only when the proto has a display
	 * address. When the proto has no entity id or an empty one, an id is encoded from the address
	 * plus the configured geo source. That encoded id is what entityById decodes later in detail,
	 * so the two must stay in step.
	 */
	public Entity convertToAddressEntity(final com.fenvovel.entity.proto.Entity protoEntity) {
		final Entity entity = new Entity();
		entity.setId(protoEntity.hasEntityId() ? protoEntity.getEntityId() : null);
		entity.setType(EntityType.address);

		if (protoEntity.hasDisplayAddress()) {
			entity.setAddress(this.convertToEntityAddress(protoEntity, this.getServiceConfig().getGeoSource()));
		}

		if (entity.getId() == null || entity.getId().length() == 0) {
			AddressEntityId addressEntityId = new AddressEntityId();
			addressEntityId.setAddress(entity.getAddress());
			addressEntityId.setGeoCodingSource(this.getServiceConfig().getGeoSource());
			// For an entity with no display address, the address encoded here is null.
			entity.setId(AddressEntityIdCoderFacade.getInstance().encode(addressEntityId));
		}

		return entity;
	}

	/**
	 * The coordinates come only from the rooftop geocode, and the address fields only from the
	 * display address. A proto entity with neither gives back an empty EntityAddress.
	 */
	public EntityAddress convertToEntityAddress(final com.fenvovel.entity.proto.Entity protoEntity, String codingSource) {
		EntityAddress entityAddress = new EntityAddress();

		// get the geo coordinates
		if (protoEntity.hasRooftopGeocode()) {
			final com.fenvovel.proto.common.LatLon latLng = protoEntity.getRooftopGeocode();
			final GeoPoint coordinates = new GeoPoint();

			coordinates.setLatitude(latLng.getLat());
			coordinates.setLongitude(latLng.getLon());
			entityAddress.setGeoCoordinates(coordinates);
		}

		// get the display address info
		if (protoEntity.hasDisplayAddress()) {
			com.fenvovel.proto.common.Address protoAddress = protoEntity.getDisplayAddress();

			// the formatted address
			entityAddress.setFormattedAddress(protoAddress.getFormattedAddress());

			// the house number
			entityAddress.setHouseNumber(protoAddress.getHouseNumber());

			// the street info
			entityAddress.setStreet(this.getStreet(protoAddress.getStreet()));

			// the cross street
			entityAddress.setCrossStreet(this.getStreet(protoAddress.getCrossStreet()));

			entityAddress.setSubStreet(protoAddress.getSubStreet());
			entityAddress.setSuite(protoAddress.getSuite());

			// the city info
			entityAddress.setCity(protoAddress.getCity());

			// the state info
			entityAddress.setState(protoAddress.getState());

			// the postal code info
			entityAddress.setPostalCode(protoAddress.getPostalCode());

			entityAddress.setLocality(protoAddress.getLocality());

			entityAddress.setSubLocality(protoAddress.getSubLocality());

			entityAddress.setCounty(protoAddress.getCounty());

			// the country is hard coded
			entityAddress.setCountry("USA");
		}

		return entityAddress;
	}

	@Override
	public EntityDetailResponse detail(EntityDetailRequest request, EntityServiceContext context) {
		// The elapsed time is measured from here, so it includes any first-call initialization
		// done in ensureServiceIsReady.
		final long beginRequestTime = System.currentTimeMillis();
		final EntityDetailResponse response = new EntityDetailResponse();

		try {
			// This runs even though the lookups below are purely local. Because only Exception is
			// caught below, an Error raised while loading the native library leaves detail
			// uncaught, though the finally block still stamps the response.
			this.ensureServiceIsReady();

			// A null or empty id list becomes an EntityException carrying INVALID_REQUEST, which
			// handleError writes into the response.
			if (request.getEntityIds() == null || request.getEntityIds().isEmpty()) {
				throw new EntityException(INVALID_REQUEST.getStatusCode(), "Entity Ids can't be NULL");
			}

			for (final String entityId : request.getEntityIds()) {
				final Entity entity = this.entityById(entityId);
				if (entity != null) {
					response.addResult(entity);
				}
			}

			// SUCCESS needs only one id to decode. For example, with ids "a" and "b", where only
			// "a" decodes, the response has one result and SUCCESS; if neither decodes, the
			// response gets ENTITY_NOT_FOUND.
			if (response.getResults() == null || response.getResults().isEmpty()) {
				response.setStatus(EntityServiceStatusHelper.createResponseStatus(ENTITY_NOT_FOUND));
			} else {
				response.setStatus(EntityServiceStatusHelper.createResponseStatus(SUCCESS));
			}
		} catch (final Exception e) {
			ResponseStatusHelper.handleError(e, response);
		} finally {
			// The response time and reference id are set on every path, including the error paths.
			final long endRequestTime = System.currentTimeMillis();

			response.setResponseTime(endRequestTime - beginRequestTime);
			response.setReferenceId(createReferenceId());
		}

		return response;
	}

	@Override
	public EntityDiscoverBrandResponse discoverBrand(EntityDiscoverBrandRequest request, EntityServiceContext context) {
		// TODO not support yet
		final EntityDiscoverBrandResponse response = new EntityDiscoverBrandResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityDiscoverCategoryResponse discoverCategory(EntityDiscoverCategoryRequest request, EntityServiceContext context) {
		// TODO not support yet
		final EntityDiscoverCategoryResponse response = new EntityDiscoverCategoryResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityDtsFilterResponse drivingFilterSearch(EntityDtsFilterRequest request, EntityServiceContext context) {
		// TODO not support yet
		final EntityDtsFilterResponse response = new EntityDtsFilterResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityDtsResponse drivingSearch(EntityDtsRequest request, EntityServiceContext context) {
		final EntityDtsResponse response = new EntityDtsResponse();
		// This returns MOTHOD_NOT_SUPPORTED in the same way as the other unsupported operations.
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityExitSearchResponse exitSearch(EntityExitSearchRequest request, EntityServiceContext context) {
		// TODO not support yet
		EntityExitSearchResponse response = new EntityExitSearchResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	public EntityServiceConfig getServiceConfig() {
		return this.serviceConfig;
	}

	public Street getStreet(com.fenvovel.proto.common.Street protoStreet) {
		Street street = null;

		if (protoStreet != null) {
			street = new Street();
			street.setType(protoStreet.getType());
			street.setBody(protoStreet.getBody());
			street.setFormattedName(protoStreet.getFormattedName());
		}

		return street;
	}

	@Override
	public EntityGroupSearchResponse groupSearch(EntityGroupSearchRequest request, EntityServiceContext context) {
		// TODO not support yet
		EntityGroupSearchResponse response = new EntityGroupSearchResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityDetailResponse rgc(EntityRgcRequest request, EntityServiceContext context) {
		// Nothing here catches exceptions, so a request without a location throws out of rgc. The
		// response time and reference id are also never set on this response.
		EntityDetailResponse rgcResponse = new EntityDetailResponse();

		GeoPoint coordinates = request.getLocation();

		RGCSearchQuery rgcSearchQuery = new RGCSearchQuery();
		com.fenvovel.foundation.vo.LatLon latLng = new com.fenvovel.foundation.vo.LatLon();
		latLng.lat = coordinates.getLatitude();
		latLng.lon = coordinates.getLongitude();
		rgcSearchQuery.setLatLon(latLng);

		// The coordinate is sent twice: once inside the RGC query string and once as the search
		// location.
		String query = rgcSearchQuery.toQuery();

		EntitySearchRequest v4SearchRequest = new EntitySearchRequest();
		v4SearchRequest.setQuery(query);
		v4SearchRequest.setLocation(coordinates);
		v4SearchRequest.setLocale(request.getLocale());

		EntitySearchResponse v4SearchResponse = this.search(v4SearchRequest, context);

		// Only the first search result is kept. An empty result list is reported as
		// INTERNAL_SERVER_ERROR, whatever status search itself returned.
		if (v4SearchResponse.getResults() != null && v4SearchResponse.getResults().size() > 0) {
			rgcResponse.addResult(v4SearchResponse.getResults().get(0));
			rgcResponse.setStatus(EntityServiceStatusHelper.createResponseStatus(SUCCESS));
		} else {
			rgcResponse.setStatus(EntityServiceStatusHelper.createResponseStatus(INTERNAL_SERVER_ERROR));
		}

		return rgcResponse;
	}

	@Override
	public EntitySearchResponse search(EntitySearchRequest request, EntityServiceContext context) {
		// get the request begin time
		final long beginRequest_time = System.currentTimeMillis();

		// create the response object
		final EntitySearchResponse response = new EntitySearchResponse();

		// Inside this block, the offset is passed through unchanged, and the limit falls back to
		// 10 when the request's limit is zero or negative.
		try {
			// ensure the service is ready
			this.ensureServiceIsReady();

			// build the request
			com.fenvovel.entity.proto.EntitySearchRequest.Builder searchRequestBuilder = com.fenvovel.entity.proto.EntitySearchRequest.newBuilder();
			// the request context
			searchRequestBuilder.setContext(this.builderContext(context));

			// the query parameter
			searchRequestBuilder.setQuery(request.getQuery());

			// the current location
			if (request.getLocation() != null) {
				// The location is sent as a "lat,lon" string built by Java double concatenation,
				// so 37.5 and -122.1 become "37.5,-122.1".
				searchRequestBuilder.setCurrentLocation(request.getLocation().getLatitude() + "," + request.getLocation().getLongitude());
			}

			// the offset parameter
			searchRequestBuilder.setOffset(request.getOffset());

			// the limit parameter
			searchRequestBuilder.setLimit((request.getLimit() > 0) ? request.getLimit() : 10);

			// the geo source
			if (this.serviceConfig.getGeoSource() != null) {
				// The geo and entity sources are set only when configured; otherwise the proto
				// fields are left unset.
				searchRequestBuilder.setGeoSource(this.serviceConfig.getGeoSource());
			}

			// the entity source
			if (this.serviceConfig.getEntitySource() != null) {
				searchRequestBuilder.setEntitySource(this.serviceConfig.getEntitySource());
			}

			// execute the search request to the embedded module
			byte[] responseBytes = EmbeddedEntityJNI.Search(searchRequestBuilder.build().toByteArray());
			// A null reply from the native search sets the INTERNAL_SERVER_ERROR code and leaves
			// the results empty.
			if (responseBytes == null) {
				response.getStatus().setCode(INTERNAL_SERVER_ERROR.getStatusCode());
			} else {
				// convert the protobuf result to V4 response
				com.fenvovel.entity.proto.EntitySearchResponse protoResponse = com.fenvovel.entity.proto.EntitySearchResponse.parseFrom(responseBytes);
				// A reply that cannot be parsed throws here and ends up in the Throwable handler
				// below.
				this.convertToEntitySearchResponse(response, protoResponse);
			}
		} catch (Throwable throwable) {
			// Catching Throwable rather than Exception means errors from the native layer, such as
			// a failed library load, become an error status instead of propagating.
			ResponseStatusHelper.handleError(throwable, response);
		} finally {
			final long endRequest_time = System.currentTimeMillis();
			// The cost covers initialization, request building, the native call and conversion,
			// and is logged at debug level.
			final long cost_time = endRequest_time - beginRequest_time;

			response.setResponseTime(cost_time);
			response.setReferenceId(createReferenceId());

			Logger.log(this.getClass(), Level.debug, "finish search request to embedded, and cost time is " + cost_time);
		}

		return response;
	}

	/**
	 * Replacing the config after a successful initialization changes the geo and entity sources of
	 * later requests but not the index or library paths. This setter is not synchronized with
	 * ensureServiceIsReady.
	 */
	public void setServiceConfig(EntityServiceConfig serviceConfig) {
		this.serviceConfig = serviceConfig;
	}

	@Override
	public EntitySuggestionResponse suggestions(EntitySuggestionRequest request, EntityServiceContext context) {
		// get the request begin time
		final long beginRequest_time = System.currentTimeMillis();

		// create the response object
		final EntitySuggestionResponse response = new EntitySuggestionResponse();

		// The limit is read through getLimit().intValue(), so a null limit throws and becomes an
		// error response through the Throwable catch. A zero or negative limit falls back to 10.
		try {
			// ensure the service is ready
			this.ensureServiceIsReady();

			// build the request
			EntitySuggestionsRequest.Builder suggestionResquestBuilder = EntitySuggestionsRequest.newBuilder();
			// the request context
			suggestionResquestBuilder.setContext(this.builderContext(context));

			// the query parameter
			suggestionResquestBuilder.setKeyword(request.getQuery());

			// the suggestion type
			suggestionResquestBuilder.setType(getSuggestionType(request));

			// the current location
			if (request.getLocation() != null) {
				// The location uses the same "lat,lon" format as in search.
				suggestionResquestBuilder.setCurrentLocation(request.getLocation().getLatitude() + "," + request.getLocation().getLongitude());
			}

			// the limit parameter
			suggestionResquestBuilder.setLimit(request.getLimit().intValue() > 0 ? request.getLimit().intValue() : 10);

			// the geo source
			if (this.serviceConfig.getGeoSource() != null) {
				suggestionResquestBuilder.setGeoSource(this.serviceConfig.getGeoSource());
			}

			// the entity source
			if (this.serviceConfig.getEntitySource() != null) {
				suggestionResquestBuilder.setEntitySource(this.serviceConfig.getEntitySource());
			}

			// execute the suggestion request to the embedded module
			byte[] responseBytes = EmbeddedEntityJNI.Suggestion(suggestionResquestBuilder.build().toByteArray());

			ResponseStatus status = null;
			if (responseBytes != null) {
				// convert the protobuf result to entity response
				EntitySuggestionsResponse suggestionsResponse = EntitySuggestionsResponse.parseFrom(responseBytes);

				// Conversion happens before the status is mapped; a reply with no results still
				// gets a status from the native code.
				convertToSuggestionResponse(response, suggestionsResponse);

				// assemble the status
				EntityServiceStatus entityStatus = convertToServiceStatusVO(suggestionsResponse.getStatus());
				// Unlike search, a new ResponseStatus built from the mapped status replaces the
				// response's status.
				status = EntityServiceStatusHelper.createResponseStatus(entityStatus);
			} else {
				// A null native reply gives INTERNAL_SERVER_ERROR with no suggestions.
				status = EntityServiceStatusHelper.createResponseStatus(INTERNAL_SERVER_ERROR);
			}
			response.setStatus(status);
		} catch (Throwable throwable) {
			ResponseStatusHelper.handleError(throwable, response);
		} finally {
			final long endRequest_time = System.currentTimeMillis();

			response.setResponseTime(endRequest_time - beginRequest_time);
			// As in detail and search, the time and reference id are set on every path, including
			// after an error.
			response.setReferenceId(createReferenceId());
		}

		return response;
	}

	@Override
	public EntityVersionResponse version() {
		// TODO not support now
		EntityVersionResponse response = new EntityVersionResponse();
		// version takes no context and answers without initializing the native module.
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}

	@Override
	public EntityWordSuggestionResponse wordSuggestion(EntityWordSuggestionRequest request, EntityServiceContext context) {
		// TODO not support yet
		EntityWordSuggestionResponse response = new EntityWordSuggestionResponse();
		response.setStatus(EntityServiceStatusHelper.createResponseStatus(MOTHOD_NOT_SUPPORTED));

		return response;
	}
}
