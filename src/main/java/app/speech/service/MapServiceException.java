package app.speech.service;

/**
 * Checked exception used by every speech service to report failures.
 */
public class MapServiceException extends Exception {

    public MapServiceException(String s) {
        super(s);
    }

    public MapServiceException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public MapServiceException(Throwable throwable) {
        super(throwable);
    }
}
