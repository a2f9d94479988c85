/*
 * Opens an HttpURLConnection to url and keeps it in connection. connectWithRetry makes one attempt
 * through openConnection and up to three more, one second apart, and throws IllegalStateException
 * if all four fail. openConnection returns null instead of throwing, after a 2-second pause when
 * the network is unavailable or when opening fails.
 */
package app.speech.recorder;

import app.log.Level;
import net.jalvovia.HttpRequester;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlConnectionOpener implements SpeechCallback {
    /**
     * Set by connectWithRetry; non-null once it returns normally.
     */
    public HttpURLConnection connection;
    public String url;

    /**
     * This method processes some exceptions and creates the HTTP connection object
     *
     * @return The HttpURLConnection, or null when it could not be opened
     */
    public final HttpURLConnection openConnection() {
        DsrRecognizer.logDebug(UrlConnectionOpener.class, Level.debug, "DSR: openNetworkConnection:" + url);
        HttpRequester requester = HttpRequester.instance;
        String address = url;
        boolean available = requester.isNetworkAvailable();
        HttpURLConnection result = null;
        // No connection is tried without network; the pause only delays the caller's next retry.
        if (!available) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                requester.log("getConnection sleep failed..");
                Thread.currentThread().interrupt();
            }
        } else {
            try {
                result = (HttpURLConnection) new URL(address).openConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final void connectWithRetry() {
        connection = openConnection();
        int retries = 0;

        // With the network down each attempt also pauses 2 s, about 11 s for four failures; after
        // an interrupt the flag stays set, so later sleeps throw at once and the remaining retries
        // run without pauses.
        while (connection == null && retries < 3) {
            retries++;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            connection = openConnection();
        } 

        if (connection == null) {
          throw new IllegalStateException("Couldn't open HTTP connection");
        }
    }

}
