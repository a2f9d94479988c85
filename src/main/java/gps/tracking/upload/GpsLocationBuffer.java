package gps.tracking.upload;

public class GpsLocationBuffer extends LocationBuffer{
    
    /**
     * Shared buffer that only upload tasks with provider gps drain.
     */
    public static GpsLocationBuffer instance = new GpsLocationBuffer();
    
}
