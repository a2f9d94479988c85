/*
 * Distinguishes the two charge kinds, parking and toll, by name only.
 */
package app.model.type;

public enum ChargeType {
    PARKING,
    TOLL
}
