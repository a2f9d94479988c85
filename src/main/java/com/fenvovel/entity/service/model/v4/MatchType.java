package com.fenvovel.entity.service.model.v4;

/**
 * How strictly the search matches the query.
 */
public enum MatchType {
    exact, fuzzy
}
