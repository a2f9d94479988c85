package com.fenvovel.entity.service.model.v4;

/**
 * Intent of a suggestion request: places around the location, or city names.
 */
public enum SuggestionIntent {
    around, city
}
