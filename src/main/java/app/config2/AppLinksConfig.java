/*
 * Lazily loads the bundled app-links properties asset once and hands every caller the same cached
 * table, with the environment hosts table set as its parent after a successful load.
 */
package app.config2;

import android.app.Application;

import app.config.PlaceholderProperties;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;

import java.io.IOException;
import java.io.InputStream;

public class AppLinksConfig {

    public PlaceholderProperties appLinks ;

    /**
     * Synchronized so concurrent first calls build only one table; the empty table is cached
     * before loading, so an asset that fails to open or parse leaves it empty or partly filled,
     * and the load is not retried.
     */
    public synchronized PlaceholderProperties getAppLinks() {
        if (appLinks != null) {
            return appLinks;
        }
        appLinks = new PlaceholderProperties();
        String path = "app/applinks/applinks.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            appLinks.load(in);
            appLinks.parent = EnvironmentConfig.instance.getHosts();
        } catch (Throwable e) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "getAppLinksConfig failed.");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "close input stream failed.", e);
                }
            }
        }
        return appLinks;
    }
    
    public static AppLinksConfig instance = new AppLinksConfig();
}
