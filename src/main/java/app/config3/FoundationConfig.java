/*
 * Lazily builds one shared logging configuration. getConfig loads a bundled properties asset into
 * a LogConfig, points the file appender at a tn_log directory on external storage when it is
 * mounted (otherwise in the app cache directory), and chains the environment hosts as its parent.
 * The result is kept in the singleton, so later calls return the same object.
 */
package app.config3;

import android.os.Environment;

import app.config2.EnvironmentConfig;
import app.context.ContextFactory;
import app.log.Level;
import app.log.LogConfig;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;

public class FoundationConfig {
    public static FoundationConfig instance = new FoundationConfig();
    public LogConfig config;

    public synchronized LogConfig getConfig() {
        if (config != null) {
            return config;
        }
        // The object is cached before loading, so if the asset read fails, the partly filled
        // config is kept and returned on every later call, and loading is never retried.
        config = new LogConfig();
        InputStream fi = null;
        try {
            fi = ContextFactory.instance.getAppState().application.getAssets()
                    .open("lib/foundation/foundation.config.properties");
            config.load(fi);

            // Only the base directory differs between the branches. Both append /tn_log and
            // overwrite any path value the asset supplied.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String path = ContextFactory.instance.getStorageDirectory();
                config.put("log.appender.file.path", path + "/tn_log");
            }else{
                String path = ContextFactory.instance.getAppState().application.getCacheDir().getAbsolutePath();
                config.put("log.appender.file.path", path + "/tn_log");
            }
            // Assigned last, so a failure earlier in the block leaves parent unset.
            config.parent = EnvironmentConfig.instance.getHosts();
        } catch (Throwable th) {
            // Any Throwable, such as a missing asset or a storage lookup failure, is logged as a
            // warning rather than rethrown.
            AppUtils.logErrorEvent(Level.warn, getClass(), "init foundation/log failed.");
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "close input stream failed.", e);
                }
            }
        }
        return config;
    }
}
