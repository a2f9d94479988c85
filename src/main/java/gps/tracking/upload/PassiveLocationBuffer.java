package gps.tracking.upload;

public class PassiveLocationBuffer extends LocationBuffer {
    /**
     * Shared buffer that upload tasks of every provider drain.
     */
    public static PassiveLocationBuffer instance = new PassiveLocationBuffer(); 
}
