/*
 * Holds a speech listener, a 320-int frame buffer, a sample counter, a detector state and an
 * EndpointDetector that is built with fixed settings and reset once at construction.
 */
package app.speech.recorder;

import app.speech.service.SpeechCallback;
import audio.endpoint.EndpointDetector;

public class SpeechFrontEnd {
    public SpeechCallback listener;
    public EndpointDetector detector;
    public int sampleCounter;
    public int[] frameBuffer;
    public EndpointDetector.State state;

    public SpeechFrontEnd(final SpeechCallback listener) {
        this.listener = listener;
        this.frameBuffer = new int[320];
        (this.detector = new EndpointDetector(16000, 20, 20, 0.0025f, 0.0025f, 350, 10, 300, 500)).reset();
    }
}
