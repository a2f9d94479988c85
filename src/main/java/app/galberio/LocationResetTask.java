/*
 * Waits in the background until 8 seconds have passed since lastResetTime, then, on the UI thread,
 * puts the map surface back into vehicle-following mode, sets the recenter icon's image and stops
 * its animation. The wait polls on lock every 500 ms and ends early if the task is cancelled or
 * interrupted. Callers set lastResetTime before executing; left at 0, the wait ends at once.
 */
package app.galberio;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

public class LocationResetTask extends AsyncTask<Void, Void, Integer> {
    public final Object lock = new Object();
    public long lastResetTime = 0;
    public static LocationResetTask instance;
        
    public GalbeRioActivity activity;
    
    public LocationResetTask(GalbeRioActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public Integer doInBackground(Void... params) {        
        try {
            synchronized (lock) {
                // wait until 8 seconds have passed since the last reset
                while ((System.currentTimeMillis() - lastResetTime < 8000L) 
                        && !isCancelled()) {
                    // wait(500) releases lock while sleeping, so another thread can update
                    // lastResetTime under it. Each wake rechecks the elapsed time and isCancelled,
                    // so a cancel ends the wait within about half a second.
                    lock.wait(500);
                }
            }
        } catch (InterruptedException e) {
            AppUtils.logErrorEventWithCause(Level.warn, LocationResetTask.class, "thread sleep failed during reset location.",
                    e);
        }        
        return 1;
    }

    @Override
    public void onPostExecute(Integer result) {
        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);

        View button = activity.findViewById(R.id.galbeRio0IconMapCurrentLeft);
        ((ImageView) button).setImageResource(R.drawable.center_loc_circle_on);
        if (button != null) {
            button.clearAnimation();
        }
        
    }

}
