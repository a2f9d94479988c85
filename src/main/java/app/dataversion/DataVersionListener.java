/*
 * Callback the checker invokes, off the main thread, after each map version response.
 */
package app.dataversion;

public interface DataVersionListener {
    void onDataVersionReady();
}
