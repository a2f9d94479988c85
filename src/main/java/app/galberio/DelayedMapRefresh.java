/*
 * Applies the user's traffic-layer setting to the map when run. The setting goes to the first two
 * layer flags, and the other three are always switched off.
 */
package app.galberio;

import app.datastore.UserSettings;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class DelayedMapRefresh implements Runnable {
  public DelayedMapRefresh(final GalbeRioController controller,
      final GLMapSurfaceView mapView) {
    this.mapView = mapView;
  }

  public final GLMapSurfaceView mapView;

  @Override
  public void run() {
    mapView.setLayerVisibility(
        UserSettings.INSTANCE.isTrafficLayerOn(),
        UserSettings.INSTANCE.isTrafficLayerOn(),
        false, false, false);
  }
}
