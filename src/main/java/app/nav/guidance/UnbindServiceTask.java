/*
 * Unbinds the shared GuidanceServiceConnection when it is flagged bound and clears that flag.
 * Then, only if the service is marked foreground, it takes the service out of the foreground,
 * clears that mark and stops it through the context. A service not marked foreground is not
 * stopped here, and the bound check makes a second run skip the unbind.
 */
package app.nav.guidance;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

import app.log.Level;
import app.util.AppUtils;

public class UnbindServiceTask implements Runnable {


    public final NavGuidanceService service;
    public final Context context;

    public UnbindServiceTask(NavGuidanceService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        GuidanceServiceConnection connection = GuidanceServiceConnection.instance;
        Context context = this.context;

        if (connection.bound) {
            context.unbindService(connection);
            connection.bound = false;
        }

        Intent intent = new Intent(context, NavGuidanceService.class);
        if (service.isForeground) {
            AppUtils.logErrorEvent(Level.debug, NavGuidanceService.class, "stopForeground~~~~");
            // With REMOVE, the notification is taken down when the service leaves the foreground.
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);

            service.isForeground = false;
            context.stopService(intent);
        }

    }
}
