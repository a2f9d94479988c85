/*
 * Routes each entity request to either the micro service or the cloud service, choosing again on
 * every call from the configuration and the caller's network state. Every EntityService method
 * except version passes its request and context unchanged to the service that getEntityService
 * returns. version returns null without using either service. Both delegates are created once, or
 * injected, and then shared by all calls. serviceConfig is read on every call to decide the route.
 */
package com.fenvovel.entity.bindings.android.hybrid;

import app.constants.NetworkType;

import com.fenvovel.entity.bindings.android.EntityService;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.cloud.CloudEntityService;
import com.fenvovel.entity.bindings.android.micro.MicroEntityService;
import com.fenvovel.entity.bindings.android.sf.adapter.SFCloudConnection;
import com.fenvovel.entity.bindings.android.sf.adapter.SFServiceContextAdapter;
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
import com.fenvovel.entity.service.model.v4.EntityRgcRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchResponse;
import com.fenvovel.entity.service.model.v4.EntitySuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntitySuggestionResponse;
import com.fenvovel.entity.service.model.v4.EntityVersionResponse;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionRequest;
import com.fenvovel.entity.service.model.v4.EntityWordSuggestionResponse;

public class HybridEntityService implements EntityService {

	private EntityServiceConfig serviceConfig;

	private CloudEntityService cloudEntityService;
	private MicroEntityService microEntityService;

	/**
	 * Builds the cloud delegate over a new SFCloudConnection and builds a micro delegate, and both
	 * receive the same config. The config must not be null, because getEntityService reads it on
	 * every routed call.
	 */
	public HybridEntityService(EntityServiceConfig serviceConfig) {
		this.serviceConfig = serviceConfig;

		cloudEntityService = new CloudEntityService(new SFCloudConnection(), serviceConfig);
		microEntityService = new MicroEntityService(serviceConfig);
	}

	/**
	 * Uses the given delegates as they are. Neither is null-checked, so a null delegate fails only
	 * when routing picks it.
	 */
	public HybridEntityService(EntityServiceConfig serviceConfig, CloudEntityService cloudEntityService,
			MicroEntityService microEntityService) {
		this.serviceConfig = serviceConfig;

		this.cloudEntityService = cloudEntityService;
		this.microEntityService = microEntityService;
	}

	/**
	 * The micro service is chosen only when embedded data is available and the connection is
	 * Offline or embedded search is preferred. For example, if data is available, the device is
	 * online and embedded search is not preferred, the call goes to cloud. If embedded data is not
	 * available, the call goes to cloud even when offline.
	 */
	private EntityService getEntityService(EntityServiceContext context) {
		boolean useMicroProvider = false;

		// embedded data is used when offline or when it is preferred
		if (serviceConfig.isEmbeddedDataAvailable()) {
			// The connection type is read only when embedded data is available. The preference is
			// checked only when the connection is not Offline.
			if (SFServiceContextAdapter.getInternetConnectionType(context) == NetworkType.Offline || serviceConfig.isEmbeddedSearchPreferred()) {
				useMicroProvider = true;
			}
		}

		return useMicroProvider ? microEntityService : cloudEntityService;
	}

	@Override
	public EntityVersionResponse version() {
		// Neither delegate is consulted, so this routing layer reports no version data.
		return null;
	}

	@Override
	public EntityDetailResponse rgc(EntityRgcRequest request, EntityServiceContext context) {
		// Because the route is chosen per call, two calls with different contexts can reach
		// different delegates.
		return getEntityService(context).rgc(request, context);
	}

	@Override
	public EntitySearchResponse search(EntitySearchRequest request, EntityServiceContext context) {
		return getEntityService(context).search(request, context);
	}

	@Override
	public EntitySuggestionResponse suggestions(EntitySuggestionRequest request, EntityServiceContext context) {
		return getEntityService(context).suggestions(request, context);
	}

	@Override
	public EntityDetailResponse detail(EntityDetailRequest request, EntityServiceContext context) {
		return getEntityService(context).detail(request, context);
	}

	@Override
	public EntityDtsResponse drivingSearch(EntityDtsRequest request, EntityServiceContext context) {
		return getEntityService(context).drivingSearch(request, context);
	}

	@Override
	public EntityExitSearchResponse exitSearch(EntityExitSearchRequest request, EntityServiceContext context) {
		return getEntityService(context).exitSearch(request, context);
	}

	@Override
	public EntityActionReportingResponse action(EntityActionReportingRequest request, EntityServiceContext context) {
		// Action reports follow the same routing as lookups. With embedded data available and the
		// device offline, they go to the micro service.
		return getEntityService(context).action(request, context);
	}

	@Override
	public EntityDiscoverBrandResponse discoverBrand(EntityDiscoverBrandRequest request, EntityServiceContext context) {
		return getEntityService(context).discoverBrand(request, context);
	}

	@Override
	public EntityDiscoverCategoryResponse discoverCategory(EntityDiscoverCategoryRequest request,
			EntityServiceContext context) {
		return getEntityService(context).discoverCategory(request, context);
	}

	@Override
	public EntityDtsFilterResponse drivingFilterSearch(EntityDtsFilterRequest request, EntityServiceContext context) {
		return getEntityService(context).drivingFilterSearch(request, context);
	}

	@Override
	public EntityWordSuggestionResponse wordSuggestion(EntityWordSuggestionRequest request,
			EntityServiceContext context) {
		return getEntityService(context).wordSuggestion(request, context);
	}

	@Override
	public EntityGroupSearchResponse groupSearch(EntityGroupSearchRequest request, EntityServiceContext context) {
		// Group searches use the same per-call route, so the configured preference applies here as
		// well.
		return getEntityService(context).groupSearch(request, context);
	}
	
	@Override	
	public EntityCategoryResponse categories(EntityCategoryRequest request, EntityServiceContext context) {
		// Category listings are routed the same way. Their result comes from whichever delegate
		// the current context selects.
		return getEntityService(context).categories(request, context);
	}
}
