/*
 * A Runnable that, run on the UI thread, finds the map surface view through the presenter's
 * activity and sets its zoom level to the stored value, animated, only when zoomOnUpdate is true.
 */
package app.nav.turnmap;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewportUpdateTask implements Runnable {

    public final TurnMapPresenter presenter;
    public final float zoomLevel;
    public final boolean zoomOnUpdate;

    public ViewportUpdateTask(TurnMapPresenter presenter, boolean zoomOnUpdate, float zoomLevel) {
        this.presenter = presenter;
        this.zoomOnUpdate = zoomOnUpdate;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.presenter.activity.findViewById(R.id.commonMapSurfaceView);
        if (this.zoomOnUpdate) {
            mapSurfaceView.setZoomLevel(this.zoomLevel, true);
        }
    }
}
