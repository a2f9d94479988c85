/*
 * Lists two speech source kinds: Cloud and Onboard.
 */
package app.speech.source;

public enum SourceType {
    Cloud, Onboard
}
