/*
 * Looks up integer navigation guidance thresholds from a bundled JSON file that maps each type to
 * an object of named integer values. The file is parsed on first use and kept; the method is
 * synchronized, so only one caller parses at a time.
 */
package app.config3;

import android.app.Application;

import app.config4.AssetReader;
import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NavThresholds {

    public static final NavThresholds instance = new NavThresholds();
    public JSONObject thresholds;

    /**
     * A missing type or key, a non-numeric value or an unparsable file is logged and yields 0, the
     * same as a real threshold of 0. After a failed parse the field stays null, so the file is
     * read again on the next call.
     */
    public synchronized int getThreshold(String type, String key) {
        try {
            if (thresholds == null) {
                Application application = ContextFactory.instance.getAppState().application;
                String path = "lib/navengine/nav_guidance_thresholds.json";
                String content = AssetReader.readText(application, path);
                thresholds = new JSONObject(content);
            }
            JSONObject object = thresholds.getJSONObject(type);
            return object.getInt(key);
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "getThreshold failed", e);
        }
        return 0;
    }
}
