/*
 * Reads one location record per fetch from a TCP server and parses it into a Location. Each call
 * opens a fresh socket, reads until the server closes the connection, then takes comma-separated
 * fields in order: time, latitude, longitude, speed, bearing, accuracy. A field is parsed only
 * while a comma follows it, and the text after the last comma is parsed whole. With six fields
 * that text is the accuracy; with seven it is a satellite count stored in extras. Failures
 * propagate to LocationProvider.run(), which logs them and reports out of service.
 */
package app.location.gps;

import android.location.Location;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A LocationProvider to communicate with mview server for GPS location fixes.
 *
 */
public class MviewerLocationProvider extends LocationProvider {
    public String serverUrl;
    public int serverPort;

    /**
     * Create a MviewerLocationProvider instance.
     *
     * @param parent parent LocationRelay calling for location event
     * @param config application configuration
     */
    public MviewerLocationProvider(LocationRelay parent, AppConfig config) {
        super(LocationService.ProviderType.mviewer, parent);
        String url = config.getProperty("location.mviewer.server.url");
        // Construction fails here if the port property isn't a plain decimal integer.
        int port = Integer.parseInt(config.getProperty("location.mviewer.server.port"));
        this.serverUrl = url;
        this.serverPort = port;
    }

    @Override
    public Location fetchLocation(int timeout) throws IOException {
        Socket socket = null;
        InputStream in = null;
        try {
            socket = new Socket();
            // The timeout bounds the connect. setSoTimeout then bounds each read call separately,
            // not the whole transfer.
            socket.connect(new InetSocketAddress(this.serverUrl, this.serverPort), timeout); // Open socket
            socket.setSoTimeout(timeout);

            int read = 0;
            in = socket.getInputStream(); // Open socket input stream
            byte[] buffer = new byte[512]; // Buffer to hold location data
            StringBuilder result = new StringBuilder();

            // Read location data
            while ((read = in.read(buffer)) != -1) {
                // Each chunk is decoded with the platform default charset. The loop ends only when
                // the server closes its side.
                result.append(new String(buffer, 0, read));
            }

            // Closed and nulled here so the finally block won't close them again. On an exception,
            // the finally block does the closing instead.
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
            in = null;
            try {
                socket.close();
            } catch (IOException e) {
                // ignore
            }
            socket = null;

            String loc = result.toString();

            // An empty reply throws, and run() turns that into a null fix.
            if (loc == null || loc.length() == 0) {
                throw new IllegalStateException("can't retrieve mviewer gps data.");
            }

            // The provider name is the type name, which matches neither GPS_PROVIDER nor
            // NETWORK_PROVIDER. LocationRelay therefore skips both of its provider-specific
            // branches and passes the fix straight to listeners.
            Location location = new Location(this.type.name());

            // Parse mviewer gps data, comma separated:
            // time,lat,lon,speed,heading,accuracy[,satellites]
            // lat and lon are scaled by 100000.
            int split = loc.indexOf(",");
            if (split >= 0) {
                location.setTime(Long.parseLong(loc.substring(0, split)));
                loc = loc.substring(split + 1);
            }

            split = loc.indexOf(",");
            if (split >= 0) {
                // Example: 3123456 becomes 31.23456 degrees.
                location.setLatitude(Integer.parseInt(loc.substring(0, split)) / 100000.0);
                loc = loc.substring(split + 1);
            }

            split = loc.indexOf(",");
            if (split >= 0) {
                location.setLongitude(Integer.parseInt(loc.substring(0, split)) / 100000.0);
                loc = loc.substring(split + 1);
            }

            split = loc.indexOf(",");
            if (split >= 0) {
                // Example: a raw 89 becomes 10.0f.
                location.setSpeed(Integer.parseInt(loc.substring(0, split)) * 10f / 89f);
                loc = loc.substring(split + 1);
            }

            split = loc.indexOf(",");
            if (split >= 0) {
                location.setBearing(Integer.parseInt(loc.substring(0, split)));
                loc = loc.substring(split + 1);
            }

            split = loc.indexOf(",");
            if (split >= 0) {
                // Example: a raw 5 gives 40960 / 7358.0f, about 5.57. The remaining field is then
                // parsed as an int and narrowed to a byte before it goes into extras.
                location.setAccuracy((Integer.parseInt(loc.substring(0, split)) << 13) / 7358.0f);
                loc = loc.substring(split + 1);

                // the last field is the number of satellites
                byte satellites = (byte) Integer.parseInt(loc);

                // A new Location may carry no extras, so a Bundle is created before the count is
                // put.
                if (location.getExtras() == null) {
                    location.setExtras(new Bundle());
                }
                location.getExtras().putInt("satellites", satellites);
            } else {
                // With no comma left, the remainder is the accuracy field, converted the same way.
                // parseInt rejects trailing whitespace, and the failure reaches run().
                int hdop = Integer.parseInt(loc);
                location.setAccuracy((hdop << 13) / 7358.0f);
            }

            return location;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
