/*
 * Auto-hides the navigation summary and stop views once five seconds pass with no touch. restart
 * cancels the current static instance and builds a new one. The new task's constructor fades the
 * views in and moves the map container's bottom margin. The task only executes in 2D or 3D map
 * mode. setLastTouch pushes the timer forward on that instance. doInBackground polls on lock until
 * the idle time passes or the task is cancelled. onPostExecute then fades both views out, and
 * FadeOutListener sets them GONE at the end.
 */
package app.galberio;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

public class HiddenViewTask extends AsyncTask<Void, Void, Integer> {

  /**
   * Monitor for the timed waits in doInBackground; this class never notifies it, so each wait runs
   * its full 500 ms slice.
   */
  public final Object lock = new Object();
  public final View summaryContainer;
  public final View stopView;
  public Animation fadeOutAnim;
  public Animation fadeInAnim;
  // the task starts timing from its creation, as restart() runs it before its caller sets the touch
  public volatile long lastTouch = System.currentTimeMillis();

  public final GalbeRioActivity activity;

  /**
   * The task that restart replaces and that setLastTouch updates; null until restart first runs,
   * and a touch before then is dropped.
   */
  public static HiddenViewTask instance;

  public HiddenViewTask(GalbeRioActivity activity) {
    this.activity = activity;
    summaryContainer = activity.findViewById(R.id.current_summery_container);
    stopView = activity.findViewById(R.id.galbeRio0Stop);
    fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
    fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
    // The fade-in and the map margin change only happen when the summary is not already visible. A
    // restart while it is shown therefore just resets the timer.
    if (summaryContainer.getVisibility() != View.VISIBLE) {
      if (summaryContainer.getVisibility() != View.VISIBLE) {
        summaryContainer.startAnimation(fadeInAnim);
        summaryContainer.setVisibility(View.VISIBLE);
      }
      if(stopView.getVisibility() != View.VISIBLE) {
        stopView.startAnimation(fadeInAnim);
        stopView.setVisibility(View.VISIBLE);
      }
      //adjust map holder location
      activity.updateMapContainerLayout();
      View view = activity.findViewById(R.id.commonMapProvider);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      params.setMargins(0, 0, 0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
      view.setLayoutParams(params);
    }
  }

  public static void setLastTouch(long lastTouch) {
    if (instance != null) {
      instance.lastTouch = lastTouch;
    }
  }

  public static void restart(GalbeRioActivity activity) {
    if (instance != null) {
      // cancel(true) interrupts the old task's wait, and that InterruptedException is logged. A
      // cancelled AsyncTask gets onCancelled instead of onPostExecute, so the old task never fades
      // anything.
      instance.cancel(true);
    }

    instance = new HiddenViewTask(activity);
    // Outside 2D or 3D mode the new task is still stored and has already faded the views in, but
    // it never runs, so nothing hides them.
    if (activity.isMapMode2DOr3D()) {
      instance.execute();
    }
  }

  @Override
  protected Integer doInBackground(Void... voids) {
    try {
      synchronized (lock) {
        // wait until 5 seconds have passed since the last touch
        while (System.currentTimeMillis() - lastTouch < 5000 && !isCancelled()) {
          // Waiting in 500 ms slices rechecks both lastTouch and cancellation.
          lock.wait(500);
        }
      }
    } catch (InterruptedException e) {
      AppUtils.logErrorEventWithCause(Level.warn,
          HiddenViewTask.class, "thread sleep failed during hidden view task.", e);
    }
    return 1;
  }

  @Override
  protected void onPostExecute(Integer aInteger) {
    // Mode is checked again here because it can change during the five-second wait.
    if (!isCancelled() && activity.isMapMode2DOr3D()) {
      if (summaryContainer.getVisibility() == View.VISIBLE) {
        summaryContainer.startAnimation(fadeOutAnim);
        stopView.startAnimation(fadeOutAnim);
        // Both views share one fade-out animation, so this one listener hides both when it ends.
        fadeOutAnim.setAnimationListener(new FadeOutListener(this));
        //adjust map container layout
        activity.updateMapContainerLayout();
      }
    }
  }
}
