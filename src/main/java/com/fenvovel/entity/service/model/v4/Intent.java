package com.fenvovel.entity.service.model.v4;

/**
 * Intent of a search: around the location, or recommended places.
 */
public enum Intent {
    around, recommendation
}
