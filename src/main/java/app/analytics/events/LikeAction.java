/*
 * Two states, LIKE and UNLIKE; the trailing semicolon is legal Java.
 */
package app.analytics.events;

public enum LikeAction {
	LIKE,
	UNLIKE,
};
