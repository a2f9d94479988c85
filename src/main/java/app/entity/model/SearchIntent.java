package app.entity.model;

/**
 * 
 * <p> An enum to define that type of search intent.
 *
 */
public enum SearchIntent {
	SearchIntent_Around("around"),
	SearchIntent_Recommend("recommend"),
	SearchIntent_Unknown("");
	
	public String value;
	
	private SearchIntent(String v){
		this.value = v;
	}
	
	/**
	 * Create an intent given its string.
	 */
	public static SearchIntent fromString(String aValue){
		// aValue must be non-null. Anything unmatched, including "", yields SearchIntent_Unknown.
		if(aValue.equals(SearchIntent_Around.getValue()))return SearchIntent_Around;
		if(aValue.equals(SearchIntent_Recommend.getValue()))return SearchIntent_Recommend;
		
		return SearchIntent_Unknown;
	}
	
	public String getValue(){
		return this.value;
	}

	/**
	 * Gives the wire value, for example "recommend", not the constant name that valueOf(String)
	 * expects.
	 */
	@Override
	public String toString() {
		return this.getValue();
	}
}
