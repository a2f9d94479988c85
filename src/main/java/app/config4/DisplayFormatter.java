/*
 * Empty abstract base type; RouteFormatter extends it and inherits nothing.
 */
package app.config4;

public abstract class DisplayFormatter {

}
