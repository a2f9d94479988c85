/*
 * Binds the shared GuidanceServiceConnection to NavGuidanceService with BIND_AUTO_CREATE after a
 * half-second pause, and skips the bind when that connection is already flagged bound. The flag is
 * set after the attempt even when bindService throws and the error is logged, so a failed bind is
 * not retried until the flag is cleared.
 */
package app.nav.guidance;

import android.content.Context;
import android.content.Intent;

import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

import app.log.Level;
import app.util.AppUtils;

public class BindServiceTask implements Runnable {
    public final Context context;

    public BindServiceTask(NavGuidanceService service, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // An interrupt only cuts the pause short; the bind still goes ahead.
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }

        GuidanceServiceConnection connection = GuidanceServiceConnection.instance;
        Context context = this.context;

        if (!connection.bound) {

            try {
                context.bindService(new Intent(context, NavGuidanceService.class), connection, Context.BIND_AUTO_CREATE);
            } catch (Throwable throwable) {
                AppUtils.logErrorEventWithCause(Level.warn, GuidanceServiceConnection.class, "doBindService", throwable);
            }
            connection.bound = true;

        }
    }
}
