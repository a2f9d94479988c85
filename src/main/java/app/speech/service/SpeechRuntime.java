/*
 * Holds the shared speech configuration from which the cloud service reads its endpoint URLs.
 */
package app.speech.service;

public final class SpeechRuntime {

    public static SpeechRuntime instance = new SpeechRuntime();

    public SpeechConfig config;

    public enum EngineType {
        cloud, embedded, hybrid;
    }
}
