/*
 * Lazily loads the dorriria properties asset once and caches the table for all callers, linking
 * the environment hosts table as its parent when loading succeeds.
 */
package app.config2;

import android.app.Application;

import app.config.PlaceholderProperties;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;

import java.io.IOException;
import java.io.InputStream;

public class DorriRiaConfig {

    public PlaceholderProperties dorriRia;

    /**
     * Synchronized so only one table is built; because the empty table is cached before the asset
     * is read, a failed read is logged and the empty table is returned on every later call.
     */
    public synchronized PlaceholderProperties getDorriRia() {
        if (dorriRia != null) {
            return dorriRia;
        }
        dorriRia = new PlaceholderProperties();
        String path = "app/dorriria/dorriria.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            dorriRia.load(in);
            dorriRia.parent = EnvironmentConfig.instance.getHosts();
        } catch (Throwable e) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init user service failed.");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "close input stream failed.", e);
                }
            }
        }
        return dorriRia;
    }

    public static DorriRiaConfig instance = new DorriRiaConfig();
}
