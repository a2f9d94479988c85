package audio.endpoint;

/**
 * Holds the configuration, state and frame counters of a speech endpoint detector.
 */
public class EndpointDetector {

    public EndpointConfig config = new EndpointConfig(); // endpoint config

    public int frameCount; // number of frames
    public int voicedCount; // number of voiced frames
    public int silentCount; // number of silence frames

    public int startCount; // number of frames since start timer
    public int endCount; // number of frames since end timer

    public int speechStartFrame = -1;// speech start index
    public int speechEndFrame = -1; // speech end index
    public int lastFrame = -1; //last frame

    public int pendingStartFrame = -1;// pending speech start index
    public int pendingEndFrame = -1; // pending speech end index

    public int peakBeforeLast; // peak of the frame before the last one
    public int lastPeak; // peak of the last frame
    public int currentPeak; // peak of the current frame

    public State state; // current state
    public static class State {

        public static final State RESET = new State("RESET");

        public static final State PRE_UTTERANCE = new State("PREUTT");
        public static final State IN_UTTERANCE = new State("INUTT");
        public static final State OUT_UTTERANCE = new State("OUTUTT");

        public static final State END = new State("END");
        public static final State ERROR = new State("ERROR");

        public final String name;

        public State(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public EndpointDetector(int sampleRate, int frameMs, int hopMs, float startThresh,
                            float endThresh, int startTimeout, int minSpeech, int endTimeout, int maxSpeech) {
        this.config = new EndpointConfig(sampleRate, frameMs, hopMs, startThresh, endThresh,
                startTimeout, minSpeech, endTimeout, maxSpeech);
        reset();
    }

    //to clear the previous utterance's related information
    public final void reset() {
        speechStartFrame = speechEndFrame = pendingStartFrame = pendingEndFrame = -1;
        lastFrame = -1;
        state = State.RESET;
        voicedCount = silentCount = 0;
        startCount = endCount = 0;
    }
}
