/*
 * Holds an optional Timer, with a shared instance in TimerControllerHolder, and cancels the timer
 * when one is set.
 */
package app.nav.guidance;

import java.util.Timer;

public class TimerController {

    public Timer timer;

    public TimerController(TimerJob job) {
    }

    public static class TimerControllerHolder {
        public static TimerController instance = new TimerController(null);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

}
