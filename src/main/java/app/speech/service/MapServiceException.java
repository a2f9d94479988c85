package app.speech.service;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Checked exception used by every speech service to report failures.
 */
public class MapServiceException extends Exception {

    /**
     * Half a second of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each),
     * played ahead of a prompt so a Bluetooth route is open when the prompt starts.
     */
    public static final byte[] silence = new byte[19 * 417];

    static {
        for (int i = 0; i < silence.length; i += 417) {
            silence[i] = (byte) 0xFF;
            silence[i + 1] = (byte) 0xFB;
            silence[i + 2] = (byte) 0x90;
            silence[i + 3] = (byte) 0x64;
        }
    }

    /**
     * Joins compressed audio chunks into one clip, in list order.
     */
    public static byte[] join(List<byte[]> chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] chunk : chunks) {
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }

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
