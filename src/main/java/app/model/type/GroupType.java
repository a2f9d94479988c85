/*
 * Four group kinds; inserting a constant would shift every later ordinal.
 */
package app.model.type;

public enum GroupType {
    FOLLOW,  // 0
    MEETUP,  // 1
    SCOUT,   // 2
    GROUP    // 3
}
