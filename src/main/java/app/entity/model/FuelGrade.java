package app.entity.model;

/**
 * <p>An enum to define the fuel grade of fueling.</p>
 * 
 */
public enum FuelGrade {
	/**
	 * valueOf(String) is case-sensitive, so "regular" does not resolve.
	 */
	Regular,
	Plus,
	Premium,
	Diesel
}
