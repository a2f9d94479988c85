/*
 * Receives the result of a push token fetch and hands a successful token to GcmRegisterTask on a
 * new thread, so the network registration never runs on the callback's thread. A failed fetch is
 * logged and nothing is registered.
 */
package gcm;

import app.log.Level;
import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenvovel.scout.module.common.gcm.GcmRegisterService;

public class GcmTokenListener implements OnCompleteListener<String> {

    public GcmTokenListener(GcmRegisterService gcmRegisterService) {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            AppUtils.logErrorEvent(Level.warn, GcmTokenListener.class,"Fetching FCM registration token failed" + task.getException());
            return;
        }

        // Get new FCM registration token
        final String regid = task.getResult();
        AppUtils.logErrorEvent(Level.warn, GcmTokenListener.class, "regid ========= " + regid);

        new Thread(new GcmRegisterTask(this, regid)).start();

    }
}
