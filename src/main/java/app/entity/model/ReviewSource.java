package app.entity.model;

/**
 * <p>An enum to define the source of reviews.</p>
 * 
 */
public enum ReviewSource {
	/**
	 * Names are upper case, and valueOf(String) is case-sensitive.
	 */
	TNREVIEW,
	YELP,
	TRIPADVISOR,
	HERE;
}
