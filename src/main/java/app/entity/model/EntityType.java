package app.entity.model;

/**
 *<p>
 * An enum to define the type of an entity.
 * </p>
 * 
 */

public enum EntityType  {

	/** The type code for an entity known as an address */
	Address(1),
	
	/** The type code for an entity known as a point of interest */
	POI(10),
	
	/** The type code for an entity known as an event at a given date/time */
	Event(20);

	// the int value of the code
	public final int code;
	
	private EntityType(int code) {
		this.code = code;
	}
	
	/**
	 * Get the enum of its given name string.
	 */
	public static EntityType fromString(String name) {
		// An unrecognised or null name falls back to POI, whereas valueOf(int) returns null.
		if ("POI".equals(name)) return POI;
		else if ("Poi".equalsIgnoreCase(name)) return POI;
		else if ("Address".equalsIgnoreCase(name)) return Address;
		else if ("Event".equalsIgnoreCase(name)) return Event;

		else return POI;
	}
	
	/**
	 * 
	 * Get the int value of the enum.
	 * 
	 */
	public int value(){
		return this.code;
	}
	
	/**
	 * 
	 * Get enum by its int value.
	 * 
	 */
	public static EntityType valueOf(int digital){
		
		// Codes other than 1, 10 and 20 return null, so callers must check the result.
		switch(digital){
		
		case 1:
			return Address;
		case 10:
			return POI;
		case 20:
			return Event;
		default:
			return null;
		}
		
	}
}
