package app.analytics.events;

/**
 * Identifies the source of the search, i.e. entry point of the flow to signify how the user arrived at a certain experience. Possible values are: VOICE, ONEBOX,
 * CATEGORY, WAYPOINT, DASHBOARD_RECOMMENDATION, ARRIVAL_RECOMMENDATION, RECENT, FAVORITE, RGC, MULTIBOX.
 *
 */
public enum SearchTrigger {
	/**
	 * Keep the Javadoc list above in step with these constants when a source is added.
	 */
	VOICE,
	ONEBOX,
	CATEGORY,
	WAYPOINT,
	DASHBOARD_RECOMMENDATION,
	ARRIVAL_RECOMMENDATION,
	RECENT,
	FAVORITE,
	RGC,
	MULTIBOX,
}
