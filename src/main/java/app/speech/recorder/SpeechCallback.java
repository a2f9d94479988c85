/*
 * Marker interface with no methods; UrlConnectionOpener implements it.
 */
package app.speech.recorder;

public interface SpeechCallback {
}
