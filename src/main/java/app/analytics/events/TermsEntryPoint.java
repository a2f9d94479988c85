package app.analytics.events;

/** Where you navigate into the feature.
 */
public enum TermsEntryPoint {
	/**
	 * FTUE and PROFILE also exist in AppSection, a separate type.
	 */
	FTUE,
	PROFILE
}
