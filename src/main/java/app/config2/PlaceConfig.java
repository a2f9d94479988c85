/*
 * Lazily loads three place-related properties assets, each cached in its own field after the first
 * call and shared by all callers. The three getters are synchronized on the same instance, so a
 * first load in one blocks the others. The feedback and POI tables get the environment hosts table
 * as parent after loading; the common-search table does not.
 */
package app.config2;

import android.app.Application;

import app.config.PlaceholderProperties;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;

import java.io.IOException;
import java.io.InputStream;

public class PlaceConfig {

    public PlaceholderProperties htmlPoi;
    public PlaceholderProperties htmlFeedback;
    public PlaceholderProperties commonSearch;

    /**
     * The empty table is cached before reading, so a failed read is logged once and later calls
     * return the same empty table without retrying.
     */
    public synchronized PlaceholderProperties getCommonSearch() {
        if (commonSearch != null) {
            return commonSearch;
        }
        commonSearch = new PlaceholderProperties();
        String path = "app/place/common_search.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            commonSearch.load(in);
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
        return commonSearch;
    }

    /**
     * If opening or loading fails, the parent link is skipped because it comes after the load
     * inside the try, leaving a table with no hosts fallback.
     */
    public synchronized PlaceholderProperties getHtmlFeedback() {
        if (htmlFeedback != null) {
            return htmlFeedback;
        }
        htmlFeedback = new PlaceholderProperties();
        String path = "app/place/html_feedback.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            htmlFeedback.load(in);
            htmlFeedback.parent = EnvironmentConfig.instance.getHosts();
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

        return htmlFeedback;
    }

    /**
     * Follows the same steps as getHtmlFeedback: cache check, empty table cached first, asset
     * load, then the hosts parent on success.
     */
    public synchronized PlaceholderProperties getHtmlPoi() {
        if (htmlPoi != null) {
            return htmlPoi;
        }
        htmlPoi = new PlaceholderProperties();
        String path = "app/place/html_poi.config.properties";
        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;
            in = application.getAssets().open(path);
            htmlPoi.load(in);
            // The hosts table may still be empty at this point; because EnvironmentConfig later
            // fills that same object in place, this link sees those values.
            htmlPoi.parent = EnvironmentConfig.instance.getHosts();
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
        return htmlPoi;
    }

    public static PlaceConfig instance = new PlaceConfig();
}
