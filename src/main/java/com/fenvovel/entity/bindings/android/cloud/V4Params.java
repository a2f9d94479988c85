package com.fenvovel.entity.bindings.android.cloud;

/**
 * The entity service v4 interface.
 *
 */
public class V4Params
{

    /**
     * The version for entity service v4.
     */
    public static final String VERSION = "v4";

    // api

    /**
     * The simple search api.
     */
    public static final String API_SEARCH = "search";

    /**
     * The suggestion search api.
     */
    public static final String API_SUGGESTION = "suggestion";

    /**
     * The driving_search api.
     */
    public static final String API_DRIVE_TIME_SEARCH = "driving_search";

    /**
     * The driving_filter_search api.
     */
    public static final String API_DRIVE_TIME_FILTER_SEARCH = "driving_filter_search";

    /**
     * The exit search api.
     */
    public static final String API_EXIT_SEARCH = "exit_search";

    /**
     * The rgc api for rgc (reverse geo coding).
     */
    public static final String API_RGC = "rgc";

    /**
     * The category discovery api.
     */
    public static final String API_DISCOVER_CATEGORY = "discover/categories";

    /**
     * The brand discovery api.
     */
    public static final String API_DISCOVER_BRAND = "discover/brands";

    /**
     * The word suggestion api.
     */
    public static final String API_WORD_SUGGESTION = "word_suggestion";

    /**
     * The detail api.
     */
    public static final String API_DETAIL = "detail";

    /**
     * The version api.
     */
    public static final String API_VERSION = "version";

    // request parameters

    /**
     * The request parameter: query.
     */
    public static final String PARAM_QUERY = "query";

    /**
     * The request parameter: locale.
     */
    public static final String PARAM_LOCALE = "locale";

    /**
     * The request parameter: limit.
     */
    public static final String PARAM_LIMIT = "limit";

    /**
     * The request parameter: type.
     */
    public static final String PARAM_TYPE = "type";

    /**
     * The request parameter: detail_level.
     */
    public static final String PARAM_DETAIL_LEVEL = "detail_level";

    /**
     * The request parameter: user_id.
     */
    public static final String PARAM_USER_ID = "user_id";

    /**
     * The request parameter: location.
     */
    public static final String PARAM_LOCATION = "location";

    /**
     * The request parameter: route.
     */
    public static final String PARAM_ROUTE = "route";

    /**
     * The request parameter: radius.
     */
    public static final String PARAM_RADIUS = "radius";

    /**
     * The request parameter: filter of radius.
     */
    public static final String PARAM_FILTER_RADIUS = "f.radius";

    /**
     * The request parameter: the filter brand.
     */
    public static final String PARAM_FILTER_BRAND = "f.brand.list";

    /**
     * The request parameter: the filter category.
     */
    public static final String PARAM_FILTER_CATEGORY = "f.cat.list";

    /**
     * The request parameter: the bounding box.
     */
    public static final String PARAM_BBOX = "bbox";

    /**
     * The request parameter: the polygon.
     */
    public static final String PARAM_POLYGON = "polygon";

    /**
     * The request parameter: the offset.
     */
    public static final String PARAM_OFFSET = "offset";

    /**
     * The request parameter: the entity id.
     */
    public static final String PARAM_ENTITY_ID = "entity_id";

    /**
     * The request parameter: the intent.
     */
    public static final String PARAM_INTENT = "intent";

    /**
     * The request parameter: the facet.
     */
    public static final String PARAM_FACET = "facet";

    /**
     * The request parameter: the category id list.
     */
    public static final String PARAM_CATEGORY_LIST = "cat.list";

    /**
     * The request parameter: the brand.
     */
    public static final String PARAM_BRAND = "brand";

    /**
     * The request parameter: the sort.
     */
    public static final String PARAM_SORT = "sort";

    /**
     * The request parameter: the context.
     */
    public static final String PARAM_CONTEXT = "context";

    /**
     * The context parameter: the session id.
     */
    public static final String CONTEXT_PARAM_SESSION_ID = "session-id";

    /**
     * The request parameter: the context: offset.
     */
    public static final String CONTEXT_PARAM_OFFSET = "offset";

    /**
     * The request parameter: the category.
     */
    public static final String PARAM_CATEGORY = "category";

    /**
     * The request parameter: the address line.
     */
    public static final String PARAM_ADDRESS_LINE = "address_line";

    /**
     * The request parameter: the match type.
     */
    public static final String PARAM_MATCH_TYPE = "match_type";

    /**
     * The request parameter: the hidden address elements.
     */
    public static final String PARAM_HIDDEN_ELEMENT = "address_hidden_elements";

    /**
     * The request parameter: the wtag.
     */
    public static final String PARAM_WTAG = "wtag";

    /**
     * The request parameter: the driving time search filter.
     */
    public static final String PARAM_DTS_FILTER = "filter";

    /**
     * the request parameter: the date.
     */
    public static final String PARAM_DATE = "date";

}
