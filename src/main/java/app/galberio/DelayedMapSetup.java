/*
 * Finishes map setup after a half-second wait. It resets the controller's viewport helper, then
 * sets the render mode and the zoom, and picks car vehicle mode. Last, it queues a TextTask for
 * config_nav_view.json on the map's render thread. An interrupted wait is logged at debug level,
 * and setup still goes ahead.
 */
package app.galberio;

import app.log.Level;
import app.map.bridge.TextTask;
import app.util.AppUtils;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class DelayedMapSetup implements Runnable {
  public DelayedMapSetup(final GalbeRioController controller,
      final GLMapSurfaceView mapView,
      final GLMapSurfaceView.RenderMode renderMode) {
    this.controller = controller;
    this.mapView = mapView;
    this.renderMode = renderMode;
  }

  public final GalbeRioController controller;
  public final GLMapSurfaceView mapView;
  public final GLMapSurfaceView.RenderMode renderMode;

  @Override
  public void run() {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      AppUtils.logErrorEventWithCause(Level.debug,
          GalbeRioController.class, "failed", e);
    }
    // Reset comes first because the zoom on the next lines reads getScale from this same helper.
    controller.activity.viewportHelper.reset();
    mapView.setRenderMode(renderMode);
    mapView.setZoomLevel(controller.activity.viewportHelper.getScale(), true);
    mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.car);
    mapView.runOnRenderThread(new TextTask(mapView, "config_nav_view.json"));
  }
}
