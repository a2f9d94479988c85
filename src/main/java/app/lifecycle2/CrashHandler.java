/*
 * Handles an uncaught exception by logging its full stack trace as an error, recording a crash
 * deactivation, and raising the crash count kept in the Google Play rating store. The count is
 * read, edited and committed through three separate lookups of the same store, each taken under
 * the StoreManager lock.
 */
package app.lifecycle2;

import app.analytics.events.AnalyticsLogger;
import app.datastore.RatingStore;
import app.datastore.StoreManager;
import app.log.Level;
import storage.PrefsStore;
import app.util.AppUtils;

import com.fenvovel.scout.log.Analytics.AppDeactivatedLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance = new CrashHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The stack trace is printed into memory and decoded with the platform default charset,
        // giving one message string for the error log.
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(bas);
        ex.printStackTrace(pw);
        pw.flush();
        String msg = new String(bas.toByteArray());
        pw.close();
        AppUtils.logErrorEvent(Level.error, CrashHandler.class, msg);
        AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.CRASH, "UNKNOWN");

        final StoreManager storeManager = StoreManager.INSTANCE;
        PrefsStore store;
        synchronized (storeManager) {
            store = storeManager.getStore(StoreManager.StoreId.googlePlayRatingStore);
        }
        int crashTime = store.readInt(RatingStore.RatingKey.KEY_CRASH_TIMES.name(), 0);
        // A negative stored count is treated as 0 before adding one, so -2 is written back as 1,
        // and a missing key (default 0) also becomes 1.
        crashTime = crashTime < 0 ? 0 : crashTime;
        PrefsStore editStore;
        synchronized (storeManager) {
            editStore = storeManager.getStore(StoreManager.StoreId.googlePlayRatingStore);
        }
        editStore.editor.putInt(RatingStore.RatingKey.KEY_CRASH_TIMES.name(), crashTime + 1);
        PrefsStore commitStore;
        synchronized (storeManager) {
            commitStore = storeManager.getStore(StoreManager.StoreId.googlePlayRatingStore);
        }
        commitStore.commit();
    }
}
