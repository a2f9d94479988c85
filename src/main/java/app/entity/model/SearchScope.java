package app.entity.model;

/**
 * 
 * <p> Define a searching scope.</p>
 * <p>It's either inside a region or around a user's current location.</p>
 *
 */
public enum SearchScope {

	/**
	 * Only CITYSTATE changes suggestion intent. ALL searches around the location.
	 */
	CITYSTATE(1),ALL(100);
	
	public final int value;
	
	private SearchScope(int v){
		this.value = v;
	}
	
	public int value(){
		return this.value;
	}
}
