/*
 * User actions whose name() the analytics logs record as the action.
 */
package app.analytics.events;

public enum UserAction {
    CLICK,
    SELECT,
    SAVE,
    SUBMIT,
    DELETE,
    SCROLL,
    BACK,
    CANCEL,
    CLOSE
}
