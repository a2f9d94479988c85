package com.fenvovel.entity.service.model.v4;

/**
 * Brand discovery uses the fields of EntityDiscoverRequest unchanged.
 */
public class EntityDiscoverBrandRequest extends EntityDiscoverRequest {

    /* no new fields for brand discovery */
}
