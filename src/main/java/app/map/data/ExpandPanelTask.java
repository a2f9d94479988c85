/*
 * Timer task that, when it fires, expands the map activity's sliding panel, shows it if hidden and
 * reveals the mini POI container, then cancels its timer.
 */
package app.map.data;

import android.view.View;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ExpandPanelTask extends TimerTask {

  public final MapActivity activity;
  public final Timer timer;
  public ExpandPanelTask (MapActivity activity, Timer timer) {
    this.activity = activity;
    this.timer    = timer;
  }

  @Override
  public void  run () {
    // The timer runs this task on its own background thread, so the view changes are posted to the
    // UI thread.
    Runnable runnable = new Runnable() {
        public void run() {
            activity.slidingPanel.setSlideState(SlidingUpPanelLayout.SlideState.EXPANDED);
            SlidingUpPanelLayout layout = activity.slidingPanel;
            if (!layout.isPanelVisible()) {
                layout.showPanel();
            }
            activity.findViewById(R.id.staticMap0MiniPoiContainer).setVisibility(View.VISIBLE);
            // Cancelling the timer stops any later runs, so the panel is expanded once even if the
            // task was scheduled to repeat.
            timer.cancel();
        }
    };
    activity.runOnUiThread(runnable);
  }
}
