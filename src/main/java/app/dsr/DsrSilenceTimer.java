/*
 * Thread that waits 900 ms and then, unless the owner's activity has been stopped meanwhile, sends
 * that activity the doSilence event.
 */
package app.dsr;

import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.scout.module.dsr.DsrActivity;

public class DsrSilenceTimer extends Thread {

    public final DsrRecognitionListener owner;

    public DsrSilenceTimer(DsrRecognitionListener _owner) {
        owner = _owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(900L);
        } catch (Throwable e) {
            // An interrupted sleep is only logged, so the event can fire before the full 900 ms
            // have passed.
            AppUtils.logErrorEventWithCause(Level.debug, DsrSilenceTimer.class, "doSilence wait error", e);
        }
        DsrActivity activity = owner.activity;
        if (activity.isStopped) {
            return;
        }
        activity.navigateTo(DsrActivity.DsrEventType.doSilence.name());
    }
}
