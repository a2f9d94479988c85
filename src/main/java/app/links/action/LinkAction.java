/*
 * Seven action names a link can request, from navTo through dsr.
 */
package app.links.action;

public enum LinkAction {
    navTo, directions, map, search, driveTo, view,
    dsr
}
