package audio.endpoint;

public class EndpointConfig {
    public int sampleRate = 16000;// sample rate
    public int frameMs = 20;// frame length in ms
    public int hopMs = 20;// hop size in ms
    public int minSpeechFrames = 10;// minimum voiced frames
    public int frameSamples;// samples in a speech frame

    // fraction of max amplitude
    public float startThreshold = 0.0025f;// start threshold
    public float endThreshold = 0.0025f;// end threshold

    // fixed thresholds in amplitude
    public int startLevel;// start level (in 16-bit amplitude units)
    public int endLevel;// end level (in 16-bit amplitude units)

    public int startTimeoutMs = 350;// detect start within this time
    public int startTimeoutFrames;// detect start within this number of frames

    public int endTimeoutMs = 300;// detect end within this time if timeout
    public int endTimeoutFrames;// detect end within this number of frames

    public int maxUtteranceMs = 500; // maximum length of utterance in ms
    public int maxUtteranceFrames; // maximum length of utterance in frames

    public EndpointConfig() {
        computeDerived();
    }

    public EndpointConfig(int sampleRate, int frameMs, int hopMs, float startThreshold,
                          float endThreshold, int startTimeout, int minSpeech, int endTimeout, int maxSpeech) {
        this.sampleRate = sampleRate;
        this.frameMs = frameMs;
        this.hopMs = hopMs;

        this.startThreshold = startThreshold;
        this.endThreshold = endThreshold;

        this.startTimeoutMs = startTimeout;
        this.minSpeechFrames = minSpeech;
        this.endTimeoutMs = endTimeout;
        this.maxUtteranceMs = maxSpeech;

        computeDerived();
    }

    public final void computeDerived() {
        this.frameSamples = sampleRate * frameMs / 1000;

        // derived fixed thresholds
        this.startLevel = (int) (32768 * startThreshold);
        this.endLevel = (int) (32768 * endThreshold);

        // derived fixed timeouts
        this.startTimeoutFrames = startTimeoutMs / hopMs;
        this.endTimeoutFrames = endTimeoutMs / hopMs;

        this.maxUtteranceFrames = maxUtteranceMs / hopMs;
    }
}
