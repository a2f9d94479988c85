package app.analytics.events;

/**
 * Possible values are: English, Spanish
 *
 */
public enum Language {
	/**
	 * The Javadoc says English and Spanish, but name() returns ENGLISH and SPANISH.
	 */
	ENGLISH,
	SPANISH
}
