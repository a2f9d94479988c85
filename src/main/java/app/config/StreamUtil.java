/*
 * Reads an InputStream to its end into a byte array in 512-byte chunks; IOExceptions pass through
 * unchecked via SneakyThrows, and the input stream is left open for the caller.
 */
package app.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

public class StreamUtil {
    @SneakyThrows
    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            int len;
            byte[] data = new byte[512];
            // A 1300-byte stream might arrive as 512, 512 and 276 bytes before read returns -1.
            while ((len = inputStream.read(data)) > 0) {
                outputStream.write(data, 0, len);
            }
            return outputStream.toByteArray();
        } catch (IOException ex) {
            throw ex;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    throw ex;
                }
            }
        }
    }
}
