/*
 * Marker interface with no methods; HttpRequester only checks whether one is set.
 */
package net.jalvovia;

public interface NetworkProbe {}
