/*
 * Declares an interface with no methods, so implementers provide nothing.
 */
package app.navigation.state;

public interface NavigationObserver {

}
