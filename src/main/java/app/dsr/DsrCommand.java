/*
 * Names the voice commands as plain constants with no attached data.
 */
package app.dsr;

public enum DsrCommand {

    DRIVE,

    SEARCH,

    MAP,

    RESUME,

    DRIVE_HOME,

    DRIVE_WORK,

    MAP_HOME,

    MAP_WORK,

    HEY_SCOUT,

    INFORM_USER,

    REPEAT_GUIDANCE,

    SHARE_ETA,

    CALL
}
