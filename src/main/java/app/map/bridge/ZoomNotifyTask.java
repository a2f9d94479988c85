package app.map.bridge;

/**
 * Calls onTilt only when the engine zoom differs from handler.pinchStartZoom, which this task only
 * reads.
 */
public class ZoomNotifyTask implements Runnable {
    public final GestureHandler handler;

    public ZoomNotifyTask(GestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        final float zoom = handler.mapEngine.getZoomLevel();
        if (zoom != handler.pinchStartZoom) {
            if (handler.view.getMapListener() != null) {
                handler.view.getMapListener().onTilt(handler.mapEngine.getZoomLevel());
            }
        }
    }
}
