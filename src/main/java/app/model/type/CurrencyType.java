/*
 * A currency enum with a single constant; the trailing comma is legal Java.
 */
package app.model.type;

public enum CurrencyType {
    USD,
}
