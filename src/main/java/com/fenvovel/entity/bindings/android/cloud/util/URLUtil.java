/*
 * Builds endpoint URLs for the v4 JSON API by adding a fixed relative path to a base URL the
 * caller supplies. Each public getter pairs one path constant with getUrl. getUrl normalizes the
 * base by trimming it, lower-casing it and ensuring a trailing slash. It also adds an "entity/"
 * segment when the base ends in ".com".
 */
package com.fenvovel.entity.bindings.android.cloud.util;

import app.util.StringUtils;

public class URLUtil {

	private static final String URL_DEFAULT_WEB = "entity/";

	private static final String URL_PATH_FORMAT = "/json";

	private static final String URL_PATH_V4 = "v4/";

	/**
	 * Every path has the form v4/<name>/json, so this one is "v4/detail/json".
	 */
	private static final String URL_PATH_DETAILS = URL_PATH_V4 + "detail" + URL_PATH_FORMAT;

	private static final String URL_PATH_DRIVE_TIME_FILTER_SEARCH = URL_PATH_V4 + "driving_filter_search" + URL_PATH_FORMAT;

	private static final String URL_PATH_DRIVE_TIME_SEARCH = URL_PATH_V4 + "driving_search" + URL_PATH_FORMAT;

	private static final String URL_PATH_EXIT_SEARCH_PATH = URL_PATH_V4 + "exit_search" + URL_PATH_FORMAT;

	private static final String URL_PATH_RGC = URL_PATH_V4 + "rgc" + URL_PATH_FORMAT;

	private static final String URL_PATH_SEARCH = URL_PATH_V4 + "search" + URL_PATH_FORMAT;

	private static final String URL_PATH_SUGGESTIONS = URL_PATH_V4 + "suggestion" + URL_PATH_FORMAT;

	private static final String URL_PATH_VERSION = URL_PATH_V4 + "version" + URL_PATH_FORMAT;

	private static final String URL_PATH_DISCOVER_BRAND_PATH = URL_PATH_V4 + "discover/brands" + URL_PATH_FORMAT;

	private static final String URL_PATH_DISCOVER_CATEGORY_PATH = URL_PATH_V4 + "discover/categories" + URL_PATH_FORMAT;

	private static final String URL_PATH_WORD_SUGGESTION_PATH = URL_PATH_V4 + "word_suggestion" + URL_PATH_FORMAT;

	public static String getDetailUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_DETAILS);
	}

	public static String getDiscoverBrandUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_DISCOVER_BRAND_PATH);
	}
	
	public static String getDiscoverCategoryUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_DISCOVER_CATEGORY_PATH);
	}
	
	public static String getDtsFilterUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_DRIVE_TIME_FILTER_SEARCH);
	}
	
	public static String getDtsUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_DRIVE_TIME_SEARCH);
	}
	
	public static String getExitSearchUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_EXIT_SEARCH_PATH);
	}
	
	public static String getRgcUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_RGC);
	}
	
	public static String getSearchUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_SEARCH);
	}
	
	public static String getSuggestionsUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_SUGGESTIONS);
	}

    /**
     * A null base returns null. A null path returns the base exactly as given, without trimming or
     * lower-casing.
     */
    public static String getUrl(String baseUrl, String path) {
        if (baseUrl != null) {
            if (path != null) {
                // Lower-casing covers the whole base, not only the host, so any upper-case path
                // segments in the base are changed too.
                baseUrl = baseUrl.trim().toLowerCase();
                StringBuilder sb = StringUtils.newBuilder(baseUrl);
                // The slash is added before the ".com" check, and that check tests both endings. A
                // base ending in ".com", with or without a slash, becomes
                // ".com/entity/v4/search/json" for a search. A base with any further path segment,
                // such as ".com/svc", becomes ".com/svc/v4/search/json" with no "entity/".
                if (!baseUrl.endsWith("/")) {
                    sb.append("/");
                }
                // bare ".com" hosts get the default web context
                if (baseUrl.endsWith(".com") || baseUrl.endsWith(".com/")) {
                    sb.append(URL_DEFAULT_WEB);
                }
                sb.append(path);
                baseUrl = sb.toString();
            }
        }

        return baseUrl;

    }

	public static String getVersionUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_VERSION);
	}
	
	public static String getWordSuggestionUrl(String baseUrl) {
		return getUrl(baseUrl, URL_PATH_WORD_SUGGESTION_PATH);
	}

}
