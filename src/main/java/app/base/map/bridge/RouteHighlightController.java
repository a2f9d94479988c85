package app.base.map.bridge;

/**
 * A route highlight waiting to be applied on the map's render thread. cancel drops it, so only
 * the newest selection is applied.
 */
public class RouteHighlightController {
    public Runnable pending;

    public synchronized void cancel() {
        pending = null;
    }
}
