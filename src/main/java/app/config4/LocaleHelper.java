/*
 * Stores a session locale code taken from the device configuration's language: "es_MX" when it
 * equals defaultLanguage (ignoring case), otherwise "en_US".
 */
package app.config4;

import android.app.Application;

import app.context.ContextFactory;
import app.datastore.SessionStore;

public class LocaleHelper {
    /**
     * Resolved once, when the class first loads, from ContextFactory's shared app state.
     */
    public static Application app = ContextFactory.instance
            .getAppState().application;
    public static String defaultLanguage = "es";

    public static void applyLocale() {
        boolean isDefault = app.getResources().getConfiguration().locale
                .getLanguage().equalsIgnoreCase(defaultLanguage);
        String currentLocale = isDefault ? "es_MX" : "en_US";

        SessionStore.instance.putString(
                SessionStore.SessionKey.k_currentLocale.name(), ""
                        + currentLocale);

    }
}
