/*
 * Runnable that sets the map surface view's zoom to a stored level, but only when built with
 * shouldRedraw true; otherwise running it does nothing.
 */
package app.map.data;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class MapRefreshRunnable implements Runnable{
    public final float zoomLevel;
    public final boolean shouldRedraw;
    public final MapMiniPoiController owner;
    public MapRefreshRunnable(final MapMiniPoiController argOwner, final boolean needRedraw, final float argZoomLevel){
        owner = argOwner;
        shouldRedraw = needRedraw;
        zoomLevel = argZoomLevel;
    }
    public void run(){
        // The view is looked up on each run rather than held by the runnable.
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView)owner.mapActivity.findViewById(R.id.commonMapSurfaceView);
        if(shouldRedraw){
            mapSurfaceView.setZoomLevel(zoomLevel, true);
        }
    }
}
