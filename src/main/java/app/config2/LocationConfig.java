/*
 * Reads the bundled location properties into a fresh AppConfig on every call, with no caching and
 * no parent hosts table.
 */
package app.config2;

import android.app.Application;

import app.location.gps.AppConfig;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;

import java.io.IOException;
import java.io.InputStream;

public class LocationConfig {

    /**
     * Any failure while opening or loading is logged and the AppConfig is still returned, empty or
     * partly filled, so callers never get null.
     */
    public AppConfig loadLocationConfig() {
        AppConfig all = new AppConfig();
        String path = "app/location/location.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            all.load(in);
        } catch (Throwable e) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init user service failed.");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, LocationConfig.class, "close input stream failed.", e);
                }
            }
        }
        return all;
    }

    public static LocationConfig instance = new LocationConfig();
}
