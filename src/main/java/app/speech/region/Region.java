package app.speech.region;

/**
 * The region that a recording-based recognition is made for. The recognizer takes it in its start
 * calls but passes nothing of it on.
 */
public class Region {
}
