/*
 * Three prompt-choice constants: POPUP, DENY and ALLOW, in that order.
 */
package app.analytics.events;

public enum PromptChoice {
    POPUP,
    DENY,
    ALLOW
}
