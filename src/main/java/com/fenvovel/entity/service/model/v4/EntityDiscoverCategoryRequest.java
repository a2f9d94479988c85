package com.fenvovel.entity.service.model.v4;

/**
 * Category discovery uses the fields of EntityDiscoverRequest unchanged.
 */
public class EntityDiscoverCategoryRequest extends EntityDiscoverRequest {

    /* no new fields for category discovery */
}
