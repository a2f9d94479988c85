/*
 * Contract for the cloud, embedded and hybrid entity services that AndroidEntityServiceManager
 * hands out. Each operation takes a typed request plus an EntityServiceContext carrying per-call
 * data such as local time, and returns a matching typed response. The exceptions are version,
 * which takes neither, and rgc, which reuses the detail response type.
 */
package com.fenvovel.entity.bindings.android;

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

public interface EntityService {

    /**
     * Driving search and its filter variant form a pair; EntityServiceConfig holds a separate
     * timeout for each of the two.
     */
    EntityDtsResponse drivingSearch(EntityDtsRequest request, EntityServiceContext context);

    EntityDtsFilterResponse drivingFilterSearch(EntityDtsFilterRequest request, EntityServiceContext context);

    /**
     * wordSuggestion and suggestions are separate operations, with distinct timeouts in
     * EntityServiceConfig: wordSuggestionTimeout and suggestionTimeout.
     */
    EntityWordSuggestionResponse wordSuggestion(EntityWordSuggestionRequest request, EntityServiceContext context);

    EntityGroupSearchResponse groupSearch(EntityGroupSearchRequest request, EntityServiceContext context);

    EntitySearchResponse search(EntitySearchRequest request, EntityServiceContext context);

    EntitySuggestionResponse suggestions(EntitySuggestionRequest request, EntityServiceContext context);

    EntityDetailResponse detail(EntityDetailRequest request, EntityServiceContext context);

    /**
     * rgc returns the same response type as detail, so code that reads a detail result can read
     * this one too.
     */
    EntityDetailResponse rgc(EntityRgcRequest request, EntityServiceContext context);

    EntityExitSearchResponse exitSearch(EntityExitSearchRequest request, EntityServiceContext context);

    /**
     * discoverCategory and discoverBrand share a single discoverTimeout in EntityServiceConfig.
     */
    EntityDiscoverCategoryResponse discoverCategory(EntityDiscoverCategoryRequest request, EntityServiceContext context);

    EntityDiscoverBrandResponse discoverBrand(EntityDiscoverBrandRequest request, EntityServiceContext context);

    EntityCategoryResponse categories(EntityCategoryRequest request, EntityServiceContext context);

    /**
     * Takes no request or context, unlike every other operation here.
     */
    EntityVersionResponse version();

    EntityActionReportingResponse action(EntityActionReportingRequest request, EntityServiceContext context);

}
