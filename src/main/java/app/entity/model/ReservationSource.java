package app.entity.model;

/**
 * <p>An enum to define the source of reservations.</p>
 * 
 */
public enum ReservationSource {
	/**
	 * valueOf(String) only accepts exactly "OPENTABLE".
	 */
	OPENTABLE
}
