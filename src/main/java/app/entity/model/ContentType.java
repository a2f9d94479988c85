package app.entity.model;

/**
 * <p>An enum to define the source type of content.</p>
 * 
 */
public enum ContentType {
	/**
	 * Tn_Content keeps its mixed case. valueOf(String) must match it exactly.
	 */
	Tn_Content,
	ADS,
	OTHER;
}
