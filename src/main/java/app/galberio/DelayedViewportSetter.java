/*
 * Waits half a second and then fits the map view to the stored rectangle. If the wait is
 * interrupted, that is logged at debug level and the fit still runs.
 */
package app.galberio;

import android.graphics.Rect;

import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class DelayedViewportSetter implements Runnable {
  public DelayedViewportSetter(final GalbeRioController controller,
      final GLMapSurfaceView mapView, final Rect rect) {
    this.mapView = mapView;
    this.rect = rect;
  }

  public final GLMapSurfaceView mapView;
  public final Rect rect;

  @Override
  public void run() {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      AppUtils.logErrorEventWithCause(Level.debug,
          GalbeRioController.class, "failed", e);
    }
    mapView.fitToRect(rect);
  }
}
