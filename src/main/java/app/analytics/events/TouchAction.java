/*
 * Declares six touch actions, from click and swipes to delete and long-press.
 */
package app.analytics.events;

public enum TouchAction {
  CLICK,
  LEFT,
  RIGHT,
  DELETE,
  CANCEL,
  LONGPRESS
}
