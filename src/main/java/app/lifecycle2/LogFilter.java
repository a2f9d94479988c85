/*
 * Checks each log event against an appender and returns true when any one of three rules matches.
 * A file appender matches while file logging is off. A logcat appender matches while logcat is off
 * in a non-debuggable build. A network appender matches for an event without a service context.
 */
package app.lifecycle2;

import app.datastore.AppSetting;
import app.datastore.StoreManager;
import app.context.ContextFactory;
import app.log.appender.BufferedFileAppender;
import app.log.appender.LogAppender;
import app.log.appender.LogcatAppender;
import app.log.appender.NetworkAppender;
import app.log.filter.BaseFilter;
import storage.PrefsStore;

import com.fenvovel.foundation.log.LogEvent;

public class LogFilter extends BaseFilter {
    @Override
    public boolean isLoggable(LogEvent log, LogAppender appender) {
        final StoreManager storeManager = StoreManager.INSTANCE;
        PrefsStore store;
        synchronized (storeManager) {
            store = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        // loginFileEnabled and logCatEnabled both default to false when not stored, so with no
        // saved settings every BufferedFileAppender matches the file rule.
        boolean fileRule = !store.readBoolean(AppSetting.loginFileEnabled.name(), false)
                && appender instanceof BufferedFileAppender;
        PrefsStore logCatStore;
        synchronized (storeManager) {
            logCatStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        boolean logCatEnabled = logCatStore.readBoolean(AppSetting.logCatEnabled.name(), false);
        boolean debugMode = ContextFactory.instance.getAppState().isDebuggable();
        // A debuggable build never matches the logcat rule, whatever the stored setting; a release
        // build matches it only while logCatEnabled is false.
        boolean logcatRule = !logCatEnabled
                && appender instanceof LogcatAppender
                && !debugMode;
        boolean networkRule = log.serviceContext == null && appender instanceof NetworkAppender;
        return fileRule || logcatRule || networkRule;
    }
}
