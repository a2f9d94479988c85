/*
 * Distinguishes entity from trip records, with codes 10 and 20 via value().
 */
package app.model.type;

public enum TripEntityType {
    ENTITY(10),
    TRIP(20);

    public final int code;

    TripEntityType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
