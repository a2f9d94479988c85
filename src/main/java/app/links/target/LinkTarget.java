/*
 * Fifteen target kinds; AppLinksCollector sets only drive and map.
 */
package app.links.target;

public enum LinkTarget {
    drive, map, search, share, oneBox, goToOneBox, view, setupHome, setupWork, driveHome, driveWork, dsr, dashboard, profileMycar, unknown
}
