/*
 * Routes trace messages to the shared logger under the trace category, and creates the sync tables
 * in the user database. initDatabase opens the database, creates the tables and closes the handle.
 * It holds the ItemRepository class monitor, which is the same monitor resetRecordStatus
 * synchronizes on, so the two never run at the same time.
 */
package app.cache.db;

import android.database.sqlite.SQLiteDatabase;

import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.log.Logger;

public abstract class DatabaseInitializer implements UserService {

    public static void logTrace(Class<?> clazz, Level level, String trace) {
        Logger logger = Logger.Holder.instance;
        logger.log(Module.unknown, Category.trace, level, null, clazz.getName(), trace);
    }

    public static void logTraceWithThrowable(Class<?> clazz, Level level, String trace, Throwable throwable) {
        Logger logger = Logger.Holder.instance;
        logger.logThrowable(Module.unknown, Category.trace, level, null, clazz.getName(), trace, throwable);
    }

    public void initDatabase() {
        Object initLock = ItemRepository.INIT_LOCK;
        synchronized (ItemRepository.class) {
            SQLiteDatabase database = null;
            try {
                database = ItemRepository.openUserDatabase();
                SyncStore.createTables(database);
            } catch (Throwable throwable) {
                // Every failure is logged and not rethrown, including a failure to open the
                // database, so callers are not told that the tables may be missing.
                logTraceWithThrowable(ItemRepository.class, Level.error, "init failed.", throwable);
            } finally {
                // database is still null if opening threw, and in that case there is nothing to
                // close.
                if (database != null) {
                    database.close();
                }
            }
        }
    }

}
