/*
 * Resolves the application id and secret for the selected application name from a bundled JSON
 * asset when the singleton is constructed. The name defaults to "production" unless a non-blank
 * value is stored in the secret settings store, and the same asset also supplies an optional
 * upsell version.
 */
package app.config2;

import android.app.Application;

import app.datastore.SecretSettingsStore;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;
import app.config4.AssetReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationIdConfig {

    public String applicationId = "production";
    public String appId;
    public String appSecret;
    public String upsellVersion;

    public ApplicationIdConfig() {
        try {

            // Both fields are still null when the constructor body runs, so the lookup happens
            // here.
            if (appId == null || appId.trim().length() == 0 ||
                    appSecret == null || appSecret.trim().length() == 0) {
                String applicationIdInSharedPreference = SecretSettingsStore.instance.getString(ENV_APPLICATION_ID);
                if (applicationIdInSharedPreference.trim().length() > 0) {
                    applicationId = applicationIdInSharedPreference;
                }
                JSONObject applicationIdJson = loadIdsJson();

                if (applicationIdJson.has("UpsellVersion")) {
                    upsellVersion = applicationIdJson.getString("UpsellVersion");
                }

                AppUtils.logErrorEvent(Level.debug, getClass(), "ApplicationidAsset : upsellVersion:" + upsellVersion);
                // A missing applicationIdGroups array throws JSONException, which the constructor
                // swallows, leaving appId and appSecret null but keeping any upsellVersion already
                // read.
                JSONArray array = applicationIdJson.getJSONArray("applicationIdGroups");
                // Takes the first group whose NAME equals the selected name exactly, case
                // included; with no match, appId and appSecret stay null.
                for (int index = 0; index < array.length(); index++) {
                    JSONObject applicationIdGroup = array.getJSONObject(index);
                    if (applicationId.equals(applicationIdGroup.getString("NAME"))) {
                        appId = applicationIdGroup.getString("APPLICATIONID");
                        appSecret = applicationIdGroup.getString("APPLICATIONSECRET");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Reads the ids asset through the current application and parses it; a parse error yields
     * null.
     */
    public final JSONObject loadIdsJson() {
        Application application = ContextFactory.instance.getAppState().application;
        String path = "app/applicationIdAndUpsellVersion/applicationIdsAndUpsellVersion.json";
        String text = AssetReader.readText(application, path);
        JSONObject hosts = null;
        try {
            hosts = new JSONObject(text);
        } catch (JSONException e) {
        }
        return hosts;
    }

    public static final String ENV_APPLICATION_ID = "applicationId";
    public static ApplicationIdConfig instance = new ApplicationIdConfig();
}
